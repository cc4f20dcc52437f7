/*
 * Declares the binding for the fragment_profile layout: public final references to twenty-one of
 * its views, protected @Bindable holders for eleven variables, and static factories that inflate
 * or bind that layout. Each variable pairs a public getter that reads its field with an abstract
 * setter that a subclass must implement. Every factory funnels into ViewDataBinding with
 * R.layout.fragment_profile, using the default DataBindingComponent unless a component is passed
 * to a deprecated overload.
 */
package com.daldaria.mobile.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.ProfileFragment;
import com.daldaria.mobile.models.Interest;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.widget.MenuButton;

/**
 * Abstract, so callers obtain instances through inflate or bind rather than through a constructor.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so a binding refers to the same
   * view objects for its whole life.
   */
  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final LinearLayout btnCloseSession;

  @NonNull
  public final LinearLayout btnInvite;

  @NonNull
  public final MenuButton btnMenu;

  @NonNull
  public final MenuButton btnPhoneMenu;

  @NonNull
  public final LinearLayout btnSignInFacebook;

  @NonNull
  public final TextView enterFacebook;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView hourMaxField;

  @NonNull
  public final TextView hourMinField;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final LinearLayout keep;

  @NonNull
  public final TextView loadingMessaje;

  @NonNull
  public final TextView navigation;

  @NonNull
  public final SwitchCompat nightMode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * The getters below only read these fields, so until a setter has stored a value, a getter
   * returns null for object types, false for booleans and 0 for ints.
   */
  @Bindable
  protected Context mContext;

  @Bindable
  protected ProfileFragment.ProfileHandler mHandler;

  @Bindable
  protected Interest mInterest;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected int mMaxHour;

  @Bindable
  protected int mMinHour;

  @Bindable
  protected int mNightModeSelected;

  @Bindable
  protected String mPackageName;

  @Bindable
  protected boolean mProfileComplete;

  @Bindable
  protected User mUser;

  @Bindable
  protected String mVersion;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable slots available
   * for registration. The views arrive already located in the inflated layout.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banner, ImageView btnAdd, LinearLayout btnCloseSession, LinearLayout btnInvite,
      MenuButton btnMenu, MenuButton btnPhoneMenu, LinearLayout btnSignInFacebook,
      TextView enterFacebook, TextView fullName, TextView hourMaxField, TextView hourMinField,
      LinearLayout info, LinearLayout keep, TextView loadingMessaje, TextView navigation,
      SwitchCompat nightMode, ProgressBar progressBar, RecyclerView recyclerViewImages,
      SwipeRefreshLayout refresh, RelativeLayout topContainer, TextView tvPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.btnAdd = btnAdd;
    this.btnCloseSession = btnCloseSession;
    this.btnInvite = btnInvite;
    this.btnMenu = btnMenu;
    this.btnPhoneMenu = btnPhoneMenu;
    this.btnSignInFacebook = btnSignInFacebook;
    this.enterFacebook = enterFacebook;
    this.fullName = fullName;
    this.hourMaxField = hourMaxField;
    this.hourMinField = hourMinField;
    this.info = info;
    this.keep = keep;
    this.loadingMessaje = loadingMessaje;
    this.navigation = navigation;
    this.nightMode = nightMode;
    this.progressBar = progressBar;
    this.recyclerViewImages = recyclerViewImages;
    this.refresh = refresh;
    this.topContainer = topContainer;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  /**
   * Setting a variable is left to the subclass; getContext and the other getters reflect a value
   * only after that setter has stored it in the field.
   */
  public abstract void setContext(@Nullable Context Context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setHandler(@Nullable ProfileFragment.ProfileHandler Handler);

  @Nullable
  public ProfileFragment.ProfileHandler getHandler() {
    return mHandler;
  }

  public abstract void setProfileComplete(boolean ProfileComplete);

  /**
   * A primitive getter, so before setProfileComplete runs it reports false rather than null.
   */
  public boolean getProfileComplete() {
    return mProfileComplete;
  }

  public abstract void setUser(@Nullable User User);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setInterest(@Nullable Interest Interest);

  @Nullable
  public Interest getInterest() {
    return mInterest;
  }

  public abstract void setLoading(boolean Loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setVersion(@Nullable String Version);

  @Nullable
  public String getVersion() {
    return mVersion;
  }

  public abstract void setNightModeSelected(int NightModeSelected);

  public int getNightModeSelected() {
    return mNightModeSelected;
  }

  public abstract void setMinHour(int MinHour);

  public int getMinHour() {
    return mMinHour;
  }

  public abstract void setMaxHour(int MaxHour);

  public int getMaxHour() {
    return mMaxHour;
  }

  public abstract void setPackageName(@Nullable String PackageName);

  @Nullable
  public String getPackageName() {
    return mPackageName;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. Passing a null root means nothing
   * is attached.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding created for fragment_profile, and the explicit type
    // argument makes the result a FragmentProfileBinding without a cast.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout parameters are applied
    // to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Binds to a view of this layout that has already been inflated instead of inflating a new one.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the general bind call is cast to FragmentProfileBinding; the layout id tells
    // the lookup which binding to create.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
