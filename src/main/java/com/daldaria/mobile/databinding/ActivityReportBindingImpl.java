/*
 * Drives the report screen: it maps fourteen view slots, holds the report variables, and turns
 * them into backgrounds, two texts, an enabled state and six click routes. Every setter except
 * setLoading writes its field, sets its own bit in mDirtyFlags, announces the property and
 * requests a rebind. executeBindings then copies and clears the bits and refreshes only the views
 * tied to the bits it finds. Clicks reach _internalCallbackOnClick through six OnClickListener
 * objects whose source ids pick the handler method to call, and invalidateAll in the constructor
 * sets the full-rebind bit so the first pass wires every listener and fills every view.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldaria.mobile.R;
import com.daldaria.mobile.generated.callback.OnClickListener;

public class ActivityReportBindingImpl extends ActivityReportBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 10 to 13 hold views reached only by id; slots 0 to 9 are views found by their
        // binding tags.
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.report_tags, 11);
        sViewsWithIds.put(R.id.matchActions, 12);
        sViewsWithIds.put(R.id.groupActions, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback118;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public ActivityReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 to 13, the highest being 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.btnBack.setTag(null);
        this.btnOther.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.otherReason.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new OnClickListener(this, 1);
        // Source ids decide the action: 1 back on btnBack, 2 invertOther on btnOther, 3
        // invertBlock on mboundView4, 4 invertDel on mboundView6, 5 invertLeave on mboundView8, 6
        // sendReport on mboundView9. The numeric field suffixes do not follow this order.
        mCallback122 = new OnClickListener(this, 5);
        mCallback120 = new OnClickListener(this, 3);
        mCallback123 = new OnClickListener(this, 6);
        mCallback121 = new OnClickListener(this, 4);
        mCallback119 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits used in this class: 0x2 leave, 0x4 other, 0x8 handler, 0x10 user, 0x20
                // action, 0x40 full rebind.
                mDirtyFlags = 0x40L;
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
        // Unknown ids return false. The booleans and the Integer for id 1 are unboxed, so passing
        // null for any of them throws NullPointerException; only the handler and the user accept
        // null.
        if (71 == variableId) {
            setLoading((boolean) variable);
        }
        else if (68 == variableId) {
            setLeave((boolean) variable);
        }
        else if (84 == variableId) {
            setOther((boolean) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.ReportActivity.ReportHandler) variable);
        }
        else if (118 == variableId) {
            setUser((com.daldaria.mobile.models.User) variable);
        }
        else if (1 == variableId) {
            setAction((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(boolean Loading) {
        // Stored without a dirty bit or a rebind; executeBindings never reads mLoading, so no view
        // depends on it.
        this.mLoading = Loading;
    }
    public void setLeave(boolean Leave) {
        this.mLeave = Leave;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setOther(boolean Other) {
        this.mOther = Other;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public void setHandler(@Nullable com.daldaria.mobile.activity.ReportActivity.ReportHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setUser(@Nullable com.daldaria.mobile.models.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    public void setAction(int Action) {
        this.mAction = Action;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a bit set by a concurrent setter for the
            // next pass instead of wiping it.
            mDirtyFlags = 0;
        }
        boolean leave = mLeave;
        boolean other = mOther;
        com.daldaria.mobile.activity.ReportActivity.ReportHandler handler = mHandler;
        com.daldaria.mobile.models.User user = mUser;
        java.lang.String handlerBlockUserFullname = null;
        java.lang.String handlerDelUserFullname = null;
        android.graphics.drawable.Drawable mboundView4AndroidDrawableEditText1010DarkMboundView8AndroidDrawableComAndroid18603e5a = null;
        int action = mAction;
        android.graphics.drawable.Drawable mboundView4AndroidDrawableEditText1010DarkMboundView6AndroidDrawableComAndroidf9534c12 = null;
        android.graphics.drawable.Drawable mboundView4Background = null;
        boolean actionEQ1 = false;
        boolean actionEQ0 = false;
        java.lang.String userFullname = null;

        // Runs for mask 0x42, meaning leave changed or a full rebind. leave true gives mboundView8
        // the dark edit-text background; false passes null, which clears its background.
        if ((dirtyFlags & 0x42L) != 0) {
            if((dirtyFlags & 0x42L) != 0) {
                if(leave) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read leave ? @drawable/edit_text_background_10_dark : null
                mboundView4AndroidDrawableEditText1010DarkMboundView8AndroidDrawableComAndroid18603e5a = ((leave) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView8.getContext(), R.drawable.edit_text_background_10_dark)) : (null));
        }
        // Runs for mask 0x58, meaning the handler, the user or a full rebind. Both texts come from
        // the handler, so either input can change them; with no handler both stay null and the two
        // TextViews are cleared, and a null user passes a null name to block and del.
        if ((dirtyFlags & 0x58L) != 0) {



                // read user == null ? null : user.getFullname()
                userFullname = ((user == null) ? (null) : (user.getFullname()));

            if (handler != null) {
                // read handler.block(user == null ? null : user.getFullname())
                handlerBlockUserFullname = handler.block(userFullname);
                // read handler.del(user == null ? null : user.getFullname())
                handlerDelUserFullname = handler.del(userFullname);
            }
        }
        // Runs for mask 0x60, meaning action changed or a full rebind. Example: action 0
        // highlights mboundView4 and clears mboundView6; action 1 does the reverse; any other
        // value, such as 2, clears both.
        if ((dirtyFlags & 0x60L) != 0) {



                // read action == 1
                actionEQ1 = (action) == (1);
                // read action == 0
                actionEQ0 = (action) == (0);
            if((dirtyFlags & 0x60L) != 0) {
                if(actionEQ1) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(actionEQ0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read action == 1 ? @drawable/edit_text_background_10_dark : null
                mboundView4AndroidDrawableEditText1010DarkMboundView6AndroidDrawableComAndroidf9534c12 = ((actionEQ1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.edit_text_background_10_dark)) : (null));
            // read action == 0 ? @drawable/edit_text_background_10_dark : null
            mboundView4Background = ((actionEQ0) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.edit_text_background_10_dark)) : (null));
        }
        // Only a full rebind attaches the listeners; they never need replacing, because each
        // callback looks up mHandler at click time.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnBack.setOnClickListener(mCallback118);
            this.btnOther.setOnClickListener(mCallback119);
            this.mboundView4.setOnClickListener(mCallback120);
            this.mboundView6.setOnClickListener(mCallback121);
            this.mboundView8.setOnClickListener(mCallback122);
            this.mboundView9.setOnClickListener(mCallback123);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, mboundView4Background);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView6, mboundView4AndroidDrawableEditText1010DarkMboundView6AndroidDrawableComAndroidf9534c12);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, handlerBlockUserFullname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, handlerDelUserFullname);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, mboundView4AndroidDrawableEditText1010DarkMboundView8AndroidDrawableComAndroid18603e5a);
        }
        // Runs for mask 0x44, meaning other changed or a full rebind; the free-text reason is
        // enabled only while other is true.
        if ((dirtyFlags & 0x44L) != 0) {

            this.otherReason.setEnabled(other);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mHandler once and skips the call when it is null, so clicks made before
        // a handler is set are ignored.
        switch(sourceId) {
            case 1: {
                com.daldaria.mobile.activity.ReportActivity.ReportHandler handler = mHandler;
                if (handler != null) {
                    handler.back();
                }
                break;
            }
            case 2: {
                com.daldaria.mobile.activity.ReportActivity.ReportHandler handler = mHandler;
                if (handler != null) {
                    handler.invertOther();
                }
                break;
            }
            case 3: {
                com.daldaria.mobile.activity.ReportActivity.ReportHandler handler = mHandler;
                if (handler != null) {
                    handler.invertBlock();
                }
                break;
            }
            case 4: {
                com.daldaria.mobile.activity.ReportActivity.ReportHandler handler = mHandler;
                if (handler != null) {
                    handler.invertDel();
                }
                break;
            }
            case 5: {
                com.daldaria.mobile.activity.ReportActivity.ReportHandler handler = mHandler;
                if (handler != null) {
                    handler.invertLeave();
                }
                break;
            }
            case 6: {
                com.daldaria.mobile.activity.ReportActivity.ReportHandler handler = mHandler;
                if (handler != null) {
                    handler.sendReport();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, which matches the zero local fields passed to the superclass.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
