/*
 * Binds the change-password screen's views to five variables (a click handler, a country code, a
 * user string, a phone string and a byPhone flag) and sends clicks back to the handler. Each
 * setter stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose bits are set. Text typed into
 * the email and phone fields flows back through setUser and setPhone, so the fields and the
 * variables stay in step. All five click listeners share one dispatch method keyed by a source id,
 * which reads the handler at click time.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The flag view has an id but no binding expression, so it is mapped here to slot 10 of
        // the 11-slot bindings array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flag, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener emailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of user
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // Runs whenever the email field's text changes and copies that text into user, which
            // sets dirty bit 0x4 and schedules a rebind that writes user back into the field.
            FragmentChangePasswordBindingImpl.this.setUser(callbackArg_0);
        }
    };
    private androidx.databinding.InverseBindingListener phoneEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of phone
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // Same round trip for the phone field, through setPhone and dirty bit 0x8.
            FragmentChangePasswordBindingImpl.this.setPhone(callbackArg_0);
        }
    };

    // runtime flag support
    // dirty bits: 0x1 handler, 0x2 countryCode, 0x4 user, 0x8 phone, 0x10 byPhone, 0x20 initial bind
    private long mDirtyFlags = -1;

    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count, so no observable fields are tracked and onFieldChange has
     * nothing to react to. Tags are cleared on every bound view before setRootTag, and
     * invalidateAll at the end replaces the starting -1 flags with only the initial-bind bit.
     */
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.btnSignUp3.setTag(null);
        this.email.setTag(null);
        this.goBack2.setTag(null);
        this.lay.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.phoneEdit.setTag(null);
        this.prefix.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 4);
        // Each listener carries the source id that _internalCallbackOnClick switches on: 1 for
        // mboundView1, 2 for mboundView2, 3 for mboundView4, 4 for btnSignUp3 and 5 for goBack2.
        mCallback2 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x20 alone is enough: every update block in
                // executeBindings tests a mask that includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial-bind bit, and only
            // executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids are the same keys each setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing. For id 6 the Boolean is unboxed into setByPhone's boolean
        // parameter, so the value passed must not be null.
        boolean variableSet = true;
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.fragment.ChangePasswordFragment.ChangePasswordFragmentHandler) variable);
        }
        else if (21 == variableId) {
            setCountryCode((java.lang.String) variable);
        }
        else if (118 == variableId) {
            setUser((java.lang.String) variable);
        }
        else if (87 == variableId) {
            setPhone((java.lang.String) variable);
        }
        else if (6 == variableId) {
            setByPhone((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.daldaria.mobile.fragment.ChangePasswordFragment.ChangePasswordFragmentHandler Handler) {
        this.mHandler = Handler;
        // Every setter keeps this order: store the value, set its bit under the same lock that
        // executeBindings takes, notify observers of the property id, then request a rebind. The
        // bit is set before the request so that the pending pass sees it.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setCountryCode(@Nullable java.lang.String CountryCode) {
        this.mCountryCode = CountryCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable java.lang.String User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setPhone(@Nullable java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setByPhone(boolean ByPhone) {
        this.mByPhone = ByPhone;
        synchronized(this) {
            // Bit 0x10 drives the email and lay visibility and both icon tints at once.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because with zero observable fields no field change can call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter called during this pass
            // marks bits for the next pass, and those bits are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // handler.countryCode(countryCode)
        java.lang.String countryCodeMPrefix = null;
        // handler
        com.daldaria.mobile.fragment.ChangePasswordFragment.ChangePasswordFragmentHandler handler = mHandler;
        // countryCode
        java.lang.String countryCode = mCountryCode;
        // user
        java.lang.String user = mUser;
        // phone
        java.lang.String phone = mPhone;
        // byPhone
        boolean byPhone = mByPhone;
        // countryCode == null ? @string/country_code_string : @string/tel_fono
        java.lang.String phoneEditVMCountryCodePhoneEdittelfonoCountryCodeStringAndroidStringTelfonoVmCountryCodeNullPhoneEdittelfonoCountryCodeStringAndroidStringTelfono = null;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // countryCode == null
        boolean countryCodeNull = false;
        // !byPhone
        boolean byPhoneNot = false;
        // byPhone ? View.GONE : View.VISIBLE
        int vmByPhoneViewGONEViewVISIBLE = 0;
        // mboundView2 color: !byPhone ? @color/orange : @color/text_grey
        int mEmailIconColorByPhoneOrangeTextGrey = 0;
        // !byPhone ? View.GONE : View.VISIBLE
        int byPhoneVISIBLEGONE = 0;
        // mboundView1 color: byPhone ? @color/orange : @color/text_grey
        int mPhoneIconColorByPhoneOrangeTextGrey2 = 0;

        // Mask 0x23 is initial, countryCode and handler, the inputs of the prefix text. With no
        // handler the prefix is null. Otherwise handler.countryCode(countryCode) supplies it.
        if ((dirtyFlags & 0x23L) != 0) {

                // The hint depends only on countryCode (mask 0x22). A null code picks
                // country_code_string, and any other value picks tel_fono.
                if (((dirtyFlags & 0x22L) != 0)) {
                        // read countryCode == null
                        countryCodeNull = (countryCode) == (null);
                    if((dirtyFlags & 0x22L) != 0) {
                        if(countryCodeNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read countryCode == null ? @string/country_code_string : @string/tel_fono
                        phoneEditVMCountryCodePhoneEdittelfonoCountryCodeStringAndroidStringTelfonoVmCountryCodeNullPhoneEdittelfonoCountryCodeStringAndroidStringTelfono = ((countryCodeNull) ? (phoneEdit.getResources().getString(R.string.country_code_string)) : (phoneEdit.getResources().getString(R.string.tel_fono)));
                }

                // read handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // read handler != null ? handler.countryCode(countryCode) : @null
                countryCodeMPrefix = ((handlerJavaLangObjectNull) ? (handler.countryCode(countryCode)) : (null));
        }

        // These values depend only on byPhone (mask 0x30). With byPhone true, email becomes GONE,
        // lay VISIBLE, mboundView1 orange and mboundView2 text_grey. With false, each of these is
        // reversed.
        if ((dirtyFlags & 0x30L) != 0) {

                if((dirtyFlags & 0x30L) != 0) {
                    if(byPhone) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                    // read byPhone ? View.GONE : View.VISIBLE
                    vmByPhoneViewGONEViewVISIBLE = ((byPhone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read !byPhone
                    byPhoneNot = !byPhone;
                    // read byPhone ? @color/orange : @color/text_grey
                    mPhoneIconColorByPhoneOrangeTextGrey2 = ((byPhone) ? (getColorFromResource(mboundView1, R.color.orange)) : (getColorFromResource(mboundView1, R.color.text_grey)));
                if((dirtyFlags & 0x30L) != 0) {
                    if(byPhoneNot) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read !byPhone ? @color/orange : @color/text_grey
                    mEmailIconColorByPhoneOrangeTextGrey = ((byPhoneNot) ? (getColorFromResource(mboundView2, R.color.orange)) : (getColorFromResource(mboundView2, R.color.text_grey)));
                    // read !byPhone ? View.GONE : View.VISIBLE
                    byPhoneVISIBLEGONE = ((byPhoneNot) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Click listeners and text watchers are attached only when 0x20 is set, and only
        // invalidateAll sets that bit, so the setters never reattach them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnSignUp3.setOnClickListener(mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            this.goBack2.setOnClickListener(mCallback5);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
        }

        // Mask 0x24 rewrites the email text whenever user changes, including right after an edit
        // has come back through setUser.
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, user);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.email.setVisibility(vmByPhoneViewGONEViewVISIBLE);
            this.lay.setVisibility(byPhoneVISIBLEGONE);
            // setImageTintList exists from API 21, so on older devices both icons keep their
            // default tint.
            if (getBuildSdkInt() >= 21) {
                this.mboundView1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mPhoneIconColorByPhoneOrangeTextGrey2));
                this.mboundView2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mEmailIconColorByPhoneOrangeTextGrey));
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.phoneEdit.setHint(phoneEditVMCountryCodePhoneEdittelfonoCountryCodeStringAndroidStringTelfonoVmCountryCodeNullPhoneEdittelfonoCountryCodeStringAndroidStringTelfono);
        }
        // Mask 0x28 rewrites the phone text after setPhone, including edits that have come back
        // from the field.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, phone);
        }
        // countryCodeMPrefix is computed only under this same 0x23 mask, so the value written here
        // is always the one worked out in this pass.
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prefix, countryCodeMPrefix);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.daldaria.mobile.fragment.ChangePasswordFragment.ChangePasswordFragmentHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        // mHandler is read once into a local before the switch. A null handler turns every click
        // into a no-op, and an id outside 1 to 5 matches no case and does nothing. Mapping: 4
        // calls _continue, 2 setByEmail, 3 showCountries, 5 back and 1 setByPhone.
        switch(sourceId) {
            case 4: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {
                    handler._continue();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {
                    handler.setByEmail();
                }
                break;
            }
            case 3: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {
                    handler.showCountries();
                }
                break;
            }
            case 5: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {
                    handler.back();
                }
                break;
            }
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);

                if (handlerJavaLangObjectNull) {
                    handler.setByPhone();
                }
                break;
            }
        }
    }
}
