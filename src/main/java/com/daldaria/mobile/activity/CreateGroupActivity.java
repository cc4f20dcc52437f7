/*
 * Lets the user browse groups they have not joined, or create a new group from a typed name, a
 * chosen type, an optional picture and at least two selected matches. Creation runs as a chain of
 * asynchronous chat-service callbacks: validation and an existence check, an optional password
 * dialog, removal of any group with the same id, creation, picture upload and icon update, adding
 * members, and finally opening the group chat. newGroupID is shared across the chain, and error()
 * deletes the group with that id when a later step fails. The group list loads after a login and
 * is fetched again whenever the list is scrolled to its end.
 */
package com.daldaria.mobile.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.beldetro.pro.core.BeldeTro;
import com.beldetro.pro.core.GroupsRequest;
import com.beldetro.pro.exceptions.BeldeTroException;
import com.beldetro.pro.models.Group;
import com.beldetro.pro.models.GroupMember;
import com.beldetro.pro.models.MediaMessage;
import com.daldaria.mobile.AppController;
import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.ActivityCreateGroupBinding;
import com.daldaria.mobile.dialog.ConfirmDialog;
import com.daldaria.mobile.dialog.ErrorDialog;
import com.daldaria.mobile.listeners.OnItemClickListener;
import com.daldaria.mobile.models.Match;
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
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

/**
 * The layout binding holds the screen state that the callbacks read and write: the loading flag,
 * the empty flag, the picked image path and the tab. All of them work on the single binding set in
 * onCreate.
 */
public class CreateGroupActivity extends BaseActivity {

