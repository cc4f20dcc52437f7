/*
 * Abstract binding for the new password layout. It holds fourteen view references, including four
 * digit labels, several text inputs and two buttons, along with three bindable values: a view
 * model, a handler and a resend flag. The setters are abstract, and the getters return the stored
 * fields. Every `inflate` and `bind` overload resolves against `R.layout.fragment_new_password`,
 * using the default binding component unless one is given.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.NewPasswordFragment;
import com.daldaria.mobile.models.NewPasswordViewModel;

public abstract class FragmentNewPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnResend3;

  @NonNull
  public final Button btnSignUp2;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView digit1;

  @NonNull
  public final TextView digit2;

  @NonNull
  public final TextView digit3;

  @NonNull
  public final TextView digit4;

  @NonNull
  public final LinearLayout digits;

  @NonNull
  public final EditText email2;

  @NonNull
  public final TextView goBack3;

  @NonNull
  public final EditText password2;

  @NonNull
  public final EditText repeatPassword2;

  @NonNull
  public final EditText textInput;

  @NonNull
  public final TextView textView5;

  /**
   * This is null until `setViewModel` runs, and `getViewModel` returns it as it stands.
   */
  @Bindable
  protected NewPasswordViewModel mViewModel;

  @Bindable
  protected NewPasswordFragment.NewPasswordFragmentHandler mHandler;

  /**
   * As a primitive, this is false until `setResendEnable` is called.
   */
  @Bindable
  protected boolean mResendEnable;

  /**
   * The view arguments arrive in the order the concrete binding passes them, and each one is
   * stored in the field of the same name.
   */
  protected FragmentNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnResend3, Button btnSignUp2, TextView counter, TextView digit1, TextView digit2,
      TextView digit3, TextView digit4, LinearLayout digits, EditText email2, TextView goBack3,
      EditText password2, EditText repeatPassword2, EditText textInput, TextView textView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResend3 = btnResend3;
    this.btnSignUp2 = btnSignUp2;
    this.counter = counter;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit3 = digit3;
    this.digit4 = digit4;
    this.digits = digits;
    this.email2 = email2;
    this.goBack3 = goBack3;
    this.password2 = password2;
    this.repeatPassword2 = repeatPassword2;
    this.textInput = textInput;
    this.textView5 = textView5;
  }

  /**
   * These three setters are abstract so the concrete binding decides how each change is recorded
   * and when views refresh.
   */
  public abstract void setViewModel(@Nullable NewPasswordViewModel ViewModel);

  public abstract void setHandler(@Nullable NewPasswordFragment.NewPasswordFragmentHandler Handler);

  public abstract void setResendEnable(boolean ResendEnable);

  public boolean getResendEnable() {
    return mResendEnable;
  }

  @Nullable
  public NewPasswordViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public NewPasswordFragment.NewPasswordFragmentHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and `attachToRoot` are passed straight through to the layout inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewPasswordBinding>inflateInternal(inflater, R.layout.fragment_new_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root view's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewPasswordBinding>inflateInternal(inflater, R.layout.fragment_new_password, null, false, component);
  }

  public static FragmentNewPasswordBinding bind(@NonNull View view) {
    // This binds a view that is already inflated, and that view should come from the new password
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view's layout id must be `fragment_new_password`.
    return (FragmentNewPasswordBinding)bind(component, view, R.layout.fragment_new_password);
  }
}
