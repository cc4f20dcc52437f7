package com.daldaria.mobile.glide;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Loads an image into a view with Glide while a progress bar (optional) shows. For chat images it
 * shows the small thumbnail first; the original comes from the cache when it was fetched before,
 * otherwise when the user taps the download button, which then goes away.
 */
public class GlideImageLoader {

    private final ImageView imageView;
    private final ProgressBar progressBar;
    private final Button downloadButton;

    public GlideImageLoader(ImageView imageView, ProgressBar progressBar) {
        this(imageView, progressBar, null);
    }

    public GlideImageLoader(ImageView imageView, ProgressBar progressBar, Button downloadButton) {
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.downloadButton = downloadButton;
    }

    /** Loads url; the progress bar shows until the image is there or has failed. */
    public void load(String url, RequestOptions options) {
        showProgress(true);
        request(url, options).listener(listener(null)).into(imageView);
    }

    /**
     * Shows the original at once when the cache has it (and hides the button). Otherwise shows
     * the thumbnail, when there is one, and fetches the original on a tap of the button.
     */
    public void loadChatImage(String thumbnailUrl, String originalUrl, RequestOptions options) {
        setButtonVisible(true);
        showProgress(true);
        RequestBuilder<Drawable> original = request(originalUrl, options.clone().onlyRetrieveFromCache(true))
                .listener(listener(() -> {
                    if (downloadButton != null) {
                        downloadButton.setOnClickListener(v -> download(originalUrl, options));
                    }
                }));
        if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
            // Glide forbids starting a load from a listener: the thumbnail is the error request.
            original = original.error(request(thumbnailUrl, options));
        }
        original.into(imageView);
    }

    private void download(String originalUrl, RequestOptions options) {
        setButtonVisible(false);
        showProgress(true);
        request(originalUrl, options).listener(listener(() -> setButtonVisible(true))).into(imageView);
    }

    private RequestBuilder<Drawable> request(String url, RequestOptions options) {
        return Glide.with(imageView.getContext()).load(url).apply(options);
    }

    /** Hides the progress when done; a success also hides the button, a failure runs onFailed. */
    private RequestListener<Drawable> listener(Runnable onFailed) {
        return new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                showProgress(false);
                if (onFailed != null) {
                    onFailed.run();
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                showProgress(false);
                setButtonVisible(false);
                return false;
            }
        };
    }

    private void showProgress(boolean show) {
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void setButtonVisible(boolean visible) {
        if (downloadButton != null) {
            downloadButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
