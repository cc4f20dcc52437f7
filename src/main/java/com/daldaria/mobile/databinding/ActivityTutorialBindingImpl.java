/*
 * Binds a three-page tutorial screen. The position value drives whether a previous control shows
 * and how opaque three page dots are, and three views send clicks to a
 * TutorialActivity.TutorialActivityHandler. setHandler and setPosition record dirty bits under the
 * instance lock and request a rebind. executeBindings takes and clears the bits, recomputes view
 * values when position or the full-bind bit is set, and attaches click listeners only on the full
 * bind. The callbacks carry source ids and route through _internalCallbackOnClick, which reads the
 * handler at click time.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

/**
 * position (1 to 3) hides the previous button on the first page and lights the dot of the current
 * page. Clicks: 1 previous, 2 next, 3 exit. Dirty bits: 0x1 handler, 0x2 position, 0x4 full bind.
 */
public class ActivityTutorialBindingImpl extends ActivityTutorialBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The pager has an id but no expression, so it takes slot 7, the last of the 8 slots the
        // public constructor requests.
        sViewsWithIds.put(R.id.view_pager, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots: 0 to 6 hold views with expressions and 7 holds the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched (count 0). next (slot 5) and the pager (slot 7) become
        // superclass fields, while the other six views stay private here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Clearing each tag frees the one that mapBindings used to find the view.
        this.next.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        // Leaves only the full-bind bit 0x4 set, so the first executeBindings applies position and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 is in both masks in executeBindings, so it
                // alone refreshes everything.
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
        // Ids match the numbers the setters pass to notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.TutorialActivity.TutorialActivityHandler) variable);
        }
        else if (88 == variableId) {
            // The (int) cast unboxes, so a null or non-Integer variable throws here.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.daldaria.mobile.activity.TutorialActivity.TutorialActivityHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        // Any int is accepted. Values outside 1 to 3 leave all three dots at 0.3 alpha and the
        // previous view visible.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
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
            // The bits are cleared inside the lock, so a setter that runs concurrently keeps its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        // These defaults matter only when the 0x6 test fails, and in that case the views are not
        // written at all.
        int positionInt1ViewINVISIBLEViewVISIBLE = 0;
        float positionInt1Float10Float03 = 0f;
        float positionInt2Float10Float03 = 0f;
        float positionInt3Float10Float03 = 0f;

        // 0x6 is position (0x2) plus full bind (0x4). For position 2 the previous view is VISIBLE
        // and the dot alphas are 0.3, 1.0 and 0.3. For position 1 the previous view is INVISIBLE
        // and the alphas are 1.0, 0.3 and 0.3.
        if ((dirtyFlags & 0x6L) != 0) {
                // read position == 1 ? View.INVISIBLE : View.VISIBLE
                positionInt1ViewINVISIBLEViewVISIBLE = (((position) == (1)) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read position == N ? 1.0f : 0.3f
                positionInt1Float10Float03 = (((position) == (1)) ? (1.0f) : (0.3f));
                positionInt2Float10Float03 = (((position) == (2)) ? (1.0f) : (0.3f));
                positionInt3Float10Float03 = (((position) == (3)) ? (1.0f) : (0.3f));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // INVISIBLE keeps the view's space in the layout, unlike GONE, so the other views do
            // not shift on the first page.
            this.mboundView1.setVisibility(positionInt1ViewINVISIBLEViewVISIBLE);
            // View.setAlpha exists only from API 11. On older builds the dots keep the alpha they
            // already have, so the current page is not highlighted.
            if(getBuildSdkInt() >= 11) {
                this.mboundView2.setAlpha(positionInt1Float10Float03);
                this.mboundView3.setAlpha(positionInt2Float10Float03);
                this.mboundView4.setAlpha(positionInt3Float10Float03);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are set once, on the full bind; a click reads the handler then.
            this.mboundView1.setOnClickListener(mCallback1);
            this.next.setOnClickListener(mCallback2);
            this.mboundView6.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 3 match mCallback1 to mCallback3: the previous view, next, and the slot-6
        // TextView. A null handler makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.TutorialActivity.TutorialActivityHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.previous()
                    handler.previous();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.TutorialActivity.TutorialActivityHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.next()
                    handler.next();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.TutorialActivity.TutorialActivityHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.exit()
                    handler.exit();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): position
        flag 2 (0x4L): null
    flag mapping end*/
}
