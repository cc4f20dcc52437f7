/*
 * Binding for the contacts screen built from R.layout.activity_contact: four views are exposed as
 * final fields, and two layout variables, a click handler and a selected count, are kept in
 * protected fields. Getters read those fields, the abstract setters are implemented by
 * ActivityContactBindingImpl, and the static inflate and bind methods produce instances.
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

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.ContactActivity;

public abstract class ActivityContactBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnInvite;

  @NonNull
  public final RecyclerView recyclerViewContacts;

  @NonNull
  public final LinearLayout toolbar;

  @Bindable
  protected ContactActivity.ContactHandler mHandler;

  /**
   * An int, so it reads 0 until setSelectedCount is called; ActivityContactBindingImpl renders it
   * into a text view whenever it changes.
   */
  @Bindable
  protected int mSelectedCount;

  /**
   * ActivityContactBindingImpl passes 0 for _localFieldCount and fills these parameters from fixed
   * slots of its mapped view array.
   */
  protected ActivityContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, LinearLayout btnInvite, RecyclerView recyclerViewContacts,
      LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnInvite = btnInvite;
    this.recyclerViewContacts = recyclerViewContacts;
    this.toolbar = toolbar;
  }

  public abstract void setHandler(@Nullable ContactActivity.ContactHandler handler);

  @Nullable
  public ContactActivity.ContactHandler getHandler() {
    return mHandler;
  }

  public abstract void setSelectedCount(int selectedCount);

  public int getSelectedCount() {
    return mSelectedCount;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: through the component overload it passes a null root and
   * attachToRoot false.
   */
  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContactBinding>inflateInternal(inflater, R.layout.activity_contact, null, false, component);
  }

  public static ActivityContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind resolves for this layout id to this type.
    return (ActivityContactBinding)bind(component, view, R.layout.activity_contact);
  }
}
