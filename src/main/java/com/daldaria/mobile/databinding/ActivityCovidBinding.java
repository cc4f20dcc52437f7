/*
 * Binding for the COVID screen built from R.layout.activity_covid, exposing ten views as final
 * fields and four layout variables: a handler, a CovidCountry held in mCuba, a loading flag and an
 * updated string. Values are read back through plain getters, while the setters are abstract and
 * left to a subclass; the static inflate and bind methods create or attach an instance.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.CovidActivity;
import com.daldaria.mobile.models.CovidCountry;

public abstract class ActivityCovidBinding extends ViewDataBinding {

  @NonNull
  public final ImageView btnBack;

  /**
   * confirmadosNum, fallecidosNum and recuperadosNum are typed as ImageView, not TextView, each
   * with a matching ...Lay LinearLayout field.
   */
  @NonNull
  public final ImageView confirmadosNum;

  @NonNull
  public final LinearLayout confirmadosNumLay;

  @NonNull
  public final ImageView fallecidosNum;

  @NonNull
  public final LinearLayout fallecidosNumLay;

  @NonNull
  public final TextView loadingMessaje;

  @NonNull
  public final ImageView recuperadosNum;

  @NonNull
  public final LinearLayout recuperadosNumLay;

  @NonNull
  public final RecyclerView recyclerViewCovid;

  @NonNull
  public final LinearLayout toolbar;

  @Bindable
  protected CovidActivity.CovidHandler mHandler;

  /**
   * getCuba returns null until setCuba is called.
   */
  @Bindable
  protected CovidCountry mCuba;

  /**
   * A primitive, so getLoading reads false until setLoading is called.
   */
  @Bindable
  protected boolean mLoading;

  @Bindable
  protected String mUpdated;

  /**
   * Arguments arrive in the same order as the fields are declared and each is stored unchanged;
   * _localFieldCount goes to the base class.
   */
  protected ActivityCovidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView confirmadosNum, LinearLayout confirmadosNumLay,
      ImageView fallecidosNum, LinearLayout fallecidosNumLay, TextView loadingMessaje,
      ImageView recuperadosNum, LinearLayout recuperadosNumLay, RecyclerView recyclerViewCovid,
      LinearLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.confirmadosNum = confirmadosNum;
    this.confirmadosNumLay = confirmadosNumLay;
    this.fallecidosNum = fallecidosNum;
    this.fallecidosNumLay = fallecidosNumLay;
    this.loadingMessaje = loadingMessaje;
    this.recuperadosNum = recuperadosNum;
    this.recuperadosNumLay = recuperadosNumLay;
    this.recyclerViewCovid = recyclerViewCovid;
    this.toolbar = toolbar;
  }

  public abstract void setHandler(@Nullable CovidActivity.CovidHandler handler);

  @Nullable
  public CovidActivity.CovidHandler getHandler() {
    return mHandler;
  }

  public abstract void setCuba(@Nullable CovidCountry cuba);

  @Nullable
  public CovidCountry getCuba() {
    return mCuba;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setUpdated(@Nullable String updated);

  @Nullable
  public String getUpdated() {
    return mUpdated;
  }

  @NonNull
  public static ActivityCovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The only inflate form taking both a parent and an explicit component; the three-argument
   * version forwards here with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityCovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCovidBinding>inflateInternal(inflater, R.layout.activity_covid, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCovidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless variant: inflates with a null root and attachToRoot false, so the root view has no
   * parent.
   */
  @NonNull
  @Deprecated
  public static ActivityCovidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCovidBinding>inflateInternal(inflater, R.layout.activity_covid, null, false, component);
  }

  public static ActivityCovidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCovidBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind resolves for this layout id to this type.
    return (ActivityCovidBinding)bind(component, view, R.layout.activity_covid);
  }
}
