/*
 * Binds the second step of a top-up flow. steap decides whether the whole screen shows, four card
 * strings fill four EditTexts, and cardUsedCount shows or hides the saved-cards list. A
 * RecargaActy.RecargaData supplies the month, year and CVC texts and the price line. Setters
 * record dirty bits under the instance lock and request a rebind. executeBindings takes and clears
 * those bits and refreshes only the views whose bit, or the full-bind bit 0x80, is set. On the
 * full bind it also attaches three click callbacks, which go by source id to a RecargaActy.Handler
 * read at click time, and text watchers that copy typed values back into the current RecargaData.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

/**
 * Step 2 of a top-up, the card: visible when steap is 2, shows the price in USD
 * (recargaData.monto, as the receipt shows it), the four groups of a saved card number and the
 * saved cards list when there are any. Clicks: 1 back, 2 what is the CVC, 3 send.
 * Month, year and CVC are two-way bound to recargaData (RecargaActy.validate2 reads them there).
 * user is only stored. Dirty bits: 0x1 handler, 0x2 steap, 0x4 to 0x20 card41 to card44, 0x40
 * cardUsedCount, 0x80 full bind, 0x100 recargaData.
 */
public class ActyRecargaSteap2BindingImpl extends ActyRecargaSteap2Binding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views have ids but no expressions. They take slots 12 to 15 of the 17-slot
        // array and are only passed to the superclass.
        sViewsWithIds.put(R.id.card_input_widget, 12);
        sViewsWithIds.put(R.id.ckb_save_card, 13);
        sViewsWithIds.put(R.id.ownner_data, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView16;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers: typed text goes back into recargaData while one is set.
    private androidx.databinding.InverseBindingListener monthandroidTextAttrChanged = () -> {
        // mRecargaData is read when the text changes, not when the listener is created. After
        // setRecargaData, later edits go to the new object.
        com.daldaria.mobile.activity.RecargaActy.RecargaData recargaData = mRecargaData;
        // With no RecargaData set, the typed text stays only in the view.
        if (recargaData != null) {
            // Writing this field sets no dirty bit, so typing never schedules a rebind that would
            // push the text back into the field.
            recargaData.month = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(month);
        }
    };
    private androidx.databinding.InverseBindingListener yearandroidTextAttrChanged = () -> {
        com.daldaria.mobile.activity.RecargaActy.RecargaData recargaData = mRecargaData;
        if (recargaData != null) {
            recargaData.year = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(year);
        }
    };
    private androidx.databinding.InverseBindingListener cvcandroidTextAttrChanged = () -> {
        com.daldaria.mobile.activity.RecargaActy.RecargaData recargaData = mRecargaData;
        if (recargaData != null) {
            recargaData.cvc = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cvc);
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActyRecargaSteap2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Of the 17 slots, 0 to 11 and 16 are views with expressions, and 12 to 15 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActyRecargaSteap2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 0 means no observable fields are watched. The thirteen views passed up become
        // superclass fields; only slots 0, 1, 10 and 16 stay private here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (com.stripe.android.view.CardInputWidget) bindings[12]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.EditText) bindings[8]
            );
        // Each setTag(null) clears the tag that mapBindings used to find that view.
        this.btnSendRecharge.setTag(null);
        this.carRecycler.setTag(null);
        this.card1.setTag(null);
        this.card2.setTag(null);
        this.card3.setTag(null);
        this.card4.setTag(null);
        this.cvc.setTag(null);
        this.month.setTag(null);
        this.year.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 remains set. Every mask in executeBindings contains 0x80, so the first
                // pass fills all views and attaches both the click listeners and the text
                // watchers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the handler bit.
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
        // Each id matches the number its setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing.
        if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.RecargaActy.Handler) variable);
        }
        else if (92 == variableId) {
            setRecargaData((com.daldaria.mobile.activity.RecargaActy.RecargaData) variable);
        }
        else if (108 == variableId) {
            // The (int) casts here and for cardUsedCount unbox, so a null or non-Integer variable
            // throws.
            setSteap((int) variable);
        }
        else if (118 == variableId) {
            setUser((com.daldaria.mobile.models.User) variable);
        }
        else if (7 == variableId) {
            setCard41((String) variable);
        }
        else if (8 == variableId) {
            setCard42((String) variable);
        }
        else if (9 == variableId) {
            setCard43((String) variable);
        }
        else if (10 == variableId) {
            setCard44((String) variable);
        }
        else if (11 == variableId) {
            setCardUsedCount((int) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setRecargaData(@Nullable com.daldaria.mobile.activity.RecargaActy.RecargaData RecargaData) {
        this.mRecargaData = RecargaData;
        synchronized(this) {
            // 0x100 is the only bit above the low byte. executeBindings tests it together with
            // full bind as 0x180.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    public void setSteap(int Steap) {
        this.mSteap = Steap;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable com.daldaria.mobile.models.User User) {
        // Sets no dirty bit and sends no notification, so a new user never schedules a rebind.
        this.mUser = User;
    }

    @Override
    public void setCard41(@Nullable String Card41) {
        this.mCard41 = Card41;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setCard42(@Nullable String Card42) {
        this.mCard42 = Card42;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setCard43(@Nullable String Card43) {
        this.mCard43 = Card43;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setCard44(@Nullable String Card44) {
        this.mCard44 = Card44;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setCardUsedCount(int CardUsedCount) {
        this.mCardUsedCount = CardUsedCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever arrives here, and it always
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A setter that runs during this pass
            // sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int steap = mSteap;
        java.lang.String card41 = mCard41;
        java.lang.String card42 = mCard42;
        java.lang.String card43 = mCard43;
        java.lang.String card44 = mCard44;
        int cardUsedCount = mCardUsedCount;
        // The fields of RecargaData are plain and are not observed. Changing recargaData.month on
        // the same object shows up only after setRecargaData or invalidateAll runs again.
        com.daldaria.mobile.activity.RecargaActy.RecargaData recargaData = mRecargaData;
        int steapInt2ViewVISIBLEViewGONE = 0;
        int cardUsedCountInt0ViewVISIBLEViewGONE = 0;

        // 0x82 is steap (0x2) plus full bind (0x80). Only steap 2 shows the screen; steap 1 or 3
        // gives GONE.
        if ((dirtyFlags & 0x82L) != 0) {
                // read steap == 2 ? View.VISIBLE : View.GONE
                steapInt2ViewVISIBLEViewGONE = (((steap) == (2)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xc0 is cardUsedCount (0x40) plus full bind. A count of 0 or below hides the list; for
        // example, 3 shows it.
        if ((dirtyFlags & 0xc0L) != 0) {
                // read cardUsedCount > 0 ? View.VISIBLE : View.GONE
                cardUsedCountInt0ViewVISIBLEViewGONE = (((cardUsedCount) > (0)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.carRecycler.setVisibility(cardUsedCountInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // The masks 0x84, 0x88, 0x90 and 0xa0 each pair one card bit with 0x80. Changing
            // card42 alone (0x8) rewrites only card2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.card1, card41);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.card2, card42);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.card3, card43);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.card4, card44);
        }
        // This needs the recargaData bit or the full-bind bit, and also a non-null object; with
        // null, the four texts keep what they showed before. On the first pass this block runs
        // before the watchers are attached, so the initial fill does not echo back. On later
        // passes a changed text fires a watcher, which copies the field's text back into
        // recargaData.
        if ((dirtyFlags & 0x180L) != 0 && recargaData != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.month, recargaData.month);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.year, recargaData.year);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cvc, recargaData.cvc);
            // The cant_usd string resource is formatted with recargaData.monto, using the view's
            // own Resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, mboundView16.getResources().getString(R.string.cant_usd, recargaData.monto));
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // A GONE root hides the whole step, including the send button. Any steap other than 2
            // leaves nothing on screen to click.
            this.mboundView0.setVisibility(steapInt2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The listeners are set once, on the full bind; a click reads the handler then.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback2);
            this.btnSendRecharge.setOnClickListener(mCallback3);
            // The watchers are attached only once. Passing null for the before, on and after
            // callbacks means only the inverse listener reacts to a change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.month, null, null, null, monthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.year, null, null, null, yearandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cvc, null, null, null, cvcandroidTextAttrChanged);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 3 match mCallback1 to mCallback3: the image view, the slot-10 TextView and
        // btnSendRecharge. Each case copies mHandler to a local, and a null handler makes the
        // click do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.RecargaActy.Handler handler = mHandler;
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
                com.daldaria.mobile.activity.RecargaActy.Handler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    // handler.queEsCVC()
                    handler.queEsCVC();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.daldaria.mobile.activity.RecargaActy.Handler handler = mHandler;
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
        flag 1 (0x2L): steap
        flag 2 (0x4L): card41
        flag 3 (0x8L): card42
        flag 4 (0x10L): card43
        flag 5 (0x20L): card44
        flag 6 (0x40L): cardUsedCount
        flag 7 (0x80L): null
        flag 8 (0x100L): recargaData
    flag mapping end*/
}
