/*
 * Connects the new-password screen's views to a NewPasswordViewModel, a NewPasswordFragmentHandler
 * and a resendEnable flag through Android data binding. Setters and view-model change events
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under a lock and updates only the views whose bits are set. The view model's
 * email, password, confirm and code strings are pushed into four text views, and edits to the
 * email and both password fields flow back through inverse listeners. Clicks on eight views pass
 * through numbered callbacks into one dispatcher, which calls the handler.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.daldaria.mobile.R;

/**
 * Implements the Listener interface so that each numbered OnClickListener built in the constructor
 * can route its click back into _internalCallbackOnClick with its own source id.
 */
public class FragmentNewPasswordBindingImpl extends FragmentNewPasswordBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression, mapped to their slots in the bindings
        // array: digits at 13, textView5 at 14 and counter at 15. These fill the last three of the
        // 16 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.digits, 13);
        sViewsWithIds.put(R.id.textView5, 14);
        sViewsWithIds.put(R.id.counter, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The button at slot 5 has no field in the parent class, so it is held here. Its click goes to
     * callback 5, which calls resend.
     */
    @NonNull
    private final android.widget.Button mboundView5;
    /**
     * A callback's number is unrelated to its source id. For example, mCallback148 is built with
     * id 1 and set on digit1, so a click on digit1 reaches case 1 and calls showKeyboard.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    @Nullable
    private final android.view.View.OnClickListener mCallback154;
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback155;
    @Nullable
    private final android.view.View.OnClickListener mCallback153;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;

    public FragmentNewPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the views of the inflated tree into a 16-slot array (indices 0 to 15), using
        // sViewsWithIds for the id-only views, then hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentNewPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed local fields, because only the view model is observed,
        // registered at slot 0 in setViewModel. The array slots are cast and passed in the parent
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // mapBindings found these views by their tags, and once the views are stored in fields the
        // tags are no longer needed for lookup, so they are cleared.
        this.btnResend3.setTag(null);
        this.btnSignUp2.setTag(null);
        this.digit1.setTag(null);
        this.digit2.setTag(null);
        this.digit3.setTag(null);
        this.digit4.setTag(null);
        this.email2.setTag(null);
        this.goBack3.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        this.password2.setTag(null);
        this.repeatPassword2.setTag(null);
        this.textInput.setTag(null);
        // Associates this binding with the root view so that it can later be retrieved from that
        // view.
        setRootTag(root);
        // listeners
        mCallback148 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback154 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 7);
        mCallback152 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 5);
        mCallback150 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        mCallback149 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback155 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 8);
        mCallback153 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 6);
        mCallback151 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 4);
        // Instance field initializers run before this body, so the -0x1L initial value of
        // mDirtyFlags is replaced by 0x80 here. The first executeBindings pass therefore binds
        // everything, listeners included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag, because every mask tested in executeBindings
                // contains 0x80, so this bit alone already selects every binding block.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setHandler, even though no binding
            // block tests that bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id matches the id that its setter passes to notifyPropertyChanged. An
        // unknown id returns false, telling the caller that this layout has no such variable.
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.fragment.NewPasswordFragment.NewPasswordFragmentHandler) variable);
        }
        else if (98 == variableId) {
            setResendEnable((java.lang.Boolean) variable);
        }
        else if (121 == variableId) {
            setViewModel((com.daldaria.mobile.models.NewPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.daldaria.mobile.fragment.NewPasswordFragment.NewPasswordFragmentHandler Handler) {
        // No block in executeBindings tests bit 0x2. The click dispatcher reads mHandler at click
        // time, so a new handler takes effect without rebinding any view.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setResendEnable(boolean ResendEnable) {
        // Bit 0x4 is part of mask 0x84, which selects the block that sets the resend button's
        // background and enabled state.
        this.mResendEnable = ResendEnable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.daldaria.mobile.models.NewPasswordViewModel ViewModel) {
        // Moves change observation to the new model in local slot 0, so its later property changes
        // arrive through onFieldChange case 0. With a null model, nothing is observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of all four text masks, so a new model rebinds every text field.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot ever registered, which matches the local field count of 1 given
        // to the parent constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.daldaria.mobile.models.NewPasswordViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the view model to its dirty bit. fieldId 0 sets 0x1, which refreshes
     * all four text fields. For example, id 29 sets 0x8, which only masks 0xf9 and 0x89 test, so
     * only email2's text is rebound. For any other id it returns false, and no rebind follows.
     */
    private boolean onChangeViewModel(com.daldaria.mobile.models.NewPasswordViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 86) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // while binding runs then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so that the whole pass works from one set of values even
        // if a setter runs meanwhile.
        com.daldaria.mobile.fragment.NewPasswordFragment.NewPasswordFragmentHandler handler = mHandler;
        boolean resendEnable = mResendEnable;
        java.lang.String viewModelConfirm = null;
        com.daldaria.mobile.models.NewPasswordViewModel viewModel = mViewModel;
        java.lang.String viewModelPassword = null;
        java.lang.String viewModelCode = null;
        java.lang.String viewModelEmail = null;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxResendEnableTrueButtonBackgroundButtonBackgroundInactive = null;

        // 0xf9 is the union of the four text masks. Each text mask combines invalidate-all (0x80),
        // a new model (0x1) and one property bit; for example, code uses 0xc1 = 0x80 | 0x40 | 0x1.
        if ((dirtyFlags & 0xf9L) != 0) {


                if ((dirtyFlags & 0xc1L) != 0) {
                        // With a null model, the strings stay null and are still written to the
                        // fields below.
                        if (viewModel != null) {
                            // read viewModel.code
                            viewModelCode = viewModel.getCode();
                        }
                }
                if ((dirtyFlags & 0x89L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.email
                            viewModelEmail = viewModel.getEmail();
                        }
                }
                if ((dirtyFlags & 0xa1L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.confirm
                            viewModelConfirm = viewModel.getConfirm();
                        }
                }
                if ((dirtyFlags & 0x91L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.password
                            viewModelPassword = viewModel.getPassword();
                        }
                }
        }
        // 0x84 matches when there is a full invalidate or when resendEnable changed.
        if ((dirtyFlags & 0x84L) != 0) {

                if ((dirtyFlags & 0x84L) != 0) {
                    if(resendEnable) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // true selects button_background and false selects button_background_inactive.
                // Both drawables are loaded with the resend button's own context.
                androidxDatabindingViewDataBindingSafeUnboxResendEnableTrueButtonBackgroundButtonBackgroundInactive = resendEnable ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnResend3.getContext(), R.drawable.button_background) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnResend3.getContext(), R.drawable.button_background_inactive);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnResend3, androidxDatabindingViewDataBindingSafeUnboxResendEnableTrueButtonBackgroundButtonBackgroundInactive);
            // The enabled state follows the same flag, so a button showing the inactive background
            // also ignores clicks.
            this.btnResend3.setEnabled(resendEnable);
        }
        // Listeners and text watchers are attached only on a full invalidate, normally the first
        // pass, because the callback objects are final and never need replacing.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnResend3.setOnClickListener(mCallback153);
            this.btnSignUp2.setOnClickListener(mCallback154);
            this.digit1.setOnClickListener(mCallback148);
            this.digit2.setOnClickListener(mCallback149);
            this.digit3.setOnClickListener(mCallback150);
            this.digit4.setOnClickListener(mCallback151);
            // Only the after-text-changed hook is set. It fires the inverse listener, which copies
            // the typed text into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, email2androidTextAttrChanged);
            this.goBack3.setOnClickListener(mCallback155);
            this.mboundView5.setOnClickListener(mCallback152);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, password2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.repeatPassword2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, repeatPassword2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The adapter skips text equal to what the field already shows, so text that came from
            // the user's own typing is not rewritten into the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email2, viewModelEmail);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password2, viewModelPassword);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeatPassword2, viewModelConfirm);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // textInput is bound one way only: no watcher is attached to it, so its text never
            // flows back into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInput, viewModelCode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids come from the constructor. Ids 1 to 4 (digit1 to digit4) call
        // showKeyboard, 5 (mboundView5) and 6 (btnResend3) call resend, 7 (btnSignUp2) calls
        // change, and 8 (goBack3) calls back.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.fragment.NewPasswordFragment.NewPasswordFragmentHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                // When no handler has been set, every click falls through this check and does
                // nothing; the same holds in each case below.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.showKeyboard();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.fragment.NewPasswordFragment.NewPasswordFragmentHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.showKeyboard();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.fragment.NewPasswordFragment.NewPasswordFragmentHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.showKeyboard();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.fragment.NewPasswordFragment.NewPasswordFragmentHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.showKeyboard();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.fragment.NewPasswordFragment.NewPasswordFragmentHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.resend();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.fragment.NewPasswordFragment.NewPasswordFragmentHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.resend();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.fragment.NewPasswordFragment.NewPasswordFragmentHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.change();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.fragment.NewPasswordFragment.NewPasswordFragmentHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.back();
                }
                break;
            }
        }
    }

    /**
     * Runs after each edit to email2. It reads the field's current text and stores it through
     * setEmail on the current model; with no model, the edit is dropped.
     */
    private InverseBindingListener email2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email
            //         is viewModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daldaria.mobile.models.NewPasswordViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setEmail(((java.lang.String) (callbackArg0)));
            }
        }
    };
    /**
     * Same pattern for password2: each edit is copied into the model through setPassword, and is
     * dropped when the model is null.
     */
    private InverseBindingListener password2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password
            //         is viewModel.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password2);
            // localize variables for thread safety
            // viewModel
            com.daldaria.mobile.models.NewPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setPassword(((java.lang.String) (callbackArg0)));
            }
        }
    };
    /**
     * Same pattern for repeatPassword2, whose text goes to setConfirm, so the model's confirm
     * value tracks this field.
     */
    private InverseBindingListener repeatPassword2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirm
            //         is viewModel.setConfirm((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(repeatPassword2);
            // localize variables for thread safety
            // viewModel
            com.daldaria.mobile.models.NewPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setConfirm(((java.lang.String) (callbackArg0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): handler
        flag 2 (0x4L): resendEnable
        flag 3 (0x8L): viewModel.email
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel.confirm
        flag 6 (0x40L): viewModel.code
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): resendEnable == false
        flag 9 (0x200L): resendEnable == true
    flag mapping end*/
}
