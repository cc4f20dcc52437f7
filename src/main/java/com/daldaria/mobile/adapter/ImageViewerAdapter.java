/*
 * Pages through an array of image URLs in a ViewPager, one photo_view layout per page.
 * instantiateItem inflates the page and adds it to the container. When the URL is non-empty it
 * starts a GlideImageLoader load with centre crop and 15dp rounded corners. destroyItem removes
 * the page again. The returned page view is also the key object, which is why isViewFromObject
 * compares by identity.
 */
package com.daldaria.mobile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.daldaria.mobile.R;
import com.daldaria.mobile.glide.GlideImageLoader;
import com.daldaria.mobile.util.ViewUtil;
import com.github.chrisbanes.photoview.PhotoView;

public class ImageViewerAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater inflater;
    private String[] images;

    public ImageViewerAdapter(Context context, String[] images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The array is fixed at construction, so the page count never changes.
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final String image = images[position];

        RelativeLayout view = (RelativeLayout) inflater.inflate(R.layout.photo_view, container, false);
        PhotoView photoView = view.findViewById(R.id.photo_view);
        ProgressBar progressBar = view.findViewById(R.id.progress);

        // A null or empty entry still gets a page, but no load is started for it.
        if (image != null && !TextUtils.isEmpty(image)) {

            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(ViewUtil.dpToPx(context, 15))))
                    .priority(Priority.HIGH);

            new GlideImageLoader(photoView, progressBar).load(image, options);
        }
        // The page must be added to the container here, since the pager only gets the returned
        // key.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the RelativeLayout that instantiateItem returned for this position.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
