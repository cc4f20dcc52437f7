/*
 * Abstract binding for the match screen layout. It exposes five views (an actions row, an
 * explosion image, a like label and two pictures) and one bindable handler. The handler setter is
 * abstract, and the getter returns the stored field. Every `inflate` and `bind` overload ends up
 * using `R.layout.fragment_match`, with the default binding component unless one is passed in.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.MatchFragment;

public abstract class FragmentMatchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final ImageView explosion;

  @NonNull
  public final TextView like;

  @NonNull
  public final ImageView picture1;

  @NonNull
  public final ImageView picture2;

  /**
   * This is null until `setHandler` runs, and `getHandler` returns it as it stands.
   */
  @Bindable
  protected MatchFragment.MatchHandler mHandler;

  protected FragmentMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actions, ImageView explosion, TextView like, ImageView picture1,
      ImageView picture2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actions = actions;
    this.explosion = explosion;
    this.like = like;
    this.picture1 = picture1;
    this.picture2 = picture2;
  }

  /**
   * This is abstract so that the concrete binding decides how the new handler is stored and when
   * the views refresh.
   */
  public abstract void setHandler(@Nullable MatchFragment.MatchHandler Handler);

  @Nullable
  public MatchFragment.MatchHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent and `attachToRoot` are passed straight through to the layout inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchBinding>inflateInternal(inflater, R.layout.fragment_match, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root view's layout params are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMatchBinding>inflateInternal(inflater, R.layout.fragment_match, null, false, component);
  }

  public static FragmentMatchBinding bind(@NonNull View view) {
    // This binds a view that is already inflated, and that view should come from the match layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view's layout id must be `fragment_match`.
    return (FragmentMatchBinding)bind(component, view, R.layout.fragment_match);
  }
}
