/*
 * Finds the tapped row's record in the fragment's records list by its adapter position, then hands
 * the record and the position to toggleItemChecked.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.bean.StockNoPdEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

/**
 * A tap on a row toggles that row's selection (toggleItemChecked).
 */
class UnsoldGoodsItemClickListener implements BaseItemAdapter.ItemClickListener {
    final UnsoldGoodsFragment fragment;

    UnsoldGoodsItemClickListener(UnsoldGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes records directly, so it must be a valid index into that list. The
        // rows must line up one to one with its entries.
        StockNoPdEntity.RecordsBean bean = this.fragment.records.get(position);
        this.fragment.toggleItemChecked(bean, position);
    }
}
