package com.daldaria.mobile.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.beldetro.pro.models.Group;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Round picture of a user or group: the image at a URL, or, without one, the initials of the name
 * on a coloured circle.
 */
public class Avatar extends AppCompatImageView {

    public Avatar(Context context) {
        super(context);
    }

    public Avatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the image at url, cropped to a circle. */
    public void setAvatar(String url) {
        Glide.with(getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(this);
    }

    /** The group's icon, or the initials of its name when it has none; nothing for no group. */
    public void setAvatar(Group group) {
        if (group == null) {
            Glide.with(getContext()).clear(this);
            setImageDrawable(null);
        } else if (group.getIcon() != null && !group.getIcon().isEmpty()) {
            setAvatar(group.getIcon());
        } else {
            setInitials(group.getName());
        }
    }

    /** Shows the first letters of the first two words of name (or "?" without a name). */
    public void setInitials(String name) {
        Glide.with(getContext()).clear(this);
        setImageDrawable(new InitialsDrawable(initials(name)));
    }

    /** "Ana María" gives "AM", "ana" gives "A", null or blank gives "?". */
    public static String initials(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "?";
        }
        StringBuilder initials = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            initials.appendCodePoint(Character.toUpperCase(word.codePointAt(0)));
            if (initials.length() >= 2) {
                break;
            }
        }
        return initials.toString();
    }

    /** A filled circle with centred text. */
    private static final class InitialsDrawable extends Drawable {
        private final String text;
        private final Paint circle = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint letters = new Paint(Paint.ANTI_ALIAS_FLAG);

        InitialsDrawable(String text) {
            this.text = text;
            circle.setColor(Color.parseColor("#8E8E93"));
            letters.setColor(Color.WHITE);
            letters.setTextAlign(Paint.Align.CENTER);
            letters.setFakeBoldText(true);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, circle);
            letters.setTextSize(radius * 0.8f);
            float y = bounds.exactCenterY() - (letters.descent() + letters.ascent()) / 2f;
            canvas.drawText(text, bounds.exactCenterX(), y, letters);
        }

        @Override
        public void setAlpha(int alpha) {
            circle.setAlpha(alpha);
            letters.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            circle.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
