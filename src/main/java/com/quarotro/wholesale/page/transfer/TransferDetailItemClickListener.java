/*
 * Opens a picture preview when a child view inside a transfer-detail row is clicked. It looks up
 * the row's item by adapter position and passes that item's image list to the fragment.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import com.quarotro.wholesale.bean.DispatchDetailItemBean;
import com.quarotro.wholesale.recyclerView.BaseAdapter;

class TransferDetailItemClickListener implements BaseAdapter.OnItemChildClickListener {
    final TransferOrderDetialFragment fragment;

    TransferDetailItemClickListener(TransferOrderDetialFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseAdapter<?, ?> baseAdapter, View view, int i) {
        // The position is used directly as an index into the fragment's detailItems, so this
        // relies on that list matching the rows the adapter shows.
        DispatchDetailItemBean dispatchDetailItemBean = this.fragment.detailItems.get(i);
        this.fragment.previewPictures(dispatchDetailItemBean.getImgList());
    }
}
