/*
 * Concrete covid_row binding that turns three variables into view state through bits in
 * mDirtyFlags. Each setter stores its value, sets its bit (country 0x1, position 0x2, handler
 * 0x4), notifies observers and requests a rebind, while invalidateAll sets 0x8. executeBindings
 * takes and clears the flags under the lock, then recomputes only what a matching mask covers: 0x9
 * for the three counts, 0xa for the background colour, 0xd for the country name. View reads and
 * writes happen after the lock is released, so a setter that runs during a pass sets a new bit for
 * the next rebind.
 */
package com.daldaria.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.daldaria.mobile.R;

public class CovidRowBindingImpl extends CovidRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the flag view is looked up by id; the other bound views are located by their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flag, 5);
    }

    private long mDirtyFlags = -1L;

    public CovidRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root container at 0, country at 1, cases at 2, recovered at 3, dead at 4, and
        // the flag at 5 through the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CovidRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.cases.setTag(null);
        this.container.setTag(null);
        this.country.setTag(null);
        this.dead.setTag(null);
        this.recovered.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask below (0x9, 0xa, 0xd), so a full invalidate recomputes
                // all views, starting with the first pass after construction.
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
        if (22 == variableId) {
            setCovidCountry((com.daldaria.mobile.models.CovidCountry) variable);
        }
        else if (88 == variableId) {
            // The cast unboxes an Integer, so this id needs a non-null Integer value.
            setPosition((int) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.CovidActivity.CovidHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCovidCountry(@Nullable com.daldaria.mobile.models.CovidCountry CovidCountry) {
        this.mCovidCountry = CovidCountry;
        synchronized(this) {
            // Bit 0x1 is in masks 0x9 and 0xd, so a new country refreshes the three counts and the
            // country name but not the background.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is only in mask 0xa, so a position change touches the background colour
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.daldaria.mobile.activity.CovidActivity.CovidHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x4 is only in mask 0xd, so a new handler recomputes just the country name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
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
            // Takes a snapshot and clears the flags under the lock, so a bit set by a setter after
            // this point survives for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.models.CovidCountry covidCountry = mCovidCountry;
        int position = mPosition;
        com.daldaria.mobile.activity.CovidActivity.CovidHandler handler = mHandler;
        java.lang.String covidCountryDeaths = null;
        java.lang.String covidCountryCases = null;
        java.lang.String covidCountryCountry = null;
        boolean positionInt1 = false;
        java.lang.String covidCountryRecovered = null;
        int positionInt1AndroidColorOdd_rowAndroidColorEven_row = 0;

        if ((dirtyFlags & 0xaL) != 0) {

                // Even positions pick odd_row and odd ones pick even_row. For example, 0 and 4
                // give odd_row and 3 gives even_row; -3 has remainder -1, so it also gives
                // even_row.
                positionInt1 = ((position) % (2)) == (0);
            if((dirtyFlags & 0xaL) != 0) {
                if(positionInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null country the three strings stay null, and String.valueOf turns each
                // null into the text "null". The same happens when a getter returns null.
                if (covidCountry != null) {
                    // read covidCountry.deaths
                    covidCountryDeaths = covidCountry.getDeaths();
                    // read covidCountry.cases
                    covidCountryCases = covidCountry.getCases();
                    // read covidCountry.recovered
                    covidCountryRecovered = covidCountry.getRecovered();
                }


                // read String.valueOf(covidCountry.deaths)
                covidCountryDeaths = java.lang.String.valueOf(covidCountryDeaths);
                // read String.valueOf(covidCountry.cases)
                covidCountryCases = java.lang.String.valueOf(covidCountryCases);
                // read String.valueOf(covidCountry.recovered)
                covidCountryRecovered = java.lang.String.valueOf(covidCountryRecovered);
        }
        if ((dirtyFlags & 0xaL) != 0) {

                if(positionInt1) {
                    // read @color/odd_row
                        positionInt1AndroidColorOdd_rowAndroidColorEven_row = getColorFromResource(container, R.color.odd_row);
                }
                else {
                    // read @color/even_row
                        positionInt1AndroidColorOdd_rowAndroidColorEven_row = getColorFromResource(container, R.color.even_row);
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

                // The handler receives covidCountry even when that is null. With no handler the
                // name stays null, and the country view is set to null.
                if (handler != null) {
                    // read handler.getName(covidCountry)
                    covidCountryCountry = handler.getName(covidCountry);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cases, covidCountryCases);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dead, covidCountryDeaths);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recovered, covidCountryRecovered);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(positionInt1AndroidColorOdd_rowAndroidColorEven_row));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.country, covidCountryCountry);
        }
    }

}
