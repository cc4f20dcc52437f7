/*
 * Binds a saved-card row: it keeps a last-four-digits string and, on the next rebind, writes the
 * fixed mask prefix followed by that string into the row's text view. setLast4 stores the value,
 * sets dirty bit 0x1, notifies listeners and requests a rebind. executeBindings later takes and
 * clears the flags under the object lock and applies the text. The constructor ends with
 * invalidateAll, so a first pass runs even if last4 is never set.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

/**
 * Shows the last four digits of a saved card after a mask. Dirty bits: 0x1 last4, 0x2 full bind.
 */
public class ItemCardBindingImpl extends ItemCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with these ids go into binding slots 2 and 3, which the constructor hands to the
        // superclass; slot 0 is the root and slot 1 the text view, so mapBindings is asked for 4
        // slots.
        sViewsWithIds.put(R.id.btn_delete_card, 2);
        sViewsWithIds.put(R.id.card_icon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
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
                // Assigns rather than ORs, replacing the all-ones starting value; 0x2 alone still
                // passes the 0x3 mask in executeBindings, so a full pass rewrites the text from
                // whatever mLast4 holds.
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
        // Only id 65 is accepted and routed to setLast4; any other id returns false and changes
        // nothing, and a non-String value throws ClassCastException at the cast.
        if (65 == variableId) {
            setLast4((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLast4(@Nullable String Last4) {
        this.mLast4 = Last4;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 65 that setVariable matches, and notifies before the rebind is
        // requested.
        notifyPropertyChanged(65);
        super.requestRebind();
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
            // Reading and zeroing the flags in one locked step means a setter running during this
            // pass sets a fresh bit and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String last4 = mLast4;
        java.lang.String javaLangStringLast4 = null;

        // Either bit passes the 0x3 mask. Example: last4 "1234" gives the mask prefix followed by
        // "1234"; a null last4 is appended as the text null by Java string concatenation.
        if ((dirtyFlags & 0x3L) != 0) {
                // read "\u2022\u2022\u2022\u2022 " + last4
                javaLangStringLast4 = ("\u2022\u2022\u2022\u2022 ") + (last4);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringLast4);
        }
    }
    /* flag mapping
        flag 0 (0x1L): last4
        flag 1 (0x2L): null
    flag mapping end*/
}
