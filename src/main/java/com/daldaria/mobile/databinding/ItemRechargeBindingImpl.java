/*
 * Fills one row of the recharge list from a Recharge: one text joining amount and paid value, then
 * phone number, target name, card number, creation date, and a status string chosen from
 * confirmed. setRecharge, or setVariable with id 96, stores the value, sets dirty bit 0x1 and
 * requests a rebind; invalidateAll from the constructor sets 0x2. executeBindings takes and clears
 * the bits under the lock and, when either bit is set, reads every getter once and writes all six
 * text views. The type background image is only found by id and handed to the superclass; nothing
 * here binds it.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

/**
 * Shows one top-up of the history: amount received and price paid, phone number, receiver, card,
 * date and whether it was confirmed. Dirty bits: 0x1 recharge, 0x2 full bind.
 */
public class ItemRechargeBindingImpl extends ItemRechargeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // type_background takes slot 7, after the root in slot 0 and the six bound text views in
        // slots 1 to 6, so mapBindings needs 8 slots.
        sViewsWithIds.put(R.id.type_background, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 7 is passed up. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Runs the first full bind, so even before a recharge is set the row shows null-derived
        // texts and the pending status.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing, so a pending 0x1 is dropped. Nothing is lost,
                // because executeBindings tests both bits with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 96 is the property id for recharge, the same one notifyPropertyChanged sends. Any other
        // id returns false and changes nothing.
        if (96 == variableId) {
            setRecharge((com.daldaria.mobile.models.Recharge) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecharge(@Nullable com.daldaria.mobile.models.Recharge Recharge) {
        this.mRecharge = Recharge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 96, then schedules executeBindings rather than binding at
        // once.
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits together means a setRecharge that runs during binding
            // sets fresh bits and gets its own rebind.
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.models.Recharge recharge = mRecharge;
        java.lang.String rechargeAmount = null;
        java.lang.String rechargeCurrency = null;
        java.lang.String rechargePhoneNumber = null;
        java.lang.String rechargeTargetName = null;
        java.lang.String rechargeCardNumber = null;
        java.lang.String rechargeCreatedAt = null;
        int rechargeConfirmed = 0;
        java.lang.String rechargeAmountJavaLangStringRechargeCurrency = null;
        java.lang.String javaLangStringRechargeCardNumber = null;
        java.lang.String rechargeConfirmedInt1RechargeConfirmedRechargePending = null;

        // Either bit recomputes every value. For example, dirty 0x1 & 0x3 = 0x1, which is nonzero,
        // so the whole row is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {
                // Each getter is read once per bind. With a null recharge none are called: the
                // strings stay null and confirmed stays 0.
                if (recharge != null) {
                    // read recharge.amount
                    rechargeAmount = recharge.getAmount();
                    // read recharge.paid (getAmount already ends in " CUC", getPaid in the currency)
                    rechargeCurrency = recharge.getPaid();
                    // read recharge.phoneNumber
                    rechargePhoneNumber = recharge.getPhoneNumber();
                    // read recharge.targetName
                    rechargeTargetName = recharge.getTargetName();
                    // read recharge.cardNumber
                    rechargeCardNumber = recharge.getCardNumber();
                    // read recharge.createdAt
                    rechargeCreatedAt = recharge.getCreatedAt();
                    // read recharge.confirmed
                    rechargeConfirmed = recharge.getConfirmed();
                }
                // read recharge.amount + " · " + recharge.paid, e.g. "10 CUC · 11.5 USD"
                rechargeAmountJavaLangStringRechargeCurrency = ((rechargeAmount) + (" \u00b7 ")) + (rechargeCurrency);
                // read recharge.cardNumber (getCardNumber already masks it: "**** 4242")
                javaLangStringRechargeCardNumber = rechargeCardNumber;
                // read recharge.confirmed == 1 ? @string/recharge_confirmed : @string/recharge_pending
                rechargeConfirmedInt1RechargeConfirmedRechargePending = (((rechargeConfirmed) == (1)) ? (mboundView6.getResources().getString(R.string.recharge_confirmed)) : (mboundView6.getResources().getString(R.string.recharge_pending)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The joined text is plain string concatenation, so null parts become the word null; a
            // null recharge gives "null · null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, rechargeAmountJavaLangStringRechargeCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, rechargePhoneNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, rechargeTargetName);
            // The card number is shown unchanged, exactly as getCardNumber returned it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringRechargeCardNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, rechargeCreatedAt);
            // Only confirmed == 1 yields recharge_confirmed; 0, 2 or any other value yields
            // recharge_pending. Both strings come from mboundView6's resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, rechargeConfirmedInt1RechargeConfirmedRechargePending);
        }
    }
    /* flag mapping
        flag 0 (0x1L): recharge
        flag 1 (0x2L): null
    flag mapping end*/
}
