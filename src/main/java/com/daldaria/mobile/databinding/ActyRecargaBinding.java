/*
 * Declares the bound views and bindable variables of the recarga screen layout, along with static
 * factories that inflate R.layout.acty_recarga or bind an existing view to it. Callers get an
 * instance through inflate or bind. They then pass in a handler, a step number, recharge data and
 * a user through the abstract setters. The concrete subclass stores those values and forwards them
 * to the three nested step bindings held in steap1, steap2 and steap3.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.RecargaActy;
import com.daldaria.mobile.models.User;

public abstract class ActyRecargaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ActyRecargaSteap1Binding steap1;

  @NonNull
  public final ActyRecargaSteap2Binding steap2;

  @NonNull
  public final ActyRecargaSteap3Binding steap3;

  @Bindable
  protected RecargaActy.Handler mHandler;

  @Bindable
  protected int mSteap;

  @Bindable
  protected RecargaActy.RecargaData mRecargaData;

  @Bindable
  protected User mUser;

  /**
   * Each nested step binding is registered as contained right after assignment, so its rebind
   * requests go through this parent binding instead of running on their own.
   */
  protected ActyRecargaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, RelativeLayout relativeLayout, ActyRecargaSteap1Binding steap1,
      ActyRecargaSteap2Binding steap2, ActyRecargaSteap3Binding steap3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.relativeLayout = relativeLayout;
    this.steap1 = steap1;
    setContainedBinding(this.steap1);
    this.steap2 = steap2;
    setContainedBinding(this.steap2);
    this.steap3 = steap3;
    setContainedBinding(this.steap3);
  }

  /**
   * Every setter here is abstract. The concrete subclass stores the value in the matching m-field,
   * marks it dirty and schedules a rebind. The getters only read that field.
   */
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

  @NonNull
  public static ActyRecargaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates using whatever default binding component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActyRecargaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. When attachToRoot is false, root only supplies
    // layout parameters and the view is not added to it.
    return ViewDataBinding.<ActyRecargaBinding>inflateInternal(inflater, R.layout.acty_recarga, root, attachToRoot, component);
  }

  @NonNull
  public static ActyRecargaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActyRecargaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is detached and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActyRecargaBinding>inflateInternal(inflater, R.layout.acty_recarga, null, false, component);
  }

  public static ActyRecargaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActyRecargaBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast holds only if the view came from
    // R.layout.acty_recarga.
    return (ActyRecargaBinding)bind(component, view, R.layout.acty_recarga);
  }
}
