package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Uses emptyMatches to set the visibility of the match list and its placeholder. Sends the
 * button click to searchPeople.
 */
public class FragmentChatMatchBindingImpl extends FragmentChatMatchBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no views found by id alone. The four slots come from
        // binding tags, and slot 3 is the match list view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentChatMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChatMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.daldaria.mobile.widget.MatchsView) bindings[3]
            );
        this.matchView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the "all" bit. It is part of the 0x14 visibility mask and is the only
                // bit that gates the listener. The other bits are 0x2 for the handler and 0x4 for
                // emptyMatches.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false. A null passed for a boolean or int id throws
        // NullPointerException on unboxing.
        if (74 == variableId) {
            setMatchFirstLoad((boolean) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.fragment.ChatFragment.ChatHandler) variable);
        }
        else if (34 == variableId) {
            setEmptyMatches((boolean) variable);
        }
        else if (95 == variableId) {
            setRecentMatches((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMatchFirstLoad(boolean MatchFirstLoad) {
        // This only stores the value. It sets no dirty bit, sends no notification and requests no
        // rebind. setRecentMatches behaves the same way.
        this.mMatchFirstLoad = MatchFirstLoad;
    }

    @Override
    public void setHandler(@Nullable com.daldaria.mobile.fragment.ChatFragment.ChatHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setEmptyMatches(boolean EmptyMatches) {
        this.mEmptyMatches = EmptyMatches;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setRecentMatches(int RecentMatches) {
        this.mRecentMatches = RecentMatches;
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
        boolean emptyMatches = false;
        // The flags are read and cleared under the lock, so bits set by a setter during this pass
        // lead to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.fragment.ChatFragment.ChatHandler handler = mHandler;
        emptyMatches = mEmptyMatches;

        int matchViewVisibility = 0;
        int emptyViewVisibility = 0;

        // Runs when emptyMatches changed or everything was invalidated. emptyMatches true gives
        // the list 8 (View.GONE) and the placeholder 0 (View.VISIBLE).
        if ((dirtyFlags & 0x14L) != 0) {
            if (emptyMatches) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            // without matches the list is hidden and the empty placeholder is shown
            matchViewVisibility = emptyMatches ? 8 : 0;
            emptyViewVisibility = emptyMatches ? 0 : 8;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.matchView.setVisibility(matchViewVisibility);
            this.mboundView1.setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full invalidation. A handler change needs no
            // rebind because the click reads mHandler at that moment.
            this.mboundView2.setOnClickListener(mCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean androidxDatabindingViewDataBindingSafeUnboxHandler = false;
        // handler
        com.daldaria.mobile.fragment.ChatFragment.ChatHandler handler = mHandler;


        // There is one callback (id 1), so sourceId is not checked. A null handler means the click
        // does nothing.
        androidxDatabindingViewDataBindingSafeUnboxHandler = (handler) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxHandler) {
            // handler.searchPeople()
            handler.searchPeople();
        }
    }

}
