/*
 * Stand-in for androidx.databinding.adapters.Converters of the data binding adapters library (not
 * served by any registry): the conversions the app's bindings call.
 */
package androidx.databinding.adapters;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

/** Turns a color int into the type a view attribute takes. */
public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }

    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
