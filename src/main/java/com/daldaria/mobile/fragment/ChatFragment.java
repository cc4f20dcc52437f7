/*
 * Drives the main screen's chat area: a conversation list, the user's matches and the likes the
 * user has received. onCreateView picks the opening tab from a "notification_type" argument, binds
 * a ChatHandler to the layout and builds the view model. onViewCreated then observes the rooms and
 * likes data and the conversation list's counters, and loads everything half a second later. Each
 * resume signs in to BeldeTro, fetches conversations and joined groups, and registers real-time
 * listeners, which onPause removes. Recent-item badges compare each item's creation time with
 * timestamps that changeTab saves in prefs when a tab is opened again.
 */
package com.daldaria.mobile.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.request.RequestOptions;
import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.core.GroupsRequest;
import com.beldetro.pro.core.MessagesRequest;
import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.models.Action;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.CustomMessage;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.MediaMessage;
import com.beldetro.pro.models.MessageReceipt;
import com.beldetro.pro.models.TextMessage;
import com.beldetro.pro.models.User;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.BaseActivity;
import com.daldaria.mobile.activity.CreateGroupActivity;
import com.daldaria.mobile.activity.MainActivity;
import com.daldaria.mobile.activity.PreviewProfileActivity;
import com.daldaria.mobile.adapter.LikedMeAdapter;
import com.daldaria.mobile.adapter.MatchesAdapter;
import com.daldaria.mobile.databinding.FragmentChatBinding;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.glide.GlideImageLoader;
import com.daldaria.mobile.models.LikedMe;
import com.daldaria.mobile.models.Match;
import com.daldaria.mobile.receiver.MyFirebaseMessagingService;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.Prefs;
import com.daldaria.mobile.util.ProfileUtils;
import com.daldaria.mobile.viewmodels.ChatViewModel;
import com.daldaria.mobile.widget.ConversationList;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Main-screen fragment with three tabs (conversations, matches, likes received). It keeps
 * BeldeTro message, user and group listeners registered only between onResume and onPause.
 */
public class ChatFragment extends Fragment implements MatchesAdapter.OnClickMatchListener, LikedMeAdapter.OnClickLikedMeListener {
    /**
     * Tab indices used by changeTab's switch, binding.setSelected and binding.center.showPos.
     */
    public static final int PAGE_CHAT = 0;
    public static final int PAGE_MATCH = 1; //matchs
    public static final int PAGE_LIKED = 2; //likes
    private static final String TAG = ChatFragment.class.getSimpleName();
    private MainActivity activity;
    /**
     * First-time flags let the opening changeTab call select a tab without saving a seen timestamp
     * or clearing a badge.
     */
    private boolean PAGE_MATCH_FIRST_TIME = true;
    private boolean PAGE_LIKEDME_FIRST_TIME = true;
    private boolean PAGE_CHAT_FIRST_TIME = true;
    private FragmentChatBinding binding;
    private ChatViewModel viewModel;
    private Handler handler;
    /**
     * Kept as one field instance so onPause can cancel exactly the retry that getBeldeTroData
     * posted.
     */
    private final Runnable retryLogin = this::getBeldeTroData;
    /**
     * Holds the paging position across the recursive fetchMyGroups calls. onPause clears it so the
     * next resume starts from the first page of groups.
     */
    private GroupsRequest groupsRequest;
    /**
     * Created at construction because onCreateView calls setCurrentPage, which goes through
     * chatHandler, before anything else is set up.
     */
    private ChatHandler chatHandler = new ChatHandler();

    /**
     * The activity is stored directly here. onCreate falls back to getActivity() when the field is
     * null.
     */
    public static ChatFragment newInstance(MainActivity activity) {
        ChatFragment fragment = new ChatFragment();
        fragment.setActivity(activity);
        return fragment;
    }

