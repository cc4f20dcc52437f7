/*
 * Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter of the data binding adapters
 * library (not served by any registry): the member the app's bindings call.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Image of an ImageView for bindings. */
public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
