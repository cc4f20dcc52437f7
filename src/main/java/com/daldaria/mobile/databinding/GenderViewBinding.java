/*
 * Holds typed references to the views of the gender_view layout, plus two bindable inputs: a
 * handler and a boxed Integer gender. Subclasses implement setHandler and setGender, and the
 * getters here return the protected fields those setters fill. Every inflate and bind overload
 * passes R.layout.gender_view to the ViewDataBinding helpers, which hand back the concrete
 * subclass for that layout.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.widget.GenderView;

public abstract class GenderViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout et;

  @NonNull
  public final LinearLayout female;

  @NonNull
  public final LinearLayout iconView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout male;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout unicorn;

  /**
   * Starts null. The subclass setter assigns it and schedules a rebind; getHandler only reads it.
   */
  @Bindable
  protected GenderView.GenderViewHandler mHandler;

  /**
   * Boxed so null can stand for no selection; getGender returns the stored value, null included.
   */
  @Bindable
  protected Integer mGender;

  /**
   * The subclass resolves the seven views and passes them in this parameter order.
   * _localFieldCount is forwarded unchanged to ViewDataBinding.
   */
  protected GenderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout et, LinearLayout female, LinearLayout iconView, LinearLayout mainLayout,
      LinearLayout male, TextView title, LinearLayout unicorn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.female = female;
    this.iconView = iconView;
    this.mainLayout = mainLayout;
    this.male = male;
    this.title = title;
    this.unicorn = unicorn;
  }

  public abstract void setHandler(@Nullable GenderView.GenderViewHandler handler);

  @Nullable
  public GenderView.GenderViewHandler getHandler() {
    return mHandler;
  }

  public abstract void setGender(@Nullable Integer gender);

  @Nullable
  public Integer getGender() {
    return mGender;
  }

  /**
   * Uses the app-wide default component. attachToRoot follows LayoutInflater rules: with false,
   * root only supplies layout params and the view is not added to it.
   */
  @NonNull
  public static GenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate-with-root overload forwards here with the default component.
   */
  @NonNull
  @Deprecated
  public static GenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenderViewBinding>inflateInternal(inflater, R.layout.gender_view, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout params on the XML root are not resolved against a container.
   */
  @NonNull
  public static GenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GenderViewBinding>inflateInternal(inflater, R.layout.gender_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from gender_view instead of inflating a new one.
   */
  @NonNull
  public static GenderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenderViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (GenderViewBinding)bind(component, view, R.layout.gender_view);
  }
}
