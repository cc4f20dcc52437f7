/*
 * Binds the edit-profile screen's views to a ProfileViewModel, a handler object and several plain
 * int and boolean variables, and sends user input back the other way. Each setter records a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed; bit 0x1000 forces every view and also
 * does the one-time listener wiring. Four inverse listeners copy text or seek-bar progress into
 * the view model. Seven click listeners share one dispatch method, keyed by source id, that
 * forwards clicks to the handler.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.daldaria.mobile.R;

/**
 * Implementing OnClickListener.Listener lets every clickable view share one instance method; each
 * listener object built in the constructor carries a source id that picks a branch in
 * _internalCallbackOnClick.
 */
public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so this stays null and is passed straight to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives slots 16–25 of the bindings array to views found only by id, since none of them takes
     * part in an expression; slots 0–15 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_images, 16);
        sViewsWithIds.put(R.id.day, 17);
        sViewsWithIds.put(R.id.month, 18);
        sViewsWithIds.put(R.id.year, 19);
        sViewsWithIds.put(R.id.title, 20);
        sViewsWithIds.put(R.id.genderView, 21);
        sViewsWithIds.put(R.id.gender, 22);
        sViewsWithIds.put(R.id.age_min, 23);
        sViewsWithIds.put(R.id.age_max, 24);
        sViewsWithIds.put(R.id.nightMode, 25);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Its visibility follows nightModeSelected: shown only when that value equals 2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Shows the kilometer string formatted with the view model's distance.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Takes the yellow oval background when autoLocation is true and the grey one otherwise;
     * mboundView8 gets the opposite choice.
     */
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView8;
    /**
     * Two-way bound to viewModel.address: written from getAddress and read back by
     * mboundView9androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    /**
     * The listener fields pair with source ids in numeric order, 136→1 through 142→7, and are
     * attached to their views only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.view.View.OnClickListener mCallback137;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener descriptionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each description edit and copies the current text into the view model. When no
        // view model is set, the edit is dropped rather than causing a NullPointerException.
        @Override
        public void onChange() {
            // Inverse of viewModel.description
            //         is viewModel.setDescription((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(description);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daldaria.mobile.viewmodels.ProfileViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setDescription(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for fullName. If the view model then notifies field id 44, bit 0x100 is set and
     * the next pass writes the value back into the same EditText.
     */
    private androidx.databinding.InverseBindingListener fullNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.fullName
            //         is viewModel.setFullName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fullName);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daldaria.mobile.viewmodels.ProfileViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setFullName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Reads from mboundView9, a plain TextView, and passes the text to setAddress.
     */
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address
            //         is viewModel.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daldaria.mobile.viewmodels.ProfileViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Progress is read as an int and passed to setDistance. The other seek-bar callbacks are
     * registered as null, so this listener is the only reaction to a drag.
     */
    private androidx.databinding.InverseBindingListener seekBarandroidProgressAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.distance
            //         is viewModel.setDistance(seekBar.getProgress())
            int callbackArg_0 = seekBar.getProgress();
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.daldaria.mobile.viewmodels.ProfileViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setDistance(((int) (callbackArg_0)));
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills an array of 26 view slots, which the private
     * constructor hands out to fields.
     */
    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 1 is the number of observable slots; only the view model is registered, at
        // slot 0, in setViewModel. The casts fix which slot feeds each base-class field, so both
        // sides must stay in the same order.
        super(bindingComponent, root, 1
            , (android.widget.Spinner) bindings[24]
            , (android.widget.Spinner) bindings[23]
            , (android.widget.TableRow) bindings[5]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.Button) bindings[13]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Spinner) bindings[22]
            , (com.daldaria.mobile.widget.GenderView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TableRow) bindings[7]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Spinner) bindings[19]
            );
        // Once the array is filled, the tags used to locate views are no longer needed, so each
        // view's tag is reset to null.
        this.autoLocationRow.setTag(null);
        this.btnCancel.setTag(null);
        this.btnSave.setTag(null);
        this.buttonCancel.setTag(null);
        this.description.setTag(null);
        this.fullName.setTag(null);
        this.hourMaxField.setTag(null);
        this.hourMinField.setTag(null);
        this.manualLocationRow.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.seekBar.setTag(null);
        // Records this binding on the root view so later bind calls on the root can find it.
        setRootTag(root);
        // listeners
        mCallback136 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback140 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 5);
        mCallback137 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback141 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 6);
        mCallback138 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        mCallback142 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 7);
        mCallback139 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 4);
        // Replaces the starting value of -1L with 0x1000 and schedules the first pass, which sets
        // every view and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings includes 0x1000.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work, including one set by a view-model
            // notification.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids are matched against the same property ids each setter passes to
        // notifyPropertyChanged. The value is cast to that setter's type, so a wrong type throws
        // ClassCastException, and null for an int or boolean property throws NullPointerException
        // on unboxing.
        if (78 == variableId) {
            setMinHour((int) variable);
        }
        else if (5 == variableId) {
            setAutoLocation((boolean) variable);
        }
        else if (50 == variableId) {
            setHourMin((int) variable);
        }
        else if (81 == variableId) {
            setNightModeSelected((int) variable);
        }
        else if (75 == variableId) {
            setMaxHour((int) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.EditProfileActivity.EditProfileHandler) variable);
        }
        else if (49 == variableId) {
            setHourMax((int) variable);
        }
        else if (121 == variableId) {
            setViewModel((com.daldaria.mobile.viewmodels.ProfileViewModel) variable);
        }
        else {
            // Unknown ids leave everything untouched and report false so the caller can tell that
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter that affects views follows the same order: store the value, set its bit under
     * the lock, notify observers, then request a rebind. The bit must be in place before
     * requestRebind so the scheduled pass sees it.
     */
    public void setMinHour(int MinHour) {
        this.mMinHour = MinHour;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setAutoLocation(boolean AutoLocation) {
        this.mAutoLocation = AutoLocation;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Stores only: no bit, notification or rebind follows, and executeBindings never reads
     * mHourMin. setHourMax behaves the same way.
     */
    public void setHourMin(int HourMin) {
        this.mHourMin = HourMin;
    }
    public void setNightModeSelected(int NightModeSelected) {
        this.mNightModeSelected = NightModeSelected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setMaxHour(int MaxHour) {
        this.mMaxHour = MaxHour;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.daldaria.mobile.activity.EditProfileActivity.EditProfileHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setHourMax(int HourMax) {
        this.mHourMax = HourMax;
    }
    public void setViewModel(@Nullable com.daldaria.mobile.viewmodels.ProfileViewModel ViewModel) {
        // Moves property-change observation from the previous view model to this one, or drops it
        // when the argument is null. Callbacks then reach onFieldChange under local id 0 only from
        // the object now stored.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every view-model mask, so a new view model refreshes fullName,
            // description, distance and address together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.daldaria.mobile.viewmodels.ProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.daldaria.mobile.viewmodels.ProfileViewModel ViewModel, int fieldId) {
        // Field id 0 sets the same bit as replacing the view model and refreshes all four values.
        // Each of the other ids sets one bit, so only the matching view updates. True asks the
        // base class to rebind; ids not listed return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // viewModel.fullName
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 27) {
            // viewModel.description
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 28) {
            // viewModel.distance
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 2) {
            // viewModel.address
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step. A change that arrives during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local after the snapshot, so the whole pass works on one
        // consistent set of values.
        int minHour = mMinHour;
        boolean autoLocation = mAutoLocation;
        int nightModeSelected = mNightModeSelected;
        int maxHour = mMaxHour;
        com.daldaria.mobile.activity.EditProfileActivity.EditProfileHandler handler = mHandler;
        com.daldaria.mobile.viewmodels.ProfileViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable mboundView6AndroidDrawableShapeOvalYellowMboundView6AndroidDrawableShapeOvalGrey = null;
        android.graphics.drawable.Drawable mboundView8AndroidDrawableShapeOvalYellowMboundView8AndroidDrawableShapeOvalGrey = null;
        boolean autoLocationValueInt0 = false;
        boolean nightModeSelectedInt2 = false;
        int androidViewVisibleMboundView10AndroidViewVisibleGONE = 0;
        java.lang.String hourMaxFieldTimeJavaLangStringHourMaxHandlerMaxHour = null;
        java.lang.String hourMinFieldTimeJavaLangStringHourMinHandlerMinHour = null;
        int viewModelDistanceInt0 = 0;
        java.lang.String mboundView3AndroidStringKilometerViewModelDistance = null;
        java.lang.String viewModelDescription = null;
        java.lang.String viewModelFullName = null;
        java.lang.String viewModelAddress = null;

        // Recomputed when autoLocation changes or on a full rebind. For example, true gives
        // mboundView6 the yellow oval and mboundView8 the grey one, and false swaps them.
        if ((dirtyFlags & 0x1004L) != 0) {
            if((dirtyFlags & 0x1004L) != 0) {
                // The bits 0x2000 through 0x40000 set here and below record which branch was
                // taken; nothing later in this pass tests them.
                if(autoLocation) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read !autoLocation
            autoLocationValueInt0 = !autoLocation;
            // read (autoLocation) ? @drawable/shape_oval_yellow : @drawable/shape_oval_grey
            mboundView6AndroidDrawableShapeOvalYellowMboundView6AndroidDrawableShapeOvalGrey = ((autoLocation) ? (AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.shape_oval_yellow)) : (AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.shape_oval_grey)));
            if((dirtyFlags & 0x1004L) != 0) {
                if(autoLocationValueInt0) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // read (!autoLocation) ? @drawable/shape_oval_yellow : @drawable/shape_oval_grey
            mboundView8AndroidDrawableShapeOvalYellowMboundView8AndroidDrawableShapeOvalGrey = ((autoLocationValueInt0) ? (AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.shape_oval_yellow)) : (AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.shape_oval_grey)));
        }
        // A nightModeSelected of 2 makes mboundView10 VISIBLE; any other value, such as 0 or 1,
        // hides it with GONE.
        if ((dirtyFlags & 0x1010L) != 0) {



                // read nightModeSelected != 2
                nightModeSelectedInt2 = (nightModeSelected) != (2);
            if((dirtyFlags & 0x1010L) != 0) {
                if(nightModeSelectedInt2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read nightModeSelected != 2 ? @android:integer/gone : @android:integer/visible
            androidViewVisibleMboundView10AndroidViewVisibleGONE = ((nightModeSelectedInt2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // A new handler refreshes both hour texts, while a new maxHour or minHour refreshes only
        // its own text. With no handler, both strings stay null and null is what reaches the
        // fields.
        if ((dirtyFlags & 0x1062L) != 0) {
            if ((dirtyFlags & 0x1060L) != 0 && handler != null) {
                // read handler.humanize(maxHour)
                hourMaxFieldTimeJavaLangStringHourMaxHandlerMaxHour = handler.humanize(maxHour);
            }
            if ((dirtyFlags & 0x1042L) != 0 && handler != null) {
                // read handler.humanize(minHour)
                hourMinFieldTimeJavaLangStringHourMinHandlerMinHour = handler.humanize(minHour);
            }
        }
        // Guards the four view-model reads; each inner test joins its own property bit with 0x1
        // for a new view model and 0x1000 for a full rebind.
        if ((dirtyFlags & 0x1f01L) != 0) {
            if ((dirtyFlags & 0x1401L) != 0) {
                // Without a view model the distance stays 0, so the label is still formatted with
                // 0 and the seek bar is set to 0. With distance 25, both the string argument and
                // the progress are 25.
                if (viewModel != null) {
                    // read viewModel.getDistance()
                    viewModelDistanceInt0 = viewModel.getDistance();
                }
                // read @string/kilometer
                mboundView3AndroidStringKilometerViewModelDistance = mboundView3.getResources().getString(R.string.kilometer, viewModelDistanceInt0);
            }
            // A null view model leaves description null, and that null is passed to setText below.
            if ((dirtyFlags & 0x1201L) != 0 && viewModel != null) {
                // read viewModel.getDescription()
                viewModelDescription = viewModel.getDescription();
            }
            if ((dirtyFlags & 0x1801L) != 0 && viewModel != null) {
                // read viewModel.getAddress()
                viewModelAddress = viewModel.getAddress();
            }
            if ((dirtyFlags & 0x1101L) != 0 && viewModel != null) {
                // read viewModel.getFullName()
                viewModelFullName = viewModel.getFullName();
            }
        }
        // The listener objects never change, so they are attached only on the full rebind. The
        // text watchers carry only the inverse listener, so each edit calls back into the view
        // model.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.autoLocationRow.setOnClickListener(mCallback136);
            this.btnCancel.setOnClickListener(mCallback141);
            this.btnSave.setOnClickListener(mCallback142);
            this.buttonCancel.setOnClickListener(mCallback140);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.description, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fullName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fullNameandroidTextAttrChanged);
            this.hourMaxField.setOnClickListener(mCallback138);
            this.hourMinField.setOnClickListener(mCallback139);
            this.manualLocationRow.setOnClickListener(mCallback137);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, seekBarandroidProgressAttrChanged);
        }
        // Each write below tests the same mask as the computation above it, so a view is touched
        // only when its value was recomputed in this pass.
        if ((dirtyFlags & 0x1201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelDescription);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullName, viewModelFullName);
        }
        if ((dirtyFlags & 0x1060L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourMaxField, hourMaxFieldTimeJavaLangStringHourMaxHandlerMaxHour);
        }
        if ((dirtyFlags & 0x1042L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourMinField, hourMinFieldTimeJavaLangStringHourMinHandlerMinHour);
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            this.mboundView10.setVisibility(androidViewVisibleMboundView10AndroidViewVisibleGONE);
        }
        // The label and the seek bar share one distance value and update together.
        if ((dirtyFlags & 0x1401L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringKilometerViewModelDistance);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, viewModelDistanceInt0);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, mboundView6AndroidDrawableShapeOvalYellowMboundView6AndroidDrawableShapeOvalGrey);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, mboundView8AndroidDrawableShapeOvalYellowMboundView8AndroidDrawableShapeOvalGrey);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelAddress);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the id each listener was given in the constructor. mHandler is read at
        // click time, so a handler set later takes effect without a rebind; with no handler the
        // click does nothing.
        switch(sourceId) {
            // Ids 1 (autoLocationRow) and 2 (manualLocationRow) both call changeLocation with the
            // clicked view, so the handler must tell the two rows apart by that view.
            case 1: {
                // handler
                com.daldaria.mobile.activity.EditProfileActivity.EditProfileHandler handler = mHandler;
                // handler != null
                boolean javaLangObjectNullHandler = false;



                // handler != null
                javaLangObjectNullHandler = (handler) != (null);
                if (javaLangObjectNullHandler) {


                    // (handler) callback
                    (handler).changeLocation(callbackArg_0);
                }
                break;
            }
            // Id 5 belongs to buttonCancel and calls deleteUser; the cancel call goes to id 6,
            // btnCancel.
            case 5: {
                // handler
                com.daldaria.mobile.activity.EditProfileActivity.EditProfileHandler handler = mHandler;
                // handler != null
                boolean javaLangObjectNullHandler = false;



                // handler != null
                javaLangObjectNullHandler = (handler) != (null);
                if (javaLangObjectNullHandler) {


                    // (handler) callback
                    (handler).deleteUser();
                }
                break;
            }
            case 2: {
                // handler
                com.daldaria.mobile.activity.EditProfileActivity.EditProfileHandler handler = mHandler;
                // handler != null
                boolean javaLangObjectNullHandler = false;



                // handler != null
                javaLangObjectNullHandler = (handler) != (null);
                if (javaLangObjectNullHandler) {


                    // (handler) callback
                    (handler).changeLocation(callbackArg_0);
                }
                break;
            }
            case 6: {
                // handler
                com.daldaria.mobile.activity.EditProfileActivity.EditProfileHandler handler = mHandler;
                // handler != null
                boolean javaLangObjectNullHandler = false;



                // handler != null
                javaLangObjectNullHandler = (handler) != (null);
                if (javaLangObjectNullHandler) {


                    // (handler) callback
                    handler.cancel();
                }
                break;
            }
            // Id 3 belongs to hourMaxField and passes mMaxHour, read at click time, to getMaxTime;
            // the result is ignored.
            case 3: {
                // handler
                com.daldaria.mobile.activity.EditProfileActivity.EditProfileHandler handler = mHandler;
                // maxHour
                int maxHour = mMaxHour;
                // handler != null
                boolean javaLangObjectNullHandler = false;



                // handler != null
                javaLangObjectNullHandler = (handler) != (null);
                if (javaLangObjectNullHandler) {


                    // (handler).getMaxTime(maxHour)
                    (handler).getMaxTime(maxHour);
                }
                break;
            }
            // Id 7 belongs to btnSave and calls accept.
            case 7: {
                // handler
                com.daldaria.mobile.activity.EditProfileActivity.EditProfileHandler handler = mHandler;
                // handler != null
                boolean javaLangObjectNullHandler = false;



                // handler != null
                javaLangObjectNullHandler = (handler) != (null);
                if (javaLangObjectNullHandler) {


                    // (handler) callback
                    (handler).accept();
                }
                break;
            }
            // Id 4 belongs to hourMinField and passes the current mMinHour to getMinTime.
            case 4: {
                // handler
                com.daldaria.mobile.activity.EditProfileActivity.EditProfileHandler handler = mHandler;
                // minHour
                int minHour = mMinHour;
                // handler != null
                boolean javaLangObjectNullHandler = false;



                // handler != null
                javaLangObjectNullHandler = (handler) != (null);
                if (javaLangObjectNullHandler) {


                    // (handler).getMinTime(minHour)
                    (handler).getMinTime(minHour);
                }
                break;
            }
        }
    }
}
