/*
 * Builds each tutorial page in code rather than from a layout. newInstance stores the page number
 * in the arguments, and onCreateView reads it back, clamps it and uses it as a shared index into
 * four parallel arrays of ids, drawables and strings. The image and two centred texts are stacked
 * in a padded vertical LinearLayout.
 */
package com.daldaria.mobile.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daldaria.mobile.R;
import com.daldaria.mobile.util.ViewUtil;

/**
 * One page of the first-run tutorial: a picture (the "logo" that TutorialActivity bounces, with id
 * logo_hq1..3 by page) above a title and a short text. Pages are numbered 1 to 3.
 */
public class TutorialItemFragment extends Fragment {

    private static final String ARG_PAGE = "page";

    /**
     * The four arrays are indexed together by page minus one, so each must keep three entries in
     * page order; adding a page means extending all four arrays and the clamp in onCreateView.
     */
    private static final int[] LOGO_IDS = {R.id.logo_hq1, R.id.logo_hq2, R.id.logo_hq3};
    private static final int[] IMAGES = {R.drawable.ic_icons8_romance_active,
            R.drawable.ic_icons8_chat_bubble_active, R.drawable.ic_recarga};
    private static final int[] TITLES = {R.string.tutorial_title_1, R.string.tutorial_title_2, R.string.recarga};
    private static final int[] TEXTS = {R.string.tutorial_text_1, R.string.tutorial_text_2, R.string.tutorial_text_3};

    /** The fragment of page 1, 2 or 3. */
    public static Fragment newInstance(int page) {
        TutorialItemFragment fragment = new TutorialItemFragment();
        Bundle args = new Bundle();
        // Arguments are restored when the fragment is re-created, which a plain field would not
        // be.
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Out-of-range pages are clamped rather than rejected: page 0 gives index 0, page 7 gives
        // 2, and a missing key defaults to 1 and gives 0. requireArguments still throws if the
        // fragment was made without any arguments.
        int index = Math.max(1, Math.min(3, requireArguments().getInt(ARG_PAGE, 1))) - 1;
        int padding = dp(32);

        LinearLayout page = new LinearLayout(requireContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        page.setPadding(padding, padding, padding, padding);

        ImageView logo = new ImageView(requireContext());
        // Each page gets its own id from LOGO_IDS, so one page's image can be looked up by id
        // apart from the others.
        logo.setId(LOGO_IDS[index]);
        logo.setImageResource(IMAGES[index]);
        page.addView(logo, new LinearLayout.LayoutParams(dp(120), dp(120)));

        TextView title = new TextView(requireContext());
        title.setText(TITLES[index]);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        title.setGravity(Gravity.CENTER);
        // The title sits 32dp below the image and 8dp above the text.
        title.setPadding(0, padding, 0, dp(8));
        page.addView(title);

        TextView text = new TextView(requireContext());
        text.setText(TEXTS[index]);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        text.setGravity(Gravity.CENTER);
        page.addView(text);
        return page;
    }

    private int dp(int value) {
        // requireContext throws when the fragment is not attached, so this helper works only while
        // the fragment is attached, as during onCreateView.
        return ViewUtil.dpToPx(requireContext(), value);
    }
}
