package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.bean.StockNoPdEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

/**
 * A click on any child view of a row previews that row's pictures (previewImages).
 */
class UnsoldGoodsItemChildClickListener implements BaseItemAdapter.ChildClickListener {
    final UnsoldGoodsFragment fragment;

    UnsoldGoodsItemChildClickListener(UnsoldGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
        // The clicked view's id is not checked, so every child click registered for the row ends
        // up here.
        StockNoPdEntity.RecordsBean bean = this.fragment.records.get(position);
        this.fragment.previewImages(bean);
    }
}
