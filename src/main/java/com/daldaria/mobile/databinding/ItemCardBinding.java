/*
 * Holds the views of the item_card layout, a delete ImageButton and a card icon, plus a bindable
 * last4 String read through getLast4 and set through an abstract setLast4 that subclasses
 * implement. Every static inflate and bind overload resolves to the ViewDataBinding helpers with
 * R.layout.item_card, which return the concrete subclass for that layout.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;

public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDeleteCard;

  @NonNull
  public final ImageView cardIcon;

  /**
   * Starts null; only the subclass setter assigns it.
   */
  @Bindable
  protected String mLast4;

  /**
   * The two views arrive already resolved by the subclass, and _localFieldCount is forwarded
   * unchanged.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDeleteCard, ImageView cardIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteCard = btnDeleteCard;
    this.cardIcon = cardIcon;
  }

  public abstract void setLast4(@Nullable String last4);

  @Nullable
  public String getLast4() {
    return mLast4;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated card is added to root at
   * once.
   */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload forwards here with the default component.
   */
  @NonNull
  @Deprecated
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.item_card, root, attachToRoot, component);
  }

  /**
   * With no parent, layout params on the card's XML root are not resolved against a container.
   */
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCardBinding>inflateInternal(inflater, R.layout.item_card, null, false, component);
  }

  /**
   * Binds an existing view inflated from item_card instead of inflating a new one.
   */
  @NonNull
  public static ItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCardBinding)bind(component, view, R.layout.item_card);
  }
}
