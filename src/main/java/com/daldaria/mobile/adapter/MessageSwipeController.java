/*
 * Lets the user drag a chat row to the right to reveal a reply icon, and asks a SwipeListener to
 * show the reply UI when the row is let go far enough out. ItemTouchHelper asks getMovementFlags
 * whether each row may be swiped, then calls onChildDraw and onChildDrawOver on every frame; the
 * drawing path moves the row, holds it near 130 dp, and paints a circle and an icon whose size and
 * opacity follow an animated progress value. A touch listener on the RecyclerView catches finger
 * up or cancel, and convertToAbsoluteDirection then reports no direction once, so the row springs
 * back instead of being swiped away. Fields such as mView, direction, dX and the two drawables are
 * written for the latest swipeable row and read by the drawing code.
 */
package com.daldaria.mobile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.daldaria.mobile.R;

public class MessageSwipeController extends ItemTouchHelper.Callback {
    private SwipeListener swipeListener;
    private Context context;
    private View mView;
    private RecyclerView.ViewHolder currentItemViewHolder;
    /**
     * Starting at 1 makes dp() read the real display density on first use; on a display whose
     * density really is 1 it is read again on each call.
     */
    float density = 1;
    private Drawable shareRound, imageDrawable;
    /**
     * Offset last used to move the row; once the row is past the cap it only moves again when the
     * new offset is smaller, that is, when the finger goes back.
     */
    private float dX = 0;
    /**
     * Runs from 0 to 1 and drives both the scale and the alpha of the reply button.
     */
    private float replyButtonProgress = 0f;
    private long lastReplyButtonAnimationTime = 0;
    /**
     * Set by the touch listener on finger up or cancel, and used up by the next
     * convertToAbsoluteDirection call.
     */
    private boolean swipeBack = false;
    /**
     * Keeps the haptic tap to one per drag; it is cleared only when the row is back at rest.
     */
    private boolean isVibrate = false;
    private boolean startTracking = false;
    /**
     * Result of getSwipeDirection for the row last asked about, shared by getMovementFlags and
     * both draw callbacks.
     */
    private int direction = 0;

