/*
 * Binds the groups tab so that the empty-groups flag chooses between showing the list and
 * join-or-create row or showing the empty placeholder, while two clickable views call the handler.
 * Setting the handler or the flag sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the bits under the lock and updates only the views those bits cover. Four views
 * are found by id through sViewsWithIds and the rest through tags, all into one nine-slot array.
 * No observable fields exist, so onFieldChange always reports no change.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

public class FragmentChatGroupsBindingImpl extends FragmentChatGroupsBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views that have ids but no binding expression get slots 5 to 8, after the tagged
        // views in slots 0 to 4; together they fill the nine-slot array built in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.av_group, 5);
        sViewsWithIds.put(R.id.txt_join_or_create_title, 6);
        sViewsWithIds.put(R.id.txt_join_or_create_subtitle, 7);
        sViewsWithIds.put(R.id.dialogDivider, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChatGroupsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChatGroupsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.daldaria.mobile.widget.CircularImageView) bindings[5]
            , (android.view.View) bindings[8]
            , (com.daldaria.mobile.widget.ConversationList) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears each tagged view's lookup tag once it is held in a field.
        this.list.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback1 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        // Runs last, so executeBindings finds every view and callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-pass bit contained in both masks that executeBindings tests.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false. A null for id 93 or 32 throws NullPointerException on
        // unboxing, and a wrong type throws ClassCastException.
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.fragment.ChatFragment.ChatHandler) variable);
        }
        else if (93 == variableId) {
            setRecentGroups((int) variable);
        }
        else if (32 == variableId) {
            setEmptyGroups((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.daldaria.mobile.fragment.ChatFragment.ChatHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is outside both masks, so no view changes; the click callbacks read mHandler
            // when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setRecentGroups(int RecentGroups) {
        this.mRecentGroups = RecentGroups;
    }
    @Override
    public void setEmptyGroups(boolean EmptyGroups) {
        this.mEmptyGroups = EmptyGroups;
        synchronized(this) {
            // Bit 0x4 falls in mask 0xc, so the next pass recomputes the visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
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
        // Taking and clearing the bits under one lock keeps a setter call made during the update
        // as a fresh bit, which triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.fragment.ChatFragment.ChatHandler handler = mHandler;
        boolean emptyGroups = mEmptyGroups;
        int contentVisibility = 0;
        int emptyViewVisibility = 0;

        // Mask 0xc is the empty-groups bit 0x4 plus the full-pass bit 0x8. Example:
        // setEmptyGroups(false) sets 0x4, and 0x4 & 0xc is nonzero, so the content gets 0
        // (View.VISIBLE) and the placeholder gets 8 (View.GONE).
        if ((dirtyFlags & 0xcL) != 0) {
            if (emptyGroups) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            // without groups the list and the join/create row are hidden and the empty placeholder is shown
            emptyViewVisibility = emptyGroups ? 0 : 8;
            contentVisibility = emptyGroups ? 8 : 0;
        }
        // The list and row 3 share contentVisibility, so they always show or hide together,
        // opposite to the placeholder.
        if ((dirtyFlags & 0xcL) != 0) {
            this.list.setVisibility(contentVisibility);
            this.mboundView1.setVisibility(emptyViewVisibility);
            this.mboundView3.setVisibility(contentVisibility);
        }
        // Both listeners are attached only on a full pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.daldaria.mobile.fragment.ChatFragment.ChatHandler handler = mHandler;
        // handler != null
        boolean androidxDatabindingViewDataBindingSafeUnboxHandler = false;



        // Both ids call createGroup, so the button and the row act the same; a null handler or any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                androidxDatabindingViewDataBindingSafeUnboxHandler = (handler) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxHandler) {
                    // handler.createGroup()
                    handler.createGroup();
                }
                break;
            }
            case 2: {
                androidxDatabindingViewDataBindingSafeUnboxHandler = (handler) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxHandler) {
                    // handler.createGroup()
                    handler.createGroup();
                }
                break;
            }
        }
    }

}
