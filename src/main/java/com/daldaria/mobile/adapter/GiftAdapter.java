/*
 * Lists gifts in a RecyclerView, each bound to item_gift with a tappable button. setGifts keeps
 * the caller's list, sorts it in place by Gift's natural order and redraws all rows. Each holder
 * binds the gift, plays a bounce animation on tap and forwards the tap to the optional listener.
 * It also loads the logo as a circle through Glide. Until setGifts runs, the adapter reports zero
 * items.
 */
package com.daldaria.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.ItemGiftBinding;
import com.daldaria.mobile.models.Gift;

import java.util.Collections;
import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {

    /**
     * This is the same list object the caller passed in, not a copy.
     */
    private List<Gift> gifts;
    private LayoutInflater inflater;
    private OnClickGiftListener listener;

    public void setGifts(List<Gift> gifts){
        this.gifts = gifts;
        // Sorting in place also reorders the caller's list, and positions given to the listener
        // follow the sorted order.
        Collections.sort(gifts);
        notifyDataSetChanged();
    }

    public void setOnClickGiftListener(OnClickGiftListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        ItemGiftBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_gift, parent, false);

        return new GiftViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Gift gift = gifts.get(position);

        ((GiftViewHolder) holder).bind(gift,position);
    }

    @Override
    public int getItemCount() {
        // gifts stays null until setGifts is called, which gives an empty list.
        return gifts == null ? 0 : gifts.size();
    }

    class GiftViewHolder extends RecyclerView.ViewHolder{

        ItemGiftBinding binding;

        GiftViewHolder(ItemGiftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final Gift gift,final int pos){
            binding.setGift(gift);
            binding.setPosition(pos);

            Context context = binding.giftLogo.getContext();

            // The listener is read at tap time, so one set after binding still receives taps. The
            // gift and pos are fixed at bind time.
            binding.giftBtn.setOnClickListener(v -> {
                v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce));
                if (listener != null) {
                    listener.OnClickGift(gift, pos);
                }
            });

            if (gift != null) {

                final String logo = gift.getLogo();

                // With no logo URL, any earlier load for this row is cleared and the logo emptied.
                if (logo != null && !TextUtils.isEmpty(logo)) {

                    // Centre crop first, then a circle crop, loaded at high priority.
                    RequestOptions options = new RequestOptions()
                            .centerCrop()
                            .apply(RequestOptions.circleCropTransform())
                            .priority(Priority.HIGH);

                    Glide.with(context)
                            .load(logo)
                            .apply(options)
                            .into(binding.giftLogo);
                } else {
                    // Clearing the Glide request stops an earlier load for a recycled row from
                    // landing in this view afterwards.
                    Glide.with(context).clear(binding.giftLogo);
                    binding.giftLogo.setImageDrawable(null);
                }
            }

        }

    }

    /**
     * Callback for gift button taps; pos is the adapter position captured when the row was bound.
     */
    public interface OnClickGiftListener{

        void OnClickGift(Gift gift, int pos);

    }

}
