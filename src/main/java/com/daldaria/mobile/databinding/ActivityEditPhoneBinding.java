/*
 * Declares the views and bindable variables of the phone-editing screen's layout, along with the
 * static entry points that inflate or bind it. The constructor receives each view already looked
 * up and keeps it in a public final field. The variables live in protected fields that the getters
 * read directly, while their setters are abstract and left to a subclass, which handles change
 * notification and view updates. inflate and bind resolve to the activity_edit_phone layout, and
 * the overloads without a component use the default from DataBindingUtil.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.EditPhoneActivity;

public abstract class ActivityEditPhoneBinding extends ViewDataBinding {

    public final ImageView btnBack;
    public final Button btnResend;
    public final TextView counter;
    public final TextView digit1;
    public final TextView digit2;
    public final TextView digit3;
    public final TextView digit4;
    public final LinearLayout digits;
    public final ImageView flag;
    public final LinearLayout lay;
    public final ImageView logoHq;
    public final AutoCompleteTextView phoneEdit;
    public final TextView prefix;
    public final EditText textInput;
    public final LinearLayout toolbar;

    /**
     * Subclasses write these fields in their setters, and each getter returns the field as it
     * stands.
     */
    @Bindable
    protected EditPhoneActivity.EditPhoneHandler mHandler;

    @Bindable
    protected String mCountryCode;

    @Bindable
    protected String mPhone;

    /**
     * Being primitive, this reads 0 before any setter call, just as mResendEnable reads false.
     */
    @Bindable
    protected int mCurrentSteap;

    @Bindable
    protected boolean mResendEnable;

    /**
     * _localFieldCount is the number of observable fields a subclass tracks and is forwarded
     * unchanged to ViewDataBinding.
     */
    protected ActivityEditPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnBack, Button btnResend, TextView counter, TextView digit1, TextView digit2,
        TextView digit3, TextView digit4, LinearLayout digits, ImageView flag,
        LinearLayout lay, ImageView logoHq, AutoCompleteTextView phoneEdit, TextView prefix,
        EditText textInput, LinearLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnResend = btnResend;
        this.counter = counter;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digits = digits;
        this.flag = flag;
        this.lay = lay;
        this.logoHq = logoHq;
        this.phoneEdit = phoneEdit;
        this.prefix = prefix;
        this.textInput = textInput;
        this.toolbar = toolbar;
    }

    public abstract void setHandler(@Nullable EditPhoneActivity.EditPhoneHandler Handler);

    @Nullable
    public EditPhoneActivity.EditPhoneHandler getHandler() {
        return mHandler;
    }

    public abstract void setCountryCode(@Nullable String CountryCode);

    @Nullable
    public String getCountryCode() {
        return mCountryCode;
    }

    public abstract void setPhone(@Nullable String Phone);

    @Nullable
    public String getPhone() {
        return mPhone;
    }

    public abstract void setCurrentSteap(int CurrentSteap);

    public int getCurrentSteap() {
        return mCurrentSteap;
    }

    public abstract void setResendEnable(boolean ResendEnable);

    public boolean getResendEnable() {
        return mResendEnable;
    }

    /**
     * attachToRoot works as in LayoutInflater: when true, the inflated view is added to root.
     */
    @NonNull
    public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityEditPhoneBinding>inflateInternal(inflater, R.layout.activity_edit_phone, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the resulting view is not attached to any container.
        return ViewDataBinding.<ActivityEditPhoneBinding>inflateInternal(inflater, R.layout.activity_edit_phone, null, false, component);
    }
    public static ActivityEditPhoneBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so that the binding created for the existing view is the one for
        // activity_edit_phone, then casts it to this type.
        return (ActivityEditPhoneBinding)bind(component, view, R.layout.activity_edit_phone);
    }
}
