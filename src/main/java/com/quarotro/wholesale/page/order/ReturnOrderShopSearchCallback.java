/*
 * Resets the staff picker of ReturnOrderListFragment whenever a shop is selected: the cached staff
 * list is emptied, the empty-state view is shown and the staff RecyclerView is hidden.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.bean.StaffItemBean;

import java.util.List;

class ReturnOrderShopSearchCallback implements ShopSelectFragment.OnShopSelectedListener {
    final ReturnOrderListFragment fragment;

    ReturnOrderShopSearchCallback(ReturnOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShopSelected(ShopSearchBean shop) {
        List<StaffItemBean> staffList = fragment.staffs;
        // If the fragment has no staff list yet, nothing is cleared and the views keep their
        // current visibility.
        if (staffList != null) {
            // Clearing in place empties the same list object the fragment holds.
            staffList.clear();
            // The empty hint shows and the staff list hides.
            fragment.tvNoContentStaff.setVisibility(View.VISIBLE);
            fragment.rvStaff.setVisibility(View.GONE);
        }
    }
}
