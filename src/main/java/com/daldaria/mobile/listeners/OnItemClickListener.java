/*
 * Generic item callback: subclasses must handle clicks, while long clicks do nothing unless
 * overridden.
 */
package com.daldaria.mobile.listeners;

import android.view.View;

public abstract class OnItemClickListener<T> {
    public abstract void OnItemClick(View v, T item, int adapterPosition);
    public void OnItemLongClick(View v, T item, int adapterPosition) {
    }
}
