package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockListEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

/**
 * Routes child clicks in the stock list by view id. Child views with any other id are ignored.
 */
class ProdStockItemChildClickListener implements BaseItemAdapter.ChildClickListener {
    final ProdStockFragment fragment;

    ProdStockItemChildClickListener(ProdStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
        int id = view.getId();
        // check_box_bcp sends the record and its position to toggleItemCheck. iv_img sends only the
        // record to previewImages. The position must be a valid index into stockRecords.
        if (id != R.id.check_box_bcp) {
            if (id == R.id.iv_img) {
                StockListEntity.RecordsBean bean = this.fragment.stockRecords.get(position);
                this.fragment.previewImages(bean);
            }
        } else {
            this.fragment.toggleItemCheck(this.fragment.stockRecords.get(position), position);
        }

    }
}
