/*
 * Binds one covid_row layout, with four text views, a container and a flag view, to three
 * variables: a CovidCountry, a CovidActivity.CovidHandler and an int position. Inflate and bind
 * overloads all resolve to R.layout.covid_row through ViewDataBinding, using the default component
 * unless one is given. The setters are abstract; the concrete subclass marks each change dirty and
 * schedules the rebind that refreshes the row's texts and background.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.CovidActivity;
import com.daldaria.mobile.models.CovidCountry;

public abstract class CovidRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView cases;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView dead;

  /**
   * Typed as a plain View; the row binds no expression to it.
   */
  @NonNull
  public final View flag;

  @NonNull
  public final TextView recovered;

  @Bindable
  protected CovidActivity.CovidHandler mHandler;

  /**
   * Read on its own for the cases, recovered and dead texts, and together with the handler for the
   * country text.
   */
  @Bindable
  protected CovidCountry mCovidCountry;

  /**
   * Its parity picks the row background colour; it holds 0 until setPosition is called.
   */
  @Bindable
  protected int mPosition;

  protected CovidRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cases, LinearLayout container, TextView country, TextView dead, View flag,
      TextView recovered) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cases = cases;
    this.container = container;
    this.country = country;
    this.dead = dead;
    this.flag = flag;
    this.recovered = recovered;
  }

  public abstract void setHandler(@Nullable CovidActivity.CovidHandler handler);

  @Nullable
  public CovidActivity.CovidHandler getHandler() {
    return mHandler;
  }

  public abstract void setCovidCountry(@Nullable CovidCountry covidCountry);

  @Nullable
  public CovidCountry getCovidCountry() {
    return mCovidCountry;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static CovidRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CovidRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the inflated row is also added to parent.
    return ViewDataBinding.<CovidRowBinding>inflateInternal(inflater, R.layout.covid_row, parent, attachToParent, component);
  }

  @NonNull
  public static CovidRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CovidRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CovidRowBinding>inflateInternal(inflater, R.layout.covid_row, null, false, component);
  }

  public static CovidRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CovidRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a covid_row layout.
    return (CovidRowBinding)bind(component, view, R.layout.covid_row);
  }
}
