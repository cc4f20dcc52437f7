/*
 * Holds typed references to the views of the dialog_confirm layout: a title, message and image, a
 * center row, left and right buttons, cancel and accept buttons, and a bottom container. The
 * layout declares no variables, so this class has no setters and callers configure the views
 * directly through the public fields. Every inflate and bind overload resolves to
 * R.layout.dialog_confirm through ViewDataBinding, using the default component unless one is
 * given.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;

public abstract class DialogConfirmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final LinearLayout center;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button left;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button right;

  @NonNull
  public final TextView title;

  /**
   * Each view argument is stored unchanged in its final field; the root LinearLayout is not among
   * them and is reached through getRoot.
   */
  protected DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottom, Button buttonAccept, Button buttonCancel, LinearLayout center,
      ImageView image, Button left, TextView message, Button right, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.buttonAccept = buttonAccept;
    this.buttonCancel = buttonCancel;
    this.center = center;
    this.image = image;
    this.left = left;
    this.message = message;
    this.right = right;
    this.title = title;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent through, so when it is true the inflated dialog root is also added to
    // parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, parent, attachToParent, component);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent layout params; the
    // caller attaches it.
    return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
  }

  public static DialogConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_confirm layout.
    return (DialogConfirmBinding)bind(component, view, R.layout.dialog_confirm);
  }
}
