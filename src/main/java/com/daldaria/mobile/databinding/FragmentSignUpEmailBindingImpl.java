/*
 * Binds the sign-up form to three variables: a view model that supplies and receives the name,
 * email, phone, password and repeated-password text; a handler that reacts to clicks and formats
 * the country prefix; and a country code string that picks the phone hint. Setters and view-model
 * change events only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose masks match. Text edits flow the other way,
 * through the inverse listeners into the view model. Clicks arrive through four callback objects,
 * which _internalCallbackOnClick routes to the handler by id.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.daldaria.mobile.R;

/**
 * Implements the listener interface whose _internalCallbackOnClick receives the source id given to
 * each click callback in the constructor.
 */
public class FragmentSignUpEmailBindingImpl extends FragmentSignUpEmailBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Set to null in the static block, so mapBindings has no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that are exposed as fields but never updated to their slots in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Reads the email field's text on each change and stores it through setEmail. The watcher is
     * attached in executeBindings only on a full rebind (bit 0x100), so it stays in place across
     * later partial rebinds.
     */
    private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.setEmail
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            com.daldaria.mobile.viewmodels.SignUpEmailViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Without a view model the edit is simply not stored. A later setViewModel sets bit
            // 0x1, which makes executeBindings overwrite the field with the view model's value.
            if (viewModelJavaLangObjectNull) {
                viewModel.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern as the email listener, for the name field and setName.
     */
    private InverseBindingListener nameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.setName
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(name);
            com.daldaria.mobile.viewmodels.SignUpEmailViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the password field and setPassword.
     */
    private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.setPassword
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            com.daldaria.mobile.viewmodels.SignUpEmailViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Only phoneEdit's own text goes to setPhone; the country prefix lives in the separate prefix
     * view and is not part of this value.
     */
    private InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.setPhone
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            com.daldaria.mobile.viewmodels.SignUpEmailViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the repeated password and setRepeatPassword, which receives the text
     * independently of the password field.
     */
    private InverseBindingListener repeatPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited text back into viewModel.setRepeatPassword
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(repeatPassword);
            com.daldaria.mobile.viewmodels.SignUpEmailViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setRepeatPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty bits: 0x1 viewModel, 0x2 handler, 0x4 countryCode, 0x8 phone, 0x10 name,
    // 0x20 email, 0x40 password, 0x80 repeatPassword, 0x100 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The container row whose click (callback id 1) asks the handler to show the country list.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Each callback carries the id given in the constructor: 59→1 (mboundView1), 60→2 (btnSignUp),
     * 61→3 (the other sign-up button), 62→4 (haveAccount). Field number and id differ, so match
     * them by the constructor, not by name.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 11 to 13 follow the bound views 0 to 10, and together they fill the 14 slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.genderView, 11);
        sViewsWithIds.put(R.id.lay, 12);
        sViewsWithIds.put(R.id.flag, 13);
    }

    /**
     * mapBindings walks the root once and fills a 14-slot array with the views it finds by tag or
     * through sViewsWithIds. It then hands that array to the private constructor.
     */
    public FragmentSignUpEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super is the number of observed local fields; slot 0 is the view model
     * registered in setViewModel. The array indices must line up with the base class's constructor
     * parameter order.
     */
    private FragmentSignUpEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (com.daldaria.mobile.widget.GenderView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.AutoCompleteTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[7]
            );
        // Clears the binding tag each view carried in the layout, now that mapBindings has located
        // it.
        this.btnSignUp.setTag(null);
        this.btnSignUpFacebook.setTag(null);
        this.email.setTag(null);
        this.haveAccount.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.name.setTag(null);
        this.password.setTag(null);
        this.phoneEdit.setTag(null);
        this.prefix.setTag(null);
        this.repeatPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        // Callbacks are created once and reused. They reach the handler only through
        // _internalCallbackOnClick, which reads mHandler at click time, so a later setHandler
        // needs no new listeners.
        mCallback62 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 4);
        mCallback60 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback61 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x100 and requests the first bind, in which every mask in executeBindings
        // matches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone already matches every mask in
                // executeBindings, so other bits would add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged. A value of
        // the wrong type throws ClassCastException at the cast.
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.fragment.SignUpEmailFragment.SignUpEmailFragmentHandler) variable);
        }
        else if (21 == variableId) {
            setCountryCode((java.lang.String) variable);
        }
        else if (121 == variableId) {
            setViewModel((com.daldaria.mobile.viewmodels.SignUpEmailViewModel) variable);
        }
        else {
            // Ids this layout does not use are ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.daldaria.mobile.fragment.SignUpEmailFragment.SignUpEmailFragmentHandler Handler) {
        // The field is written before the bit is set, so when executeBindings sees 0x2 it reads
        // the new handler. A handler change refreshes only the prefix text (mask 0x106).
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setCountryCode(@Nullable java.lang.String CountryCode) {
        // Bit 0x4 reaches both the phone hint (mask 0x104) and the prefix (mask 0x106), because
        // the prefix text is computed from the handler and this code together.
        this.mCountryCode = CountryCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.daldaria.mobile.viewmodels.SignUpEmailViewModel ViewModel) {
        // Moves the change observer for local field 0 onto the new view model before storing it,
        // so notifications from the previous one no longer reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view-model text mask, so a new view model rewrites all five
            // text fields; a null view model gives them null text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.daldaria.mobile.viewmodels.SignUpEmailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.daldaria.mobile.viewmodels.SignUpEmailViewModel ViewModel, int fieldId) {
        // fieldId 0 marks the whole view model dirty through bit 0x1. Each other id marks one text
        // property: for example, 87 sets 0x8, so only the phone field (mask 0x109) is reread and
        // set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unrecognized property ids return false and set no bit, leaving the views untouched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so a setter running during binding marks
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local keeps its default when its bit is clear. That is harmless, because the same
        // mask also skips the block that would apply it to a view.
        java.lang.String handlerCountryCodeCountryCode = null;
        com.daldaria.mobile.fragment.SignUpEmailFragment.SignUpEmailFragmentHandler handler = mHandler;
        java.lang.String countryCode = mCountryCode;
        java.lang.String viewModelGetRepeatPassword = null;
        java.lang.String viewModelGetPhone = null;
        java.lang.String viewModelGetEmail = null;
        com.daldaria.mobile.viewmodels.SignUpEmailViewModel viewModel = mViewModel;
        boolean countryCodeJavaLangObjectNull = false;
        java.lang.String viewModelGetName = null;
        java.lang.String viewModelGetPassword = null;
        java.lang.String phoneEditAndroidStringTelEditText = null;

        // Example: after setCountryCode only 0x4 is set. Since 0x4 & 0x106 and 0x4 & 0x104 are
        // nonzero, the hint and prefix are recomputed. Since 0x4 & 0x1f9 and 0x4 & 0x100 are zero,
        // the text fields and listeners are left alone.
        if ((dirtyFlags & 0x106L) != 0) {

            if ((dirtyFlags & 0x104L) != 0) {

                    // countryCode == null
                    countryCodeJavaLangObjectNull = (countryCode) == (null);
                if((dirtyFlags & 0x104L) != 0) {
                    if(countryCodeJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // A null country code selects country_code_string as the phone hint; any other
                // value selects tel_fono.
                if (countryCodeJavaLangObjectNull) {
                        phoneEditAndroidStringTelEditText = this.phoneEdit.getResources().getString(R.string.country_code_string);
                }
                else {
                        phoneEditAndroidStringTelEditText = this.phoneEdit.getResources().getString(R.string.tel_fono);
                }
            }

                // With no handler the prefix gets null text even when a country code is set. The
                // handler decides how the code is shown and may receive null.
                if (handler != null) {
                    // read handler.countryCode(countryCode)
                    handlerCountryCodeCountryCode = handler.countryCode(countryCode);
                }
        }
        // 0x1f9 is the union of the five view-model masks below, so one test skips every getter
        // when only the handler or country code changed.
        if ((dirtyFlags & 0x1f9L) != 0) {


            if ((dirtyFlags & 0x121L) != 0) {

                    // A null view model leaves each value null, which clears the matching field
                    // when it is set below.
                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelGetEmail = viewModel.getEmail();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelGetPhone = viewModel.getPhone();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelGetName = viewModel.getName();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeatPassword
                        viewModelGetRepeatPassword = viewModel.getRepeatPassword();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelGetPassword = viewModel.getPassword();
                    }
            }
        }
        // Listeners and text watchers are attached only on a full rebind. They read mHandler and
        // mViewModel when fired, so swapping either later needs no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnSignUp.setOnClickListener(mCallback60);
            this.btnSignUpFacebook.setOnClickListener(mCallback61);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            this.haveAccount.setOnClickListener(mCallback62);
            // The container mboundView1 gets callback id 1, which opens the country list.
            this.mboundView1.setOnClickListener(mCallback59);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, repeatPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Setting text here can fire the email text watcher, which writes the same value back
            // through setEmail. TextViewBindingAdapter.setText skips views whose text is already
            // equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelGetEmail);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelGetName);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelGetPassword);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.phoneEdit.setHint(phoneEditAndroidStringTelEditText);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelGetPhone);
        }
        if ((dirtyFlags & 0x106L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.prefix, handlerCountryCodeCountryCode);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatPassword, viewModelGetRepeatPassword);
        }
    }

    // dispatches the click callbacks created in the constructor by their source id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mHandler at click time and does nothing when it is null. Ids other than
        // 1 to 4 match no case and are ignored.
        switch(sourceId) {
            case 1: {
                com.daldaria.mobile.fragment.SignUpEmailFragment.SignUpEmailFragmentHandler handler = mHandler;
                if (handler != null) {
                    handler.showCountries();
                }
                break;
            }
            case 2: {
                com.daldaria.mobile.fragment.SignUpEmailFragment.SignUpEmailFragmentHandler handler = mHandler;
                if (handler != null) {
                    handler.signUp();
                }
                break;
            }
            case 3: {
                com.daldaria.mobile.fragment.SignUpEmailFragment.SignUpEmailFragmentHandler handler = mHandler;
                if (handler != null) {
                    handler.goToSignUpFacebook();
                }
                break;
            }
            case 4: {
                com.daldaria.mobile.fragment.SignUpEmailFragment.SignUpEmailFragmentHandler handler = mHandler;
                if (handler != null) {
                    handler.goToSignInEmail();
                }
                break;
            }
        }
    }
}
