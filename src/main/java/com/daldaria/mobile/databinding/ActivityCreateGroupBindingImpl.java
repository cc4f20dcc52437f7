/*
 * Binds the create-group screen's views to five values (a loading flag, an image string, a tab
 * index, a click handler and an empty-groups flag) and routes eight click sources to that handler.
 * Each setter stores its value, sets one bit in mDirtyFlags, notifies the property and requests a
 * rebind. executeBindings later snapshots and clears those bits under the lock and updates only
 * the views whose inputs changed. Bit 0x20 means a full refresh, and the constructor ends with
 * invalidateAll, so the first pass attaches every click listener and computes every visibility and
 * color. Clicks go through _internalCallbackOnClick, which reads mHandler when the click fires and
 * does nothing while it is null.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;

/**
 * Implements the callback listener interface so each of the eight wrapper listeners built in the
 * constructor calls back into _internalCallbackOnClick with its own source id.
 */
public class ActivityCreateGroupBindingImpl extends ActivityCreateGroupBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have no binding expression fixed slots 16 to 23 in the array that
     * mapBindings returns. The constructor then reads them by those indices: for example,
     * R.id.groupName lands in slot 20 and becomes the EditText argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.tabBar, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.progress_bar, 19);
        sViewsWithIds.put(R.id.groupName, 20);
        sViewsWithIds.put(R.id.type, 21);
        sViewsWithIds.put(R.id.matchView, 22);
        sViewsWithIds.put(R.id.loading_messaje, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * These views are held only by this class and not exposed through the base type. Each is taken
     * from the bindings array at the slot index its name ends with.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.Button mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Each listener is built once in the constructor with a source id equal to its number minus
     * 50, so mCallback53 carries 3. All of them are attached only on the full-refresh pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    /**
     * Passes 24 as the slot count, one more than the highest index used (23). mapBindings fills
     * the array that the private constructor unpacks.
     */
    public ActivityCreateGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: no observable fields are tracked, which matches
        // onFieldChange returning false. Each cast must match the view type at its slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (com.daldaria.mobile.widget.MatchsView) bindings[22]
            , (android.widget.ProgressBar) bindings[19]
            , (com.daldaria.mobile.adapter.GroupList) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.Spinner) bindings[21]
            , (android.view.View) bindings[18]
            );
        // Each mapped view has its tag cleared once its slot is read, while setRootTag gives root
        // this binding as its tag.
        this.btnBack.setTag(null);
        this.btnSignUp.setTag(null);
        this.dato.setTag(null);
        this.imageView.setTag(null);
        this.join.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rvGroupList.setTag(null);
        this.textView3.setTag(null);
        this.textView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 5);
        mCallback56 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 6);
        mCallback51 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback57 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 7);
        mCallback52 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback58 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 8);
        mCallback54 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 4);
        mCallback53 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        // Must come after the listeners are assigned, because the full-refresh pass it schedules
        // attaches mCallback51 to mCallback58. Without it, no view would get a listener or an
        // initial visibility until some setter ran.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x20 instead of OR-ing it in. Every mask tested in executeBindings
     * includes 0x20, so all values are recomputed and all listeners are re-attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by binding id to the typed setter and returns false for an unknown id, so the
     * caller can tell the variable was not taken. The casts unbox directly, so null for the
     * loading, tab or emptyGroups ids throws NullPointerException, and a value of the wrong type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setLoading((boolean) variable);
        }
        else if (51 == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (109 == variableId) {
            setTab((int) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.CreateGroupActivity.Handler) variable);
        }
        else if (32 == variableId) {
            setEmptyGroups((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter works in the same order: store the field, set its own dirty bit under the lock,
     * notify observers of the property id, then schedule a rebind. The bits are 0x1 here, then
     * 0x2, 0x4, 0x8 and 0x10 for image, tab, handler and emptyGroups. Several setters called in a
     * row merge their bits into one pass.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setImage(@Nullable java.lang.String Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setTab(int Tab) {
        this.mTab = Tab;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no mask that executeBindings tests, so a new handler updates no view. It takes
     * effect because each click callback reads mHandler at click time.
     */
    public void setHandler(@Nullable com.daldaria.mobile.activity.CreateGroupActivity.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setEmptyGroups(boolean EmptyGroups) {
        this.mEmptyGroups = EmptyGroups;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, since the local field count is 0, so there is no change
     * to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setter that runs during this pass sets its
        // bit for the next pass, so its change still reaches the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, and the whole pass works from this snapshot.
        boolean loading = mLoading;
        java.lang.String image = mImage;
        int tab = mTab;
        boolean emptyGroups = mEmptyGroups;
        int loadingViewVISIBLEViewGONE = 0;
        boolean imageNotNull = false;
        boolean imageNull = false;
        int imageNotNullViewVISIBLEViewGONE = 0;
        int imageNullViewVISIBLEViewGONE = 0;
        boolean tabInt0 = false;
        boolean tabInt1 = false;
        int tabInt0ViewVISIBLEViewGONE = 0;
        int tabInt1ViewVISIBLEViewGONE = 0;
        int tabInt0TextView3RedCancelTextView3Black = 0;
        int tabInt1TextView6RedCancelTextView6Black = 0;
        int emptyGroupsViewGONEViewVISIBLE = 0;
        int emptyGroupsViewVISIBLEViewGONE = 0;
        boolean notLoading = false;
        boolean imageNotNullNotLoading = false;
        int imageNotNullNotLoadingViewVISIBLEViewGONE = 0;

        // Mask 0x21 is loading's bit plus the full-refresh bit. The same pattern gives 0x22 for
        // image, 0x24 for tab and 0x30 for emptyGroups. The higher bits OR-ed in inside these
        // blocks record which branch was taken.
        if ((dirtyFlags & 0x21L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // read loading ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x23 covers image and loading together because mboundView5 depends on both.
        // imageNotNull is computed here so the image-only views and the combined result can both
        // use it.
        if ((dirtyFlags & 0x23L) != 0) {
                // read image != null
                imageNotNull = (image) != (null);
            if((dirtyFlags & 0x22L) != 0) {
                if(imageNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x23L) != 0) {
                if(imageNotNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            // Only an image change or a full refresh recomputes these. imageView shows when an
            // image is set, and mboundView6 and mboundView8 show when it is null, so exactly one
            // side is visible.
            if ((dirtyFlags & 0x22L) != 0) {
                // read image != null ? View.VISIBLE : View.GONE
                imageNotNullViewVISIBLEViewGONE = ((imageNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read image == null
                imageNull = (image) == (null);
                if((dirtyFlags & 0x22L) != 0) {
                    if(imageNull) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read image == null ? View.VISIBLE : View.GONE
                imageNullViewVISIBLEViewGONE = ((imageNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Tab 0 turns textView3 red and shows join, and tab 1 turns textView6 red and shows dato
        // and btnSignUp. Any other value, such as 2, leaves both headers black and hides all three
        // views.
        if ((dirtyFlags & 0x24L) != 0) {
                // read tab == 0
                tabInt0 = (tab) == (0);
                // read tab == 1
                tabInt1 = (tab) == (1);
            if((dirtyFlags & 0x24L) != 0) {
                if(tabInt0) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(tabInt1) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
            }
                // read (tab == 0) ? @color/red_cancel : @color/black
                tabInt0TextView3RedCancelTextView3Black = ((tabInt0)? (getColorFromResource(this.textView3, R.color.red_cancel)):(getColorFromResource(this.textView3, R.color.black)));
                // read (tab == 0) ? View.VISIBLE : View.GONE
                tabInt0ViewVISIBLEViewGONE = ((tabInt0)? (android.view.View.VISIBLE):(android.view.View.GONE));
                // read (tab == 1) ? @color/red_cancel : @color/black
                tabInt1TextView6RedCancelTextView6Black = ((tabInt1)? (getColorFromResource(this.textView6, R.color.red_cancel)):(getColorFromResource(this.textView6, R.color.black)));
                // read (tab == 1) ? View.VISIBLE : View.GONE
                tabInt1ViewVISIBLEViewGONE = ((tabInt1)? (android.view.View.VISIBLE):(android.view.View.GONE));
        }
        // emptyGroups toggles two views in opposition: true shows mboundView12 and hides
        // rvGroupList, and false does the reverse.
        if ((dirtyFlags & 0x30L) != 0) {
            if((dirtyFlags & 0x30L) != 0) {
                if(emptyGroups) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000L;
                }
            }
                // read emptyGroups ? View.GONE : View.VISIBLE
                emptyGroupsViewGONEViewVISIBLE = ((emptyGroups) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read emptyGroups ? View.VISIBLE : View.GONE
                emptyGroupsViewVISIBLEViewGONE = ((emptyGroups) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x8000000 is set above only when image is non-null in a pass under mask 0x23, so
        // notLoading is computed only then. With a null image it stays false, and the combined
        // result is false anyway.
        if ((dirtyFlags & 0x8000000L) != 0) {
            if((dirtyFlags & 0x21L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // read !loading
                notLoading = !loading;
        }
        // Worked example: an image is set and loading is false, so the result is true and
        // mboundView5 is VISIBLE. If loading is true or image is null, it is GONE.
        if ((dirtyFlags & 0x23L) != 0) {
                // read (image != null) ? !loading : false
                imageNotNullNotLoading = ((imageNotNull) ? (notLoading) : (false));
            if((dirtyFlags & 0x23L) != 0) {
                if(imageNotNullNotLoading) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read ((image != null) ? !loading : false) ? View.VISIBLE : View.GONE
                imageNotNullNotLoadingViewVISIBLEViewGONE = ((imageNotNullNotLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners never change after construction, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.btnBack.setOnClickListener(mCallback51);
            this.btnSignUp.setOnClickListener(mCallback58);
            this.mboundView13.setOnClickListener(mCallback57);
            this.mboundView5.setOnClickListener(mCallback54);
            this.mboundView6.setOnClickListener(mCallback55);
            this.mboundView7.setOnClickListener(mCallback56);
            this.textView3.setOnClickListener(mCallback52);
            this.textView6.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.btnSignUp.setVisibility(tabInt1ViewVISIBLEViewGONE);
            this.dato.setVisibility(tabInt1ViewVISIBLEViewGONE);
            this.join.setVisibility(tabInt0ViewVISIBLEViewGONE);
            this.textView3.setTextColor(tabInt0TextView3RedCancelTextView3Black);
            this.textView6.setTextColor(tabInt1TextView6RedCancelTextView6Black);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.imageView.setVisibility(imageNotNullViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(imageNullViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(imageNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView12.setVisibility(emptyGroupsViewVISIBLEViewGONE);
            this.rvGroupList.setVisibility(emptyGroupsViewGONEViewVISIBLE);
        }
        // mboundView15 is VISIBLE while loading and GONE otherwise.
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView15.setVisibility(loadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.mboundView5.setVisibility(imageNotNullNotLoadingViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views as follows: btnBack 1, textView3 2, textView6 3, mboundView5 4,
        // mboundView6 5, mboundView7 6, mboundView13 7, btnSignUp 8. Each case copies mHandler to
        // a local and drops the click while it is null, so clicks before setHandler do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.daldaria.mobile.activity.CreateGroupActivity.Handler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.daldaria.mobile.activity.CreateGroupActivity.Handler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // textView3's click selects tab 0, and the resulting setTab then recolors the
                    // headers.
                    handler.changeTab(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.daldaria.mobile.activity.CreateGroupActivity.Handler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // textView6's click selects tab 1.
                    handler.changeTab(1);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.daldaria.mobile.activity.CreateGroupActivity.Handler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // mboundView5 clears the image. It is visible only when an image is set and
                    // loading is false.
                    handler.clearImage();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.daldaria.mobile.activity.CreateGroupActivity.Handler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // mboundView6 and mboundView7 (case 6) both lead to loadImage.
                    handler.loadImage();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.daldaria.mobile.activity.CreateGroupActivity.Handler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.loadImage();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.daldaria.mobile.activity.CreateGroupActivity.Handler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // mboundView13 also selects tab 1, the same as textView6.
                    handler.changeTab(1);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.daldaria.mobile.activity.CreateGroupActivity.Handler handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    // btnSignUp, visible only on tab 1, triggers create.
                    handler.create();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
