/*
 * Shows a chat conversation in a RecyclerView, choosing one of sixteen row types for each message
 * from its deletion time, category, type, sender and link-preview extension, and supplying sticky
 * date headers. getItemViewTypes picks the type. onCreateViewHolder inflates the matching layout
 * and tags the view with that type before the holder's constructor reads the tag. onBindViewHolder
 * decides whether sender details show and then calls the set…Data method for the type. Binds share
 * several pieces of state: the message list, the ids whose send time is shown, the long-press
 * selection and its mode flag, a per-bind sender-detail flag, and a one-shot position to blink
 * after jumping to a replied-to message. Hosts feed messages and receipts through the public
 * methods, which notify the adapter after changing the list.
 */
package com.daldaria.mobile.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.beldetro.pro.core.Call;
import com.beldetro.pro.models.Action;
import com.beldetro.pro.models.BaseMessage;
import com.beldetro.pro.models.MediaMessage;
import com.beldetro.pro.models.MessageReceipt;
import com.beldetro.pro.models.TextMessage;
import com.beldetro.pro.models.User;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.BaseActivity;
import com.daldaria.mobile.glide.GlideImageLoader;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.ViewUtil;
import com.daldaria.mobile.widget.Avatar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.acra.attachment.AcraContentProvider;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Also acts as the StickyHeaderAdapter, so rows whose getHeaderId values are equal are grouped
 * under one DateItemHolder header.
 */
