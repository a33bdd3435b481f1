/*
 * Opens the image preview for the tapped row of the warning list.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import com.quarotro.wholesale.bean.EarlyWarningBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class StockWarningItemClickListener implements BaseItemAdapter.ChildClickListener {
    final StockWarningActivity activity;

    StockWarningItemClickListener(StockWarningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
        // The position indexes warningList directly, because the adapter is built over that same
        // list; previewImages shows a toast if the row has no images.
        EarlyWarningBean warningBean = activity.warningList.get(position);
        activity.previewImages(warningBean);
    }
}
