/*
 * Passes a delete tap on a staff row to the StaffAdapter's delete listener, together with the
 * row's swipe layout and the position captured at bind. When no listener is set, the tap does
 * nothing.
 */
package com.quarotro.wholesale.adapter.store;

import android.view.View;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

class DeleteClickListener implements View.OnClickListener {

    final StaffAdapter adapter;
    final SwipeMenuLayout layout;
    final int position;

    DeleteClickListener(StaffAdapter adapter, SwipeMenuLayout layout, int position) {
        this.adapter = adapter;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.deleteListener != null) {
            adapter.deleteListener.onDeleteClick(layout, position);
        }
    }
}
