/*
 * Handles a tap on a product in the picture grid. It stores the result of
 * SerializeUtils.deepCopy(item) as the fragment's current product, then either adds its only SKU
 * through setCurrentCount or opens the stock dialog.
 */
package com.quarotro.wholesale.page.sale;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.quarotro.wholesale.dialog.SerializeUtils;
import com.quarotro.wholesale.page.sale.adapter.ProductListPictureAdapter;

class SaleRightPictureSelectListener implements ProductListPictureAdapter.OnItemClickListener {
    final SaleRightFragment fragment;

    SaleRightPictureSelectListener(SaleRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(SaleProductListEntity.RecordsBean item) {
        this.fragment.productInfo = new SaleProductListEntity.RecordsBean();
        this.fragment.productInfo = SerializeUtils.deepCopy(item);
        boolean hasProductSelected = false;
        for (int i = 0; i < this.fragment.selectedProductList.size(); i++) {
            // A matching product id marks the product as already selected, so its SKU counts are
            // left as they are.
            if (this.fragment.productInfo.getProductId() == this.fragment.selectedProductList.get(i).getProductId()) {
                hasProductSelected = true;
                break;
            }
        }
        // For a product not yet in the selection, every SKU count is reset to an empty string
        // before entry.
        if (!hasProductSelected) {
            for (int i = 0; i < this.fragment.productInfo.getSkuList().size(); i++) {
                this.fragment.productInfo.getSkuList().get(i).setCount("");
            }
        }
        if (this.fragment.productInfo.getSkuList().size() == 1) {
            // A single SKU is added when the reduce flag is set or that SKU's stock is above zero;
            // with stock 0 and the flag false, the not-enough-stock toast appears instead.
            if (this.fragment.isReduceAllow || this.fragment.productInfo.getSkuList().get(0).getStock() > 0) {
                this.fragment.setCurrentCount();
            } else {
                this.fragment.showCustomToast(this.fragment.getString(R.string.stock_not_enough));
            }
        } else {
            // Reached for two or more SKUs, and also for an empty SKU list, since only a size of
            // exactly one takes the branch above.
            this.fragment.showStockDialog();
        }
    }
}
