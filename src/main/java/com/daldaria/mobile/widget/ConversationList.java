package com.daldaria.mobile.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.core.ConversationsRequest;
import com.beldetro.pro.core.GroupsRequest;
import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.helpers.BeldeTroHelper;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.Conversation;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.MessageReceipt;
import com.beldetro.pro.models.User;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.BaseActivity;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.listeners.OnItemClickListener;
import com.daldaria.mobile.listeners.RecyclerTouchListener;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.ClickListener;
import com.daldaria.mobile.util.ViewUtil;
import com.daldaria.mobile.viewmodels.ConversationViewModel;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * RecyclerView that pages through chat conversations and publishes the loaded list and the unread
 * total through LiveData. The context must be an Activity; menu, delete and report actions also
 * need it to be a BaseActivity, or the casts throw ClassCastException.
 */
public class ConversationList extends RecyclerView {

    private static final int CONVERSATIONS_LIMIT = 50;
    private Context context;
    private MenuButton btnMenu;
    private ConversationViewModel conversationViewModel;
    ConversationsRequest conversationsRequest;
    protected ShowChats showChats;

    private MediatorLiveData<Integer> unreadMessageCount = new MediatorLiveData<>();
    private MediatorLiveData<List<Conversation>> conversationListObs = new MediatorLiveData<>();
    private Conversation selectedConversation;
    private int selectedPos;
    private OnItemClickListener<Conversation> onItemClick;

    public ConversationList(Context context) {
        super(context);
        showChats = ShowChats.ALL;
        this.context = context;
        init();
    }

