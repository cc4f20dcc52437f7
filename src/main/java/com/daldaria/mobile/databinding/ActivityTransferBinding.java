/*
 * Declares the transfer layout's binding: three typed views plus four bindable values (handler,
 * phone, USSD password and amount) that the layout reads. The setters are abstract, and the
 * getters return the protected fields as they stand. The inflate and bind overloads resolve
 * R.layout.activity_transfer through ViewDataBinding, using the default component when none is
 * given.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.TransferActivity;

/**
 * Binding for R.layout.activity_transfer: the phone number, USSD password and amount fields of a
 * balance transfer, with the handler and the bound phone, password and amount.
 */
public abstract class ActivityTransferBinding extends ViewDataBinding {
    @NonNull
    public final EditText editNumber;

    @NonNull
    public final EditText editUssdPass;

    @NonNull
    public final Spinner spinnerCantidad;

    /**
     * Null until setHandler runs, and getHandler returns it unchanged.
     */
    @Bindable
    protected TransferActivity.TransferHandler mHandler;

    @Bindable
    protected String mPhone;

    @Bindable
    protected String mUssdPass;

    /**
     * An int, so it reads 0 before setAmount rather than null.
     */
    @Bindable
    protected int mAmount;

    protected ActivityTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText editNumber,
        EditText editUssdPass,
        Spinner spinnerCantidad) {
        // localFieldCount tells the base class how many observable fields to track; the view
        // references are fixed here and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.editNumber = editNumber;
        this.editUssdPass = editUssdPass;
        this.spinnerCantidad = spinnerCantidad;
    }

    public abstract void setHandler(@Nullable TransferActivity.TransferHandler handler);

    @Nullable
    public TransferActivity.TransferHandler getHandler() {
        return mHandler;
    }

    public abstract void setPhone(@Nullable String phone);

    @Nullable
    public String getPhone() {
        return mPhone;
    }

    public abstract void setUssdPass(@Nullable String ussdPass);

    @Nullable
    public String getUssdPass() {
        return mUssdPass;
    }

    /**
     * Takes a primitive, so the amount can never be null.
     */
    public abstract void setAmount(int amount);

    public int getAmount() {
        return mAmount;
    }

    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller has to place the returned root in a view tree
        // itself.
        return ViewDataBinding.<ActivityTransferBinding>inflateInternal(inflater, R.layout.activity_transfer, null, false, component);
    }

    /**
     * view must be the root of an activity_transfer layout.
     */
    @NonNull
    public static ActivityTransferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityTransferBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityTransferBinding)bind(component, view, R.layout.activity_transfer);
    }
}
