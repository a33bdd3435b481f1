/*
 * Decides what tapping a product in the sale image list does. A product with exactly one SKU is
 * added at once; any other product opens a stock input dialog on a copy.
 */
package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.adapter.ProductImageSaleListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.dialog.SerializeUtils;

class ProdSaleItemClickListener implements ProductImageSaleListAdapter.ProductImageActionListener {
    final ProdPurchcseFragment fragment;
    ProdSaleItemClickListener(ProdPurchcseFragment fragment) { this.fragment = fragment; }

    @Override
    public void onItemClick(ProductInfoListBean product) {
        if (product.getTargetSkuList() != null && product.getTargetSkuList().size() == 1) {
            // 单商品直接加入
            product.getTargetSkuList().get(0).setStock("1");
            // With the stock set to "1", one unit is merged, then the purchase list is redrawn and
            // the products reloaded.
            fragment.mergeScannedProduct(product);
            fragment.refreshPurchaseList();
            fragment.loadProducts();
        } else {
            // 多属性商品弹尺码选择
            fragment.currentProduct = SerializeUtils.deepCopy(product);
            fragment.showStockInputDialog(fragment.currentProduct);
        }
    }
}