    public MessageSwipeController(Context context) {
        this.context = context;
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    public int getMovementFlags(
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView.ViewHolder viewHolder
    ) {
        direction = getSwipeDirection(viewHolder);
        if(direction != 0) {
            // mView now points at this row, and the drawables are loaded again for every swipeable
            // row that is asked about.
            mView = viewHolder.itemView;
            imageDrawable = context.getDrawable(R.drawable.ic_reply_chat);
            shareRound = context.getDrawable(R.drawable.shape_oval_grey);
            return makeMovementFlags(0,  direction);
        }

        // Zero flags means the row can be neither dragged nor swiped.
        return 0;
    }

    @Override
    public boolean onMove(
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView.ViewHolder viewHolder,
            @NonNull RecyclerView.ViewHolder target
    ) {
        // Rows are never reordered.
        return false;
    }

    /**
     * A finished swipe does nothing; the reply is started from the touch listener instead.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onChildDraw(
            @NonNull Canvas c,
            @NonNull RecyclerView recyclerView,
            @NonNull RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive
    ) {
        // Swipeable rows are translated in onChildDrawOver, where the drag is capped.
        if (direction == 0) {
            // Rows that cannot be swiped keep the default drawing.
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void onChildDrawOver(
            @NonNull Canvas c,
            @NonNull RecyclerView recyclerView,
            RecyclerView.ViewHolder viewHolder,
            float dX,
            float dY,
            int actionState,
            boolean isCurrentlyActive
    ) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (direction != 0) {
            if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // The listener is replaced on each swipe frame, so it is always bound to the row
                // being swiped.
                setTouchListener(recyclerView, viewHolder);
            }

            // The row follows the finger while it is under 130 dp out, or when the finger moves
            // back. At density 2 the cap is 260 px, and a row already past 260 px stays put as dX
            // keeps growing.
            if (mView.getTranslationX() < dp(130) || dX < this.dX) {
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                this.dX = dX;
                startTracking = true;
            }

            currentItemViewHolder = viewHolder;
            drawReplyButton(c);
        }
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        // Returning 0 once after release stops the swipe from completing, so the row animates back
        // to its place.
        if (swipeBack) {
            swipeBack = false;
            return 0;
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setTouchListener(
            @NonNull final RecyclerView recyclerView,
            @NonNull final RecyclerView.ViewHolder viewHolder
    ) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                swipeBack = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;
                if (swipeBack) {
                    // The reply fires only when the row was at least 100 dp out at release; at
                    // density 3 that is 300 px.
                    if (Math.abs(mView.getTranslationX()) >= dp(100)) {
                        swipeListener.showReplyUI(viewHolder.getAdapterPosition());
                    }
                }
                // Returning false leaves the event to RecyclerView and ItemTouchHelper.
                return false;
            }
        });
    }

    private void drawReplyButton(@NonNull  Canvas canvas) {
        if (currentItemViewHolder == null) {
            return;
        }

        float translationX = mView.getTranslationX();
        Long newTime = System.currentTimeMillis();
        // The frame step is capped at 17 ms, so a long pause between frames cannot make the
        // progress jump.
        long dt = Math.min(17, newTime - lastReplyButtonAnimationTime);
        lastReplyButtonAnimationTime = newTime;

        // The button grows once the row is at least 30 dp out, shrinks between 0 and 30 dp, and
        // resets at 0.
        boolean showing = translationX >= dp(30);
        if (showing) {
            if (replyButtonProgress < 1.0f) {
                // With 17 ms frames each step adds about 0.094, so a full 0 to 1 change takes
                // about 180 ms.
                replyButtonProgress += dt / 180.0f;
                if (replyButtonProgress > 1.0f) {
                    replyButtonProgress = 1.0f;
                } else {
                    // Invalidating asks for another frame while the animation is still running.
                    mView.invalidate();
                }
            }
        } else if (translationX <= 0.0f) {
            replyButtonProgress = 0f;
            startTracking = false;
            isVibrate = false;
        } else {
            if (replyButtonProgress > 0.0f) {
                replyButtonProgress -= dt / 180.0f;
                // Progress under 0.1 snaps to 0 instead of fading on.
                if (replyButtonProgress < 0.1f) {
                    replyButtonProgress = 0f;
                } else {
                    mView.invalidate();
                }
            }
        }

        float alpha;
        float scale;
        if (showing) {
            float floatValue;
            // The scale overshoots and settles: progress 0.4 gives 0.6, progress 0.8 gives 1.2,
            // progress 0.9 gives 1.1, and progress 1 gives 1.0.
            if (replyButtonProgress <= 0.8f) {
                floatValue = 1.2f * (replyButtonProgress / 0.8f);
            } else {
                floatValue = 1.2f - 0.2f * ((replyButtonProgress - 0.8f) / 0.2f);
            }
            scale = floatValue;
            // Full opacity is reached at progress 0.8; progress 0.4 gives 127.
            alpha = Math.min(255, 255 * (replyButtonProgress / 0.8f));
        } else {
            scale = replyButtonProgress;
            alpha = Math.min(255, 255 * replyButtonProgress);
        }

        shareRound.setAlpha((int) alpha);
        imageDrawable.setAlpha((int) alpha);

        if (startTracking) {
            if (!isVibrate && mView.getTranslationX() >= dp(100)) {
                mView.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                isVibrate = true;
            }
        }


        int x;
        // The button is centred at half the row's offset, capped at 65 dp, and y is the row's
        // vertical middle.
        if (mView.getTranslationX() > dp(130)) {
            x = dp(130) / 2;
        } else {
            x = (int) (mView.getTranslationX() / 2);
        }

        float y = mView.getTop() + mView.getMeasuredHeight() / 2;
        // The circle is 36 dp across and the icon about 24 by 21 dp, both multiplied by scale.
        shareRound.setBounds((int) (x - dp(18) * scale), (int) (y - dp(18) * scale), (int) (x + dp(18) * scale), (int) (y + dp(18) * scale));
        shareRound.draw(canvas);
        imageDrawable.setBounds((int) (x - dp(12) * scale), (int) (y - dp(11) * scale), (int) (x + dp(12) * scale), (int) (y + dp(10) * scale));
        imageDrawable.draw(canvas);
        shareRound.setAlpha(255);
        imageDrawable.setAlpha(255);
    }

    /**
     * Converts dp to pixels, rounding up; at density 2.75, dp(18) is ceil(49.5), which is 50.
     */
    private int dp(int value) {
        if (density == 1) {
            checkDisplaySize(context);
        }

        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(density * value);
    }

    private void checkDisplaySize(Context context) {
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            // On failure density stays 1, so dp values pass through unchanged and the read is
            // tried again on the next call.
            e.printStackTrace();

        }
    }

    private int getSwipeDirection(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder == null) {
            return 0;
        }

        // The value read here is the view type, not the adapter position.
        int position = viewHolder.getItemViewType();
        // Rows with any of these four view types cannot be swiped; every other row swipes right
        // only.
        if (position != 99 && position != 234 && position != 551 && position != 552) {
            return ItemTouchHelper.RIGHT;
        }
        return 0;
    }

    public interface SwipeListener {
        /**
         * Receives the adapter position of the row that was released far enough out.
         */
        void showReplyUI(int position);
    }
}
