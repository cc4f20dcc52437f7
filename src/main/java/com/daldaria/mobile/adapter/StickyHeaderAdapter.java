/*
 * Declares what an adapter must supply for sticky headers: a header id per position, and creation
 * and binding of header view holders.
 */
package com.daldaria.mobile.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position, long headerId);
}
