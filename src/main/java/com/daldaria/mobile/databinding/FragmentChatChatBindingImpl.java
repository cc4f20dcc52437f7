/*
 * Binds the chat tab layout to a chat handler and an empty-chats flag. The handler and flag
 * setters store the value, set a bit in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears all bits under the lock and touches only the views whose bits are set. The bit
 * 0x10 set by invalidateAll stands for a full pass, so the first pass after construction sets both
 * visibilities and attaches the button's click callback. That callback reads mHandler at click
 * time, so a new handler takes effect without any view update.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChatChatBindingImpl extends FragmentChatChatBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no views listed by id, mapBindings locates every bound view
        // through its binding tag.
        sIncludes = null;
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

    public FragmentChatChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots, 0 to 3, which the private constructor casts to the root
        // layout, the placeholder layout, the button and the conversation list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChatChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared; onFieldChange routes its id 0 to
        // onChangeConversationList.
        super(bindingComponent, root, 1
            , (com.daldaria.mobile.widget.ConversationList) bindings[3]
            );
        // Each view's lookup tag is cleared once the view is held in a field.
        this.list.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        // Runs last because executeBindings uses the view fields and mCallback, which must already
        // be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with the one bit
                // that both masks in executeBindings contain.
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
        // Unknown ids return false. A null passed for either boolean id throws
        // NullPointerException when unboxed, and an object of the wrong type throws
        // ClassCastException.
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.fragment.ChatFragment.ChatHandler) variable);
        }
        else if (30 == variableId) {
            setEmptyChats((boolean) variable);
        }
        else if (20 == variableId) {
            setConversationList((androidx.databinding.ObservableList<com.beldetro.pro.models.Conversation>) variable);
        }
        else if (12 == variableId) {
            setChatFirstLoad((boolean) variable);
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
            // Bit 0x2 is in neither mask tested by executeBindings, so no view changes here;
            // clicks pick up the new handler directly.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property id 48 changed, the same id setVariable
        // routes to this setter.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setEmptyChats(boolean EmptyChats) {
        this.mEmptyChats = EmptyChats;
        synchronized(this) {
            // Bit 0x4 falls in mask 0x14, so the next pass recomputes both visibilities.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setConversationList(@Nullable androidx.databinding.ObservableList<com.beldetro.pro.models.Conversation> ConversationList) {
        this.mConversationList = ConversationList;
    }
    @Override
    public void setChatFirstLoad(boolean ChatFirstLoad) {
        this.mChatFirstLoad = ChatFirstLoad;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConversationList((androidx.databinding.ObservableList<com.beldetro.pro.models.Conversation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConversationList(androidx.databinding.ObservableList<com.beldetro.pro.models.Conversation> ConversationList, int fieldId) {
        // Only field id 0 counts as a change: it sets bit 0x1 and returns true, while any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that runs while views update sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.fragment.ChatFragment.ChatHandler handler = mHandler;
        boolean emptyChats = mEmptyChats;
        int listVisibility = 0;
        int emptyViewVisibility = 0;

        // Mask 0x14 is the empty-chats bit 0x4 plus the full-pass bit 0x10. Example:
        // setEmptyChats(true) sets 0x4, and 0x4 & 0x14 is nonzero, so the list gets 8 (View.GONE)
        // and the placeholder gets 0 (View.VISIBLE); false gives the reverse.
        if ((dirtyFlags & 0x14L) != 0) {
            if (emptyChats) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            // without chats the list is hidden and the empty placeholder is shown
            listVisibility = emptyChats ? 8 : 0;
            emptyViewVisibility = emptyChats ? 0 : 8;
        }
        // When neither bit is set, the views keep their current visibility and the zero defaults
        // above are never applied.
        if ((dirtyFlags & 0x14L) != 0) {
            this.list.setVisibility(listVisibility);
            this.mboundView1.setVisibility(emptyViewVisibility);
        }
        // The listener is attached only on a full pass, so later setter calls never reattach it.
        if ((dirtyFlags & 0x10L) != 0) {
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


        // A null handler makes the click a no-op.
        androidxDatabindingViewDataBindingSafeUnboxHandler = (handler) != (null);
        if (androidxDatabindingViewDataBindingSafeUnboxHandler) {
            // handler.searchPeople()
            handler.searchPeople();
        }
    }

}
