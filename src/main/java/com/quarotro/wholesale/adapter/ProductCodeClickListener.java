/*
 * Forwards a tap on a barcode row to the adapter listener's onItemClick with the record bound to
 * that row, and does nothing when no listener is set.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.BarCodeSkuEntity;

class ProductCodeClickListener implements View.OnClickListener {
        final ProductCodeListAdapter adapter;
        final BarCodeSkuEntity.RecordsBean record;

        ProductCodeClickListener(ProductCodeListAdapter adapter, BarCodeSkuEntity.RecordsBean record) {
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
