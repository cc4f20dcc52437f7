/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry serves here. A plain
 * image view without pinch zoom. Only the members the app uses (those of ImageView).
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view of the full-screen image viewer. */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
