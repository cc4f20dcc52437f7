/*
 * Binds the first recharge step. It shows the step's root only when the step number is 1, fills
 * editNumber from recargaData.phoneNumber and the name label from the user's full name, and routes
 * five clicks to the handler. Edits in editNumber flow back into recargaData.phoneNumber through
 * an inverse listener that is attached as a text watcher. Setters set dirty bits and request a
 * rebind. executeBindings takes and clears the bits, computes the derived values and updates only
 * the views whose masks match. Bit 0x10 marks a full refresh, which also attaches the listeners.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;

public class ActyRecargaSteap1BindingImpl extends ActyRecargaSteap1Binding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions get slots 8 to 12, after the root and the
        // seven bound views in slots 0 to 7. mapBindings fills these slots by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.last_recharges, 8);
        sViewsWithIds.put(R.id.txt, 9);
        sViewsWithIds.put(R.id.layoutName, 10);
        sViewsWithIds.put(R.id.editNumberLayout, 11);
        sViewsWithIds.put(R.id.spinner_cantidad, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 and mboundView2 have no public field; they exist only to carry the click
     * listeners with source ids 1 and 2.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Each listener tags its clicks with a source id: 1 mboundView1 to test, 2 mboundView2 to
     * goToRechargeHistory, 3 picture to preview, 4 btnContacts to pickContact, 5 btnContinue to
     * continueToCard.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback168;
    @Nullable
    private final android.view.View.OnClickListener mCallback166;
    @Nullable
    private final android.view.View.OnClickListener mCallback170;
    @Nullable
    private final android.view.View.OnClickListener mCallback169;
    @Nullable
    private final android.view.View.OnClickListener mCallback167;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in editNumber and copies the current text into
        // recargaData.phoneNumber. When no recargaData is set, the edit is dropped. It writes the
        // field directly, so no dirty bit is set and no rebind follows.
        @Override
        public void onChange() {
            // Inverse of recargaData.phoneNumber
            //         is recargaData.phoneNumber = callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editNumber);
            // localize variables for thread safety
            // recargaData != null
            boolean recargaDataJavaLangObjectNull = false;
            // recargaData
            com.daldaria.mobile.activity.RecargaActy.RecargaData recargaData = mRecargaData;



            recargaDataJavaLangObjectNull = (recargaData) != (null);
            if (recargaDataJavaLangObjectNull) {




                recargaData.phoneNumber = callbackArg_0;
            }
        }
    };

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActyRecargaSteap1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root, seven bound views and five views reached only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActyRecargaSteap1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing observable is watched and onFieldChange never
        // reports a change.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.btnContacts.setTag(null);
        this.btnContinue.setTag(null);
        this.editNumber.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        this.picture.setTag(null);
        // Tags the root view so that a later bind on it returns this binding.
        setRootTag(root);
        // listeners
        mCallback168 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 3);
        mCallback166 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 1);
        mCallback170 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 5);
        mCallback169 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 4);
        mCallback167 = new com.daldaria.mobile.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 on its own makes every branch run, since every mask below includes it.
                mDirtyFlags = 0x10L;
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
        // Any id other than the four handled here leaves all state unchanged and returns false.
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
            // The cast unboxes an Integer, so a null value throws NullPointerException.
            setSteap((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecargaData(@Nullable com.daldaria.mobile.activity.RecargaActy.RecargaData RecargaData) {
        // Only the reference is stored. Later writes to fields inside the same RecargaData are not
        // observed, so editNumber shows phoneNumber as it was at the last rebind.
        this.mRecargaData = RecargaData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.daldaria.mobile.activity.RecargaActy.Handler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.daldaria.mobile.models.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setSteap(int Steap) {
        this.mSteap = Steap;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no local fields are registered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so setters called during this pass are kept for the next
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.daldaria.mobile.activity.RecargaActy.RecargaData recargaData = mRecargaData;
        com.daldaria.mobile.activity.RecargaActy.Handler handler = mHandler;
        com.daldaria.mobile.models.User user = mUser;
        int steap = mSteap;
        java.lang.String recargaDataPhoneNumber = null;
        java.lang.String userFullname = null;
        int steapJavaLangObjectNullSteapAndroidDatabindingViewDataBindingSafeUnboxSteapViewGONEViewVISIBLE = 0;
        boolean steap1 = false;

        // The mask 0x11 means recargaData or a full refresh. When recargaData is null,
        // recargaDataPhoneNumber stays null.
        if ((dirtyFlags & 0x11L) != 0) {



                    // read recargaData != null
                    boolean recargaDataJavaLangObjectNull = false;



                    recargaDataJavaLangObjectNull = (recargaData) != (null);
                if (recargaDataJavaLangObjectNull) {


                    // read recargaData.phoneNumber
                    recargaDataPhoneNumber = recargaData.phoneNumber;
                }
        }
        // The mask 0x14 means user or a full refresh. getFullname is called only for a non-null
        // user; otherwise userFullname stays null.
        if ((dirtyFlags & 0x14L) != 0) {


                // read user != null
                boolean userJavaLangObjectNull = false;



                userJavaLangObjectNull = (user) != (null);
                if (userJavaLangObjectNull) {


                    // read user.fullname
                    userFullname = user.getFullname();
                }
        }
        // The mask 0x18 means steap or a full refresh. For example, steap 1 gives View.VISIBLE,
        // while steap 2 or 3 gives View.GONE and hides this whole step.
        if ((dirtyFlags & 0x18L) != 0) {



                // read steap == 1
                steap1 = (steap) == (1);
            if((dirtyFlags & 0x18L) != 0) {
                if(steap1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read steap == 1 ? View.VISIBLE : View.GONE
            steapJavaLangObjectNullSteapAndroidDatabindingViewDataBindingSafeUnboxSteapViewGONEViewVISIBLE = ((steap1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners and the text watcher are attached only on a full refresh; the callback objects
        // are final, so there is nothing to redo later.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnContacts.setOnClickListener(mCallback169);
            this.btnContinue.setOnClickListener(mCallback170);
            // Only the inverse listener is supplied; the before, on and after text callbacks are
            // all null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNumber, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNumberandroidTextAttrChanged);
            this.mboundView1.setOnClickListener(mCallback166);
            this.mboundView2.setOnClickListener(mCallback167);
            this.picture.setOnClickListener(mCallback168);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // When this actually changes the text, the attached watcher fires and writes the same
            // value back into recargaData.phoneNumber.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editNumber, recargaDataPhoneNumber);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Shows or hides the entire step root according to the value computed above.
            this.mboundView0.setVisibility(steapJavaLangObjectNullSteapAndroidDatabindingViewDataBindingSafeUnboxSteapViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // When there is no user, null is passed as the label text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userFullname);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listeners created in the constructor; an id with no case does
        // nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.daldaria.mobile.activity.RecargaActy.Handler handler = mHandler;
                // handler.preview()


                // is handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                // mHandler is read at click time, so the call is skipped while no handler is set.
                // Every case below follows the same pattern.
                if (handlerJavaLangObjectNull) {



                    handler.preview();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.daldaria.mobile.activity.RecargaActy.Handler handler = mHandler;


                // is handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.test();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.daldaria.mobile.activity.RecargaActy.Handler handler = mHandler;


                // is handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.continueToCard();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.daldaria.mobile.activity.RecargaActy.Handler handler = mHandler;


                // is handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.pickContact();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                com.daldaria.mobile.activity.RecargaActy.Handler handler = mHandler;


                // is handler != null
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.goToRechargeHistory();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): recargaData
        flag 1 (0x2L): handler
        flag 2 (0x4L): user
        flag 3 (0x8L): steap
        flag 4 (0x10L): null
        flag 5 (0x20L): steap == 1 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): steap == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
