/*
 * Reacts to a shop being chosen by asking the product-sale detail fragment's presenter for filter
 * conditions. It passes the fragment's context and its current shopId converted to a string; the
 * ShopSearchBean argument is not read.
 */
package com.quarotro.wholesale.page.statistics.sales;

import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.ShopSearchBean;

class ProdSaleShopSelectCallback implements ShopSelectFragment.OnShopSelectedListener {
    final ProdSaleDetialListFragment fragment;

    ProdSaleShopSelectCallback(ProdSaleDetialListFragment prodSaleDetialListFragment) {
        this.fragment = prodSaleDetialListFragment;
    }

    @Override
    public void onShopSelected(ShopSearchBean shopSearchBean) {
        this.fragment.presenter.getFilterCondition(this.fragment.getContext(), this.fragment.shopId + "");
    }
}
