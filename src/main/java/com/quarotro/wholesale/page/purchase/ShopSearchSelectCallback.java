package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.base.ShopSelectFragment.OnShopSelectedListener;

class ShopSearchSelectCallback implements OnShopSelectedListener {
    final PurchaseDetialListFragment fragment;
    ShopSearchSelectCallback(PurchaseDetialListFragment fragment) { this.fragment = fragment; }


        /**
         * Filter groups are loaded again for fragment.merchantId (the shop just picked), sent as
         * its string form. For example, 12 becomes "12".
         */
        @Override
        public void onShopSelected(ShopSearchBean shop) {
            fragment.presenter.getFilterCondition(fragment.getContext(), "" + fragment.merchantId);
        }


}
