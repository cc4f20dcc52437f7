/*
 * Declares the typed view references and bindable state for the activity_recharge_history layout,
 * plus static methods that inflate it or attach to a view already inflated from it. Callers set a
 * handler and three flags (loading, end of list, empty recharges) through the abstract setters.
 * The getters return the stored fields unchanged, so each one reads null or false until its setter
 * has run.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.RechargeHistoryActivity;

public abstract class ActivityRechargeHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final LinearLayout toolbar;

  @Bindable
  protected RechargeHistoryActivity.RechargeHistoryHandler mHandler;

  @Bindable
  protected boolean mIsLoading;

  @Bindable
  protected boolean mEndList;

  @Bindable
  protected boolean mEmptyRecargas;

  /**
   * Views arrive already found in the layout and are stored once in final fields; the field count
   * is passed to ViewDataBinding unchanged.
   */
  protected ActivityRechargeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RecyclerView recyclerView, SwipeRefreshLayout refresh,
      LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  public abstract void setHandler(@Nullable RechargeHistoryActivity.RechargeHistoryHandler handler);

  @Nullable
  public RechargeHistoryActivity.RechargeHistoryHandler getHandler() {
    return mHandler;
  }

  public abstract void setIsLoading(boolean isLoading);

  public boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setEndList(boolean endList);

  public boolean getEndList() {
    return mEndList;
  }

  public abstract void setEmptyRecargas(boolean emptyRecargas);

  public boolean getEmptyRecargas() {
    return mEmptyRecargas;
  }

  /**
   * Uses the default component; with attachToRoot false the view is left unattached and root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_recharge_history with the given component instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeHistoryBinding>inflateInternal(inflater, R.layout.activity_recharge_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root has no parent until the caller adds it.
   */
  @NonNull
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRechargeHistoryBinding>inflateInternal(inflater, R.layout.activity_recharge_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_recharge_history instead of inflating a new one;
   * the cast assumes bind returns this type for that layout id.
   */
  public static ActivityRechargeHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRechargeHistoryBinding)bind(component, view, R.layout.activity_recharge_history);
  }
}
