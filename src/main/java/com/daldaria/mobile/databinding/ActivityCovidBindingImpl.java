/*
 * Keeps an activity layout's views in step with four bound values for ActivityCovidBinding: a
 * loading flag, a CovidCountry, a handler and an update string. Each setter stores its value, sets
 * one bit in mDirtyFlags and asks for a rebind. executeBindings later copies and clears those bits
 * under the lock, derives texts, tints and visibility, and writes only the views whose inputs
 * changed. Clicks on two views go through _internalCallbackOnClick to whatever handler is set when
 * the click happens. The constructor calls invalidateAll so the first pass writes every view and
 * attaches the listeners.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

public class ActivityCovidBindingImpl extends ActivityCovidBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the IDs of views that have no binding expression to slots 13 to 17 of the bindings
        // array, after slots 0 to 12, whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.recuperados_num_lay, 14);
        sViewsWithIds.put(R.id.recuperados_num, 15);
        sViewsWithIds.put(R.id.recycler_view_covid, 16);
        sViewsWithIds.put(R.id.loading_messaje, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows handler.updated(updated), the same text as mboundView3.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * VISIBLE while loading is true, GONE otherwise.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    /**
     * A click here reaches handler.update() through mCallback2.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows handler.parse(cuba.cases); mboundView7 and mboundView9 show the parsed recovered and
     * deaths values.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Carries source id 1 and is attached to btnBack, where it calls handler.back(); mCallback2
     * carries id 2.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Fills the 18 view slots from root with mapBindings and hands them to the private
     * constructor.
     */
    public ActivityCovidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCovidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no bound value is watched as an observable field.
        // The array slots must follow the order of the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            );
        // Clears the tags on the bound views once mapBindings has located them.
        this.btnBack.setTag(null);
        this.confirmadosNum.setTag(null);
        this.confirmadosNumLay.setTag(null);
        this.fallecidosNum.setTag(null);
        this.fallecidosNumLay.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view's tag so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty and schedules the first executeBindings, which also attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 is part of every input mask in executeBindings, so this one bit stands
                // for all inputs. Assigning it, rather than ORing it, drops the single bits, which
                // it already covers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including flag 4 after invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any ID other than the four below, so the caller can tell the value was
        // not taken. A null for ID 71 throws on unboxing, and a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
            if (71 == variableId) {
                setLoading((boolean) variable);
            }
            else if (23 == variableId) {
                setCuba((com.daldaria.mobile.models.CovidCountry) variable);
            }
            else if (48 == variableId) {
                setHandler((com.daldaria.mobile.activity.CovidActivity.CovidHandler) variable);
            }
            else if (115 == variableId) {
                setUpdated((java.lang.String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Each setter keeps the same order: store the field, set its bit under the lock, notify its
     * property ID, then schedule a rebind. Bit 0x1 drives only the loading panel.
     */
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass reread the totals and deltas. A null Cuba leaves them null, so
     * the three texts are cleared and all four tints become 0.
     */
    public void setCuba(@Nullable com.daldaria.mobile.models.CovidCountry Cuba) {
        this.mCuba = Cuba;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x4 recomputes every text that passes through the handler. The listeners are not
     * attached again, because clicks read mHandler when they happen.
     */
    public void setHandler(@Nullable com.daldaria.mobile.activity.CovidActivity.CovidHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Bit 0x8 refreshes only the two views fed by handler.updated(updated).
     */
    public void setUpdated(@Nullable java.lang.String Updated) {
        this.mUpdated = Updated;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags inside the lock means a setter that runs during this
        // pass sets a fresh bit and causes another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loading = mLoading;
        com.daldaria.mobile.models.CovidCountry cuba = mCuba;
        com.daldaria.mobile.activity.CovidActivity.CovidHandler handler = mHandler;
        java.lang.String updated = mUpdated;
        java.lang.String cubaDeltaCases = null;
        java.lang.String cubaDeltaDeaths = null;
        java.lang.String cubaDeaths = null;
        java.lang.String cubaCases = null;
        java.lang.String cubaRecovered = null;
        boolean cubaDeltaDeathsJavaLangObjectNull = false;
        boolean cubaDeltaCasesJavaLangObjectNull = false;
        boolean integerParseIntCubaDeltaDeathsInt0 = false;
        boolean integerParseIntCubaDeltaCasesInt0 = false;
        int fallecidosNumColor = 0;
        int fallecidosNumLayColor = 0;
        int confirmadosNumColor = 0;
        int confirmadosNumLayColor = 0;
        java.lang.String parseCubaCases = null;
        java.lang.String parseCubaRecovered = null;
        java.lang.String parseCubaDeaths = null;
        java.lang.String handlerUpdatedUpdated = null;
        int visibilityLoadingVisibleVisibilityGONE = 0;

        // 0x11 is loading or a full invalidate. For example, loading true gives VISIBLE and false
        // gives GONE for mboundView12.
        if ((dirtyFlags & 0x11L) != 0) {
                if (loading) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read loading ? View.VISIBLE : View.GONE
                visibilityLoadingVisibleVisibilityGONE = ((loading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x16 covers cuba, handler or a full invalidate, because the three totals feed
        // handler.parse and must be reread when either of them changes.
        if ((dirtyFlags & 0x16L) != 0) {
                if (cuba != null) {
                    // read cuba.cases
                    cubaCases = cuba.getCases();
                    // read cuba.deaths
                    cubaDeaths = cuba.getDeaths();
                    // read cuba.recovered
                    cubaRecovered = cuba.getRecovered();
                }
            // Deltas feed only the tints, so they are read only when cuba changed (0x12). The bits
            // ORed below record each null check. 0x800 and 0x20000 mean deltaDeaths is present,
            // and 0x1000 and 0x40000 mean it is null. 0x80 and 0x2000 mean deltaCases is present,
            // and 0x100 and 0x4000 mean it is null.
            if ((dirtyFlags & 0x12L) != 0) {
                    if (cuba != null) {
                        // read cuba.deltaDeaths
                        cubaDeltaDeaths = cuba.getDeltaDeaths();
                        // read cuba.deltaCases
                        cubaDeltaCases = cuba.getDeltaCases();
                    }

                    // read cuba.deltaDeaths == null
                    cubaDeltaDeathsJavaLangObjectNull = (cubaDeltaDeaths) == (null);
                    // read cuba.deltaCases == null
                    cubaDeltaCasesJavaLangObjectNull = (cubaDeltaCases) == (null);
                if(cubaDeltaDeathsJavaLangObjectNull) {
                        dirtyFlags |= 0x1000L | 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L | 0x20000L;
                }
                if(cubaDeltaCasesJavaLangObjectNull) {
                        dirtyFlags |= 0x100L | 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L | 0x2000L;
                }
            }
        }
        // Together the two masks act as 0x16. With a null handler the three parsed texts stay
        // null, which clears their views.
        if (((dirtyFlags & 0x1eL) != 0) && ((dirtyFlags & 0x16L) != 0)) {
                if (handler != null) {
                    // read handler.parse(cuba.recovered)
                    parseCubaRecovered = handler.parse(cubaRecovered);
                    // read handler.parse(cuba.cases)
                    parseCubaCases = handler.parse(cubaCases);
                    // read handler.parse(cuba.deaths)
                    parseCubaDeaths = handler.parse(cubaDeaths);
                }
        }
        // 0x1c is handler, updated or a full invalidate. With a null handler the update text stays
        // null.
        if (((dirtyFlags & 0x1cL) != 0)) {

                if(handler != null) {
                    // read handler.updated(updated)
                    handlerUpdatedUpdated = handler.updated(updated);
                }
        }
        // only reached when cuba.deltaDeaths is not null
        if ((dirtyFlags & 0x20800L) != 0) {

                // read Integer.parseInt(cuba.deltaDeaths) > 0
                integerParseIntCubaDeltaDeathsInt0 = (java.lang.Integer.parseInt(cubaDeltaDeaths)) > (0);
            // A present deltaDeaths sets both 0x20000 and 0x800, so the layout tint and the icon
            // tint are both computed. The bits ORed here record which color was chosen.
            if((dirtyFlags & 0x20000L) != 0) {
                if(integerParseIntCubaDeltaDeathsInt0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x800L) != 0) {
                if(integerParseIntCubaDeltaDeathsInt0) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // For example, deltaDeaths "3" gives 3 > 0 and so red_cancel, while "0" or "-2" gives
            // green_accept. A string that is not an integer makes Integer.parseInt throw
            // NumberFormatException during the pass.
            if((dirtyFlags & 0x20000L) != 0) {
                // read Integer.parseInt(cuba.deltaDeaths) > 0 ? @color/red_cancel : @color/green_accept
                fallecidosNumLayColor = ((integerParseIntCubaDeltaDeathsInt0) ? (getColorFromResource(this.fallecidosNumLay, R.color.red_cancel)) : (getColorFromResource(this.fallecidosNumLay, R.color.green_accept)));
            }
            if((dirtyFlags & 0x800L) != 0) {
                // read Integer.parseInt(cuba.deltaDeaths) > 0 ? @color/red_cancel : @color/green_accept
                fallecidosNumColor = ((integerParseIntCubaDeltaDeathsInt0) ? (getColorFromResource(this.fallecidosNum, R.color.red_cancel)) : (getColorFromResource(this.fallecidosNum, R.color.green_accept)));
            }
        }
        // only reached when cuba.deltaCases is not null
        if ((dirtyFlags & 0x2080L) != 0) {

                // read Integer.parseInt(cuba.deltaCases) > 0
                integerParseIntCubaDeltaCasesInt0 = (java.lang.Integer.parseInt(cubaDeltaCases)) > (0);
            // For example, deltaCases "12" tints confirmadosNum and its layout red_cancel, while
            // "0" tints both green_accept.
            if((dirtyFlags & 0x2000L) != 0) {
                if(integerParseIntCubaDeltaCasesInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x80L) != 0) {
                if(integerParseIntCubaDeltaCasesInt0) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                // read Integer.parseInt(cuba.deltaCases) > 0 ? @color/red_cancel : @color/green_accept
                confirmadosNumLayColor = ((integerParseIntCubaDeltaCasesInt0) ? (getColorFromResource(this.confirmadosNumLay, R.color.red_cancel)) : (getColorFromResource(this.confirmadosNumLay, R.color.green_accept)));
            }
            if((dirtyFlags & 0x80L) != 0) {
                // read Integer.parseInt(cuba.deltaCases) > 0 ? @color/red_cancel : @color/green_accept
                confirmadosNumColor = ((integerParseIntCubaDeltaCasesInt0) ? (getColorFromResource(this.confirmadosNum, R.color.red_cancel)) : (getColorFromResource(this.confirmadosNum, R.color.green_accept)));
            }
        }
        // The null flags come from this pass's own reads. If cuba itself is null, both deltas
        // count as null and all four tints are set to 0.
        if ((dirtyFlags & 0x42L & 0x12L) != 0 || (dirtyFlags & 0x12L) != 0) {
                // a missing delta leaves the tint at 0
                if(cubaDeltaCasesJavaLangObjectNull) {
                        confirmadosNumColor = 0;
                        confirmadosNumLayColor = 0;
                }
                if(cubaDeltaDeathsJavaLangObjectNull) {
                        fallecidosNumColor = 0;
                        fallecidosNumLayColor = 0;
                }
        }
        // Only invalidateAll sets flag 4, so the listeners are attached on the first pass and
        // again only after another full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnBack.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Tint lists need API 21, so on older versions the computed colors are not applied. A
            // color of 0 becomes a ColorStateList holding 0, which is fully transparent.
            if(getBuildSdkInt() >= 21) {
                // api target 21
                this.confirmadosNum.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(confirmadosNumColor));
                this.confirmadosNumLay.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(confirmadosNumLayColor));
                this.fallecidosNum.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(fallecidosNumColor));
                this.fallecidosNumLay.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(fallecidosNumLayColor));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Both views show the same handler.updated(updated) result.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, handlerUpdatedUpdated);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, handlerUpdatedUpdated);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView12.setVisibility(visibilityLoadingVisibleVisibilityGONE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The texts are set even when null, which empties these views while cuba or the
            // handler is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, parseCubaCases);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, parseCubaRecovered);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, parseCubaDeaths);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener got in the constructor: 1 for btnBack and 2 for
        // mboundView2. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.CovidActivity.CovidHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;



                // When no handler is set, a click on the back button is ignored.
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
                com.daldaria.mobile.activity.CovidActivity.CovidHandler handler = mHandler;



                // When no handler is set, the update click is dropped.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.update();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): cuba
        flag 2 (0x4L): handler
        flag 3 (0x8L): updated
        flag 4 (0x10L): null
    flag mapping end*/
}
