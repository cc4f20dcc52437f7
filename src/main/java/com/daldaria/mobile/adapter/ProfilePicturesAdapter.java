/*
 * Drives a profile picture grid of six slots that each hold an Image or null, with every row set
 * to the given itemHeight and each picture loaded by Glide. Slots are filled through setImage and
 * addAll, removeImage moves later pictures up and pads the end with null, and setSending toggles
 * the upload state of one slot. The ItemProfileImageHandler is handed to each row's binding; its
 * methods bounce the tapped view and pass delete, open or add actions to the
 * OnActionImageListener. An Image's loading flag is set when it is placed and cleared by Glide's
 * callbacks, and a row shows progress while loading or sending is true.
 */
package com.daldaria.mobile.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.ItemProfileImageBinding;
import com.daldaria.mobile.models.Image;

import java.util.ArrayList;
import java.util.List;

public class ProfilePicturesAdapter extends RecyclerView.Adapter {

    public interface OnActionImageListener {
        void open(Image img, int position);
        void onAdd(int position);
        void onDelete(Image img, int position);
    }

    private static final int TYPE_LOADED = 1;

    private List<Image> images;
    private LayoutInflater inflater;
    private ItemProfileImageHandler handler = new ItemProfileImageHandler();
    private OnActionImageListener imageListener;
    /**
     * Height in pixels, cut to an int when each row is created.
     */
    private double itemHeight;

    public ProfilePicturesAdapter(double itemHeight) {
        this.itemHeight = itemHeight;
        images = new ArrayList<>();

        for (int i = 0; i < 6; i++) {
            images.add(null);
        }
    }

    public void setOnActionImageListener(OnActionImageListener listener) {
        this.imageListener = listener;
    }

    /**
     * The position is clamped into range; with six slots, -3 becomes 0 and 9 becomes 5. An empty
     * slot is left unchanged and no row is redrawn.
     */
    public void setSending(int position, boolean value) {
        if (position < 0) {
            position = 0;
        } else if (position > images.size() - 1) {
            position = images.size() - 1;
        }

        Image img = images.get(position);

        if (img != null) {
            img.setSending(value);
            notifyItemChanged(position);
        }
    }

    public void setImage(int position, Image img, boolean isSending) {
        img.setLoading(true);
        img.setSending(isSending);

        // When the position is past the end, set throws and the image is appended instead.
        try {
            images.set(position, img);
        } catch (Exception e) {
            images.add(img);
        }

        notifyItemChanged(position);
    }

    /**
     * Reuses the Image already in the slot, so its other fields are kept; the position must exist,
     * since get is not guarded.
     */
    public void setImage(int position, String url, boolean isSending) {
        Image img = images.get(position);
        if (img == null) img = new Image();
        img.setName(url);
        setImage(position, img, isSending);
    }

    /**
     * Writes at most five images into slots 1 to 5 without clearing the other slots first; every
     * entry must be non-null because setLoading is called on it.
     */
    public void addAll(List<Image> list) {
        for (int i = 0; i < list.size(); i++) {
            if (i >= 5) {
                break;
            }

            Image img = list.get(i);
            img.setLoading(true);

            int index = i + 1;
            images.set(index, img);
            notifyItemChanged(index);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        ItemProfileImageBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.item_profile_image, parent, false);

        // Setting the height here gives every row the same height before it is bound.
        binding.getRoot().getLayoutParams().height = (int) itemHeight;
        return new ProfilePicturesAdapter.ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Image image = images.get(position);
        ((ProfilePicturesAdapter.ImageViewHolder)holder).bind(image,  position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        Image img = images.get(position);
        return (img == null) ? 0 : TYPE_LOADED;
    }

    public void removeImage(int position) {
        // Later pictures move up one slot and a null is added, so the list keeps its size; rows 1
        // to 5 are then redrawn.
        images.remove(position);
        images.add(null);
        notifyItemRangeChanged(TYPE_LOADED, 5);
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ItemProfileImageBinding binding;

        ImageViewHolder(ItemProfileImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void setLoading(Image img) {
            // Progress shows while the picture is still loading or still being sent.
            boolean isLoading = (img.isLoading() || img.isSending());
            binding.setLoading(isLoading);
        }

        void bind(final Image image, final int position) {
            binding.setImage(image);
            binding.setPosition(position);
            binding.setHandler(handler);

            if(image != null && !TextUtils.isEmpty(image.getName())) {
                setLoading(image);

                // When oldName equals the current name, no new Glide request is started.
                if (!TextUtils.isEmpty(image.getOldName()) && image.getOldName().equals(image.getName())) {
                    return;
                }

                Glide.with(binding.imageView.getContext())
                        .load(image.getName())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Loading is cleared on failure as well as on success, so the
                                // progress never sticks; returning false leaves Glide's normal
                                // handling of the target in place.
                                image.setLoading(false);
                                setLoading(image);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                image.setLoading(false);
                                setLoading(image);
                                return false;
                            }
                        })
                        .into(binding.imageView);

            } else {
                // Empty slots never show progress.
                binding.setLoading(false);
            }
        }
    }

    public class ItemProfileImageHandler {
        public void delete(View v, int position) {
            Animation anim = AnimationUtils.loadAnimation(v.getContext(), R.anim.bounce);
            v.startAnimation(anim);

            Image img = images.get(position);

            // Only a slot that holds an image is reported for deletion, and only when a listener
            // is set.
            if (img != null && imageListener != null) {
                imageListener.onDelete(img, position);
            }
        }

        public void openOrAdd(View v, int position) {
            // Any exception while opening, whether from a null listener, a position out of range
            // or the listener itself, falls back to add.
            try {
                imageListener.open(images.get(position), position);
            } catch (Exception e) {
                add(v, position);
            }
        }

        public void add(View v, int position) {
            Animation anim = AnimationUtils.loadAnimation(v.getContext(), R.anim.bounce);
            v.startAnimation(anim);

            // The bounce plays even when no listener is set.
            if (imageListener != null) {
                imageListener.onAdd(position);
            }
        }
    }
}
