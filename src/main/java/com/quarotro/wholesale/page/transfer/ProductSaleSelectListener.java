/*
 * Adds a product tapped in the image sale list. With exactly one target SKU the product gets stock
 * "1", is merged through mergeTargetSku and the list refreshes. A null list, or any other count,
 * opens the stock input dialog on a deep copy kept in pendingProd.
 */
package com.quarotro.wholesale.page.transfer;

import com.quarotro.wholesale.adapter.ProductImageSaleListAdapter;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.dialog.SerializeUtils;

class ProductSaleSelectListener implements ProductImageSaleListAdapter.ProductImageActionListener {
    final ProdTransferFragment fragment;

    ProductSaleSelectListener(ProdTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.quarotro.wholesale.adapter.ProductImageSaleListAdapter.ProductImageActionListener
    public void onItemClick(ProductInfoListBean productInfoListBean) {
        if (productInfoListBean.getTargetSkuList() == null || productInfoListBean.getTargetSkuList().size() != 1) {
            this.fragment.pendingProd = SerializeUtils.deepCopy(productInfoListBean);
            this.fragment.showStockInputDialog(this.fragment.pendingProd);
            return;
        }
        // A single SKU is added directly with a quantity of one
        productInfoListBean.getTargetSkuList().get(0).setStock("1");
        this.fragment.mergeTargetSku(SerializeUtils.deepCopy(productInfoListBean));
        this.fragment.refreshProdList();
    }
}
