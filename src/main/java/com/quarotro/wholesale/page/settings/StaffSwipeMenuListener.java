/*
 * A delete swipe stores the row's SwipeMenuLayout on the fragment, looks up the StaffBean at that
 * position, and passes both to confirmDeleteStaff.
 */
package com.quarotro.wholesale.page.settings;

import com.quarotro.wholesale.adapter.product.ProductListAdapter2;
import com.quarotro.wholesale.bean.StaffBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

class StaffSwipeMenuListener implements ProductListAdapter2.OnDeleteClickListener {
    final StaffManagementFragment fragment;

    StaffSwipeMenuListener(StaffManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeleteClick(SwipeMenuLayout swipeMenuLayout, int position) {
        // The layout is stored on the fragment before the call so that the same instance is passed
        // on to confirmDeleteStaff.
        fragment.swipeMenuLayout = swipeMenuLayout;
        StaffBean staffBean = fragment.staffList.get(position);
        fragment.confirmDeleteStaff(staffBean, fragment.swipeMenuLayout);
    }
}
