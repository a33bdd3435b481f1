/*
 * Handles a tap on a whole product-list row. When the fragment permits it, records a details event
 * and opens the commodity-details screen for that row's product. It passes the cost-price flag
 * and, where it can be decided, whether the product belongs to the current merchant.
 */
package com.quarotro.wholesale.page.commodity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.bean.ProductItemBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

/**
 * 商品列表点击事件代理类
 */
class ProductOverviewItemClickListener implements BaseItemAdapter.ItemClickListener {

    private final ProductOverviewFragment fragment;

    ProductOverviewItemClickListener(ProductOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (fragment.canModifyProduct == 0) {
            // Positions past the end of the list are ignored silently, with no event recorded.
            if (fragment.productItems.size() > position) {
                fragment.recordEvent("btn_goods_details");
                final Intent intent = new Intent(fragment.getActivity(), CommodityDetailsActivity.class);
                intent.putExtra("product_id", fragment.productItems.get(position).getProductId());
                intent.putExtra("productViewCostPrice", fragment.canViewCostPrice);
                boolean isMyStore = true;
                // With no merchantId, isMyStore is sent as true; with a merchantId but no
                // currentMerchantId, the extra is left out.
                if (!TextUtils.isEmpty(fragment.merchantId)) {
                    if (fragment.currentMerchantId != null) {
                        if (fragment.merchantId.equals(fragment.currentMerchantId)) {
                            isMyStore = true;
                        } else {
                            isMyStore = false;
                        }
                        intent.putExtra("isMyStore", isMyStore);
                    }
                } else {
                    intent.putExtra("isMyStore", isMyStore);
                }
                fragment.startActivity(intent);
            }
        } else {
            fragment.showCustomToast("\u6ca1\u6709\u4fee\u6539\u5546\u54c1\u6743\u9650");
        }
    }
}
