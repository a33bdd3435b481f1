/*
 * Adapts StockDetailAdapter's stock action callbacks to StockDetailsActivity. onRefresh only shows
 * a toast notice from the activity. onEditSaved records the analytics event first, then passes the
 * SKU id, product code, name and new stock value to submitStockUpdate; the clicked view is not
 * used.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import com.quarotro.wholesale.adapter.stock.StockDetailAdapter;

class StockDetailsEditListener implements StockDetailAdapter.OnStockActionListener {
    final StockDetailsActivity activity;

    StockDetailsEditListener(StockDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.showCustomToast("您没有商品编辑库存权限，请联系店长添加");
    }

    @Override
    public void onEditSaved(View view, String hyskuid, String productCode, String productName, String stock) {
        //库存修改
        activity.recordEvent("bth_stock_detailed_update");
        activity.submitStockUpdate(hyskuid, productCode, productName, stock);
    }
}
