/*
 * Base for callbacks that carry an item position; both methods do nothing by default, so
 * subclasses override only what they need.
 */
package com.daldaria.mobile.util;

import android.view.View;

public abstract class ClickListener {
    public void onClick(View view, int position) {

    }

    public void onLongClick(View view, int position) {

    }
}
