/*
 * Drives the image viewer layout's back, forward and close buttons from a handler and two
 * booleans, `first` and `last`. The back button is hidden when `first` is true and the forward
 * button when `last` is true, and each click goes to `back`, `forward` or `close` on the current
 * handler. Each setter stores its value, sets a dirty bit, notifies listeners and asks for a
 * rebind. `executeBindings` later takes and clears all bits under the lock and updates only the
 * views whose inputs changed. The constructor's `invalidateAll` causes the first full bind.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

public class FragmentImageViewerBindingImpl extends FragmentImageViewerBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The view pager is located by id into slot 4 and gets no binding; slots 0 to 3 are the
        // root and the three buttons, as the constructor's casts show.
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback105;
    /**
     * All bits start set, so `hasPendingBindings` is already true before the constructor narrows
     * the flags to 0x8 through `invalidateAll`.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentImageViewerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentImageViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (com.daldaria.mobile.widget.ImageViewPager) bindings[4]
            );
        // Each mapped view has its tag reset to null, and `setRootTag` then ties the root view to
        // this binding.
        this.btnBack.setTag(null);
        this.btnClose.setTag(null);
        this.btnForward.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback106 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        mCallback104 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback105 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both the 0xa and 0xc masks. A full invalidation therefore
                // reruns the listener block and both visibility blocks.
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
        // These ids are the same ones passed to `notifyPropertyChanged`, and an unknown id returns
        // false. A null value for 42 or 64 fails when it is unboxed to `boolean`.
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.fragment.ImageViewerFragment.ImageViewerHandler) variable);
        }
        else if (42 == variableId) {
            setFirst((java.lang.Boolean) variable);
        }
        else if (64 == variableId) {
            setLast((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.daldaria.mobile.fragment.ImageViewerFragment.ImageViewerHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No block in `executeBindings` tests bit 0x1, because the click code reads `mHandler`
            // only when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setFirst(boolean First) {
        this.mFirst = First;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setLast(boolean Last) {
        this.mLast = Last;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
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
            // Taking a copy of the flags and clearing them inside the lock means a setter that
            // runs during the bind marks fresh work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.fragment.ImageViewerFragment.ImageViewerHandler handler = mHandler;
        boolean first = mFirst;
        boolean last = mLast;
        int firstBtnBackAndroidVis = 0;
        int lastBtnForwardAndroi = 0;

        // For example, `setFirst(true)` sets 0x2. Since 0x2 & 0xa is nonzero, the back button
        // becomes GONE, while 0x2 & 0xc is zero, so the forward button is left as it is.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (first) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // the back button is hidden on the first image
            firstBtnBackAndroidVis = first ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (last) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // the forward button is hidden on the last image
            lastBtnForwardAndroi = last ? View.GONE : View.VISIBLE;
        }
        // Listeners are attached only on a full invalidation, not when a variable changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.btnBack.setOnClickListener(mCallback104);
            this.btnClose.setOnClickListener(mCallback106);
            this.btnForward.setOnClickListener(mCallback105);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.btnBack.setVisibility(firstBtnBackAndroidVis);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.btnForward.setVisibility(lastBtnForwardAndroi);
        }
    }
    // Listeners
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.daldaria.mobile.fragment.ImageViewerFragment.ImageViewerHandler handler = mHandler;

        // The handler is read once into a local variable. If no handler is set, the click does
        // nothing.
        switch(sourceId) {
            case 3: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.close();
                }
                break;
            }
            case 1: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.back();
                }
                break;
            }
            case 2: {
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.forward();
                }
                break;
            }
        }
    }
/* flag mapping
    flag 0 (0x1L): handler
    flag 1 (0x2L): first
    flag 2 (0x4L): last
    flag 3 (0x8L): null
    flag 4 (0x10L): last ? View.GONE : View.VISIBLE
    flag 5 (0x20L): last ? View.GONE : View.VISIBLE
    flag 6 (0x40L): first ? View.GONE : View.VISIBLE
    flag 7 (0x80L): first ? View.GONE : View.VISIBLE
  flag mapping end*/
}
