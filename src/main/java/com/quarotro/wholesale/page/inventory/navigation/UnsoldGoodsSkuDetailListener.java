/*
 * Handles a child-view click in a SKU row. It takes the record at that position from the
 * fragment's skuRecords and opens the image preview for it, so position must index skuRecords.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class UnsoldGoodsSkuDetailListener implements BaseItemAdapter.ChildClickListener {
    final UnsoldGoodsSKUFragment fragment;

    UnsoldGoodsSkuDetailListener(UnsoldGoodsSKUFragment fm) {
        this.fragment = fm;
    }

    @Override // com.quarotro.wholesale.recyclerView.BaseItemAdapter.ChildClickListener
    public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
        SKURecordsBean.RecordsBeans bean = this.fragment.skuRecords.get(position);
        this.fragment.openImagePreview(bean);
    }
}
