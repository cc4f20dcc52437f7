/*
 * Declares the typed binding for the acty_recarga_steap2 layout. It holds final references to that
 * layout's views (the four card number fields, the expiry and cvc fields, the card input widget,
 * the save-card checkbox and the card list) and a protected field for each bindable variable.
 * Setters are abstract so that a concrete subclass can store the value and update the views, while
 * the getters read the protected fields directly. Callers get an instance through the static
 * inflate and bind methods; each casts the base class result to this type, and the overloads
 * without a component pass the default binding component.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.RecargaActy;
import com.daldaria.mobile.models.User;
import com.stripe.android.view.CardInputWidget;

public abstract class ActyRecargaSteap2Binding extends ViewDataBinding {
  @NonNull
  public final Button btnSendRecharge;

  @NonNull
  public final RecyclerView carRecycler;

  @NonNull
  public final EditText card1;

  @NonNull
  public final EditText card2;

  @NonNull
  public final EditText card3;

  @NonNull
  public final EditText card4;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final CheckBox ckbSaveCard;

  @NonNull
  public final EditText cvc;

  @NonNull
  public final EditText month;

  @NonNull
  public final LinearLayout ownnerData;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final EditText year;

  /**
   * The m-prefixed fields are written only through the abstract setters. Each getter returns the
   * last value set, or null or 0 before any setter has run.
   */
  @Bindable
  protected RecargaActy.Handler mHandler;

  @Bindable
  protected RecargaActy.RecargaData mRecargaData;

  @Bindable
  protected int mSteap;

  @Bindable
  protected User mUser;

  /**
   * mCard41 to mCard44 are plain strings kept separate from the card1 to card4 EditText views.
   * They hold whatever the caller last passed to the matching setter.
   */
  @Bindable
  protected String mCard41;

  @Bindable
  protected String mCard42;

  @Bindable
  protected String mCard43;

  @Bindable
  protected String mCard44;

  @Bindable
  protected int mCardUsedCount;

  /**
   * The views arrive already resolved from the inflated hierarchy, so each final view field is
   * assigned once here and stays non-null for the life of the binding. _localFieldCount goes to
   * the base class unchanged.
   */
  protected ActyRecargaSteap2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendRecharge, RecyclerView carRecycler, EditText card1, EditText card2,
      EditText card3, EditText card4, CardInputWidget cardInputWidget, CheckBox ckbSaveCard,
      EditText cvc, EditText month, LinearLayout ownnerData, LinearLayout toolbar, EditText year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendRecharge = btnSendRecharge;
    this.carRecycler = carRecycler;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.cardInputWidget = cardInputWidget;
    this.ckbSaveCard = ckbSaveCard;
    this.cvc = cvc;
    this.month = month;
    this.ownnerData = ownnerData;
    this.toolbar = toolbar;
    this.year = year;
  }

  /**
   * The setters are abstract so that the subclass can mark the variable dirty and schedule a
   * rebind. Writing mHandler directly would skip that and leave the views stale.
   */
  public abstract void setHandler(@Nullable RecargaActy.Handler Handler);

  @Nullable
  public RecargaActy.Handler getHandler() {
    return mHandler;
  }

  public abstract void setRecargaData(@Nullable RecargaActy.RecargaData RecargaData);

  @Nullable
  public RecargaActy.RecargaData getRecargaData() {
    return mRecargaData;
  }

  public abstract void setSteap(int Steap);

  public int getSteap() {
    return mSteap;
  }

  public abstract void setUser(@Nullable User User);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setCard41(@Nullable String Card41);

  @Nullable
  public String getCard41() {
    return mCard41;
  }

  public abstract void setCard42(@Nullable String Card42);

  @Nullable
  public String getCard42() {
    return mCard42;
  }

  public abstract void setCard43(@Nullable String Card43);

  @Nullable
  public String getCard43() {
    return mCard43;
  }

  public abstract void setCard44(@Nullable String Card44);

  @Nullable
  public String getCard44() {
    return mCard44;
  }

  public abstract void setCardUsedCount(int CardUsedCount);

  public int getCardUsedCount() {
    return mCardUsedCount;
  }

  /**
   * With attachToRoot true the inflated view is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActyRecargaSteap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActyRecargaSteap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates acty_recarga_steap2 and returns its binding. The cast holds because
    // that layout's binding is of this type.
    return (ActyRecargaSteap2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.acty_recarga_steap2, root, attachToRoot, component);
  }

  @NonNull
  public static ActyRecargaSteap2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActyRecargaSteap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false gives a root view with no parent and no layout parameters
    // taken from one.
    return (ActyRecargaSteap2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.acty_recarga_steap2, null, false, component);
  }

  /**
   * The view must have been inflated from acty_recarga_steap2, the layout id that the two-argument
   * overload passes to the base bind.
   */
  public static ActyRecargaSteap2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActyRecargaSteap2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActyRecargaSteap2Binding)bind(component, view, R.layout.acty_recarga_steap2);
  }
}
