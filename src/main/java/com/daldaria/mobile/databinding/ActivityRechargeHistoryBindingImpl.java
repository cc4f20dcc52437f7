/*
 * Binds the recharge-history screen: it looks up the layout's views, keeps a handler and an
 * empty-list flag, and pushes them into the views. Setters record each change as a bit in
 * mDirtyFlags and request a rebind; executeBindings later copies and clears those bits under the
 * lock and updates only the views whose bits are set. Clicks on the back view and the button
 * arrive through two OnClickListener objects that route by source id to _internalCallbackOnClick,
 * which calls the current handler. The constructor ends with invalidateAll, so the first pass
 * attaches the listeners and sets both visibilities.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.generated.callback.OnClickListener;

public class ActivityRechargeHistoryBindingImpl extends ActivityRechargeHistoryBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.refresh, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public ActivityRechargeHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 to 6: the low indices come from tagged views in the layout,
        // and 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clearing each tag removes the mark mapBindings used to find the view, so the tag is free
        // again once the view is stored.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new OnClickListener(this, 1);
        // Source ids 1 and 2 are the case labels _internalCallbackOnClick switches on: 1 for the
        // back view, 2 for the button.
        mCallback24 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind bit: it alone re-attaches the click listeners, and
                // it is part of the 0x12 mask that recomputes visibility.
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
        // Variable ids are matched against fixed integers, and an id not listed returns false. The
        // boolean casts unbox, so passing null for ids 35, 40 or 57 throws NullPointerException.
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.RechargeHistoryActivity.RechargeHistoryHandler) variable);
        }
        else if (35 == variableId) {
            setEmptyRecargas((boolean) variable);
        }
        else if (40 == variableId) {
            setEndList((boolean) variable);
        }
        else if (57 == variableId) {
            setIsLoading((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.daldaria.mobile.activity.RechargeHistoryActivity.RechargeHistoryHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler; no view update depends on it alone, because the click
            // callbacks read mHandler when a click happens rather than at bind time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setEmptyRecargas(boolean EmptyRecargas) {
        this.mEmptyRecargas = EmptyRecargas;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setEndList(boolean endList) {
        // Only stored: executeBindings reads neither mEndList nor mIsLoading, so no dirty bit is
        // set and no rebind is requested.
        this.mEndList = endList;
    }
    public void setIsLoading(boolean isLoading) {
        this.mIsLoading = isLoading;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running meanwhile sets its bit
            // for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.activity.RechargeHistoryActivity.RechargeHistoryHandler handler = mHandler;
        boolean emptyRecargas = mEmptyRecargas;
        boolean notEmptyRecargas = false;
        int boundViewId = 0;
        int mboundView2Int = 0;

        // Runs when emptyRecargas changed (0x2) or on a full rebind (0x10). Example: emptyRecargas
        // true gives mboundView2 VISIBLE and recyclerView GONE; false gives the reverse, so
        // exactly one of the two shows.
        if ((dirtyFlags & 0x12L) != 0) {
            if((dirtyFlags & 0x12L) != 0) {
                if(emptyRecargas) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read !emptyRecargas
                notEmptyRecargas = !emptyRecargas;
                // read emptyRecargas ? android.view.View.VISIBLE : android.view.View.GONE
                mboundView2Int = ((emptyRecargas) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x12L) != 0) {
                if(notEmptyRecargas) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read !emptyRecargas ? android.view.View.VISIBLE : android.view.View.GONE
                boundViewId = ((notEmptyRecargas) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x10L) != 0) {
                this.btnBack.setOnClickListener(mCallback23);
                this.mboundView3.setOnClickListener(mCallback24);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                this.mboundView2.setVisibility(mboundView2Int);
                this.recyclerView.setVisibility(boundViewId);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null handler makes the click do nothing; because the handler is read at click time, a
        // later setHandler takes effect without re-attaching listeners.
        switch(sourceId) {
            case 1: {
                com.daldaria.mobile.activity.RechargeHistoryActivity.RechargeHistoryHandler handler = mHandler;
                if (handler != null) {
                    handler.back();
                }
                break;
            }
            case 2: {
                com.daldaria.mobile.activity.RechargeHistoryActivity.RechargeHistoryHandler handler = mHandler;
                if (handler != null) {
                    handler.hacerRecarga();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, since the superclass was given zero observed local
        // fields.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
