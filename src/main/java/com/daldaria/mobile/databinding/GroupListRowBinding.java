/*
 * Holds typed references to the views of the group_list_row layout, including the Avatar and
 * StatusIndicator widgets, plus one bindable Group model. Subclasses implement setGroup, and
 * getGroup returns whatever that setter stored, null included. All inflate and bind overloads pass
 * R.layout.group_list_row to the ViewDataBinding helpers, which return the concrete subclass for
 * that layout.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetro.pro.models.Group;
import com.daldaria.mobile.R;
import com.daldaria.mobile.widget.Avatar;
import com.daldaria.mobile.widget.StatusIndicator;

public abstract class GroupListRowBinding extends ViewDataBinding {
  @NonNull
  public final Avatar avGroup;

  @NonNull
  public final StatusIndicator statusIndicator;

  @NonNull
  public final TextView tvSeprator;

  @NonNull
  public final TextView tvTimeStamp;

  @NonNull
  public final TextView txtUserMessage;

  @NonNull
  public final TextView txtUserName;

  /**
   * Starts null; only the subclass setter assigns it.
   */
  @Bindable
  protected Group mGroup;

  /**
   * The subclass resolves the six views and passes them in this parameter order. _localFieldCount
   * is forwarded unchanged.
   */
  protected GroupListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Avatar avGroup, StatusIndicator statusIndicator, TextView tvSeprator, TextView tvTimeStamp,
      TextView txtUserMessage, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avGroup = avGroup;
    this.statusIndicator = statusIndicator;
    this.tvSeprator = tvSeprator;
    this.tvTimeStamp = tvTimeStamp;
    this.txtUserMessage = txtUserMessage;
    this.txtUserName = txtUserName;
  }

  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout params and the
   * row is not added to it.
   */
  @NonNull
  public static GroupListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The three-argument overload forwards here with the default component.
   */
  @NonNull
  @Deprecated
  public static GroupListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupListRowBinding>inflateInternal(inflater, R.layout.group_list_row, root, attachToRoot, component);
  }

  /**
   * With no parent, the row's XML root layout params are not resolved against a container.
   */
  @NonNull
  public static GroupListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GroupListRowBinding>inflateInternal(inflater, R.layout.group_list_row, null, false, component);
  }

  /**
   * Reuses a view already inflated from group_list_row instead of inflating a new one.
   */
  @NonNull
  public static GroupListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GroupListRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (GroupListRowBinding)bind(component, view, R.layout.group_list_row);
  }
}
