/*
 * On click, hands the bound SKU barcode record to the adapter listener's onItemCountChanged. This
 * class changes no data itself, leaving any update of records to that listener.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.BarCodeSkuEntity;

    class ProductSkuCodeDeleteListener implements View.OnClickListener {

        final ProductSkuCodeListAdapter adapter;
        final BarCodeSkuEntity.RecordsBean record;

        ProductSkuCodeDeleteListener(ProductSkuCodeListAdapter adapter, BarCodeSkuEntity.RecordsBean record) {
            this.adapter = adapter;
            this.record = record;
        }

        @Override
        public void onClick(View v) {
            if (adapter.listener != null) {
                adapter.listener.onItemCountChanged(record);
            }
        }
    }
