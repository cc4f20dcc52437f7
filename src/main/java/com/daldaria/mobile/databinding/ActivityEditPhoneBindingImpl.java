/*
 * Keeps the views of an edit-phone screen in step with five variables (country code, phone, resend
 * flag, handler and current step) and routes ten clickable views to the handler. Each setter
 * stores its value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views whose inputs changed. Clicks
 * arrive in _internalCallbackOnClick, keyed by a small source id. Text typed into phoneEdit flows
 * back into mPhone through an inverse listener, so the variable and the field stay in sync both
 * ways.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

public class ActivityEditPhoneBindingImpl extends ActivityEditPhoneBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included into this one, so the include table stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expression, each with a fixed slot from 15 to
        // 21 of the bindings array; mapBindings stores them at those indexes and the constructor
        // reads them from there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.logo_hq, 16);
        sViewsWithIds.put(R.id.lay, 17);
        sViewsWithIds.put(R.id.flag, 18);
        sViewsWithIds.put(R.id.digits, 19);
        sViewsWithIds.put(R.id.counter, 20);
        sViewsWithIds.put(R.id.text_input, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback156;
    @Nullable
    private final android.view.View.OnClickListener mCallback164;
    @Nullable
    private final android.view.View.OnClickListener mCallback160;
    @Nullable
    private final android.view.View.OnClickListener mCallback157;
    @Nullable
    private final android.view.View.OnClickListener mCallback165;
    @Nullable
    private final android.view.View.OnClickListener mCallback161;
    @Nullable
    private final android.view.View.OnClickListener mCallback158;
    @Nullable
    private final android.view.View.OnClickListener mCallback162;
    @Nullable
    private final android.view.View.OnClickListener mCallback159;
    @Nullable
    private final android.view.View.OnClickListener mCallback163;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener phoneEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text of phoneEdit as a string and pushes it through setPhone. That
        // sets bit 0x2 and requests a rebind, and the next pass writes the same string back to
        // phoneEdit.
        @Override
        public void onChange() {
            // Inverse of phone
            //         is setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // phone
            java.lang.String viewModelPhone = mPhone;

            setPhone(((java.lang.String) (callbackArg_0)));
        }
    };

    /**
     * mapBindings walks the root view and fills a 22-slot array, finding views by tag or by the
     * ids in sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public ActivityEditPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityEditPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to do. The slot order here must match the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            );
        // The tags were only needed to find views during mapping, so they are cleared. The root
        // instead gets this binding through setRootTag, so later lookups on the root view can find
        // it.
        this.btnBack.setTag(null);
        this.btnResend.setTag(null);
        this.digit1.setTag(null);
        this.digit2.setTag(null);
        this.digit3.setTag(null);
        this.digit4.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.phoneEdit.setTag(null);
        this.prefix.setTag(null);
        setRootTag(root);
        // listeners
        mCallback156 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback164 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 9);
        mCallback160 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 5);
        mCallback157 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback165 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 10);
        mCallback161 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 6);
        mCallback158 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        mCallback162 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 7);
        mCallback159 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 4);
        mCallback163 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 8);
        // Marks every view for the first pass, so listeners are wired and all views are filled
        // before the screen is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the all-ones starting value of mDirtyFlags
                // with just 0x20. Every mask in executeBindings includes 0x20, so this one bit
                // makes every block run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that the setters and executeBindings use, so a bit set on
            // another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setCountryCode((java.lang.String) variable);
        }
        else if (87 == variableId) {
            setPhone((java.lang.String) variable);
        }
        else if (98 == variableId) {
            setResendEnable((boolean) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.EditPhoneActivity.EditPhoneHandler) variable);
        }
        else if (26 == variableId) {
            setCurrentSteap((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the field, ORs in its own bit (country code 0x1, phone 0x2, resend 0x4,
     * handler 0x8, step 0x10), notifies property listeners with the same id that setVariable uses,
     * then requests a rebind.
     */
    public void setCountryCode(@Nullable java.lang.String CountryCode) {
        this.mCountryCode = CountryCode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setPhone(@Nullable java.lang.String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    public void setResendEnable(boolean ResendEnable) {
        this.mResendEnable = ResendEnable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.daldaria.mobile.activity.EditPhoneActivity.EditPhoneHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setCurrentSteap(int CurrentSteap) {
        this.mCurrentSteap = CurrentSteap;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
        // a fresh bit for the next pass instead of being lost. The fields are read into locals
        // once, so every block below uses the same values.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String countryCode = mCountryCode;
        java.lang.String phone = mPhone;
        boolean resendEnable = mResendEnable;
        com.daldaria.mobile.activity.EditPhoneActivity.EditPhoneHandler handler = mHandler;
        int currentSteap = mCurrentSteap;
        int currentSteapViewVISIBLEViewGONE = 0;
        java.lang.String androidStringHintPhoneEditAndroidStringEmptyPhoneEditPhoneEditHandlerIsEmpty = null;
        boolean countryCodeJavaLangObjectNull = false;
        java.lang.String countryCodeInVal = null;
        boolean handlerJavaLangObjectNull = false;
        android.graphics.drawable.Drawable androidResendEnableRButtonBackgroundBtnResendAndroidDrawableButtonBackgroundInactive = null;
        boolean currentSteapJavaLangObjectNull = false;
        int currentSteapViewGONEViewVISIBLE = 0;

        // Mask 0x21 is the country-code bit or the full-rebind bit. A null country code picks the
        // hint R.string.country_code_string; any other value, even an empty string, picks
        // R.string.tel_fono.
        if ((dirtyFlags & 0x21L) != 0) {

                // read countryCode == null
                countryCodeJavaLangObjectNull = (countryCode) == (null);
            if((dirtyFlags & 0x21L) != 0) {
                if(countryCodeJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read countryCode == null ? phoneEdit.getResources().getString(R.string.country_code_string) : phoneEdit.getResources().getString(R.string.tel_fono)
                androidStringHintPhoneEditAndroidStringEmptyPhoneEditPhoneEditHandlerIsEmpty = countryCodeJavaLangObjectNull ? phoneEdit.getResources().getString(R.string.country_code_string) : phoneEdit.getResources().getString(R.string.tel_fono);
        }
        // Mask 0x29 also includes the handler bit, because the prefix text depends on both the
        // handler and the country code. When the handler is null, the prefix gets null text.
        if ((dirtyFlags & 0x29L) != 0) {

                // read handler
                handlerJavaLangObjectNull = (handler) != (null);


                // read (handler) != (null) ? handler.countryCode(countryCode) : null
                countryCodeInVal = (handlerJavaLangObjectNull) ? handler.countryCode(countryCode) : null;
        }
        // Step 0 makes mboundView2 VISIBLE and mboundView8 GONE. Any other step, for example 2,
        // does the reverse. GONE also removes the view from layout, not just from sight.
        if ((dirtyFlags & 0x30L) != 0) {


                // read currentSteap == 0
                currentSteapJavaLangObjectNull = (currentSteap) == (0);
            if((dirtyFlags & 0x30L) != 0) {
                if(currentSteapJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(currentSteapJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read currentSteap == 0 ? View.VISIBLE : View.GONE
                currentSteapViewGONEViewVISIBLE = (currentSteapJavaLangObjectNull) ? android.view.View.VISIBLE : android.view.View.GONE;
                // read currentSteap == 0 ? View.GONE : View.VISIBLE
                currentSteapViewVISIBLEViewGONE = (currentSteapJavaLangObjectNull) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // When resendEnable is true the button gets button_background, otherwise
        // button_background_inactive, loaded through AppCompatResources with btnResend's context.
        if ((dirtyFlags & 0x24L) != 0) {
            if((dirtyFlags & 0x24L) != 0) {
                if(resendEnable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read resendEnable ? R.drawable.button_background : R.drawable.button_background_inactive
                androidResendEnableRButtonBackgroundBtnResendAndroidDrawableButtonBackgroundInactive = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnResend.getContext(), resendEnable ? R.drawable.button_background : R.drawable.button_background_inactive);
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // These listeners are fixed objects, so they are attached only on a full rebind and
            // stay in place after that.
            this.btnBack.setOnClickListener(mCallback156);
            this.btnResend.setOnClickListener(mCallback164);
            this.digit1.setOnClickListener(mCallback160);
            this.digit2.setOnClickListener(mCallback161);
            this.digit3.setOnClickListener(mCallback162);
            this.digit4.setOnClickListener(mCallback163);
            this.mboundView14.setOnClickListener(mCallback165);
            this.mboundView3.setOnClickListener(mCallback157);
            this.mboundView6.setOnClickListener(mCallback158);
            this.mboundView7.setOnClickListener(mCallback159);
            // Only the inverse listener is installed; passing null for the before, on and after
            // callbacks adds no other text hooks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnResend, androidResendEnableRButtonBackgroundBtnResendAndroidDrawableButtonBackgroundInactive);
            // The enabled state and the background come from the same flag, so a disabled resend
            // button also looks inactive.
            this.btnResend.setEnabled(resendEnable);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView2.setVisibility(currentSteapViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(currentSteapViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.phoneEdit.setHint(androidStringHintPhoneEditAndroidStringEmptyPhoneEditPhoneEditHandlerIsEmpty);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Mask 0x22 is the phone bit or a full rebind; changes to other variables leave the
            // typed text alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, phone);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prefix, countryCodeInVal);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.daldaria.mobile.activity.EditPhoneActivity.EditPhoneHandler handler = mHandler;



        // Source ids map to views as set up in the constructor: 1 back, 9 resend, 2 country list,
        // 3 send number, 4 go to code, 10 return to step 0, and 5–8 the four digit views, which
        // all open the keyboard. Every case reads mHandler once into a local and does nothing when
        // it is null.
        switch(sourceId) {
            case 1: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.back();
                }
                break;
            }
            case 9: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.resend();
                }
                break;
            }
            case 5: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.showKeyboard();
                }
                break;
            }
            case 2: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.showCountries();
                }
                break;
            }
            case 10: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // This asks the handler, not this binding, to go to step 0. mCurrentSteap here
                    // changes only through setCurrentSteap or setVariable.
                    handler.setCurrentSteap(0);
                }
                break;
            }
            case 6: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.showKeyboard();
                }
                break;
            }
            case 3: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.sendPhoneNumber();
                }
                break;
            }
            case 7: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.showKeyboard();
                }
                break;
            }
            case 4: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.gotoCode();
                }
                break;
            }
            case 8: {

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.showKeyboard();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
