/*
 * Declares the typed binding for the acty_recarga_steap3 layout, exposing its back button and four
 * bindable variables: handler, step number, recharge data and user. The setters are abstract and
 * implemented by ActyRecargaSteap3BindingImpl, which stores each value and schedules a rebind; the
 * getters return the stored field. Callers obtain an instance through inflate, which loads
 * acty_recarga_steap3 and casts the result, or through bind for a view already inflated from it.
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
import com.daldaria.mobile.activity.RecargaActy;
import com.daldaria.mobile.models.User;

public abstract class ActyRecargaSteap3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * The m-prefixed fields hold the last value given to the matching setter: null, or 0 for mSteap,
   * until one is set.
   */
  @Bindable
  protected RecargaActy.Handler mHandler;

  @Bindable
  protected int mSteap;

  @Bindable
  protected RecargaActy.RecargaData mRecargaData;

  @Bindable
  protected User mUser;

  /**
   * btnBack is the only view given a public field; the subclass holds the other views privately.
   */
  protected ActyRecargaSteap3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
  }

  public abstract void setHandler(@Nullable RecargaActy.Handler Handler);

  @Nullable
  public RecargaActy.Handler getHandler() {
    return mHandler;
  }

  public abstract void setSteap(int Steap);

  public int getSteap() {
    return mSteap;
  }

  public abstract void setRecargaData(@Nullable RecargaActy.RecargaData RecargaData);

  @Nullable
  public RecargaActy.RecargaData getRecargaData() {
    return mRecargaData;
  }

  public abstract void setUser(@Nullable User User);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * The overloads without a component use DataBindingUtil's default component; the deprecated
   * overloads take it explicitly.
   */
  @NonNull
  public static ActyRecargaSteap3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActyRecargaSteap3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActyRecargaSteap3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.acty_recarga_steap3, root, attachToRoot, component);
  }

  @NonNull
  public static ActyRecargaSteap3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActyRecargaSteap3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached root view that the caller must add to a container
    // itself.
    return (ActyRecargaSteap3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.acty_recarga_steap3, null, false, component);
  }

  public static ActyRecargaSteap3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActyRecargaSteap3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActyRecargaSteap3Binding)bind(component, view, R.layout.acty_recarga_steap3);
  }
}
