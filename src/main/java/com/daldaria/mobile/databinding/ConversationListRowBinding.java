/*
 * Declares the typed binding for the conversation_list_row layout. It holds the row's avatar,
 * container, unread badge and text views, plus one bindable variable for the conversation model.
 * setConversation is abstract and implemented by ConversationListRowBindingImpl, which stores the
 * value and rebinds; getConversation reads the stored field. Rows are created through inflate,
 * which loads conversation_list_row and casts the result, or through bind for a view already
 * inflated from that layout.
 */
package com.daldaria.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beldetro.pro.models.Conversation;
import com.daldaria.mobile.R;
import com.daldaria.mobile.widget.Avatar;
import com.daldaria.mobile.widget.BadgeCount;

public abstract class ConversationListRowBinding extends ViewDataBinding {
  @NonNull
  public final Avatar avUser;

  @NonNull
  public final RelativeLayout conversationView;

  @NonNull
  public final BadgeCount messageCount;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final TextView tvSeprator;

  @NonNull
  public final TextView txtUserMessage;

  @NonNull
  public final TextView txtUserName;

  /**
   * Holds the last conversation passed to setConversation, and is null until one is set.
   */
  @Bindable
  protected Conversation mConversation;

  /**
   * Every view is resolved before construction, so the final fields are non-null for the life of
   * the binding; _localFieldCount goes to the base class unchanged.
   */
  protected ConversationListRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Avatar avUser, RelativeLayout conversationView, BadgeCount messageCount,
      TextView messageTime, TextView tvSeprator, TextView txtUserMessage, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avUser = avUser;
    this.conversationView = conversationView;
    this.messageCount = messageCount;
    this.messageTime = messageTime;
    this.tvSeprator = tvSeprator;
    this.txtUserMessage = txtUserMessage;
    this.txtUserName = txtUserName;
  }

  /**
   * The setter is abstract so that the subclass can mark the row dirty and schedule a rebind after
   * storing the value.
   */
  public abstract void setConversation(@Nullable Conversation Conversation);

  @Nullable
  public Conversation getConversation() {
    return mConversation;
  }

  /**
   * The overloads without a component use the default component. attachToRoot decides whether the
   * row is added to root or only takes its layout parameters.
   */
  @NonNull
  public static ConversationListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ConversationListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.conversation_list_row, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the row gets no parent and no layout parameters from one.
    return (ConversationListRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.conversation_list_row, null, false, component);
  }

  public static ConversationListRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationListRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConversationListRowBinding)bind(component, view, R.layout.conversation_list_row);
  }
}
