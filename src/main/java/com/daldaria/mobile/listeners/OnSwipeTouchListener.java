/*
 * Turns touches on a view into swipe callbacks. onTouch forwards each event to a GestureDetector,
 * whose inner listener classifies a fling as one of four swipes and calls the matching hook
 * synchronously. Subclasses override only the onSwipe hooks they need, since the defaults do
 * nothing.
 */
package com.daldaria.mobile.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeTouchListener implements View.OnTouchListener {

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureListener());
    }

    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Minimum travel in pixels along the dominant axis; the velocity limit below is in pixels
         * per second.
         */
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        /**
         * Claiming every down event keeps the view receiving the moves and the up event that make
         * up a fling.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
            boolean result = false;
            try {
                float diffY = motionEvent1.getY() - motionEvent.getY();
                float diffX = motionEvent1.getX() - motionEvent.getX();
                // The larger displacement picks the axis, and a tie goes to the vertical branch.
                // Example: diffX 150, diffY 40 and velocityX 300 call onSwipeRight, while diffX
                // -80 stays under the threshold and returns false.
                if (Math.abs(diffX) > Math.abs(diffY)) { //eje x, izquierda/derecha
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                        result = true;
                    }
                } else { //eje y, arriba/abajo
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        // Screen Y grows downward, so a positive diffY means a swipe toward the
                        // bottom.
                        if (diffY > 0) {
                            onSwipeBottom();
                        } else {
                            onSwipeTop();
                        }
                        result = true;
                    }
                }
            } catch (Exception e) {
                // The exception is only printed and result stays false, so the fling counts as
                // unhandled.
                e.printStackTrace();
            }
            return result;
        }
    }

    public void onSwipeRight() { }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }
}
