/*
 * Declares the views of the first recharge step together with the four bindable variables also
 * used by the parent screen: handler, steap, recargaData and user. The views include the number
 * field, contact and continue buttons, the spinnerCantidad spinner, and the name and picture. The
 * concrete step binding implements the abstract setters, and the static inflate and bind methods
 * produce an instance for R.layout.acty_recarga_steap1.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.RecargaActy;
import com.daldaria.mobile.models.User;

public abstract class ActyRecargaSteap1Binding extends ViewDataBinding {
  /**
   * The views are public and final and are assigned once in the constructor from slots the
   * concrete binding resolves. lastRecharges, txt, layoutName, editNumberLayout and
   * spinnerCantidad carry ids but no bound expressions.
   */
  @NonNull
  public final ImageButton btnContacts;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final LinearLayout editNumberLayout;

  @NonNull
  public final CardView lastRecharges;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView picture;

  @NonNull
  public final Spinner spinnerCantidad;

  @NonNull
  public final TextView txt;

  @Bindable
  protected RecargaActy.Handler mHandler;

  @Bindable
  protected int mSteap;

  @Bindable
  protected RecargaActy.RecargaData mRecargaData;

  @Bindable
  protected User mUser;

  /**
   * Nothing is nested in this layout, so unlike the parent screen it registers no contained
   * bindings.
   */
  protected ActyRecargaSteap1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnContacts, Button btnContinue, EditText editNumber,
      LinearLayout editNumberLayout, CardView lastRecharges, LinearLayout layoutName, TextView name,
      ImageView picture, Spinner spinnerCantidad, TextView txt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContacts = btnContacts;
    this.btnContinue = btnContinue;
    this.editNumber = editNumber;
    this.editNumberLayout = editNumberLayout;
    this.lastRecharges = lastRecharges;
    this.layoutName = layoutName;
    this.name = name;
    this.picture = picture;
    this.spinnerCantidad = spinnerCantidad;
    this.txt = txt;
  }

  public abstract void setHandler(@Nullable RecargaActy.Handler Handler);

  @Nullable
  public RecargaActy.Handler getHandler() {
    return mHandler;
  }

  /**
   * In the concrete binding, the step number decides the root's visibility, which is shown only
   * when the value equals 1.
   */
  public abstract void setSteap(int Steap);

  public int getSteap() {
    return mSteap;
  }

  /**
   * The concrete binding shows the recharge data's phoneNumber in editNumber and writes edits back
   * into that field.
   */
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
  public static ActyRecargaSteap1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActyRecargaSteap1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ActyRecargaSteap1Binding>inflateInternal(inflater, R.layout.acty_recarga_steap1, root, attachToRoot, component);
  }

  @NonNull
  public static ActyRecargaSteap1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActyRecargaSteap1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view itself.
    return ViewDataBinding.<ActyRecargaSteap1Binding>inflateInternal(inflater, R.layout.acty_recarga_steap1, null, false, component);
  }

  public static ActyRecargaSteap1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActyRecargaSteap1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from R.layout.acty_recarga_steap1.
    return (ActyRecargaSteap1Binding)bind(component, view, R.layout.acty_recarga_steap1);
  }
}
