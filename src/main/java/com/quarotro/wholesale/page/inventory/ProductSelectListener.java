/*
 * Applies a product picked from productList. The code goes into memberId, the name into
 * customerKeyword and the id into productId. The product field shows code and name joined by a
 * comma, e.g. code A01 and name Tee give "A01,Tee".
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class ProductSelectListener implements BaseItemAdapter.ItemClickListener {
    final StockFlowActivity activity;

    ProductSelectListener(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        ProductInfoListBean bean = activity.productList.get(position);
        activity.memberId = bean.getProductCode();
        activity.customerKeyword = bean.getProductName();
        activity.productId = bean.getProductId() + "";
        activity.etProduct.setText(activity.memberId + "," + activity.customerKeyword);
        // Cancels a pending message 1, which the handler would turn into showing the product
        // window and searching again.
        activity.uiHandler.removeMessages(1);
        activity.refreshFromStart();
        activity.productPopup.dismiss();
        activity.logScreenMetrics();
    }
}
