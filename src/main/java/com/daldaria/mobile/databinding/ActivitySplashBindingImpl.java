/*
 * Wires the splash layout's two buttons to the handler through two callback listeners that carry
 * ids and call back into _internalCallbackOnClick. setHandler only stores the handler and asks for
 * a rebind. The listeners are attached once, on the full bind that the constructor's invalidateAll
 * starts, and they read the handler at click time.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

/**
 * Sends the clicks of the update and later buttons to the handler (callback ids 1 update, 2
 * later). Dirty bits: 0x1 handler, 0x2 full bind.
 */
public class ActivitySplashBindingImpl extends ActivitySplashBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The update panel and the logo carry ids but no binding expression, so they get slots 3
        // and 4. The buttons are tagged slots 1 and 2, and the root is slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lay_update, 3);
        sViewsWithIds.put(R.id.logo_hq, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one for each index 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the markers mapBindings used, leaving the button tags free for other code.
        this.buttonLater.setTag(null);
        this.buttonUpdate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        // Starts the first pass with only the full-bind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, so a pending handler bit is dropped; the full bind already
                // does everything that bit could trigger.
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
        // Only the handler id is known here. Other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.SplashActivity.SplashHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.daldaria.mobile.activity.SplashActivity.SplashHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No branch of executeBindings reads 0x1, so this rebind attaches nothing new. The new
            // handler takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this layout has no observable fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags out under the lock lets a setter that runs during the pass queue its
        // bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full bind attaches listeners. Example: after setHandler the flags are 0x1, 0x1
        // & 0x2 is 0, and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners are set once, on the full bind; a click reads the handler then.
            this.buttonUpdate.setOnClickListener(mCallback1);
            this.buttonLater.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Unknown ids fall through the switch and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.SplashActivity.SplashHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                // A click with no handler set is ignored; case 2 does the same for the later
                // button.
                if (handlerJavaLangObjectNull) {
                    // handler.update()
                    handler.update();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.SplashActivity.SplashHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.later()
                    handler.later();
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
