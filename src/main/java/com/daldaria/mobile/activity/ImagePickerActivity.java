package com.daldaria.mobile.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.daldaria.mobile.R;
import com.daldaria.mobile.util.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

/**
 * Gets one picture for the caller, without a screen of its own: with the extra
 * "image_picker_option" 0 it asks the camera for a photo, with 1 it lets the user pick an image
 * from the gallery. The picture is copied into the app's cache and returned with RESULT_OK as a
 * file Uri under "path"; a cancel or a failure returns RESULT_CANCELED.
 */
public class ImagePickerActivity extends AppCompatActivity {

    public static final String INTENT_IMAGE_PICKER_OPTION = "image_picker_option";
    public static final int REQUEST_IMAGE_CAPTURE = 0;
    public static final int REQUEST_GALLERY_IMAGE = 1;

    /** What the user chose in the options dialog. */
    public interface PickerOptionListener {
        void onTakeCameraSelected();

        void onChooseGallerySelected();
    }

    /** Asks whether to take a photo or choose one from the gallery. */
    public static void showImagePickerOptions(Context context, PickerOptionListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.image_picker_title)
                .setItems(new String[]{context.getString(R.string.image_picker_camera),
                        context.getString(R.string.image_picker_gallery)}, (dialog, which) -> {
                    if (which == 0) {
                        listener.onTakeCameraSelected();
                    } else {
                        listener.onChooseGallerySelected();
                    }
                })
                .show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        int option = getIntent().getIntExtra(INTENT_IMAGE_PICKER_OPTION, -1);
        Intent intent;
        if (option == REQUEST_IMAGE_CAPTURE) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else if (option == REQUEST_GALLERY_IMAGE) {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        } else {
            finishWith(null);
            return;
        }
        try {
            startActivityForResult(intent, option);
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
            finishWith(null);
        }
    }

    /**
     * The camera answers a photo in the "data" extra (there is no file provider to write a full
     * size one to), the gallery a content Uri; either is copied into the cache.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            finishWith(null);
            return;
        }
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        boolean saved = false;
        if (requestCode == REQUEST_IMAGE_CAPTURE && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                saved = ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                Timber.e(e);
            }
        } else if (requestCode == REQUEST_GALLERY_IMAGE && data.getData() != null) {
            saved = MediaUtils.saveFileFromUri(this, data.getData(), file.getAbsolutePath());
        }
        finishWith(saved ? Uri.fromFile(file) : null);
    }

    private void finishWith(Uri path) {
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("path", path));
        }
        finish();
    }
}
