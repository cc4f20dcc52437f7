/*
 * Turns the emptyGifts and loading flags into the visibility of the empty panel and the progress
 * bar, and sends the retry button's click to the handler. Each setter stores its value, sets its
 * dirty bit under the lock and requests a rebind. executeBindings then takes and clears the flags
 * and updates only the views whose masks match. A full bind comes from invalidateAll in the
 * constructor and sets 0x8. That bit is in both visibility masks and is the only bit that attaches
 * the click listener.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

/**
 * emptyGifts shows the empty panel with its retry button (callback 1), loading shows the progress.
 * Dirty bits: 0x1 handler, 0x2 emptyGifts, 0x4 loading, 0x8 full bind.
 */
public class FragmentGiftBindingImpl extends FragmentGiftBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are located by id into slots 4 to 6. Slots 0 to 3 come from binding
        // tags.
        sViewsWithIds.put(R.id.env_a_un_re, 4);
        sViewsWithIds.put(R.id.recycler_view_gifts, 5);
        sViewsWithIds.put(R.id.refresh, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: 0 is the root, 1 the empty panel, 2 the retry button and 3 the
        // progress bar, with 4 to 6 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with the full-bind bit alone, which is
                // enough to refresh both visibilities and the listener.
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
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.fragment.GiftFragment.GiftHandler) variable);
        }
        else if (31 == variableId) {
            // A null here throws NullPointerException on unboxing, and a non-Boolean throws
            // ClassCastException. The same holds for id 71.
            setEmptyGifts((boolean) variable);
        }
        else if (71 == variableId) {
            setLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.daldaria.mobile.fragment.GiftFragment.GiftHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, so a handler change updates no view. The
            // click reads mHandler when it happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setEmptyGifts(boolean EmptyGifts) {
        this.mEmptyGifts = EmptyGifts;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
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
        // Taking and zeroing the flags under the lock keeps any bit a setter sets mid-pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both locals start at 0, which equals View.VISIBLE. Each one reaches its view only under
        // the same mask that computed it, so that default is never applied by itself.
        boolean emptyGifts = mEmptyGifts;
        boolean loading = mLoading;
        int emptyGiftsViewVISIBLEViewGONE = 0;
        int loadingViewVISIBLEViewGONE = 0;

        // 0xa is emptyGifts (0x2) or full bind (0x8). For example, setEmptyGifts(true) leaves the
        // flags at 0x2, and 0x2 & 0xa is nonzero, so the panel becomes VISIBLE. The progress bar,
        // masked by 0xc, is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {
                // read emptyGifts ? View.VISIBLE : View.GONE
                emptyGiftsViewVISIBLEViewGONE = ((emptyGifts) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc is loading (0x4) or full bind (0x8). setLoading(false) alone gives 0x4 & 0xc
        // nonzero, so the progress bar turns GONE.
        if ((dirtyFlags & 0xcL) != 0) {
                // read loading ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView1.setVisibility(emptyGiftsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mboundView3.setVisibility(loadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are set once, on the full bind; a click reads the handler then.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Only id 1 is handled, and any other sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.fragment.GiftFragment.GiftHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                // With no handler the retry click is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.retry()
                    handler.retry();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): emptyGifts
        flag 2 (0x4L): loading
        flag 3 (0x8L): null
    flag mapping end*/
}
