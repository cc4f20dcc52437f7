package com.daldaria.mobile.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

/**
 * Message box of the chat. Besides text it accepts images that the keyboard commits (stickers,
 * GIFs) and hands them to its listener.
 */
public class MessagesEdit extends AppCompatEditText {

    /** Receives content committed by the keyboard. */
    public interface KeyBoardInputCallbackListener {
        void onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
    }

    private KeyBoardInputCallbackListener keyBoardInputCallbackListener;

    public MessagesEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyBoardInputCallbackListener(KeyBoardInputCallbackListener listener) {
        this.keyBoardInputCallbackListener = listener;
    }

    /**
     * Tells the keyboard that images are accepted; a commit is handed to the listener after the
     * read permission it may need has been taken.
     */
    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        InputConnection connection = super.onCreateInputConnection(editorInfo);
        if (connection == null) {
            return null;
        }
        EditorInfoCompat.setContentMimeTypes(editorInfo, new String[]{"image/png", "image/gif", "image/jpeg", "image/webp"});
        return InputConnectionCompat.createWrapper(connection, editorInfo, (info, flags, opts) -> {
            if (keyBoardInputCallbackListener == null) {
                return false;
            }
            if ((flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
                try {
                    info.requestPermission();
                } catch (Exception e) {
                    return false;
                }
            }
            keyBoardInputCallbackListener.onCommitContent(info, flags, opts);
            return true;
        });
    }
}
