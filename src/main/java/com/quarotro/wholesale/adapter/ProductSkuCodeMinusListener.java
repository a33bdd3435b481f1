/*
 * Lowers the bound SKU row's print count by one per click, with a floor of 1. The result is
 * written to adapter.records at the stored position and shown in tvCodeNum. An empty count makes
 * the click do nothing.
 */
package com.quarotro.wholesale.adapter;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.bean.BarCodeSkuEntity;

class ProductSkuCodeMinusListener implements View.OnClickListener {
        final ProductSkuCodeListAdapter adapter;
        final BarCodeSkuEntity.RecordsBean record;
        final int position;
        final ProductSkuCodeListAdapter.ItemHolder holder;

        ProductSkuCodeMinusListener(ProductSkuCodeListAdapter adapter, BarCodeSkuEntity.RecordsBean record, int position, ProductSkuCodeListAdapter.ItemHolder holder) {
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
                // Floor at 1: 5 becomes 4, 2 becomes 1, and 1 stays 1 because 0 fails the check.
                codeNum = codeNum > 1 ? codeNum : 1;
                (adapter.records.get(position)).setPrintNum(codeNum + "");
                holder.tvCodeNum.setText(codeNum + "");
            }
        }
    }
