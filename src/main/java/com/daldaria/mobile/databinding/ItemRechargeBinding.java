/*
 * Base binding type for the item_recharge layout: it exposes the layout's typeBackground ImageView
 * and stores one bindable Recharge, whose setter is abstract so a subclass can push the value into
 * the views. The static inflate and bind methods create or attach the binding for that layout,
 * using DataBindingUtil's default component unless one is passed.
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
import com.daldaria.mobile.models.Recharge;

public abstract class ItemRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView typeBackground;

  @Bindable
  protected Recharge mRecharge;

  /**
   * The subclass passes the ImageView it located and its count of observed fields.
   */
  protected ItemRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView typeBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeBackground = typeBackground;
  }

  /**
   * Abstract so the implementing class can mark the change and schedule a rebind; getRecharge only
   * returns the stored value.
   */
  public abstract void setRecharge(@Nullable Recharge recharge);

  @Nullable
  public Recharge getRecharge() {
    return mRecharge;
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_recharge, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemRechargeBinding>inflateInternal(inflater, R.layout.item_recharge, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view is not attached anywhere.
    return ViewDataBinding.<ItemRechargeBinding>inflateInternal(inflater, R.layout.item_recharge, null, false, component);
  }

  public static ItemRechargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from item_recharge; the cast assumes that
    // layout.
    return (ItemRechargeBinding)bind(component, view, R.layout.item_recharge);
  }
}
