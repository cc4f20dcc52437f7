/*
 * Declares the views and bindable variables of the verification-code screen, plus static ways to
 * create its binding. A binding can be made by inflating the fragment_verification_code layout or
 * by attaching to a view already inflated from it. The concrete subclass supplies the view fields
 * through the constructor and implements the two setters. Those setters keep mHandler and
 * mResendEnable, which the getters here return.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.VerificationCodeFragment;

public abstract class FragmentVerificationCodeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button btnResend;
    @NonNull
    public final android.widget.TextView counter;
    @NonNull
    public final android.widget.TextView digit1;
    @NonNull
    public final android.widget.TextView digit2;
    @NonNull
    public final android.widget.TextView digit3;
    @NonNull
    public final android.widget.TextView digit4;
    @NonNull
    public final android.widget.LinearLayout digits;
    @NonNull
    public final android.widget.TextView goBack;
    @NonNull
    public final android.widget.EditText textInput;
    /**
     * Written only by the subclass's setHandler and read when a click arrives.
     */
    @Bindable
    protected VerificationCodeFragment.VerificationCodeFragmentHandler mHandler;
    /**
     * Controls the resend button's enabled state and background in the subclass; a new binding
     * starts with false.
     */
    @Bindable
    protected boolean mResendEnable;

    protected FragmentVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnResend
        , android.widget.TextView counter
        , android.widget.TextView digit1
        , android.widget.TextView digit2
        , android.widget.TextView digit3
        , android.widget.TextView digit4
        , android.widget.LinearLayout digits
        , android.widget.TextView goBack
        , android.widget.EditText textInput
    ) {
        // _localFieldCount is the number of observable fields the subclass registers. The view
        // fields are final and assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResend = btnResend;
        this.counter = counter;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digits = digits;
        this.goBack = goBack;
        this.textInput = textInput;
    }
    public abstract void setHandler(@Nullable com.daldaria.mobile.fragment.VerificationCodeFragment.VerificationCodeFragmentHandler Handler);
    @Nullable
    public com.daldaria.mobile.fragment.VerificationCodeFragment.VerificationCodeFragmentHandler getHandler() {
        return mHandler;
    }
    public abstract void setResendEnable(boolean ResendEnable);
    public boolean getResendEnable() {
        return mResendEnable;
    }
    @NonNull
    public static FragmentVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; root and
        // attachToRoot behave as in LayoutInflater.
        return (FragmentVerificationCodeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verification_code, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return (FragmentVerificationCodeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_verification_code, null, false, component);
    }
    public static FragmentVerificationCodeBinding bind(@NonNull android.view.View view) {
        // Attaches to a view already inflated from this layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentVerificationCodeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Looks up the binding for the view by the fragment_verification_code layout id and casts
        // it to this type.
        return (FragmentVerificationCodeBinding)bind(component, view, R.layout.fragment_verification_code);
    }
}
