/*
 * Declares the binding for the fragment_chat layout: final references to its views and to three
 * nested bindings, fifteen bindable variables with getters, and abstract setters that a concrete
 * subclass implements to push values into the views. The constructor stores the references and
 * links the nested bindings to this one. The static inflate and bind methods create or attach an
 * instance, and the overloads without a component use DataBindingUtil's default component.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldetro.pro.models.Conversation;
import com.daldaria.mobile.R;
import com.daldaria.mobile.fragment.ChatFragment;
import com.daldaria.mobile.widget.PanelSwicher;

public abstract class FragmentChatBinding extends ViewDataBinding {
  @NonNull
  public final PanelSwicher center;

  /**
   * group, likedMe and matchs are bindings of included layouts, not views, and the constructor
   * registers each one as contained in this binding.
   */
  @NonNull
  public final FragmentChatGroupsBinding group;

  @NonNull
  public final FragmentChatLikedBinding likedMe;

  @NonNull
  public final FragmentChatMatchBinding matchs;

  @NonNull
  public final LinearLayout recentMatch;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RelativeLayout scrollView;

  /**
   * The bindable fields change only through the abstract setters, and the getters just return
   * them. Before any setter runs, a getter yields the Java default: null, false or 0.
   */
  @Bindable
  protected ObservableList<Conversation> mConversationList;

  @Bindable
  protected boolean mLoading;

  @Bindable
  protected boolean mChatFirstLoad;

  @Bindable
  protected boolean mMatchFirstLoad;

  @Bindable
  protected boolean mLikedMeFirstLoad;

  @Bindable
  protected boolean mEmptyChats;

  @Bindable
  protected boolean mEmptyMatches;

  @Bindable
  protected boolean mEmptyLikedMe;

  @Bindable
  protected boolean mEmptyGroups;

  @Bindable
  protected int mSelected;

  @Bindable
  protected int mRecentMatches;

  @Bindable
  protected int mUnreadMessageCount;

  @Bindable
  protected int mRecentLikedMes;

  @Bindable
  protected int mRecentGroups;

  @Bindable
  protected ChatFragment.ChatHandler mHandler;

  protected FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PanelSwicher center, FragmentChatGroupsBinding group, FragmentChatLikedBinding likedMe,
      FragmentChatMatchBinding matchs, LinearLayout recentMatch, SwipeRefreshLayout refresh,
      RelativeLayout scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.group = group;
    // setContainedBinding makes this binding the container of the included one, so running the
    // child's pending bindings goes through this binding. The same call is made for likedMe and
    // matchs.
    setContainedBinding(this.group);
    this.likedMe = likedMe;
    setContainedBinding(this.likedMe);
    this.matchs = matchs;
    setContainedBinding(this.matchs);
    this.recentMatch = recentMatch;
    this.refresh = refresh;
    this.scrollView = scrollView;
  }

  public abstract void setConversationList(@Nullable ObservableList<Conversation> ConversationList);

  @Nullable
  public ObservableList<Conversation> getConversationList() {
    return mConversationList;
  }

  public abstract void setLoading(boolean Loading);

  public boolean getLoading() {
    return mLoading;
  }

  public abstract void setChatFirstLoad(boolean ChatFirstLoad);

  public boolean getChatFirstLoad() {
    return mChatFirstLoad;
  }

  public abstract void setMatchFirstLoad(boolean MatchFirstLoad);

  public boolean getMatchFirstLoad() {
    return mMatchFirstLoad;
  }

  public abstract void setLikedMeFirstLoad(boolean LikedMeFirstLoad);

  public boolean getLikedMeFirstLoad() {
    return mLikedMeFirstLoad;
  }

  public abstract void setEmptyChats(boolean EmptyChats);

  public boolean getEmptyChats() {
    return mEmptyChats;
  }

  public abstract void setEmptyMatches(boolean EmptyMatches);

  public boolean getEmptyMatches() {
    return mEmptyMatches;
  }

  public abstract void setEmptyLikedMe(boolean EmptyLikedMe);

  public boolean getEmptyLikedMe() {
    return mEmptyLikedMe;
  }

  public abstract void setEmptyGroups(boolean EmptyGroups);

  public boolean getEmptyGroups() {
    return mEmptyGroups;
  }

  public abstract void setSelected(int Selected);

  public int getSelected() {
    return mSelected;
  }

  public abstract void setRecentMatches(int RecentMatches);

  public int getRecentMatches() {
    return mRecentMatches;
  }

  public abstract void setUnreadMessageCount(int UnreadMessageCount);

  public int getUnreadMessageCount() {
    return mUnreadMessageCount;
  }

  public abstract void setRecentLikedMes(int RecentLikedMes);

  public int getRecentLikedMes() {
    return mRecentLikedMes;
  }

  public abstract void setRecentGroups(int RecentGroups);

  public int getRecentGroups() {
    return mRecentGroups;
  }

  public abstract void setHandler(@Nullable ChatFragment.ChatHandler Handler);

  @Nullable
  public ChatFragment.ChatHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through, so with attachToRoot true the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_chat and returns it typed as this binding. The component is an
    // untyped Object and is passed on unchanged.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentChatBinding>inflateInternal(inflater, R.layout.fragment_chat, null, false, component);
  }

  public static FragmentChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_chat layout, and the result of the base
    // bind is cast to this abstract type.
    return (FragmentChatBinding)bind(component, view, R.layout.fragment_chat);
  }
}
