/*
 * Concrete covid_header binding whose layout has one mapped view, the root LinearLayout, and no
 * bound expressions. Construction maps that view, clears its binding tag, marks the binding dirty
 * and requests a rebind. executeBindings then only clears the flags, because no view in this
 * layout reads the country.
 */
package com.daldaria.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CovidHeaderBindingImpl extends CovidHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the single 0x2 bit,
     * and executeBindings resets it to zero.
     */
    private long mDirtyFlags = -1L;

    public CovidHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects one view into slot 0, the root; with no includes and no id map it is located by
        // its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CovidHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding uses. hasPendingBindings reports true until
                // executeBindings clears it.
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
        // Only id 22 is accepted and routed to setCovidCountry; any other id returns false,
        // telling the caller the variable is not part of this layout.
        if (22 == variableId) {
            setCovidCountry((com.daldaria.mobile.models.CovidCountry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCovidCountry(@Nullable com.daldaria.mobile.models.CovidCountry CovidCountry) {
        // Stores the value without touching mDirtyFlags or requesting a rebind, so no view
        // changes.
        this.mCovidCountry = CovidCountry;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
