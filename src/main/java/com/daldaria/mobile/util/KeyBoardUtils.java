package com.daldaria.mobile.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.daldaria.mobile.listeners.KeyboardVisibilityListener;

/**
 * Soft keyboard helpers.
 */
public class KeyBoardUtils {

    /** Height the visible area must lose before the keyboard counts as shown. */
    private static final int KEYBOARD_MIN_HEIGHT_DP = 100;

    /**
     * Tells the listener each time the soft keyboard appears or goes, judged by how much of the
     * parent's root view the window no longer shows. Only changes are reported.
     */
    public static void setKeyboardVisibilityListener(Activity activity, View parent, KeyboardVisibilityListener listener) {
        final int minHeight = ViewUtil.dpToPx(activity, KEYBOARD_MIN_HEIGHT_DP);
        parent.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean visible;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                parent.getWindowVisibleDisplayFrame(rect);
                int hidden = parent.getRootView().getHeight() - rect.height();
                boolean nowVisible = hidden >= minHeight;
                if (nowVisible != visible) {
                    visible = nowVisible;
                    listener.onKeyboardVisibilityChanged(nowVisible);
                }
            }
        });
    }
}
