/*
 * Binds the chat screen layout: tab labels, counters, a progress bar and three included
 * sub-layouts for groups, matches and likes. Each tracked setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears those bits and
 * updates only the views whose bits are set; bit 0x40000 forces every block to run. Values meant
 * for the sub-layouts are forwarded to those included bindings, which are executed in the same
 * pass. Clicks on the three tab labels return through _internalCallbackOnClick and call the
 * handler's changeTab with 0, 1 or 2.
 */
package com.daldaria.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.ChatFragment;
import com.daldaria.mobile.generated.callback.OnClickListener;

/**
 * Implements the click listener interface so the three OnClickListener instances can route tab
 * clicks back here by source id.
 */
public class FragmentChatBindingImpl extends FragmentChatBinding implements com.daldaria.mobile.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sixteen view slots in total; slot 9 is the container that holds three included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The groups, matches and liked layouts land in slots 10, 11 and 12, which the constructor
        // casts to their binding types, so the slot order here must match those casts.
        sIncludes.setIncludes(9, 
            new String[] {"fragment_chat_groups", "fragment_chat_match", "fragment_chat_liked"},
            new int[] {10, 11, 12},
            new int[] {com.daldaria.mobile.R.layout.fragment_chat_groups,
                com.daldaria.mobile.R.layout.fragment_chat_match,
                com.daldaria.mobile.R.layout.fragment_chat_liked});
        // Views located by resource id get slots 13 to 15, which the constructor passes to the
        // superclass as a RelativeLayout, a LinearLayout and a SwipeRefreshLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldaria.mobile.R.id.scrollView, 13);
        sViewsWithIds.put(com.daldaria.mobile.R.id.recent_match, 14);
        sViewsWithIds.put(com.daldaria.mobile.R.id.refresh, 15);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Groups tab label: its text colour marks whether tab 0 is selected, and clicking it selects
     * tab 0.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Unread-messages label, shown only when the count is above zero.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Matches tab label, tied to tab 1.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Recent-matches label, shown only for a positive count.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Likes tab label, tied to tab 2.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Recent-likes label, shown only for a positive count.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Recent-groups label, shown only for a positive count.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Progress bar, VISIBLE while loading and GONE otherwise.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    // listeners
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback7;

    /**
     * Finds all 16 views in the inflated tree using the include and id tables, then passes the
     * filled slot array to the private constructor.
     */
    public FragmentChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the four cases handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.daldaria.mobile.widget.PanelSwicher) bindings[9]
            , (com.daldaria.mobile.databinding.FragmentChatGroupsBinding) bindings[10]
            , (com.daldaria.mobile.databinding.FragmentChatLikedBinding) bindings[12]
            , (com.daldaria.mobile.databinding.FragmentChatMatchBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Clears the tags used to locate each view during mapping, so they do not stay on the
        // views.
        this.center.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 3);
        // Source ids 3, 2 and 1 select tabs 2, 1 and 0 in _internalCallbackOnClick;
        // executeBindings attaches these listeners to the likes, matches and groups labels.
        mCallback8 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 1);
        // Sets the full-rebind bit, so the first executeBindings fills every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with 0x40000, the bit that every guard mask in executeBindings
        // includes.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // The included bindings are invalidated too, so a full rebind also refreshes the
        // sub-layouts.
        group.invalidateAll();
        matchs.invalidateAll();
        likedMe.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or any of the three included bindings has
     * pending work; the includes are checked only when this binding's own flags are clear.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (group.hasPendingBindings()) {
            return true;
        }
        if (matchs.hasPendingBindings()) {
            return true;
        }
        if (likedMe.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a property id to its typed setter and returns false for an id this layout does not
     * declare. A value of the wrong type throws ClassCastException, and null for a boolean or int
     * property throws NullPointerException on unboxing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setLoading((boolean) variable);
        }
        else if (74 == variableId) {
            setMatchFirstLoad((boolean) variable);
        }
        else if (114 == variableId) {
            setUnreadMessageCount((int) variable);
        }
        else if (12 == variableId) {
            setChatFirstLoad((boolean) variable);
        }
        else if (30 == variableId) {
            setEmptyChats((boolean) variable);
        }
        else if (101 == variableId) {
            setSelected((int) variable);
        }
        else if (70 == variableId) {
            setLikedMeFirstLoad((boolean) variable);
        }
        else if (93 == variableId) {
            setRecentGroups((int) variable);
        }
        else if (20 == variableId) {
            setConversationList((androidx.databinding.ObservableList<com.beldetro.pro.models.Conversation>) variable);
        }
        else if (95 == variableId) {
            setRecentMatches((int) variable);
        }
        else if (33 == variableId) {
            setEmptyLikedMe((boolean) variable);
        }
        else if (48 == variableId) {
            setHandler((com.daldaria.mobile.fragment.ChatFragment.ChatHandler) variable);
        }
        else if (94 == variableId) {
            setRecentLikedMes((int) variable);
        }
        else if (32 == variableId) {
            setEmptyGroups((boolean) variable);
        }
        else if (34 == variableId) {
            setEmptyMatches((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Tracked setters share one pattern: store the value, set their own dirty bit under the lock,
     * notify observers of the property id, then schedule a rebind. Bit 0x10 drives the progress
     * bar.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setMatchFirstLoad(boolean MatchFirstLoad) {
        this.mMatchFirstLoad = MatchFirstLoad;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives the unread-count text and its visibility.
     */
    @Override
    public void setUnreadMessageCount(int UnreadMessageCount) {
        this.mUnreadMessageCount = UnreadMessageCount;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    /**
     * Stores the value only, with no dirty bit, notification or rebind request.
     */
    @Override
    public void setChatFirstLoad(boolean ChatFirstLoad) {
        this.mChatFirstLoad = ChatFirstLoad;
    }
    /**
     * Stores the value only, with no dirty bit, notification or rebind request.
     */
    @Override
    public void setEmptyChats(boolean EmptyChats) {
        this.mEmptyChats = EmptyChats;
    }
    /**
     * Bit 0x200 drives the tab colours and which included layout is visible.
     */
    @Override
    public void setSelected(int Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Bit 0x400 forwards the value to the liked layout.
     */
    @Override
    public void setLikedMeFirstLoad(boolean LikedMeFirstLoad) {
        this.mLikedMeFirstLoad = LikedMeFirstLoad;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    /**
     * Bit 0x800 drives the recent-groups label and forwards the count to the groups layout.
     */
    @Override
    public void setRecentGroups(int RecentGroups) {
        this.mRecentGroups = RecentGroups;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    /**
     * Stores the reference only, with no dirty bit, notification or rebind request.
     */
    @Override
    public void setConversationList(@Nullable androidx.databinding.ObservableList<com.beldetro.pro.models.Conversation> ConversationList) {
        this.mConversationList = ConversationList;
    }
    /**
     * Bit 0x1000 drives the recent-matches label and forwards the count to the matches layout.
     */
    @Override
    public void setRecentMatches(int RecentMatches) {
        this.mRecentMatches = RecentMatches;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 forwards the flag to the liked layout.
     */
    @Override
    public void setEmptyLikedMe(boolean EmptyLikedMe) {
        this.mEmptyLikedMe = EmptyLikedMe;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 passes the handler to all three included layouts; click handling reads mHandler
     * directly and needs no rebind.
     */
    @Override
    public void setHandler(@Nullable com.daldaria.mobile.fragment.ChatFragment.ChatHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 drives the recent-likes label and forwards the count to the liked layout.
     */
    @Override
    public void setRecentLikedMes(int RecentLikedMes) {
        this.mRecentLikedMes = RecentLikedMes;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 forwards the flag to the groups layout.
     */
    @Override
    public void setEmptyGroups(boolean EmptyGroups) {
        this.mEmptyGroups = EmptyGroups;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 forwards the flag to the matches layout.
     */
    @Override
    public void setEmptyMatches(boolean EmptyMatches) {
        this.mEmptyMatches = EmptyMatches;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Passes the owner on to the three included bindings so they observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        group.setLifecycleOwner(lifecycleOwner);
        matchs.setLifecycleOwner(lifecycleOwner);
        likedMe.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 3 stand for the liked, groups and matches bindings and the conversation
     * list. Each handler sets bit 0x1, 0x2, 0x4 or 0x8 only when fieldId is 0 and returns whether
     * it took the change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLikedMe((com.daldaria.mobile.databinding.FragmentChatLikedBinding) object, fieldId);
            case 1 :
                return onChangeGroup((com.daldaria.mobile.databinding.FragmentChatGroupsBinding) object, fieldId);
            case 2 :
                return onChangeMatchs((com.daldaria.mobile.databinding.FragmentChatMatchBinding) object, fieldId);
            case 3 :
                return onChangeConversationList((androidx.databinding.ObservableList<com.beldetro.pro.models.Conversation>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLikedMe(com.daldaria.mobile.databinding.FragmentChatLikedBinding LikedMe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGroup(com.daldaria.mobile.databinding.FragmentChatGroupsBinding Group, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMatchs(com.daldaria.mobile.databinding.FragmentChatMatchBinding Matchs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConversationList(androidx.databinding.ObservableList<com.beldetro.pro.models.Conversation> ConversationList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a setter running during this pass marks
        // fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads every value into a local once, so all blocks below work from one consistent set.
        boolean Loading = mLoading;
        boolean MatchFirstLoad = mMatchFirstLoad;
        int UnreadMessageCount = mUnreadMessageCount;
        int Selected = mSelected;
        boolean LikedMeFirstLoad = mLikedMeFirstLoad;
        int RecentGroups = mRecentGroups;
        int RecentMatches = mRecentMatches;
        boolean EmptyLikedMe = mEmptyLikedMe;
        com.daldaria.mobile.fragment.ChatFragment.ChatHandler Handler = mHandler;
        int RecentLikedMes = mRecentLikedMes;
        boolean EmptyGroups = mEmptyGroups;
        boolean EmptyMatches = mEmptyMatches;
        int LoadingViewVISIBLEViewGONE = 0;
        java.lang.String unreadMessagesCountText = null;
        int unreadMessagesVisibility = 0;
        int groupsTabColor = 0;
        int matchesTabColor = 0;
        int likedTabColor = 0;
        int groupVisibility = 0;
        int matchsVisibility = 0;
        int likedMeVisibility = 0;
        java.lang.String recentGroupsText = null;
        int recentGroupsVisibility = 0;
        java.lang.String recentMatchesText = null;
        int recentMatchesVisibility = 0;
        java.lang.String recentLikesText = null;
        int recentLikesVisibility = 0;

        // Each guard joins one property's bit with 0x40000, so the block runs when that property
        // changed or after invalidateAll.
        if ((dirtyFlags & 0x40010L) != 0) {

                if (Loading) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }

                // read Loading ? View.VISIBLE : View.GONE
                LoadingViewVISIBLEViewGONE = Loading ? View.VISIBLE : View.GONE;
        }
        // The text is formatted even for a zero count, and only the visibility depends on the
        // count: 0 gives GONE, while 3 gives VISIBLE with the text formatted from 3.
        if ((dirtyFlags & 0x40040L) != 0) {

                unreadMessagesCountText = mboundView2.getResources().getString(R.string.unread_messages_count, UnreadMessageCount);
                boolean hasUnreadMessages = UnreadMessageCount > 0;
                if (hasUnreadMessages) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }

                unreadMessagesVisibility = hasUnreadMessages ? View.VISIBLE : View.GONE;
        }
        // At most one of the three tests can hold. For Selected 1 the matches label becomes
        // yellow_icon and its layout VISIBLE, while groups and likes turn text_grey and GONE. A
        // value outside 0 to 2 hides all three layouts and greys every label.
        if ((dirtyFlags & 0x40200L) != 0) {

                // tab 0 shows the groups, tab 1 the matches, tab 2 the likes
                boolean groupsSelected = Selected == 0;
                boolean likedSelected = Selected == 2;
                boolean matchesSelected = Selected == 1;
                if (groupsSelected) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x20000000L;
                }
                if (likedSelected) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000000L;
                }
                if (matchesSelected) {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x8000000000L;
                }

                groupsTabColor = groupsSelected ? getColorFromResource(mboundView1, R.color.yellow_icon) : getColorFromResource(mboundView1, R.color.text_grey);
                groupVisibility = groupsSelected ? View.VISIBLE : View.GONE;
                likedMeVisibility = likedSelected ? View.VISIBLE : View.GONE;
                likedTabColor = likedSelected ? getColorFromResource(mboundView5, R.color.yellow_icon) : getColorFromResource(mboundView5, R.color.text_grey);
                matchesTabColor = matchesSelected ? getColorFromResource(mboundView3, R.color.yellow_icon) : getColorFromResource(mboundView3, R.color.text_grey);
                matchsVisibility = matchesSelected ? View.VISIBLE : View.GONE;
        }
        // Zero or negative counts hide the label, and positive counts show it; the matches and
        // likes blocks below follow the same rule.
        if ((dirtyFlags & 0x40800L) != 0) {

                recentGroupsText = mboundView7.getResources().getString(R.string.recent_groups, RecentGroups);
                boolean hasRecentGroups = RecentGroups > 0;
                if (hasRecentGroups) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }

                recentGroupsVisibility = hasRecentGroups ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x41000L) != 0) {

                boolean hasRecentMatches = RecentMatches > 0;
                recentMatchesText = mboundView4.getResources().getString(R.string.recent_matches, RecentMatches);
                if (hasRecentMatches) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }

                recentMatchesVisibility = hasRecentMatches ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x48000L) != 0) {

                recentLikesText = mboundView6.getResources().getString(R.string.recent_likes, RecentLikedMes);
                boolean hasRecentLikes = RecentLikedMes > 0;
                if (hasRecentLikes) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }

                recentLikesVisibility = hasRecentLikes ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x40200L) != 0) {
            // Shows only the selected tab's included layout and recolours the three labels.
            this.group.getRoot().setVisibility(groupVisibility);
            this.likedMe.getRoot().setVisibility(likedMeVisibility);
            this.matchs.getRoot().setVisibility(matchsVisibility);
            this.mboundView1.setTextColor(groupsTabColor);
            this.mboundView3.setTextColor(matchesTabColor);
            this.mboundView5.setTextColor(likedTabColor);
        }
        // Empty and first-load flags only pass through to the included bindings; the mask 0x50000
        // is bit 0x10000 plus the full-rebind bit.
        if ((dirtyFlags & 0x50000L) != 0) {
            this.group.setEmptyGroups(EmptyGroups);
        }
        // One handler instance is shared by all three included layouts.
        if ((dirtyFlags & 0x44000L) != 0) {
            this.group.setHandler(Handler);
            this.likedMe.setHandler(Handler);
            this.matchs.setHandler(Handler);
        }
        // The recent-groups count goes both to the groups layout and to the label in this layout.
        if ((dirtyFlags & 0x40800L) != 0) {
            this.group.setRecentGroups(RecentGroups);
            TextViewBindingAdapter.setText(this.mboundView7, recentGroupsText);
            this.mboundView7.setVisibility(recentGroupsVisibility);
        }
        if ((dirtyFlags & 0x42000L) != 0) {
            this.likedMe.setEmptyLikedMe(EmptyLikedMe);
        }
        if ((dirtyFlags & 0x40400L) != 0) {
            this.likedMe.setLikedMeFirstLoad(LikedMeFirstLoad);
        }
        if ((dirtyFlags & 0x48000L) != 0) {
            this.likedMe.setRecentLikedMes(RecentLikedMes);
            TextViewBindingAdapter.setText(this.mboundView6, recentLikesText);
            this.mboundView6.setVisibility(recentLikesVisibility);
        }
        if ((dirtyFlags & 0x60000L) != 0) {
            this.matchs.setEmptyMatches(EmptyMatches);
        }
        if ((dirtyFlags & 0x40020L) != 0) {
            this.matchs.setMatchFirstLoad(MatchFirstLoad);
        }
        if ((dirtyFlags & 0x41000L) != 0) {
            this.matchs.setRecentMatches(RecentMatches);
            TextViewBindingAdapter.setText(this.mboundView4, recentMatchesText);
            this.mboundView4.setVisibility(recentMatchesVisibility);
        }
        // Listeners are attached only on a full rebind. A later setHandler still takes effect,
        // because the click code reads mHandler when the click happens.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.mboundView1.setOnClickListener(mCallback7);
            this.mboundView3.setOnClickListener(mCallback8);
            this.mboundView5.setOnClickListener(mCallback9);
        }
        // Applies the unread text and visibility computed above from the same mask.
        if ((dirtyFlags & 0x40040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, unreadMessagesCountText);
            this.mboundView2.setVisibility(unreadMessagesVisibility);
        }
        if ((dirtyFlags & 0x40010L) != 0) {
            this.mboundView8.setVisibility(LoadingViewVISIBLEViewGONE);
        }
        // Runs the included bindings' own pending work after the values above have been pushed
        // into them, so they render in this same pass.
        executeBindingsOn(group);
        executeBindingsOn(matchs);
        executeBindingsOn(likedMe);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mHandler into a local once per click; when no handler is set, the click
        // does nothing.
        switch(sourceId) {
            case 1: {
                // mHandler.changeTab(0)
                ChatFragment.ChatHandler handler = mHandler;
                if (handler != null) {
                    handler.changeTab(0);
                }
                break;
            }
            case 2: {
                // mHandler.changeTab(1)
                ChatFragment.ChatHandler handler = mHandler;
                if (handler != null) {
                    handler.changeTab(1);
                }
                break;
            }
            case 3: {
                // mHandler.changeTab(2)
                ChatFragment.ChatHandler handler = mHandler;
                if (handler != null) {
                    handler.changeTab(2);
                }
                break;
            }
        }
    }
}
