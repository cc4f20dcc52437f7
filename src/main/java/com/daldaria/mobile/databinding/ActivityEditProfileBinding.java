/*
 * Declares the views and bindable variables of the edit-profile layout, plus static entry points
 * that inflate or bind it; a concrete subclass provides the setters and the binding logic. The
 * constructor only stores the view references passed to it. Each getter returns whatever the
 * matching setter last stored. The inflate and bind methods all use
 * R.layout.activity_edit_profile; the forms without a component argument pass DataBindingUtil's
 * default component.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.EditProfileActivity.EditProfileHandler;
import com.daldaria.mobile.viewmodels.ProfileViewModel;
import com.daldaria.mobile.widget.GenderView;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Spinner ageMax;
    @NonNull
    public final Spinner ageMin;
    @NonNull
    public final TableRow autoLocationRow;
    @NonNull
    public final ImageButton btnCancel;
    @NonNull
    public final ImageButton btnSave;
    @NonNull
    public final Button buttonCancel;
    @NonNull
    public final Spinner day;
    @NonNull
    public final EditText description;
    @NonNull
    public final EditText fullName;
    @NonNull
    public final Spinner gender;
    @NonNull
    public final GenderView genderView;
    @NonNull
    public final TextView hourMaxField;
    @NonNull
    public final TextView hourMinField;
    @NonNull
    public final TableRow manualLocationRow;
    @NonNull
    public final Spinner month;
    @NonNull
    public final Spinner nightMode;
    @NonNull
    public final RecyclerView recyclerViewImages;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView title;
    @NonNull
    public final Spinner year;
    // variables
    @Bindable
    protected ProfileViewModel mViewModel;
    @Bindable
    protected boolean mAutoLocation;
    /**
     * mHourMin/mHourMax and mMinHour/mMaxHour are separate pairs with separate setters. The
     * getters return each value exactly as set, with no range check.
     */
    @Bindable
    protected int mHourMin;
    @Bindable
    protected int mHourMax;
    @Bindable
    protected int mNightModeSelected;
    @Bindable
    protected int mMinHour;
    @Bindable
    protected int mMaxHour;
    @Bindable
    protected EditProfileHandler mHandler;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks. The
     * views arrive in the fixed order listed, so a subclass must pass them in that same order.
     */
    protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Spinner ageMax
        , Spinner ageMin
        , TableRow autoLocationRow
        , ImageButton btnCancel
        , ImageButton btnSave
        , Button buttonCancel
        , Spinner day
        , EditText description
        , EditText fullName
        , Spinner gender
        , GenderView genderView
        , TextView hourMaxField
        , TextView hourMinField
        , TableRow manualLocationRow
        , Spinner month
        , Spinner nightMode
        , RecyclerView recyclerViewImages
        , SeekBar seekBar
        , TextView title
        , Spinner year
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ageMax = ageMax;
        this.ageMin = ageMin;
        this.autoLocationRow = autoLocationRow;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.buttonCancel = buttonCancel;
        this.day = day;
        this.description = description;
        this.fullName = fullName;
        this.gender = gender;
        this.genderView = genderView;
        this.hourMaxField = hourMaxField;
        this.hourMinField = hourMinField;
        this.manualLocationRow = manualLocationRow;
        this.month = month;
        this.nightMode = nightMode;
        this.recyclerViewImages = recyclerViewImages;
        this.seekBar = seekBar;
        this.title = title;
        this.year = year;
    }
    /**
     * The setters are abstract, so a stored value reaches the views only through the subclass.
     * Before any set, the getters return the Java defaults: null, false or 0.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel ViewModel);
    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setAutoLocation(boolean AutoLocation);
    public boolean getAutoLocation() {
        return mAutoLocation;
    }
    public abstract void setHourMin(int HourMin);
    public int getHourMin() {
        return mHourMin;
    }
    public abstract void setHourMax(int HourMax);
    public int getHourMax() {
        return mHourMax;
    }
    public abstract void setNightModeSelected(int NightModeSelected);
    public int getNightModeSelected() {
        return mNightModeSelected;
    }
    public abstract void setMinHour(int MinHour);
    public int getMinHour() {
        return mMinHour;
    }
    public abstract void setMaxHour(int MaxHour);
    public int getMaxHour() {
        return mMaxHour;
    }
    public abstract void setHandler(@Nullable EditProfileHandler Handler);
    @Nullable
    public EditProfileHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil and returns the binding for
        // it; attachToRoot decides whether the new view is added to root.
        return (ActivityEditProfileBinding)ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view's layout params are not resolved against any
        // container.
        return (ActivityEditProfileBinding)ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
    }
    /**
     * Binds a view that was already inflated from activity_edit_profile, instead of inflating a
     * new one.
     */
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls ViewDataBinding's static bind, which finds the binding for this view through the
        // layout id.
        return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
    }
}
