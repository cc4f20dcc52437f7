/*
 * Shows a found profile's photos as a gallery, profile picture first. It offers actions to like,
 * dislike, send an introduction message, share, report, or open a COVID info screen. The profile
 * arrives as a serialized User in the intent extras, and both the adapter and the click-time
 * viewer build the same picture-first list from it. Liking and messaging first look up, in the
 * background, a stored like from this profile; if one exists a match is shown, and the like is
 * then sent with that match flag. A successful like or message, a dislike and a completed report
 * all set RESULT_OK and finish; share finishes without a result.
 */
package com.daldaria.mobile.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.ActivitySearchGalleryBinding;
import com.daldaria.mobile.databinding.ItemSearchPhotoGalleryBinding;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.fragment.ImageViewerFragment;
import com.daldaria.mobile.glide.GlideImageLoader;
import com.daldaria.mobile.models.Image;
import com.daldaria.mobile.models.LikedMe;
import com.daldaria.mobile.models.User;
import com.daldaria.mobile.repository.LikedMeRepository;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.Prefs;
import com.daldaria.mobile.util.ProfileUtils;
import com.daldaria.mobile.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchGalleryActy extends BaseActivity {

    /**
     * Created in handleData over the picture-first image list.
     */
    private RecyclerView.Adapter adapter;
    private ActivitySearchGalleryBinding binding;

    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_gallery);
        binding.setHandler(new BindingHandler());
        // The decor view's background is set to transparent.
        getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        handleData(getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result for REQUEST_REPORT (a done report) is handled as a dislike of this profile,
        // which also closes the screen. It runs once resumed, as dislike() needs activity.
        if (requestCode == REQUEST_REPORT && resultCode == RESULT_OK) {
            handler.post(() -> binding.getHandler().dislike());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleData(Bundle extras) {
        // The extras must contain a serialized User under "user". A profile without an image list
        // (one shown from a like) gets an empty one, so the copies below hold only its picture.
        user = (User) extras.getSerializable("user");
        if (user.getImages() == null) {
            user.setImages(new ArrayList<>());
        }
        binding.setProfile(user);
        binding.setLoading(false);

        // A copy with the profile picture inserted first, e.g. images [a, b] become [pic, a, b].
        // The user's own list is left as it is.
        ArrayList<Image> list = new ArrayList<>(user.getImages());
        Image image = new Image();
        image.setName(user.getProfilePic());
        list.add(0, image);

        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            @Override
            public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LayoutInflater li = LayoutInflater.from(parent.getContext());
                ItemSearchPhotoGalleryBinding binding =
                        DataBindingUtil.inflate(li, R.layout.item_search_photo_gallery,
                                parent, false);
                return new PhotoViewHolder(binding);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                PhotoViewHolder photoViewHolder = ((PhotoViewHolder) holder);
                // The position is passed so the click handler can find this image in the list it
                // rebuilds for the viewer.
                photoViewHolder.bind(list.get(position), position);
            }

            @Override
            public int getItemCount() {
                return list.size();
            }
        };

        binding.photoGallery.setAdapter(adapter);
    }

    public class BindingHandler {

        /**
         * Opens the introduction dialog empty for the displayed profile's id.
         */
        public void message() {
            showTextDialog("", binding.getProfile().getIdUsers());
        }

        /**
         * The text is prefilled so that a retry keeps what was typed. id is the user who receives
         * the message and the like.
         */
        public void showTextDialog(String text, int id) {
            EditText edit = new EditText(activity);
            edit.setBackgroundResource(
                    !BaseActivity.isNigthModeEnabled(Prefs.with(activity), activity) ?
                                                     R.drawable.edit_text_background_30 :
                                                     R.drawable.edit_text_background_30_dark);
            edit.setElevation(ViewUtil.dpToPx(activity, 5));
            edit.setHint(R.string.presentation_msj_sample);
            edit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            edit.setText(text);

            // Width -1 is MATCH_PARENT and the height is 100dp. The horizontal padding adds the
            // margin to 5dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1,
                    ViewUtil.dpToPx(activity, 100));
            int margin = (int) activity.getResources().getDimension(R.dimen.spacing_middle);
            lp.setMargins(margin, margin, margin, margin);
            edit.setLayoutParams(lp);
            int pad = ViewUtil.dpToPx(activity, 5);
            edit.setMaxEms(100);
            edit.setPadding(margin + pad, pad, margin + pad, pad);

            ConfirmDialog dialog = new ConfirmDialog(activity,
                    activity.getString(R.string.wirte_presentation_msj), null, edit,
                    getString(R.string.cancel), getString(R.string.send),
                    new ConfirmDialog.OnActionListener() {

                        @Override
                        public void onButtonAcceptClicked() {
                            String msj = edit.getText().toString();

                            // An empty message shows a toast and opens a fresh dialog.
                            if (msj.length() == 0) {
                                Toast.makeText(activity, R.string.wirte_presentation_msj, Toast.LENGTH_SHORT).show();
                                showTextDialog(edit.getText().toString(), id);
                            } else {
                                if (binding.getProfile() != null) {
                                    AsyncTask.execute(() -> {
                                        LikedMeRepository repo = new LikedMeRepository();
                                        LikedMe like = repo.getLikedmeById(id);
                                        // An existing like from this profile means the message
                                        // completes a match, so the match is shown right away.
                                        if (like != null) {
                                            activity.showMatch(like.getUser(),
                                                    like.getIdUsers() + "-" + AppController.getUser(activity).getIdUsers(), true);
                                            activity.runOnUiThread(() -> AppController.mainActivity()
                                                    .notifyMatchOccurred());

                                            binding.setLoading(false);
                                        }

                                        // The message is sent first, and only after it succeeds is
                                        // the like sent, flagged as a match when a like was found.
                                        // Either failure shows a toast and reopens the dialog with
                                        // the typed text. Full success sets RESULT_OK and
                                        // finishes.
                                        ChatUtil.sendMessage(msj, binding.getProfile(),
                                                () -> ProfileUtils.sendLike(id, like != null,
                                                        AppController.mainActivity(), null,
                                                        () -> {
                                                            setResult(RESULT_OK);
                                                            finish();
                                                        },
                                                        () -> {
                                                            Toast.makeText(activity, R.string.err_sending_mjs, Toast.LENGTH_SHORT).show();
                                                            showTextDialog(msj, id);
                                                        }),
                                                () -> {
                                                    Toast.makeText(activity,
                                                            R.string.err_sending_mjs,
                                                            Toast.LENGTH_SHORT).show();
                                                    showTextDialog(msj, id);
                                                }, activity);
                                    });
                                }
                            }
                        }

                        @Override
                        public void onButtonCancelClicked() {

                        }

                        @Override
                        public void onDialogDismiss() {

                        }

                        @Override
                        public void onLeftNeutralButtonClicked() {

                        }

                        @Override
                        public void onRightButtonClicked() {

                        }
                    });

            // The icon is tinted black in day mode and white in night mode.
            dialog.setImage(ViewUtil.setTint(getResources().getDrawable(R.drawable.ic_likemes),
                    !BaseActivity.isNigthModeEnabled(activity.mPrefs, activity) ?
                                                          Color.BLACK :
                                                          Color.WHITE));

            ViewGroup container =
                    (ViewGroup) dialog.getDialog().getWindow().getDecorView();
            // The bounce animation plays on the first child of the dialog window's decor view.
            container.getChildAt(0).startAnimation(AnimationUtils.loadAnimation(activity,
                    R.anim.bounce1));

            dialog.show();
        }

        public void covid() {
            startActivity(new Intent(activity, CovidActivity.class));
        }

        public void share() {
            // Shares the profile and closes without setting a result.
            ChatUtil.shareOut(binding.getProfile(), activity);
            finish();
        }

        public void like() {
            final Animation animBounce = AnimationUtils.loadAnimation(activity, R.anim.bounce);
            binding.btnLike.startAnimation(animBounce);
            User u = binding.getProfile();
            if (u != null) {
                // The loading state covers the lookup and the send; the error path clears it.
                binding.setLoading(true);

                int id = u.getIdUsers();

                AsyncTask.execute(() -> {
                    LikedMeRepository repo = new LikedMeRepository();
                    LikedMe like = repo.getLikedmeById(id);
                    // A found like shows the match and finishes at once. sendLike below still runs
                    // in both cases, with like != null marking a match.
                    if (like != null) {
                        activity.showMatch(like.getUser(),
                                like.getIdUsers() + "-" + AppController.getUser(activity).getIdUsers(), true);
                        activity.runOnUiThread(() -> AppController.mainActivity()
                                .notifyMatchOccurred());

                        binding.setLoading(false);
                        setResult(RESULT_OK);
                        finish();
                    }

                    ProfileUtils.sendLike(id, like != null, AppController.mainActivity(), null,
                            () -> {
                                setResult(RESULT_OK);
                                finish();
                            },
                            () -> {
                                // On failure the loading state is cleared and an error is shown;
                                // nothing finishes here.
                                binding.setLoading(false);
                                showErrorOccurred("Ha ocurrido un error, vuelve a intentarlo",
                                        null);
                            });
                });
            }
        }

        public void dislike() {
            final Animation animBounce = AnimationUtils.loadAnimation(activity, R.anim.bounce);
            binding.btnDislike.startAnimation(animBounce);

            User u = binding.getProfile();
            if (u != null) {
                int id = u.getIdUsers();
                // Sends the dislike, removes the local like-me record for the id, then finishes
                // with RESULT_OK. Nothing happens when no profile is bound.
                ProfileUtils.sendDislike(id, AppController.mainActivity(), null);
                AppController.deleteLikeMe(id, SearchGalleryActy.this);
                setResult(RESULT_OK);
                finish();
            }
        }

        /**
         * Layout bindings and the callbacks inside this handler that call finish() resolve to this
         * method, which closes the activity.
         */
        public void finish() {
            SearchGalleryActy.this.finish();
        }

        /**
         * Starts the report flow for this profile; a done report comes back to onActivityResult,
         * which dislikes the profile and closes the gallery.
         */
        public void report() {
            SearchGalleryActy.this.report(binding.getProfile());
        }

    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        ItemSearchPhotoGalleryBinding binding;

        PhotoViewHolder(ItemSearchPhotoGalleryBinding b) {
            super(b.getRoot());
            binding = b;
        }

        void bind(Image item, int position) {
            // A null item or an empty name gets no image load and no click listener.
            if (item != null) {
                String photo = item.getName();

                if (photo != null && !TextUtils.isEmpty(photo)) {
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .priority(Priority.HIGH);

                    GlideImageLoader imageLoader = new GlideImageLoader(binding.avatar,
                            binding.progress);
                    imageLoader.load(photo, options);

                    binding.getRoot().setOnClickListener((v) -> {
                        // The viewer list is rebuilt from the user at click time, in the same
                        // profile-picture-first order as the adapter. Entries with no name are
                        // dropped, and the viewer opens at this image's place in that list.
                        ArrayList<Image> imageList = new ArrayList(user.getImages());
                        Image img = new Image();
                        img.setName(user.getProfilePic());
                        imageList.add(0, img);

                        List<Image> imgs = new ArrayList<>();
                        int start = 0;
                        // start is taken before the image is added, so it marks the tapped image's
                        // index among the kept ones. For example, [pic, x with no name, c] with
                        // position 2 keeps [pic, c] and sets start to 1.
                        for (int k = 0; k < imageList.size(); k++) {
                            Image i = imageList.get(k);
                            if (k == position) {
                                start = imgs.size();
                            }
                            if (i != null && !TextUtils.isEmpty(i.getName())) {
                                imgs.add(i);
                            }
                        }

                        FragmentTransaction ft =
                                getSupportFragmentManager().beginTransaction();
                        ft.setCustomAnimations(R.anim.slide_up, R.anim.slide_down,
                                R.anim.slide_up, R.anim.slide_down);
                        // Shows the viewer as a fragment with slide-up and slide-down animations,
                        // opening at start.
                        ImageViewerFragment vf = ImageViewerFragment.newInstance(imgs, start);
                        vf.show(ft, null);
                    });
                }
            }
        }

    }

}
