/*
 * Declares the typed view handles and bindable variables for the email-or-phone sign-in layout,
 * plus static factories that inflate or bind that layout. The twelve view fields are final and set
 * once by the constructor from the views the subclass looks up. The five protected variables hold
 * the click handler, view model, country code, phone text and phone-mode flag, which the concrete
 * subclass reads when it refreshes views. Setters are abstract so the subclass can record which
 * variable changed and schedule a refresh, while the getters here only return the last stored
 * value. Instances come from inflate or bind rather than the constructor.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
import com.daldaria.mobile.fragment.SignInEmailFragment;
import com.daldaria.mobile.viewmodels.SignInEmailViewModel;
import com.facebook.login.widget.LoginButton;

public abstract class FragmentSignInEmailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnSignIn;

  @NonNull
  public final LinearLayout btnSignInFacebook;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView enterFacebook;

  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final LinearLayout lay;

  @NonNull
  public final EditText password;

  @NonNull
  public final AutoCompleteTextView phoneEdit;

  @NonNull
  public final TextView prefix;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  /**
   * Receives the screen's click callbacks; the subclass reads it at click time, so while it is
   * null, clicks do nothing.
   */
  @Bindable
  protected SignInEmailFragment.SignInEmailFragmentHandler mHandler;

  @Bindable
  protected SignInEmailViewModel mViewModel;

  @Bindable
  protected String mCountryCode;

  @Bindable
  protected String mPhone;

  /**
   * True selects phone entry and false selects email entry; as a primitive it reads false until
   * set.
   */
  @Bindable
  protected boolean mByPhone;

  /**
   * _localFieldCount is the number of observable objects the binding can watch; the subclass
   * passes 1, for the view model.
   */
  protected FragmentSignInEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnSignIn, LinearLayout btnSignInFacebook, EditText email,
      TextView enterFacebook, LoginButton fbLoginButton, ImageView flag, LinearLayout lay,
      EditText password, AutoCompleteTextView phoneEdit, TextView prefix, TextView textView2,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.btnSignInFacebook = btnSignInFacebook;
    this.email = email;
    this.enterFacebook = enterFacebook;
    this.fbLoginButton = fbLoginButton;
    this.flag = flag;
    this.lay = lay;
    this.password = password;
    this.phoneEdit = phoneEdit;
    this.prefix = prefix;
    this.textView2 = textView2;
    this.textView4 = textView4;
  }

  /**
   * The subclass stores the handler, marks it dirty and requests a rebind, which recomputes the
   * prefix text through the handler.
   */
  public abstract void setHandler(@Nullable SignInEmailFragment.SignInEmailFragmentHandler Handler);

  @Nullable
  public SignInEmailFragment.SignInEmailFragmentHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable SignInEmailViewModel ViewModel);

  @Nullable
  public SignInEmailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCountryCode(@Nullable String CountryCode);

  @Nullable
  public String getCountryCode() {
    return mCountryCode;
  }

  public abstract void setPhone(@Nullable String Phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setByPhone(boolean ByPhone);

  public boolean getByPhone() {
    return mByPhone;
  }

  /**
   * Uses the app-wide default binding component; with attachToRoot false, root only supplies
   * layout parameters and the view is not added to it.
   */
  @NonNull
  public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_in_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInEmailBinding>inflateInternal(inflater, R.layout.fragment_sign_in_email, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_sign_in_email; the two-argument form casts the
   * base result to this type.
   */
  public static FragmentSignInEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignInEmailBinding)bind(component, view, R.layout.fragment_sign_in_email);
  }
}
