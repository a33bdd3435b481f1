/*
 * Picking a shop ignores the chosen entry and only calls resetAndReload on the staff fragment.
 */
package com.quarotro.wholesale.page.settings;

import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.ShopSearchBean;

class StaffSearchResultListener implements ShopSelectFragment.OnShopSelectedListener {
    final StaffManagementFragment fragment;

    StaffSearchResultListener(StaffManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShopSelected(ShopSearchBean shopEntry) {
        fragment.resetAndReload();
    }
}
