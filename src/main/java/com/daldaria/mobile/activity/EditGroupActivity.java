/*
 * Lets the user edit a chat group's name, description and icon, and set a new password when the
 * group is password protected. The group arrives as string extras and is rebuilt into a Group
 * bound to the layout; the bound image value doubles as the icon source that Glide shows. On
 * accept, a valid name leads first to an upload of a changed icon as a media message, whose
 * returned file URL becomes the icon, and then to a group update. On success the edited fields go
 * back as result extras with RESULT_OK and the screen closes. Picking an icon runs a permission
 * check, then a camera-or-gallery choice, then an image picker activity whose result replaces the
 * bound image.
 */
package com.daldaria.mobile.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.MediaMessage;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.ActivityEditGroupBinding;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.dialog.ErrorDialog;
import com.daldaria.mobile.util.AnimationsUtils;
import com.daldaria.mobile.util.ChatUtil;
import com.daldaria.mobile.util.ErrorUtil;
import com.daldaria.mobile.util.ViewUtil;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

public class EditGroupActivity extends BaseActivity {

    /**
     * Shared by the camera and gallery launches, so onActivityResult recognises the picker result
     * whichever source was chosen.
     */
    private static final int REQUEST_IMAGE = 100;

    /**
     * Holds the edited Group, the current image path or URL and the Handler; every method reads or
     * writes this shared state.
     */
    private ActivityEditGroupBinding binding;
    /**
     * Icon prefix captured at open time; updateGroup compares against it to decide whether the
     * icon changed and must be uploaded. It stays null when the group had no icon.
     */
    private String oldImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the base activity's onCreate already sees these theme
        // ids.
        dark = R.style.AppThemeDark4Login;
        light = R.style.AppTheme4Login;
        super.onCreate(savedInstanceState);

        // The binding must exist before init, which writes the group and image into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_group);
        binding.setHandler(new Handler());

