/*
 * Runs one chat screen, either with a single user or with a group, on top of the BeldeTro
 * messaging SDK. onCreate reads the intent into the receiver fields, builds the views and menus,
 * and loads a banner ad. Each onResume logs in and then calls connectChat, which pages history
 * into a fresh MessageAdapter and registers listeners; onPause removes them. Typing, sending,
 * editing, deleting and receipts flow through BeldeTro callbacks into the adapter. The shared
 * `data` intent collects flags that are handed back to the calling screen with setResult.
 */
package com.daldaria.mobile.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.core.ConversationsRequest;
import com.beldetro.pro.core.GroupMembersRequest;
import com.beldetro.pro.core.MessagesRequest;
import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.models.Action;
import com.beldetro.pro.models.AppEntity;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.Conversation;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.GroupMember;
import com.beldetro.pro.models.MediaMessage;
import com.beldetro.pro.models.MessageReceipt;
import com.beldetro.pro.models.TextMessage;
import com.beldetro.pro.models.TypingIndicator;
import com.beldetro.pro.models.User;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.adapter.MessageAdapter;
import com.daldaria.mobile.adapter.MessageSwipeController;
import com.daldaria.mobile.adapter.StickyHeaderDecoration;
import com.daldaria.mobile.apimanager.RestClient;
import com.daldaria.mobile.databinding.ActivityChatBinding;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.dialog.ErrorDialog;
import com.daldaria.mobile.util.AppConstant;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.DateFormatter;
import com.daldaria.mobile.util.ErrorUtil;
import com.daldaria.mobile.util.KeyBoardUtils;
import com.daldaria.mobile.util.MediaUtils;
import com.daldaria.mobile.util.NormalContinueException;
import com.daldaria.mobile.util.NotificactionUtil;
import com.daldaria.mobile.util.ViewUtil;
import com.daldaria.mobile.widget.HeartProgressBar;
import com.daldaria.mobile.widget.MenuButton;
import com.daldaria.mobile.widget.MessagesEdit;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonElement;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Acts as the adapter's long-click listener, to open the per-message menu, and as the input
 * field's listener for content committed by the keyboard.
 */
