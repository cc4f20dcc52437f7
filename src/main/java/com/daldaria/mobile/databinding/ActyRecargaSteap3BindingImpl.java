/*
 * Binds the third recharge step screen. It fills the text and visibility of the summary views from
 * the recharge data, user and step number, routes two click sources to the handler, and writes
 * edits of the verification field back into the recharge data. Each setter stores its value, sets
 * one bit in mDirtyFlags and schedules a rebind. executeBindings later copies and clears the flags
 * under the lock and updates only the view groups whose bits are set. The bit 0x10 is included in
 * every mask, so the first pass after construction sets every view. The handler bit updates no
 * view, because clicks read mHandler when they happen.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActyRecargaSteap3BindingImpl extends ActyRecargaSteap3Binding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no id-to-slot table and no included layouts; all
     * 11 slots are filled from tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;

    public ActyRecargaSteap3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and returns an 11-element array indexed by
        // binding slot; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActyRecargaSteap3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            );
        // Clearing each view's tag drops the binding marker once the view is held in a field.
        // setRootTag then tags the root with this binding so that it can be found from the view
        // later.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback147 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        // Starts the first full pass: the flags become 0x10, which matches every mask in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with the full-rebind bit.
                // That bit already covers every group, so no update is lost.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit 0x2, which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing. For id 108 a null value fails on unboxing with a
        // NullPointerException, and a value of the wrong type throws ClassCastException at the
        // cast.
        if (92 == variableId) {
            setRecargaData((com.daldaria.mobile.activity.RecargaActy.RecargaData) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.RecargaActy.Handler) variable);
        }
        else if (118 == variableId) {
            setUser((com.daldaria.mobile.models.User) variable);
        }
        else if (108 == variableId) {
            setSteap((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecargaData(@Nullable com.daldaria.mobile.activity.RecargaActy.RecargaData RecargaData) {
        // The value is stored before the bit is set under the lock, so an executeBindings that
        // later takes the lock and sees the bit also sees the new value. requestRebind schedules
        // the view update rather than running it here.
        this.mRecargaData = RecargaData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.daldaria.mobile.activity.RecargaActy.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setUser(@Nullable com.daldaria.mobile.models.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public void setSteap(int Steap) {
        this.mSteap = Steap;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    /**
     * localFieldCount is 0, so no variable is observed and this always reports no change. Edits
     * inside RecargaData or User appear only after the matching setter or invalidateAll runs
     * again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter called during this pass
        // marks a fresh rebind instead of being wiped at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so every view in this pass uses the same values
        // even if a setter runs meanwhile.
        com.daldaria.mobile.activity.RecargaActy.RecargaData recargaData = mRecargaData;
        com.daldaria.mobile.models.User user = mUser;
        int steap = mSteap;
        java.lang.String recargaDataVerification = null;
        java.lang.String recargaDataCant = null;
        java.lang.String recargaDataPhoneNumber = null;
        java.lang.String recargaDataMonto = null;
        java.lang.String recargaDataCantText = null;
        java.lang.String recargaDataMontoText = null;
        int recargaDataVerificationViewVisibility = 0;
        int recargaDataCantViewVisibility = 0;
        int recargaDataMontoViewVisibility = 0;
        java.lang.String userFullname = null;
        int userFullnameViewVisibility = 0;
        int phoneNumberViewVisibility = 0;
        int varSteap3ViewVisibleViewGone = 0;
        // 0x11 means recargaData changed or a full rebind is due. With a null recargaData all four
        // strings stay null, so every detail row is hidden.
        if ((dirtyFlags & 0x11L) != 0) {
                if (recargaData != null) {
                    // read recargaData.verification
                    recargaDataVerification = recargaData.verification;
                    // read recargaData.cant
                    recargaDataCant = recargaData.cant;
                    // read recargaData.phoneNumber
                    recargaDataPhoneNumber = recargaData.phoneNumber;
                    // read recargaData.monto
                    recargaDataMonto = recargaData.monto;
                }

                // The null checks are taken before formatting, and they alone decide each row's
                // visibility.
                boolean recargaDataVerificationNull = (recargaDataVerification) == (null);
                boolean recargaDataCantNull = (recargaDataCant) == (null);
                boolean recargaDataMontoNull = (recargaDataMonto) == (null);

                // read ("$"+recargaData.cant+" CUC")
                recargaDataCantText = mboundView7.getResources().getString(com.daldaria.mobile.R.string.cant_cuc, recargaDataCant);
                // read ("-$"+recargaData.monto+" USD")
                recargaDataMontoText = mboundView5.getResources().getString(com.daldaria.mobile.R.string.cant_usd, recargaDataMonto);
            if((dirtyFlags & 0x11L) != 0) {
                if(recargaDataVerificationNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(recargaDataCantNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x11L) != 0) {
                if(recargaDataMontoNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read recargaData.verification == null ? View.GONE : View.VISIBLE
                recargaDataVerificationViewVisibility = ((recargaDataVerificationNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read recargaData.cant == null ? View.GONE : View.VISIBLE
                recargaDataCantViewVisibility = ((recargaDataCantNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read recargaData.monto == null ? View.GONE : View.VISIBLE
                recargaDataMontoViewVisibility = ((recargaDataMontoNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x14 means user changed or a full rebind is due. The two visibilities computed below are
        // always opposite, so exactly one of mboundView2 and mboundView3 is shown.
        if ((dirtyFlags & 0x14L) != 0) {
                boolean userNotNull = (user) != (null);
                boolean userNull = (user) == (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(userNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(userNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read user.fullname
                userFullname = ((user != null) ? (user.getFullname()) : (null));
                // phone number is shown only when there is no user
                phoneNumberViewVisibility = ((userNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // full name is shown only when there is a user
                userFullnameViewVisibility = ((userNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: setSteap(3) makes the root mboundView0 VISIBLE; any other value, such as 2,
        // sets the whole screen GONE.
        if ((dirtyFlags & 0x18L) != 0) {
                // read steap == 3
                boolean varSteap3 = (steap) == (3);
            if((dirtyFlags & 0x18L) != 0) {
                if(varSteap3) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read steap == 3 ? View.VISIBLE : View.GONE
                varSteap3ViewVisibleViewGone = ((varSteap3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The listeners and the text watcher depend on no variable, so they are attached only on a
        // full rebind, at construction or after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnBack.setOnClickListener(mCallback147);
            this.mboundView1.setOnClickListener(mCallback146);
            // After each text change the watcher calls mboundView9androidTextAttrChanged, which
            // copies the text into recargaData.verification.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView9androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setVisibility(varSteap3ViewVisibleViewGone);
        }
        // mboundView3 takes its visibility from the user block but its text from the recharge data
        // block, so each is refreshed only when its own variable changes.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userFullname);
            this.mboundView2.setVisibility(userFullnameViewVisibility);
            this.mboundView3.setVisibility(phoneNumberViewVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, recargaDataPhoneNumber);
            this.mboundView4.setVisibility(recargaDataMontoViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, recargaDataMontoText);
            this.mboundView6.setVisibility(recargaDataCantViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, recargaDataCantText);
            this.mboundView8.setVisibility(recargaDataVerificationViewVisibility);
            // If this changes the shown text, the watcher fires and writes the same value back
            // into recargaData.verification.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, recargaDataVerification);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read at click time, so a handler set after binding takes effect without a
        // rebind; with no handler the click does nothing.
        com.daldaria.mobile.activity.RecargaActy.Handler handler = mHandler;

        switch(sourceId) {
            // Source 2 comes from btnBack and source 1 from mboundView1, as wired on a full
            // rebind; both lead to the same handler call.
            case 2: {
                // handler != null
                if ((handler) != (null)) {
                    handler.back();
                }
                break;
            }
            case 1: {
                // handler != null
                if ((handler) != (null)) {
                    handler.back();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView9androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of recargaData.verification
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView9);
            com.daldaria.mobile.activity.RecargaActy.RecargaData recargaData = mRecargaData;

            if ((recargaData) != (null)) {
                recargaData.verification = callbackArg0;
            }
        }
    };
    // dirty flags: 0x1 recargaData, 0x2 handler, 0x4 user, 0x8 steap, 0x10 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
