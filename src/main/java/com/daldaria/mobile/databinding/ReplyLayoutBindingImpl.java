/*
 * Concrete binding that pushes the two reply strings into their TextViews. Each setter stores its
 * string in the base-class field, ORs its own dirty bit under the lock, notifies property
 * listeners and requests a rebind. executeBindings then takes the accumulated bits and updates
 * only the TextViews whose own bit, or the full-bind bit, is set. setVariable routes the ids 100
 * and 99 to the title and subtitle setters.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

/**
 * Shows the quoted message title and subtitle. Included by activity_chat, which sets both and runs
 * these bindings. Dirty bits: 0x1 selectMessageTitle, 0x2 selectMessageSubtitle, 0x4 full bind.
 */
public class ReplyLayoutBindingImpl extends ReplyLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the image has an id without an expression, and it gets slot 3. Slots 1 and 2 go to
        // the two bound TextViews and slot 0 to the root container, which makes the count of four
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reply_img, 3);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ReplyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ReplyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.llReplyMessageContainer.setTag(null);
        this.tvReplyMessageSubtitle.setTag(null);
        this.tvReplyMessageTitle.setTag(null);
        setRootTag(root);
        // Sets the full-bind bit 0x4, so the first pass writes both texts even if neither setter
        // was called, using their still-null fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Any other id returns false with nothing stored; the casts throw ClassCastException if a
        // non-String is passed for these two ids.
        if (100 == variableId) {
            setSelectMessageTitle((String) variable);
        }
        else if (99 == variableId) {
            setSelectMessageSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectMessageTitle(@Nullable String SelectMessageTitle) {
        this.mSelectMessageTitle = SelectMessageTitle;
        synchronized(this) {
            // OR keeps bits from earlier setters pending: setting the title and then the subtitle
            // before a pass gives 0x3, and one pass updates both.
            mDirtyFlags |= 0x1L;
        }
        // requestRebind may defer executeBindings, so the TextView can still show the old text
        // right after this call returns.
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    public void setSelectMessageSubtitle(@Nullable String SelectMessageSubtitle) {
        this.mSelectMessageSubtitle = SelectMessageSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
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
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a setter that runs during this pass
        // sets its bit again and triggers one more bind with the newer value.
        java.lang.String selectMessageTitle = mSelectMessageTitle;
        java.lang.String selectMessageSubtitle = mSelectMessageSubtitle;

        // 0x6 is the subtitle bit 0x2 plus the full bind 0x4; after only setSelectMessageTitle the
        // flags are 0x1, 0x1 & 0x6 is 0, and the subtitle is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyMessageSubtitle, selectMessageSubtitle);
        }
        // 0x5 is the title bit 0x1 plus 0x4; with the flags at 0x4 from invalidateAll, both this
        // branch and the subtitle branch run.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReplyMessageTitle, selectMessageTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): selectMessageTitle
        flag 1 (0x2L): selectMessageSubtitle
        flag 2 (0x4L): null
    flag mapping end*/
}
