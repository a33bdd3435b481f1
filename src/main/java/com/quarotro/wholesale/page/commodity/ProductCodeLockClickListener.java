/*
 * Click handler for CommodityDetailsActivity that shows a fixed notice toast through the activity
 * on every click and does nothing else.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

class ProductCodeLockClickListener implements View.OnClickListener {
    final CommodityDetailsActivity activity;

    ProductCodeLockClickListener(CommodityDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.showCustomToast("已有库存流水的商品，无法修改款号");
    }
}
