/*
 * On each shop selection, asks the list fragment's presenter to fetch filter conditions for the
 * fragment's merchantId. The selected ShopSearchBean is not read here.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.ShopSearchBean;

class ShopSearchCallback implements ShopSelectFragment.OnShopSelectedListener {
    final ProdSaleListFragment fragment;

    ShopSearchCallback(ProdSaleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShopSelected(ShopSearchBean data) {
        fragment.presenter.getFilterCondition(fragment.getContext(), fragment.merchantId + "");
    }
}
