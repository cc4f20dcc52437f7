package com.daldaria.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small dot beside a row's avatar; layouts give it its colour as a background.
 */
public class StatusIndicator extends View {

    public StatusIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
