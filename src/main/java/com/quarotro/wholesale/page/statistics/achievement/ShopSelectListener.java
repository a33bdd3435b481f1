/*
 * Reacts to a shop being picked in ShopSelectFragment's selector by having
 * CommissionSettingFragment request its list again through requestList().
 */
package com.quarotro.wholesale.page.statistics.achievement;

import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.ShopSearchBean;

class ShopSelectListener implements ShopSelectFragment.OnShopSelectedListener {
    final CommissionSettingFragment fragment;

    ShopSelectListener(CommissionSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShopSelected(ShopSearchBean shopSearchBean) {
        this.fragment.requestList();
    }
}
