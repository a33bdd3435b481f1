/*
 * Routes taps on child views of a product-list row to the owning fragment. The checkbox and the
 * factory label toggle selection, the picture opens an image preview, and the row body opens the
 * details screen when the fragment's permission flag allows it. All state read here lives on the
 * fragment, including the item list, the merchant ids and the permission flags.
 */
package com.quarotro.wholesale.page.commodity;

import android.content.Intent;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductItemBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

/**
 * 商品列表子视图点击事件代理类
 */
class ProductOverviewItemChildClickListener implements BaseItemAdapter.ChildClickListener {

    private final ProductOverviewFragment fragment;

    ProductOverviewItemChildClickListener(ProductOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
        // The row's item is fetched before the id check, so every branch works on the same entry.
        ProductItemBean item = fragment.productItems.get(position);
        switch (view.getId()) {
            case R.id.check_box_bcp:
            case R.id.tv_product_factory:
                fragment.toggleItemCheck(item, position);
                break;

            case R.id.fl_product_picture:
                fragment.previewImages(item);
                break;

            case R.id.ll_prod:
                // A value of 0 permits opening details; any other value shows a fixed toast
                // instead.
                if (fragment.canModifyProduct == 0) {
                    final Intent intent = new Intent(fragment.getActivity(), CommodityDetailsActivity.class);
                    intent.putExtra("product_id", item.getProductId());
                    intent.putExtra("productViewCostPrice", fragment.canViewCostPrice);
                    boolean isMyStore = true;
                    // isMyStore is added only when currentMerchantId is set; otherwise the details
                    // screen receives no such extra.
                    if (fragment.currentMerchantId != null) {
                        if (fragment.merchantId.equals(fragment.currentMerchantId)) {
                            isMyStore = true;
                        } else {
                            isMyStore = false;
                        }
                        intent.putExtra("isMyStore", isMyStore);
                    }
                    fragment.startActivity(intent);
                } else {
                    fragment.showCustomToast("\u6ca1\u6709\u4fee\u6539\u5546\u54c1\u6743\u9650");
                }
                break;
        }
    }
}
