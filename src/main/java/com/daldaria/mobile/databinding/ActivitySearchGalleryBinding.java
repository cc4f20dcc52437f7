/*
 * Declares the views and bindable variables of the gallery screen, which holds a User profile, and
 * the static methods that create that binding from the activity_search_gallery layout. The eight
 * view fields are assigned once in the constructor. The loading flag, the handler and the profile
 * are read here and written through abstract setters that a subclass implements. Each inflate or
 * bind overload without a component passes the default from DataBindingUtil to the overload that
 * does the work.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.SearchGalleryActy;
import com.daldaria.mobile.models.User;

public abstract class ActivitySearchGalleryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnDislike;

  @NonNull
  public final ImageButton btnLike;

  @NonNull
  public final ImageButton btnMessaje;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView loadingMessaje;

  @NonNull
  public final RecyclerView photoGallery;

  @NonNull
  public final NestedScrollView scrollView;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected SearchGalleryActy.BindingHandler mHandler;

  @Bindable
  protected User mProfile;

  /**
   * The subclass passes in views already cast from its mapped binding array, and the count is how
   * many observable fields it tracks.
   */
  protected ActivitySearchGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageButton btnDislike, ImageButton btnLike, ImageButton btnMessaje,
      TextView description, TextView loadingMessaje, RecyclerView photoGallery,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDislike = btnDislike;
    this.btnLike = btnLike;
    this.btnMessaje = btnMessaje;
    this.description = description;
    this.loadingMessaje = loadingMessaje;
    this.photoGallery = photoGallery;
    this.scrollView = scrollView;
  }

  /**
   * Abstract so the subclass can store the flag and mark the views that depend on it for
   * rebinding.
   */
  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setHandler(@Nullable SearchGalleryActy.BindingHandler handler);

  @Nullable
  public SearchGalleryActy.BindingHandler getHandler() {
    return mHandler;
  }

  public abstract void setProfile(@Nullable User profile);

  @Nullable
  public User getProfile() {
    return mProfile;
  }

  @NonNull
  public static ActivitySearchGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or root only supplies its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchGalleryBinding>inflateInternal(inflater, R.layout.activity_search_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySearchGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivitySearchGalleryBinding>inflateInternal(inflater, R.layout.activity_search_gallery, null, false, component);
  }

  public static ActivitySearchGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySearchGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_search_gallery, since that layout id selects the binding
    // created for it.
    return (ActivitySearchGalleryBinding)bind(component, view, R.layout.activity_search_gallery);
  }
}
