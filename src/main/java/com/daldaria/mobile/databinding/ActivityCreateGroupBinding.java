/*
 * Declares the typed view fields and bindable values for the activity_create_group layout, and
 * leaves each setter abstract for a subclass. The constructor assigns the views once. The
 * protected @Bindable fields hold the handler, the loading flag, the empty-groups flag, the tab
 * index and the image string, and the getters read them back. The static inflate and bind methods
 * go through ViewDataBinding, which produces the binding for R.layout.activity_create_group.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.CreateGroupActivity;
import com.daldaria.mobile.adapter.GroupList;
import com.daldaria.mobile.widget.MatchsView;

/**
 * The view fields are public and final, so callers reach the views directly and cannot replace
 * them after construction.
 */
public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final LinearLayout dato;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout join;

  @NonNull
  public final TextView loadingMessaje;

  @NonNull
  public final MatchsView matchView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final GroupList rvGroupList;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final Spinner type;

  @NonNull
  public final View view;

  /**
   * Protected so that the subclass setters can store into these fields. The getters below only
   * read them and schedule nothing.
   */
  @Bindable
  protected CreateGroupActivity.Handler mHandler;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected boolean mEmptyGroups;

  @Bindable
  protected int mTab;

  @Bindable
  protected String mImage;

  /**
   * The arguments must come in the order the subclass passes them. _localFieldCount goes to the
   * superclass, which uses it for tracking observed fields.
   */
  protected ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, Button btnSignUp, LinearLayout dato, EditText groupName,
      ImageView imageView, LinearLayout join, TextView loadingMessaje, MatchsView matchView,
      ProgressBar progressBar, GroupList rvGroupList, LinearLayout tabBar, TextView textView3,
      TextView textView6, LinearLayout toolbar, Spinner type, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSignUp = btnSignUp;
    this.dato = dato;
    this.groupName = groupName;
    this.imageView = imageView;
    this.join = join;
    this.loadingMessaje = loadingMessaje;
    this.matchView = matchView;
    this.progressBar = progressBar;
    this.rvGroupList = rvGroupList;
    this.tabBar = tabBar;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.toolbar = toolbar;
    this.type = type;
    this.view = view;
  }

  /**
   * Each setter is abstract, so the subclass decides how a new value marks views for rebinding.
   */
  public abstract void setHandler(@Nullable CreateGroupActivity.Handler Handler);

  @Nullable
  public CreateGroupActivity.Handler getHandler() {
    return mHandler;
  }

  public abstract void setLoading(boolean Loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setEmptyGroups(boolean EmptyGroups);

  public boolean getEmptyGroups() {
    return mEmptyGroups;
  }

  public abstract void setTab(int Tab);

  public int getTab() {
    return mTab;
  }

  public abstract void setImage(@Nullable String Image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the new layout is added to
   * root.
   */
  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_create_group and returns the binding created for it.
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGroupBinding>inflateInternal(inflater, R.layout.activity_create_group, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for view by layout id. The cast assumes view was inflated from
    // activity_create_group.
    return (ActivityCreateGroupBinding)bind(component, view, R.layout.activity_create_group);
  }
}
