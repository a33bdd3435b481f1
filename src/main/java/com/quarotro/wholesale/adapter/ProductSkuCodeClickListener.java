/*
 * Passes the bound SKU barcode record to the adapter listener's onItemClick when the row is
 * tapped. The null check runs at click time, so with no listener set the tap is dropped.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.BarCodeSkuEntity;

class ProductSkuCodeClickListener implements View.OnClickListener {
        final ProductSkuCodeListAdapter adapter;
        final BarCodeSkuEntity.RecordsBean record;

        ProductSkuCodeClickListener(ProductSkuCodeListAdapter adapter, BarCodeSkuEntity.RecordsBean record) {
            this.adapter = adapter;
            this.record = record;
        }

        @Override
        public void onClick(View v) {
            if (adapter.listener != null) {
                adapter.listener.onItemClick(record);
            }
        }
    }
