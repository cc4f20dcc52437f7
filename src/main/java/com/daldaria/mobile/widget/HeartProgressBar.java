/*
 * Animates a fill level inside an outlined heart image by stepping a ClipDrawable's level toward a
 * target, one step of 100 per tick, on the view's Handlers. incrementLevel, decrementLevel and
 * setLevel each store a new target in toLevel and compare it with fromLevel. Each then cancels the
 * runnable for the opposite direction and posts the one for the needed direction. The runnables
 * read toLevel on every tick, so a running chain picks up a target that changes mid-animation.
 * Landing exactly on full plays an explosion on the top overlay, and landing exactly on empty
 * plays a blinking effect there.
 */
package com.daldaria.mobile.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaria.mobile.R;
import com.daldaria.mobile.util.AnimationsUtils;

public class HeartProgressBar extends FrameLayout {

    public static final int DELAY = 30;

    /**
     * ClipDrawable levels run from 0 to 10000, so one step of 100 is 1% of the fill. A full climb
     * takes 100 ticks, about 3 seconds at 30 ms each.
     */
    public static final int MAX_LEVEL = 10000;
    public static final int MIN_LEVEL = 0;
    public static final int LEVEL_DIFF = 100;

    private ClipDrawable progressChunk;
    private final Context context;
    /**
     * mLevel is the level currently drawn, toLevel the requested target, and fromLevel the target
     * that started the last animation; after any call that changes the target, fromLevel equals
     * toLevel.
     */
    private int mLevel = MIN_LEVEL;
    private int fromLevel = MIN_LEVEL;
    private int toLevel = MIN_LEVEL;
    private ImageView animate;
    private ImageView progress;

    private ImageView backLight;

    private ImageView backDark;

    public HeartProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public HeartProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeartProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        backLight = new ImageView(context);
        backDark = new ImageView(context);
        backDark.setVisibility(GONE);
        // The dark copy shows the same outline as the light one, tinted black, and setDarkMode
        // makes only one of the two visible.
        backDark.setColorFilter(Color.BLACK);
        backLight.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        backDark.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        animate = new ImageView(context);
        animate.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        backLight.setImageDrawable(context.getResources().getDrawable(R.drawable.logo_cuba_citas_out));
        backDark.setImageDrawable(context.getResources().getDrawable(R.drawable.logo_cuba_citas_out));

