/*
 * Concrete binding for the contacts screen: it maps the inflated layout into views, records which
 * variables changed as bits in mDirtyFlags, and applies only the affected updates when
 * executeBindings runs. Setting the handler or selected count stores the value, raises a bit and
 * requests a rebind. The first pass installs the two click listeners, and clicks then reach
 * _internalCallbackOnClick, which forwards them to whatever handler is current at click time.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;

public class ActivityContactBindingImpl extends ActivityContactBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots 4 and 5; the tagged views fill
        // slots 0 to 3, which is why mapBindings is asked for 6 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.recycler_view_contacts, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback50;
    // dirty flags: 0x1 handler, 0x2 selectedCount, 0x4 initial binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags that marked these views for mapping.
        this.btnBack.setTag(null);
        this.btnInvite.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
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
        // Ids here match those the setters pass to notifyPropertyChanged; an unknown id returns
        // false, and a null or non-Integer count fails the int cast with an exception.
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.ContactActivity.ContactHandler) variable);
        }
        else if (102 == variableId) {
            setSelectedCount((int) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandler(@Nullable com.daldaria.mobile.activity.ContactActivity.ContactHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setSelectedCount(int SelectedCount) {
        this.mSelectedCount = SelectedCount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock, so a setter that runs during this pass raises
        // a new bit and causes another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int selectedCount = mSelectedCount;

        if ((dirtyFlags & 0x4L) != 0) {
            this.btnBack.setOnClickListener(mCallback49);
            this.btnInvite.setOnClickListener(mCallback50);
        }
        // 0x6 is the count bit plus the initial bit: setSelectedCount(3) leaves 0x2, which
        // matches, so htmlSelected runs with 3; setHandler alone leaves 0x1, which matches neither
        // test, since listeners read mHandler at click time.
        if ((dirtyFlags & 0x6L) != 0) {
            com.daldaria.mobile.util.ViewUtil.htmlSelected(this.mboundView2, selectedCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        com.daldaria.mobile.activity.ContactActivity.ContactHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // The handler is read once into a local; if none is set the click is dropped without
        // effect.
        switch(sourceId) {
            case 1: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.back();
                }
                break;
            }
            case 2: {
                // handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.invite();
                }
                break;
            }
        }
    }

}
