/*
 * Toggles one SKU barcode row's selection on each click, choosing the direction from the bound
 * record's current flag. Selecting shows the quantity area, ticks the checkbox, tints the
 * background and sets the flag on adapter.records at the stored position. Deselecting hides the
 * area but keeps its space, clears the tick and the flag, and restores white.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;

    class ProductSkuCodeCheckListener implements View.OnClickListener {
        final ProductSkuCodeListAdapter adapter;
        final BarCodeSkuEntity.RecordsBean record;
        final ProductSkuCodeListAdapter.ItemHolder holder;
        final int position;

        ProductSkuCodeCheckListener(ProductSkuCodeListAdapter adapter, BarCodeSkuEntity.RecordsBean record, ProductSkuCodeListAdapter.ItemHolder holder, int position) {
            this.adapter = adapter;
            this.record = record;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (record.isCheck()) {
                holder.linNum.setVisibility(View.INVISIBLE);
                holder.checkBoxBcp.setChecked(false);
                (adapter.records.get(position)).setCheck(false);
                holder.linProductItem.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.white));
            } else {
                holder.linNum.setVisibility(View.VISIBLE);
                holder.checkBoxBcp.setChecked(true);
                (adapter.records.get(position)).setCheck(true);
                holder.linProductItem.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.warning_child_color));
            }
            // Runs after the flag is written, so onCheckAll sees the row's new state.
            if (adapter.listener != null) {
                adapter.listener.onCheckAll();
            }
        }
    }
