/*
 * Turns an unread count into the badge's text and visibility in a single call.
 */
package com.daldaria.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unread-message badge: shows the count, "99+" above 99, and hides itself at 0.
 */
public class BadgeCount extends AppCompatTextView {

    public BadgeCount(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        setText(count > 99 ? "99+" : String.valueOf(count));
        // Only a count above 0 shows the badge, so a negative count hides it like 0 does.
        setVisibility(count > 0 ? VISIBLE : GONE);
    }
}
