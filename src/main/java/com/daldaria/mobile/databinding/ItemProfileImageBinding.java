/*
 * Base binding type for the item_profile_image layout: it exposes the layout's main ImageView and
 * holds four bindable values (an Image, a loading flag, a click handler and a list position).
 * Their setters are abstract, so a subclass pushes them into the views. The static inflate and
 * bind methods create or attach a binding for that layout, using DataBindingUtil's default
 * component unless one is passed.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.adapter.ProfilePicturesAdapter;
import com.daldaria.mobile.models.Image;

public abstract class ItemProfileImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @Bindable
  protected Image mImage;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected ProfilePicturesAdapter.ItemProfileImageHandler mHandler;

  @Bindable
  protected int mPosition;

  /**
   * The subclass passes the ImageView it located; the int is the number of observed fields the
   * binding tracks.
   */
  protected ItemProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Abstract so the subclass can mark the value dirty and schedule a rebind; each getter here only
   * returns the last stored value.
   */
  public abstract void setImage(@Nullable Image image);

  @Nullable
  public Image getImage() {
    return mImage;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setHandler(@Nullable ProfilePicturesAdapter.ItemProfileImageHandler handler);

  @Nullable
  public ProfilePicturesAdapter.ItemProfileImageHandler getHandler() {
    return mHandler;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Inflates a new instance of the layout, attaching it to root only when attachToRoot is true;
   * root may be null.
   */
  @NonNull
  public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProfileImageBinding>inflateInternal(inflater, R.layout.item_profile_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned view is not yet in any hierarchy.
    return ViewDataBinding.<ItemProfileImageBinding>inflateInternal(inflater, R.layout.item_profile_image, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemProfileImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProfileImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_profile_image.
    return (ItemProfileImageBinding)bind(component, view, R.layout.item_profile_image);
  }
}