    public ConversationList(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ConversationList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    protected void init() {
        btnMenu = new MenuButton(context);
        btnMenu.setRemListener(v -> showDeleteMessage());
        btnMenu.setShareListener(v -> {
            ChatUtil.shareOut(selectedConversation.getConversationWith(), context);
        });
        btnMenu.setReportListener(v -> {
            ((BaseActivity) context).report(selectedConversation.getConversationWith());
        });

        // Created only once per view.
        if (conversationViewModel == null) {
            conversationViewModel = new ConversationViewModel(context, this);
        }
        // Load the next page once the list can no longer scroll down
        this.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Direction 1 means down. Reaching the bottom triggers the next page, and this
                // check runs on every scroll state change while the list stays there.
                if (!recyclerView.canScrollVertically(1)) {
                    fetchConversationList();
                }
            }
        });

        setItemClickListener(new OnItemClickListener<Conversation>() {
            @Override
            public void OnItemClick(View v, Conversation conversation, int pos) {
                selectedConversation = conversation;
                selectedPos = pos;
                // A listener set from outside replaces the built-in navigation entirely.
                if (onItemClick != null){
                    onItemClick.OnItemClick(v, conversation, pos);
                }else if (conversation.getConversationType().equals("group")) {
                    ChatUtil.gotoGroup((Group) conversation.getConversationWith(), context, conversation);
                } else {
                    // The chat is opened by numeric user id, so a uid that isn't an integer throws
                    // NumberFormatException.
                    ChatUtil.startChat(Integer.parseInt(((User) conversation.getConversationWith()).getUid()), conversation, context);
                }
            }

            @Override
            public void OnItemLongClick(View v, Conversation conversation, int pos) {
                super.OnItemLongClick(v, conversation, pos);
                selectedConversation = conversation;
                selectedPos = pos;
                // The popup menu appears only when no outside listener is set. It acts on
                // selectedConversation, which is stored just above.
                if (onItemClick == null){
                    btnMenu.showPopup(v, ViewUtil.dpToPx(context, 20));
                }else onItemClick.OnItemLongClick(v, conversation, pos);
            }
        });
    }

    public void showDeleteMessage() {
        BaseActivity activity = (BaseActivity) context;
        activity.showConfirmation(activity.getString(R.string.delete_conversation_question), new ConfirmDialog.OnActionListener() {
            @Override
            public void onButtonCancelClicked() {
            }

            @Override
            public void onLeftNeutralButtonClicked() {
            }

            @Override
            public void onRightButtonClicked() {
            }

            @Override
            public void onButtonAcceptClicked() {
                deleteConversation(selectedConversation, activity);
            }

            @Override
            public void onDialogDismiss() {

            }
        });
    }

    public void deleteConversation(Conversation conversation, BaseActivity activity) {
        User loggedInUser = ChatUtil.getLoggedInUser();

        // Does nothing without a logged-in user or a selected conversation.
        if (loggedInUser == null || conversation == null) {
            return;
        }

        activity.showProgress(activity.getString(R.string.eliminando));

        // The server delete runs first. The row is removed locally only on a successful response,
        // so a failed call leaves the list as it was. Both callbacks dismiss the progress dialog.
        RestClient.getSimple().deleteConversationForUser(loggedInUser.getUid(), conversation.getConversationId()).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                activity.dismissProgress();
                if (response.isSuccessful()) {
                    deleteConversation(conversation.getConversationId());
                } else {
                    ViewUtil.showSnackBar(activity, activity.getString(R.string.just_general_error), ViewUtil.TYPE_ERROR, null);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                activity.dismissProgress();
                String generalError = activity.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(activity, generalError, ViewUtil.TYPE_ERROR, null);
            }
        });
    }

    public void deleteConversation(String convId) {
        if (conversationViewModel != null)
            conversationViewModel.remove(convId, () -> {
                setConversationListObs(getList());
            });
    }

    public void deleteConversationByWithId(String withId) {
        if (conversationViewModel != null)
            conversationViewModel.removeByWithId(withId, () -> {
                setConversationListObs(getList());
            });
    }

    public void fetchConversationList() {
        fetchConversationList(false);
    }

    /**
     * override = true throws away the request and starts again from the first page. Otherwise the
     * existing request keeps its paging cursor and returns the following page.
     */
    public void fetchConversationList(boolean override) {
        Timber.d("fetchConversationList: ");
        if (override || conversationsRequest == null){
            buildRequest();
            conversationViewModel.reload();
        }

        if (showChats == ShowChats.GROUP) {
            GroupsRequest groupsRequest = new GroupsRequest.GroupsRequestBuilder().setLimit(100).build();

            groupsRequest.fetchNext(new BeldeTro.CallbackListener<List<Group>>() {
                // The groups result is not read. Both outcomes go on to fetch the next page of
                // conversations.
                @Override
                public void onSuccess(List<Group> list) {
                    conversationsRequest.fetchNext(new BeldeTro.CallbackListener<List<Conversation>>() {
                        @Override
                        public void onSuccess(List<Conversation> list) {
                            setConversationList(list, () -> {
                                Timber.d("fetchConversationList size: " + size());
                                setConversationListObs(getList());
                            });
                        }

                        @Override
                        public void onError(BeldeTroException e) {
                            setConversationListObs(getList());
                            Timber.d("onError: " + e.getMessage());
                            // Publishes the current list so observers still get a value, then logs
                            // in again and retries. The retry reuses the same request, so paging
                            // continues where it stopped.
                            ChatUtil.loginUser(() -> {
                                fetchConversationList();
                            }, null);}
                    });
                }

                @Override
                public void onError(BeldeTroException e) {
                    conversationsRequest.fetchNext(new BeldeTro.CallbackListener<List<Conversation>>() {
                        @Override
                        public void onSuccess(List<Conversation> list) {
                            setConversationList(list, () -> {
                                Timber.d("fetchConversationList size: " + size());
                                setConversationListObs(getList());
                            });
                        }

                        @Override
                        public void onError(BeldeTroException e) {
                            setConversationListObs(getList());
                            Timber.d("onError: " + e.getMessage());
                            ChatUtil.loginUser(() -> {
                                fetchConversationList();
                            }, null);}
                    });
                }
            });
        } else {
            conversationsRequest.fetchNext(new BeldeTro.CallbackListener<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> list) {
                    setConversationList(list, () -> {
                        setConversationListObs(getList());
                    });
                }

                @Override
                public void onError(BeldeTroException e) {
                    setConversationListObs(getList());
                    Timber.d("onError: " + e.getMessage());
                    ChatUtil.loginUser(() -> {
                        fetchConversationList();
                    }, null);}
            });
        }
    }

    public void setConversationList(List<Conversation> list, Runnable runnable) {
        if (conversationViewModel != null)
            conversationViewModel.setConversationList(list, runnable);
    }

    public void update(Conversation conversation) {
        if (conversationViewModel != null)
            conversationViewModel.update(conversation, () -> {
                setUnreadMessageCountObs(getUnreadMessageCount());
                setConversationListObs(getList());
            });
    }

    public void resetUnreadMessageCount(String conversationId) {
        if (conversationViewModel != null)
            conversationViewModel.resetUnreadMessageCount(conversationId, () -> {
                setUnreadMessageCountObs(getUnreadMessageCount());
            });
    }

    public void updateLastMessage(BaseMessage message) {
        Conversation conversation = BeldeTroHelper.getConversationFromMessage(message);
        if (conversationViewModel != null)
            conversationViewModel.updateLastMessage(conversation, () -> {
                setUnreadMessageCountObs(getUnreadMessageCount());
                setConversationListObs(getList());
            });
    }

    public void remove(Conversation conversation) {
        if (conversationViewModel != null)
            conversationViewModel.remove(conversation, () -> {
                setConversationListObs(getList());
            });
    }

    public void setItemClickListener(final OnItemClickListener<Conversation> onItemClickListener) {

        addOnItemTouchListener(new RecyclerTouchListener(context, this, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Conversation conversation = (Conversation) view.getTag(R.string.conversation);
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(view, conversation, position);
                } else {
                    // With no listener, any tap throws here. A listener must therefore be passed
                    // before the user can touch the list.
                    throw new NullPointerException(getResources()
                            .getString(R.string.conversation_itemclick_error));
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                Conversation conversation = (Conversation) view.getTag(R.string.conversation);
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemLongClick(view, conversation, position);
                } else {
                    throw new NullPointerException(getResources()
                            .getString(R.string.conversation_itemclick_error));
                }
            }
        }));
    }

    public void searchConversation(String filter) {
        conversationViewModel.searchConversation(filter);
    }

    public void refreshConversation(BaseMessage baseMessage) {
        Conversation conversation = BeldeTroHelper.getConversationFromMessage(baseMessage);
        // A zero timestamp means the event never happened. The message counts as unread only if it
        // was never deleted, edited, read or delivered, and then the conversation's unread count
        // is set to exactly 1, not increased.
        boolean unread = baseMessage.getDeletedAt() == 0L && baseMessage.getEditedAt() == 0L && baseMessage.getReadAt() == 0L && baseMessage.getDeliveredAt() == 0L;
        conversation.setUnreadMessageCount(unread ? 1 : 0);
        update(conversation);
    }

    public void setReciept(MessageReceipt baseMessage) {
        // Only receipts for one-to-one chats are applied. Any receipt type other than "delivered"
        // is treated as a read receipt.
        if (conversationViewModel != null && baseMessage.getReceivertype().equals("user")) {
            if (baseMessage.getReceiptType().equals("delivered")) {
                conversationViewModel.setDeliveredReceipts(baseMessage);
            } else {
                conversationViewModel.setReadReceipts(baseMessage);
            }
        }
    }

    public void clearList() {
        if (conversationViewModel != null) {
            // Nulling the request makes the next fetch build a new one from the first page.
            conversationsRequest = null;
            conversationViewModel.clear();
            setConversationListObs(new ArrayList<>());
        }
    }

    public int size() {
        return conversationViewModel.size();
    }

    public List<Conversation> getList() {
        return conversationViewModel.getList();
    }

    public Conversation getByWith(int id) {
        return conversationViewModel.getByWith(id);
    }

    private void buildRequest(){
        ConversationsRequest.ConversationsRequestBuilder conversationsRequestBuilder =
                new ConversationsRequest.ConversationsRequestBuilder();

        // ALL sends no type filter. PRIVATE maps to "user" and GROUP maps to "group". Pages hold
        // at most CONVERSATIONS_LIMIT (50) items.
        if (showChats != ShowChats.ALL){
            conversationsRequestBuilder.setConversationType(showChats == ShowChats.PRIVATE ? "user"
                    : "group");
        }
        conversationsRequest = conversationsRequestBuilder.setLimit(CONVERSATIONS_LIMIT).build();
    }

    public enum ShowChats {
        PRIVATE,
        GROUP,
        ALL
    }

    public void setConversationListObs(List<Conversation> conversationList) {
        ((Activity) context).runOnUiThread(() -> {
            conversationListObs.setValue(conversationList);
        });
    }

    public void setUnreadMessageCountObs(Integer unreadMessageCount) {
        ((Activity) context).runOnUiThread(() -> {
            this.unreadMessageCount.setValue(unreadMessageCount);
        });
    }

    public MediatorLiveData<List<Conversation>> getConversationListObs() {
        return conversationListObs;
    }

    public MediatorLiveData<Integer> getUnreadMessageCountObs() {
        return unreadMessageCount;
    }

    public void setShowChats(ShowChats showChats) {
        if (this.showChats == showChats) {
            return;
        }
        // The filter must be stored before clearList and fetch, because buildRequest reads it to
        // choose the conversation type.
        this.showChats = showChats;
        clearList();
        fetchConversationList();
    }

    public void remove(String id) {
        conversationViewModel.remove(id, () -> {
            setConversationListObs(getList());
        });
    }

    public void removeByWithId(String withId) {
        conversationViewModel.removeByWithId(withId, () -> {
            setConversationListObs(getList());
        });
    }

    /**
     * Returns 0 when there is no view model.
     */
    public int getUnreadMessageCount() {
        return conversationViewModel == null ? 0 : conversationViewModel.getUnreadMessageCount();
    }

    public void updateUserState(User user) {
        conversationViewModel.updateUserState(user);
    }

}
