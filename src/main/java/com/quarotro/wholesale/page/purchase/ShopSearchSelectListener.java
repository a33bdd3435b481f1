/*
 * When a shop is chosen, empties the loaded staff list and shows the staff empty view in place of
 * the staff list, so staff from the previous shop are no longer shown.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.ShopSearchBean;

/** 门店选择 回调 */
class ShopSearchSelectListener implements ShopSelectFragment.OnShopSelectedListener {
    final PurchcseOrderFragment fragment;

    ShopSearchSelectListener(PurchcseOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShopSelected(ShopSearchBean bean) {
        // When staffs is null, the views are left as they are.
        if (fragment.staffs != null) {
            fragment.staffs.clear();
            fragment.staffEmptyView.setVisibility(View.VISIBLE);
            fragment.staffRecyclerView.setVisibility(View.GONE);
        }
    }
}
