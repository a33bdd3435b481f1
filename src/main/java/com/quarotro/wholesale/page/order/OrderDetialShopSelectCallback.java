package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.base.ShopSelectFragment;

class OrderDetialShopSelectCallback implements ShopSelectFragment.OnShopSelectedListener {
    final OrderDetialListFragment fragment;
    OrderDetialShopSelectCallback(OrderDetialListFragment orderDetialListFragment) {
        this.fragment = orderDetialListFragment;
    }
    @Override
    public void onShopSelected(ShopSearchBean shop) {
        // Queries with fragment.shopId, not the shop passed in, so shopId must already hold the
        // selection when this fires.
        this.fragment.orderPresenter.getProductFilter(this.fragment.getContext(), this.fragment.shopId + "");
    }
}
