/*
 * Writes the gift's name into the row's text view. setGift stores the gift, sets bit 0x1, notifies
 * and requests a rebind; executeBindings takes and clears the flags under lock and writes
 * getName() of the stored gift. setPosition only assigns mPosition, so a position change alone
 * sets no flag and starts no pass. The button and logo come from slots 2 and 3 and go to the
 * superclass untouched.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

/**
 * Shows the gift name; position is only stored. Dirty bits: 0x1 gift, 0x2 full bind.
 */
public class ItemGiftBindingImpl extends ItemGiftBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 follow the root in slot 0 and the name text in slot 1, so mapBindings is
        // asked for 4 slots.
        sViewsWithIds.put(R.id.gift_btn, 2);
        sViewsWithIds.put(R.id.gift_logo, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so a full pass rewrites the name from the stored
                // gift.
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
        // Id 46 goes to setGift and id 88 to setPosition; any other id returns false and changes
        // nothing.
        if (46 == variableId) {
            setGift((com.daldaria.mobile.models.Gift) variable);
        }
        else if (88 == variableId) {
            // The cast unboxes an Integer, so a null value throws NullPointerException and a value
            // of another type throws ClassCastException.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable com.daldaria.mobile.models.Gift Gift) {
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        // No dirty bit, notification or rebind follows, and executeBindings never reads mPosition.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing inside the lock lets a setGift racing with this pass set a new bit for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.models.Gift gift = mGift;
        java.lang.String giftName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null gift leaves giftName null, so the text view is set to null.
                if (gift != null) {
                    // read gift.name
                    giftName = gift.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, giftName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
    flag mapping end*/
}
