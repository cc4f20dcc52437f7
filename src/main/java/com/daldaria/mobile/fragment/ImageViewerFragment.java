/*
 * Full-screen dialog that pages through a list of images with back, forward and close controls.
 * newInstance reduces each Image to its name and stores the names and the starting index as
 * arguments, which onCreate reads back before the view is built. A ViewPager with
 * ImageViewerAdapter shows the images, and the binding's first and last flags follow the selected
 * page.
 */
package com.daldaria.mobile.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.daldaria.mobile.R;
import com.daldaria.mobile.adapter.ImageViewerAdapter;
import com.daldaria.mobile.databinding.FragmentImageViewerBinding;
import com.daldaria.mobile.models.Image;

import java.util.List;

public class ImageViewerFragment extends DialogFragment {

    private static final String ARG_IMAGES = "images";
    private static final String ARG_CURRENT = "current";

    private Activity activity;

    private FragmentImageViewerBinding binding;

    private String[] images;
    private int current;

    public ImageViewerFragment() {
        // Required empty public constructor
    }

    /**
     * Only names are kept, so the arguments hold a plain String array that a Bundle can store;
     * imageList must not be null.
     */
    public static ImageViewerFragment newInstance(List<Image> imageList, int current) {
        String[] imagesArray = new String[imageList.size()];
        for (int index = 0; index < imageList.size(); index++)
            imagesArray[index] = imageList.get(index).getName();

        Bundle args = new Bundle();
        args.putStringArray(ARG_IMAGES, imagesArray);
        args.putInt(ARG_CURRENT, current);

        ImageViewerFragment fragment = new ImageViewerFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();

        Bundle args = getArguments();
        // getArguments() is assumed non-null, so the fragment has to be created through
        // newInstance.
        images = args.getStringArray(ARG_IMAGES);
        current = args.getInt(ARG_CURRENT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a title-less dialog with the app's dialog theme and window animation style.
        final Dialog dialog = new Dialog(activity, R.style.FragmentDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.DialogAnimation);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_image_viewer, container, false);
        binding.setHandler((new ImageViewerHandler()));

        setupViewPager();

        return binding.getRoot();
    }

    private void setupViewPager() {
        // By default Android has a cache of pre fetched pages(1 before and 1 after). So if we are on position 3 page 2 and 4 will be pre loaded.
        // In order to force pre fetching half of #pages we get the n and add +1 to round number.
        binding.viewPager.setOffscreenPageLimit((images.length/2)+1);
        binding.viewPager.setAdapter(new ImageViewerAdapter(activity, images));
        // The start page is selected before the listener is added, so no page-selected callback
        // arrives for it; updateButtons is therefore called directly at the end.
        binding.viewPager.setCurrentItem(current);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                updateButtons();
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        updateButtons();
    }

    private void updateButtons() {
        // This local hides the field of the same name and reads the pager's actual position, not
        // the start index.
        int current = binding.viewPager.getCurrentItem();
        binding.setFirst(current == 0);
        // With an empty array, last compares against -1 and stays false, while first is true.
        binding.setLast(current == images.length-1);
    }

    public class ImageViewerHandler {

        /**
         * Target index, separate from the fragment's own current field; back and forward recompute
         * it from the pager's position each time.
         */
        private int current;

        public void back() {
            binding.btnBack.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));

            // On the first page this gives -1. ViewPager clamps requests below 0 to the first
            // page, and requests past the end to the last page.
            current = binding.viewPager.getCurrentItem() - 1;
            setCurrent();
        }

        public void forward() {
            binding.btnForward.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.bounce));

            current = binding.viewPager.getCurrentItem() + 1;
            setCurrent();
        }

        public void close() {
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.bounce);

            binding.btnClose.startAnimation(animation);
            // Dismissal waits for the bounce to end so the press animation is visible before the
            // dialog goes.
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationRepeat(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismiss();
                }
            });
        }

        private void setCurrent() {
            binding.viewPager.setCurrentItem(current);
        }
    }
}
