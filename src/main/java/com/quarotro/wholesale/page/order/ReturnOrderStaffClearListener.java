/*
 * After a shop is selected, the return-order fragment's staff list is emptied and the staff
 * recycler is hidden behind its empty view. The selected bean is ignored.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.ShopSearchBean;

/**
 * 店铺选择后清空导购列表。
 */
class ReturnOrderStaffClearListener implements ShopSelectFragment.OnShopSelectedListener {

    final ReturnOrderDetialListFragment fragment;

    ReturnOrderStaffClearListener(ReturnOrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShopSelected(ShopSearchBean bean) {
        // A null staffList leaves the views unchanged.
        if (fragment.staffList != null) {
            fragment.staffList.clear();
            fragment.staffEmptyView.setVisibility(View.VISIBLE);
            fragment.staffRecycler.setVisibility(View.GONE);
        }
    }
}
