/*
 * Binds the covid_header layout to a CovidCountry value and exposes its root LinearLayout as
 * container. Every static inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with R.layout.covid_header, using DataBindingUtil's default component unless one is passed
 * in. The country setter is abstract, so a concrete subclass decides whether setting it schedules
 * a rebind, and getCovidCountry returns the stored field.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.models.CovidCountry;

public abstract class CovidHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  protected CovidCountry mCovidCountry;

  protected CovidHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setCovidCountry(@Nullable CovidCountry covidCountry);

  @Nullable
  public CovidCountry getCovidCountry() {
    return mCovidCountry;
  }

  @NonNull
  public static CovidHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent through unchanged, so when it is true the inflated root is also added
    // to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CovidHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CovidHeaderBinding>inflateInternal(inflater, R.layout.covid_header, parent, attachToParent, component);
  }

  @NonNull
  public static CovidHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CovidHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and gets no layout params from a
    // container.
    return ViewDataBinding.<CovidHeaderBinding>inflateInternal(inflater, R.layout.covid_header, null, false, component);
  }

  public static CovidHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CovidHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a covid_header layout.
    return (CovidHeaderBinding)bind(component, view, R.layout.covid_header);
  }
}