    private void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment that the framework recreates goes through the no-argument constructor, so
        // setActivity was never called and the field is still null.
        if (activity == null) {
            activity = (MainActivity) getActivity();
        }
        // Main-looper handler used by changeTab for the delayed badge resets and by the login retry.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default key reaches the default case of setCurrentPage(String), which opens
        // PAGE_CHAT.
        String notificationType = "chat_chatList";
        Bundle args = getArguments();
        if (args != null)
            notificationType = args.getString("notification_type", "chat_chatList");
        // Inflate the layout for this fragment and bind binding
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        // Runs after binding is assigned, so changeTab applies the tab at once instead of taking
        // its one-second retry path.
        setCurrentPage(notificationType);
        binding.setHandler(chatHandler);
        // The view model is created after the tab is set, so anything the tab logic does cannot
        // depend on it. loadRooms and loadLikedMe create it lazily if they run first.
        viewModel = ViewModelProviders.of(this).get(ChatViewModel.class);
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are registered before the delayed fetch, so the first values the fetch emits
        // are not missed.
        observe();
        // A no-argument Handler uses the calling thread's looper, which is the main thread here.
        // fetchData runs 500 ms after the view exists.
        new Handler().postDelayed(this::fetchData, 500);
    }

    public void onPause() {
        super.onPause();
        // Dropping the request means fetchMyGroups builds a fresh one, starting at the first page,
        // after the next successful login.
        groupsRequest = null;
        // All three listeners are registered under TAG, and onResume adds them again through
        // getBeldeTroData, which also signs in again in place of a pending retry.
        handler.removeCallbacks(retryLogin);
        removeMessageListener();
        removeUserListener();
        removeGroupListener();
    }


    public void onResume() {
        super.onResume();
        Timber.d("onResume: ");
        // Runs on every resume, so a return from another screen signs in again and re-registers
        // the listeners that onPause removed.
        getBeldeTroData();
        if (binding != null)
            binding.group.txtJoinOrCreateSubtitle.setSelected(true);
    }

    /**
     * Only RESULT_OK results are handled. The work is posted one second later and reads the extras
     * of the returned Intent.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                new Handler().postDelayed(() -> {
                    // Deletion first removes the conversation whose partner id is the group guid,
                    // when one is given, and then the one for user_id. If the user_id removal
                    // throws, it falls back to deleting by CONVERSATION_ID.
                    if (data.getBooleanExtra("DELETE_CHAT_CONVERSATION", false)) {
                        if (data.getStringExtra("guid") != null)
                            binding.group.list.deleteConversationByWithId(data.getStringExtra("guid"));
                        try {
                            binding.group.list.deleteConversationByWithId(data.getStringExtra("user_id"));
                        } catch (Exception e) {
                            binding.group.list.deleteConversation(data.getStringExtra("CONVERSATION_ID"));
                        }
                    } else {
                        try {
                            // A chat_type of "user" selects the user_id extra and any other value
                            // selects guid. A missing chat_type throws here, and the catch below
                            // skips the update.
                            if (data.getBooleanExtra("SHOULD_UPDATE_LAST_MESSAGES", false)) {
                                if (data.getStringExtra("chat_type").equals("user")) {
                                    fetchLastMessages(data.getStringExtra("user_id"));
                                } else {
                                    fetchLastMessages(data.getStringExtra("guid"));
                                }
                            } else if (data.getBooleanExtra("UPDATE_CHAT_MESSAGES", false)) {
                                if (data.getStringExtra("chat_type").equals("user")) {
                                    binding.group.list.resetUnreadMessageCount(data.getStringExtra("user_id"));
                                } else {
                                    binding.group.list.resetUnreadMessageCount(data.getStringExtra("guid"));
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }, 1000);
            } catch (Exception ignored) {
            }
        }
    }

    private void fetchLastMessages(String idUsers) {
        // With a limit of 1, fetchPrevious returns at most the newest message of the conversation
        // identified by the given id.
        MessagesRequest.MessagesRequestBuilder messagesRequestBuilder = new MessagesRequest.MessagesRequestBuilder().setLimit(1).setUID(idUsers);
        messagesRequestBuilder.build().fetchPrevious(new BeldeTro.CallbackListener<List<BaseMessage>>() {
            @Override
            public void onSuccess(List<BaseMessage> baseMessages) {
                Timber.i("fetchLastMessages onSuccess: " + baseMessages.size());
                // An empty result leaves the conversation's last message unchanged. Otherwise the
                // final element is used, which is the only one when the limit is 1.
                if (baseMessages.size() != 0) {
                    BaseMessage baseMessage = baseMessages.get(baseMessages.size() - 1);
                    binding.group.list.updateLastMessage(baseMessage);
                }
            }

            @Override
            public void onError(BeldeTroException e) {
                Timber.i("fetchLastMessages onError: " + e.getMessage());
            }
        });
    }

    /**
     * validate user, fetch conversationList/myGroups and add message/user/group listener
     */
    private void getBeldeTroData() {
        // Listeners are added only after login succeeds, and only while the fragment is resumed.
        // A failed login is attempted again 5 seconds later, until onPause.
        ChatUtil.loginUser(() -> {
            // The login callback can arrive after onPause. Returning here keeps listeners from
            // being added with no matching removal until the next pause.
            if (!isResumed()) return;
            fetchConversationList();
            fetchMyGroups();
            addMessageListener();
            addUserListener();
            addGroupListener();
        }, () -> {
            // The retry is posted only while the fragment is resumed, so a login that fails after
            // onPause does not schedule a retry.
            if (isResumed()) handler.postDelayed(retryLogin, 5 * 1000);
        });
    }

    private void fetchConversationList() {
        // Conversations load only once the "profile_complete" pref is true. Until then the list
        // keeps whatever it already shows.
        if (!activity.mPrefs.getBoolean("profile_complete", false)) return;
        binding.group.list.setShowChats(ConversationList.ShowChats.ALL);
        binding.group.list.fetchConversationList(true);
    }

    /**
     * fetch myGroups and subscribe all of them by MyFirebaseMessagingService.subscribeGroup(mPrefs, myGroupsList, group.getGuid())
     */
    private void fetchMyGroups() {
        // The request is built once, for joined groups in pages of up to 100, and reused so each
        // fetchNext continues where the last one ended.
        if (groupsRequest == null)
            groupsRequest = new GroupsRequest.GroupsRequestBuilder().joinedOnly(true).setLimit(100).build();
        groupsRequest.fetchNext(new BeldeTro.CallbackListener<List<Group>>() {
            @Override
            public void onSuccess(List<Group> list) {
                // A non-empty page leads to another fetchNext. An empty page ends the recursion,
                // so all joined groups are walked page by page.
                if (list.size() > 0) {
                    // Guids already stored under KEY_GROUPS_SUBSCRIBED are skipped. Only new ones
                    // are handed to subscribeGroup together with this list.
                    ArrayList<String> myGroupsList = new ArrayList<>(Arrays.asList(activity.mPrefs.getStringArray("KEY_GROUPS_SUBSCRIBED", new String[0])));
                    for (Group group : list) {
                        if (!myGroupsList.contains(group.getGuid()))
                            MyFirebaseMessagingService.subscribeGroup(activity.mPrefs, myGroupsList, group.getGuid());
                    }
                    //rerun method and fetch more groups
                    fetchMyGroups();
                }
            }

            @Override
            public void onError(BeldeTroException e) {
                // On error it signs in again and repeats the fetch. The null failure callback
                // means a failed login ends the chain, and this path does not check isResumed.
                ChatUtil.loginUser(() -> fetchMyGroups(), null);
            }
        });
    }

    private void init() {
        // The "no conversations" state shows until the conversation list observer reports its real
        // size.
        binding.setEmptyGroups(true);
        binding.matchs.matchView.setOnClickMatch(this);
        binding.likedMe.likedMeView.setOnClickLikedMe(this);
        setupRefresh();
    }

    private void setupRefresh() {
        binding.refresh.setColorSchemeResources(R.color.orange);
        // The progress circle background follows night mode: dark gray when night mode is enabled,
        // light gray otherwise.
        if (BaseActivity.isNigthModeEnabled(Prefs.with(activity), activity))
            binding.refresh.setProgressBackgroundColorSchemeResource(R.color.gray_dark);
        else
            binding.refresh.setProgressBackgroundColorSchemeResource(R.color.gray_lite);
        binding.refresh.setOnRefreshListener(this::fetchData);
    }

    private void observe() {
        // Emitted rooms are handled by status. SUCCESS with data marks recent matches and fills
        // the adapter. LOADING shows any cached data and sets the loading flag. ERROR shows a
        // message unless the code is 304. Every emission stops the pull-to-refresh spinner.
        viewModel.getRooms().observe(this, resource -> {
            binding.refresh.setRefreshing(false);
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null && !resource.data.isEmpty()) {
                        // Runs before setMatches so the recent flags are already on the Match
                        // objects the adapter receives, and the badge count is updated.
                        updateRecentMatches(resource.data);
                        binding.matchs.matchView.getAdapter().setMatches(resource.data);
                        binding.setEmptyMatches(false);
                    } else {
                        // A null or empty list in SUCCESS shows the empty-matches state.
                        binding.setEmptyMatches(true);
                    }
                    binding.setLoading(false);
                    break;
                case LOADING:
                    if (resource.data != null && !resource.data.isEmpty()) {
                        binding.matchs.matchView.getAdapter().setMatches(resource.data);
                        binding.setEmptyMatches(false);
                    } else
                        binding.setEmptyMatches(true);
                    binding.refresh.setRefreshing(false);
                    binding.setLoading(true);
                    break;
                case ERROR:
                    binding.setLoading(false);
                    // An error with code 304 clears the loading flag but shows no message.
                    if (resource.code != 304)
                        activity.showErrorOccurred(resource.message, null);
                    break;
            }
        });

        // Mirrors the rooms observer for received likes. One difference: LOADING here does not set
        // the loading flag.
        viewModel.getLikedMes().observe(this, resource -> {
            binding.refresh.setRefreshing(false);
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data != null && !resource.data.isEmpty()) {
                        // Marks recent likes and pushes their count to both the activity and this
                        // binding before the adapter gets the list.
                        updateRecentLikedMes(resource.data);
                        binding.likedMe.likedMeView.getAdapter().setLikedMeList(resource.data);
                        binding.setEmptyLikedMe(false);
                    } else
                        binding.setEmptyLikedMe(true);
                    binding.setLoading(false);
                    break;
                case LOADING:
                    if (resource.data != null && !resource.data.isEmpty()) {
                        binding.likedMe.likedMeView.getAdapter().setLikedMeList(resource.data);
                        binding.setEmptyLikedMe(false);
                    } else
                        binding.setEmptyLikedMe(true);
                    break;
                case ERROR:
                    binding.setLoading(false);
                    if (resource.code != 304)
                        activity.showErrorOccurred(resource.message, null);
                    break;
            }
        });

        // Both observers use the activity as lifecycle owner, not the fragment, so they stay
        // active while the activity lives.
        binding.group.list.getUnreadMessageCountObs().observe(activity, count -> binding.setUnreadMessageCount(count));
        binding.group.list.getConversationListObs().observe(activity, conversations -> {
            // The empty-groups flag follows the conversation count. The unread badge is re-read
            // from the list each time the conversations change.
            binding.setEmptyGroups(conversations.size() == 0);
            binding.setUnreadMessageCount(binding.group.list.getUnreadMessageCount());
        });

    }

    /**
     * Public and callable before onCreateView, so the view model is created lazily. The returned
     * LiveData is discarded: observe() is what reacts to its values.
     */
    public void loadRooms() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(ChatViewModel.class);
        }
        viewModel.getRooms();
    }

    /**
     * Same lazy view model access as loadRooms, for the likes data.
     */
    public void loadLikedMe() {
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(this).get(ChatViewModel.class);
        }
        viewModel.getLikedMes();
    }

    /**
     * fetch all ChatFragments data
     */
    public void fetchData() {
        // Runs 500 ms after view creation and on every pull-to-refresh. The conversation reload
        // still honours the profile_complete check.
        loadRooms();
        loadLikedMe();
        this.fetchConversationList();
    }

    /**
     * Add a Message Listener for receiving real time messages.
     */
    private void addMessageListener() {
        Timber.d("addMessageListener: ");
        // Registered under TAG, the same key the remove methods use. New, edited and deleted
        // messages all refresh their conversation row, and delivery and read receipts update the
        // receipt state.
        BeldeTro.addMessageListener(TAG, new BeldeTro.MessageListener() {
            @Override
            public void onTextMessageReceived(TextMessage textMessage) {
                refreshConversation(textMessage);
            }

            @Override
            public void onMediaMessageReceived(MediaMessage mediaMessage) {
                refreshConversation(mediaMessage);
            }

            @Override
            public void onCustomMessageReceived(CustomMessage customMessage) {
                refreshConversation(customMessage);
            }

            @Override
            public void onMessagesDelivered(MessageReceipt messageReceipt) {
                setRecipent(messageReceipt);
            }

            @Override
            public void onMessagesRead(MessageReceipt messageReceipt) {
                setRecipent(messageReceipt);
            }

            @Override
            public void onMessageEdited(BaseMessage message) {
                refreshConversation(message);
            }

            @Override
            public void onMessageDeleted(BaseMessage message) {
                refreshConversation(message);
            }
        });
    }

    /**
     * Public so the host activity can push a message into the list. It goes straight to the list's
     * refreshConversation.
     */
    public void refreshConversation(BaseMessage message) {
        binding.group.list.refreshConversation(message);
    }

    private void setRecipent(MessageReceipt receipt) {
        binding.group.list.setReciept(receipt);
    }

    /**
     * Add a User Listener for receiving real time user updates.
     */
    private void addUserListener() {
        Timber.d("addUserListener: ");
        BeldeTro.addUserListener(TAG, new BeldeTro.UserListener() {

            @Override
            public void onUserOnline(User user) {
                Timber.i("onUserOnline: " + user.toString());
                // Presence changes apply only to other users whose lastActiveAt is positive and
                // whose ChatUtil.getDiffInSeconds value exceeds 60. A value of 45 skips all three
                // updates; a value of 120 applies them.
                if (!ChatUtil.isLoggedInUser(user) && user.getLastActiveAt() > 0 && ChatUtil.getDiffInSeconds(user.getLastActiveAt()) > 60) {
                    // The same User goes to the matches, likes and conversation views so all three
                    // show the same presence.
                    binding.matchs.matchView.getAdapter().updateMatchState(user);
                    binding.likedMe.likedMeView.getAdapter().updateLikedState(user);
                    binding.group.list.updateUserState(user);
                }
            }

            @Override
            public void onUserOffline(User user) {
                Timber.i("onUserOffline: " + user.toString());
                // Uses the same filter as onUserOnline, so both events update the three views in
                // the same way.
                if (!ChatUtil.isLoggedInUser(user) && user.getLastActiveAt() > 0 && ChatUtil.getDiffInSeconds(user.getLastActiveAt()) > 60) {
                    binding.matchs.matchView.getAdapter().updateMatchState(user);
                    binding.likedMe.likedMeView.getAdapter().updateLikedState(user);
                    binding.group.list.updateUserState(user);
                }
            }
        });
    }

    /**
     * Add a Group Listener for receiving real time group related updates.
     */
    private void addGroupListener() {
        // Each callback either defers to the base GroupListener or has an empty body, so group
        // events change nothing on this screen. The registration still pairs with
        // removeGroupListener under TAG.
        BeldeTro.addGroupListener(TAG, new BeldeTro.GroupListener() {
            @Override
            public void onGroupMemberJoined(Action action, User user, Group group) {
                super.onGroupMemberJoined(action, user, group);
            }

            @Override
            public void onGroupMemberLeft(Action action, User user, Group group) {
                super.onGroupMemberLeft(action, user, group);
            }

            @Override
            public void onGroupMemberKicked(Action action, User kickedUser, User kickedBy, Group kickedFrom) {
                super.onGroupMemberKicked(action, kickedUser, kickedBy, kickedFrom);
            }

            @Override
            public void onGroupMemberBanned(Action action, User bannedUser, User bannedBy, Group bannedFrom) {

            }

            @Override
            public void onGroupMemberScopeChanged(Action action, User user, User scopeChangedBy, String scopeChangedTo, String scopeChangedFrom, Group group) {

            }

            @Override
            public void onGroupMemberUnbanned(Action action, User unbannedUser, User unbannedBy, Group unbannedFrom) {

            }

            @Override
            public void onMemberAddedToGroup(Action action, User addedby, User userAdded, Group addedTo) {

            }

        });
    }

    /**
     * Public, unlike the user and group removals, so it can be called from outside as well as from
     * onPause.
     */
    public void removeMessageListener() {
        Timber.i("removeMessageListener");
        BeldeTro.removeMessageListener(TAG);
    }

    private void removeUserListener() {
        Timber.d("removeUserListener: ");
        BeldeTro.removeUserListener(TAG);
    }

    private void removeGroupListener() {
        Timber.d("removeGroupListener: ");
        BeldeTro.removeGroupListener(TAG);
    }

    /**
     * A match counts as recent when its UTC createdAt is later than the "match_updated" millis, or
     * when that pref is missing (-1). For example, "1970-01-01 00:00:10" parses to 10000 ms:
     * recent against a saved 5000, not against 20000.
     */
    private void updateRecentMatches(List<Match> matches) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        long timeInMills = activity.mPrefs.getLong("match_updated", -1);
        int recentMatches = 0;
        for (Match match : matches) {
            try {
                // A createdAt that cannot be parsed is logged and the match is neither counted nor
                // flagged.
                Date date = simpleDateFormat.parse(match.getCreatedAt());
                boolean isRecent = timeInMills == -1 || date.getTime() > timeInMills;
                if (isRecent) {
                    recentMatches++;
                    // Flags are only ever set here, never cleared, and only the fresh count
                    // reaches the matches badge.
                    match.setRecent(true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        binding.setRecentMatches(recentMatches);
    }

    /**
     * Same rule as updateRecentMatches, using the "liked_me_updated" timestamp and
     * LikedMe.createdAt.
     */
    private void updateRecentLikedMes(List<LikedMe> likedMes) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        long timeInMills = activity.mPrefs.getLong("liked_me_updated", -1);
        int recentLikedMes = 0;
        for (LikedMe likedMe : likedMes) {
            try {
                Date date = simpleDateFormat.parse(likedMe.getCreatedAt());
                boolean isRecent = timeInMills == -1 || date.getTime() > timeInMills;
                if (isRecent) {
                    recentLikedMes++;
                    likedMe.setRecent(true);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // The count goes to the host activity as well, which changeTab resets to 0 when the likes
        // tab is opened again.
        activity.setRecentLikedMe(recentLikedMes);
        binding.setRecentLikedMes(recentLikedMes);
    }

    /**
     * Copies the match's profile fields into extras and marks the chat as a one-to-one "user"
     * chat, matching the chat_type check in onActivityResult.
     */
    private Intent getRoomIntent(Match match, Class pClass) {
        Intent intent = new Intent(activity, pClass);
        intent.putExtra("user_id", match.getIdUsers());
        intent.putExtra("full_name", match.getFullname());
        intent.putExtra("profile_pic", match.getProfilePic());
        intent.putExtra("birth_date", match.getBirthDate());
        intent.putExtra("description", match.getDescription());
        intent.putExtra("created_at", match.getCreatedAt());
        intent.putExtra("geo_city", match.getGeoCity());
        intent.putExtra("geo_country", match.getGeoCountry());
        intent.putExtra("gender", match.getGender());
        intent.putExtra("chat_type", "user");
        return intent;
    }

    @Override
    public void OnClickMatch(View crudeView, Match match, int position) {
        // A tap opens the profile preview. The parent extra names MainActivity as the screen to
        // return to.
        Intent intent = getRoomIntent(match, PreviewProfileActivity.class);
        intent.putExtra("parent", MainActivity.class.getName());
        startActivity(intent);
    }

    @Override
    public void OnLongClickMatch(View crudeView, Match match, int position) {
        binding.matchs.matchView.OnLongClickMatch(crudeView, match, position);
    }

    @Override
    public void OnClickLikedMe(View view, LikedMe likedMe, int position) {
        // The liked user's id is put on the host activity's own Intent, so code that reads
        // LIKED_ME_FIRST finds it there after goToSearch.
        activity.getIntent().putExtra("LIKED_ME_FIRST", likedMe.getIdUsers());
        activity.notifyProfileChanged(true);
        activity.goToSearch();
    }

    @Override
    public void onBtnMessageClick(View view, LikedMe likedMe, int position) {
        // Builds a dialog from inflated views with a null parent, hence the lint suppression. Like
        // and dislike send their request for this user and then dismiss.
        @SuppressLint("InflateParams") View buttonsView = getLayoutInflater().inflate(R.layout.liked_me_messaje_buttons, null);
        ConfirmDialog confirmDialog = new ConfirmDialog(activity, null, null, buttonsView, null, null, null, null, null);
        buttonsView.findViewById(R.id.btn_like).setOnClickListener(v -> {
            ProfileUtils.sendLike(likedMe.getIdUsers(), false, activity);
            confirmDialog.dismiss();
        });
        buttonsView.findViewById(R.id.btn_dislike).setOnClickListener(v -> {
            ProfileUtils.sendDislike(likedMe.getIdUsers(), activity, null);
            confirmDialog.dismiss();
        });
        ((TextView) buttonsView.findViewById(R.id.name)).setText(likedMe.getFullname());
        ((TextView) buttonsView.findViewById(R.id.message)).setText(likedMe.getMessage());
        confirmDialog.setImage(null);
        ((ViewGroup) confirmDialog.getDialog().getWindow().getDecorView()).getChildAt(0).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce1));
        // A report action goes into the dialog's bottom view. It hands the LikedMe to the activity
        // and closes the dialog.
        @SuppressLint("InflateParams") LinearLayout ll = (LinearLayout) getLayoutInflater().inflate(R.layout.o_tal_vez_necesitas, null);
        ll.findViewById(R.id.btn_report).setOnClickListener(btnR -> {
            activity.report(likedMe);
            confirmDialog.dismiss();
        });
        confirmDialog.setBottomView(ll);
        ((ViewGroup) confirmDialog.getDialog().getWindow().getDecorView()).getChildAt(0).startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce1));
        // The avatar loads through Glide with default request options before the dialog is shown.
        new GlideImageLoader((ImageView) buttonsView.findViewById(R.id.avatar), null).load(likedMe.getProfilePic(), new RequestOptions());
        confirmDialog.show();
    }

    /**
     * Only updates the selected-tab binding. Unlike changeTab, it does not move the center view or
     * save any seen timestamp.
     */
    public void setCurrentPage(int page) {
        binding.setSelected(page);
    }

    /**
     * Maps notification keys to tabs. A null, "chat_groupList" or any unknown key opens PAGE_CHAT.
     */
    public void setCurrentPage(String page) {
        if (page == null)
            page = "chat_chatList";
        switch (page) {
            case "chat_likedMeList":
                chatHandler.changeTab(PAGE_LIKED);
                break;
            case "chat_matchList":
                chatHandler.changeTab(PAGE_MATCH);
                break;
            case "chat_groupList":
            default:
                chatHandler.changeTab(PAGE_CHAT);
        }
    }

    @Override
    public void OnLongClickLikedMe(View view, LikedMe likedMe, int position) {
        binding.likedMe.likedMeView.OnLongClickLikedMe(view, likedMe, position);
    }

    /**
     * The type argument is ignored. Removal is by conversation id only.
     */
    public void removeConversation(String type, String conversationId) {
        binding.group.list.remove(conversationId);
    }

    /**
     * For "user" chats the partner may arrive as the app's User model, whose id is converted to a
     * String, or as a String. Any other type throws a ClassCastException on the cast.
     */
    public void removeConversationWith(String type, Serializable with) {
        if (type.equals("user")) {
            if (with instanceof com.daldaria.mobile.models.User)
                binding.group.list.removeByWithId(String.valueOf(((com.daldaria.mobile.models.User) with).getIdUsers()));
            else
                binding.group.list.removeByWithId((String) with);
        } else {
            binding.group.list.removeByWithId((String) with);
        }
    }

    /**
     * Reloads conversations through the same profile_complete gate as fetchConversationList.
     */
    public void updateChat() {
        fetchConversationList();
    }

    /**
     * Set on the layout binding in onCreateView. Its methods handle layout actions and tab
     * switches.
     */
    public class ChatHandler {

        public void searchPeople() {
            activity.goToSearch();
        }

        public void createGroup() {
            startActivity(new Intent(activity, CreateGroupActivity.class));
        }

        public void changeTab(int pos) {
            // Before the view exists, the same tab switch is tried again every second until
            // binding is set. Exceptions from a retry are only printed.
            if (binding == null) {
                new Handler().postDelayed(() -> {
                    try {
                        changeTab(pos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 1000);
                return;
            }
            binding.setSelected(pos);
            binding.center.showPos(pos);
            // The cases fall through. A first PAGE_CHAT call continues into PAGE_MATCH. A PAGE_MATCH
            // call stops there once its first-time flag is cleared, and otherwise continues into
            // PAGE_LIKED. So the first call, made from onCreateView, clears the first-time flag of
            // its own tab and of every later case without saving any timestamp: PAGE_CHAT clears
            // all three flags, PAGE_LIKED only its own.
            switch (pos) {
                case PAGE_CHAT:
                    if (PAGE_CHAT_FIRST_TIME) {
                        PAGE_CHAT_FIRST_TIME = false;
                    } else {
                        // Opening the conversations tab again saves the current time as
                        // "group_updated". The recent-groups badge clears 15 s (15 * 1000 ms)
                        // later, not at once.
                        activity.mPrefs.save("group_updated", new Date().getTime());
                        handler.postDelayed(() -> binding.setRecentGroups(0), 15 * 1000);
                        break;
                    }
                case PAGE_MATCH:
                    if (!PAGE_MATCH_FIRST_TIME) {
                        // The saved time becomes the cutoff for the next updateRecentMatches, so
                        // only matches created after this visit count as recent.
                        activity.mPrefs.save("match_updated", new Date().getTime());
                        handler.postDelayed(() -> binding.setRecentMatches(0), 15 * 1000);
                        break;
                    }
                    PAGE_MATCH_FIRST_TIME = false;
                case PAGE_LIKED:
                    if (PAGE_LIKEDME_FIRST_TIME) {
                        PAGE_LIKEDME_FIRST_TIME = false;
                        break;
                    }
                    // The likes cutoff is saved and the activity's likes badge clears at once. The
                    // fragment's own badge clears 15 s later.
                    activity.mPrefs.save("liked_me_updated", new Date().getTime());
                    activity.setRecentLikedMe(0);
                    handler.postDelayed(() -> binding.setRecentLikedMes(0), 15 * 1000);
                    break;
            }
        }
    }
}
