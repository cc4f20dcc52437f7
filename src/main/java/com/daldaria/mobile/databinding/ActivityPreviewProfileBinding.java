/*
 * Declares the typed view references and bindable variables for the activity_preview_profile
 * layout, plus static methods that either inflate that layout or attach to a view already inflated
 * from it. Each inflate or bind call returns a subclass instance whose constructor receives the
 * views found in the layout. Callers then push a handler, user, loading flag, match flag, level
 * and context through the abstract setters. The getters return whatever value the matching
 * protected field last held, without computing anything.
 */
package com.daldaria.mobile.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.PreviewProfileActivity;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.widget.MenuButton;
import com.google.android.gms.ads.AdView;

public abstract class ActivityPreviewProfileBinding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView btnBack2;

  @NonNull
  public final ImageButton btnChat;

  @NonNull
  public final MenuButton btnMenu;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView loadingMessaje;

  @NonNull
  public final TextView navigation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final RelativeLayout topContainer;

  /**
   * These fields are written by the subclass setters and read back by the getters, so each getter
   * returns its default (null, false or 0) until its setter has run.
   */
  @Bindable
  protected PreviewProfileActivity.PreviewProfileHandler mHandler;

  @Bindable
  protected User mUser;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected boolean mIsMatch;

  @Bindable
  protected int mProgressHearlevel;

  @Bindable
  protected Context mContext;

  /**
   * Receives views the subclass has already located, so each final field is assigned once here and
   * never again; the local field count goes to ViewDataBinding unchanged.
   */
  protected ActivityPreviewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adView, ImageView banner, ImageView btnBack2, ImageButton btnChat, MenuButton btnMenu,
      TextView fullName, LinearLayout info, TextView loadingMessaje, TextView navigation,
      ProgressBar progressBar, RecyclerView recyclerViewImages, RelativeLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.banner = banner;
    this.btnBack2 = btnBack2;
    this.btnChat = btnChat;
    this.btnMenu = btnMenu;
    this.fullName = fullName;
    this.info = info;
    this.loadingMessaje = loadingMessaje;
    this.navigation = navigation;
    this.progressBar = progressBar;
    this.recyclerViewImages = recyclerViewImages;
    this.topContainer = topContainer;
  }

  public abstract void setHandler(@Nullable PreviewProfileActivity.PreviewProfileHandler handler);

  @Nullable
  public PreviewProfileActivity.PreviewProfileHandler getHandler() {
    return mHandler;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setIsMatch(boolean isMatch);

  public boolean getIsMatch() {
    return mIsMatch;
  }

  public abstract void setProgressHearlevel(int progressHearlevel);

  public int getProgressHearlevel() {
    return mProgressHearlevel;
  }

  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * Uses the app-wide default binding component; with attachToRoot false the new root is not added
   * to root, which then only supplies layout parameters.
   */
  @NonNull
  public static ActivityPreviewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_preview_profile with the given component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityPreviewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewProfileBinding>inflateInternal(inflater, R.layout.activity_preview_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityPreviewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewProfileBinding>inflateInternal(inflater, R.layout.activity_preview_profile, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_preview_profile instead of inflating a new one;
   * the cast relies on bind returning this type for that layout id.
   */
  public static ActivityPreviewProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPreviewProfileBinding)bind(component, view, R.layout.activity_preview_profile);
  }
}
