package com.quarotro.wholesale.page.settings.bill.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Feeds every touch to a gesture detector to report taps and long presses on items, without ever
 * claiming the event stream.
 */
public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener{
    private GestureDetectorCompat gestureDetector;

    private RecyclerView recyclerView;

    public RecyclerTouchListener(RecyclerView recyclerView)
    {
        this.recyclerView = recyclerView;
        // Uses the RecyclerView's context, so the detector exists before any touch can arrive.
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureListener());
    }

    /**
     * Override to handle a tap on an item; it does nothing by default.
     */
    public void onItemClick(RecyclerView.ViewHolder viewHolder)
    {
    }

    public void onItemLongPress(RecyclerView.ViewHolder viewHolder)
    {
        throw null;
    }


    /**
     * Silently observe and/or take over touch events sent to the RecyclerView
     * before they are handled by either the RecyclerView itself or its child views.
     * <p>
     * <p>The onInterceptTouchEvent methods of each attached RecyclerView.OnItemTouchListener will be run
     * in the order in which each RecyclerView.OnItemTouchListener was added before any other
     * touch processing by the RecyclerView itself or child views occurs.</p>
     *
     * @param rv The RecyclerView intercepting the touch event
     * @param e  The MotionEvent being intercepted.
     * @return true if this RecyclerView.OnItemTouchListener wishes to begin intercepting touch events, false
     * to continue with the current behavior and continue observing future events in
     * the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false leaves the gesture with the RecyclerView and its children, including
        // ItemTouchHelper drags.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Event coordinates are relative to the RecyclerView; a tap on empty space finds no
            // child and reports nothing.
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                onItemClick(holder);
            }
            // Consumes the tap only inside the detector; the RecyclerView still receives it.
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                onItemLongPress(holder);
            }
        }
    }
}
