/*
 * Shows a Contact in the row. setContact stores it, sets dirty bit 0x1, notifies and requests a
 * rebind; executeBindings then copies name and number into two text views and shows the check
 * image only when the contact is selected. The picture view comes from slot 4 and goes to the
 * superclass without being bound here. Each pass takes and clears the flags under the object lock
 * and reads mContact once into a local.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

/**
 * Shows the contact name and number and its check mark when selected. Dirty bits: 0x1 contact, 0x2
 * full bind.
 */
public class ItemContactBindingImpl extends ItemContactBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The picture lands in slot 4 while slots 0 to 3 hold the root, two text views and the
        // check image, which is why mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.picture, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask, so a full pass rewrites all three views from the
                // stored contact.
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
        // Only id 17 is accepted and routed to setContact; other ids return false, and a value of
        // another type throws ClassCastException.
        if (17 == variableId) {
            setContact((com.daldaria.mobile.adapter.item.Contact) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable com.daldaria.mobile.adapter.item.Contact Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Same id 17 that setVariable matches; listeners are told before the rebind is requested.
        notifyPropertyChanged(17);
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
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets a setContact racing with this pass set a new bit for a
            // later pass.
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.adapter.item.Contact contact = mContact;
        java.lang.String contactName = null;
        java.lang.String contactNumber = null;
        // These defaults are what a null contact produces: both texts set to null and the check
        // image hidden.
        boolean contactSelected = false;
        int contactSelectedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null contact skips all three getters, so the defaults above are applied.
                if (contact != null) {
                    // read contact.name
                    contactName = contact.getName();
                    // read contact.number
                    contactNumber = contact.getNumber();
                    // read contact.selected
                    contactSelected = contact.isSelected();
                }
                // read contact.selected ? View.VISIBLE : View.GONE
                contactSelectedViewVISIBLEViewGONE = ((contactSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a selected contact makes the check image VISIBLE; an unselected or null contact
        // makes it GONE, which also frees its layout space.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contactName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contactNumber);
            this.mboundView3.setVisibility(contactSelectedViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): null
    flag mapping end*/
}
