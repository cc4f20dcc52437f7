/*
 * Binds the recarga screen by holding the current handler, step number, recharge data and user. On
 * each rebind it pushes whichever of them changed down into the three included step bindings and
 * sets the back button. Setters record a bit in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the instance lock, applies only the branches whose masks
 * match, and then flushes the nested bindings. A back-button click arrives in
 * _internalCallbackOnClick with source id 1 and is sent to handler.back() if a handler is set at
 * that moment.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.BR;

public class ActyRecargaBindingImpl extends ActyRecargaBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots in all. The three step layouts are included inside the view
        // at slot 1 (the RelativeLayout) and land in slots 3, 4 and 5, which is why steap2, steap3
        // and steap1 are read from bindings[3], [4] and [5].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"acty_recarga_steap2", "acty_recarga_steap3", "acty_recarga_steap1"},
            new int[] {3, 4, 5},
            new int[] {com.daldaria.mobile.R.layout.acty_recarga_steap2,
                com.daldaria.mobile.R.layout.acty_recarga_steap3,
                com.daldaria.mobile.R.layout.acty_recarga_steap1});
        // No view is looked up by id alone, so there is no id-to-slot table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The single click listener for btnBack; it reports source id 1 back to this object's
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActyRecargaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a six-element array of views and included
        // bindings, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActyRecargaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are tracked, one per nested step binding. onFieldChange maps field
        // ids 0, 1 and 2 to steap1, steap2 and steap3.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.daldaria.mobile.databinding.ActyRecargaSteap1Binding) bindings[5]
            , (com.daldaria.mobile.databinding.ActyRecargaSteap2Binding) bindings[3]
            , (com.daldaria.mobile.databinding.ActyRecargaSteap3Binding) bindings[4]
            );
        this.btnBack.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.relativeLayout.setTag(null);
        // Tags the root view so that a later bind on the same view finds this binding.
        setRootTag(root);
        // listeners
        mCallback26 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings wires the listener and pushes all
        // variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, but every mask in executeBindings includes it (0x80, 0xa0,
                // 0x88, 0xc0, 0x90), so this one bit makes every branch run.
                mDirtyFlags = 0x80L;
        }
        // The nested bindings are invalidated too, because the parent's flags do not cover their
        // views.
        steap2.invalidateAll();
        steap3.invalidateAll();
        steap1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings count as pending if this binding has dirty bits or if any nested step
            // binding still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (steap2.hasPendingBindings()) {
            return true;
        }
        if (steap3.hasPendingBindings()) {
            return true;
        }
        if (steap1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged: handler 48,
        // user 118, steap 108, recargaData 92. Any other id changes nothing and returns false.
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.RecargaActy.Handler) variable);
        }
        else if (118 == variableId) {
            setUser((com.daldaria.mobile.models.User) variable);
        }
        else if (108 == variableId) {
            // The cast unboxes an Integer, so a null value throws NullPointerException and a
            // non-Integer throws ClassCastException.
            setSteap((int) variable);
        }
        else if (92 == variableId) {
            setRecargaData((com.daldaria.mobile.activity.RecargaActy.RecargaData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.daldaria.mobile.activity.RecargaActy.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Stores the value and sets its own dirty bit under the lock. It then notifies
            // property observers and schedules a rebind. No view is touched until executeBindings
            // runs.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.daldaria.mobile.models.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setSteap(int Steap) {
        this.mSteap = Steap;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setRecargaData(@Nullable com.daldaria.mobile.activity.RecargaActy.RecargaData RecargaData) {
        this.mRecargaData = RecargaData;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner on to each nested step binding.
        super.setLifecycleOwner(lifecycleOwner);
        steap2.setLifecycleOwner(lifecycleOwner);
        steap3.setLifecycleOwner(lifecycleOwner);
        steap1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the three nested bindings are observed; any other local field id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSteap1((com.daldaria.mobile.databinding.ActyRecargaSteap1Binding) object, fieldId);
            case 1 :
                return onChangeSteap2((com.daldaria.mobile.databinding.ActyRecargaSteap2Binding) object, fieldId);
            case 2 :
                return onChangeSteap3((com.daldaria.mobile.databinding.ActyRecargaSteap3Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSteap1(com.daldaria.mobile.databinding.ActyRecargaSteap1Binding Steap1, int fieldId) {
        // Only a whole-object change of the nested binding (BR._all) sets its bit and returns
        // true. A change to any single property returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSteap2(com.daldaria.mobile.databinding.ActyRecargaSteap2Binding Steap2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSteap3(com.daldaria.mobile.databinding.ActyRecargaSteap3Binding Steap3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // this pass sets fresh bits for the next rebind instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.activity.RecargaActy.Handler handler = mHandler;
        com.daldaria.mobile.models.User user = mUser;
        int steap = mSteap;
        com.daldaria.mobile.activity.RecargaActy.RecargaData recargaData = mRecargaData;
        int steapJavaLangObjectNullSteapAndroidDatabindingViewDataBindingSafeUnboxSteapViewVISIBLEViewGONE = 0;
        boolean steap3Boolean = false;

        // The mask 0xa0 covers the steap bit 0x20 and the full-refresh bit 0x80. At step 3 the
        // back button becomes View.GONE; at any other step, such as 1 or 2, it is View.VISIBLE.
        if ((dirtyFlags & 0xa0L) != 0) {



                // read steap == 3
                steap3Boolean = (steap) == (3);
            if((dirtyFlags & 0xa0L) != 0) {
                if(steap3Boolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read steap == 3 ? View.GONE : View.VISIBLE
            steapJavaLangObjectNullSteapAndroidDatabindingViewDataBindingSafeUnboxSteapViewVISIBLEViewGONE = ((steap3Boolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((0x80L & dirtyFlags) != 0) {

            // The click listener is attached only on a full refresh, since the callback object is
            // final and never changes.
            this.btnBack.setOnClickListener(mCallback26);
        }
        if ((0xa0L & dirtyFlags) != 0) {

            this.btnBack.setVisibility(steapJavaLangObjectNullSteapAndroidDatabindingViewDataBindingSafeUnboxSteapViewVISIBLEViewGONE);
            // Every step binding gets the same step number and decides its own visibility. steap1,
            // for example, shows its root only at step 1.
            this.steap1.setSteap(steap);
            this.steap2.setSteap(steap);
            this.steap3.setSteap(steap);
        }
        // On the handler bit 0x8 or a full refresh, all three steps get the current handler, which
        // may be null.
        if ((0x88L & dirtyFlags) != 0) {

            this.steap1.setHandler(handler);
            this.steap2.setHandler(handler);
            this.steap3.setHandler(handler);
        }
        // On the recargaData bit 0x40 or a full refresh, the same RecargaData reference goes to
        // all three steps.
        if ((0xc0L & dirtyFlags) != 0) {

            this.steap1.setRecargaData(recargaData);
            this.steap2.setRecargaData(recargaData);
            this.steap3.setRecargaData(recargaData);
        }
        // On the user bit 0x10 or a full refresh, the same User reference goes to all three steps.
        if ((0x90L & dirtyFlags) != 0) {

            this.steap1.setUser(user);
            this.steap2.setUser(user);
            this.steap3.setUser(user);
        }
        // After the variables are pushed, each nested binding runs its pending bindings
        // immediately, so the whole screen updates in this one pass.
        executeBindingsOn(steap2);
        executeBindingsOn(steap3);
        executeBindingsOn(steap1);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.daldaria.mobile.activity.RecargaActy.Handler handler = mHandler;



        // mHandler is read at click time, so a click before setHandler, or after the handler is
        // set to null, does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.back();
        }
    }

    /* flag mapping
        flag 0 (0x1L): steap1
        flag 1 (0x2L): steap2
        flag 2 (0x4L): steap3
        flag 3 (0x8L): handler
        flag 4 (0x10L): user
        flag 5 (0x20L): steap
        flag 6 (0x40L): recargaData
        flag 7 (0x80L): null
        flag 8 (0x100L): steap == 3 ? View.GONE : View.VISIBLE
        flag 9 (0x200L): steap == 3 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
