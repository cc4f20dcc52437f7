/*
 * Binds a transfer screen. The phone and ussdPass strings are pushed into two edit fields, and
 * three views forward clicks to a TransferActivity.TransferHandler. Each setter stores its value,
 * ORs a bit into mDirtyFlags under the instance lock, notifies listeners and requests a rebind.
 * executeBindings later takes those bits, clears them, and refreshes only views whose bit or the
 * full-bind bit is set. The click listeners carry source ids 1 to 3 and call back into
 * _internalCallbackOnClick, which reads whatever handler is current at click time. The constructor
 * ends with invalidateAll so that the first pass fills every view.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

/**
 * Shows phone and ussdPass in their fields and sends the clicks of back (1), contacts (2) and send
 * (3) to the handler. amount is only stored. Dirty bits: 0x1 handler, 0x2 phone, 0x4 ussdPass, 0x8
 * full bind.
 */
public class ActivityTransferBindingImpl extends ActivityTransferBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The spinner has an id but no binding expression, so it is mapped here to index 6, the
        // last of the 7 slots the public constructor asks mapBindings for.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinner_cantidad, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.Button mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and returns a 7-slot array. Indices 0 to 5 hold views
     * with expressions and index 6 holds the spinner. The private constructor unpacks that array.
     */
    public ActivityTransferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTransferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. The two EditTexts and
        // the Spinner are passed up to become superclass fields, while the other four views stay
        // private here.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Spinner) bindings[6]
            );
        // Each setTag(null) clears the tag that mapBindings used to find that view, leaving the
        // tag free.
        this.editNumber.setTag(null);
        this.editUssdPass.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones starting flags with the full-bind bit alone. hasPendingBindings
        // therefore reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 is part of every mask in executeBindings,
                // so on its own it makes every view refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit and the full-bind bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id here is the same number the matching setter passes to notifyPropertyChanged. An
        // id that matches none leaves everything unchanged and returns false.
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.TransferActivity.TransferHandler) variable);
        }
        else if (87 == variableId) {
            setPhone((String) variable);
        }
        else if (119 == variableId) {
            setUssdPass((String) variable);
        }
        else if (3 == variableId) {
            // The (int) cast unboxes, so a null or non-Integer variable throws at this point
            // instead of being stored.
            setAmount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.daldaria.mobile.activity.TransferActivity.TransferHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, so a new handler updates no view. Clicks use
            // it from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setPhone(@Nullable String Phone) {
        this.mPhone = Phone;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setUssdPass(@Nullable String UssdPass) {
        this.mUssdPass = UssdPass;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setAmount(int Amount) {
        // Sets no dirty bit and sends no notification, so it never schedules a rebind or changes
        // hasPendingBindings.
        this.mAmount = Amount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change ever reaches this method, and it
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A setter that runs during this pass
            // therefore sets its bit again for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String phone = mPhone;
        java.lang.String ussdPass = mUssdPass;

        // The adapter leaves the field alone when it already shows the text, so the activity's own
        // watchers, which set these variables, do not loop.
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is phone (0x2) plus full bind (0x8). Flags 0x2 rewrite only this field; flags
            // 0x4 skip it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNumber, phone);
        }
        // 0xc is ussdPass (0x4) plus full bind (0x8), so a phone change alone leaves this field
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editUssdPass, ussdPass);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners are set once, on the full bind; a click reads the handler then.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the ones given to mCallback1 to mCallback3: 1 for the image view, 2
        // for the image button, 3 for the button. Each case copies mHandler to a local and does
        // nothing when it is null, so a click before setHandler is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.TransferActivity.TransferHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.back()
                    handler.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.TransferActivity.TransferHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.pickContact()
                    handler.pickContact();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.TransferActivity.TransferHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.send()
                    handler.send();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): phone
        flag 2 (0x4L): ussdPass
        flag 3 (0x8L): null
    flag mapping end*/
}