        progress = new ImageView(context);
        progress.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Children are added back to front: the two outlines, then the clip fill, then the
        // full-size overlay, so the effects draw over the fill.
        addView(backLight);
        addView(backDark);
        addView(progress);
        addView(animate);
        progress.setImageDrawable(context.getResources().getDrawable(R.drawable.progress_clip));
        // The cast requires R.drawable.progress_clip to be a clip drawable. Level 0 makes it draw
        // nothing, so the heart starts empty.
        progressChunk = (ClipDrawable) progress.getDrawable();
        progressChunk.setLevel(MIN_LEVEL);

    }


    /**
     * new Handler() binds to the Looper of the thread that constructs the view, so every tick runs
     * on that thread.
     */
    private Handler mUpHandler = new Handler();
    private Runnable animateUpImage = new Runnable() {

        @Override
        public void run() {
            doTheUpAnimation(toLevel);
        }
    };

    /**
     * Moves one step per tick and reposts itself every DELAY ms while mLevel has not reached
     * toDress. The explosion plays only when the fill lands exactly on full.
     */
    private void doTheUpAnimation(final int toDress) {
        mLevel += LEVEL_DIFF;
        progressChunk.setLevel(mLevel);
        if (mLevel == MAX_LEVEL) {
            AnimationsUtils.animateExplosion(animate);
        }

        if (mLevel < toDress) {
            mUpHandler.postDelayed(animateUpImage, DELAY);
        } else {
            mUpHandler.removeCallbacks(animateUpImage);
        }
    }

    private Handler mDownHandler = new Handler();
    private Runnable animateDownImage = new Runnable() {

        @Override
        public void run() {
            doTheDownAnimation(toLevel);
        }
    };

    /**
     * Mirrors the up step: subtracts 100, clears any view animation on this widget, blinks the
     * overlay when the fill lands exactly on empty, and reposts while still above toDress.
     */
    private void doTheDownAnimation(final int toDress) {
        mLevel -= LEVEL_DIFF;
        progressChunk.setLevel(mLevel);
        this.clearAnimation();

        if (mLevel == MIN_LEVEL) {
            AnimationsUtils.animateBlinking(animate);
        }

        if (mLevel > toDress) {
            mDownHandler.postDelayed(animateDownImage, DELAY);
        } else {
            mDownHandler.removeCallbacks(animateDownImage);
        }
    }


    public void incrementLevel(int increment) {
        // Adds steps to the target, not to the drawn level. With toLevel 300, incrementLevel(2)
        // asks for 500, and anything over 10000 is clamped to full.
        int newLevel = MIN_LEVEL + toLevel + ((increment) * LEVEL_DIFF);
        if (newLevel > MAX_LEVEL) {
            newLevel = MAX_LEVEL;
        }
        toLevel = newLevel;
        // Cancels the opposite-direction runnable before posting this one. An unchanged target
        // posts nothing.
        if (toLevel > fromLevel) {
            mDownHandler.removeCallbacks(animateDownImage);
            fromLevel = toLevel;
            mUpHandler.removeCallbacks(animateUpImage);
            mUpHandler.post(animateUpImage);
        } else if (toLevel < fromLevel) {
            mUpHandler.removeCallbacks(animateUpImage);
            fromLevel = toLevel;
            mDownHandler.removeCallbacks(animateDownImage);
            mDownHandler.post(animateDownImage);
        }
    }

    /**
     * Returns a percentage of the larger of the drawn and target levels, so a pending climb
     * reports its target at once. mLevel 4200 with toLevel 5000 gives 5000*100/10000 = 50.
     */
    public int getLevel() {
        return (MIN_LEVEL + Math.max(mLevel, toLevel)) * 100 / MAX_LEVEL;
    }

    public void incrementLevel() {
        incrementLevel(1);
    }

    public void decrementLevel(int decrement) {
        // A decrement that would go below empty is dropped whole rather than clamped. With toLevel
        // 200, decrementLevel(3) gives -100 and returns with nothing changed.
        int newLevel = toLevel - (decrement * LEVEL_DIFF);
        if ((newLevel - MIN_LEVEL) < 0) {
            return;
        } else {
            toLevel = newLevel;
        }
        if (toLevel > fromLevel) {
            mDownHandler.removeCallbacks(animateDownImage);
            fromLevel = toLevel;
            mUpHandler.removeCallbacks(animateUpImage);
            mUpHandler.post(animateUpImage);
        } else if (toLevel < fromLevel) {
            mUpHandler.removeCallbacks(animateUpImage);
            fromLevel = toLevel;
            mDownHandler.removeCallbacks(animateDownImage);
            mDownHandler.post(animateDownImage);
        }
    }

    public void decrementLevel() {
        decrementLevel(1);
    }

    public void setLevel(int level) {
        // Converts a percentage to a level, so setLevel(37) gives 37*10000/100 = 3700. The
        // equality check runs before clamping, so repeating the current target returns early.
        int newLevel = (MIN_LEVEL + level * MAX_LEVEL / 100);
        if (toLevel == newLevel) {
            return;
        }
        // Out-of-range percentages are clamped: 150 becomes 10000, and -5 gives -500, which
        // becomes 0.
        if (newLevel > MAX_LEVEL) {
            newLevel = MAX_LEVEL;
        } else if ((newLevel - MIN_LEVEL) < MIN_LEVEL) {
            newLevel = MIN_LEVEL;
        }
        toLevel = newLevel;
        if (toLevel > fromLevel) {
            mDownHandler.removeCallbacks(animateDownImage);
            fromLevel = toLevel;
            mUpHandler.removeCallbacks(animateUpImage);
            mUpHandler.post(animateUpImage);
        } else if (toLevel < fromLevel) {
            mUpHandler.removeCallbacks(animateUpImage);
            fromLevel = toLevel;
            mDownHandler.removeCallbacks(animateDownImage);
            mDownHandler.post(animateDownImage);
        }
    }

    public void setDarkMode(boolean darkMode){
        backDark.setVisibility(darkMode?VISIBLE:GONE);
        backLight.setVisibility(darkMode?GONE:VISIBLE);
    }
}