public class ChatActivity extends BaseActivity
        implements MessageAdapter.OnMessageLongClickListener,
         MessagesEdit.KeyBoardInputCallbackListener{

    /**
     * Page size for history requests; scrollToBottom also uses it as the distance beyond which a
     * forced scroll jumps instead of animating.
     */
    private static final int LIMIT = 100;
    /**
     * Request code for the image picker; onActivityResult turns its returned "path" Uri into an
     * image message.
     */
    public static final int REQUEST_IMAGE = 100;
    /**
     * Request code for the group preview screen, whose result can close this chat.
     */
    private static final int REQUEST_KEY_PREVIEW = 0;
    private static final String TAG = "ChatActivity";
    /**
     * Either "user" or "group", taken from the intent's "chat_type" in onCreate; almost every
     * branch in the class keys on it.
     */
    private String receiverType;
    /**
     * Click handler bound to the layout through data binding; each public method backs one button
     * or gesture and reads or writes binding state.
     */
    public class ChatHandler {
        public void showAttachPanel(){
            // Flips the attach panel; collapse() also forces it closed.
            binding.setAttachPanel(!binding.getAttachPanel());
        }
        public void recarga(){
            // In a user chat a top-up goes to this user directly; otherwise the named screen of
            // this package is opened so a recipient can be chosen there.
            if(receiverType.equals("user")){
                sendrecarga();
            } else{
                String packname = activity.getPackageName();
                BaseActivity.openApp( String.format(getString(R.string.packagename_activity), packname, "com.daldaria.mobile.activity.RecargaActy"));
            }
        }

        public void transfer(){
            if(receiverType.equals("user")){
                sendTransfer();
            } else {
                String packname = activity.getPackageName();
                BaseActivity.openApp(
                        String.format(getString(R.string.packagename_activity), packname, "com.daldaria.mobile.activity.TransferActivity"));
            }
        }

        public void progressHeartLeyend() {
            // Builds a 100dp copy of the header's heart with the same level, stacked above the
            // legend text, and shows both in a dialog that has only a close button.
            HeartProgressBar heartProgressBar = new HeartProgressBar(ChatActivity.this);
            int sizeIcon = ViewUtil.dpToPx(ChatActivity.this, 100);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(sizeIcon, sizeIcon);
            int padding = ViewUtil.dpToPx(ChatActivity.this, 8);
            heartProgressBar.setPadding(padding, padding, padding, padding);
            heartProgressBar.setLayoutParams(lp);
            heartProgressBar.setLevel(binding.progressHeart.getLevel());
            heartProgressBar.setBackgroundResource(R.drawable.shape_oval_yellow);
            LinearLayout linearLayout = new LinearLayout(ChatActivity.this);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            TextView textView = new TextView(ChatActivity.this);
            textView.setText(R.string.progress_heart_leyend);
            linearLayout.addView(heartProgressBar);
            linearLayout.addView(textView);
            linearLayout.setGravity(Gravity.CENTER);

            ErrorDialog dialog = new ErrorDialog(ChatActivity.this, getString(R.string.friendship_progress), null,
                    linearLayout,
                    getString(R.string.close), null);
            dialog.setImage(null);
            dialog.show();
        }

        public void clearSelectedMessage() {
            // Passing a null action takes the default branch of handleSelectedMessage, which
            // clears the reply or edit bar.
            handleSelectedMessage(null, null);
        }

        public void back() {
            binding.btnBack.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.bounce));
            finish();
        }

        public void showProfile() {
            if(receiverType.equals("user")) {
                // The heart level and every extra of this screen's intent are forwarded, including
                // the "user" profile that getFullUserData may have stored there.
                Intent intent = new Intent(ChatActivity.this, PreviewProfileActivity.class);
                intent.putExtra("KEY_LEVEL", binding.progressHeart.getLevel());
                intent.putExtras(getIntent());
                startActivity(intent);
            } else {
                Intent intent = new Intent(ChatActivity.this, PreviewGroupActivity.class);
                intent.putExtras(getIntent());
                // Started for a result so that onActivityResult can react when the group is
                // deleted or edited from the preview.
                startActivityForResult(intent, REQUEST_KEY_PREVIEW);
            }
        }

        public void handleMessageText() {
            // The text is trimmed, so input made only of spaces sends nothing.
            String message = binding.getText().trim();
            if (!TextUtils.isEmpty(message)) {
                // In edit mode the typed text replaces selectedMessage; in every other mode,
                // including reply, a new message is sent.
                if (binding.getCurrentAction() != null &&
                        binding.getCurrentAction().equals("edit_message")) {
                    editMessage(selectedMessage, message);
                } else {
                    sendMessage(message);
                }
            }
        }

        public void handleDeleteMessage() {
            activity.showConfirmation(activity.getString(R.string.delete_message_question), new ConfirmDialog.OnActionListener() {
                @Override
                public void onDialogDismiss() {
                }

                @Override
                public void onButtonAcceptClicked() {
                    // Deletes every message in the copy saved by the last long click, one request
                    // per message; each reply updates the adapter on its own.
                    for (BaseMessage message : baseMessages) {
                        deleteMessage(message);
                    }
                    if (messageAdapter != null) {
                        messageAdapter.notifyDataSetChanged();
                    }
                    onCloseAction();
                }

                @Override
                public void onButtonCancelClicked() {
                }

                @Override
                public void onRightButtonClicked() {

                }

                @Override
                public void onLeftNeutralButtonClicked() {

                }
            });
        }

        public void handleEditMessage() {
            // Only text messages can be edited, because handleSelectedMessage casts the message to
            // TextMessage in edit mode.
            if (selectedMessage != null && selectedMessage.getType().equals("text")) {
                handleSelectedMessage("edit_message", selectedMessage);
            }
            onCloseAction();
        }

        public void handleReplyMessage() {
            if (selectedMessage != null) {
                handleSelectedMessage("reply_message", selectedMessage);
            }
            onCloseAction();
        }

        public void handleCopyMessages() {
            // Sorts the saved selection oldest first in place, so the copied text reads in sending
            // order whatever order the messages were picked in.
            Collections.sort(baseMessages, new Comparator<BaseMessage>() {
                @Override
                public int compare(BaseMessage o1, BaseMessage o2) {
                    return Long.compare(o1.getSentAt(), o2.getSentAt());
                }
            });
            String copy = "";
            for (BaseMessage message : baseMessages) {
                // Deleted messages (non-zero deletedAt) are skipped.
                if(message.getDeletedAt() == 0) {
                    String textNow = "";
                    if (message instanceof TextMessage) {
                        textNow = ((TextMessage) message).getText();
                    } else if (message instanceof MediaMessage) {
                        String caption = ((MediaMessage) message).getCaption();
                        if (caption != null && !caption.isEmpty()) {
                            textNow = caption;
                        } else {
                            textNow = ChatUtil.getMessageAsText(ChatActivity.this, message, false);
                        }
                    }
                    // A lone message of my own is copied bare; otherwise each line is prefixed as
                    // "Sender [time]: ". getSentAt is in seconds, so it is multiplied by 1000 for
                    // Date. Two messages give "Sender [time]: hello\nSender [time]: photo".
                    String from = (baseMessages.size() == 1 && ChatUtil.isLoggedInUser(message.getSender()))
                            ? "" : message.getSender().getName() + " [" +
                            (DateFormatter.format(new Date(message.getSentAt() * 1000), DateFormatter.Template.STRING_HOUR_MIN_DAY_MONTH_YEAR)) + "]: ";
                    copy += from + textNow + "\n";
                }
            }
            // Removes the trailing newline added after the last message.
            copy = copy.trim();
            Timber.i("onCopy: " + copy);
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("MessageAdapter", copy);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(activity, getResources().getString(R.string.text_copied_clipboard), Toast.LENGTH_LONG).show();
            if (messageAdapter != null) {
                messageAdapter.notifyDataSetChanged();
            }
            onCloseAction();
        }

        public void closeActionPanel() {
            // Clears the long-click selection and flags, then also drops the reply or edit target.
            onCloseAction();
            binding.setSelectedMessage(null);
            if (messageAdapter != null) {
                messageAdapter.notifyDataSetChanged();
            }
        }

        public void expand() {
            binding.iconsPanel.setVisibility(View.VISIBLE);
            binding.btnExpand.setVisibility(View.GONE);
        }

        public void collapse() {
            // Closing the icon panel also closes the attach panel and shows the expand button
            // again.
            binding.iconsPanel.setVisibility(View.GONE);
            binding.btnExpand.setVisibility(View.VISIBLE);
            binding.setAttachPanel(false);
        }

        public void remove() {
            // Leads to the confirm dialog that deletes the whole conversation.
            showDeleteMessaje();
        }

        public void sendEmoji() {
            binding.btnSendEmoji.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.bounce));
            binding.iconsPanel.setVisibility(View.VISIBLE);
            binding.btnExpand.setVisibility(View.GONE);
        }

        public void takePhoto() {
            // Camera and gallery are ignored while a send is still in flight.
            if (!binding.getSending()) {
                binding.btnTakePhoto.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.bounce));
                checkCameraPermissions(ImagePickerActivity.REQUEST_IMAGE_CAPTURE);
            }
        }

        public void pickPhoto() {
            if (!binding.getSending()) {
                binding.btnPickPhoto.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.bounce));
                checkGalleryPermission(ImagePickerActivity.REQUEST_GALLERY_IMAGE);
            }
        }

        public void recordAudio() {

        }

        public void clear() {

        }

        public void settings() {

        }

        public void goToBottom() {
            // A forced scroll may animate, unlike the scrolls made after new messages.
            scrollToBottom(true);
        }

    }

    /**
     * Null until it comes in the intent or locateConversationID finds it; deleting the
     * conversation needs it.
     */
    private String conversationID = null;

    private String name = "";

    /**
     * First names of up to eleven members joined by commas and ending in "..."; the group listener
     * appends or cuts names in the bound copy.
     */
    private String memberNames;

    private String membersTypingNames = "";

    /**
     * Group members currently typing; onResume replaces it with an empty list.
     */
    private List<User> membersTyping;

    /**
     * String id of the user chat partner, empty when the intent's id is not positive.
     */
    private String UID;

    private String GUID;

    private int userId;

    private String profilePic;

    /**
     * A Group or a User; fetchUser and getGroup swap in the fully loaded object.
     */
    private Object receiver;

    /**
     * Copy of the messages chosen by the last long click, used by the copy and delete actions.
     */
    private List<BaseMessage> baseMessages = new ArrayList<>();

    private PopupWindow popupWindow;

    private MenuButton btnMenuMsj;

    /**
     * Buffers received messages only while no adapter exists; setMessage then builds the adapter
     * from it.
     */
    private List<BaseMessage> messageList = new ArrayList<>();

    private MessageAdapter messageAdapter;

    private ActivityChatBinding binding;

    private StickyHeaderDecoration stickyHeaderDecoration;

    private ItemTouchHelper itemTouchHelper;

    /**
     * Paging cursor for history; fetchPrevious on it walks back one page per call, and nulling it
     * restarts from the newest messages.
     */
    private MessagesRequest messagesNextRequest;

    private MessagesRequest messagesPreviousRequest;

    /**
     * Holds the pending "typing ended" task; sendTypingIndicator swaps in a new Timer to drop that
     * task.
     */
    private Timer endTypingTimer = new Timer("endTypingTimer");

    private Timer adTimer;

    /**
     * Target of the edit, reply or jump-to-reply actions.
     */
    private BaseMessage selectedMessage;

    /**
     * Result intent that collects flags such as SHOULD_UPDATE_LAST_MESSAGES; setResult is called
     * with it whenever a history page arrives.
     */
    private Intent data = new Intent();

    /**
     * Entries of the message menu, created once and added or removed per selection.
     */
    private View itemCopy, itemDelete, itemEdit, itemReply, itemSelect, itemCancel;

    private BroadcastReceiver timeTickReceiver;

    /**
     * Countdown of the latest failed login; Retry cancels it.
     */
    private CountDownTimer reconnectTimer;

    /**
     * Id of the logged-in app user, used in the metadata of sent messages.
     */
    private int myUserId;

    /**
     * Both must be granted before the camera picker opens.
     */
    String[] CAMERA_PERMISSION = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Group fields come from the intent; getGroup refreshes owner and scope. userScope decides
     * whether other people's messages may be deleted.
     */
    private String fullName, ownerId, groupType, userScope, description;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing or empty chat_type is treated as a group chat.
        String chatType = getIntent().getStringExtra("chat_type");
        if(chatType == null || chatType.isEmpty()) {
            chatType = "group";
        }
        // The theme pair is chosen from the chat type and set before super.onCreate runs.
        dark = (chatType.equals("group")? R.style._4UCrop_dark: R.style.AppThemeDark4Chat);
        light = (chatType.equals("group")? R.style._4UCrop: R.style.AppTheme4Chat);
        super.onCreate(savedInstanceState);
        receiverType = chatType;
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        // The handler must be bound before initViewComponent, which calls binding.getHandler()
        // from its listeners.
        binding.setHandler(new ChatHandler());
        // handleData must run before initViewComponent because createPopupWindow, called from it,
        // checks receiver and conversationID.
        handleData();
        initViewComponent();
        initAds();
    }

    private void initAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Once an ad loads, a timer task destroys and hides the banner after
        // AppConstant.AD_BANNER_TIME milliseconds.
        binding.adView.loadAd(adRequest);
        binding.adView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                Timber.e("onAdLoaded");
                // One timer thread serves every load; it is cancelled in onDestroy.
                if (adTimer == null) {
                    adTimer = new Timer();
                }
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        // The timer runs on its own thread, so view changes are posted to the UI
                        // thread.
                        runOnUiThread(() -> {
                            Timber.e("TERMINO"+binding.adView.getVisibility());
                            if(binding!=null && binding.adView!=null) {
                                binding.adView.destroy();
                                binding.adView.setVisibility(View.GONE);
                            }
                        } );

                    }
                };
                adTimer.schedule(task, AppConstant.AD_BANNER_TIME);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Timber.e("onAdFailedToLoad"+i);
            }

            @Override
            public void onAdOpened() {
                Timber.e("onAdOpened");
            }

            @Override
            public void onAdClicked() {
                Timber.e("onAdClicked");
            }

            @Override
            public void onAdLeftApplication() {
                Timber.e("onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Timber.e("onAdClosed");
            }
        });
    }

    /**
     * Método para registrar el BroadcastReceiver
     */
    private void registerReceiverTimeTick() {
        // Unregistering first keeps a single receiver even when onResume runs again with no
        // onPause in between, as Retry does.
        unregisterReceiverTimeTick();
        timeTickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // ACTION_TIME_TICK arrives once a minute, so the heart level is recomputed as
                // messages age.
                if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {
                    if(messageAdapter!=null) {
                        updateProgressHeart(messageAdapter.getMessageList());
                    }
                }
            }
        };


        // This broadcast can only be received by a receiver registered in code, so it is
        // registered here on every resume.
        registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
    }

    /**
     * Método para desregistrar el BroadcastReceiver
     */
    private void unregisterReceiverTimeTick() {
        if(timeTickReceiver!=null) {
            // Paired with the registration so that a paused screen gets no ticks.
            unregisterReceiver(timeTickReceiver);
            timeTickReceiver = null;
        }
    }

    private void handleData() {
        // Name and picture come from the intent so the header can show them before anything loads.
        fullName = getIntent().getStringExtra("full_name");
        profilePic = getIntent().getStringExtra("profile_pic");

        description = getIntent().getStringExtra("description");
        Timber.i("receiverType: " + receiverType);
        conversationID = getIntent().getStringExtra("CONVERSATION_ID");
        if (receiverType.equals("group")) {
            binding.setIsGroupChat(true);
            // Group chats use the guid as their key; owner, type and scope come from the caller
            // until getGroup refreshes them.
            GUID = getIntent().getStringExtra("guid");
            ownerId = getIntent().getStringExtra("ownerId");
            groupType = getIntent().getStringExtra("group_type");
            userScope = getIntent().getStringExtra("userScope");
            receiver = new Group(GUID, fullName, groupType, "");
        } else {
            binding.setIsGroupChat(false);
            // The caller may pass user_id as an int or as a String; -1 means no int extra, and the
            // String is then parsed. parseInt throws NumberFormatException when that extra is
            // missing or not numeric.
            userId = getIntent().getIntExtra("user_id", -1);
            if(userId == -1) {
                userId = Integer.parseInt(getIntent().getStringExtra("user_id"));
            }
            // Keeps UID empty for ids of zero or less.
            UID = userId > 0 ? String.valueOf(userId): "";
            receiver = new User(String.valueOf(userId), fullName);
            // The full app profile, used for top-ups and reports; when absent it is fetched over
            // REST.
            receiverUser = (com.daldaria.mobile.models.User) getIntent().getSerializableExtra("user");
            if(receiverUser == null) {
                getFullUserData();
            }
        }
        // Without an id from the caller, the conversation is searched for among the user's
        // conversations.
        if(conversationID == null) {
            fetchConversationID();
        }
    }

    private com.daldaria.mobile.models.User receiverUser;
    private void getFullUserData() {
        // receiver is always a User on this path because handleData calls this only for user
        // chats.
        String id = ((User) this.receiver).getUid();
        RestClient.get().viewProfile(id).enqueue(new Callback<com.daldaria.mobile.models.User>() {
            @Override
            public void onResponse(Call<com.daldaria.mobile.models.User> call, Response<com.daldaria.mobile.models.User> response) {
                if (response.isSuccessful()) {
                    receiverUser = response.body();
                    // Stored back into the intent so that screens started with these extras, such
                    // as the profile preview, get the full profile.
                    getIntent().putExtra("user", receiverUser);
                }
            }

            @Override
            public void onFailure(Call<com.daldaria.mobile.models.User> call, Throwable t) {
            }
        });
    }

    private ConversationsRequest locateConversationID;
    private void fetchConversationID() {
        String idType;
        if(receiver instanceof User) {
            idType  = "user";
        } else {
            idType = "group";
        }
        // Lists conversations of the same type in pages of 50; locateConversationID walks them.
        locateConversationID = new ConversationsRequest.ConversationsRequestBuilder()
                .setLimit(50)
                .setConversationType(idType)
                .build();
        locateConversationID();
    }

    /**
     * Pages through the conversations looking for the one held with the current receiver.
     */
    private void locateConversationID() {

        // Each call fetches the next page of the same request object.
        locateConversationID.fetchNext(new BeldeTro.CallbackListener<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                for (Conversation conversation : conversations) {
                    AppEntity appEntity = conversation.getConversationWith();
                    if (appEntity instanceof User) {
                        // Users are matched by the numeric id as a String, groups by guid; the
                        // first match ends the loop.
                        if(!((User)appEntity).getUid().equals(String.valueOf(userId))) continue;
                        conversationID = conversation.getConversationId();
                    } else {
                        if(!((Group)appEntity).getGuid().equals(GUID)) continue;
                        conversationID = conversation.getConversationId();
                    }

                    break;
                }
                // A full page of 50 with no match means more pages may exist, so the next one is
                // requested; a shorter page ends the search.
                if(conversations.size() == 50 && conversationID == null) {
                    locateConversationID();
                }
                if(conversationID != null) {
                    // The delete-conversation entry is enabled only once an id is known.
                    binding.btnMenu.setRemListener(view -> binding.getHandler().remove());
                }
            }

            @Override
            public void onError(BeldeTroException e) {
                Timber.i("locateConversationID onError: " + e.getMessage());
                if (e.getCode().equals("ERROR_USER_NOT_LOGGED_IN")) {
                    ChatUtil.loginUser(() -> locateConversationID(), null);
                } else {
                    ViewUtil.showSnackBar(ChatActivity.this, ErrorUtil.convertErrorCometMessage(e), ViewUtil.TYPE_ERROR, null);
                }
            }
        });

    }
    private void initViewComponent() {
        // Reads the stored app user from preferences; the id goes into the metadata of each sent
        // message.
        myUserId = mPrefs.getObject("user", com.daldaria.mobile.models.User.class).getIdUsers();

        binding.setFullName(fullName);
        binding.llReplyMessageContainer.tvReplyMessageSubtitle.setTextColor(getResources().getColor(R.color.black));

        binding.messageInput.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Enter sends the message when the hardware keyboard is hidden. The key is
                // consumed even when the input is empty, so no newline is added.
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        getResources().getConfiguration().hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!TextUtils.isEmpty(binding.getText())) {
                        binding.getHandler().handleMessageText();
                    }
                    return true;
                }
                return false;
            }
        });

        binding.messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change with text present sends "typing started" and cancels a pending
                // "typing ended".
                if (s.length() > 0) {
                    sendTypingIndicator(false);
                } else {
                    endTypingTimer();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bound text is the trimmed input; the send button shows whenever the raw
                // input is not empty, so input made only of spaces shows the button but
                // handleMessageText sends nothing.
                binding.setText(s.toString().trim());
                if (s.toString().isEmpty()) {
                    binding.btnSend.setVisibility(View.GONE);
                } else {
                    binding.btnSend.setVisibility(View.VISIBLE);
                }
                // Restores the timer if it was cleared, because endTypingTimer skips scheduling on
                // null.
                if (endTypingTimer == null) {
                    endTypingTimer = new Timer("endTypingTimer");
                }
                // Schedules "typing ended" for 2 seconds after this change; the next keystroke
                // cancels it through sendTypingIndicator.
                endTypingTimer();
            }
        });

        binding.messageInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Focusing the input closes the icon and attach panels.
                binding.getHandler().collapse();
            }
        });

        setAvatar(profilePic, fullName);
        // When the keyboard opens, the list jumps to the newest message.
        KeyBoardUtils.setKeyboardVisibilityListener(this, (View) binding.rvMessageList.getParent(),
                aBoolean -> {
                    if (aBoolean) {
                        scrollToBottom(false);
                    }
                });
        setScrollBottomButton();
        createPopupWindow();
        binding.messageInput.setKeyBoardInputCallbackListener(this);

        btnMenuMsj = new MenuButton(this);

        // Closing the menu clears the selection unless selection mode is on, where picks must
        // survive the menu closing.
        btnMenuMsj.setOnDismiss(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if(!binding.getIsSelecting()){
                    onCloseAction();
                }
            }
        });

        // The four per-message entries are only created here; onLongMessageClick adds the ones
        // that apply to each selection.
        itemCopy = btnMenuMsj.createElement(R.drawable.ic_copy_chat, R.string.copy_action_chat, view -> binding.getHandler().handleCopyMessages());
        itemDelete = btnMenuMsj.createElement(R.drawable.ic_del_chat, R.string.delete_action_chat, view -> binding.getHandler().handleDeleteMessage());
        itemEdit = btnMenuMsj.createElement(R.drawable.ic_icons8_edit1, R.string.edit_action_chat, view -> binding.getHandler().handleEditMessage());
        itemReply = btnMenuMsj.createElement(R.drawable.ic_reply_chat, R.string.reply_action_chat, view -> binding.getHandler().handleReplyMessage());
        // Select switches to multi-select mode, where later long clicks add to the selection
        // without reopening the menu.
        itemSelect = btnMenuMsj.createElement(R.drawable.ic_select_chat, R.string.seleccionar, view -> binding.setIsSelecting(true));
        btnMenuMsj.addElement(itemSelect);
        itemCancel = btnMenuMsj.createElement(R.drawable.ic_close2, R.string.cancel, view -> onCloseAction());
        btnMenuMsj.addElement(itemCancel);

    }

    private void setScrollBottomButton() {
        binding.rvMessageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //show and hide scroll to bottom
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvMessageList.getLayoutManager();
                // This listener loads older pages and toggles the jump-to-bottom button on every
                // scroll.
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // A new page is not requested while one is loading or after an empty page ended
                // the history.
                if(!binding.getIsNoMoreMessages() && !binding.getIsInProgress()) {
                    int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                    // Loads older messages when the first visible row is exactly 10 or the list
                    // cannot scroll further up.
                    if (firstVisiblePosition == 10 ||
                            !binding.rvMessageList.canScrollVertically(-1)) {
                        fetchPreviousMessages();
                    }
                }
                if(binding.btnScrollToBottom!=null) {
                    // With 50 rows and row 38 the last visible, 50 - 38 = 12 reaches 10, so the
                    // jump-to-bottom button shows.
                    if (totalItemCount > 0 && totalItemCount - lastVisibleItemPosition >= 10) {
                        binding.btnScrollToBottom.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnScrollToBottom.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /** The menu's unblock item while the chat's user is blocked by me. */
    private View unblockItem;

    private void unblockUser() {

        List<String> uids = new ArrayList<>();
        // Unblocks only the user of this chat.
        uids.add(UID);
        BeldeTro.unblockUsers(uids, new BeldeTro.CallbackListener<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> stringStringHashMap) {
                Snackbar.make(binding.rvMessageList, String.format(getResources().getString(R.string.user_unblocked), name),
                        Snackbar.LENGTH_LONG)
                        .show();
                binding.setIsBlockedByMe(false);
                // Takes the unblock entry out of the menu; nulling it lets fetchUser add it again
                // if the user is blocked later.
                binding.btnMenu.removeElement(unblockItem);
                unblockItem = null;
                // The next history fetch starts a new request from the newest messages.
                messagesPreviousRequest = null;
            }

            @Override
            public void onError(BeldeTroException e) {
                ViewUtil.showSnackBar(ChatActivity.this, ErrorUtil.convertErrorCometMessage(e), ViewUtil.TYPE_ERROR, null);
            }
        });
    }

    private void setMembersName(String...membersName) {
        // Nothing changes when the call gets no names.
        if(membersName == null || membersName.length == 0) {
            return;
        }
        StringBuilder members = new StringBuilder();
        int count = 0;
        for (String name: membersName) {
            // count is checked before it grows, so at most eleven first names are joined.
            if(count > 10) break;
            count++;

            members.append(ChatUtil.getFirstName(name));
            members.append(",");
        }
        // Removes the trailing comma; there is at least one name here, since an empty array
        // returned above.
        members.deleteCharAt(members.length() - 1);
        memberNames = members.toString();
        memberNames = memberNames + "...";
        binding.setMembersName(memberNames);
    }

    private void setMemberTypingNames(User user, boolean isTyping) {
        // A sender without a name clears the typing line and leaves the list as it is.
        if(user == null || user.getName().isEmpty()) {
            binding.setTypingMembersMessage("");
            return;
        }
        if(isTyping) {
            // A user is added only when absent and the list holds at most 3, so up to four typers
            // are listed.
            if(!membersTyping.contains(user) && membersTyping.size() <= 3) {
                membersTyping.add(user);
            }
        } else {
            membersTyping.remove(user);
        }

        if(membersTyping == null || membersTyping.size() == 0) {
            binding.setTypingMembersMessage("");
            return;
        }

        // Joins first names, for example "Name1,Name2", and picks the singular or plural string by
        // how many are typing.
        StringBuilder members = new StringBuilder();
        for (User userTyping: membersTyping) {
            members.append(ChatUtil.getFirstName(userTyping.getName()));
            members.append(",");
        }
        members.deleteCharAt(members.length() - 1);
        membersTypingNames = members.toString();

        if(membersTyping.size() >= 1) {
            String message = String.format(activity.getString(membersTyping.size() > 1? R.string.members_is_typing: R.string.member_is_typing),
                    membersTypingNames);
            binding.setTypingMembersMessage(message);
        } else {
            binding.setTypingMembersMessage("");
        }
    }

    private void getGroupMembers() {
        // Only the first 10 members are fetched; their names fill the header's member line.
        GroupMembersRequest groupMemberRequest = new GroupMembersRequest.GroupMembersRequestBuilder(GUID)
                .setLimit(10)
                .build();
        groupMemberRequest.fetchNext(new BeldeTro.CallbackListener<List<GroupMember>>() {
            @Override
            public void onSuccess(List<GroupMember> groupMembers) {
                // An empty or null result gives an empty array, which setMembersName ignores.
                String[] namesArray = new String[]{};
                if(groupMembers != null && groupMembers.size() != 0) {
                    namesArray = new String[groupMembers.size()];
                    for (int i = 0; i < groupMembers.size(); i++) {
                        namesArray[i] = groupMembers.get(i).getName();
                    }
                }
                setMembersName(namesArray);
            }

            @Override
            public void onError(BeldeTroException e) {
                Log.d(TAG, "Group Member list fetching failed with exception: " + e.getMessage());
                ViewUtil.showSnackBar(ChatActivity.this, ErrorUtil.convertErrorCometMessage(e), ViewUtil.TYPE_ERROR, null);
            }
        });
    }

    private void fetchPreviousMessages() {
        // A new request is built only after onResume or unblockUser has cleared the old one; later
        // calls reuse it to page further back.
        if (messagesPreviousRequest == null) {
            // Marks the first load so that initMessageAdapter recomputes the heart; until then it
            // is shown at zero.
            binding.setFirstLoadMessages(true);
            updateProgressHeart(0);
            if (receiverType.equals("user")) {
                messagesPreviousRequest = new MessagesRequest.MessagesRequestBuilder()
                        .setLimit(LIMIT)
                        .setUID(UID)
                        .build();
            } else {
                // Group history leaves out messages of blocked users.
                messagesPreviousRequest = new MessagesRequest.MessagesRequestBuilder()
                        .setLimit(LIMIT)
                        .setGUID(GUID)
                        .hideMessagesFromBlockedUsers(true)
                        .build();
            }
        }
        binding.setIsInProgress(true);
        messagesPreviousRequest.fetchPrevious(new BeldeTro.CallbackListener<List<BaseMessage>>() {
            @Override
            public void onSuccess(List<BaseMessage> messages) {
                Timber.i("fetchPreviousMessages onSuccess: " + messages.size());
                // Tells the caller to refresh this chat and identifies it by type, user id and
                // guid.
                data.putExtra("UPDATE_CHAT_MESSAGES", true);
                data.putExtra("chat_type", receiverType);
                data.putExtra("user_id", UID);
                data.putExtra("guid", GUID);
                setResult(Activity.RESULT_OK, data);
                binding.setIsInProgress(false);
                // Deleted and edited notices are dropped; the adapter gets messages and other
                // actions.
                List<BaseMessage> FilterdBaseMessages = filterBaseMessages(messages);
                initMessageAdapter(FilterdBaseMessages);
                if (messages.size() != 0) {
                    // The last message of the page is sent as the read mark for the chat.
                    BaseMessage message = messages.get(messages.size() - 1);
                    markMessageAsRead(message);
                }
                // An empty page ends the history, which stops the scroll listener from asking for
                // more.
                if (messages.size() == 0) {
                    binding.setIsInProgress(false);
                    binding.setIsNoMoreMessages(true);
                }
            }

            @Override
            public void onError(BeldeTroException e) {
                Timber.i("fetchPreviousMessages onError: " + e.getMessage());
                // When the chat session has been lost, this logs in again and repeats the same
                // call. Other errors end the spinner and show a snackbar. The other BeldeTro
                // calls here follow the same pattern.
                if (e.getCode().equals("ERROR_USER_NOT_LOGGED_IN")) {
                    ChatUtil.loginUser(() -> fetchPreviousMessages(), null);
                } else {
                    binding.setIsInProgress(false);
                    ViewUtil.showSnackBar(ChatActivity.this, ErrorUtil.convertErrorCometMessage(e), ViewUtil.TYPE_ERROR, null);
                }
            }
        });
    }

    private void updateProgressHeart(List<BaseMessage> messages) {
        // The list is copied on the UI thread so the background sort never touches the adapter's
        // list.
        List<BaseMessage> aux = new ArrayList<>(messages);
        AsyncTask.execute(() -> {
            // Sorted newest first before ChatUtil counts the messages that fall in its period; the
            // count becomes the heart level.
            Collections.sort(aux, (o1, o2) -> Long.compare(o2.getSentAt(), o1.getSentAt()));
            int level = ChatUtil.getCountMessagesInPeriod(aux);
            runOnUiThread(() -> updateProgressHeart(level));
        });
    }

    private void updateProgressHeart(int newLevel) {
        // Group chats have no heart level.
        if(binding.progressHeart!=null && receiverType.equals("user")) {
            binding.progressHeart.setLevel(newLevel);
        }
    }

    private List<BaseMessage> filterBaseMessages(List<BaseMessage> messages) {
        List<BaseMessage> FilteredBaseMessage = new ArrayList<>();
        for (BaseMessage message : messages) {
            // Only actions whose type is "deleted" or "edited" are dropped; every other message
            // passes in its original order.
            if(message.getCategory().equals("action")) {
                Action action = (Action) message;
                if(!action.getAction().equals("deleted") && !action.getAction().equals("edited")) {
                    FilteredBaseMessage.add(message);
                }
            } else {
                FilteredBaseMessage.add(message);
            }
        }
        return FilteredBaseMessage;
    }

    private void initMessageAdapter(List<BaseMessage> messages) {
        // onResume nulls the adapter, so each resume builds a new one from the first page; later
        // pages go to updateList.
        if (messageAdapter == null) {
            messageAdapter = new MessageAdapter(this, messages, "user");
            messageAdapter.setOnMessageLongClickListener(this);
            messageAdapter.setOnReplyClick(reply -> showBlink(reply));
            binding.rvMessageList.setAdapter(messageAdapter);
            stickyHeaderDecoration = new StickyHeaderDecoration(messageAdapter);
            // onResume removes the old decoration before this one is added, so headers do not pile
            // up.
            binding.rvMessageList.addItemDecoration(stickyHeaderDecoration, 0);

            MessageSwipeController messageSwipeController = new MessageSwipeController(this);
            // Swiping a message selects it as the reply target.
            messageSwipeController.setSwipeListener(position -> {
                if (messageAdapter != null) {
                    selectedMessage = messageAdapter.getBaseMessage(position);
                    if (selectedMessage != null) {
                        handleSelectedMessage("reply_message", selectedMessage);
                    }
                }
                onCloseAction();
            });
            // The previous helper is detached so swipe handling is not attached twice.
            if (itemTouchHelper != null) {
                itemTouchHelper.attachToRecyclerView(null);
            }
            itemTouchHelper = new ItemTouchHelper(messageSwipeController);
            itemTouchHelper.attachToRecyclerView(binding.rvMessageList);

            scrollToBottom(false);
            messageAdapter.notifyDataSetChanged();
            // Recomputes the heart once the first page is shown.
            if(binding.getFirstLoadMessages()) {
                binding.setFirstLoadMessages(false);
                updateProgressHeart(messageAdapter.getMessageList());
            }
        }
        else {
            messageAdapter.updateList(messages);
        }
    }

    private void showBlink(int position) {
        // Positions outside the adapter are ignored, such as -1 when the reply target is not
        // loaded.
        if (position < messageAdapter.getItemCount() && position >= 0) {
            final LinearLayoutManager lm = (LinearLayoutManager) binding.rvMessageList.getLayoutManager();
            if (lm != null) {
                int firstVisibleItemPosition = lm.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                // When the target row is off screen, the list scrolls to it and blinks it once
                // scrolling stops.
                if (firstVisibleItemPosition > position || lastVisibleItemPosition < position) {
                    // All scroll listeners are removed so the paging listener cannot load pages
                    // during the jump; setScrollBottomButton puts it back afterwards.
                    binding.rvMessageList.clearOnScrollListeners();
                    binding.rvMessageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // Runs only after scrolling stops and while the adapter still holds a
                            // target. The offset of 200 leaves the row below the top edge.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE
                                    && messageAdapter.getScrollTo() != RecyclerView.NO_POSITION) {
                                binding.rvMessageList.clearOnScrollListeners();
                                lm.scrollToPositionWithOffset(position, 200);
                                try {
                                    // The row may not be laid out yet; findViewByPosition then
                                    // gives null and the blink is skipped through the catch.
                                    View v = lm.findViewByPosition(position);
                                        v.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.blink));
                                } catch (Exception ignored) {

                                }
                                setScrollBottomButton();
                                binding.btnScrollToBottom.setVisibility(View.VISIBLE);
                            }
                            super.onScrollStateChanged(recyclerView, newState);
                        }
                    });
                    messageAdapter.setScrollTo(position);
                    binding.rvMessageList.smoothScrollToPosition(position);
                } else {
                    // The row is already on screen, so no scroll target is kept.
                    messageAdapter.setScrollTo(RecyclerView.NO_POSITION);
                    try {
                     View v = lm.findViewByPosition(position);
                        v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void addToBottomList(List<BaseMessage> messages) {
        if (messageAdapter != null) {
            // Adds the messages at the end and jumps to the newest one.
            messageAdapter.addToBottomList(messages);
            scrollToBottom(false);
        }
    }

    private void sendTypingIndicator(boolean isTypingCompleted) {
        if (isTypingCompleted) {
            if (receiverType.equals("user")) {
                BeldeTro.endTyping(new TypingIndicator(UID, "user"));
            } else {
                BeldeTro.endTyping(new TypingIndicator(GUID, "group"));
            }
        } else {
            if (receiverType.equals("user")) {
                BeldeTro.startTyping(new TypingIndicator(UID, "user"));
            } else {
                BeldeTro.startTyping(new TypingIndicator(GUID, "group"));
            }
        }
        // Replacing the Timer drops the pending end-typing task, since a cancelled Timer cannot
        // schedule again. The lock is the same one endTypingTimer holds, so swapping and
        // scheduling do not interleave with the timer thread.
        synchronized (this) {
            endTypingTimer.cancel();
            endTypingTimer.purge();
            endTypingTimer = new Timer("endTypingTimer");
        }
    }

    /**
     * This method prepares starts a timer task to check whether user is still typing or has stopped
     * typing.
     */
    private synchronized void endTypingTimer() {
        if (endTypingTimer != null) {
            // Fires 2000 ms later on the timer thread, unless a new keystroke swaps the timer out
            // first.
            endTypingTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendTypingIndicator(true);
                }
            }, 2000);
        }
    }



    /**
     * This method fetches the user detail using the UID
     */
    private void fetchUser() {
        // Marks the header as updating until the user details arrive or fail.
        binding.setUpdatingUser(true);
        BeldeTro.getUser(UID, new BeldeTro.CallbackListener<User>() {
            @Override
            public void onSuccess(User user) {
                // The loaded User replaces the one built from the intent.
                receiver = user;
                binding.setUpdatingUser(false);

                // For a user blocked by me, the blocked state is shown and the name kept (the
                // unblock message names it); status and avatar stay as they came in the intent.
                if (user.isBlockedByMe()) {
                    binding.setIsBlockedByMe(true);
                    name = user.getName();
                    // The chat's menu offers to unblock (once, though each resume asks again).
                    if (unblockItem == null) {
                        unblockItem = binding.btnMenu.addElement(R.drawable.ic_close2, R.string.unblock, v -> unblockUser());
                    }
                } else {
                    // Online status and last-seen time are shown only for users not blocked by me.
                    binding.setConnected(user.getStatus().equals("online"));
                    if(user.getLastActiveAt() > 0) {
                        String lastConnect = ChatUtil.getLastConnected(ChatActivity.this, user.getLastActiveAt());
                        if(!lastConnect.isEmpty()) {
                            binding.setLastConnected(lastConnect);
                        }
                    }
                    setAvatar(user.getAvatar(), user.getName());
                    binding.setFullName(user.getName());
                }
                Timber.i("getUser onSuccess: " + user.toString());
            }

            @Override
            public void onError(BeldeTroException e) {
                Timber.i("getUser onError: " + e.toString());
                if (e.getCode().equals("ERROR_USER_NOT_LOGGED_IN")) {
                    ChatUtil.loginUser(() -> fetchUser(), null);
                } else {
                    binding.setUpdatingUser(false);
                    ViewUtil.showSnackBar(ChatActivity.this, ErrorUtil.convertErrorCometMessage(e), ViewUtil.TYPE_ERROR, null);
                }
            }
        });
    }

    /**
     * Shows the avatar image, or the initials when there is no image.
     */
    private void setAvatar(String url, String fullname) {
        if(activity != null && url != null && !url.isEmpty()) {
            binding.avatar.setAvatar(url);
        } else {
            binding.avatar.setInitials(fullname);
        }

    }

    /**
     * This method fetches the details of the group using GUID
     */
    private void getGroup() {
        // Marks the header as updating until the group details arrive or fail.
        binding.setUpdatingGroup(true);
        BeldeTro.getGroup(GUID, new BeldeTro.CallbackListener<Group>() {
            @Override
            public void onSuccess(Group group) {
                receiver = group;
                binding.setUpdatingGroup(false);
                // The screen may have closed during the request, so the views are left alone.
                if(isFinishing() || isDestroyed()) {
                    return;
                }
                name = group.getName();
                String icon = group.getIcon();
                // Refreshed scope and owner feed the delete rules in onLongMessageClick.
                userScope = group.getScope();
                ownerId = group.getOwner();
                binding.setFullName(name);
                setAvatar(icon, name);
            }

            @Override
            public void onError(BeldeTroException e) {
                Timber.i("getGroup onError: " + e.getMessage());
                if (e.getCode().equals("ERROR_USER_NOT_LOGGED_IN")) {
                    ChatUtil.loginUser(() -> getGroup(), null);
                } else {
                    binding.setUpdatingGroup(false);
                    ViewUtil.showSnackBar(ChatActivity.this, ErrorUtil.convertErrorCometMessage(e), ViewUtil.TYPE_ERROR, null);
                }
            }
        });
    }

    /**
     * This method sends the TextMessage to the other user or group based on the receiverType
     */
    private void sendMessage(String message) {
        // Addressed to the user or to the group depending on the chat type.
        TextMessage textMessage = new TextMessage(receiverType.equals("user") ? UID : GUID,
                message, receiverType);
        // The metadata combines my id with the reply target, if any.
        textMessage.setMetadata(ChatUtil.createMessageMetadata(myUserId, binding.getSelectedMessage()));
        // Sends "typing ended" so the other side stops showing typing once the message leaves.
        sendTypingIndicator(true);
        binding.setSending(true);
        BeldeTro.sendMessage(textMessage, new BeldeTro.CallbackListener<TextMessage>() {
            @Override
            public void onSuccess(TextMessage textMessage) {
                // If the screen is gone or has no adapter yet, nothing is updated.
                if(binding == null || messageAdapter == null) {
                    return;
                }
                Timber.i("sendMessage onSuccess: " + textMessage.toString());
                binding.setSending(false);
                // Clears the reply target and empties both the bound text and the input.
                binding.getHandler().clearSelectedMessage();
                binding.setText("");
                binding.messageInput.setText("");
                if (messageAdapter != null) {
                    // Tells the caller that the conversation's last message changed.
                    data.putExtra("SHOULD_UPDATE_LAST_MESSAGES", true);
                    messageAdapter.addMessage(textMessage);
                    updateProgressHeart(messageAdapter.getMessageList());
                    scrollToBottom(false);
                }
            }

            @Override
            public void onError(BeldeTroException e) {
                Timber.i("sendMessage onError: " + e.getMessage());
                if (e.getCode().equals("ERROR_USER_NOT_LOGGED_IN")) {
                    ChatUtil.loginUser(() -> sendMessage(message), null);

                } else {
                    binding.setSending(false);
                    // On failure the text goes back into the input so it is not lost.
                    binding.messageInput.setText(message);
                    ViewUtil.showSnackBar(ChatActivity.this, ErrorUtil.convertErrorCometMessage(e), ViewUtil.TYPE_ERROR, null);
                }
            }
        });
    }

    /**
     * This method is used to perform the actions related to the selected message.
     */
    private void handleSelectedMessage(String currentAction, BaseMessage message) {
        // A null action means clear; the bound action is made non-null so the equals below does
        // not throw.
        currentAction = (currentAction == null) ? "" : currentAction;
        binding.setCurrentAction((binding.getCurrentAction() == null) ? "" : binding.getCurrentAction());
        // Stores the target, or null, which the reply bar and send metadata read.
        binding.setSelectedMessage(message);
        try {
            switch (currentAction) {
                // Both reply and edit throw NormalContinueException to reach the shared catch
                // block, which fills the reply bar. Reply keeps the current text; edit loads the
                // message's text.
                case "reply_message":
                    binding.messageInput.setText(binding.getText() != null ? binding.getText().trim() : "");
                    throw new NormalContinueException();
                case "edit_message":
                    TextMessage textMessage = (TextMessage) message;
                    binding.messageInput.setText(textMessage.getText());
                    throw new NormalContinueException();
                default:
                    binding.setSelectMessageTitle("");
                    binding.setSelectMessageSubtitle("");
                    // Compares against the previous action: leaving reply mode keeps the typed
                    // text, while leaving edit mode empties the input.
                    if (!binding.getCurrentAction().equals("reply_message")) {
                        binding.messageInput.setText("");
                    }
            }
        } catch (NormalContinueException e) {
            // Shows the target's sender and a short text of it; tapping the bar jumps to and
            // blinks the original message.
            binding.setSelectMessageTitle(message.getSender().getName());
            binding.setSelectMessageSubtitle(ChatUtil.getReplyContainerText(activity, message));
            binding.llReplyMessageContainer.llReplyMessageContainer.setOnClickListener(v -> showBlink(messageAdapter.indexOf(selectedMessage)));
        }
        // The new action is stored last, after the previous one was read above.
        binding.setCurrentAction(currentAction);
        if (messageAdapter != null) {
            messageAdapter.notifyDataSetChanged();
        }
        // Focuses the input and asks for the soft keyboard so the reply or edit can be typed at
        // once.
        binding.messageInput.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(binding.messageInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * This method sends Media Message to the receiver.
     */
    private void sendMediaMessage(File file, String type) {
        MediaMessage mediaMessage = new MediaMessage(receiverType.equals("user") ? UID : GUID,
                file, type, receiverType);
        mediaMessage.setMetadata(ChatUtil.createMessageMetadata(myUserId, binding.getSelectedMessage()));
        // The current input, trimmed, becomes the caption when it is not empty.
        String text = binding.getText();
        String caption = text == null? "" :text.trim();
        if(!caption.isEmpty()) {
            mediaMessage.setCaption(caption);
        }
        binding.setSending(true);
        BeldeTro.sendMediaMessage(mediaMessage, new BeldeTro.CallbackListener<MediaMessage>() {
            @Override
            public void onSuccess(MediaMessage mediaMessage) {
                Timber.i("sendMediaMessage onSuccess: " + mediaMessage.toString());
                binding.setSending(false);
                // Clears the reply target; the caption stays in the input.
                binding.getHandler().clearSelectedMessage();
                if (messageAdapter != null) {
                    data.putExtra("SHOULD_UPDATE_LAST_MESSAGES", true);
                    messageAdapter.addMessage(mediaMessage);
                    updateProgressHeart(messageAdapter.getMessageList());
                    scrollToBottom(false);
                }
            }

            @Override
            public void onError(BeldeTroException e) {
                Timber.i("sendMediaMessage onError: " + e.getMessage());
                if (e.getCode().equals("ERROR_USER_NOT_LOGGED_IN")) {
                    ChatUtil.loginUser(() -> sendMediaMessage(file, type), null);
                } else {
                    binding.setSending(false);
                    ViewUtil.showSnackBar(ChatActivity.this, ErrorUtil.convertErrorCometMessage(e), ViewUtil.TYPE_ERROR, null);
                }
            }
        });
    }

    /**
     * This method is used to delete the messages
     */
    private void deleteMessage(BaseMessage message) {
        // Deleting by id returns the updated message, which replaces the old one in the adapter.
        BeldeTro.deleteMessage(message.getId(), new BeldeTro.CallbackListener<BaseMessage>() {
            @Override
            public void onSuccess(BaseMessage message) {
                if (messageAdapter != null) {
                    data.putExtra("SHOULD_UPDATE_LAST_MESSAGES", true);
                    messageAdapter.setUpdatedMessage(message);
                }
            }

            @Override
            public void onError(BeldeTroException e) {
                Timber.i("deleteMessage onError: " + e.getMessage());
                if (e.getCode().equals("ERROR_USER_NOT_LOGGED_IN")) {
                    ChatUtil.loginUser(() -> deleteMessage(message), null);
                } else {
                    ViewUtil.showSnackBar(ChatActivity.this, ErrorUtil.convertErrorCometMessage(e), ViewUtil.TYPE_ERROR, null);
                }

            }
        });
    }

    /**
     * This method is used to edit the messages
     */
    private void editMessage(BaseMessage message, String editedMessage) {
        TextMessage textMessage;
        // The edit goes to the same receiver as the original, with the same id so the server
        // updates it in place.
        if (message.getReceiverType().equalsIgnoreCase("user")) {
            textMessage = new TextMessage(message.getReceiverUid(), editedMessage, "user");
        } else {
            textMessage = new TextMessage(message.getReceiverUid(), editedMessage, "group");
        }
        textMessage.setId(message.getId());
        sendTypingIndicator(true);
        binding.setSending(true);
        BeldeTro.editMessage(textMessage, new BeldeTro.CallbackListener<BaseMessage>() {
            @Override
            public void onSuccess(BaseMessage baseMessage) {
                // Clears the edit state and input once the server accepts the edit.
                binding.setSending(false);
                binding.getHandler().clearSelectedMessage();
                binding.setText("");
                binding.messageInput.setText("");
                if (messageAdapter != null) {
                    Timber.i("onSuccess: " + baseMessage.toString());
                    data.putExtra("SHOULD_UPDATE_LAST_MESSAGES", true);
                    messageAdapter.setUpdatedMessage(baseMessage);
                }
            }

            @Override
            public void onError(BeldeTroException e) {
                Timber.i("editMessage onError: " + e.getMessage());
                if (e.getCode().equals("ERROR_USER_NOT_LOGGED_IN")) {
                    ChatUtil.loginUser(() -> editMessage(message, editedMessage), null);
                } else {

                    ViewUtil.showSnackBar(ChatActivity.this, ErrorUtil.convertErrorCometMessage(e), ViewUtil.TYPE_ERROR, null);
                    binding.setSending(false);
                }
            }
        });
    }

    /**
     * This method is used for the recycler view to scroll to the bottom
     */
    private void scrollToBottom(boolean forceScroll) {
        // An empty or missing adapter means there is nothing to scroll.
        if (messageAdapter != null && messageAdapter.getItemCount() > 0) {
            int position = messageAdapter.getItemCount();
            int lastMessage = 0;
            RecyclerView.LayoutManager layoutManager = binding.rvMessageList.getLayoutManager();
            if (layoutManager != null) {
                lastMessage = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            }

            if (forceScroll) {
                // A forced scroll jumps when the list has at least 100 rows and the bottom is more
                // than 100 rows away. With 250 rows and row 120 visible, 250 - 120 = 130, so it
                // jumps to row 249; from row 200 it animates.
                if (position >= LIMIT && position - lastMessage > LIMIT) {
                    binding.rvMessageList.scrollToPosition(position - 1);
                } else {
                    binding.rvMessageList.smoothScrollToPosition(position - 1);
                }
            } else {
                // Unforced scrolls always jump without animation.
                binding.rvMessageList.scrollToPosition(position - 1);
            }
        }
    }

    /**
     * This method registers the user listeners to enable the user to listen to different user events
     * related to the receiver
     */
    private void addUserListener() {
        if (receiverType.equals("user")) {
            // Registered under the "ChatActivity" tag; onPause removes it by the same tag.
            BeldeTro.addUserListener("ChatActivity", new BeldeTro.UserListener() {
                @Override
                public void onUserOnline(User user) {
                    Timber.i("onUserOnline: " + user.toString());
                    // Only events for this chat's user count, and the flag changes only when it
                    // differs.
                    if(user.getUid().equals(UID) && !binding.getConnected()) {
                        binding.setConnected(true);
                    }
                }

                @Override
                public void onUserOffline(User user) {
                    Timber.i("onUserOffline: " + user.toString());
                    if(user.getUid().equals(UID) && binding.getConnected()) {
                        binding.setConnected(false);
                        // Going offline also refreshes the last-seen text when the server sent a
                        // time.
                        if(user.getLastActiveAt() > 0) {
                            String lastConnect = ChatUtil.getLastConnected(ChatActivity.this, user.getLastActiveAt());
                            if(!lastConnect.isEmpty()) {
                                binding.setLastConnected(lastConnect);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * This method registers the group listeners to enable the user to listen to different group events
     */
    private void addGroupListener() {
        if (receiverType.equals("group")) {
            // Registered only for group chats, under the same tag used for removal.
            BeldeTro.addGroupListener("ChatActivity", new BeldeTro.GroupListener() {

                @Override
                public void onGroupMemberJoined(Action action, User joinedUser, Group joinedGroup) {
                    super.onGroupMemberJoined(action, joinedUser, joinedGroup);
                    // Appends ",FirstName" to the header; memberNames itself is left unchanged.
                    binding.setMembersName(memberNames + "," + ChatUtil.getFirstName(joinedUser.getName()));
                    if (messageAdapter != null) {
                        messageAdapter.addMessage(action);
                    }
                }

                @Override
                public void onGroupMemberLeft(Action action, User leftUser, Group leftGroup) {
                    super.onGroupMemberLeft(action, leftUser, leftGroup);
                   Log.d(TAG, "onGroupMemberLeft: " + leftUser.getName());
                    if (memberNames != null) {
                        // Cuts ",FirstName" from the member line, so "First1,First2,First3..."
                        // loses ",First2" and becomes "First1,First3...".
                        binding.setMembersName(memberNames.replace("," + ChatUtil.getFirstName(leftUser.getName()), ""));
                    }
                    if (messageAdapter != null) {
                        messageAdapter.addMessage(action);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvMessageList.getLayoutManager();
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        // Follows the new notice only when the last visible row is below 10.
                        if (lastVisibleItemPosition < 10) {
                            scrollToBottom(false);
                        }
                    }
                }

                @Override
                public void onGroupMemberKicked(Action action, User kickedUser, User kickedBy, Group kickedFrom) {
                    super.onGroupMemberKicked(action, kickedUser, kickedBy, kickedFrom);
                    Log.d(TAG, "onGroupMemberKicked: " + kickedUser.getName());
                    // Being kicked out of this group closes the chat.
                    if (ChatUtil.isLoggedInUser(kickedUser)) {
                        if (ChatActivity.this != null) {
                            finish();
                        }
                    }
                    if (memberNames != null) {
                        binding.setMembersName(memberNames.replace("," + ChatUtil.getFirstName(kickedUser.getName()), ""));
                    }
                    if (messageAdapter != null) {
                        messageAdapter.addMessage(action);
                        scrollToBottom(false);
                    }
                }

                @Override
                public void onGroupMemberBanned(Action action, User bannedUser, User bannedBy, Group bannedFrom) {
                    // A ban of the logged-in user leaves the chat and shows a notice.
                    if (ChatUtil.isLoggedInUser(bannedUser)) {
                        if (ChatActivity.this != null) {
                            onBackPressed();
                            Toast.makeText(ChatActivity.this, "You have been banned", Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (messageAdapter != null) {
                        messageAdapter.addMessage(action);
                        scrollToBottom(false);
                    }
                }

                @Override
                public void onGroupMemberUnbanned(Action action, User unbannedUser, User unbannedBy, Group unbannedFrom) {

                    if (messageAdapter != null) {
                        messageAdapter.addMessage(action);
                        scrollToBottom(false);
                    }
                }

                @Override
                public void onGroupMemberScopeChanged(Action action, User scopeChangedBy, User scopeChangedUser, String scopeChangedTo, String scopeChangedFrom, Group scopeChangedGroup) {

                    if (messageAdapter != null) {
                        messageAdapter.addMessage(action);
                        scrollToBottom(false);
                    }
                }

                @Override
                public void onMemberAddedToGroup(Action action, User addedby, User userAdded, Group addedto) {
                    binding.setMembersName(memberNames + "," + ChatUtil.getFirstName(userAdded.getName()));
                    if (messageAdapter != null) {
                        messageAdapter.addMessage(action);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvMessageList.getLayoutManager();
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        if (lastVisibleItemPosition < 10) {
                            scrollToBottom(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * This method is used to mark the message as read
     */
    private void markMessageAsRead(BaseMessage baseMessage) {
        if (baseMessage.getReceiverType().equals("user")) {
            // For a user chat the read mark names the sender; for a group it names the group.
            BeldeTro.markAsRead(baseMessage.getId(), baseMessage.getSender().getUid(), baseMessage.getReceiverType());
        } else {
            BeldeTro.markAsRead(baseMessage.getId(), baseMessage.getReceiverUid(), baseMessage.getReceiverType());
        }
    }

    /**
     * This adds the different message listeners
     */
    private void addMessageListener() {
        // Registered under the shared tag; onPause removes it.
        BeldeTro.addMessageListener("ChatActivity", new BeldeTro.MessageListener() {
            @Override
            public void onTextMessageReceived(TextMessage textMessage) {
                Timber.i("onTextMessageReceived: " + textMessage.toString());
                // Incoming messages set the connected flag, then onMessageReceived keeps only
                // those for this chat.
                binding.setConnected(true);
                onMessageReceived(textMessage);
            }

            @Override
            public void onMediaMessageReceived(MediaMessage mediaMessage) {
                Timber.i("onMediaMessageReceived: " + mediaMessage.toString());
                binding.setConnected(true);
                onMessageReceived(mediaMessage);
            }

            @Override
            public void onTypingStarted(TypingIndicator typingIndicator) {
                Timber.i("onTypingStarted: " + typingIndicator);
                // Typing, receipts, edits and deletes mark the partner as connected only in user
                // chats.
                if(receiverType.equals("user")) {
                    binding.setConnected(true);
                }
                setTypingIndicator(typingIndicator, true);
            }

            @Override
            public void onTypingEnded(TypingIndicator typingIndicator) {
                Timber.i("onTypingEnded: " + typingIndicator.toString());
                setTypingIndicator(typingIndicator, false);
            }

            @Override
            public void onMessagesDelivered(MessageReceipt message) {
                Timber.i("onMessagesDelivered: " + message.toString());
                if(receiverType.equals("user")) {
                    binding.setConnected(true);
                }
                setMessageReciept(message);
            }

            @Override
            public void onMessagesRead(MessageReceipt message) {
                Timber.i("onMessagesRead: " + message.toString());
                if(receiverType.equals("user")) {
                    binding.setConnected(true);
                }
                setMessageReciept(message);
            }

            @Override
            public void onMessageEdited(BaseMessage message) {
                Timber.i("onMessageEdited: " + message.toString());
                if(receiverType.equals("user")) {
                    binding.setConnected(true);
                }
                updateMessage(message);
            }

            @Override
            public void onMessageDeleted(BaseMessage message) {
                Timber.i("onMessageDeleted: ");
                if(receiverType.equals("user")) {
                    binding.setConnected(true);
                }
                updateMessage(message);
            }
        });
    }

    /**
     * This method updates the messsage receipts i.e delivery receipts and read receipts
     *
     */
    private void setMessageReciept(MessageReceipt messageReceipt) {
        if (messageAdapter != null) {
            if (messageReceipt.getReceivertype().equals("user")) {
                // A user receipt counts only when its sender is this chat's user; a group receipt
                // counts only when it names this group.
                if (UID != null &&
                        messageReceipt.getSender().getUid().equals(UID)) {
                    // Any receipt that is not a delivery is treated as a read receipt.
                    if (messageReceipt.getReceiptType().equals(MessageReceipt.RECEIPT_TYPE_DELIVERED)) {
                        messageAdapter.setDeliveryReceipts(messageReceipt);
                    } else {
                        messageAdapter.setReadReceipts(messageReceipt);
                    }
                }
            } else {
                if (GUID != null && messageReceipt.getSender() != null &&
                            GUID.equals(messageReceipt.getReceiverId())) {
                    if (messageReceipt.getReceiptType().equals(MessageReceipt.RECEIPT_TYPE_DELIVERED)) {
                        messageAdapter.setDeliveryReceipts(messageReceipt);
                    } else {
                        messageAdapter.setReadReceipts(messageReceipt);
                    }
                }
            }
        }
    }

    /**
     * This method sets the TypingIndicator for both users and groups
     */
    private void setTypingIndicator(TypingIndicator typingIndicator, boolean isTyping) {
        if (typingIndicator.getReceiverType().equalsIgnoreCase("user")) {
            Timber.i("setTypingIndicator: " + typingIndicator);
            // User typing is matched by sender, group typing by the group it was sent to.
            if (UID != null && typingIndicator.getSender() != null &&
                    UID.equalsIgnoreCase(typingIndicator.getSender().getUid())) {
                typingIndicator(typingIndicator, isTyping);
            }
        } else {
            Timber.i("setTypingIndicator: " + typingIndicator);
            if (GUID != null && GUID.equalsIgnoreCase(typingIndicator.getReceiverId())) {
                typingIndicator(typingIndicator, isTyping);
            }
        }

    }

    /**
     * This method appends the received message to the existing list
     */
    private void onMessageReceived(BaseMessage message) {
        if (message.getReceiverType().equals("user")) {
            // In user chats only messages sent by this user are kept; in groups only those sent to
            // this group.
            if (UID != null && UID.equalsIgnoreCase(message.getSender().getUid())) {
                setMessage(message);
            }
        } else {
            if (GUID != null && GUID.equalsIgnoreCase(message.getReceiverUid())) {
                setMessage(message);
            }
        }

    }

    private void updateMessage(BaseMessage message) {
        // Flags the caller to refresh last messages before the adapter applies the edit or
        // deletion.
        data.putExtra("SHOULD_UPDATE_LAST_MESSAGES", true);
        if (messageAdapter != null) {
            messageAdapter.setUpdatedMessage(message);
        }
    }


    private void setMessage(BaseMessage message) {
        data.putExtra("SHOULD_UPDATE_LAST_MESSAGES", true);
        if (messageAdapter != null) {
            // Adds the message, updates the heart and sends a read mark, since the chat is open.
            messageAdapter.addMessage(message);
            updateProgressHeart(messageAdapter.getMessageList());
            markMessageAsRead(message);
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvMessageList.getLayoutManager();
            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            // Follows new messages only when the reader is near the bottom: with 40 rows and row
            // 36 visible, 40 - 1 - 36 = 3 is under 5, so it scrolls.
            if (messageAdapter.getItemCount() - 1 - lastVisibleItemPosition < 5) {
                scrollToBottom(false);
            }
        } else {
            // Messages that arrive before the first page form the adapter's initial list.
            messageList.add(message);
            initMessageAdapter(messageList);
        }
    }

    /**
     * This method shows the typing indicator activity
     */
    private void typingIndicator(TypingIndicator typingIndicator, boolean isTyping) {
        // Ignored until the history has loaded.
        if (messageAdapter != null) {
            // A user chat toggles one typing flag; a group chat keeps a list of typing names.
            if(typingIndicator.getReceiverType().equalsIgnoreCase("user")) {
                binding.setTyping(isTyping);
            } else {
                setMemberTypingNames(typingIndicator.getSender(), isTyping);
            }
        }
    }

    /**
     * This method is used to remove all the message listeners
     */
    private void removeMessageListener() {
        BeldeTro.removeMessageListener("ChatActivity");
    }

    private void createPopupWindow() {
        // Keeps the menu's popup so onBackPressed can close it first.
        popupWindow = binding.btnMenu.getPopupWindow();
        // Runs in onCreate, so receiver is still the object built from the intent here.
        if(receiver instanceof Group) {
            binding.btnMenu.addElement(R.drawable.ic_leave, R.string.leave_group, view -> leaveGroup(((Group) receiver).getGuid()), null);
        }
        binding.btnMenu.setShareListener(view -> ChatUtil.shareOut(receiver, ChatActivity.this));
        if(receiverType.equals("user")) {
            // Until the profile has loaded, the report is about the chat user (id and name).
            binding.btnMenu.setReportListener(view -> ChatActivity.this.report(receiverUser != null ? receiverUser : receiver));
            // The top-up entry exists only in user chats.
            binding.btnMenu.addElement(R.drawable.ic_recarga, R.string.recarga, 0, v -> sendrecarga(), 2750);
        } else {
            binding.btnMenu.setReportListener(view -> ChatActivity.this.report((Group) receiver));
        }
        // When the id is not known yet, locateConversationID adds this listener after it finds it.
        if(conversationID != null) {
            binding.btnMenu.setRemListener(view -> binding.getHandler().remove());
        }
    }

    private void sendrecarga() {
        // Without the profile, the phone number is unknown, so a refetch starts and this attempt
        // stops with an error.
        if(receiverUser == null) {
            // The profile hasn't loaded, so its phone number is unknown; it is requested again.
            getFullUserData();
            ViewUtil.showSnackBar(ChatActivity.this, getString(R.string.connection_error_general), ViewUtil.TYPE_ERROR, null);
            return;
        }
        // A known phone number starts the top-up; otherwise the dialog offers to send a message
        // asking for the number.
        if(receiverUser != null && receiverUser.getPhoneNumber() != null) {
            ChatUtil.sendRecarga(ChatActivity.this.receiverUser, ChatActivity.this);
        } else {
            new ConfirmDialog(ChatActivity.this, getString(R.string.app_name),
                    getString(R.string.profile_without_cell_number),
                    getString(R.string.cancel),
                    getString(R.string.accept),
                    new ConfirmDialog.OnActionListener() {
                        @Override
                        public void onDialogDismiss() {

                        }

                        @Override
                        public void onButtonAcceptClicked() {
                            sendMessage(getString(R.string.i_need_your_cell_number));
                        }

                        @Override
                        public void onButtonCancelClicked() {

                        }

                        @Override
                        public void onRightButtonClicked() {

                        }

                        @Override
                        public void onLeftNeutralButtonClicked() {

                        }
                    }).show();
        }
    }

    private void sendTransfer() {
        // Opens the transfer screen only after the user confirms.
        new ConfirmDialog(ChatActivity.this, getString(R.string.app_name),
                getString(R.string.tranfer_title_dialog),
                getString(R.string.cancel),
                getString(R.string.accept),
                new ConfirmDialog.OnActionListener() {
                    @Override
                    public void onDialogDismiss() {

                    }

                    @Override
                    public void onButtonAcceptClicked() {
                        startActivity(new Intent(ChatActivity.this, TransferActivity.class));
                    }

                    @Override
                    public void onButtonCancelClicked() {

                    }

                    @Override
                    public void onRightButtonClicked() {

                    }

                    @Override
                    public void onLeftNeutralButtonClicked() {

                    }
                }).show();
    }

    /**
     * Removes the user listener
     */
    private void removeUserListener() {
        BeldeTro.removeUserListener("ChatActivity");
    }

    /**
     * Removes the group listener
     */
    private void removeGroupListener() {
        BeldeTro.removeGroupListener("ChatActivity");
    }

    /**
     * This method checks for the Gallery/Storage permission
     */
    private void checkGalleryPermission(final int requestType) {
        // Only storage access is needed to pick from the gallery; the picker gets the requested
        // mode and returns through REQUEST_IMAGE.
        Dexter.withActivity(this)
                .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        Intent intent = new Intent(ChatActivity.this, ImagePickerActivity.class);
                        intent.putExtra("image_picker_option",
                                requestType);
                        startActivityForResult(intent, REQUEST_IMAGE);
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(ChatActivity.this, R.string.request_denied_permisions, Toast.LENGTH_SHORT).show();
                        // A denial opens this app's system settings so the permission can be
                        // granted by hand.
                        openAppSettings(getPackageName());
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission,
                                                                   PermissionToken token) {
                        // Asks again without showing a rationale.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * This method checks for the Camera permission
     */
    private void checkCameraPermissions(final int requestType) {
        Dexter.withActivity(this)
                .withPermissions(CAMERA_PERMISSION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // The picker opens only when camera and storage are both granted; a denial
                        // that is not permanent does nothing.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            Intent intent = new Intent(ChatActivity.this, ImagePickerActivity.class);
                            intent.putExtra("image_picker_option",
                                    requestType);
                            startActivityForResult(intent, REQUEST_IMAGE);
                        }

                        // check for permanent denial of any permission
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            Toast.makeText(ChatActivity.this, R.string.request_denied_permisions, Toast.LENGTH_SHORT).show();
                            openAppSettings(getPackageName());
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list,
                                                                   PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                })
                .check();
    }

    /**
     * Dezelecionar todo los elemntos seleccionados
     */
    public void onCloseAction() {

        if (messageAdapter != null) {

            // Clears the adapter's picks, then resets every menu flag and leaves selection mode.
            messageAdapter.clearLongClickSelectedItem();

        }

        binding.setEnableDelete(false);
        binding.setEnableCopy(false);
        binding.setEnableEdit(false);
        binding.setEnableReply(false);
        binding.setIsSelecting(false);

    }

    @Override
    public void onPause() {
        Timber.i("onPause: ");
        super.onPause();
        // The ad view may already be gone, so it is checked first.
        if(binding!=null && binding.adView!=null) {
            binding.adView.pause();
        }
        // Listeners are removed on pause and added again by connectChat on resume, so a paused
        // chat receives no BeldeTro events.
        removeMessageListener();
        removeUserListener();
        removeGroupListener();
        // Ends typing so the other side does not keep showing it.
        sendTypingIndicator(true);
        // Clears the open-chat marker that connectChat set.
        AppController.currentChat = "";
        unregisterReceiverTimeTick();
    }

    /**
     * Closes the popup or the actions panel before leaving the chat
     */
    @Override
    public void onBackPressed() {
        // Back closes the popup menu first, then the actions panel, and only then leaves the
        // screen.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        if (binding.actionsPanel.getVisibility() == View.VISIBLE) {
            binding.getHandler().closeActionPanel();
        } else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(binding!=null && binding.adView!=null) {
            binding.adView.resume();
        }
        // Clears any selection left from before the pause.
        onCloseAction();
        Timber.i("onResume: ");
        // Drops the old decoration and adapter so initMessageAdapter builds both again from the
        // first page.
        binding.rvMessageList.removeItemDecoration(stickyHeaderDecoration);
        messageAdapter = null;
        membersTyping = new ArrayList<>();
        membersTypingNames = "";
        // A null request makes the next fetch start again from the newest messages.
        messagesPreviousRequest = null;
        // Time ticks drive heart updates only while the screen is resumed.
        registerReceiverTimeTick();
        // Logs in to BeldeTro and then runs connectChat; the second action runs only when login
        // fails.
        ChatUtil.loginUser(this::connectChat, () -> {
            // On login failure, a dialog offers Retry, and a countdown closes the chat after 15
            // seconds.
            ConfirmDialog dialog = new ConfirmDialog(this, getString(R.string.app_name),
                    getString(R.string.error_al_conectar_reintentar, ""), getString(R.string.cancel), getString(R.string.retry),
                    new ConfirmDialog.OnActionListener() {
                        @Override
                        public void onDialogDismiss() {

                        }

                        @Override
                        public void onButtonAcceptClicked() {
                            if (reconnectTimer != null) {
                                reconnectTimer.cancel();
                            }
                            // Retry cancels the countdown and runs the whole resume sequence
                            // again, including a new login.
                            ChatActivity.this.onResume();
                            Timber.i("Reintentando conectar a beldetro");
                        }

                        @Override
                        public void onButtonCancelClicked() {
                        }

                        @Override
                        public void onRightButtonClicked() {

                        }

                        @Override
                        public void onLeftNeutralButtonClicked() {

                        }
                    });
            // Closes the chat if the connection could not be restored in time
            CountDownTimer timerFinish = new CountDownTimer(TimeUnit.SECONDS.toMillis(15), 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    if(dialog!=null) {
                        dialog.dismiss();
                    }
                    finish();
                }
            };
            // Retry cancels this countdown, and each failed login starts its own.
            reconnectTimer = timerFinish;
            timerFinish.start();
            dialog.show();

        });
    }

    @Override
    protected void onDestroy() {
        // Stops any pending banner-hiding task so it does not run after the screen is gone.
        if (adTimer != null) {
            adTimer.cancel();
        }
        if(binding!=null && binding.adView!=null) {
            binding.adView.destroy();
        }
        AppController.currentChat = "";
        super.onDestroy();
    }

    final void connectChat() {
        // Starts the first page, then listens for new messages.
        fetchPreviousMessages();
        addMessageListener();
        if (receiverType != null) {
            if (receiverType.equals("user")) {
                addUserListener();
                // Marks this chat as the open one and dismisses its notification, whose id is the
                // hash of UID or GUID.
                AppController.currentChat = String.valueOf(UID);
                NotificactionUtil.dismis(UID.hashCode(), activity);
                // User details load on a new thread; the result arrives in the BeldeTro callback.
                new Thread(this::fetchUser).start();
            } else {
                addGroupListener();
                AppController.currentChat = String.valueOf(GUID);
                NotificactionUtil.dismis(GUID.hashCode(), activity);
                new Thread(this::getGroup).start();
                // Group details and the member line load on separate threads.
                new Thread(this::getGroupMembers).start();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.i("onActivityResult: ");
        switch (requestCode) {
            // From the group preview: SHOULD_CLOSE passes the deletion on to the caller and
            // closes; otherwise the returned extras are merged into this intent.
            case REQUEST_KEY_PREVIEW:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    boolean deleted = data.getBooleanExtra("SHOULD_CLOSE", false);
                    if (deleted) {
                        Intent intent = new Intent();
                        intent.putExtra("SHOULD_CLOSE", true);
                        intent.putExtra("DELETE_CHAT_CONVERSATION", true);
                        intent.putExtra("guid", data.getStringExtra("guid"));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        getIntent().putExtras(data);
                    }

                }
                break;
            // A successful report closes the chat.
            case REQUEST_REPORT:
                if (Activity.RESULT_OK == resultCode) {
                    finish();
                }
                break;
                case REQUEST_IMAGE:
                    if(resultCode == RESULT_OK && data != null) {
                        // The picker returns the chosen image as a Uri under "path", and the file
                        // at that path is sent.
                        Uri uri = data.getParcelableExtra("path");
                        sendMediaMessage(new File(uri.getPath()), "image");
                    }
                    break;
            default:
                break;
        }
    }

    @Override
    public void onLongMessageClick(View v, List<BaseMessage> baseMessages) {
        Timber.i("setLongMessageClick: " + baseMessages);
        // Splits the picks into text and other messages.
        List<BaseMessage> onlyText = new ArrayList<>();
        List<BaseMessage> allOrNone = new ArrayList<>();
        for (BaseMessage baseMessage : baseMessages) {
            if(baseMessage.getType().equals("text")) {
                onlyText.add(baseMessage);
            } else {
                allOrNone.add(baseMessage);
            }
        }

        // A single message can be replied to; copy, delete and edit need a real, not deleted
        // message.
        if (baseMessages.size() == 1) {
            binding.setEnableReply(true);
            BaseMessage message = baseMessages.get(0);
            if(message != null && message.getSender() != null && !(message instanceof Action) && message.getDeletedAt() == 0) {
                selectedMessage = message;
                binding.setEnableCopy(true);
                //No se puede borrar si no es admin o moderador
                if (message.getReceiver() instanceof Group) {
                    if(!ChatUtil.isLoggedInUser(message.getSender())) {
                        if(userScope == null || userScope.equals("participant")) {
                            binding.setEnableDelete(false);
                        } else {
                            binding.setEnableDelete(true);
                        }
                    } else {
                        binding.setEnableDelete(true);
                    }
                } else if(ChatUtil.isLoggedInUser(message.getSender())){
                    binding.setEnableDelete(true);
                } else {
                    binding.setEnableDelete(false);
                }
                // Only my own text messages can be edited.
                if(message instanceof TextMessage && ChatUtil.isLoggedInUser(message.getSender())) {
                    binding.setEnableEdit(true);
                } else {
                    binding.setEnableEdit(false);
                }
            }
        } else if(baseMessages.size() == 0) {
            onCloseAction();
        } else {
            binding.setEnableReply(false);
            binding.setEnableCopy(true);
            // For several messages: no reply or edit, copy is allowed, and delete only for a scope
            // other than "participant".
            binding.setEnableDelete(userScope != null && !userScope.equals("participant"));
            binding.setEnableEdit(false);
        }
        // handleCopyMessages works on this copy and sorts it in place: the menu clears the
        // adapter's selection list when it closes, before the chosen item runs.
        this.baseMessages = new ArrayList<>(baseMessages);
        // In selection mode the menu is not reopened; picks just grow the saved list.
        if(!binding.getIsSelecting() && baseMessages.size() > 0) {
            // Removes all four entries, then adds back only those enabled for this selection, each
            // at position 1.
            btnMenuMsj.removeElement(itemCopy);
            btnMenuMsj.removeElement(itemDelete);
            btnMenuMsj.removeElement(itemEdit);
            btnMenuMsj.removeElement(itemReply);
            if (binding.getEnableDelete()) {
                btnMenuMsj.addElement(itemDelete, 1);
            }
            if (binding.getEnableEdit()) {
                btnMenuMsj.addElement(itemEdit, 1);
            }
            if (binding.getEnableCopy()) {
                btnMenuMsj.addElement(itemCopy, 1);
            }
            if (binding.getEnableReply()) {
                btnMenuMsj.addElement(itemReply, 1);
            }
            // The popup anchors to the message card when the row has one, otherwise to the row
            // with a 20dp offset.
            View messageCard = v.findViewById(R.id.cv_message_container);
            if(messageCard == null) {
                btnMenuMsj.showPopup(v, ViewUtil.dpToPx(ChatActivity.this, 20));
            } else {
                btnMenuMsj.showPopup(messageCard);
            }
        }
    }

    @Override
    public void onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // The content from the keyboard is copied into the cache directory under the last segment
        // of its Uri, then sent as an image.
        String filename = new File(getCacheDir(), new File(String.valueOf(inputContentInfo.getContentUri().getLastPathSegment())).getName()).getAbsolutePath();
        MediaUtils.saveFileFromUri(ChatActivity.this, inputContentInfo.getContentUri(), filename);
        sendMediaMessage(new File(filename), "image");
    }

    public void showDeleteMessaje(){
        // Asks for confirmation before deleting the whole conversation.
        activity.showConfirmation(activity.getString(R.string.delete_conversation_question), new ConfirmDialog.OnActionListener() {
            @Override
            public void onDialogDismiss() {

            }

            @Override
            public void onButtonAcceptClicked() {
                deleteConversation();
            }

            @Override
            public void onButtonCancelClicked() {

            }

            @Override
            public void onRightButtonClicked() {

            }

            @Override
            public void onLeftNeutralButtonClicked() {

            }
        });
    }

    public void deleteConversation () {
        User user = ChatUtil.getLoggedInUser();
        // Nothing happens without a logged-in user or a known conversation id.
        if (user == null || conversationID == null){
            return;
        }
        activity.showProgress(activity.getString(R.string.eliminando));
        // Deletes the conversation for the logged-in user through the REST API.
        Call<JsonElement> call = RestClient.getSimple().deleteConversationForUser( user.getUid(), conversationID);
        call.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                activity.dismissProgress();
                if(response.isSuccessful()) {
                    // Tells the caller which conversation was deleted, then closes.
                    data.putExtra("DELETE_CHAT_CONVERSATION", true);
                    data.putExtra("CONVERSATION_ID", conversationID);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    ViewUtil.showSnackBar(activity, activity.getString(R.string.just_general_error),
                            ViewUtil.TYPE_ERROR, null);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                activity.dismissProgress();
                String error = activity.getString(R.string.connection_error_general);
                ViewUtil.showSnackBar(activity, error, ViewUtil.TYPE_ERROR, null);
            }
        });
    }
    private Runnable showNewFeatureToast = new Runnable() {
        @Override
        public void run() {
            // Removes its own pending posts before showing the new-feature hint on the menu
            // button.
            handler.removeCallbacks(this);
            try {
                binding.btnMenu.showNewFeatureToast();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    };


    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The hint is shown once per screen instance, two seconds after the first resume.
        if(firstTime) {
            firstTime = false;
            handler.postDelayed(showNewFeatureToast, TimeUnit.SECONDS.toMillis(2));
        }
    }
}
