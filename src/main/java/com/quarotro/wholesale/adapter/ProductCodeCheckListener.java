/*
 * Toggles one barcode row between checked and unchecked on each click, choosing the direction from
 * the record's current flag. Checking shows the quantity area, ticks the checkbox and tints the
 * row; unchecking reverses all three. Either way the flag is written to the adapter's data entry
 * at the stored position, and only then is the adapter's listener told through onDataChanged.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;

    class ProductCodeCheckListener implements View.OnClickListener {
        final ProductCodeListAdapter adapter;
        final BarCodeSkuEntity.RecordsBean record;
        final ProductCodeListAdapter.ItemHolder holder;
        final int position;

        ProductCodeCheckListener(ProductCodeListAdapter adapter, BarCodeSkuEntity.RecordsBean record, ProductCodeListAdapter.ItemHolder holder, int position) {
            this.adapter = adapter;
            this.record = record;
            this.holder = holder;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (record.isCheck()) {
                // INVISIBLE keeps the quantity area's space, so the row's height stays the same as
                // it toggles.
                holder.linNum.setVisibility(View.INVISIBLE);
                holder.checkBoxBcp.setChecked(false);
                adapter.datas.get(position).setCheck(false);
                holder.linProductItem.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.white));
            } else {
                holder.linNum.setVisibility(View.VISIBLE);
                holder.checkBoxBcp.setChecked(true);
                adapter.datas.get(position).setCheck(true);
                holder.linProductItem.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.warning_child_color));
            }
            if (adapter.listener != null) {
                adapter.listener.onDataChanged();
            }
        }
    }
