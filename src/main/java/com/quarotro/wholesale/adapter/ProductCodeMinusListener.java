/*
 * Lowers the bound barcode row's print count by one on each click, never below 1. The new value
 * goes into the adapter's data at the stored position and is shown in tvCodeNum. When the record's
 * count is empty, the click does nothing.
 */
package com.quarotro.wholesale.adapter;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.bean.BarCodeSkuEntity;

class ProductCodeMinusListener implements View.OnClickListener {
        final ProductCodeListAdapter adapter;
        final BarCodeSkuEntity.RecordsBean record;
        final int position;
        final ProductCodeListAdapter.ItemHolder holder;

        ProductCodeMinusListener(ProductCodeListAdapter adapter, BarCodeSkuEntity.RecordsBean record, int position, ProductCodeListAdapter.ItemHolder holder) {
            this.adapter = adapter;
            this.record = record;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(record.getPrintNum())) {
                long codeNum = Long.parseLong(record.getPrintNum());
                codeNum = codeNum - 1;
                // Floor of 1: 3 becomes 2, while 1 stays 1 and 0 becomes 1, because both results
                // fail the greater-than-1 test.
                codeNum = codeNum > 1 ? codeNum : 1;
                adapter.datas.get(position).setPrintNum(codeNum + "");
                holder.tvCodeNum.setText(codeNum + "");
            }
        }
    }
