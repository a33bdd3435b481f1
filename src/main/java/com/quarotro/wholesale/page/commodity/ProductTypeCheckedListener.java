/*
 * Switches PrintLabelFragment between its two barcode lists when the radio choice changes: product
 * codes (searchMode 0) and SKU codes (searchMode 1). Each switch logs an event and shows the
 * chosen list's refresh layout, select-all checkbox and print button while hiding the other set.
 * It then resets that list's paging to page 1 with its reset flag and reloads it. A checked id
 * other than the two buttons changes nothing.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;
import android.widget.RadioGroup;

import com.quarotro.wholesale.R;

class ProductTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final PrintLabelFragment fragment;

    ProductTypeCheckedListener(PrintLabelFragment printLabelFragment) {
        this.fragment = printLabelFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb_product_barcode takes the else branch below; rb_sku_barcode takes the nested branch.
        if (checkedId != R.id.rb_product_barcode) {
            if (checkedId == R.id.rb_sku_barcode) {
                this.fragment.recordEvent("btn_itemcode_page");
                this.fragment.searchMode = 1;
                // When SKU records exist, the SKU list replaces the product list. The empty notice
                // is hidden only if product records are empty as well; otherwise it keeps its
                // current state. With no SKU records the notice is shown and both lists keep their
                // visibility.
                if (this.fragment.skuRecords.size() > 0) {
                    if (this.fragment.prodRecords.size() <= 0) {
                        this.fragment.notAnyRecords.setVisibility(View.GONE);
                    }
                    this.fragment.recyclerViewProdCode.setVisibility(View.GONE);
                    this.fragment.recyclerViewSkuCode.setVisibility(View.VISIBLE);
                } else {
                    this.fragment.notAnyRecords.setVisibility(View.VISIBLE);
                }
                this.fragment.swiperefreshCode.setVisibility(View.GONE);
                this.fragment.swiperefreshCodeSku.setVisibility(View.VISIBLE);
                this.fragment.checkBoxBcpCode.setVisibility(View.GONE);
                this.fragment.checkBoxBcpCodeSku.setVisibility(View.VISIBLE);
                this.fragment.tvPrint.setVisibility(View.GONE);
                this.fragment.tvPrintSku.setVisibility(View.VISIBLE);
                // Set before reloadSkuCodes so that the reload sees page 1 and the reset flag.
                this.fragment.skuPage = 1;
                this.fragment.skuReset = true;
                this.fragment.reloadSkuCodes();
            }
        } else {
            this.fragment.recordEvent("btn_goodscode_page");
            this.fragment.searchMode = 0;
            // Mirror of the SKU case: product records switch the lists, and the notice is hidden
            // only when SKU records are empty too.
            if (this.fragment.prodRecords.size() > 0) {
                if (this.fragment.skuRecords.size() <= 0) {
                    this.fragment.notAnyRecords.setVisibility(View.GONE);
                }
                this.fragment.recyclerViewProdCode.setVisibility(View.VISIBLE);
                this.fragment.recyclerViewSkuCode.setVisibility(View.GONE);
            } else {
                this.fragment.notAnyRecords.setVisibility(View.VISIBLE);
            }
            this.fragment.swiperefreshCodeSku.setVisibility(View.GONE);
            this.fragment.swiperefreshCode.setVisibility(View.VISIBLE);
            this.fragment.checkBoxBcpCode.setVisibility(View.VISIBLE);
            this.fragment.checkBoxBcpCodeSku.setVisibility(View.GONE);
            this.fragment.tvPrint.setVisibility(View.VISIBLE);
            this.fragment.tvPrintSku.setVisibility(View.GONE);
            // Set before reloadProductCodes so that the reload sees page 1 and the reset flag.
            this.fragment.prodPage = 1;
            this.fragment.prodReset = true;
            this.fragment.reloadProductCodes();
        }
    }
}
