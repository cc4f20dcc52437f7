/*
 * Declares the views and bindable variables of the report screen's layout and the static methods
 * that create a binding for it. The seven view fields are set once by the constructor. The six
 * variables are read through getters here and written only through abstract setters, which a
 * subclass implements so that a change marks its views for rebinding. Every inflate and bind
 * method resolves to the activity_report layout, and the overloads without a component argument
 * pass the default component from DataBindingUtil.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.ReportActivity;
import com.daldaria.mobile.models.User;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ToggleButton btnOther;

  @NonNull
  public final LinearLayout groupActions;

  @NonNull
  public final LinearLayout matchActions;

  @NonNull
  public final EditText otherReason;

  @NonNull
  public final RecyclerView reportTags;

  @NonNull
  public final LinearLayout toolbar;

  @Bindable
  protected User mUser;

  @Bindable
  protected int mAction;

  @Bindable
  protected boolean mOther;

  @Bindable
  protected boolean mLeave;

  @Bindable
  protected ReportActivity.ReportHandler mHandler;

  @Bindable
  protected boolean mLoading;

  /**
   * _localFieldCount is the number of observable fields the subclass listens to; the views arrive
   * already cast from its mapped binding array.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ToggleButton btnOther, LinearLayout groupActions,
      LinearLayout matchActions, EditText otherReason, RecyclerView reportTags,
      LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnOther = btnOther;
    this.groupActions = groupActions;
    this.matchActions = matchActions;
    this.otherReason = otherReason;
    this.reportTags = reportTags;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the subclass can both store the value and flag the views that depend on it.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setAction(int action);

  public int getAction() {
    return mAction;
  }

  public abstract void setOther(boolean other);

  public boolean getOther() {
    return mOther;
  }

  public abstract void setLeave(boolean leave);

  public boolean getLeave() {
    return mLeave;
  }

  public abstract void setHandler(@Nullable ReportActivity.ReportHandler handler);

  @Nullable
  public ReportActivity.ReportHandler getHandler() {
    return mHandler;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false only uses root to build the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_report and returns the binding the library creates for it,
    // cast to this type.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached, so the caller must add the returned
    // root itself.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  /**
   * The view must have been inflated from activity_report, because the binding is looked up by
   * that layout id.
   */
  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
