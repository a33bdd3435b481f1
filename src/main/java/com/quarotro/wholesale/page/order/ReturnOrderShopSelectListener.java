package com.quarotro.wholesale.page.order;

import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.ShopSearchBean;

/**
 * 店铺选择监听。
 */
class ReturnOrderShopSelectListener implements ShopSelectFragment.OnShopSelectedListener {

    final ReturnOrderDetialListFragment fragment;

    ReturnOrderShopSelectListener(ReturnOrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShopSelected(ShopSearchBean bean) {
        // This reads fragment.merchantId, not the passed bean; ShopItemClickListener sets it to the
        // chosen shop first.
        fragment.presenter.getProductFilter(fragment.getContext(), fragment.merchantId + "");
    }
}
