package com.quarotro.wholesale.page.settings.bill.touch;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder support: forwards moves to SwipeActions and tints the held item light gray while
 * it is picked up.
 */
public class SwipeTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Captured on the first pickup and never reset, so it is shared by every item dragged
     * afterwards.
     */
    private Drawable savedBackground = null;
    /**
     * -1 means no colour saved; the only colour ever stored is Color.TRANSPARENT.
     */
    private int savedColor = -1;
    private  ClearCallback clearCallback;
    private SwipeActions actions;

    public interface SwipeActions
    {
        void onSwiped(int position);
        void onMove(int fromPosition, int toPosition);
        void onClearView();
    }

    public interface ClearCallback
    {
        void onClear();
    }

    public SwipeTouchCallback(SwipeActions actions)
    {
        this.actions = actions;
    }

    /**
     * Called by the ItemTouchHelper when the user interaction with an element is over and it also completed its animation.
     * Restores the item's alpha and background changed while it was selected.
     *
     * @param recyclerView The RecyclerView which is controlled by the ItemTouchHelper.
     * @param viewHolder   The View that was interacted by the user.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1);

        if(savedBackground != null)
            viewHolder.itemView.setBackgroundDrawable(savedBackground);
        else if(savedColor != -1)
            viewHolder.itemView.setBackgroundColor(savedColor);
        else
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        // Listeners run only after the item's alpha and background have been reset.
        this.actions.onClearView();

        if (clearCallback != null)
            clearCallback.onClear();
    }

    /**
     * @return True if long pressing on items initiates drag operations, false otherwise.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * Forwards a drag move from one adapter position to another.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Positions are passed on as the adapter reports them at the moment of the move.
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        this.actions.onMove(fromPosition, toPosition);

        // Returning true makes ItemTouchHelper treat the item as already sitting at the target
        // position, so the receiver must reorder its data to match.
        return true;
    }

    /**
     * Setting the supported movement directions for each elements based on the layout:
     * a grid can be dragged in all four directions, a list only up and down. Swiping is not enabled.
     * @param recyclerView The RecyclerView to which ItemTouchHelper is attached to.
     * @return A convenience type that defines both supported drag and swipe directions.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP|ItemTouchHelper.DOWN|ItemTouchHelper.LEFT|ItemTouchHelper.RIGHT;
        // Zero swipe flags mean no layout ever allows swiping.
        int swipeFlags = 0;

        int val;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager)
        {
            val = dragFlags;
        }
        else
        {
            // A list only reorders vertically; sideways drags are ignored.
            val = ItemTouchHelper.UP|ItemTouchHelper.DOWN;
        }
        return makeMovementFlags(val, swipeFlags);
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        //do not override color when not dragging
        if(actionState != ItemTouchHelper.ACTION_STATE_IDLE) {

            //get the background
            if(this.savedBackground == null && this.savedColor == -1) {
                Drawable background = viewHolder.itemView.getBackground();
                //if there is no background, save the color instead
                if(background == null)
                {
                    this.savedColor = Color.TRANSPARENT;
                }
                else {
                    this.savedBackground = background;
                }
            }
            // Applied on every non-idle state, so the item stays gray for the whole drag.
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        // Called after tinting so the base class sees the item in its dragged look.
        super.onSelectedChanged(viewHolder, actionState);
    }

    /**
     * Called by ItemTouchHelper on RecyclerView's onDraw callback.
     *
     * @param c            The canvas which RecyclerView is drawing its children
     * @param recyclerView The RecyclerView to which ItemTouchHelper is attached.
     * @param viewHolder   The ViewHolder which is being interacted by the User or it was
     *                     interacted and simply animating to its original position
     * @param dX           The amount of horizontal displacement caused by user's action
     * @param dY           The amount of vertical displacement caused by user's action
     * @param actionState  The type of interaction on the View. Is either
     *                     {@link ItemTouchHelper#ACTION_STATE_DRAG} or
     *                     {@link ItemTouchHelper#ACTION_STATE_SWIPE}.
     * @param isCurrentlyActive True if this view is currently being controlled by the user or false
     *                          it is simply animating back to its original state.
     */
    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if(actionState == ItemTouchHelper.ACTION_STATE_SWIPE)
        {
            // Fade out the view as it is swiped out of the parent's bounds
            final float alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);

        }
        else
        {
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Called when a ViewHolder is swiped by the user; forwards its adapter position.
     *
     * @param viewHolder  The ViewHolder which has been swiped by the user.
     * @param direction   The direction to which the ViewHolder is swiped.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is forwarded unchecked to SwipeActions.onSwiped.
        this.actions.onSwiped(viewHolder.getAdapterPosition());
    }


}
