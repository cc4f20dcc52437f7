/*
 * Binds the fragment_change_password layout and exposes seven views: an email field, a phone field
 * with a flag image and prefix text, a container, a button and a go-back text. It also holds five
 * variables: countryCode, phone, user, byPhone and a ChangePasswordFragment handler. Each variable
 * has a plain getter and an abstract setter, so a concrete subclass decides how a new value is
 * marked dirty and rebound. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_change_password, using the default component unless one is given.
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
import com.daldaria.mobile.fragment.ChangePasswordFragment;

public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignUp3;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView goBack2;

  @NonNull
  public final LinearLayout lay;

  /**
   * An AutoCompleteTextView, so the phone field can show suggestions from an adapter the caller
   * attaches.
   */
  @NonNull
  public final AutoCompleteTextView phoneEdit;

  @NonNull
  public final TextView prefix;

  @Bindable
  protected String mCountryCode;

  @Bindable
  protected String mPhone;

  @Bindable
  protected String mUser;

  /**
   * A primitive boolean, so it reads false until setByPhone runs, while the other four variables
   * start null.
   */
  @Bindable
  protected boolean mByPhone;

  @Bindable
  protected ChangePasswordFragment.ChangePasswordFragmentHandler mHandler;

  /**
   * The subclass passes the views in this parameter order, and each is stored unchanged in its
   * final field.
   */
  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSignUp3, EditText email, ImageView flag, TextView goBack2,
      LinearLayout lay, AutoCompleteTextView phoneEdit, TextView prefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp3 = btnSignUp3;
    this.email = email;
    this.flag = flag;
    this.goBack2 = goBack2;
    this.lay = lay;
    this.phoneEdit = phoneEdit;
    this.prefix = prefix;
  }

  public abstract void setCountryCode(@Nullable String countryCode);

  @Nullable
  public String getCountryCode() {
    return mCountryCode;
  }

  public abstract void setPhone(@Nullable String phone);

  @Nullable
  public String getPhone() {
    return mPhone;
  }

  public abstract void setUser(@Nullable String user);

  @Nullable
  public String getUser() {
    return mUser;
  }

  public abstract void setByPhone(boolean byPhone);

  public boolean getByPhone() {
    return mByPhone;
  }

  public abstract void setHandler(@Nullable ChangePasswordFragment.ChangePasswordFragmentHandler handler);

  @Nullable
  public ChangePasswordFragment.ChangePasswordFragmentHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the inflated root is also added to parent, and the binding is
    // returned either way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and the caller decides where it goes.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_change_password layout.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
