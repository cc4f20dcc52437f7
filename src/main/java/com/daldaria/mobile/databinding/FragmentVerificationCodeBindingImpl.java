/*
 * Keeps the verification-code screen's six clickable views wired to a handler and shows whether
 * resending is allowed. setHandler and setResendEnable store their values, set bits in mDirtyFlags
 * and request a rebind. executeBindings then applies the matching part. Clicks reach
 * _internalCallbackOnClick with the id given to each callback. Nothing is observed, so only the
 * two setters and invalidateAll set dirty bits.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

public class FragmentVerificationCodeBindingImpl extends FragmentVerificationCodeBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // dirty bits: 0x1 handler, 0x2 resendEnable, 0x4 everything
    private long mDirtyFlags = 0xffffffffffffffffL;

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // counter, digits and text_input are exposed as fields but never updated or given
        // listeners; their slots 7 to 9 follow the bound views 0 to 6.
        sViewsWithIds.put(R.id.digits, 7);
        sViewsWithIds.put(R.id.counter, 8);
        sViewsWithIds.put(R.id.text_input, 9);
    }

    public FragmentVerificationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array with the views it finds by tag or through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super means no observable fields are registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[9]
            );
        this.btnResend.setTag(null);
        this.digit1.setTag(null);
        this.digit2.setTag(null);
        this.digit3.setTag(null);
        this.digit4.setTag(null);
        this.goBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback34 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 6);
        // Ids 1 to 4 go to digit1 through digit4, 5 to btnResend and 6 to goBack, as assigned in
        // executeBindings. The field numbers do not match the ids.
        mCallback32 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 4);
        mCallback33 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 5);
        mCallback29 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        // Sets bit 0x4 and requests the first bind, which attaches every listener. Because
        // mResendEnable starts false, the button is disabled and shows the inactive background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks in executeBindings, so no other bit is needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.fragment.VerificationCodeFragment.VerificationCodeFragmentHandler) variable);
        }
        else if (98 == variableId) {
            // The Boolean is auto-unboxed to call setResendEnable, so passing null throws
            // NullPointerException.
            setResendEnable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.daldaria.mobile.fragment.VerificationCodeFragment.VerificationCodeFragmentHandler Handler) {
        // Bit 0x1 appears in no mask of executeBindings. The handler is read only when a click
        // arrives, so this rebind changes no view.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setResendEnable(boolean ResendEnable) {
        // Bit 0x2 is in mask 0x6, so the button's background and enabled state are redone on the
        // next pass.
        this.mResendEnable = ResendEnable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0 in the constructor), so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setter called during binding schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.fragment.VerificationCodeFragment.VerificationCodeFragmentHandler handler = mHandler;
        boolean resendEnable = mResendEnable;
        android.graphics.drawable.Drawable btnResendAndroidDrawableButtonBackgroundInactiveBtnResendAndroidDrawableButtonBackground1 = null;

        // Example: setResendEnable(true) sets 0x2. Since 0x2 & 0x6 is nonzero, the background
        // becomes button_background. Since 0x2 & 0x4 is zero, the listeners are not reattached.
        if ((dirtyFlags & 0x6L) != 0) {
                if((dirtyFlags & 0x6L) != 0) {
                    if(resendEnable) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read resendEnable ? @drawable/button_background : @drawable/button_background_inactive
                btnResendAndroidDrawableButtonBackgroundInactiveBtnResendAndroidDrawableButtonBackground1 = ((resendEnable) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnResend.getContext(), R.drawable.button_background)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btnResend.getContext(), R.drawable.button_background_inactive)));
        }
        // Listeners are attached only on a full rebind. They look up mHandler per click, so a new
        // handler needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnResend.setOnClickListener(mCallback33);
            this.digit1.setOnClickListener(mCallback29);
            this.digit2.setOnClickListener(mCallback30);
            this.digit3.setOnClickListener(mCallback31);
            this.digit4.setOnClickListener(mCallback32);
            this.goBack.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The background and setEnabled both follow resendEnable, so a disabled button also
            // shows the inactive drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnResend, btnResendAndroidDrawableButtonBackgroundInactiveBtnResendAndroidDrawableButtonBackground1);
            this.btnResend.setEnabled(resendEnable);
        }
    }

    // dispatches the click callbacks created in the constructor by their source id
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 4, the four digit views, all call showKeyboard, and every case does nothing
        // when no handler is set.
        switch(sourceId) {
            case 1: {
                com.daldaria.mobile.fragment.VerificationCodeFragment.VerificationCodeFragmentHandler handler = mHandler;
                if (handler != null) {
                    handler.showKeyboard();
                }
                break;
            }
            case 2: {
                com.daldaria.mobile.fragment.VerificationCodeFragment.VerificationCodeFragmentHandler handler = mHandler;
                if (handler != null) {
                    handler.showKeyboard();
                }
                break;
            }
            case 3: {
                com.daldaria.mobile.fragment.VerificationCodeFragment.VerificationCodeFragmentHandler handler = mHandler;
                if (handler != null) {
                    handler.showKeyboard();
                }
                break;
            }
            case 4: {
                com.daldaria.mobile.fragment.VerificationCodeFragment.VerificationCodeFragmentHandler handler = mHandler;
                if (handler != null) {
                    handler.showKeyboard();
                }
                break;
            }
            case 5: {
                com.daldaria.mobile.fragment.VerificationCodeFragment.VerificationCodeFragmentHandler handler = mHandler;
                if (handler != null) {
                    handler.resend();
                }
                break;
            }
            case 6: {
                com.daldaria.mobile.fragment.VerificationCodeFragment.VerificationCodeFragmentHandler handler = mHandler;
                if (handler != null) {
                    handler.back();
                }
                break;
            }
            // Ids outside 1 to 6 are ignored.
            default:
                break;
        }
    }
}