    /**
     * Size limit passed to the groups request builder for each fetch.
     */
    public static final int GROUPS_LIMIT = 100;
    /**
     * Request code for the group preview. A RESULT_OK answer to it closes this screen as well.
     */
    private static final int REQUEST_PREVIEW_GROUP = 1;
    private ActivityCreateGroupBinding binding;
    private GroupsRequest groupsRequest;
    /**
     * Id of the group being created, null until createIfIsValid derives it. error() deletes
     * whatever group has this id, so it must hold the id of the current attempt.
     */
    private String newGroupID = null;
    /**
     * Password confirmed in the dialog for a password-type group. It stays empty for the other
     * types.
     */
    private String password = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme resources are assigned before super.onCreate, so they already hold these
        // values when the base class's onCreate runs.
        light = R.style._4UCrop;
        dark = R.style._4UCrop_dark;
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_group);
        // The Handler instance gives the layout its click targets.
        binding.setHandler(new Handler());
        init();
        // Tapping a group opens its preview, passing the group's fields as extras. The request
        // code lets onActivityResult close this screen when the preview reports RESULT_OK.
        binding.rvGroupList.setItemClickListener(new OnItemClickListener<Group>() {
            @Override
            public void OnItemClick(View v, Group model, int position) {
                Intent intent = new Intent(CreateGroupActivity.this, PreviewGroupActivity.class);
                intent.putExtra("full_name", model.getName());
                intent.putExtra("description", model.getDescription());
                intent.putExtra("profile_pic", model.getIcon());
                intent.putExtra("ownerId", model.getOwner());
                intent.putExtra("guid", model.getGuid());
                intent.putExtra("group_type", model.getGroupType());
                intent.putExtra("userScope", model.getScope());
                intent.putExtra("hasJoined", model.isJoined());
                intent.putExtra("chat_type", "group");
                startActivityForResult(intent, REQUEST_PREVIEW_GROUP);
            }
        });
    }


    //Chargement des groups
    private void init() {
        // Shows the loader and empties the list before the first fetch, so the group list starts
        // from nothing.
        binding.setLoading(true);
        binding.rvGroupList.clearList();
        // Groups are fetched only after the chat login. init itself is handed over as the second
        // callback.
        ChatUtil.loginUser(this::fetchGroupList, this::init);
        binding.rvGroupList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list can no longer move down, meaning
                // the user reached the end. That triggers another fetch after login.
                if (!recyclerView.canScrollVertically(1)) {
                    ChatUtil.loginUser(CreateGroupActivity.this::fetchGroupList, null);
                }
            }
        });

    }


    private void fetchGroupList() {

        // Nothing is fetched until the preference marks the profile as complete.
        if (!mPrefs.getBoolean("profile_complete", false))
            return;

        // The request is built once and kept. Every later call, including the scroll-triggered
        // ones, goes through fetchNext on this same object.
        if (groupsRequest == null){
            groupsRequest = new GroupsRequest.GroupsRequestBuilder().setLimit(GROUPS_LIMIT).build();
        }

        groupsRequest.fetchNext(new BeldeTro.CallbackListener<List<Group>>() {
            @Override
            public void onSuccess(List<Group> groups) {
                // Groups the user already joined are dropped before display. A page made only of
                // joined groups gives an empty list.
                List<Group> groupList = getNotJoinedGroups((groups));
                binding.rvGroupList.setGroupList(groupList);

                // The empty state follows the list's size after the new page is set, not the size
                // of the page itself.
                if (binding.rvGroupList.size() != 0) {
                    binding.setEmptyGroups(false);
                }
                else {
                    binding.setEmptyGroups(true);
                }
                binding.setLoading(false);
            }

            @Override
            public void onError(BeldeTroException e) {
                binding.setLoading(false);
                // On failure, the empty state is shown only if nothing was loaded before, so
                // earlier pages stay visible.
                if (binding.rvGroupList.size() == 0) {
                    binding.setEmptyGroups(true);
                }
                Timber.d("onError: " + e.getMessage());
                // Retries the fetch after logging in again.
                ChatUtil.loginUser(CreateGroupActivity.this::fetchGroupList, null);
            }
        });
    }


    /**
     * Returns a new list of the groups whose isJoined is false, in input order. The input list is
     * not changed.
     */
    private List<Group> getNotJoinedGroups(List<Group> groups){
        List<Group> list = new ArrayList<>();
        for (Group e :
                groups) {
            if (!e.isJoined()){
                list.add(e);
            }
        }
        return list;
    }

    /**
     * Builds the group from the form and the given password, then starts the server chain. It
     * expects createIfIsValid to have set newGroupID already, so getGroupId returns that kept id.
     */
    private void createGroup(String password) {
        binding.setLoading(true);
        getGroupId();
        binding.loadingMessaje.setText(R.string.reservando_espacio_para_tu_grupo);
        String name = binding.groupName.getText().toString();
        String type;
        // The spinner position maps to the group type: 1 is public, 2 is password, and 0 or any
        // other position is private. Position 2 is also the one for which createIfIsValid asks for
        // a password.
        switch (binding.type.getSelectedItemPosition()){
            case 1:
                type = "public";
                break;
            case 2:
                type = "password";
                break;
            default:
                type = "private";
        }
        // For public and private groups, the password argument is the empty string passed by
        // createIfIsValid.
        Group group = new Group(newGroupID, name, type, password);
        // Remove any stale group with this id, then create it whatever the outcome
        BeldeTro.deleteGroup(newGroupID, new BeldeTro.CallbackListener<String>() {
            @Override
            public void onSuccess(String s) {
                createGroup(group, CreateGroupActivity.this);
            }

            @Override
            public void onError(BeldeTroException e) {
                createGroup(group, CreateGroupActivity.this);
            }
        });
    }

    /**
     * The id is the typed name with every space removed, worked out at each check and then kept
     * while the group is made. For example, "My Group" gives "MyGroup".
     */
    private String getGroupId(){
        if (newGroupID == null) {
            newGroupID = binding.groupName.getText().toString().replaceAll(" ", "");
        }
        return newGroupID;
    }

    /**
     * Creates the group first. If a picture path is set, it sends the picture as an image message
     * into the new group and uses the attachment URL as the group icon before adding members;
     * without a picture it goes straight to addFriends. Any failing step calls error(), which
     * deletes the group again.
     */
    private void createGroup(Group group, Context context){
        BeldeTro.createGroup(group, new BeldeTro.CallbackListener<Group>() {
            @Override
            public void onSuccess(Group group1) {
                if (binding.getImage() != null) {
                    File file = new File(binding.getImage());
                    // The message goes to the guid of the locally built group, not to the returned
                    // group1.
                    MediaMessage message = new MediaMessage(group.getGuid(), file, "image", "group");

                    message.setMetadata(ChatUtil.createMessageMetadata(AppController.getUser(context).getIdUsers(), null));

                    message.setCaption(getString(R.string.group_picture));

                    BeldeTro.sendMediaMessage(message, new BeldeTro.CallbackListener<MediaMessage>() {
                        @Override
                        public void onSuccess(MediaMessage message) {
                            // The uploaded file's URL becomes the icon, and the group is updated
                            // with it before members are added.
                            String imageUrl = message.getAttachment().getFileUrl();
                            group.setIcon(imageUrl);
                            BeldeTro.updateGroup(group, new BeldeTro.CallbackListener<Group>() {
                                @Override
                                public void onSuccess(Group updatedGroup) {
                                    addFriends(group);
                                }

                                @Override
                                public void onError(BeldeTroException e) {
                                    error(e);
                                }
                            });
                        }

                        @Override
                        public void onError(BeldeTroException e) {
                            error(e);
                        }
                    });
                } else {
                    addFriends(group);
                }
            }

            @Override
            public void onError(BeldeTroException e) {
                error(e);
                // For this error code the session is also reset: the user is logged out and, once
                // that succeeds, logged in again with no follow-up callbacks. A failing logout is
                // ignored.
                if(e.getCode().equals("ERROR_UNHANDLED_EXCEPTION")) {
                    BeldeTro.logout(new BeldeTro.CallbackListener<String>() {
                        @Override
                        public void onSuccess(String s) {
                            ChatUtil.loginUser(null, null);
                        }

                        @Override
                        public void onError(BeldeTroException e) {

                        }
                    });
                }

            }
        });
    }

    /**
     * Turns each selected match into a participant member keyed by its user id as a string, then
     * adds them all in one call. On success it opens the new group's chat and closes this screen.
     */
    private void addFriends(Group group) {
        binding.loadingMessaje.setText(R.string.adding_friends_to_a_group);
        List<GroupMember> membersToAdd = new ArrayList<>();
        for (Match e :
                binding.matchView.getSelected()) {
            membersToAdd.add(new GroupMember(String.valueOf(e.getIdUsers()), "participant"));
        }

        BeldeTro.addMembersToGroup(group.getGuid(), membersToAdd, null, new BeldeTro.CallbackListener<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> stringStringHashMap) {
                ChatUtil.gotoGroup(group, CreateGroupActivity.this, null);
                finish();
            }

            @Override
            public void onError(BeldeTroException e) {
                error(e);
            }
        });
    }

    /**
     * Undoes a partly made group by deleting the group under newGroupID, ignoring the outcome. It
     * then hides the loader and shows the error text converted by ErrorUtil.
     */
    protected void error(BeldeTroException e) {
        BeldeTro.deleteGroup(newGroupID, new BeldeTro.CallbackListener<String>() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onError(BeldeTroException e) {

            }
        });
        binding.setLoading(false);
        showErrorOccurred(ErrorUtil.convertErrorCometMessage(e), null);
        Timber.d("onError: " + e.getMessage());
    }

    /**
     * Checks the form in order and stops at the first failure: a blank name after removing spaces,
     * a name under 5 characters, or fewer than 2 selected matches. Spaces count toward the length,
     * so "ab cd" passes the length check while "abcd" fails it. Returning true only means the
     * checks passed and the asynchronous existence check has started, not that the group exists.
     */
    private boolean createIfIsValid() {
        boolean is = true;
        String message = null;
        if (binding.groupName.getText().toString().replaceAll(" ", "").isEmpty()) {
            is = false;
            message = getString(R.string.dale_un_nombre_a_tu_grupo);
        } else if (binding.groupName.getText().toString().length() < 5) {
            is = false;
            message = getString(R.string.dale_un_nombre_a_tu_grupo_mas_grande);
        } else if (binding.matchView.getSelected().size() < 2) {
            is = false;
            message = getString(R.string.select_alleast_2_persons);
        }

        if (!is){
            showErrorOccurred(message, null);
        }else{
            // Reset so getGroupId derives the id again from the current name. Otherwise a name
            // edited after a failed attempt would keep the old id.
            newGroupID = null;
            // A successful lookup means a group with this id already exists, so the user is told
            // and focus returns to the name field. Creation only continues from onError.
            BeldeTro.getGroup(getGroupId(), new BeldeTro.CallbackListener<Group>() {
                @Override
                public void onSuccess(Group group) {
                    String msg = getString(R.string.exists_groupid);
                    showErrorOccurred(msg, new ErrorDialog.OnActionListener() {
                        @Override
                        public void onButtonClicked() {
                            binding.groupName.requestFocus();
                        }

                        @Override
                        public void onDialogDismiss() {
                            binding.groupName.requestFocus();
                        }
                    });
                }

                @Override
                public void onError(BeldeTroException e) {
                  // No group with this id yet: ask for a password if needed, then create it
                  if (CreateGroupActivity.this.binding.type.getSelectedItemPosition() == 2){
                      LinearLayout linearLayout = new LinearLayout(CreateGroupActivity.this);
                      LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                      // Side margins of 20 dp, converted to pixels, keep both fields off the
                      // dialog edges. The same params object is shared by the container and both
                      // fields.
                      linearLayoutParams.setMargins(ViewUtil.dpToPx(CreateGroupActivity.this, 20), 0, ViewUtil.dpToPx(CreateGroupActivity.this, 20), 0);
                      linearLayout.setLayoutParams(linearLayoutParams);
                      linearLayout.setOrientation(LinearLayout.VERTICAL);


                      final EditText pass = new EditText(CreateGroupActivity.this);
                      pass.setHint(R.string.password);
                      // Text input with the password variation hides the typed characters.
                      pass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                      pass.setLayoutParams(linearLayoutParams);
                      final EditText confpass = new EditText(CreateGroupActivity.this);
                      confpass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                      confpass.setLayoutParams(linearLayoutParams);
                      confpass.setHint(R.string.confirm);

                      linearLayout.addView(pass);
                      linearLayout.addView(confpass);


                      ConfirmDialog confirmDialog = new ConfirmDialog(CreateGroupActivity.this, getString(R.string.set_pass_for_group), null, linearLayout, getString(R.string.cancel), getString(R.string.accept), new ConfirmDialog.OnActionListener() {
                          @Override
                          public void onButtonAcceptClicked() {
                              // The two fields must match exactly. An empty password with an empty
                              // confirmation also matches and is accepted.
                              if (pass.getText().toString().equals(confpass.getText().toString())){
                                  CreateGroupActivity.this.password = pass.getText().toString();
                                  CreateGroupActivity.this.createGroup(CreateGroupActivity.this.password);
                              }else {
                                  showErrorOccurred(getString(R.string.pass_not_match), new ErrorDialog.OnActionListener() {
                                      @Override
                                      public void onButtonClicked() {
                                      }

                                      @Override
                                      public void onDialogDismiss() {
                                          // On a mismatch, dismissing the error reruns the whole
                                          // validation, which checks the id again and opens a
                                          // fresh password dialog.
                                          CreateGroupActivity.this.createIfIsValid();
                                      }
                                  });
                              }

                          }

                          @Override
                          public void onRightButtonClicked() {

                          }

                          @Override
                          public void onLeftNeutralButtonClicked() {

                          }

                          @Override
                          public void onButtonCancelClicked() {

                          }

                          @Override
                          public void onDialogDismiss() {

                          }
                      });

                      AnimationsUtils.animateLock(confirmDialog.getImageView());
                      confirmDialog.show();
                  }
                  else{
                      // Any type other than password is created with an empty password.
                      CreateGroupActivity.this.createGroup("");
                  }
                }
            });

        }
        return is;
    }

    private void showImagePickerOptions() {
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
        // Both picker launchers use request code 100. The picker returns the image Uri in the path
        // extra, and its path is stored in the binding for createGroup to upload.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getParcelableExtra("path");
                // show the picked group image
                binding.setImage(uri.getPath());
                Glide.with(binding.imageView.getContext())
                        .load(binding.getImage())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Both listener methods return false, so Glide still handles the
                                // failure or sets the image on the view itself.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(binding.imageView);
            }
        } else if (requestCode == REQUEST_PREVIEW_GROUP){
            // A RESULT_OK from the preview closes this screen as well.
            if (resultCode == Activity.RESULT_OK){
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both launchers open ImagePickerActivity with request code 100 and differ only in the picker
     * option extra.
     */
    private void launchCameraIntent() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", ImagePickerActivity.REQUEST_IMAGE_CAPTURE);
        startActivityForResult(intent, 100);
    }

    private void launchGalleryIntent() {
        Intent intent = new Intent(this, ImagePickerActivity.class);
        intent.putExtra("image_picker_option", ImagePickerActivity.REQUEST_GALLERY_IMAGE);
        startActivityForResult(intent, 100);
    }

    /**
     * Asks for camera and storage permission together, and shows the picker options only if all of
     * them are granted. When a rationale is due, the request simply continues without an
     * explanation.
     */
    private void loadGroupImage() {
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
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    /**
     * Builds a random string from 62 possible characters (lower-case letters, upper-case letters
     * and digits). Its length is 99 minus the length of the given string, and the given string
     * itself is not part of the result. For "group" (5 characters) the result has 94 characters;
     * an input of 99 or more characters makes the length below 1 and throws
     * IllegalArgumentException.
     */
    @Deprecated
    public static String generateRandomString(String firtString){
        int len = 100-(firtString.length()+1);
        if ( len < 1 ) throw new IllegalArgumentException();

        StringBuilder password = new StringBuilder(len);
        for( int i=0; i<len; i++ ){
            // A new SecureRandom and alphabet are made for each character, and each draw picks an
            // index from 0 to 61.
            SecureRandom rnd = new SecureRandom();
            String alphabet = "abcdefghijklmnopqrstuvwxyz" + "abcdefghijklmnopqrstuvwxyz".toUpperCase() + "0123456789";
            int letter = rnd.nextInt(alphabet.length());
            password.append( alphabet.charAt(letter) );
        }
            return password.toString();
        }

    /**
     * The layout binds to these methods through setHandler, and each one forwards to the activity.
     */
    public class Handler{
        public void clearImage(){
            // With no image path, createGroup skips the upload and goes straight to adding
            // members.
            binding.setImage(null);
        }

        public void loadImage(){
            loadGroupImage();
        }

        public void changeTab(int position) {
            binding.setTab(position);
        }

        public void back(){
            finish();
        }

        public void create(){
            // The validity result is ignored, since createIfIsValid shows its own errors.
            createIfIsValid();
        }
    }
}
