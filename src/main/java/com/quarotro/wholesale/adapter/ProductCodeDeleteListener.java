/*
 * On click, reports the bound barcode record to the adapter listener through onCodeChanged.
 * Nothing is changed here, so any change to the list is left to that listener.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import com.quarotro.wholesale.bean.BarCodeSkuEntity;

class ProductCodeDeleteListener implements View.OnClickListener {

        final ProductCodeListAdapter adapter;
        final BarCodeSkuEntity.RecordsBean record;

        ProductCodeDeleteListener(ProductCodeListAdapter adapter, BarCodeSkuEntity.RecordsBean record) {
            this.adapter = adapter;
            this.record = record;
        }

        @Override
        public void onClick(View v) {
            if (adapter.listener != null) {
                adapter.listener.onCodeChanged(record);
            }
        }
    }
