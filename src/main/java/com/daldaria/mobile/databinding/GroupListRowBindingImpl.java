/*
 * Fills a group list row from its Group: the name goes to txtUserName, the group type is handed to
 * ViewUtil.groupType together with txtUserMessage, and the Group itself goes to the Avatar.
 * setGroup stores the model, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings consumes either bit under the object lock before touching the views.
 * statusIndicator, tvSeprator and tvTimeStamp are only located here, never given values.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

public class GroupListRowBindingImpl extends GroupListRowBinding  {

    /**
     * There are no includes. The three id-only views take slots 4 to 6, after the root and the
     * three bound views in slots 0 to 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusIndicator, 4);
        sViewsWithIds.put(R.id.tvSeprator, 5);
        sViewsWithIds.put(R.id.tvTimeStamp, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // update flags
    private long mDirtyFlags = -1L;

    public GroupListRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, matching the highest id-only slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GroupListRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots in superclass order: 1 is avGroup, 4 statusIndicator, 5 tvSeprator, 6 tvTimeStamp,
        // 3 txtUserMessage, 2 txtUserName. bindings[0] is the RelativeLayout root.
        super(bindingComponent, root, 0
            , (com.daldaria.mobile.widget.Avatar) bindings[1]
            , (com.daldaria.mobile.widget.StatusIndicator) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.avGroup.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtUserMessage.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests 0x3, so it is handled the
                // same way as a group change.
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
        // 47 matches the id setGroup notifies. Other ids return false without changing anything.
        if (47 == variableId) {
            setGroup((com.beldetro.pro.models.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGroup(@Nullable com.beldetro.pro.models.Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            // Set after mGroup is stored, so a pass that clears this bit reads the new Group.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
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
        // Snapshot and clear happen under the lock, so a setGroup racing this pass sets a bit for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.beldetro.pro.models.Group group = mGroup;
        java.lang.String guidValueName = null;
        java.lang.String guidValueGroupType = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null group both strings stay null and setAvatar receives null, so the
                // views are still updated with nulls rather than skipped.
                if (group != null) {
                    // read group.name
                    guidValueName = group.getName();
                    // read group.groupType
                    guidValueGroupType = group.getGroupType();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.avGroup.setAvatar(group);
            com.daldaria.mobile.util.ViewUtil.groupType(this.txtUserMessage, guidValueGroupType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, guidValueName);
        }
    }
}
