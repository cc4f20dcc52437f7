/*
 * Backs a RecyclerView list of recharge records, using a null entry in the list as a loading-row
 * marker. getItemViewType maps null to the loading type, so addLoading appends a null to show a
 * spinner row at the end, and hideLoading removes it again if the last entry is still null.
 * setList replaces the backing list outright, while addAll appends only entries the list does not
 * already contain. Rows are inflated with data binding, and a recharge row simply hands its model
 * to its binding.
 */
package com.daldaria.mobile.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.ItemLoadingBinding;
import com.daldaria.mobile.databinding.ItemRechargeBinding;
import com.daldaria.mobile.models.Recharge;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RechargeHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Entries may be null; each null is rendered as a loading row rather than as a recharge.
     */
    private List<Recharge> recharges = new ArrayList<>();
    private LayoutInflater inflater;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * The given list is kept by reference, so later addLoading, hideLoading and addAll calls
     * change the caller's list too.
     */
    public void setList(List<Recharge> list) {
        recharges = list;
        notifyDataSetChanged();
    }

    /**
     * Duplicates are skipped by the list's contains check; if none of the items is new, result
     * stays false and no refresh is sent.
     */
    public void addAll(List<Recharge> list) {
        boolean result = false;
        for (Recharge item : list) {
            if (!recharges.contains(item)) {
                result = recharges.add(item);
            }
        }
        if (result) {
            notifyDataSetChanged();
        }
    }

    public void addLoading() {
        recharges.add(null);
        notifyItemInserted(recharges.size() - 1);
        Timber.e("addLoading");
    }

    /**
     * Only a trailing null is removed, so a second call, or a call after real items were appended,
     * leaves the list alone; on an empty list get(-1) throws, and the exception is caught and
     * logged.
     */
    public void hideLoading() {

        try {
            int position = recharges.size() - 1;
            if (recharges.get(position) == null) {

                recharges.remove(position);
                notifyItemRemoved(position);
                Timber.e("hideLoading");
            }
        } catch (Exception e) {
            Timber.e("hideLoading Error");
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The inflater is created lazily from the first parent's context and reused for every
        // later view holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        if (viewType == VIEW_TYPE_ITEM) {
            ItemRechargeBinding binding =
                    DataBindingUtil.inflate(inflater, R.layout.item_recharge, parent, false);
            return new RechargeViewHolder(binding);

        } else {
            ItemLoadingBinding binding =
                    DataBindingUtil.inflate(inflater, R.layout.item_loading, parent, false);
            return new LoadingViewHolder(binding);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof RechargeViewHolder) {
            Recharge recharge = recharges.get(position);

            final RechargeViewHolder item = (RechargeViewHolder) holder;

            item.bind(recharge);

        } else if (holder instanceof LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) holder, position);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return recharges == null ? 0 : recharges.size();
    }

    @Override
    public int getItemViewType(int position) {
        return recharges.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    class RechargeViewHolder extends RecyclerView.ViewHolder {

        ItemRechargeBinding binding;

        RechargeViewHolder(ItemRechargeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Recharge recharge) {
            binding.setRecharge(recharge);
        }
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        ItemLoadingBinding binding;

        LoadingViewHolder(ItemLoadingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {

    }
}
