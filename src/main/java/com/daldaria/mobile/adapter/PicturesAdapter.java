/*
 * Feeds a RecyclerView of pictures, where each row shows one Image loaded through
 * GlideImageLoader. The list either starts with a single entry for one URL or with six null slots;
 * addAll fills slots 1 to 5 and keeps slot 0, while appendAll grows the list at its end. A null
 * slot reports view type 0 and a filled slot reports TYPE_LOADED, and imagesCount counts only
 * entries with a non-empty name. Taps on a loaded picture go to the OnClickImageListener with that
 * row's position.
 */
package com.daldaria.mobile.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.ItemImageBinding;
import com.daldaria.mobile.glide.GlideImageLoader;
import com.daldaria.mobile.models.Image;

import java.util.ArrayList;
import java.util.List;

public class PicturesAdapter extends RecyclerView.Adapter {

    public interface OnClickImageListener {
        void onClickImage(int position);
    }

    /**
     * Also serves as start position 1 when addAll reports changed rows.
     */
    private static final int TYPE_LOADED = 1;

    private LayoutInflater inflater;
    private List<Image> images;
    private OnClickImageListener listener;

    public PicturesAdapter(String url) {
        Image img = new Image();
        img.setName(url);
        images = new ArrayList<>();
        images.add(img);
    }

    /**
     * Six empty slots: slot 0 plus five gallery slots filled by addAll.
     */
    public PicturesAdapter() {
        images = new ArrayList<>();

        for (int i = 0; i < 6; i++) {
            images.add(null);
        }
    }

    /**
     * The position must already exist, since get is not guarded; an existing Image is reused, so
     * its other fields are kept.
     */
    public void setImage(int position, String url) {
        Image img = images.get(position);
        if (img == null) img = new Image();
        img.setName(url);
        images.set(position, img);
        notifyItemChanged(position);
    }

    public void setOnClickImageListener(OnClickImageListener listener) {
        this.listener = listener;
    }

    public void appendAll(List<Image> list) {
        // The given Image objects themselves are flagged as loading and then added.
        for (Image img2 : list) {
            img2.setLoading(true);
        }

        int start = images.size();
        images.addAll(list);
        // The new images are inserted after the previous last position.
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Empties slots 1 onward, then places at most five images in slots 1 to 5; with seven images
     * only the first five are used, and slot 0 is never touched.
     */
    public void addAll(List<Image> list) {
        clearGalleryImages();
        int oldSize = images.size();

        for (int i = 0; i < list.size(); i++) {
            if (i >= 5) {
                break;
            }


            Image img = null;

            try {
                img = list.get(i);
            } catch (Exception e) {
            }

            // A null entry becomes a blank Image, which is then placed in its slot.
            if (img == null) {
                img = new Image();
            }

            img.setLoading(true);

            // Offset by one so that slot 0 keeps its own picture.
            int index = i + 1;
            // When index is one past the end, set throws and the image is appended. A list built
            // from a single URL has size 1, so the first image goes through this path and becomes
            // slot 1.
            try {
                images.set(index, img);
            } catch (Exception e) {
                images.add(img);
                images.set(index, img);
            }
        }

        // Existing positions 1 to 5 are redrawn however many images were given; slots added past
        // the old end are reported as inserted.
        notifyItemRangeChanged(TYPE_LOADED, Math.min(5, oldSize - 1));
        if (images.size() > oldSize) {
            // Only the slots that grew the list are reported as inserted.
            notifyItemRangeInserted(oldSize, images.size() - oldSize);
        }
    }

    private void clearGalleryImages() {
        // Starts at 1, so slot 0 survives and the list size stays the same.
        for (int i = 1; i < images.size(); i++) {
            images.set(i, null);
        }
    }

    public List<Image> getImages() {
        // Returns the adapter's own list, so changes made through it bypass the notify calls.
        return images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        ItemImageBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.item_image, parent, false);
        return new PicturesAdapter.ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Image image = images.get(position);
        ((PicturesAdapter.ImageViewHolder)holder).bind(image,  position);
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

    public int imagesCount() {
        int counter = 0;

        for (Image img : images) {
            // For example, an image named "a", a null slot and an image with an empty name count
            // as 1.
            if (img != null && img.getName() != null && !img.getName().isEmpty()) {
                counter++;
            }
        }

        return counter;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ItemImageBinding binding;

        ImageViewHolder(ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final Image image, final int position) {
            binding.setImage(image);
            // Null or unnamed slots get no load and no click listener.
            if(image != null && !TextUtils.isEmpty(image.getName())) {
                // propiedades de glide
                RequestOptions options = new RequestOptions()
                        .priority(Priority.HIGH);

                GlideImageLoader loader = new GlideImageLoader(binding.imageView, binding.progress);
                loader.load(image.getName(), options);

                binding.imageView.setOnClickListener(view -> {
                    // The position is the one captured at bind time.
                    if (listener != null) listener.onClickImage(position);
                });
            }
        }
    }

}
