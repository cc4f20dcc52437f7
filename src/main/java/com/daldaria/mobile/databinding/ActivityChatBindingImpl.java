/*
 * Binds the chat screen's layout to a set of state values and a click handler. Each setter stores
 * its value, sets one bit in a dirty mask and requests a rebind. executeBindings later takes a
 * snapshot of the masks and clears them, then derives visibilities, drawables, colors and texts
 * from the stored values. It pushes into the views only the groups whose input bits changed.
 * Nineteen click listeners all route back into one dispatch method, which forwards by id to the
 * handler set through setHandler. The included reply layout gets its title and subtitle from here
 * and is invalidated, rebound and given the lifecycle owner along with this binding.
 */
package com.daldaria.mobile.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.daldaria.mobile.R;
import com.daldaria.mobile.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets every click listener below share this object as its
 * target, so _internalCallbackOnClick is the single place where a click becomes a handler call.
 */
public class ActivityChatBindingImpl extends ActivityChatBinding implements OnClickListener.Listener {

    /**
     * Static layout metadata shared by every instance; mapBindings reads it to know which slot in
     * the bindings array each view or included layout fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 45 slots, indexes 0 to 44, matching the count passed to
        // mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(45);
        // The container at slot 23 hosts the reply_layout include, whose binding lands in slot 39
        // and is passed to the superclass as the reply message container.
        sIncludes.setIncludes(23, 
            new String[] {"reply_layout"},
            new int[] {39},
            new int[] {com.daldaria.mobile.R.layout.reply_layout});
        // Views found by id alone are placed in slots 40 to 44, after all bound views; for
        // example, btn_menu goes to slot 40 and the ad view to slot 41, which the private
        // constructor casts back out by those indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_menu, 40);
        sViewsWithIds.put(R.id.adView, 41);
        sViewsWithIds.put(R.id.rv_message_list, 42);
        sViewsWithIds.put(R.id.write_panel, 43);
        sViewsWithIds.put(R.id.btn_record_audio, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Views that the bindings touch but that the superclass does not expose are kept here, each
     * named after its slot in the bindings array; for example, mboundView16 is slot 16, the status
     * text set in executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.LinearLayout mboundView21;
    @NonNull
    private final android.widget.ProgressBar mboundView28;
    @NonNull
    private final android.widget.ImageButton mboundView3;
    @NonNull
    private final android.widget.ImageButton mboundView31;
    @NonNull
    private final android.widget.LinearLayout mboundView33;
    @NonNull
    private final android.widget.ImageButton mboundView34;
    @NonNull
    private final android.widget.ImageButton mboundView35;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @NonNull
    private final android.widget.ImageButton mboundView6;
    @NonNull
    private final android.widget.ImageButton mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    // listeners
    private final View.OnClickListener mCallback79;
    /**
     * Each listener's source id equals its name number minus 78, so mCallback79 carries id 1 and
     * mCallback97 carries id 19; that id selects the case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback94;
    private final View.OnClickListener mCallback82;
    private final View.OnClickListener mCallback83;
    private final View.OnClickListener mCallback95;
    private final View.OnClickListener mCallback89;
    private final View.OnClickListener mCallback92;
    private final View.OnClickListener mCallback80;
    private final View.OnClickListener mCallback81;
    private final View.OnClickListener mCallback93;
    private final View.OnClickListener mCallback87;
    private final View.OnClickListener mCallback86;
    private final View.OnClickListener mCallback90;
    private final View.OnClickListener mCallback88;
    private final View.OnClickListener mCallback91;
    private final View.OnClickListener mCallback96;
    private final View.OnClickListener mCallback84;
    private final View.OnClickListener mCallback85;
    private final View.OnClickListener mCallback97;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Two 64-bit words are used because the branch bits recorded in executeBindings go past bit
     * 63. The all-ones start values never survive, because the constructor ends with
     * invalidateAll, which overwrites both words.
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated view tree once and fills a 45-slot array using the static
     * include and id tables; the private constructor then only indexes into that array.
     */
    public ActivityChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to the superclass is the number of observed local fields: the included reply
     * binding, which comes back as local field id 0 in onFieldChange.
     */
    private ActivityChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[2]
            , (com.google.android.gms.ads.AdView) bindings[41]
            , (com.daldaria.mobile.widget.Avatar) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageButton) bindings[32]
            , (com.daldaria.mobile.widget.MenuButton) bindings[40]
            , (android.widget.ImageButton) bindings[36]
            , (android.widget.ImageButton) bindings[44]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[38]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.ImageButton) bindings[37]
            , (android.widget.ImageButton) bindings[30]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (com.daldaria.mobile.databinding.ReplyLayoutBinding) bindings[39]
            , (android.widget.ProgressBar) bindings[22]
            , (com.daldaria.mobile.widget.MessagesEdit) bindings[26]
            , (com.daldaria.mobile.widget.HeartProgressBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[43]
            );
        // Clearing each view's tag removes the marker mapBindings used to locate it, so the tag is
        // free for other use; the root keeps a tag through setRootTag so the binding can be found
        // from its root view.
        this.actionsPanel.setTag(null);
        this.avatar.setTag(null);
        this.btnBack.setTag(null);
        this.btnExpand.setTag(null);
        this.btnPickPhoto.setTag(null);
        this.btnReply.setTag(null);
        this.btnScrollToBottom.setTag(null);
        this.btnSend.setTag(null);
        this.btnSendEmoji.setTag(null);
        this.btnTakePhoto.setTag(null);
        this.editMessageLayout.setTag(null);
        this.iconsPanel.setTag(null);
        this.ivMessageAction.setTag(null);
        this.ivMessageClose.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView28 = (android.widget.ProgressBar) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.ImageButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (android.widget.ImageButton) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (android.widget.LinearLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.ImageButton) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.ImageButton) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.messageInput.setTag(null);
        this.progressHeart.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new OnClickListener(this, 1);
        // Listeners are created once here and only attached in executeBindings when the
        // full-invalidate bit is set, so later partial rebinds never replace them.
        mCallback94 = new OnClickListener(this, 16);
        mCallback82 = new OnClickListener(this, 4);
        mCallback83 = new OnClickListener(this, 5);
        mCallback95 = new OnClickListener(this, 17);
        mCallback89 = new OnClickListener(this, 11);
        mCallback92 = new OnClickListener(this, 14);
        mCallback80 = new OnClickListener(this, 2);
        mCallback81 = new OnClickListener(this, 3);
        mCallback93 = new OnClickListener(this, 15);
        mCallback87 = new OnClickListener(this, 9);
        mCallback86 = new OnClickListener(this, 8);
        mCallback90 = new OnClickListener(this, 12);
        mCallback88 = new OnClickListener(this, 10);
        mCallback91 = new OnClickListener(this, 13);
        mCallback96 = new OnClickListener(this, 18);
        mCallback84 = new OnClickListener(this, 6);
        mCallback85 = new OnClickListener(this, 7);
        mCallback97 = new OnClickListener(this, 19);
        // Calling invalidateAll last, after every field and listener exists, makes the first
        // executeBindings run every branch and fill every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8000000 is set, because every mask tested in executeBindings includes
                // it. A full invalidate therefore reaches every branch without setting each
                // variable's own bit. The second word starts empty, as it only collects branch
                // bits during a pass.
                mDirtyFlags = 0x8000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The included reply binding has its own dirty state, so it is invalidated separately to
        // stay in step with this binding.
        llReplyMessageContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if either dirty word has any bit set or if the included reply binding
        // still has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (llReplyMessageContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter. Boolean ids unbox their argument, so passing
        // null for one of them throws NullPointerException, and passing an object of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        // Each id is compared in turn; for example, id 37 reaches setEnableDelete and id 48
        // reaches setHandler.
        if (37 == variableId) {
            setEnableDelete((boolean) variable);
        }
        else if (54 == variableId) {
            setIsBlockedByMe((boolean) variable);
        }
        else if (63 == variableId) {
            setIsSelecting((boolean) variable);
        }
        else if (44 == variableId) {
            setFullName((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setAttachPanel((boolean) variable);
        }
        else if (107 == variableId) {
            setSending((boolean) variable);
        }
        else if (112 == variableId) {
            setTyping((boolean) variable);
        }
        else if (99 == variableId) {
            setSelectMessageSubtitle((java.lang.String) variable);
        }
        else if (116 == variableId) {
            setUpdatingGroup((boolean) variable);
        }
        else if (56 == variableId) {
            setIsInProgress((boolean) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.activity.ChatActivity.ChatHandler) variable);
        }
        else if (15 == variableId) {
            setConnected((boolean) variable);
        }
        else if (55 == variableId) {
            setIsGroupChat((boolean) variable);
        }
        else if (110 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setEnableEdit((boolean) variable);
        }
        else if (66 == variableId) {
            setLastConnected((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setEnableReply((boolean) variable);
        }
        else if (77 == variableId) {
            setMembersName((java.lang.String) variable);
        }
        else if (43 == variableId) {
            setFirstLoadMessages((boolean) variable);
        }
        else if (105 == variableId) {
            setSelectedMessage((com.beldetro.pro.models.BaseMessage) variable);
        }
        else if (100 == variableId) {
            setSelectMessageTitle((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setCurrentAction((java.lang.String) variable);
        }
        else if (113 == variableId) {
            setTypingMembersMessage((java.lang.String) variable);
        }
        else if (36 == variableId) {
            setEnableCopy((boolean) variable);
        }
        else if (61 == variableId) {
            setIsNoMoreMessages((boolean) variable);
        }
        else if (117 == variableId) {
            setUpdatingUser((boolean) variable);
        }
        else {
            // An unknown id sets nothing and returns false, which tells the caller that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every notifying setter follows the same order: store the field, set its dirty bit under the
     * lock, notify observers of the property id, then ask for a rebind. Setting the bit before
     * requestRebind ensures the scheduled executeBindings sees the change.
     */
    public void setEnableDelete(boolean EnableDelete) {
        this.mEnableDelete = EnableDelete;
        synchronized(this) {
            // Setter bits run from 0x2 for enableDelete up to 0x4000000 for updatingUser, one bit
            // per variable, and 0x1 marks a change in the included reply binding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setIsBlockedByMe(boolean IsBlockedByMe) {
        this.mIsBlockedByMe = IsBlockedByMe;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setIsSelecting(boolean IsSelecting) {
        this.mIsSelecting = IsSelecting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setFullName(@Nullable String FullName) {
        this.mFullName = FullName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setAttachPanel(boolean AttachPanel) {
        this.mAttachPanel = AttachPanel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setSending(boolean Sending) {
        this.mSending = Sending;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    public void setTyping(boolean Typing) {
        this.mTyping = Typing;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    public void setSelectMessageSubtitle(@Nullable String SelectMessageSubtitle) {
        this.mSelectMessageSubtitle = SelectMessageSubtitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    public void setUpdatingGroup(boolean UpdatingGroup) {
        this.mUpdatingGroup = UpdatingGroup;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    public void setIsInProgress(boolean IsInProgress) {
        this.mIsInProgress = IsInProgress;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * The handler's bit 0x800 appears in no mask in executeBindings. A new handler needs no view
     * update, because each click reads mHandler at the moment it happens.
     */
    public void setHandler(@Nullable com.daldaria.mobile.activity.ChatActivity.ChatHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setConnected(boolean Connected) {
        this.mConnected = Connected;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    public void setIsGroupChat(boolean IsGroupChat) {
        this.mIsGroupChat = IsGroupChat;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setText(@Nullable String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    public void setEnableEdit(boolean EnableEdit) {
        this.mEnableEdit = EnableEdit;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setLastConnected(@Nullable String LastConnected) {
        this.mLastConnected = LastConnected;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setEnableReply(boolean EnableReply) {
        this.mEnableReply = EnableReply;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setMembersName(@Nullable String MembersName) {
        this.mMembersName = MembersName;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    public void setFirstLoadMessages(boolean FirstLoadMessages) {
        this.mFirstLoadMessages = FirstLoadMessages;
    }
    public void setSelectedMessage(@Nullable com.beldetro.pro.models.BaseMessage SelectedMessage) {
        this.mSelectedMessage = SelectedMessage;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    public void setSelectMessageTitle(@Nullable String SelectMessageTitle) {
        this.mSelectMessageTitle = SelectMessageTitle;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }
    public void setCurrentAction(@Nullable String CurrentAction) {
        this.mCurrentAction = CurrentAction;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setTypingMembersMessage(@Nullable String TypingMembersMessage) {
        this.mTypingMembersMessage = TypingMembersMessage;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    public void setEnableCopy(boolean EnableCopy) {
        this.mEnableCopy = EnableCopy;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    public void setIsNoMoreMessages(boolean IsNoMoreMessages) {
        this.mIsNoMoreMessages = IsNoMoreMessages;
    }
    public void setUpdatingUser(boolean UpdatingUser) {
        this.mUpdatingUser = UpdatingUser;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    /**
     * The included reply binding receives the same lifecycle owner, so any lifecycle-aware
     * bindings inside it start and stop together with this screen.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.llReplyMessageContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included reply binding; any other id is not observed here and
        // returns false, so no rebind is triggered.
        switch (localFieldId) {
            case 0 :
                return onChangeLlReplyMessageContainer((com.daldaria.mobile.databinding.ReplyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlReplyMessageContainer(com.daldaria.mobile.databinding.ReplyLayoutBinding LlReplyMessageContainer, int fieldId) {
        // Field id 0 means a general change of the included binding; it sets bit 0x1 and returns
        // true so the base class schedules a rebind, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        // The dirty words are copied and cleared together under the lock, so a setter running
        // during this pass sets fresh bits that trigger another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Fields are copied into locals once, so every derived value in this pass is computed from
        // the same snapshot.
        boolean enableDelete = mEnableDelete;
        boolean isBlockedByMe = mIsBlockedByMe;
        boolean isSelecting = mIsSelecting;
        java.lang.String fullName = mFullName;
        boolean attachPanel = mAttachPanel;
        boolean sending = mSending;
        boolean typing = mTyping;
        java.lang.String selectMessageSubtitle = mSelectMessageSubtitle;
        boolean updatingGroup = mUpdatingGroup;
        boolean isInProgress = mIsInProgress;
        com.daldaria.mobile.activity.ChatActivity.ChatHandler handler = mHandler;
        boolean connected = mConnected;
        boolean isGroupChat = mIsGroupChat;
        java.lang.String text = mText;
        boolean enableEdit = mEnableEdit;
        java.lang.String lastConnected = mLastConnected;
        boolean enableReply = mEnableReply;
        java.lang.String membersName = mMembersName;
        com.beldetro.pro.models.BaseMessage selectedMessage = mSelectedMessage;
        java.lang.String selectMessageTitle = mSelectMessageTitle;
        java.lang.String currentAction = mCurrentAction;
        java.lang.String typingMembersMessage = mTypingMembersMessage;
        boolean enableCopy = mEnableCopy;
        boolean updatingUser = mUpdatingUser;

        // These defaults are only written into views when the matching mask is dirty, so a default
        // never overwrites a view whose inputs did not change.
        int enableDeleteVisibility = 0;
        boolean notBlockedByMe = false;
        int actionsPanelVisibility = 0;
        int mboundView8Visibility = 0;
        int attachTint = 0;
        int attachPanelVisibility = 0;
        int attachRotation = 0;
        int inputType = 0;
        int sendingProgressVisibility = 0;
        int typingVisibility = 0;
        int statusVisibility = 0;
        int loadingVisibility = 0;
        boolean notGroupChat = false;
        int progressHeartVisibility = 0;
        Drawable toolbarBackground = null;
        int groupMembersVisibility = 0;
        boolean textEmpty = false;
        int expandVisibility = 0;
        int iconsPanelVisibility = 0;
        int enableEditVisibility = 0;
        int replyVisibility = 0;
        int editMessageLayoutVisibility = 0;
        Drawable actionIcon = null;
        Drawable sendIcon = null;
        int typingMembersVisibility = 0;
        int membersNameVisibility = 0;
        int copyVisibility = 0;
        java.lang.String membersText = null;
        int blockedVisibility = 0;
        int userStatusVisibility = 0;
        int sendVisibility = 0;
        boolean online = false;
        Drawable statusDrawable = null;
        int statusColor = 0;
        java.lang.String statusText = null;

        // Each mask pairs the full-invalidate bit 0x8000000 with the bits of the variables a
        // result depends on; 0x8000002 means a full rebind or a change to enableDelete.
        if ((dirtyFlags & 0x8000002L) != 0) {
            // Bits set in the second word record which side of the condition was taken;
            // enableDelete true becomes visible and false becomes gone.
            dirtyFlags_1 |= enableDelete ? 0x800000L : 0x400000L;
            enableDeleteVisibility = enableDelete ? View.VISIBLE : View.GONE;
        }
        // The mask 0x8002004 covers isBlockedByMe and isGroupChat, because the blocked notice and
        // the user status row further down depend on both.
        if ((dirtyFlags & 0x8002004L) != 0) {
            dirtyFlags |= isBlockedByMe ? 0x80000000000L : 0x40000000000L;
            notBlockedByMe = !isBlockedByMe;
            // notBlockedByMe's branch bit 0x20, or isBlockedByMe's bit 0x80000000000, later forces
            // notGroupChat to be recomputed, even when only the block state changed.
            dirtyFlags_1 |= notBlockedByMe ? 0x20L : 0x10L;
        }
        // Selection mode swaps two bars: actionsPanel is shown and the row at slot 8 is hidden, so
        // exactly one of them is visible for any value.
        if ((dirtyFlags & 0x8000008L) != 0) {
            dirtyFlags |= isSelecting ? 0x800000000000L : 0x400000000000L;
            actionsPanelVisibility = isSelecting ? View.VISIBLE : View.GONE;
            dirtyFlags_1 |= !isSelecting ? 0x8000L : 0x4000L;
            mboundView8Visibility = !isSelecting ? View.VISIBLE : View.GONE;
        }
        // An open attach panel shows the panel at slot 33, leaves the toggle button unrotated, and
        // tints it orange.
        if ((dirtyFlags & 0x8000020L) != 0) {
            if (attachPanel) {
                dirtyFlags |= 0x800000000L | 0x20000000000000L;
                dirtyFlags_1 |= 0x2000000000L;
            }
            else {
                dirtyFlags |= 0x400000000L | 0x10000000000000L;
                dirtyFlags_1 |= 0x1000000000L;
            }
            // A closed panel rotates the attach button by 45 degrees; an open one resets it to 0.
            attachRotation = attachPanel ? 0 : 45;
            // The color is resolved against the attach button's own context, so theme-dependent
            // colors follow that view.
            attachTint = getColorFromResource(mboundView31, attachPanel ? R.color.orange : R.color.aqua_icon_active);
            attachPanelVisibility = attachPanel ? View.VISIBLE : View.GONE;
        }
        // Sending disables text entry and shows the small progress bar at slot 28 until sending is
        // false again.
        if ((dirtyFlags & 0x8000040L) != 0) {
            dirtyFlags |= sending ? 0x80000000000000L : 0x40000000000000L;
            // input is blocked (type null) while a message is being sent, multi-line text otherwise
            inputType = sending ? 0 : 131073;
            dirtyFlags_1 |= !sending ? 0x20000L : 0x10000L;
            sendingProgressVisibility = !sending ? View.GONE : View.VISIBLE;
        }
        // Typing and the status line are mutually exclusive: while typing is true, slot 17 is
        // shown and the status text at slot 16 is hidden.
        if ((dirtyFlags & 0x8000080L) != 0) {
            dirtyFlags |= typing ? 0x8000000000000L : 0x4000000000000L;
            typingVisibility = typing ? View.VISIBLE : View.GONE;
            dirtyFlags |= !typing ? 0x8000000000000000L : 0x4000000000000000L;
            statusVisibility = !typing ? View.VISIBLE : View.GONE;
        }
        // The mask includes membersName, since the members text below falls back to it when no
        // group update is running.
        if ((dirtyFlags & 0x8040200L) != 0) {
            dirtyFlags |= updatingGroup ? 0x200000000L : 0x100000000L;
        }
        // The loading bar is visible only while isInProgress is true.
        if ((dirtyFlags & 0x8000400L) != 0) {
            dirtyFlags |= !isInProgress ? 0x2000000000000L : 0x1000000000000L;
            loadingVisibility = !isInProgress ? View.GONE : View.VISIBLE;
        }
        // Only a branch bit is recorded here; the online state itself is computed further down,
        // where connected and typing are combined.
        if ((dirtyFlags & 0x8001080L) != 0) {
            dirtyFlags |= connected ? 0x20000000L : 0x10000000L;
        }
        // Group chats show the member row at slot 18 and hide the heart progress bar; one-to-one
        // chats do the opposite.
        if ((dirtyFlags & 0x8002000L) != 0) {
            if (isGroupChat) {
                dirtyFlags_1 |= 0x200L | 0x8000000L;
            }
            else {
                dirtyFlags_1 |= 0x100L | 0x4000000L;
            }
            groupMembersVisibility = isGroupChat ? View.VISIBLE : View.GONE;
            progressHeartVisibility = isGroupChat ? View.GONE : View.VISIBLE;
            notGroupChat = !isGroupChat;
            dirtyFlags |= notGroupChat ? 0x2000000000000000L : 0x1000000000000000L;
            // The toolbar background is chosen once per change: one drawable for one-to-one chats
            // and a separate one for groups.
            toolbarBackground = AppCompatResources.getDrawable(toolbar.getContext(), notGroupChat ? R.drawable.toolbar_background : R.drawable.toolbar_group_chat_background);
        }
        // textEmpty is computed when either text or sending changed, because the send button below
        // depends on both values.
        if ((dirtyFlags & 0x8004040L) != 0) {
            textEmpty = TextUtils.isEmpty(text);
            dirtyFlags_1 |= textEmpty ? 0x80L : 0x40L;
            // The expand button and icons panel depend on text alone, so their values are only
            // computed when the text bit or full-invalidate bit is set.
            if ((dirtyFlags & 0x8004000L) != 0) {
                if (!textEmpty) {
                    dirtyFlags |= 0x800000000000000L;
                    dirtyFlags_1 |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags_1 |= 0x1000L;
                }
                expandVisibility = !textEmpty ? View.VISIBLE : View.GONE;
                iconsPanelVisibility = !textEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // The edit action at slot 6 is visible only when enableEdit is true.
        if ((dirtyFlags & 0x8008000L) != 0) {
            dirtyFlags_1 |= enableEdit ? 0x80000000L : 0x40000000L;
            enableEditVisibility = enableEdit ? View.VISIBLE : View.GONE;
        }
        // The reply button is shown only when replies are enabled.
        if ((dirtyFlags & 0x8020000L) != 0) {
            dirtyFlags |= enableReply ? 0x2000000000L : 0x1000000000L;
            replyVisibility = enableReply ? View.VISIBLE : View.GONE;
        }
        // A non-null selected message shows the edit layout above the input; setting null hides
        // it.
        if ((dirtyFlags & 0x8100000L) != 0) {
            boolean selectedMessageNonNull = selectedMessage != null;
            dirtyFlags |= selectedMessageNonNull ? 0x80000000L : 0x40000000L;
            editMessageLayoutVisibility = selectedMessageNonNull ? View.VISIBLE : View.GONE;
        }
        // A null action counts as not editing, so the reply icon and plain send icon are used.
        if ((dirtyFlags & 0x8400000L) != 0) {
            // Only the exact string edit_message switches to edit mode; any other action string,
            // including one with different case, keeps the reply look.
            boolean editAction = currentAction != null ? currentAction.equals("edit_message") : false;
            if (editAction) {
                dirtyFlags_1 |= 0x2L | 0x200000000L;
            }
            else {
                dirtyFlags_1 |= 0x1L | 0x100000000L;
            }
            actionIcon = AppCompatResources.getDrawable(ivMessageAction.getContext(), editAction ? R.drawable.ic_icons8_edit1 : R.drawable.ic_reply_chat);
            sendIcon = AppCompatResources.getDrawable(btnSend.getContext(), editAction ? R.drawable.ic_verification_mark : R.drawable.ic_send_black_24dp);
        }
        // With no typing message, the members name at slot 19 is shown; with one, slot 20 shows it
        // and slot 19 is hidden. An empty string counts the same as null.
        if ((dirtyFlags & 0x8800000L) != 0) {
            boolean typingMembersEmpty = TextUtils.isEmpty(typingMembersMessage);
            dirtyFlags |= typingMembersEmpty ? 0x200000000000000L : 0x100000000000000L;
            membersNameVisibility = typingMembersEmpty ? View.VISIBLE : View.GONE;
            dirtyFlags |= !typingMembersEmpty ? 0x8000000000L : 0x4000000000L;
            typingMembersVisibility = !typingMembersEmpty ? View.VISIBLE : View.GONE;
        }
        // The copy action at slot 5 is visible only when enableCopy is true.
        if ((dirtyFlags & 0x9000000L) != 0) {
            dirtyFlags_1 |= enableCopy ? 0x800L : 0x400L;
            copyVisibility = enableCopy ? View.VISIBLE : View.GONE;
        }
        // The mask 0xc011080 covers updatingUser, lastConnected, connected and typing, every input
        // to the status text.
        if ((dirtyFlags & 0xc011080L) != 0) {
            // Branch bit 0x1000000 in the second word means updatingUser is false; the status
            // steps below test it to decide whether to compute online and last-seen text.
            dirtyFlags_1 |= updatingUser ? 0x2000000L : 0x1000000L;
        }
        if ((dirtyFlags_1 & 0x40L) != 0 && (dirtyFlags & 0x8000040L) != 0) {
            dirtyFlags |= sending ? 0x80000000000000L : 0x40000000000000L;
        }
        if ((dirtyFlags_1 & 0x1000000L) != 0) {
            dirtyFlags |= connected ? 0x20000000L : 0x10000000L;
        }
        // Running when either block branch bit is set guarantees notGroupChat holds the current
        // group state whenever the block-related visibilities are computed next.
        if ((dirtyFlags & 0x80000000000L) != 0 || (dirtyFlags_1 & 0x20L) != 0) {
            if ((dirtyFlags & 0x8002000L) != 0) {
                if (isGroupChat) {
                    dirtyFlags_1 |= 0x200L | 0x8000000L;
                }
                else {
                    dirtyFlags_1 |= 0x100L | 0x4000000L;
                }
            }
            // notGroupChat is recomputed outside the group-change check because a change to
            // isBlockedByMe alone does not enter the earlier group block.
            notGroupChat = !isGroupChat;
            if ((dirtyFlags & 0x8002000L) != 0) {
                dirtyFlags |= notGroupChat ? 0x2000000000000000L : 0x1000000000000000L;
            }
        }
        if ((dirtyFlags & 0x8040200L) != 0) {
            // While a group update runs, the members line shows the updating string instead of the
            // stored member names.
            membersText = updatingGroup ? mboundView19.getResources().getString(R.string.updating) : membersName;
        }
        if ((dirtyFlags & 0x8002004L) != 0) {
            // Example: blocked in a one-to-one chat gives blockedSingleChat true and
            // showUserStatus false; in a group chat both are false, so neither row appears.
            boolean blockedSingleChat = isBlockedByMe ? notGroupChat : false;
            boolean showUserStatus = notBlockedByMe ? notGroupChat : false;
            dirtyFlags_1 |= blockedSingleChat ? 0x800000000L : 0x400000000L;
            dirtyFlags |= showUserStatus ? 0x200000000000L : 0x100000000000L;
            blockedVisibility = blockedSingleChat ? View.VISIBLE : View.GONE;
            userStatusVisibility = showUserStatus ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8004040L) != 0) {
            // an empty message hides the send button like a pending send does
            boolean hideSend = textEmpty ? true : sending;
            // Example: text "hi" with sending false gives hideSend false and a visible send
            // button; the same text with sending true hides it.
            dirtyFlags_1 |= hideSend ? 0x8L : 0x4L;
            sendVisibility = !hideSend ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x10000000L) != 0 && (dirtyFlags & 0x8000080L) != 0) {
            dirtyFlags |= typing ? 0x8000000000000L : 0x4000000000000L;
        }
        if ((dirtyFlags & 0x8001080L) != 0 || (dirtyFlags_1 & 0x1000000L) != 0) {
            // the contact is shown online while connected or typing
            online = connected ? true : typing;
            // Branch bit 0x10000000000 is set only when online is false and no user update is
            // running; the last-seen step tests that bit.
            if ((dirtyFlags_1 & 0x1000000L) != 0) {
                dirtyFlags |= online ? 0x20000000000L : 0x10000000000L;
            }
            // The status icon and color are resolved only when connected, typing or a full
            // invalidate changed, because those are their only inputs.
            if ((dirtyFlags & 0x8001080L) != 0) {
                if (online) {
                    dirtyFlags_1 |= 0x80000L | 0x20000000L;
                }
                else {
                    dirtyFlags_1 |= 0x40000L | 0x10000000L;
                }
                statusDrawable = AppCompatResources.getDrawable(mboundView15.getContext(), online ? R.drawable.online : R.drawable.offline);
                statusColor = getColorFromResource(mboundView16, online ? R.color.online : R.color.offline);
            }
        }
        // Offline case: an empty or null last-seen value is replaced by the offline string. If the
        // bit is clear, the value is reset to null before the next step.
        if ((dirtyFlags & 0x10000000000L) != 0) {
            boolean lastConnectedEmpty = TextUtils.isEmpty(lastConnected);
            dirtyFlags_1 |= lastConnectedEmpty ? 0x200000L : 0x100000L;
            if (lastConnectedEmpty) {
                lastConnected = mboundView16.getResources().getString(R.string.offline);
            }
        }
        else {
            lastConnected = null;
        }
        // Example: with updatingUser false and online true, the text becomes the online string;
        // with online false, the last-seen value from the previous step stays. With updatingUser
        // true, the value becomes null.
        if ((dirtyFlags_1 & 0x1000000L) != 0) {
            if (online) {
                lastConnected = mboundView16.getResources().getString(R.string.online);
            }
        }
        else {
            lastConnected = null;
        }
        // Example: updatingUser true shows the updating string no matter what the connection state
        // is; otherwise the status shows the online, offline or last-seen text worked out above.
        if ((dirtyFlags & 0xc011080L) != 0) {
            statusText = updatingUser ? mboundView16.getResources().getString(R.string.updating) : lastConnected;
        }
        // From here on, the computed values are written into views, each guarded by the same mask
        // used to compute it, so an unchanged group is never touched.
        if ((dirtyFlags & 0x8000008L) != 0) {
            this.actionsPanel.setVisibility(actionsPanelVisibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
        // Click listeners are attached only on a full invalidate, which first happens in the
        // constructor; later single-variable changes leave them in place.
        if ((dirtyFlags & 0x8000000L) != 0) {
            this.avatar.setOnClickListener(mCallback85);
            this.btnBack.setOnClickListener(mCallback84);
            this.btnExpand.setOnClickListener(mCallback92);
            this.btnPickPhoto.setOnClickListener(mCallback95);
            this.btnReply.setOnClickListener(mCallback80);
            this.btnScrollToBottom.setOnClickListener(mCallback97);
            this.btnSend.setOnClickListener(mCallback89);
            this.btnSendEmoji.setOnClickListener(mCallback96);
            this.btnTakePhoto.setOnClickListener(mCallback90);
            this.ivMessageClose.setOnClickListener(mCallback88);
            this.mboundView12.setOnClickListener(mCallback87);
            this.mboundView3.setOnClickListener(mCallback79);
            this.mboundView31.setOnClickListener(mCallback91);
            this.mboundView34.setOnClickListener(mCallback93);
            this.mboundView35.setOnClickListener(mCallback94);
            this.mboundView5.setOnClickListener(mCallback81);
            this.mboundView6.setOnClickListener(mCallback82);
            this.mboundView7.setOnClickListener(mCallback83);
            this.progressHeart.setOnClickListener(mCallback86);
        }
        // The expand button and icons panel swap places as the input goes from empty to non-empty
        // text.
        if ((dirtyFlags & 0x8004000L) != 0) {
            this.btnExpand.setVisibility(expandVisibility);
            this.iconsPanel.setVisibility(iconsPanelVisibility);
        }
        if ((dirtyFlags & 0x8020000L) != 0) {
            this.btnReply.setVisibility(replyVisibility);
        }
        // The send button is refreshed when text or sending changed, matching the two inputs of
        // hideSend.
        if ((dirtyFlags & 0x8004040L) != 0) {
            this.btnSend.setVisibility(sendVisibility);
        }
        // Both icons switch together, so the action icon above the input and the send icon always
        // agree on edit versus reply.
        if ((dirtyFlags & 0x8400000L) != 0) {
            this.btnSend.setImageDrawable(sendIcon);
            ImageViewBindingAdapter.setImageDrawable(this.ivMessageAction, actionIcon);
        }
        if ((dirtyFlags & 0x8100000L) != 0) {
            this.editMessageLayout.setVisibility(editMessageLayoutVisibility);
        }
        // The included binding gets its subtitle and title through its own setters, which mark it
        // dirty for the executeBindingsOn call at the end.
        if ((dirtyFlags & 0x8000100L) != 0) {
            this.llReplyMessageContainer.setSelectMessageSubtitle(selectMessageSubtitle);
        }
        if ((dirtyFlags & 0x8200000L) != 0) {
            this.llReplyMessageContainer.setSelectMessageTitle(selectMessageTitle);
        }
        if ((dirtyFlags & 0x8000400L) != 0) {
            this.loading.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x8000010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, fullName);
        }
        // The user status row at slot 14 and the blocked notice at slot 21 are updated together,
        // since both come from the same pair of inputs.
        if ((dirtyFlags & 0x8002004L) != 0) {
            this.mboundView14.setVisibility(userStatusVisibility);
            this.mboundView21.setVisibility(blockedVisibility);
        }
        // The status icon is placed at the start of the text at slot 15, and the matching color is
        // applied to the text at slot 16.
        if ((dirtyFlags & 0x8001080L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.mboundView15, statusDrawable);
            this.mboundView16.setTextColor(statusColor);
        }
        // Status text is written only when one of its four inputs or the full-invalidate bit
        // changed.
        if ((dirtyFlags & 0xc011080L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, statusText);
        }
        if ((dirtyFlags & 0x8000080L) != 0) {
            this.mboundView16.setVisibility(statusVisibility);
            this.mboundView17.setVisibility(typingVisibility);
        }
        // The member row, heart progress bar and toolbar background all depend only on isGroupChat
        // and switch together.
        if ((dirtyFlags & 0x8002000L) != 0) {
            this.mboundView18.setVisibility(groupMembersVisibility);
            this.progressHeart.setVisibility(progressHeartVisibility);
            ViewBindingAdapter.setBackground(this.toolbar, toolbarBackground);
        }
        if ((dirtyFlags & 0x8040200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, membersText);
        }
        // The members name, the typing members text and their visibilities are written together,
        // so exactly one of the two lines is visible.
        if ((dirtyFlags & 0x8800000L) != 0) {
            this.mboundView19.setVisibility(membersNameVisibility);
            TextViewBindingAdapter.setText(this.mboundView20, typingMembersMessage);
            this.mboundView20.setVisibility(typingMembersVisibility);
        }
        if ((dirtyFlags & 0x8000040L) != 0) {
            this.mboundView28.setVisibility(sendingProgressVisibility);
            // These SDK checks compare against the API levels that introduced each view method: 3
            // for setInputType, 11 for setRotation and 21 for setImageTintList.
            if (getBuildSdkInt() >= 3) {
                this.messageInput.setInputType(inputType);
            }
        }
        if ((dirtyFlags & 0x8000020L) != 0) {
            if (getBuildSdkInt() >= 11) {
                this.mboundView31.setRotation(attachRotation);
            }
            if (getBuildSdkInt() >= 21) {
                this.mboundView31.setImageTintList(Converters.convertColorToColorStateList(attachTint));
            }
            this.mboundView33.setVisibility(attachPanelVisibility);
        }
        // The copy, edit and delete action buttons at slots 5, 6 and 7 each follow their own
        // enable flag, and each is refreshed only when that flag changed.
        if ((dirtyFlags & 0x9000000L) != 0) {
            this.mboundView5.setVisibility(copyVisibility);
        }
        if ((dirtyFlags & 0x8008000L) != 0) {
            this.mboundView6.setVisibility(enableEditVisibility);
        }
        if ((dirtyFlags & 0x8000002L) != 0) {
            this.mboundView7.setVisibility(enableDeleteVisibility);
        }
        // The included reply binding runs its pending bindings last, after its title and subtitle
        // have been pushed in above.
        executeBindingsOn(llReplyMessageContainer);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.daldaria.mobile.activity.ChatActivity.ChatHandler handler = mHandler;
        // Copying mHandler into a local means the null check and the call use the same reference;
        // with no handler set, every click is ignored.
        switch(sourceId) {
            // Id 1 comes from the button at slot 3, which leaves the selection action panel.
            case 1: {
                if (handler != null) {
                    handler.closeActionPanel();
                }
                break;
            }
            case 2: {
                if (handler != null) {
                    handler.handleReplyMessage();
                }
                break;
            }
            case 3: {
                if (handler != null) {
                    handler.handleCopyMessages();
                }
                break;
            }
            case 4: {
                if (handler != null) {
                    handler.handleEditMessage();
                }
                break;
            }
            case 5: {
                if (handler != null) {
                    handler.handleDeleteMessage();
                }
                break;
            }
            case 6: {
                if (handler != null) {
                    handler.back();
                }
                break;
            }
            // Ids 7 and 9 both open the profile: the avatar and the name container at slot 12 lead
            // to the same action.
            case 7: {
                if (handler != null) {
                    handler.showProfile();
                }
                break;
            }
            case 8: {
                if (handler != null) {
                    handler.progressHeartLeyend();
                }
                break;
            }
            case 9: {
                if (handler != null) {
                    handler.showProfile();
                }
                break;
            }
            case 10: {
                if (handler != null) {
                    handler.clearSelectedMessage();
                }
                break;
            }
            case 11: {
                if (handler != null) {
                    handler.handleMessageText();
                }
                break;
            }
            case 12: {
                if (handler != null) {
                    handler.takePhoto();
                }
                break;
            }
            // Id 13 comes from the attach button at slot 31, whose rotation and tint follow
            // attachPanel.
            case 13: {
                if (handler != null) {
                    handler.showAttachPanel();
                }
                break;
            }
            case 14: {
                if (handler != null) {
                    handler.expand();
                }
                break;
            }
            // Ids 15 and 16 come from the two buttons at slots 34 and 35 inside the attach panel.
            case 15: {
                if (handler != null) {
                    handler.recarga();
                }
                break;
            }
            case 16: {
                if (handler != null) {
                    handler.transfer();
                }
                break;
            }
            case 17: {
                if (handler != null) {
                    handler.pickPhoto();
                }
                break;
            }
            case 18: {
                if (handler != null) {
                    handler.sendEmoji();
                }
                break;
            }
            case 19: {
                if (handler != null) {
                    handler.goToBottom();
                }
                break;
            }
            // Any id outside 1 to 19 does nothing; every listener built in the constructor uses an
            // id in that range.
            default:
                break;
        }
    }
}
