/*
 * Describes the chat screen's layout binding: each final field holds one view of
 * R.layout.activity_chat, handed in through the protected constructor, and each @Bindable field
 * holds one layout variable. Getters return the stored variable directly, while every setter is
 * abstract, so storing a value and redrawing the affected views is left to a subclass. Callers get
 * an instance through the static inflate overloads, which create the view tree, or through bind,
 * which attaches to a view that already exists; variables start as null or false until their
 * setters run.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.pro.models.BaseMessage;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.ChatActivity;
import com.daldaria.mobile.widget.Avatar;
import com.daldaria.mobile.widget.HeartProgressBar;
import com.daldaria.mobile.widget.MenuButton;
import com.daldaria.mobile.widget.MessagesEdit;
import com.google.android.gms.ads.AdView;

public abstract class ActivityChatBinding extends ViewDataBinding {

  /**
   * Each view field is final and assigned once in the constructor, so it keeps pointing at the
   * same view object for the binding's lifetime.
   */
  @NonNull
  public final RelativeLayout actionsPanel;

  @NonNull
  public final AdView adView;

  @NonNull
  public final Avatar avatar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageButton btnExpand;

  @NonNull
  public final MenuButton btnMenu;

  @NonNull
  public final ImageButton btnPickPhoto;

  @NonNull
  public final ImageButton btnRecordAudio;

  @NonNull
  public final ImageButton btnReply;

  @NonNull
  public final ImageButton btnScrollToBottom;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final ImageButton btnSendEmoji;

  @NonNull
  public final ImageButton btnTakePhoto;

  @NonNull
  public final LinearLayout editMessageLayout;

  @NonNull
  public final LinearLayout iconsPanel;

  @NonNull
  public final ImageView ivMessageAction;

  @NonNull
  public final ImageView ivMessageClose;

  /**
   * Unlike the other view fields this one is a nested binding for an included layout rather than a
   * plain view; the constructor registers it as contained in this binding.
   */
  @NonNull
  public final ReplyLayoutBinding llReplyMessageContainer;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final MessagesEdit messageInput;

  @NonNull
  public final HeartProgressBar progressHeart;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final LinearLayout writePanel;

  /**
   * Layout variables live in protected fields so subclass setters can write them; object-typed
   * ones start null and booleans start false until a setter runs.
   */
  @Bindable
  protected ChatActivity.ChatHandler mHandler;

  @Bindable
  protected String mFullName;

  @Bindable
  protected String mMembersName;

  @Bindable
  protected String mLastConnected;

  @Bindable
  protected boolean mConnected;

  @Bindable
  protected boolean mIsBlockedByMe;

  @Bindable
  protected boolean mTyping;

  @Bindable
  protected boolean mAttachPanel;

  @Bindable
  protected String mTypingMembersMessage;

  @Bindable
  protected String mText;

  @Bindable
  protected boolean mUpdatingUser;

  @Bindable
  protected boolean mUpdatingGroup;

  @Bindable
  protected boolean mSending;

  @Bindable
  protected boolean mIsSelecting;

  @Bindable
  protected boolean mEnableDelete;

  @Bindable
  protected boolean mEnableEdit;

  @Bindable
  protected boolean mEnableCopy;

  @Bindable
  protected boolean mEnableReply;

  @Bindable
  protected boolean mIsNoMoreMessages;

  @Bindable
  protected boolean mIsInProgress;

  @Bindable
  protected boolean mIsGroupChat;

  /**
   * May be null; it starts null and getSelectedMessage passes the stored value through unchanged.
   */
  @Bindable
  protected BaseMessage mSelectedMessage;

  @Bindable
  protected String mCurrentAction;

  @Bindable
  protected String mSelectMessageTitle;

  @Bindable
  protected String mSelectMessageSubtitle;

  @Bindable
  protected boolean mFirstLoadMessages;

  /**
   * Receives views already located by a subclass, in this fixed parameter order; _localFieldCount
   * is forwarded to ViewDataBinding, which sizes its table of observed fields from it.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionsPanel, AdView adView, Avatar avatar, ImageView btnBack,
      ImageButton btnExpand, MenuButton btnMenu, ImageButton btnPickPhoto, ImageButton btnRecordAudio,
      ImageButton btnReply, ImageButton btnScrollToBottom, ImageButton btnSend,
      ImageButton btnSendEmoji, ImageButton btnTakePhoto, LinearLayout editMessageLayout,
      LinearLayout iconsPanel, ImageView ivMessageAction, ImageView ivMessageClose,
      ReplyLayoutBinding llReplyMessageContainer, ProgressBar loading, MessagesEdit messageInput,
      HeartProgressBar progressHeart, RecyclerView rvMessageList, LinearLayout toolbar,
      LinearLayout writePanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsPanel = actionsPanel;
    this.adView = adView;
    this.avatar = avatar;
    this.btnBack = btnBack;
    this.btnExpand = btnExpand;
    this.btnMenu = btnMenu;
    this.btnPickPhoto = btnPickPhoto;
    this.btnRecordAudio = btnRecordAudio;
    this.btnReply = btnReply;
    this.btnScrollToBottom = btnScrollToBottom;
    this.btnSend = btnSend;
    this.btnSendEmoji = btnSendEmoji;
    this.btnTakePhoto = btnTakePhoto;
    this.editMessageLayout = editMessageLayout;
    this.iconsPanel = iconsPanel;
    this.ivMessageAction = ivMessageAction;
    this.ivMessageClose = ivMessageClose;
    this.llReplyMessageContainer = llReplyMessageContainer;
    // Registering the reply binding as contained makes its bindings run as part of this binding's
    // pass when pending bindings are executed, instead of on a schedule of their own.
    setContainedBinding(this.llReplyMessageContainer);
    this.loading = loading;
    this.messageInput = messageInput;
    this.progressHeart = progressHeart;
    this.rvMessageList = rvMessageList;
    this.toolbar = toolbar;
    this.writePanel = writePanel;
  }

  /**
   * Every set* method here is abstract; writing a protected field directly bypasses whatever
   * rebinding the subclass setter performs.
   */
  public abstract void setHandler(@Nullable ChatActivity.ChatHandler handler);

  /**
   * Getters only read the stored field; they do not execute pending bindings.
   */
  @Nullable
  public ChatActivity.ChatHandler getHandler() {
    return mHandler;
  }

  public abstract void setFullName(@Nullable String fullName);

  @Nullable
  public String getFullName() {
    return mFullName;
  }

  public abstract void setMembersName(@Nullable String membersName);

  @Nullable
  public String getMembersName() {
    return mMembersName;
  }

  public abstract void setLastConnected(@Nullable String lastConnected);

  @Nullable
  public String getLastConnected() {
    return mLastConnected;
  }

  /**
   * Primitive variables such as this one have no null state, so getConnected reports false before
   * setConnected is first called.
   */
  public abstract void setConnected(boolean connected);

  public boolean getConnected() {
    return mConnected;
  }

  public abstract void setIsBlockedByMe(boolean isBlockedByMe);

  public boolean getIsBlockedByMe() {
    return mIsBlockedByMe;
  }

  public abstract void setTyping(boolean typing);

  public boolean getTyping() {
    return mTyping;
  }

  public abstract void setAttachPanel(boolean attachPanel);

  public boolean getAttachPanel() {
    return mAttachPanel;
  }

  public abstract void setTypingMembersMessage(@Nullable String typingMembersMessage);

  @Nullable
  public String getTypingMembersMessage() {
    return mTypingMembersMessage;
  }

  /**
   * getText returns the last value passed to setText; it is a separate String field, not what the
   * user has typed into messageInput.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setUpdatingUser(boolean updatingUser);

  public boolean getUpdatingUser() {
    return mUpdatingUser;
  }

  public abstract void setUpdatingGroup(boolean updatingGroup);

  public boolean getUpdatingGroup() {
    return mUpdatingGroup;
  }

  public abstract void setSending(boolean sending);

  public boolean getSending() {
    return mSending;
  }

  public abstract void setIsSelecting(boolean isSelecting);

  public boolean getIsSelecting() {
    return mIsSelecting;
  }

  public abstract void setEnableDelete(boolean enableDelete);

  public boolean getEnableDelete() {
    return mEnableDelete;
  }

  public abstract void setEnableEdit(boolean enableEdit);

  public boolean getEnableEdit() {
    return mEnableEdit;
  }

  public abstract void setEnableCopy(boolean enableCopy);

  public boolean getEnableCopy() {
    return mEnableCopy;
  }

  public abstract void setEnableReply(boolean enableReply);

  public boolean getEnableReply() {
    return mEnableReply;
  }

  public abstract void setIsNoMoreMessages(boolean isNoMoreMessages);

  public boolean getIsNoMoreMessages() {
    return mIsNoMoreMessages;
  }

  public abstract void setIsInProgress(boolean isInProgress);

  public boolean getIsInProgress() {
    return mIsInProgress;
  }

  public abstract void setIsGroupChat(boolean isGroupChat);

  public boolean getIsGroupChat() {
    return mIsGroupChat;
  }

  public abstract void setSelectedMessage(@Nullable BaseMessage selectedMessage);

  @Nullable
  public BaseMessage getSelectedMessage() {
    return mSelectedMessage;
  }

  public abstract void setCurrentAction(@Nullable String currentAction);

  @Nullable
  public String getCurrentAction() {
    return mCurrentAction;
  }

  public abstract void setSelectMessageTitle(@Nullable String selectMessageTitle);

  @Nullable
  public String getSelectMessageTitle() {
    return mSelectMessageTitle;
  }

  public abstract void setSelectMessageSubtitle(@Nullable String selectMessageSubtitle);

  @Nullable
  public String getSelectMessageSubtitle() {
    return mSelectMessageSubtitle;
  }

  public abstract void setFirstLoadMessages(boolean firstLoadMessages);

  public boolean getFirstLoadMessages() {
    return mFirstLoadMessages;
  }

  /**
   * Inflates R.layout.activity_chat under root using the process-wide default binding component;
   * with attachToRoot false the parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit binding component; the three-argument inflate forwards here with the
   * default one.
   */
  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  /**
   * Parentless form: it goes through the component overload, which passes a null root and
   * attachToRoot false, so the returned root view has no parent.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.activity_chat; the result is cast to this type, so
   * the view must come from that layout.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id, which looks up the binding for that
    // layout.
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
