/*
 * Raises the bound barcode row's print count by one on each click, with no upper bound. The value
 * goes into the adapter's data at the stored position and is written to tvCodeNum. The count is
 * read from the bound record, so an empty value makes the button do nothing; 9 becomes 10.
 */
package com.quarotro.wholesale.adapter;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.bean.BarCodeSkuEntity;

    class ProductCodePlusListener implements View.OnClickListener {
        final ProductCodeListAdapter adapter;
        final BarCodeSkuEntity.RecordsBean record;
        final int position;
        final ProductCodeListAdapter.ItemHolder holder;

        ProductCodePlusListener(ProductCodeListAdapter adapter, BarCodeSkuEntity.RecordsBean record, int position, ProductCodeListAdapter.ItemHolder holder) {
            this.adapter = adapter;
            this.record = record;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (!TextUtils.isEmpty(record.getPrintNum())) {
                long codeNum = Long.parseLong(record.getPrintNum());
                codeNum = codeNum + 1;
                adapter.datas.get(position).setPrintNum(codeNum + "");
                holder.tvCodeNum.setText(codeNum + "");
            }
        }
    }
