/*
 * Links the search gallery screen's views to three variables (loading, the handler and the
 * profile) and turns clicks into handler calls. Each setter stores its value, ORs in its dirty bit
 * and asks for a rebind. executeBindings later takes those bits under the lock and updates only
 * the views whose masks they hit. The seven listeners are callback OnClickListener objects that
 * carry an id and call back into _internalCallbackOnClick, which reads the handler at click time
 * and dispatches on that id. The constructor ends with invalidateAll, so the first pass sets both
 * texts, the panel visibility and all listeners.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

/**
 * Shows the profile name and description and a loading panel while loading. Clicks: 1 back
 * (finish), 2 dislike, 3 message, 4 like, 5 share, 6 report, 7 covid. Dirty bits: 0x1 loading, 0x2
 * handler, 0x4 profile, 0x8 full bind.
 */
public class ActivitySearchGalleryBindingImpl extends ActivitySearchGalleryBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots after the tagged views 0 to
        // 10: the loading text is slot 11, the photo gallery 12 and the scroll view 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_messaje, 11);
        sViewsWithIds.put(R.id.photoGallery, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Kept under its slot number; executeBindings writes the profile's full name into it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Slots 7, 8 and 9 are the share, report and covid buttons, going by the callbacks
     * executeBindings attaches to them.
     */
    @NonNull
    private final android.widget.ImageButton mboundView7;
    @NonNull
    private final android.widget.ImageButton mboundView8;
    @NonNull
    private final android.widget.ImageButton mboundView9;
    /**
     * Slot 10 is the loading panel, whose visibility follows loading.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root once and fills 14 slots, one for each index 0 to 13, from the
     * layout's binding tags and the ids listed above.
     */
    public ActivitySearchGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the named views to the base class in the order of its constructor's parameters, so a
     * wrong slot index would bind the wrong view to a field.
     */
    private ActivitySearchGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            );
        // Clearing each tag removes the marker mapBindings looked for, so the views' tags are free
        // for other code.
        this.btnBack.setTag(null);
        this.btnDislike.setTag(null);
        this.btnLike.setTag(null);
        this.btnMessaje.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageButton) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // Records this binding on the root, so a later bind of the same root view finds it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 7);
        // Replaces the all-ones starting value of mDirtyFlags with the full-bind bit alone and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: pending variable bits are dropped because the full-bind bit
                // already reaches every branch of executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than these three returns false, so a caller can tell the variable is not in
        // this layout. A value of the wrong type throws ClassCastException, and null for loading
        // throws NullPointerException on unboxing.
        if (71 == variableId) {
            setLoading((boolean) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.SearchGalleryActy.BindingHandler) variable);
        }
        else if (89 == variableId) {
            setProfile((com.daldaria.mobile.models.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        // Setters called before the scheduled pass runs merge their bits, so they lead to a single
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.daldaria.mobile.activity.SearchGalleryActy.BindingHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No branch of executeBindings tests the handler bit. The listeners were set on the
            // full bind and read mHandler at click time, so this pass changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setProfile(@Nullable com.daldaria.mobile.models.User Profile) {
        this.mProfile = Profile;
        synchronized(this) {
            // Example: setProfile alone leaves the flags at 0x4, which hits mask 0xc but not 0x9,
            // so both texts update and the loading panel is left as it is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with no observable fields no change notice can mark anything
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once, so this pass works from one consistent set of values.
        boolean loading = mLoading;
        com.daldaria.mobile.models.User profile = mProfile;
        int loadingViewVISIBLEViewGONE = 0;
        java.lang.String profileFullname = null;
        java.lang.String profileDescription = null;

        // 0x9 is loading plus full bind. Example: loading true gives View.VISIBLE and false gives
        // View.GONE, so after a full bind the panel shows only if loading was true.
        if ((dirtyFlags & 0x9L) != 0) {
                // read loading ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // A null profile leaves both strings null, and setText then blanks the two texts
                // instead of keeping the previous profile's.
                if (profile != null) {
                    // read profile.fullname
                    profileFullname = profile.getFullname();
                    // read profile.description
                    profileDescription = profile.getDescription();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Both texts share mask 0xc, so a new profile or a full bind updates them together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, profileDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, profileFullname);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView10.setVisibility(loadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are set once, on the full bind; a click reads the handler then.
            this.btnBack.setOnClickListener(mCallback1);
            this.btnDislike.setOnClickListener(mCallback2);
            this.btnMessaje.setOnClickListener(mCallback3);
            this.btnLike.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each callback was built with in the constructor; an id outside 1
        // to 7 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.SearchGalleryActy.BindingHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                // A click before setHandler, or after setHandler(null), is ignored. Every case
                // below follows this pattern and differs only in the handler method it calls.
                if (handlerJavaLangObjectNull) {
                    // handler.finish()
                    handler.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.SearchGalleryActy.BindingHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.dislike()
                    handler.dislike();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.SearchGalleryActy.BindingHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.message()
                    handler.message();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.SearchGalleryActy.BindingHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.like()
                    handler.like();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.SearchGalleryActy.BindingHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.share()
                    handler.share();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.SearchGalleryActy.BindingHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.report()
                    handler.report();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.SearchGalleryActy.BindingHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.covid()
                    handler.covid();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): handler
        flag 2 (0x4L): profile
        flag 3 (0x8L): null
    flag mapping end*/
}
