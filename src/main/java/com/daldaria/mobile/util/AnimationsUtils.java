/*
 * Starts one of four drawable animations on a given ImageView. Each helper hands a resource id and
 * two empty lambdas to MyAnimationDrawable.animateRawManually.
 */
package com.daldaria.mobile.util;

import android.widget.ImageView;

import com.daldaria.mobile.R;
import com.daldaria.mobile.widget.MyAnimationDrawable;

public class AnimationsUtils {

    public static void animateBlinking(ImageView view) {
        // Both Runnables passed here are empty, so these helpers run no code of their own through
        // them. A caller that needs its own callbacks has to call animateRawManually directly.
        MyAnimationDrawable.animateRawManually(R.drawable.dots_blinking, view, () -> {
        }, () -> {

        });
    }

    public static void animateExplosion(ImageView view) {
        MyAnimationDrawable.animateRawManually(R.drawable.explosion, view, () -> {
        }, () -> {

        });
    }

    public static void animateLock(ImageView view) {
        MyAnimationDrawable.animateRawManually(R.drawable.lock, view, () -> {
        }, () -> {

        });
    }

    public static void animateBroken(ImageView view) {
        MyAnimationDrawable.animateRawManually(R.drawable.broken, view, () -> {
        }, () -> {

        });
    }
}
