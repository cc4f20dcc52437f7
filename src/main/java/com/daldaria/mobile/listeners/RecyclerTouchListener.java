/*
 * Detects taps and long presses on RecyclerView rows and reports them to a ClickListener, with the
 * touched child view and the position RecyclerView gives it. Intercepted events go through a
 * GestureDetector. A completed tap makes onInterceptTouchEvent call onClick, while a long press
 * calls onLongClick from the detector's own callback.
 */
package com.daldaria.mobile.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldaria.mobile.util.ClickListener;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener{
    private GestureDetector gestureDetector;
    private ClickListener clickListener;

    public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener listener){
        clickListener = listener;

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
            // Returning true marks the up event of a tap, which onInterceptTouchEvent checks
            // before calling onClick.
            @Override
            public boolean onSingleTapUp(MotionEvent event){
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event){
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                if (child!=null && listener!=null){
                    listener.onLongClick(child, recyclerView.getChildPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e){
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of short-circuit order, events outside any child never reach the detector.
        if (child!=null && clickListener!=null && gestureDetector.onTouchEvent(e)){
            clickListener.onClick(child, rv.getChildPosition(child));
        }
        // Always returning false leaves scrolling and child touch handling to the RecyclerView.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e){
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept){
    }
}