        init();
    }

    private void init(){
        Intent intent = getIntent();
        // Reads the same extra keys that update() writes back, so a caller can pass the result
        // straight into this screen again.
        Group group = new Group();
        group.setName(intent.getStringExtra("full_name"));
        group.setDescription(intent.getStringExtra("description"));
        group.setIcon(intent.getStringExtra("profile_pic"));
        group.setOwner(intent.getStringExtra("ownerId"));
        group.setGuid(intent.getStringExtra("guid"));
        group.setGroupType(intent.getStringExtra("group_type"));

        binding.setGroup(group);
        // image starts as the raw icon string; the picker and clearImage overwrite it later, while
        // the group's icon is only reassigned in updateGroup.
        binding.setImage(group.getIcon());
        reloadIconGroup();

        // keep only the part of the icon before the separator
        try {
            // Keeps the text before the first separator, e.g. "a.jpg" + separator + "x" gives
            // "a.jpg"; a string without the separator comes back whole. A null icon throws here,
            // and the catch leaves oldImage null.
            oldImage = group.getIcon().split("asdfghjkl;")[0];
        }catch (Exception e){
            // no icon: oldImage stays null
        }


        // Only the password type shows the change-password control; public, private and any
        // unlisted value keep it hidden.
        boolean withPassword = false;
        switch (group.getGroupType()){
            case "public":
            case "private":
                withPassword = false;
                break;
            case "password":
                withPassword = true;
                break;
        }
        binding.changePass.setVisibility(withPassword ? View.VISIBLE : View.GONE);
    }

    private void showImagePickerOptions() {
        // Both choices open the same picker activity with REQUEST_IMAGE, differing only in the
        // option extra.
        ImagePickerActivity.showImagePickerOptions(this, new ImagePickerActivity.PickerOptionListener() {
            @Override
            public void onTakeCameraSelected() {
                launchCameraIntent();
            }

            @Override
            public void onChooseGallerySelected() {
                launchGalleryIntent();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker returns the image as a Uri under "path"; only its path part is kept,
                // so updateGroup can open it as a File.
                Uri uri = data.getParcelableExtra("path");
                binding.setImage(uri.getPath());
                reloadIconGroup();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void reloadIconGroup(){
        // Loads whatever image holds, be it a local path, a URL or an empty string, into the
        // preview.
        Glide.with(binding.imageView.getContext()).load(binding.getImage()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false from both callbacks lets Glide go on with its own handling of
                // the failure or the loaded drawable; the listener changes nothing.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(binding.imageView);
    }

    private void launchCameraIntent() {
        Intent intent = new Intent(EditGroupActivity.this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", ImagePickerActivity.REQUEST_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    private void launchGalleryIntent() {
        Intent intent = new Intent(EditGroupActivity.this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", ImagePickerActivity.REQUEST_GALLERY_IMAGE);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    private void loadGroupImage() {
        // Camera and storage permissions are requested together; the picker options appear only
        // when all of them are granted, otherwise nothing is shown.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            showImagePickerOptions();
                        }
                        report.isAnyPermissionPermanentlyDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the system request without showing any rationale of its own.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Checks only the name: empty, or shorter than five characters, fails. For example "Team" (4)
     * fails and "Teams" passes. The description is never checked. On failure it shows the error
     * and returns false.
     */
    private boolean isValid() {
        String error = null;
        if (binding.groupName.getText().toString().isEmpty()) {
            error = getString(R.string.dale_un_nombre_a_tu_grupo);
        }else if(binding.groupName.getText().toString().length() < 5){
            error = getString(R.string.dale_un_nombre_a_tu_grupo_mas_grande);
        }

        if(error != null){
            showErrorOccurred(error, null);
        }
        return error == null;
    }

    private void updateGroup(){
        // Progress is shown first; both success paths dismiss it before setting the result and
        // finishing.
        showProgress(getString(R.string.updating_group_data));
        String groupName = binding.groupName.getText().toString();

        Group group = binding.getGroup();
        group.setName(groupName);
        group.setDescription(binding.description.getText().toString());
        // This update carries a null password; a password is only ever set through changePass.
        group.setPassword(null);
        group.setIcon(binding.getImage());

        // Uploads only when image is non-empty and its part before the separator differs from
        // oldImage, with null treated as "". An unchanged icon skips the upload. A cleared image,
        // the empty string, also skips it and is sent as an empty icon.
        if(binding.getImage() != null && !binding.getImage().isEmpty() && !binding.getImage().split("asdfghjkl;")[0].equals(oldImage != null? oldImage : "")) {
            // Here image is a local path from the picker; it is opened as a file and sent as an
            // image media message to the group's guid.
            File fileImage = new File(binding.getImage());
            MediaMessage message = new MediaMessage(group.getGuid(), fileImage, "image", "group");
            message.setMetadata(ChatUtil.createMessageMetadata(AppController.getUser(this).getIdUsers(), null));
            message.setCaption(getString(R.string.group_picture));

            BeldeTro.sendMediaMessage(message, new BeldeTro.CallbackListener<MediaMessage>() {
                @Override
                public void onSuccess(final MediaMessage mediaMessage) {
                    // The uploaded file's URL replaces the local path as the icon, and the group
                    // update is sent only after the upload succeeds.
                    String link = mediaMessage.getAttachment().getFileUrl();
                    group.setIcon(link);
                    BeldeTro.updateGroup(group, new BeldeTro.CallbackListener<Group>() {
                        @Override
                        public void onSuccess(Group updatedGroup) {
                            dismissProgress();
                            // The result extras carry the group as edited here, not updatedGroup
                            // as returned by the server.
                            setResult(RESULT_OK, update(group));
                            finish();
                        }

                        @Override
                        public void onError(com.beldetro.pro.exceptions.BeldeTroException e) {
                            error(ErrorUtil.convertErrorCometMessage(e));
                        }
                    });
                }

                @Override
                public void onError(com.beldetro.pro.exceptions.BeldeTroException e) {
                    error(ErrorUtil.convertErrorCometMessage(e));
                }
            });
        }else{
            // With no new icon to upload, the edited fields are sent in one update.
            BeldeTro.updateGroup(group, new BeldeTro.CallbackListener<Group>() {
                @Override
                public void onSuccess(Group updatedGroup) {
                    dismissProgress();
                    setResult(RESULT_OK, update(group));
                    finish();
                }

                @Override
                public void onError(com.beldetro.pro.exceptions.BeldeTroException e) {
                    error(ErrorUtil.convertErrorCometMessage(e));
                }
            });
        }
    }

    /**
     * Packs the group into the same extra keys that init reads; the password is not included.
     */
    private Intent update(Group group){
        Intent intent = new Intent();
        intent.putExtra("full_name", group.getName());
        intent.putExtra("description", group.getDescription());
        intent.putExtra("profile_pic", group.getIcon());
        intent.putExtra("ownerId", group.getOwner());
        intent.putExtra("guid", group.getGuid());
        intent.putExtra("group_type",group.getGroupType());
        return intent;
    }

    /**
     * Click targets bound from the layout; each public method maps one button to an action of the
     * activity.
     */
    public class Handler{
        public void loadImage(){
            loadGroupImage();
        }

        public void clearImage(){
            // An empty string rather than null, so updateGroup skips the upload and sends an empty
            // icon.
            binding.setImage("");
        }

        public void accept(){
            if(isValid()){
                updateGroup();
            }
        }

        public void cancel(){
            finish();
        }

        public void back(){
            finish();
        }

        public void changePass(){
            // A vertical container for two password fields; all three views share one params
            // object with 20 dp side margins.
            LinearLayout layout = new LinearLayout(EditGroupActivity.this);
            LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int x = ViewUtil.dpToPx(EditGroupActivity.this, 20);
            params.setMargins(x, 0, x, 0);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.VERTICAL);

            final EditText pass = new EditText(EditGroupActivity.this);
            pass.setHint(R.string.password);
            pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            pass.setLayoutParams(params);
            final EditText conf = new EditText(EditGroupActivity.this);
            conf.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            conf.setLayoutParams(params);
            conf.setHint(R.string.confirm);
            layout.addView(pass);
            layout.addView(conf);

            ConfirmDialog dialog = new ConfirmDialog(EditGroupActivity.this, getString(R.string.set_pass_for_group), null,
                    layout, getString(R.string.cancel), getString(R.string.accept),
                    new ConfirmDialog.OnActionListener() {
                        @Override
                        public void onLeftNeutralButtonClicked() {

                        }

                        @Override
                        public void onButtonAcceptClicked() {
                            // Matching fields set the password on the bound group and send an
                            // update, and two empty fields count as a match. This path never sets
                            // an activity result.
                            if(pass.getText().toString().equals(conf.getText().toString())){
                                showProgress(getString(R.string.setting_password));
                                // The password stays on the bound group, but a later updateGroup
                                // resets it to null before its own update.
                                binding.getGroup().setPassword(pass.getText().toString());

                                BeldeTro.updateGroup(binding.getGroup(), new BeldeTro.CallbackListener<Group>() {
                                    @Override
                                    public void onSuccess(Group group) {
                                        dismissProgress();
                                    }

                                    @Override
                                    public void onError(com.beldetro.pro.exceptions.BeldeTroException e) {
                                        dismissProgress();
                                        showErrorOccurred(ErrorUtil.convertErrorCometMessage(e), null);
                                    }
                                });
                            }else{
                                // On a mismatch, dismissing the error dialog reopens a fresh
                                // password dialog through the bound Handler, with both fields
                                // empty again.
                                showErrorOccurred(getString(R.string.pass_not_match), new ErrorDialog.OnActionListener() {
                                    @Override
                                    public void onButtonClicked() {
                                    }

                                    @Override
                                    public void onDialogDismiss() {
                                        binding.getHandler().changePass();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onButtonCancelClicked() {

                        }

                        @Override
                        public void onDialogDismiss() {

                        }

                        @Override
                        public void onRightButtonClicked() {

                        }
                    });
            // Starts the lock animation on the dialog's image view, then shows the dialog.
            AnimationsUtils.animateLock(dialog.getImageView());
            dialog.show();
        }
    }
}