public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements StickyHeaderAdapter<MessageAdapter.DateItemHolder> {

    /**
     * The view type ids are all distinct. getItemViewTypes returns them, onCreateViewHolder
     * inflates and tags by them, and onBindViewHolder dispatches on them, so a new type has to be
     * added in all three places. RIGHT types are for messages from the logged-in user and LEFT
     * types are for everyone else; action and call rows have no side.
     */
    public static final int LEFT_TEXT_MESSAGE = 1;
    public static final int RIGHT_TEXT_MESSAGE = 2;
    public static final int RIGHT_IMAGE_MESSAGE = 56;
    public static final int LEFT_IMAGE_MESSAGE = 89;
    public static final int RIGHT_VIDEO_MESSAGE = 78;
    public static final int LEFT_VIDEO_MESSAGE = 87;
    public static final int RIGHT_FILE_MESSAGE = 23;
    public static final int LEFT_FILE_MESSAGE = 25;
    public static final int ACTION_MESSAGE = 99;
    public static final int CALL_MESSAGE = 234;
    public static final int RIGHT_LINK_MESSAGE = 12;
    public static final int LEFT_LINK_MESSAGE = 13;
    public static final int LEFT_DELETE_MESSAGE = 551;
    public static final int RIGHT_DELETE_MESSAGE = 552;
    public static final int LEFT_CUSTOM_MESSAGE = 431;
    public static final int RIGHT_CUSTOM_MESSAGE = 432;
    /**
     * Rows in display order. updateList and the constructor prepend at index 0, while
     * addToBottomList and addMessage append, and the code treats the last element as the newest
     * message.
     */
    private List<BaseMessage> messageList = new ArrayList<>();
    /**
     * Ids of messages whose send time is currently shown. Tapping a message toggles its id, and
     * text and custom rows add the last message's id on their own.
     */
    private List<Integer> selectedItemList = new ArrayList<>();
    /**
     * Messages picked in long-press selection mode, compared by equals. The listener receives this
     * list itself, so changes made here are visible to the listener afterwards.
     */
    public List<BaseMessage> longSelectedItemList = new ArrayList<>();
    /**
     * Recomputed at the start of every onBindViewHolder call and read by the set…Data method
     * called in that same call. Its value is only meaningful for the row being bound at that
     * moment.
     */
    private boolean isUserDetailVisible;
    private String TAG = "MessagesAdapter";
    private boolean isSent;
    public Context context;
    private RequestOptions options;
    /**
     * Captured once when the adapter is created. Every left/right decision and every status icon
     * is compared against this user.
     */
    private User loggedInUser = ChatUtil.getLoggedInUser();
    private OnMessageLongClickListener messageLongClickListener;
    /**
     * Becomes true on the first long press and false in clearLongClickSelectedItem. While it is
     * true, a plain tap toggles selection instead of toggling the time.
     */
    private boolean isLongClickEnabled;

    /**
     * Seven colours for sender names and reply titles. A name's hash picks one, so the same name
     * always gets the same colour.
     */
    private int[] colors = {R.color.orange, R.color.red_cancel, R.color.aqua_icon_active,
            R.color.purple, R.color.facebbok, R.color.colorPrimaryDarkD, R.color.yellow_detail};

    /**
     * Position to blink on its next bind, or -1 for none. onBindViewHolder resets it to -1 after
     * blinking, so the blink happens once.
     */
    private int scrollTo = -1;
    /**
     * gotoMessage calls this without a null check. It must therefore be set before a reply preview
     * can be tapped whose target is in the list.
     */
    private ReplyClick replyClick;

    public ReplyClick getOnReplyClick() {
        return replyClick;
    }

    public void setOnReplyClick(ReplyClick replyClick) {
        this.replyClick = replyClick;
    }

    /**
     * Receives the list position of the replied-to message found by gotoMessage.
     */
    public interface ReplyClick {
        public void go(int mid);
    }

    /**
     * The adapter starts with an empty list, so the given messages are inserted at positions 0
     * onward.
     */
    public MessageAdapter(Context context, List<BaseMessage> baseMessageList, String guid) {
        setMessageList(baseMessageList);
        this.context = context;
        // Images are fitted inside the target and then given corners with a radius of 15 dp
        // converted to pixels, at high load priority. The same options are used for chat image
        // loads and for displayImage's file download.
        options = new RequestOptions().apply(new RequestOptions()
                .transform(new FitCenter(), new RoundedCorners(ViewUtil.dpToPx(context, 15))))
                .priority(Priority.HIGH);
    }

    /**
     * Delegates to getItemViewTypes, which may return -1 for messages it does not recognise.
     */
    @Override
    public int getItemViewType(int position) {
        return getItemViewTypes(position);
    }

    /**
     * Inserts the batch at the top and keeps its internal order. Example: with 5 rows present and
     * 3 added, the new ones take positions 0 to 2, the old rows move to 3 to 7, and the
     * notification covers positions 0 to 2.
     */
    private void setMessageList(List<BaseMessage> baseMessageList) {
        messageList.addAll(0, baseMessageList);
        notifyItemRangeInserted(0, baseMessageList.size());
    }

    /**
     * The tag must be set before the holder is built, because most holder constructors cast
     * itemView.getTag() to int, and an untagged view would fail while unboxing. Deleted rows and
     * custom rows reuse the plain text layouts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        switch (viewType) {
            case LEFT_TEXT_MESSAGE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_message_item, parent, false);
                v.setTag(LEFT_TEXT_MESSAGE);
                return new TextMessageViewHolder(v);

            case RIGHT_TEXT_MESSAGE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.right_message_item, parent, false);
                v.setTag(RIGHT_TEXT_MESSAGE);
                return new TextMessageViewHolder(v);

            case RIGHT_IMAGE_MESSAGE:
                v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.message_right_list_image_item, parent, false);
                v.setTag(RIGHT_IMAGE_MESSAGE);
                return new ImageMessageViewHolder(v);

            case LEFT_IMAGE_MESSAGE:
                v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.message_left_list_image_item, parent, false);
                v.setTag(LEFT_IMAGE_MESSAGE);
                return new ImageMessageViewHolder(v);

            case RIGHT_VIDEO_MESSAGE:
                v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.message_right_list_video_item, parent, false);
                v.setTag(RIGHT_VIDEO_MESSAGE);
                return new VideoMessageViewHolder(v);

            case LEFT_VIDEO_MESSAGE:
                v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.message_left_list_video_item, parent, false);
                v.setTag(LEFT_VIDEO_MESSAGE);
                return new VideoMessageViewHolder(v);

            case RIGHT_FILE_MESSAGE:
                v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.beldetro_right_file_message, parent, false);
                v.setTag(RIGHT_FILE_MESSAGE);
                return new FileMessageViewHolder(v);

            case LEFT_FILE_MESSAGE:
                v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.beldetro_left_file_message, parent, false);
                v.setTag(LEFT_FILE_MESSAGE);
                return new FileMessageViewHolder(v);

            // Action and call rows share one layout and one holder. The tag records which of the
            // two was requested.
            case ACTION_MESSAGE:
            case CALL_MESSAGE:
                v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.beldetro_action_message, parent, false);
                v.setTag(viewType);
                return new ActionMessageViewHolder(v);

            case RIGHT_LINK_MESSAGE:
                v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.message_right_link_item, parent, false);
                v.setTag(RIGHT_LINK_MESSAGE);
                return new LinkMessageViewHolder(v);

            case LEFT_LINK_MESSAGE:
                v = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.message_left_link_item, parent, false);
                v.setTag(LEFT_LINK_MESSAGE);
                return new LinkMessageViewHolder(v);

            case LEFT_DELETE_MESSAGE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_message_item, parent, false);
                v.setTag(LEFT_DELETE_MESSAGE);
                return new DeleteMessageViewHolder(v);

            case RIGHT_DELETE_MESSAGE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.right_message_item, parent, false);
                v.setTag(RIGHT_DELETE_MESSAGE);
                return new DeleteMessageViewHolder(v);
            // Both custom rows tag their view with RIGHT_TEXT_MESSAGE. CustomMessageViewHolder
            // only stores that tag, and binding dispatches on the holder's view type, not on the
            // tag.
            case LEFT_CUSTOM_MESSAGE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.left_message_item, parent, false);
                v.setTag(RIGHT_TEXT_MESSAGE);
                return new CustomMessageViewHolder(v);
            case RIGHT_CUSTOM_MESSAGE:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.right_message_item, parent, false);
                v.setTag(RIGHT_TEXT_MESSAGE);
                return new CustomMessageViewHolder(v);

            // Reached when getItemViewTypes returns -1. onBindViewHolder has no case for -1, so
            // such a row is inflated but never filled.
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.right_message_item, parent, false);
                v.setTag(-1);
                return new TextMessageViewHolder(v);
        }
    }

    /**
     * First looks at the neighbouring rows to decide whether sender details show, then fills the
     * row according to its view type, and finally blinks the row if it is the jump target.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseMessage message = messageList.get(position);
        // Despite its name, this holds the index of the next row. The check below uses it to keep
        // position + 1 inside the list.
        int viewType = position + 1;
        BaseMessage previous = null;
        BaseMessage next = null;
        int size = messageList.size();

        // A neighbour with no sender is treated as missing, so it never counts as the same sender.
        if (viewType < size && messageList.get(position + 1).getSender() != null)
            next = messageList.get(position + 1);

        if (position - 1 >= 0 && messageList.get(position - 1).getSender() != null)
            previous = messageList.get(position - 1);


        // Only a previous row that has a sender can be an action or call here, because previous
        // stays null otherwise.
        boolean isPreviousActionOrCall =
                previous != null && (previous.getCategory().equals("action")
                        || previous.getCategory().equals("call"));

        // Senders are compared by uid, not by object identity.
        boolean isSentbySameNext = next != null && message.getSender().getUid().equals(next.getSender().getUid());
        boolean isSentbySamePrevious = previous != null && message.getSender().getUid().equals(previous.getSender().getUid());

        // Together with the chain below, this comes down to: show details when the previous row is
        // missing or from another sender, and hide them when it is from the same sender, whatever
        // the next row is. Example with senders A, A, B: the first A shows details, the second A
        // hides them, and B shows them.
        if (!isSentbySamePrevious && isSentbySameNext) isUserDetailVisible = true;

        if (isSentbySamePrevious && isSentbySameNext) isUserDetailVisible = false;
        else if (!isSentbySameNext && !isSentbySamePrevious) isUserDetailVisible = true;
        else if (!isSentbySameNext) isUserDetailVisible = false;

        // An action or call row just before this one restarts the run, so the name and avatar show
        // again even when the sender is unchanged.
        if (isPreviousActionOrCall) isUserDetailVisible = true;

        // isUserDetailVisible is a field, so it must be computed above, before this switch. The
        // set…Data methods read it synchronously, and binding another row will overwrite it.
        switch (holder.getItemViewType()) {
            // Left text, file, delete and custom rows hide the avatar first. For messages from
            // others, the set method then sets it according to whether the chat is one-to-one or a
            // group.
            case LEFT_TEXT_MESSAGE:
                ((TextMessageViewHolder) holder).ivUser.setVisibility(View.GONE);
                setTextData((TextMessageViewHolder) holder, position);
                break;
            case RIGHT_TEXT_MESSAGE:
                setTextData((TextMessageViewHolder) holder, position);
                break;
            case LEFT_IMAGE_MESSAGE:
            case RIGHT_IMAGE_MESSAGE:
                setImageData((ImageMessageViewHolder) holder, position);
                break;
            case RIGHT_VIDEO_MESSAGE:
            case LEFT_VIDEO_MESSAGE:
                setVideoData((VideoMessageViewHolder) holder, position);
                break;
            case RIGHT_FILE_MESSAGE:
                setFileData((FileMessageViewHolder) holder, position);
                break;
            case ACTION_MESSAGE:
            case CALL_MESSAGE:
                setActionData((ActionMessageViewHolder) holder, position);
                break;
            case RIGHT_LINK_MESSAGE:
            case LEFT_LINK_MESSAGE:
                setLinkData((LinkMessageViewHolder) holder, position);
                break;
            case LEFT_FILE_MESSAGE:
                ((FileMessageViewHolder) holder).ivUser.setVisibility(View.GONE);
                setFileData((FileMessageViewHolder) holder, position);
                break;
            case LEFT_DELETE_MESSAGE:
                ((DeleteMessageViewHolder) holder).ivUser.setVisibility(View.GONE);
                setDeleteData((DeleteMessageViewHolder) holder, position);
                break;
            case RIGHT_DELETE_MESSAGE:
                setDeleteData((DeleteMessageViewHolder) holder, position);
                break;

            case RIGHT_CUSTOM_MESSAGE:
                setCustomData((CustomMessageViewHolder) holder, position);
                break;
            case LEFT_CUSTOM_MESSAGE:
                ((CustomMessageViewHolder) holder).ivUser.setVisibility(View.GONE);
                setCustomData((CustomMessageViewHolder) holder, position);
                break;
        }
        // Blinks the row gotoMessage jumped to the first time it is bound afterwards. Clearing
        // scrollTo first keeps later rebinds of the same position from blinking again.
        if (scrollTo == position) {
            scrollTo = -1;
            Animation blink = AnimationUtils.loadAnimation(this.context, R.anim.blink);
            holder.itemView.startAnimation(blink);
        }
    }

    /**
     * Fills a file row with the name, extension, formatted size and time, and opens the file when
     * its name is tapped.
     */
    private void setFileData(FileMessageViewHolder holder, int i) {
        BaseMessage baseMessage = messageList.get(i);
        if (baseMessage != null) {
            // A deleted message returns before anything is bound.
            if (baseMessage.getDeletedAt() != 0L) {
                return;
            }

            // Sender name and avatar are handled only for other people's messages. One-to-one
            // ("user") rows hide both. Group rows show both and make them open the sender's
            // profile when isUserDetailVisible is true; otherwise they hide the name and make the
            // avatar INVISIBLE, which keeps its space in the layout.
            if (!ChatUtil.isLoggedInUser(loggedInUser, baseMessage.getSender())) {
                if (baseMessage.getReceiverType().equals("user")) {
                    holder.tvUser.setVisibility(View.GONE);
                    holder.ivUser.setVisibility(View.GONE);
                } else if (baseMessage.getReceiverType().equals("group")) {
                    if (isUserDetailVisible) {
                        holder.tvUser.setVisibility(View.VISIBLE);
                        holder.ivUser.setVisibility(View.VISIBLE);
                        holder.tvUser.setOnClickListener(userClicked(baseMessage, context));
                        holder.ivUser.setOnClickListener(userClicked(baseMessage, context));
                    } else {
                        holder.tvUser.setVisibility(View.GONE);
                        holder.ivUser.setVisibility(View.INVISIBLE);
                    }

                    setAvatar(holder.ivUser, baseMessage.getSender().getAvatar(),
                            baseMessage.getSender().getName());
                    // Taking the remainder before Math.abs keeps the index in 0 to 6, even for a
                    // hash of Integer.MIN_VALUE. Example: a hash of -15 gives -15 % 7 = -1, abs
                    // gives 1, and the name is coloured R.color.red_cancel.
                    holder.tvUser.setTextColor(context.getResources().getColor(colors[Math.abs(baseMessage.getSender().getName().hashCode() % colors.length)]));
                    holder.tvUser.setText(baseMessage.getSender().getName());
                }
            }

            // File rows come only from messages of type "file", so the cast to MediaMessage
            // matches what getItemViewTypes sorted.
            holder.fileName.setText(((MediaMessage) baseMessage).getAttachment().getFileName());
            holder.fileExt.setText(((MediaMessage) baseMessage).getAttachment().getFileExtension());
            int size = ((MediaMessage) baseMessage).getAttachment().getFileSize();
            String sizeText = ChatUtil.getFileSize(size);
            holder.fileSize.setText(sizeText);
            showMessageTime(holder, baseMessage);
            // The time is shown only for ids the user has toggled on.
            if (selectedItemList.contains(baseMessage.getId())) {
                holder.txtTime.setVisibility(View.VISIBLE);
            } else {
                holder.txtTime.setVisibility(View.GONE);
            }
            setColorFilter(baseMessage,holder.llMessageContainer);
            holder.llMessageContainer.setOnClickListener(onMessageClickListener(baseMessage));
            holder.llMessageContainer.setOnLongClickListener(onMessageLongClickListener(baseMessage));
            // The file opens through ChatUtil.openFile with the attachment URL, which is read when
            // the tap happens.
            holder.fileName.setOnClickListener(v -> {
                ChatUtil.openFile(((MediaMessage) baseMessage).getAttachment().getFileUrl(), context);
            });
        }
    }

    /**
     * Returns a listener that opens the sender's profile through BaseActivity.viewProfile. The uid
     * is read from the message when the click happens.
     */
    public View.OnClickListener userClicked(BaseMessage baseMessage, Context context) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.viewProfile(baseMessage.getSender().getUid(), true, context);
            }
        };
    }

    /**
     * Searches from the top and compares the string form of each message id, stopping at the first
     * match. Example: for id "42", a message with id 42 at index 7 sets scrollTo to 7 and calls
     * go(7), and row 7 blinks when it is next bound. When there is no match, only a toast appears
     * and scrollTo is unchanged.
     */
    public void gotoMessage(String id) {
        int mid = -1;
        for (int i = 0; i < messageList.size(); i++) {
            if (id.equals(String.valueOf(messageList.get(i).getId()))) {
                mid = i;
                break;
            }
        }

        if (mid != -1) {
            scrollTo = mid;
            replyClick.go(mid);
        } else {
            Toast.makeText(context, R.string.message_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills a text row: sender details, the text or a lone emoji, time and status, the reply
     * preview, and the click handlers.
     */
    private void setTextData(TextMessageViewHolder holder, int i) {
        BaseMessage baseMessage = messageList.get(i);
        if (baseMessage != null) {
            if (!ChatUtil.isLoggedInUser(loggedInUser, baseMessage.getSender())) {
                if (baseMessage.getReceiverType().equals("user")) {
                    holder.tvUser.setVisibility(View.GONE);
                    holder.ivUser.setVisibility(View.GONE);
                } else if (baseMessage.getReceiverType().equals("group")) {
                    if (isUserDetailVisible) {
                        holder.tvUser.setVisibility(View.VISIBLE);
                        holder.ivUser.setVisibility(View.VISIBLE);
                        holder.tvUser.setOnClickListener(userClicked(baseMessage, context));
                        holder.ivUser.setOnClickListener(userClicked(baseMessage, context));
                    } else {
                        holder.tvUser.setVisibility(View.GONE);
                        holder.ivUser.setVisibility(View.INVISIBLE);
                    }
                    setAvatar(holder.ivUser, baseMessage.getSender().getAvatar(),
                            baseMessage.getSender().getName());
                    holder.tvUser.setTextColor(context.getResources().getColor(colors[Math.abs(baseMessage.getSender().getName().hashCode() % colors.length)]));
                    holder.tvUser.setText(baseMessage.getSender().getName());
                }
            }

            // The text is trimmed before the emoji check. Only one of the two views stays visible,
            // and the other one is cleared so a recycled holder shows no stale text.
            String m = ((TextMessage) baseMessage).getText().trim();
            boolean bool = ViewUtil.isEmoji(m);

            if (bool) {
                holder.emoji.setVisibility(View.VISIBLE);
                holder.txtMessage.setVisibility(View.GONE);
                holder.txtMessage.setText("");
                holder.emoji.setText(m);
            } else {
                holder.emoji.setVisibility(View.GONE);
                holder.txtMessage.setVisibility(View.VISIBLE);
                holder.txtMessage.setText(m);
                holder.emoji.setText("");
            }
            showMessageTime(holder, baseMessage);
            // The newest message in the list gets its id added once, so its time shows without a
            // tap. addMessage clears the list first, which moves this to the new last message.
            if (messageList.get(messageList.size() - 1).equals(baseMessage)
                    && !selectedItemList.contains(baseMessage.getId())) {
                this.selectedItemList.add(baseMessage.getId());
            }

            if (selectedItemList.contains(baseMessage.getId())) {
                holder.txtTime.setVisibility(View.VISIBLE);
            } else {
                holder.txtTime.setVisibility(View.GONE);
            }
            setColorFilter(baseMessage,holder.llMessageContainer);

            // A message without metadata is read as one without a reply.
            JSONObject object = baseMessage.getMetadata() != null ? baseMessage.getMetadata() : new JSONObject();
            // processRepply throws JSONException when a reply key it needs is absent. The catch
            // only skips the rest of the reply preview, and the click handlers below are still
            // attached.
            try {
                String messageId = "";

                if (object.has("messageReplyId")) {
                    messageId = object.getString("messageReplyId");
                }

                if (!messageId.isEmpty()) {
                    String id = messageId;
                    holder.llReplyMessageContainer.setOnClickListener(v -> {
                        gotoMessage(id);
                    });
                    processRepply(holder, object, bool, ChatUtil.isLoggedInUser(loggedInUser, baseMessage.getSender()));
                } else {
                    holder.llReplyMessageContainer.setVisibility(View.GONE);
                    // processRepply pulls the emoji up by 10 dp when a reply is shown. Resetting
                    // the margin to 0 here stops a recycled holder from keeping that offset.
                    if (bool) {
                        RelativeLayout.LayoutParams relativeParams =
                                (RelativeLayout.LayoutParams) holder.emoji.getLayoutParams();
                        relativeParams.topMargin = 0;
                        holder.emoji.setLayoutParams(relativeParams);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The container listeners are rebuilt on every bind, so each one refers to the message
            // currently bound to the holder.
            holder.llMessageContainer.setOnClickListener(onMessageClickListener(baseMessage));
            holder.llMessageContainer.setOnLongClickListener(onMessageLongClickListener(baseMessage));
            // Stores the message on the row view under a resource-id key, where
            // getTag(R.string.message) can read it back.
            holder.itemView.setTag(R.string.message, baseMessage);
        }

    }

    /**
     * The first long press turns on selection mode. Each long press toggles the message, reports
     * the live selection list to the listener, and redraws every row so setColorFilter updates the
     * highlights. Returning true consumes the press, so no click follows.
     */
    private View.OnLongClickListener onMessageLongClickListener(BaseMessage baseMessage) {
        return v -> {
            isLongClickEnabled = true;
            setLongClickSelectedItem(baseMessage);
            if (messageLongClickListener != null) {
                messageLongClickListener.onLongMessageClick(v, longSelectedItemList);
            }
            notifyDataSetChanged();
            return true;
        };
    }

    /**
     * In selection mode a tap toggles the message in the selection and reports it. Otherwise the
     * tap shows or hides the message's time. Either way every row is redrawn.
     */
    private View.OnClickListener onMessageClickListener(BaseMessage baseMessage) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isLongClickEnabled) {
                    setLongClickSelectedItem(baseMessage);
                    if (messageLongClickListener != null) {
                        messageLongClickListener.onLongMessageClick(v, longSelectedItemList);
                    }
                } else {
                    setSelectedMessage(baseMessage.getId());
                }

                notifyDataSetChanged();
            }
        };
    }


    /**
     * Downloads the image through Glide as a file and opens it in an external viewer, showing a
     * progress indicator while it waits.
     */
    private void displayImage(BaseMessage msg) {
        ((BaseActivity) context).showProgress();

        // The blocking Glide get() below runs on AsyncTask's background executor, not on the main
        // thread.
        AsyncTask.execute(() -> {
            File localpath = null;
            String imgUrl = ((MediaMessage) msg).getAttachment().getFileUrl();
            String localPath = null;
            // If the download is interrupted or fails, localPath stays null, which leads to the
            // not-found branch below.
            try {
                localpath = Glide.with(context)
                        .asFile()
                        .load(imgUrl)
                        .apply(options.skipMemoryCache(false))
                        .submit()
                        .get();
                localPath = localpath.getAbsolutePath();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }

            // On success, the file is shared through a content URI from the content provider, with
            // read permission granted to the receiving app, and is opened as "image/jpg". On
            // failure, the progress indicator is dismissed and a toast is shown on the UI thread.
            if (localPath != null) {
                try {
                    ((BaseActivity) context).dismissProgress();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = AcraContentProvider.getUriForFile(context, localpath);
                    intent.setDataAndType(uri, "image/jpg");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            } else {
                ((BaseActivity) context).runOnUiThread(() -> {
                    ((BaseActivity) context).dismissProgress();
                    Toast.makeText(context, R.string.picture_not_found, Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    /**
     * Fills an image row: sender details, caption, reply preview, thumbnail and full-size image
     * loading, and the tap that opens the viewer.
     */
    private void setImageData(ImageMessageViewHolder holder, int i) {
        BaseMessage baseMessage = messageList.get(i);
        if (!ChatUtil.isLoggedInUser(loggedInUser, baseMessage.getSender())) {
            if (baseMessage.getReceiverType().equals("user")) {
                holder.tvUser.setVisibility(View.GONE);
                holder.ivUser.setVisibility(View.GONE);
            } else if (baseMessage.getReceiverType().equals("group")) {
                if (isUserDetailVisible) {
                    holder.tvUser.setVisibility(View.VISIBLE);
                    holder.ivUser.setVisibility(View.VISIBLE);
                    holder.tvUser.setOnClickListener(userClicked(baseMessage, context));
                    holder.ivUser.setOnClickListener(userClicked(baseMessage, context));
                } else {
                    holder.tvUser.setVisibility(View.GONE);
                    holder.ivUser.setVisibility(View.INVISIBLE);
                }
                setAvatar(holder.ivUser, baseMessage.getSender().getAvatar(),
                        baseMessage.getSender().getName());
                holder.tvUser.setTextColor(context.getResources().getColor(colors[Math.abs(baseMessage.getSender().getName().hashCode() % colors.length)]));
                holder.tvUser.setText(baseMessage.getSender().getName());
            }
        }
        setColorFilter(baseMessage,holder.llMessageContainer);

        // Metadata may be null. In that case there is no reply preview and no thumbnail URL.
        JSONObject object = baseMessage.getMetadata();
        MediaMessage mediaMessage = ((MediaMessage) baseMessage);
        if (mediaMessage.getAttachment() != null) {
            // A null caption hides the caption view. Any non-null caption is shown, even an empty
            // one.
            if (mediaMessage.getCaption() != null) {
                holder.txtMessage.setVisibility(View.VISIBLE);
                holder.txtMessage.setText(mediaMessage.getCaption());
            } else {
                holder.txtMessage.setVisibility(View.GONE);
            }

            JSONObject img;
            String lowURL = "";

            // The reply is handled before the thumbnail lookup. getJSONObject throws when
            // "@injected" is absent, and the catch then skips only the thumbnail part, leaving
            // lowURL empty.
            if (object != null) {
                try {
                    String messageId = "";

                    if (object.has("messageReplyId")) {
                        messageId = object.getString("messageReplyId");
                    }

                    if (!messageId.isEmpty()) {
                        String id = messageId;
                        holder.llReplyMessageContainer.setOnClickListener(v -> {
                            gotoMessage(id);
                        });
                        // Passes false for the emoji flag, because this holder's emoji is a
                        // detached placeholder view with no layout params.
                        processRepply(holder, object, false, ChatUtil.isLoggedInUser(loggedInUser, baseMessage.getSender()));
                    } else {
                        holder.llReplyMessageContainer.setVisibility(View.GONE);
                    }

                    img = object.getJSONObject("@injected");
                    if (img != null && img.has("extensions")) {
                        img = img.getJSONObject("extensions");
                        if (img != null && img.has("thumbnail-generation")) {
                            lowURL = img.getJSONObject("thumbnail-generation").getString("url_small");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                holder.llReplyMessageContainer.setVisibility(View.GONE);
            }

            // The thumbnail URL is empty when metadata has no thumbnail-generation entry.
            String thumbnails = lowURL;
            String originals = mediaMessage.getAttachment().getFileUrl();
            String fileSize = ChatUtil.getFileSize(mediaMessage.getAttachment().getFileSize());

            // The download button shows the formatted file size as its text.
            holder.buttonDownload.setText(fileSize);

            // A new GlideImageLoader is created for each bind and given the image, progress bar
            // and download button, together with the thumbnail URL, the original URL and the
            // shared options.
            new GlideImageLoader(holder.imageView, holder.progressBar, holder.buttonDownload)
                    .loadChatImage(thumbnails, originals, options);

            // The viewer opens only once the download button is GONE. The tap also toggles the
            // time and redraws every row.
            holder.imageView.setOnClickListener(v -> {
                if (holder.buttonDownload.getVisibility() == View.GONE) {
                    displayImage(baseMessage);
                    setSelectedMessage(baseMessage.getId());
                    notifyDataSetChanged();
                }
            });
        }
        showMessageTime(holder, baseMessage);
        if (selectedItemList.contains(baseMessage.getId())) {
            holder.txtTime.setVisibility(View.VISIBLE);
        } else {
            holder.txtTime.setVisibility(View.GONE);
        }

        holder.llMessageContainer.setOnClickListener(onMessageClickListener(baseMessage));
        holder.llMessageContainer.setOnLongClickListener(onMessageLongClickListener(baseMessage));

    }

    /**
     * Fills a video row: sender details, preview, time, selection highlight, and play and
     * long-press handlers.
     */
    private void setVideoData(VideoMessageViewHolder holder, int i) {
        BaseMessage baseMessage = messageList.get(i);
        if (!ChatUtil.isLoggedInUser(loggedInUser, baseMessage.getSender())) {
            if (baseMessage.getReceiverType().equals("user")) {
                holder.tvUser.setVisibility(View.GONE);
                holder.ivUser.setVisibility(View.GONE);
            } else if (baseMessage.getReceiverType().equals("group")) {
                if (isUserDetailVisible) {
                    holder.tvUser.setVisibility(View.VISIBLE);
                    holder.ivUser.setVisibility(View.VISIBLE);
                    holder.tvUser.setOnClickListener(userClicked(baseMessage, context));
                    holder.ivUser.setOnClickListener(userClicked(baseMessage, context));
                } else {
                    holder.tvUser.setVisibility(View.GONE);
                    holder.ivUser.setVisibility(View.INVISIBLE);
                }
                setAvatar(holder.ivUser, baseMessage.getSender().getAvatar(),
                        baseMessage.getSender().getName());
                holder.tvUser.setTextColor(context.getResources().getColor(colors[Math.abs(baseMessage.getSender().getName().hashCode() % colors.length)]));
                holder.tvUser.setText(baseMessage.getSender().getName());
            }
        }
        MediaMessage mediaMessage = ((MediaMessage) baseMessage);
        if (mediaMessage.getAttachment() != null) {
            // The attachment URL is loaded straight into the preview view, without the shared
            // options.
            Glide.with(context).load(mediaMessage.getAttachment().getFileUrl()).into(holder.imageView);
        }
        // showMessageTime has no branch for video holders, so this call leaves txtTime's text
        // unchanged.
        showMessageTime(holder, baseMessage);
        if (selectedItemList.contains(baseMessage.getId())) {
            holder.txtTime.setVisibility(View.VISIBLE);
        } else {
            holder.txtTime.setVisibility(View.GONE);
        }

        holder.llMessageContainer.setOnClickListener(onMessageClickListener(baseMessage));
        holder.llMessageContainer.setOnLongClickListener(onMessageLongClickListener(baseMessage));
        setColorFilter(baseMessage,holder.llMessageContainer);

        // A long press on the bubble acts only outside selection mode. The container's long-press
        // listener set above acts in either mode.
        holder.rlMessageBubble.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (!isLongClickEnabled) {
                    setLongClickSelectedItem(baseMessage);
                    if (messageLongClickListener != null) {
                        messageLongClickListener.onLongMessageClick(v, longSelectedItemList);
                    }
                    notifyDataSetChanged();
                }
                return true;
            }
        });

        // The play button hands the attachment URL to ChatUtil.openFile.
        holder.playBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatUtil.openFile(((MediaMessage) baseMessage).getAttachment().getFileUrl(), context);
            }
        });
    }

    /**
     * Fills a deleted-message row. Group sender names here keep the layout's colour, because this
     * method does not set one.
     */
    private void setDeleteData(DeleteMessageViewHolder holder, int i) {
        BaseMessage baseMessage = messageList.get(i);
        if (!ChatUtil.isLoggedInUser(loggedInUser, baseMessage.getSender())) {
            if (baseMessage.getReceiverType().equals("user")) {
                holder.tvUser.setVisibility(View.GONE);
                holder.ivUser.setVisibility(View.GONE);
            } else if (baseMessage.getReceiverType().equals("group")) {
                if (isUserDetailVisible) {
                    holder.tvUser.setVisibility(View.VISIBLE);
                    holder.ivUser.setVisibility(View.VISIBLE);
                    holder.tvUser.setOnClickListener(userClicked(baseMessage, context));
                    holder.ivUser.setOnClickListener(userClicked(baseMessage, context));
                } else {
                    holder.tvUser.setVisibility(View.GONE);
                    holder.ivUser.setVisibility(View.INVISIBLE);
                }
                setAvatar(holder.ivUser, baseMessage.getSender().getAvatar(),
                        baseMessage.getSender().getName());
                holder.tvUser.setText(baseMessage.getSender().getName());
            }
        }

        // Styles the row as a deleted notice: 11 sp text, 10 px padding on every side, and italic
        // text. A null typeface with Typeface.ITALIC gives the default font family in italic.
        if (baseMessage.getDeletedAt() != 0L) {
            holder.txtMessage.setText(R.string.message_deleted);
            holder.txtMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            int padding = 10;
            holder.txtMessage.setPadding(padding, padding, padding, padding);
            Typeface face = null;
            holder.txtMessage.setTypeface(face, Typeface.ITALIC);
        }

        // showMessageTime has no branch for delete holders, so only the time's visibility is set
        // here.
        showMessageTime(holder, baseMessage);
        if (selectedItemList.contains(baseMessage.getId())) {
            holder.txtTime.setVisibility(View.VISIBLE);
        } else {
            holder.txtTime.setVisibility(View.GONE);
        }
    }

    /**
     * Action messages take their text from ChatUtil. Call messages with status "initiated" read
     * "<sender name> initiated <call type> <lower-cased call string>". Any other status reads
     * "<call string> <status>".
     */
    private void setActionData(ActionMessageViewHolder holder, int i) {
        BaseMessage baseMessage = messageList.get(i);
        if (baseMessage instanceof Action) {
            holder.textView.setText(ChatUtil.getActionText(context, baseMessage));
        } else if (baseMessage instanceof Call) {
            Call call = (Call) baseMessage;
            if (call.getCallStatus().equals("initiated")) {
                holder.textView.setText(
                        call.getSender().getName() + " "
                                + call.getCallStatus() + " "
                                + call.getType() + " "
                                + context.getResources().getString(R.string.call).toLowerCase()
                );
            } else {
                holder.textView.setText(
                        (context.getResources().getString(R.string.call)) + (" ") + (call.getCallStatus())
                );
            }
        }
    }

    /**
     * Only text, link, image and file holders get a time text and a status icon. Other holder
     * types pass through unchanged.
     */
    private void showMessageTime(RecyclerView.ViewHolder holder, BaseMessage baseMessage) {
        if (holder instanceof TextMessageViewHolder) {
            setStatusIcon(((TextMessageViewHolder) holder).txtTime, baseMessage);
        } else if (holder instanceof LinkMessageViewHolder) {
            setStatusIcon(((LinkMessageViewHolder) holder).txtTime, baseMessage);
        } else if (holder instanceof ImageMessageViewHolder) {
            setStatusIcon(((ImageMessageViewHolder) holder).txtTime, baseMessage);
        } else if (holder instanceof FileMessageViewHolder) {
            setStatusIcon(((FileMessageViewHolder) holder).txtTime, baseMessage);
        }
    }

    /**
     * For the logged-in user's own messages, the icon follows a precedence: read beats delivered,
     * delivered beats sent. A timestamp of 0 means that step has not happened yet. Other people's
     * messages get no icon from this method.
     */
    private void setStatusIcon(TextView textView, BaseMessage baseMessage) {
        if (ChatUtil.isLoggedInUser(loggedInUser, baseMessage.getSender())) {
            if (baseMessage.getReadAt() != 0L) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_read_status, 0);
                textView.setCompoundDrawablePadding(10);
            } else if (baseMessage.getDeliveredAt() != 0L) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_delivered_status, 0);
                textView.setCompoundDrawablePadding(10);
            } else {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_sent_status, 0);
            }
        }
        textView.setCompoundDrawablePadding(10);
        // sentAt is in seconds and ChatUtil.getHeaderDate is given milliseconds. Example: 1,000 s
        // becomes 1,000,000 ms.
        textView.setText(ChatUtil.getHeaderDate(baseMessage.getSentAt() * 1000L));
    }

    public int getScrollTo() {
        return scrollTo;
    }

    public void setScrollTo(int scrollTo) {
        this.scrollTo = scrollTo;
    }

    /**
     * Fills the reply preview from metadata. It needs "messageReplyUser" and "messageReplyType",
     * plus "messageReplyThumbnailUrl" for image replies, and it throws JSONException when any of
     * these is missing.
     */
    private void processRepply(MessageViewHolder holder, JSONObject object, boolean messageIsEmoji,
                               boolean isSentBySender) throws JSONException {
        int topMargin = 10;
        if (messageIsEmoji) {
            RelativeLayout.LayoutParams relativeParams =
                    (RelativeLayout.LayoutParams) holder.emoji.getLayoutParams();
            // Raises the emoji by 10 dp, converted to pixels, so it sits closer to the reply
            // preview above it.
            relativeParams.topMargin = -ViewUtil.dpToPx(context, topMargin);
            holder.emoji.setLayoutParams(relativeParams);
        }
        // ChatUtil builds the subtitle text from the same metadata.
        String typeString = ChatUtil.getTypeText(context, object);
        String name = object.getString("messageReplyUser");
        String type = object.getString("messageReplyType");
        switch (type) {
            case "image":
                // Image replies try three sources in turn: the stored thumbnail URL, then the
                // injected thumbnail-generation url_small if present, and then "messageReplyUrl"
                // when the result is empty.
                String url = object.getString("messageReplyThumbnailUrl");

                if (object.has("@injected")) {
                    JSONObject img = object.getJSONObject("@injected");
                    if (img.has("extensions")) {
                        img = img.getJSONObject("extensions");
                        if (img.has("thumbnail-generation")) {
                            url = img.getJSONObject("thumbnail-generation").getString("url_small");
                        }
                    }
                }

                if (url.isEmpty()) {
                    url = object.getString("messageReplyUrl");
                }

                holder.replyMessageImage.setVisibility(View.VISIBLE);
                // Glide's timeout is in milliseconds, so this allows 1 second per load.
                Glide
                        .with(context)
                        .load(Uri.parse(url))
                        .timeout(1000)
                        .into(holder.replyMessageImage);
                break;

            default:
                // Replies that are not images hide the thumbnail view.
                holder.replyMessageImage.setVisibility(View.GONE);
        }
        // The subtitle is set to black only for the logged-in user's own messages.
        if (isSentBySender) {
            holder.txtReplyMessageSubtitle.setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.llReplyMessageContainer.setVisibility(View.VISIBLE);
        holder.txtReplyMessageTitle.setText(name);
        // The title colour is picked from the replied-to user's name, using the same
        // hash-to-palette rule as sender names.
        holder.txtReplyMessageTitle.setTextColor(context.getResources()
                .getColor(colors[Math.abs(name.hashCode() % colors.length)]));
        holder.txtReplyMessageSubtitle.setText(typeString);
    }

    /**
     * Fills a custom-message row with a fixed string in place of the message content, plus sender
     * details, time and selection state.
     */
    private void setCustomData(CustomMessageViewHolder holder, int i) {
        BaseMessage message = messageList.get(i);
        if (message != null) {
            if (!ChatUtil.isLoggedInUser(loggedInUser, message.getSender())) {
                if (message.getReceiverType().equals("user")) {
                    holder.tvUser.setVisibility(View.GONE);
                    holder.ivUser.setVisibility(View.GONE);
                } else if (message.getReceiverType().equals("group")) {
                    if (isUserDetailVisible) {
                        holder.tvUser.setVisibility(View.VISIBLE);
                        holder.ivUser.setVisibility(View.VISIBLE);
                        holder.tvUser.setOnClickListener(userClicked(message, context));
                        holder.ivUser.setOnClickListener(userClicked(message, context));
                    } else {
                        holder.tvUser.setVisibility(View.GONE);
                        holder.ivUser.setVisibility(View.INVISIBLE);
                    }
                    setAvatar(holder.ivUser, message.getSender().getAvatar(),
                            message.getSender().getName());
                    holder.tvUser.setTextColor(context.getResources().getColor(colors[Math.abs(message.getSender().getName().hashCode() % colors.length)]));
                    holder.tvUser.setText(message.getSender().getName());
                }
            }

            holder.txtMessage.setText(context.getResources().getString(R.string.custom_message));

            setColorFilter(message,holder.llMessageContainer);
            showMessageTime(holder, message);

            // As in setTextData, the newest message's id is added once, so its time shows without
            // a tap.
            if (messageList.get(messageList.size() - 1).equals(message)
                    && !selectedItemList.contains(message.getId())) {
                this.selectedItemList.add(message.getId());
            }

            if (selectedItemList.contains(message.getId())) {
                holder.txtTime.setVisibility(View.VISIBLE);
            } else {
                holder.txtTime.setVisibility(View.GONE);
            }

            holder.llMessageContainer.setOnClickListener(onMessageClickListener(message));
            holder.llMessageContainer.setOnLongClickListener(onMessageLongClickListener(message));
            holder.itemView.setTag(R.string.message, message);
        }
    }

    /**
     * Selected messages get the even_row background and all others are transparent. Membership
     * uses BaseMessage.equals.
     */
    private void setColorFilter(BaseMessage baseMessage, View view) {
        if(!longSelectedItemList.contains(baseMessage)){
            view.setBackgroundColor(Color.TRANSPARENT);
        }else {
            view.setBackgroundColor(context.getResources().getColor(R.color.even_row));
        }
    }

    /**
     * Fills a link row from the "linkPreview" extension: title, description, image, the visit
     * label, and whether the raw text is shown.
     */
    private void setLinkData(LinkMessageViewHolder holder, int i) {
        BaseMessage message = messageList.get(i);
        if (message != null) {
            if (!ChatUtil.isLoggedInUser(loggedInUser, message.getSender())) {
                if (message.getReceiverType().equals("user")) {
                    holder.tvUser.setVisibility(View.GONE);
                    holder.ivUser.setVisibility(View.GONE);
                } else if (message.getReceiverType().equals("group")) {
                    if (isUserDetailVisible) {
                        holder.tvUser.setVisibility(View.VISIBLE);
                        holder.ivUser.setVisibility(View.VISIBLE);
                        holder.tvUser.setOnClickListener(userClicked(message, context));
                        holder.ivUser.setOnClickListener(userClicked(message, context));
                    } else {
                        holder.tvUser.setVisibility(View.GONE);
                        holder.ivUser.setVisibility(View.INVISIBLE);
                    }
                    setAvatar(holder.ivUser, message.getSender().getAvatar(),
                            message.getSender().getName());
                    holder.tvUser.setTextColor(context.getResources().getColor(colors[Math.abs(message.getSender().getName().hashCode() % colors.length)]));
                    holder.tvUser.setText(message.getSender().getName());
                }
            }
            String linkMessage = null;
            String url = null;
            // Deleted messages skip the preview entirely, so the holder keeps whatever it showed
            // before.
            if(message.getDeletedAt() == 0L) {
                HashMap<String, JSONObject> map = ChatUtil.extensionCheck(message);
                if(map != null) {
                    if(map.containsKey("linkPreview")) {
                        JSONObject linkPreview = map.get("linkPreview");
                        // Keys are read in the order description, image, title, url. If any of
                        // them is missing, the catch logs it and skips the rest, leaving url null,
                        // so the visit link does nothing.
                        try {
                            String description = linkPreview.getString("description");
                            String image = linkPreview.getString("image");
                            String title = linkPreview.getString("title");
                            url = linkPreview.getString("url");

                            Timber.tag("setLinkData: ").i(message.toString() + "\n\n" + url + "\n" + description + "\n" + image);
                            holder.linkTitle.setText(title);
                            holder.linkSubtitle.setText(description);
                            Glide
                                    .with(context)
                                    .load(Uri.parse(image))
                                    .timeout(1000)
                                    .into(holder.linkImg);
                            // A URL containing "youtu.be" or "youtube" shows the video marker and
                            // the YouTube label. Any other URL shows the plain visit label.
                            if (url.contains("youtu.be") || url.contains("youtube")) {
                                holder.videoLink.setVisibility(View.VISIBLE);
                                holder.linkVisit.setText(context.getResources().getString(R.string.view_on_youtube));
                            } else {
                                holder.videoLink.setVisibility(View.GONE);
                                holder.linkVisit.setText(context.getResources().getString(R.string.visit));
                            }
                            linkMessage = ((TextMessage) message).getText();
                            // The message text is hidden when it is exactly the preview URL, with
                            // or without a single trailing slash. Any other text is shown above
                            // the preview.
                            if (((TextMessage) message).getText().equals(url) || ((TextMessage) message).getText()
                                    .equals(url + "/")) {
                                holder.message.setVisibility(View.GONE);
                            } else {
                                holder.message.setVisibility(View.VISIBLE);
                            }

                            holder.message.setText(linkMessage);
                        } catch (Exception e) {
                            Timber.tag("setLinkData: ").i(e.getMessage());
                        }
                    }
                }
            }

            setColorFilter(message,holder.llMessageContainer);
            showMessageTime(holder, message);

            // The URL is copied into an effectively final local so the click listener can capture
            // it.
            String finalUrl = url;
            holder.linkVisit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (finalUrl != null) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(finalUrl));
                        context.startActivity(i);
                    }
                }
            });

            if (selectedItemList.contains(message.getId())) {
                holder.txtTime.setVisibility(View.VISIBLE);
            } else {
                holder.txtTime.setVisibility(View.GONE);
            }

            holder.llMessageContainer.setOnClickListener(onMessageClickListener(message));
            holder.llMessageContainer.setOnLongClickListener(onMessageLongClickListener(message));
            holder.itemView.setTag(R.string.message, message);
        }
    }

    /**
     * Toggles an id. Because id is an Integer, remove calls List.remove(Object) and deletes that
     * value, not the element at index id.
     */
    public void setSelectedMessage(Integer id) {
        if (selectedItemList.contains(id)) {
            selectedItemList.remove(id);
        } else {
            this.selectedItemList.add(id);
        }
    }

    /**
     * Toggles a message in the selection, matched by equals, without redrawing. Callers redraw
     * afterwards.
     */
    public void setLongClickSelectedItem(BaseMessage baseMessage) {
        if (longSelectedItemList.contains(baseMessage)) {
            longSelectedItemList.remove(baseMessage);
        } else {
            longSelectedItemList.add(baseMessage);
        }
    }

    /**
     * A non-empty URL is loaded through Glide. A null or empty URL shows initials made from the
     * name.
     */
    private void setAvatar(Avatar avatar, String imgUrl, String name) {
        if (imgUrl != null && !imgUrl.isEmpty()) {
            Glide.with(context).load(imgUrl).into(avatar);
        } else {
            avatar.setInitials(name);
        }
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Parses ChatUtil's date id for the message's send time, converted from seconds to
     * milliseconds, as a long, so that id must be numeric. Neighbouring rows with equal ids share
     * one header.
     */
    @Override
    public long getHeaderId(int i) {
        return Long.parseLong(ChatUtil.getDateId(messageList.get(i).getSentAt()*1000L));
    }

    @Override
    public DateItemHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cc_message_list_header, parent, false);
        return new DateItemHolder(view);
    }

    /**
     * Unlike getHeaderId, this passes the raw send time in seconds to the date formatter.
     */
    @Override
    public void onBindHeaderViewHolder(DateItemHolder viewholder, int i, long l) {
        String s = ChatUtil.getDateHeaderFormatted(messageList.get(i).getSentAt(), context);
        viewholder.txtMessageDate.setText(s);
    }

    /**
     * Holds the date text view of a sticky header.
     */
    public class DateItemHolder extends RecyclerView.ViewHolder {
        TextView txtMessageDate;

        DateItemHolder(View itemView) {
            super(itemView);
            txtMessageDate = itemView.findViewById(R.id.txt_message_date);
        }
    }

    /**
     * Deleted messages become delete rows whatever their category. Messages in category "message"
     * map to text, link, image, video or file rows. Action, call and custom categories have their
     * own types. Anything else, including an unknown message type, yields -1.
     */
    private int getItemViewTypes(int position) {
        BaseMessage message = messageList.get(position);
        HashMap<String, JSONObject> extension = ChatUtil.extensionCheck(message);
        if(message.getDeletedAt() == 0L) {
            if (message.getCategory().equals("message")) {
                switch (message.getType()) {
                    case "text":
                        if (ChatUtil.isLoggedInUser(loggedInUser, message.getSender())) {
                            // A text message becomes a link row only when its extension map has a
                            // non-null "linkPreview" entry. Otherwise it stays a plain text row.
                            if(extension == null) return RIGHT_TEXT_MESSAGE;

                            if(extension.containsKey("linkPreview")){
                                if(extension.get("linkPreview") != null) {
                                    return RIGHT_LINK_MESSAGE;
                                }
                            }

                            return RIGHT_TEXT_MESSAGE;
                        } else {
                            if(extension == null) return LEFT_TEXT_MESSAGE;

                            if(extension.containsKey("linkPreview")){
                                if(extension.get("linkPreview") != null) {
                                    return LEFT_LINK_MESSAGE;
                                }
                            }

                            return LEFT_TEXT_MESSAGE;
                        }

                    case "image":
                        if (ChatUtil.isLoggedInUser(loggedInUser, message.getSender())) {
                            return RIGHT_IMAGE_MESSAGE;
                        } else {
                            return LEFT_IMAGE_MESSAGE;
                        }

                    case "video":
                        if (ChatUtil.isLoggedInUser(loggedInUser, message.getSender())) {
                            return RIGHT_VIDEO_MESSAGE;
                        } else {
                            return LEFT_VIDEO_MESSAGE;
                        }

                    case "file":
                        if (ChatUtil.isLoggedInUser(loggedInUser, message.getSender())) {
                            return RIGHT_FILE_MESSAGE;
                        } else {
                            return LEFT_FILE_MESSAGE;
                        }
                }
            } else if (message.getCategory().equals("action")) {
                return ACTION_MESSAGE;
            } else if (message.getCategory().equals("call")) {
                return CALL_MESSAGE;
            } else if (message.getCategory().equals("custom")) {
                if (ChatUtil.isLoggedInUser(loggedInUser, message.getSender())) {
                    return RIGHT_CUSTOM_MESSAGE;
                } else {
                    return LEFT_CUSTOM_MESSAGE;
                }
            }
        }else{
            if (ChatUtil.isLoggedInUser(loggedInUser, message.getSender())) {
                return RIGHT_DELETE_MESSAGE;
            } else {
                return LEFT_DELETE_MESSAGE;
            }
        }
        return -1;
    }

    /**
     * Prepends the batch, exactly as the constructor does.
     */
    public void updateList(List<BaseMessage> baseMessageList) {
        this.setMessageList(baseMessageList);
    }

    /**
     * Appends the batch after the current last row and notifies only the inserted range.
     */
    public void addToBottomList(List<BaseMessage> baseMessageList) {
        int currentSize = messageList.size();
        messageList.addAll(baseMessageList);
        notifyItemRangeInserted(currentSize, baseMessageList.size());
    }

    /**
     * Every message still without a delivery time, not only the one named in the receipt, takes
     * the receipt's delivery time. The whole list is then redrawn so the status icons update.
     */
    public void setDeliveryReceipts(MessageReceipt receipt) {
        for (int i = messageList.size() - 1; i >= 0; i--) {
            BaseMessage baseMessage = messageList.get(i);
            if (baseMessage.getDeliveredAt() == 0) {
                // indexOf returns the first element equal to this message, which is i unless an
                // earlier element is equal to it.
                int index = messageList.indexOf(baseMessage);
                messageList.get(index).setDeliveredAt(receipt.getDeliveredAt());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Every message still without a read time takes the receipt's read time, and the whole list is
     * redrawn.
     */
    public void setReadReceipts(MessageReceipt receipt) {
        for (int i = messageList.size() - 1; i >= 0; i--) {
            BaseMessage baseMessage = messageList.get(i);
            if (baseMessage.getReadAt() == 0) {
                int index = messageList.indexOf(baseMessage);
                messageList.get(index).setReadAt(receipt.getReadAt());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends one message and redraws everything. Clearing the ids also hides any times the user
     * had tapped open.
     */
    public void addMessage(BaseMessage baseMessage) {
        messageList.add(baseMessage);
        this.selectedItemList.clear();
        notifyDataSetChanged();
    }

    /**
     * An object equal to a stored message replaces it at the same index, so the new object's
     * fields are shown when that row is rebound. If no stored message is equal to it, nothing
     * happens.
     */
    public void setUpdatedMessage(BaseMessage baseMessage) {
        if (messageList.contains(baseMessage)) {
            int index = messageList.indexOf(baseMessage);
            messageList.remove(baseMessage);
            messageList.add(index, baseMessage);
            notifyItemChanged(index);
        }
    }

    /**
     * Empties the list and redraws. Selected ids and the long-press selection are left as they
     * are.
     */
    public void resetList() {
        messageList.clear();
        notifyDataSetChanged();
    }

    /**
     * Shared base for the holders that can show a reply preview. Each field starts as a detached
     * view created from the adapter's context, so a subclass that never looks up one of them (such
     * as the image holder's emoji) still holds a non-null view.
     */
    private class MessageViewHolder extends RecyclerView.ViewHolder {
        LinearLayout cardView = new LinearLayout(context);
        TextView emoji = new TextView(context);
        TextView txtReplyMessageTitle = new TextView(context);
        LinearLayout llReplyMessageContainer = new LinearLayout(context);
        ImageView replyMessageImage = new ImageView(context);
        TextView txtReplyMessageSubtitle = new TextView(context);

        public MessageViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Image row holder. It looks up the reply views but not emoji, which stays a detached
     * placeholder.
     */
    class ImageMessageViewHolder extends MessageViewHolder {
        private LinearLayout llMessageContainer;
        public TextView tvUser;
        private RelativeLayout rlMessageBubble;
        private ImageView imageView;
        public TextView txtTime;
        private ProgressBar progressBar;
        private Button buttonDownload;
        private Avatar ivUser;
        private TextView txtMessage;

        public ImageMessageViewHolder(View itemView) {
            super(itemView);
            int type = (int) itemView.getTag();
            llMessageContainer = (LinearLayout) itemView.findViewById(R.id.message_container);
            llReplyMessageContainer = itemView.findViewById(R.id.ll_reply_message_container);
            replyMessageImage = (ImageView) itemView.findViewById(R.id.reply_img);
            cardView = (LinearLayout) itemView.findViewById(R.id.cv_message_container);
            txtReplyMessageTitle = itemView.findViewById(R.id.tv_reply_message_title);
            txtReplyMessageSubtitle = itemView.findViewById(R.id.tv_reply_message_subtitle);
            imageView = (ImageView) itemView.findViewById(R.id.go_img_message);
            tvUser = (TextView) itemView.findViewById(R.id.tv_user);
            progressBar = (ProgressBar) itemView.findViewById(R.id.img_progress_bar);
            txtTime = (TextView) itemView.findViewById(R.id.txt_time);
            buttonDownload = (Button) itemView.findViewById(R.id.btn_img_download);
            rlMessageBubble = (RelativeLayout) itemView.findViewById(R.id.rl_message);
            ivUser = (Avatar) itemView.findViewById(R.id.iv_user);
            txtMessage = (TextView) itemView.findViewById(R.id.go_txt_message);
        }
    }

    /**
     * Link row holder. It has no reply views, because it extends RecyclerView.ViewHolder directly.
     */
    public class LinkMessageViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llMessageContainer;
        private TextView tvUser;
        private RelativeLayout cardView;
        private RelativeLayout rlMessageBubble;
        private TextView linkSubtitle;
        private ImageView linkImg;
        private TextView linkTitle;
        private ImageView videoLink;
        private TextView linkVisit;
        public TextView txtTime;
        private TextView message;
        private ImageView imgStatus;
        private Avatar ivUser;
        private int type;
        private View view;

        LinkMessageViewHolder(View itemView) {
            super(itemView);
            type = (int) itemView.getTag();
            llMessageContainer = (LinearLayout) itemView.findViewById(R.id.message_container);
            tvUser = (TextView) itemView.findViewById(R.id.tv_user);
            linkTitle = (TextView) itemView.findViewById(R.id.link_title);
            linkSubtitle = (TextView) itemView.findViewById(R.id.link_subtitle);
            linkVisit = (TextView) itemView.findViewById(R.id.visitLink);
            linkImg = (ImageView) itemView.findViewById(R.id.link_img);
            message = (TextView) itemView.findViewById(R.id.message);
            videoLink = (ImageView) itemView.findViewById(R.id.videoLink);
            cardView = (RelativeLayout) itemView.findViewById(R.id.cv_message_container);
            txtTime = (TextView) itemView.findViewById(R.id.txt_time);
            imgStatus = (ImageView) itemView.findViewById(R.id.img_pending);
            ivUser = (Avatar) itemView.findViewById(R.id.iv_user);
            rlMessageBubble = (RelativeLayout) itemView.findViewById(R.id.rl_message);
            view = itemView;
        }
    }

    /**
     * Custom row holder, bound to the plain text layouts.
     */
    public class CustomMessageViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llMessageContainer;
        public TextView tvUser;
        private LinearLayout cardView;
        private RelativeLayout rlMessageBubble;
        private Avatar ivUser;
        private TextView txtMessage;
        public TextView txtTime;
        private ImageView imgStatus;
        private int type;
        private View view;

        CustomMessageViewHolder(View itemView) {
            super(itemView);
            type = (int) itemView.getTag();
            llMessageContainer = (LinearLayout) itemView.findViewById(R.id.message_container);
            tvUser = (TextView) itemView.findViewById(R.id.tv_user);
            txtMessage = (TextView) itemView.findViewById(R.id.go_txt_message);
            cardView = (LinearLayout) itemView.findViewById(R.id.cv_message_container);
            txtTime = (TextView) itemView.findViewById(R.id.txt_time);
            imgStatus = (ImageView) itemView.findViewById(R.id.img_pending);
            ivUser = (Avatar) itemView.findViewById(R.id.iv_user);
            rlMessageBubble = (RelativeLayout) itemView.findViewById(R.id.rl_message);
            view = itemView;
        }
    }

    /**
     * Video row holder. It has no reply views and no type field.
     */
    class VideoMessageViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llMessageContainer;
        private ImageView imageView;
        private ImageView playBtn;
        public TextView tvUser;
        private CardView cardView;
        private RelativeLayout rlMessageBubble;
        private ProgressBar progressBar;
        private Avatar ivUser;
        public TextView txtTime;

        public VideoMessageViewHolder(View itemView) {
            super(itemView);
            int type = (int) itemView.getTag();
            llMessageContainer = (LinearLayout) itemView.findViewById(R.id.message_container);
            imageView = (ImageView) itemView.findViewById(R.id.go_video_message);
            playBtn = (ImageView) itemView.findViewById(R.id.playBtn);
            tvUser = (TextView) itemView.findViewById(R.id.tv_user);
            cardView = (CardView) itemView.findViewById(R.id.cv_message_container);
            progressBar = (ProgressBar) itemView.findViewById(R.id.img_progress_bar);
            txtTime = (TextView) itemView.findViewById(R.id.txt_time);
            ivUser = (Avatar) itemView.findViewById(R.id.iv_user);
            rlMessageBubble = (RelativeLayout) itemView.findViewById(R.id.rl_message);
        }
    }

    /**
     * Text row holder. It is the only one that fills every reply field and the emoji view.
     */
    public class TextMessageViewHolder extends MessageViewHolder {
        private LinearLayout llMessageContainer;
        public TextView tvUser;
        private LinearLayout cardView;
        private RelativeLayout rlMessageBubble;
        private Avatar ivUser;
        private TextView txtMessage;
        public TextView txtTime;
        private ImageView imgStatus;
        private int type;
        private View view;

        TextMessageViewHolder(View itemView) {
            super(itemView);
            type = (int) itemView.getTag();
            llMessageContainer = (LinearLayout) itemView.findViewById(R.id.message_container);
            llReplyMessageContainer = itemView.findViewById(R.id.ll_reply_message_container);
            txtReplyMessageTitle = itemView.findViewById(R.id.tv_reply_message_title);
            txtReplyMessageSubtitle = itemView.findViewById(R.id.tv_reply_message_subtitle);
            replyMessageImage = (ImageView) itemView.findViewById(R.id.reply_img);
            tvUser = (TextView) itemView.findViewById(R.id.tv_user);
            txtMessage = (TextView) itemView.findViewById(R.id.go_txt_message);
            emoji = (TextView) itemView.findViewById(R.id.emoji);
            cardView = (LinearLayout) itemView.findViewById(R.id.cv_message_container);
            txtTime = (TextView) itemView.findViewById(R.id.txt_time);
            imgStatus = (ImageView) itemView.findViewById(R.id.img_pending);
            ivUser = (Avatar) itemView.findViewById(R.id.iv_user);
            rlMessageBubble = (RelativeLayout) itemView.findViewById(R.id.rl_message);
            view = itemView;
        }
    }

    /**
     * Action and call row holder with a single text view.
     */
    public class ActionMessageViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ActionMessageViewHolder(View itemView) {
            super(itemView);
            int type = (int) itemView.getTag();
            textView = (TextView) itemView.findViewById(R.id.go_txt_message);
        }
    }

    /**
     * File row holder. It does not read the view's tag.
     */
    public class FileMessageViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llMessageContainer;
        private TextView tvUser;
        private RelativeLayout rlMessageBubble;
        private Avatar ivUser;
        public TextView txtTime;
        private TextView fileName;
        private TextView fileSize;
        private TextView fileExt;
        private View view;

        FileMessageViewHolder(View itemView) {
            super(itemView);
            llMessageContainer = (LinearLayout) itemView.findViewById(R.id.message_container);
            fileSize = (TextView) itemView.findViewById(R.id.tvFileSize);
            ivUser = (Avatar) itemView.findViewById(R.id.iv_user);
            tvUser = (TextView) itemView.findViewById(R.id.tv_user);
            fileExt = (TextView) itemView.findViewById(R.id.tvFileExtension);
            txtTime = (TextView) itemView.findViewById(R.id.txt_time);
            fileName = (TextView) itemView.findViewById(R.id.tvFileName);
            rlMessageBubble = (RelativeLayout) itemView.findViewById(R.id.rl_message);
            view = itemView;
        }
    }

    /**
     * Deleted-message row holder, bound to the plain text layouts.
     */
    public class DeleteMessageViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout llMessageContainer;
        public TextView tvUser;
        private LinearLayout cardView;
        private RelativeLayout rlMessageBubble;
        private Avatar ivUser;
        private TextView txtMessage;
        public TextView txtTime;
        private ImageView imgStatus;
        private TextView delMessage;
        private int type;
        private View view;

        DeleteMessageViewHolder(View itemView) {
            super(itemView);
            type = (int) itemView.getTag();
            llMessageContainer = (LinearLayout) itemView.findViewById(R.id.message_container);
            tvUser = (TextView) itemView.findViewById(R.id.tv_user);
            txtMessage = (TextView) itemView.findViewById(R.id.go_txt_message);
            cardView = (LinearLayout) itemView.findViewById(R.id.cv_message_container);
            txtTime = (TextView) itemView.findViewById(R.id.txt_time);
            imgStatus = (ImageView) itemView.findViewById(R.id.img_pending);
            ivUser = (Avatar) itemView.findViewById(R.id.iv_user);
            rlMessageBubble = (RelativeLayout) itemView.findViewById(R.id.rl_message);
            view = itemView;
        }
    }

    /**
     * A non-empty list is returned as the adapter's own list, so changes to it alter the rows
     * without any notification. An empty list comes back as a new, unconnected list.
     */
    public List<BaseMessage> getMessageList() {
        if (messageList.size() > 0) {
            Timber.i("getMessageList: " + messageList.size());
            return messageList;
        }
        return new ArrayList<>();
    }

    /**
     * Position of the first element equal to the given message, or -1.
     */
    public int indexOf(BaseMessage baseMessage) {
        return messageList.indexOf(baseMessage);
    }

    /**
     * Leaves selection mode, drops every selected message and redraws so all highlights clear.
     */
    public void clearLongClickSelectedItem() {
        isLongClickEnabled = false;
        longSelectedItemList.clear();
        notifyDataSetChanged();
    }


    /**
     * The newest message, meaning the last element, or null when the list is empty.
     */
    public BaseMessage getLastMessage() {
        if (this.messageList.size() > 0) {
            Timber.i("getLastMessage: " + messageList.get(messageList.size() - 1));
            return messageList.get(messageList.size() - 1);
        } else {
            return null;
        }

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public BaseMessage getBaseMessage(int position) {
        return messageList.get(position);
    }

    /**
     * Called after every long press and after every tap made in selection mode, with the adapter's
     * own selection list.
     */
    public interface OnMessageLongClickListener {
        void onLongMessageClick(View v, List<BaseMessage> longClickedItemList);
    }

    /**
     * May be left null. The listeners check for null before calling it.
     */
    public void setOnMessageLongClickListener(OnMessageLongClickListener listener) {
        messageLongClickListener = listener;
    }
}
