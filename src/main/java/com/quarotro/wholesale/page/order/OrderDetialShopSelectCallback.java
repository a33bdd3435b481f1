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
        // Queries with fragment.merchantId, not the shop passed in; ShopItemClickListener sets
        // it to the selection before this fires.
        this.fragment.orderPresenter.getProductFilter(this.fragment.getContext(), this.fragment.merchantId + "");
    }
}
