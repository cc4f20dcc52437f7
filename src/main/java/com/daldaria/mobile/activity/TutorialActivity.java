/*
 * Shows a swipeable tutorial of NUM_ITEMS pages, each a TutorialItemFragment numbered from 1. The
 * binding's "position" field tracks the visible page, also numbered from 1, and is updated by the
 * page-change listener. TutorialActivityHandler's next and previous buttons move the pager and
 * bounce the page logos. Going past the last page opens MainActivity as a fresh task.
 */
package com.daldaria.mobile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldaria.mobile.R;
import com.daldaria.mobile.databinding.ActivityTutorialBinding;
import com.daldaria.mobile.fragment.TutorialItemFragment;

public class TutorialActivity extends BaseActivity {

    /**
     * Number of pages. It sets the adapter count and tells next() which page is the last.
     */
    public static final int NUM_ITEMS = 3;

    private ActivityTutorialBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);
        binding.setHandler(new TutorialActivityHandler());
        // The binding position starts at 1 because the listener only updates it after a page
        // change.
        binding.setPosition(1);
        init();
    }

    private void init() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Picks the logo id by page index, so the array needs one id per page (3 for
                // NUM_ITEMS). That logo bounces and the binding moves to the 1-based page number.
                TutorialActivity.this.findViewById(new int[]{R.id.logo_hq1, R.id.logo_hq2, R.id.logo_hq3}[position]).startAnimation(AnimationUtils.loadAnimation(TutorialActivity.this.activity, R.anim.bounce_vertical));
                binding.setPosition(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public class TutorialActivityHandler {
        public void next() {
            binding.next.startAnimation(AnimationUtils.loadAnimation(TutorialActivity.this, R.anim.bounce));
            int position = binding.viewPager.getCurrentItem();
            // On the last page, index 2, the button finishes the tutorial instead of advancing.
            if (position == NUM_ITEMS - 1) {
                exit();
            } else {
                binding.viewPager.setCurrentItem(position + 1);
                // Each logo is animated in its own try block. findViewById returns null for a page
                // whose fragment view does not exist yet, and the resulting exception is swallowed
                // so the other logos still animate. For example, from page index 0, logo_hq3 may
                // not be created.
                try {
                    TutorialActivity.this.findViewById(R.id.logo_hq1).startAnimation(AnimationUtils.loadAnimation(TutorialActivity.this.activity, R.anim.bounce_vertical));
                }catch(Exception e){}
                try {
                    TutorialActivity.this.findViewById(R.id.logo_hq2).startAnimation(AnimationUtils.loadAnimation(TutorialActivity.this.activity, R.anim.bounce_vertical));
                }catch(Exception e){}
                try {
                    TutorialActivity.this.findViewById(R.id.logo_hq3).startAnimation(AnimationUtils.loadAnimation(TutorialActivity.this.activity, R.anim.bounce_vertical));
                }catch(Exception e){}
            }
        }

        public void previous() {
            int position = binding.viewPager.getCurrentItem();
            // At index 0 the pager stays put, but the logos still bounce.
            if (position > 0) {
                binding.viewPager.setCurrentItem(position - 1);
            }
            try {
                TutorialActivity.this.findViewById(R.id.logo_hq1).startAnimation(AnimationUtils.loadAnimation(TutorialActivity.this.activity, R.anim.bounce_vertical));
            } catch (Exception e){}
            try {
                TutorialActivity.this.findViewById(R.id.logo_hq2).startAnimation(AnimationUtils.loadAnimation(TutorialActivity.this.activity, R.anim.bounce_vertical));
            }catch(Exception e){}
            try {
                TutorialActivity.this.findViewById(R.id.logo_hq3).startAnimation(AnimationUtils.loadAnimation(TutorialActivity.this.activity, R.anim.bounce_vertical));
            }catch(Exception e){}
        }

        public void exit() {
            Intent intent = new Intent(TutorialActivity.this, MainActivity.class);
            // Clearing the task removes the tutorial from the back stack, so Back from
            // MainActivity does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pager positions start at 0, so the fragments receive 1 to NUM_ITEMS.
            return TutorialItemFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }

    }

}
