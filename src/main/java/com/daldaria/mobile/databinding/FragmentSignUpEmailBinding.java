/*
 * Declares the typed view handles and bindable variables for the email sign-up layout, plus static
 * factories that inflate or bind it. The twelve view fields, among them a GenderView and separate
 * password and repeat-password fields, are final and set once by the constructor. Three variables,
 * the handler, the view model and the country code, live in protected fields that a subclass fills
 * through the abstract setters. The getters here return whatever was last stored, which is null
 * until a setter runs. Instances come from inflate or bind, both tied to fragment_sign_up_email.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.SignUpEmailFragment;
import com.daldaria.mobile.viewmodels.SignUpEmailViewModel;
import com.daldaria.mobile.widget.GenderView;

public abstract class FragmentSignUpEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final LinearLayout btnSignUpFacebook;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final GenderView genderView;

  @NonNull
  public final TextView haveAccount;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText password;

  @NonNull
  public final AutoCompleteTextView phoneEdit;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final EditText repeatPassword;

  @Bindable
  protected SignUpEmailFragment.SignUpEmailFragmentHandler mHandler;

  @Bindable
  protected SignUpEmailViewModel mViewModel;

  @Bindable
  protected String mCountryCode;

  /**
   * _localFieldCount sizes the table of observable objects the binding watches; the view arguments
   * are stored as given.
   */
  protected FragmentSignUpEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignUp, LinearLayout btnSignUpFacebook, EditText email, ImageView flag,
      GenderView genderView, TextView haveAccount, LinearLayout lay, EditText name,
      EditText password, AutoCompleteTextView phoneEdit, TextView prefix, EditText repeatPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.btnSignUpFacebook = btnSignUpFacebook;
    this.email = email;
    this.flag = flag;
    this.genderView = genderView;
    this.haveAccount = haveAccount;
    this.lay = lay;
    this.name = name;
    this.password = password;
    this.phoneEdit = phoneEdit;
    this.prefix = prefix;
    this.repeatPassword = repeatPassword;
  }

  /**
   * Abstract so the concrete binding decides how a new value is recorded and when views refresh.
   */
  public abstract void setHandler(@Nullable SignUpEmailFragment.SignUpEmailFragmentHandler Handler);

  @Nullable
  public SignUpEmailFragment.SignUpEmailFragmentHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable SignUpEmailViewModel ViewModel);

  @Nullable
  public SignUpEmailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCountryCode(@Nullable String CountryCode);

  @Nullable
  public String getCountryCode() {
    return mCountryCode;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_up_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container.
   */
  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_up_email, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_sign_up_email; the two-argument form casts the
   * base result to this type.
   */
  public static FragmentSignUpEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpEmailBinding)bind(component, view, R.layout.fragment_sign_up_email);
  }
}
