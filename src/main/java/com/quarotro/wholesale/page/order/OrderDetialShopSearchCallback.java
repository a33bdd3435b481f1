/*
 * When a shop is chosen, the staff list cached for the earlier selection is cleared and the staff
 * area switches to its empty-state view. The chosen shop object is not read.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;

import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.base.ShopSelectFragment;

class OrderDetialShopSearchCallback implements ShopSelectFragment.OnShopSelectedListener{
    final OrderDetialListFragment fragment;
    OrderDetialShopSearchCallback(OrderDetialListFragment orderDetialListFragment) {
        this.fragment = orderDetialListFragment;
    }
    @Override
    public void onShopSelected(ShopSearchBean shop) {
        // While staffList is still null nothing happens here, including no visibility change for
        // staffNoContent or staffRecycler.
        if (this.fragment.staffList != null) {
            this.fragment.staffList.clear();
            this.fragment.staffNoContent.setVisibility(View.VISIBLE);
            this.fragment.staffRecycler.setVisibility(View.GONE);
        }

    }
}
