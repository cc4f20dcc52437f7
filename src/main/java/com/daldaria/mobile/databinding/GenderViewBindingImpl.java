/*
 * Drives a four-option gender picker: the gender value picks which of the female, male, unicorn
 * and et options shows its active drawable and orange colour. Taps on those options report 1, 2, 3
 * or 4 back through the handler. Setters record change bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the object lock, then refreshes only
 * the views the bits call for. Click listeners are wired on a full refresh, and the handler is
 * read at tap time, so swapping the handler needs no view update.
 */
package com.daldaria.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.daldaria.mobile.R;

public class GenderViewBindingImpl extends GenderViewBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. sViewsWithIds places the id-only views, title and icon_view,
     * in binding slots 13 and 14, after the expression-bound views in slots 0 to 12.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.icon_view, 14);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback3;
    // update flags
    private long mDirtyFlags = -1L;

    /**
     * Dirty bits: 0x1 means gender changed, 0x2 means handler changed, 0x4 means full refresh
     * including listener wiring. mDirtyFlags starts with every bit set until the constructor's
     * invalidateAll replaces it with 0x4.
     */
    public GenderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array, indices 0 to 14, with the views found under root,
        // including the two id-only slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GenderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order: 10 is et, 1 female, 14 iconView, 0
        // mainLayout, 4 male, 13 title, 7 unicorn. localFieldCount is 0 because no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Tags are reset once mapBindings has located each view, so the captured views no longer
        // carry their lookup tags.
        this.et.setTag(null);
        this.female.setTag(null);
        this.mainLayout.setTag(null);
        this.male.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.unicorn.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 4);
        // The source ids given to these wrappers, 1 to 4 for mCallback3 to mCallback6, are the
        // cases _internalCallbackOnClick switches on.
        mCallback5 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        // Requests the first full pass, which sets the images, colours and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed because 0x4 alone makes executeBindings
                // handle both the gender views and the listeners.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it inline. Code that needs the views
        // updated at once can call executePendingBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit 0x2, which leads to no view
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 45 and 48 are the ids the setters pass to notifyPropertyChanged. Any other id leaves
        // state untouched and returns false, so the caller can tell the id was not handled here.
        if (45 == variableId) {
            // A value that is not an Integer fails this cast with ClassCastException.
            setGender((Integer) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.widget.GenderView.GenderViewHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The value is stored before bit 0x1 is set under the lock, so any pass that consumes the bit
     * reads the new value.
     */
    public void setGender(@Nullable Integer Gender) {
        this.mGender = Gender;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about id 45 before the rebind runs.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is never tested in executeBindings. The new handler takes effect at the next tap
     * because each callback reads mHandler at that moment.
     */
    public void setHandler(@Nullable com.daldaria.mobile.widget.GenderView.GenderViewHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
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
        // Copying and zeroing the flags in one locked step means setters that run during this pass
        // mark bits for a fresh pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every comparison below sees the same value, even if setGender
        // runs meanwhile.
        java.lang.Integer gender = mGender;
        boolean androidxDatabindingViewDataBindingSafeUnboxGenderEquals3 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxGenderEquals1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxGenderEquals0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxGenderEquals2 = false;
        int maleTextColor = 0;
        int maleIconTint = 0;
        Drawable maleIcon = null;
        int etTextColor = 0;
        Drawable etIcon = null;
        int etIconTint = 0;
        int femaleTextColor = 0;
        Drawable femaleIcon = null;
        int femaleIconTint = 0;
        int unicornTextColor = 0;
        int unicornIconTint = 0;
        Drawable unicornIcon = null;

        // 0x5 covers a gender change (0x1) or a full refresh (0x4); a handler-only change skips
        // all image and colour work.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null gender, or any value other than 1 to 4, leaves all four flags false, so
                // every option shows its inactive drawable in text_grey. For example, gender 2
                // sets only the flag compared with 2, which gives male orange text, orange tint
                // and ic_icons8_user_male_active, while the other three options stay grey.
                if (gender != null) {
                    // read gender == 2
                    androidxDatabindingViewDataBindingSafeUnboxGenderEquals3 = (androidx.databinding.ViewDataBinding.safeUnbox(gender)) == (2);
                    // read gender == 4
                    androidxDatabindingViewDataBindingSafeUnboxGenderEquals1 = (androidx.databinding.ViewDataBinding.safeUnbox(gender)) == (4);
                    // read gender == 1
                    androidxDatabindingViewDataBindingSafeUnboxGenderEquals0 = (androidx.databinding.ViewDataBinding.safeUnbox(gender)) == (1);
                    // read gender == 3
                    androidxDatabindingViewDataBindingSafeUnboxGenderEquals2 = (androidx.databinding.ViewDataBinding.safeUnbox(gender)) == (3);
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGenderEquals3) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGenderEquals1) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGenderEquals0) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxGenderEquals2) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000000L;
                }
            }


            // read gender == 2 ? @color/orange : @color/text_grey
            maleTextColor = androidxDatabindingViewDataBindingSafeUnboxGenderEquals3 ? getColorFromResource(mboundView6, R.color.orange) : getColorFromResource(mboundView6, R.color.text_grey);
            // read gender == 2 ? @color/orange : @color/text_grey
            maleIconTint = androidxDatabindingViewDataBindingSafeUnboxGenderEquals3 ? getColorFromResource(mboundView5, R.color.orange) : getColorFromResource(mboundView5, R.color.text_grey);
            // read gender == 2 ? @drawable/ic_icons8_user_male_active : @drawable/ic_icons8_user_male_inactive
            maleIcon = AppCompatResources.getDrawable(mboundView5.getContext(), androidxDatabindingViewDataBindingSafeUnboxGenderEquals3 ? R.drawable.ic_icons8_user_male_active : R.drawable.ic_icons8_user_male_inactive);
            // read gender == 4 ? @color/orange : @color/text_grey
            etTextColor = androidxDatabindingViewDataBindingSafeUnboxGenderEquals1 ? getColorFromResource(mboundView12, R.color.orange) : getColorFromResource(mboundView12, R.color.text_grey);
            // read gender == 4 ? @drawable/ic_et_active : @drawable/ic_et_inactive
            etIcon = AppCompatResources.getDrawable(mboundView11.getContext(), androidxDatabindingViewDataBindingSafeUnboxGenderEquals1 ? R.drawable.ic_et_active : R.drawable.ic_et_inactive);
            // read gender == 4 ? @color/orange : @color/text_grey
            etIconTint = androidxDatabindingViewDataBindingSafeUnboxGenderEquals1 ? getColorFromResource(mboundView11, R.color.orange) : getColorFromResource(mboundView11, R.color.text_grey);
            // read gender == 1 ? @color/orange : @color/text_grey
            femaleTextColor = androidxDatabindingViewDataBindingSafeUnboxGenderEquals0 ? getColorFromResource(mboundView3, R.color.orange) : getColorFromResource(mboundView3, R.color.text_grey);
            // read gender == 1 ? @drawable/ic_icons8_female_user_active : @drawable/ic_icons8_female_user_inactive
            femaleIcon = AppCompatResources.getDrawable(mboundView2.getContext(), androidxDatabindingViewDataBindingSafeUnboxGenderEquals0 ? R.drawable.ic_icons8_female_user_active : R.drawable.ic_icons8_female_user_inactive);
            // read gender == 1 ? @color/orange : @color/text_grey
            femaleIconTint = androidxDatabindingViewDataBindingSafeUnboxGenderEquals0 ? getColorFromResource(mboundView2, R.color.orange) : getColorFromResource(mboundView2, R.color.text_grey);
            // read gender == 3 ? @color/orange : @color/text_grey
            unicornTextColor = androidxDatabindingViewDataBindingSafeUnboxGenderEquals2 ? getColorFromResource(mboundView9, R.color.orange) : getColorFromResource(mboundView9, R.color.text_grey);
            // read gender == 3 ? @color/orange : @color/text_grey
            unicornIconTint = androidxDatabindingViewDataBindingSafeUnboxGenderEquals2 ? getColorFromResource(mboundView8, R.color.orange) : getColorFromResource(mboundView8, R.color.text_grey);
            // read gender == 3 ? @drawable/ic_unicorn_active : @drawable/ic_unicorn_inactive
            unicornIcon = AppCompatResources.getDrawable(mboundView8.getContext(), androidxDatabindingViewDataBindingSafeUnboxGenderEquals2 ? R.drawable.ic_unicorn_active : R.drawable.ic_unicorn_inactive);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, etIcon);
            // Option to view pairs, image then label: female is 2/3, male 5/6, unicorn 8/9, et
            // 11/12.
            this.mboundView12.setTextColor(etTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, femaleIcon);
            this.mboundView3.setTextColor(femaleTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, maleIcon);
            this.mboundView6.setTextColor(maleTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, unicornIcon);
            this.mboundView9.setTextColor(unicornTextColor);
            // setImageTintList exists only from API 21. On older devices the icons keep the
            // drawable's own colours, and only the text colour follows the selection.
            if(getBuildSdkInt() >= 21) {

                // Each resolved colour is wrapped as a single-colour ColorStateList, so the tint
                // is the same in every view state.
                this.mboundView11.setImageTintList(Converters.convertColorToColorStateList(etIconTint));
                this.mboundView2.setImageTintList(Converters.convertColorToColorStateList(femaleIconTint));
                this.mboundView5.setImageTintList(Converters.convertColorToColorStateList(maleIconTint));
                this.mboundView8.setImageTintList(Converters.convertColorToColorStateList(unicornIconTint));
            }
        }
        // Listeners are attached only on a full refresh. Gender or handler changes alone do not
        // rewire them, and none is needed because each callback reads mHandler when tapped.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.et.setOnClickListener(mCallback6);
            // Female reports 1, male 2, unicorn 3 and et 4, the same values executeBindings
            // compares gender against.
            this.female.setOnClickListener(mCallback3);
            this.male.setOnClickListener(mCallback4);
            this.unicorn.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the wrapper in the constructor; an id with no case is
        // ignored.
        switch(sourceId) {
            // Each case reads mHandler at tap time and does nothing while it is null, so taps
            // before setHandler are dropped.
            case 3: {
                // handler
                com.daldaria.mobile.widget.GenderView.GenderViewHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull1 = false;
                handlerJavaLangObjectNull1 = (handler) != (null);


                if (handlerJavaLangObjectNull1) {
                    // read handler.setGender(3)
                    handler.setGender((3));
                }
                break;
            }
            case 1: {
                // handler
                com.daldaria.mobile.widget.GenderView.GenderViewHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull2 = false;
                handlerJavaLangObjectNull2 = (handler) != (null);


                if (handlerJavaLangObjectNull2) {
                    // read handler.setGender(1)
                    handler.setGender((1));
                }
                break;
            }
            case 4: {
                // handler
                com.daldaria.mobile.widget.GenderView.GenderViewHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull0 = false;
                handlerJavaLangObjectNull0 = (handler) != (null);


                if (handlerJavaLangObjectNull0) {
                    // read handler.setGender(4)
                    handler.setGender((4));
                }
                break;
            }
            case 2: {
                // handler
                com.daldaria.mobile.widget.GenderView.GenderViewHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                handlerJavaLangObjectNull = (handler) != (null);


                if (handlerJavaLangObjectNull) {
                    // read handler.setGender(2)
                    handler.setGender((2));
                }
                break;
            }
        }
    }
}
