/*
 * Fills one row of the liked-me list from a LikedMe: the full name goes into the text view, a
 * green or grey oval becomes the background of the status view, and the message button is shown
 * only when the entry has a message. setLikedMe, or setVariable with id 69, stores the entry, sets
 * dirty bit 0x1 and requests a rebind. invalidateAll, called once from the constructor, sets 0x2.
 * executeBindings later takes and clears those bits under the instance lock and, when either bit
 * is set, reads the entry and writes all three views. No observed fields exist, so only these
 * calls trigger updates.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

/**
 * Shows the name, the online dot and, when the entry carries a message, the message button. Dirty
 * bits: 0x1 likedMe, 0x2 full bind.
 */
public class ItemLikedBindingImpl extends ItemLikedBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 are found by view id. mapBindings is asked for 7 slots (0 to 6), and slots
        // 0 to 3 hold the container, the status view, the name text and the message button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.selected, 6);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemLikedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the 7-slot array. The private constructor then casts
        // each slot to its view type, so a layout whose views differ in type fails here with a
        // ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemLikedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass fixes the argument order: 4 avatar, 3 message button, 0 container, 5
        // progress, 6 selection mark. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            );
        // Tags are cleared once the views are captured, which leaves the tag slot free for other
        // code.
        this.btnMessaje.setTag(null);
        this.container.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs the first full bind, so the row shows the null-entry state (grey dot, hidden
        // button, no name) even if no entry is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost,
                // because executeBindings tests both bits with the same mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until the next executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 69 is the property id for likedMe, the same one notifyPropertyChanged sends. Any other
        // id leaves the binding untouched and returns false. A value of another type fails the
        // cast.
        if (69 == variableId) {
            setLikedMe((com.daldaria.mobile.models.LikedMe) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLikedMe(@Nullable com.daldaria.mobile.models.LikedMe LikedMe) {
        this.mLikedMe = LikedMe;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 69 changed, then schedules executeBindings
        // rather than binding at once.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step means a setter that runs during
            // binding sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.models.LikedMe likedMe = mLikedMe;
        boolean likedMeConnected = false;
        java.lang.String likedMeFullname = null;
        java.lang.String likedMeMessage = null;
        android.graphics.drawable.Drawable likedMeConnectedShapeOvalGreenChatShapeOvalGrey = null;
        int likedMeMessageJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // Either bit recomputes every value. For example, dirty 0x2 & 0x3 = 0x2, which is nonzero.
        // With a null entry the defaults remain: connected false, and name and message null, which
        // gives the grey oval and GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                if (likedMe != null) {
                    // read likedMe.connected
                    likedMeConnected = likedMe.getConnected();
                    // read likedMe.fullname
                    likedMeFullname = likedMe.getFullname();
                    // read likedMe.message
                    likedMeMessage = likedMe.getMessage();
                }
                // read likedMe.connected ? @drawable/shape_oval_green_chat : @drawable/shape_oval_grey
                likedMeConnectedShapeOvalGreenChatShapeOvalGrey = ((likedMeConnected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_oval_green_chat)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.shape_oval_grey)));
                // read likedMe.message != null ? View.VISIBLE : View.GONE
                likedMeMessageJavaLangObjectNullViewVISIBLEViewGONE = (((likedMeMessage) != (null)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // This uses the same mask as the compute block, so views are written only with values
        // computed in this pass. When no bit is set, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnMessaje.setVisibility(likedMeMessageJavaLangObjectNullViewVISIBLEViewGONE);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, likedMeConnectedShapeOvalGreenChatShapeOvalGrey);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, likedMeFullname);
        }
    }
    /* flag mapping
        flag 0 (0x1L): likedMe
        flag 1 (0x2L): null
    flag mapping end*/
}
