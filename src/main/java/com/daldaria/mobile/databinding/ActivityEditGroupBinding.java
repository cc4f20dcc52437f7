/*
 * Declares the typed binding for the edit-group layout: eight non-null view fields assigned once
 * in the constructor, three bindable variables for group, image and handler whose setters a
 * subclass must supply, and static inflate and bind factories. The factories that take no
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * tie the result to R.layout.activity_edit_group.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetro.pro.models.Group;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.EditGroupActivity;

public abstract class ActivityEditGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnSave;

  @NonNull
  public final Button changePass;

  @NonNull
  public final LinearLayout dato;

  @NonNull
  public final EditText description;

  @NonNull
  public final EditText groupName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The getters return these fields directly, and only a subclass setter assigns them.
   */
  @Bindable
  protected Group mGroup;

  @Bindable
  protected String mImage;

  @Bindable
  protected EditGroupActivity.Handler mHandler;

  /**
   * A subclass passes views already cast to these types, and _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected ActivityEditGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCancel, ImageButton btnSave, Button changePass, LinearLayout dato,
      EditText description, EditText groupName, ImageView imageView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.changePass = changePass;
    this.dato = dato;
    this.description = description;
    this.groupName = groupName;
    this.imageView = imageView;
    this.progressBar = progressBar;
  }

  public abstract void setGroup(@Nullable Group group);

  @Nullable
  public Group getGroup() {
    return mGroup;
  }

  public abstract void setImage(@Nullable String image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  public abstract void setHandler(@Nullable EditGroupActivity.Handler handler);

  @Nullable
  public EditGroupActivity.Handler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated layout is returned unattached.
    return ViewDataBinding.<ActivityEditGroupBinding>inflateInternal(inflater, R.layout.activity_edit_group, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the layout is added to root as well as bound.
    return ViewDataBinding.<ActivityEditGroupBinding>inflateInternal(inflater, R.layout.activity_edit_group, root, attachToRoot, bindingComponent);
  }

  public static ActivityEditGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditGroupBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds view under the activity_edit_group layout id. The cast requires that layout's binding
    // class to extend this one.
    return (ActivityEditGroupBinding)bind(bindingComponent, view, R.layout.activity_edit_group);
  }
}
