package com.quarotro.wholesale.page.commodity;

import android.widget.RadioGroup;

import com.quarotro.wholesale.R;

/**
 * Switches between the product-code tab (barcodeType 0) and the SKU-code tab (barcodeType 1). Any
 * other checked id is ignored.
 */
class ProductTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final PrintLabelFragment fragment;

    ProductTypeCheckedListener(PrintLabelFragment printLabelFragment) {
        this.fragment = printLabelFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId != R.id.rb_product_barcode) {
            if (checkedId == R.id.rb_sku_barcode) {
                this.fragment.recordEvent("btn_itemcode_page");
                this.fragment.searchMode = 1;
                // The shared empty view is hidden only when the other list is empty, since it may
                // have been shown for that list. Otherwise it is left as it is.
                if (this.fragment.skuRecords.size() > 0) {
                    if (this.fragment.prodRecords.size() <= 0) {
                        this.fragment.notAnyRecords.setVisibility(8);
                    }
                    this.fragment.recyclerViewProdCode.setVisibility(8);
                    this.fragment.recyclerViewSkuCode.setVisibility(0);
                } else {
                    this.fragment.notAnyRecords.setVisibility(0);
                }
                this.fragment.swiperefreshCode.setVisibility(8);
                this.fragment.swiperefreshCodeSku.setVisibility(0);
                this.fragment.checkBoxBcpCode.setVisibility(8);
                this.fragment.checkBoxBcpCodeSku.setVisibility(0);
                this.fragment.tvPrint.setVisibility(8);
                this.fragment.tvPrintSku.setVisibility(0);
                // Resetting to page 1 with the refresh flag set makes the load start fresh rather
                // than append.
                this.fragment.skuPage = 1;
                this.fragment.skuReset = true;
                this.fragment.reloadSkuCodes();
            }
        } else {
            this.fragment.recordEvent("btn_goodscode_page");
            this.fragment.searchMode = 0;
            // Same rule as the SKU tab: the empty view is hidden only if the SKU list is empty.
            if (this.fragment.prodRecords.size() > 0) {
                if (this.fragment.skuRecords.size() <= 0) {
                    this.fragment.notAnyRecords.setVisibility(8);
                }
                this.fragment.recyclerViewProdCode.setVisibility(0);
                this.fragment.recyclerViewSkuCode.setVisibility(8);
            } else {
                this.fragment.notAnyRecords.setVisibility(0);
            }
            this.fragment.swiperefreshCodeSku.setVisibility(8);
            this.fragment.swiperefreshCode.setVisibility(0);
            this.fragment.checkBoxBcpCode.setVisibility(0);
            this.fragment.checkBoxBcpCodeSku.setVisibility(8);
            this.fragment.tvPrint.setVisibility(0);
            this.fragment.tvPrintSku.setVisibility(8);
            // Resetting to page 1 with the refresh flag set makes the load start fresh rather than
            // append.
            this.fragment.prodPage = 1;
            this.fragment.prodReset = true;
            this.fragment.reloadProductCodes();
        }
    }
}
