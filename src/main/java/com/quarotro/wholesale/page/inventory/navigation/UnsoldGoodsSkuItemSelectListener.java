/*
 * Handles a tap on a SKU row. It takes the record at that position from the fragment's skuRecords
 * and has the fragment toggle its checked state, passing the position along.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class UnsoldGoodsSkuItemSelectListener implements BaseItemAdapter.ItemClickListener {
    final UnsoldGoodsSKUFragment fragment;

    UnsoldGoodsSkuItemSelectListener(UnsoldGoodsSKUFragment fm) {
        this.fragment = fm;
    }

    @Override // com.quarotro.wholesale.recyclerView.BaseItemAdapter.ItemClickListener
    public void onItemClick(View view, int position) {
        SKURecordsBean.RecordsBeans bean = this.fragment.skuRecords.get(position);
        this.fragment.toggleItemChecked(bean, position);
    }
}
