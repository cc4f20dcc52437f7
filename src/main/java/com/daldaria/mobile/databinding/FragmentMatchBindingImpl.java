/*
 * Binds the match screen's two clickable rows to a `MatchHandler`: the first row calls
 * `sendMessage` and the second calls `close`. The views found by id (slots 3 to 7) are handed to
 * the base class as they are, and only slots 0 to 2 are kept here. `setHandler` sets a dirty bit
 * and requests a rebind. `executeBindings` acts only on the invalidation bit, attaching the two
 * listeners, and clicks look up the handler when they happen.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

public class FragmentMatchBindingImpl extends FragmentMatchBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five ids fill slots 3 to 7, which the constructor passes to the base class as the
        // pictures, explosion, like label and actions row.
        sViewsWithIds.put(R.id.picture1, 3);
        sViewsWithIds.put(R.id.explosion, 4);
        sViewsWithIds.put(R.id.picture2, 5);
        sViewsWithIds.put(R.id.like, 6);
        sViewsWithIds.put(R.id.actions, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;
    /**
     * All bits start set, so a pending bind is reported even before `invalidateAll` resets the
     * flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slots 1 and 2 are the two rows that get click listeners in `executeBindings`.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit `executeBindings` acts on. Without it the listeners
                // would never be attached.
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
        // Only id 48 is accepted, and any other id returns false with nothing changed.
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.fragment.MatchFragment.MatchHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.daldaria.mobile.fragment.MatchFragment.MatchHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 triggers a rebind but updates no view, because the handler is read at click
            // time rather than bound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so changes made during the bind
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.fragment.MatchFragment.MatchHandler handler = mHandler;

        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback10);
            this.mboundView2.setOnClickListener(mCallback11);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.daldaria.mobile.fragment.MatchFragment.MatchHandler handler = mHandler;

        // If the handler is null at click time, both cases do nothing.
        switch(sourceId) {
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.sendMessage();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.close();
                }
                break;
            }
        }
    }
/* flag mapping
    flag 0 (0x1L): handler
    flag 1 (0x2L): null
  flag mapping end*/
}
