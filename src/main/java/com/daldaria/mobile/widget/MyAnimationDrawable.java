package com.daldaria.mobile.widget;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * Plays frame animations (animation-list drawables) once, frame by frame, on an image view, with
 * a call before the first frame and one after the last.
 */
public class MyAnimationDrawable extends AnimationDrawable {

    /**
     * Shows each frame of the drawable for its own duration and then leaves the last one. A
     * drawable that is not a frame animation is just shown. onStart and onEnd may be null.
     */
    public static void animateRawManually(@DrawableRes int resId, ImageView view, Runnable onStart, Runnable onEnd) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), resId);
        if (onStart != null) {
            onStart.run();
        }
        if (!(drawable instanceof AnimationDrawable) || ((AnimationDrawable) drawable).getNumberOfFrames() == 0) {
            view.setImageDrawable(drawable);
            if (onEnd != null) {
                onEnd.run();
            }
            return;
        }
        AnimationDrawable animation = (AnimationDrawable) drawable;
        Handler handler = new Handler(Looper.getMainLooper());
        long delay = 0;
        for (int i = 0; i < animation.getNumberOfFrames(); i++) {
            final Drawable frame = animation.getFrame(i);
            handler.postDelayed(() -> view.setImageDrawable(frame), delay);
            delay += animation.getDuration(i);
        }
        if (onEnd != null) {
            handler.postDelayed(onEnd, delay);
        }
    }
}
