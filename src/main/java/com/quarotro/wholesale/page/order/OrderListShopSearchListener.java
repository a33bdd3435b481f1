/*
 * After a shop is picked, the fragment's staff list is emptied and the staff recycler is swapped
 * for its empty view. The chosen shop bean is not read.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.ShopSearchBean;

/**
 * 店铺选择后清空导购列表。
 */
class OrderListShopSearchListener implements ShopSelectFragment.OnShopSelectedListener {

    final OrderListFragment fragment;

    OrderListShopSearchListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShopSelected(ShopSearchBean bean) {
        // When staffList is null, the views are left untouched.
        if (fragment.staffList != null) {
            fragment.staffList.clear();
            fragment.staffEmptyView.setVisibility(View.VISIBLE);
            fragment.staffRecycler.setVisibility(View.GONE);
        }
    }
}
