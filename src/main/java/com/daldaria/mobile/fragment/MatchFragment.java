/*
 * Dialog that shows another user's picture and first name beside the current user's picture over
 * an animated explosion, and offers to open a private chat with that user. The factories pack the
 * other user's data into arguments, onCreate unpacks them into fields, and init builds the view
 * from those fields plus UserSingleton. A boolean argument decides whether leaving the dialog also
 * finishes the host activity.
 */
package com.daldaria.mobile.fragment;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daldaria.mobile.R;
import com.daldaria.mobile.activity.BaseActivity;
import com.daldaria.mobile.databinding.FragmentMatchBinding;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.singleton.UserSingleton;
import com.daldaria.mobile.util.ChatUtil;

public class MatchFragment extends DialogFragment {

    private static final String ARG_PICTURE   = "picture";
    private static final String ARG_NAME      = "name";
    private static final String ARG_ROOM_ID   = "roomId";

    private BaseActivity activity;

    /**
     * Starts as an empty Bundle so the field is non-null; onCreate replaces it with the arguments
     * when they exist.
     */
    private Bundle args = new Bundle();

    private FragmentMatchBinding binding;

    private String picture;
    private String name;
    private String roomId;
    /**
     * With no arguments, userId stays "", fisishAfter false and user null.
     */
    private String userId = "";
    private boolean fisishAfter = false;
    private User user ;


    public MatchFragment(){
        // Required empty public constructor
    }

    /**
     * Package-private factory without a User object; the chat is then opened by the user id
     * string.
     */
    static MatchFragment newInstance(String picture, String name, String roomId, String userId) {
        MatchFragment matchFragment = new MatchFragment();

        Bundle args = new Bundle();
        args.putString(ARG_PICTURE, picture);
        args.putString(ARG_NAME, name);
        args.putString(ARG_ROOM_ID, roomId);
        args.putString("user_id", userId);

        matchFragment.setArguments(args);

        return matchFragment;
    }

    /**
     * user must be non-null, since its getters run before anything is stored. Besides the shared
     * keys, this factory stores the User itself and the SHOULD_CLOSE flag that onCreate reads
     * back.
     */
    public static MatchFragment newInstance(User user, String roomId, boolean fisishAfter){

        MatchFragment matchFragment = new MatchFragment();

        Bundle args = new Bundle();
        args.putString(ARG_PICTURE, user.getProfilePic());
        args.putString(ARG_NAME, user.getFullname());
        args.putString(ARG_ROOM_ID, roomId);
        args.putString("user_id", String.valueOf(user.getIdUsers()));
        args.putSerializable("user",user);
        args.putBoolean("SHOULD_CLOSE",fisishAfter);
        args.putString("room_id", String.valueOf(roomId));
        args.putString("user_id", String.valueOf(user.getIdUsers()));
        args.putString("full_name", user.getFullname());
        args.putString("profile_pic", user.getProfilePic());
        args.putString("birth_date", user.getBirthDate());
        args.putString("description", user.getDescription());
        args.putString("created_at", user.getCreatedAt());
        args.putString("geo_city", user.getGeoCity());
        args.putString("geo_country", user.getGeoCountry());

        matchFragment.setArguments(args);

        return matchFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity  = (BaseActivity) getActivity();

        if (getArguments() != null) {
            args      = getArguments();
            picture   = args.getString(ARG_PICTURE);
            name      = args.getString(ARG_NAME);
            roomId    = args.getString(ARG_ROOM_ID);
            userId    = args.getString("user_id");
            // A missing SHOULD_CLOSE, as from the package-private factory, falls back to false.
            fisishAfter = args.getBoolean("SHOULD_CLOSE", false);
            // Any exception from reading or casting the serialized user is swallowed, leaving user
            // null so sendMessage falls back to the id string.
            try{
                user = (User)args.getSerializable("user");
            }catch (Exception e){}

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(activity, R.style.FragmentDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_match, container, false);
        binding.setHandler(new MatchHandler());

        init();

        return binding.getRoot();
    }

    private void init() {
        // se_gustan is formatted with the first name and then parsed as HTML, using the mode flag
        // only where API 24 (N) provides it.
        String likeEachOther = getString(R.string.se_gustan, getFirstName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.like.setText(Html.fromHtml(likeEachOther, Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.like.setText(Html.fromHtml(likeEachOther));
        }

        // Two animations run on the explosion view: this view animation repeats forever, and the
        // frame animation of its drawable is started below.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.bounce1);
        anim.setRepeatCount(Animation.INFINITE);
        binding.explosion.startAnimation(anim);

        // The current user comes from UserSingleton and must already be set, since its profile
        // picture is read without a null check.
        User me = UserSingleton.getInstance().getUser();

        // picture1 shows the other user and picture2 the current user, both circle-cropped by
        // Glide.
        Glide.with(activity)
                .load(picture)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.picture1);

        Glide.with(activity)
                .load(me.getProfilePic())
                .apply(RequestOptions.circleCropTransform())
                .into(binding.picture2);

        // The explosion view's drawable has to be an AnimationDrawable for this cast to succeed.
        AnimationDrawable explosionFrames = (AnimationDrawable) binding.explosion.getDrawable();
        explosionFrames.start();

    }

    private String getFirstName() {
        // For "First Second" this returns "First", and a leading space gives an empty first part.
        // A name made only of spaces splits into no parts, so the whole name is returned.
        String[] nameSplit = name.split(" ");
        if (nameSplit.length > 0){
            return nameSplit[0];

        }else{
            return name;
        }
    }

    public class MatchHandler {

        /**
         * The dialog is dismissed before navigating. The chat opens with the User when one was
         * passed and by id otherwise, and with fisishAfter set the host activity finishes as well.
         */
        public void sendMessage() {
            dismiss();

            if(user==null) ChatUtil.gotoPrivChat(userId, activity);
            else ChatUtil.gotoPrivChat(user, activity);
            if(fisishAfter) activity.finish();

        }

        /**
         * Same closing rule as sendMessage, without opening a chat.
         */
        public void close() {
            dismiss();
            if(fisishAfter) activity.finish();

        }
    }
}
