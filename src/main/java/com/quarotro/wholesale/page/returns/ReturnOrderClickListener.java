/*
 * Opens the detail page for a tapped return order: after a double-tap guard it records an event,
 * stores the record on the fragment, publishes it through selectedRecordData and starts
 * ReturnOrderDetialFragment.
 */
package com.quarotro.wholesale.page.returns;

import com.quarotro.wholesale.adapter.ReturnOrderListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.SaleOrderEntity;

class ReturnOrderClickListener implements ReturnOrderListAdapter.OnReturnOrderClickListener {
    final ReturnRightFragment fragment;

    ReturnOrderClickListener(ReturnRightFragment frag) {
        this.fragment = frag;
    }

    @Override
    public void onReturnOrderSelected(int position, SaleOrderEntity.RecordsBean record) {
        // A second tap in quick succession is dropped, so only one detail page is pushed.
        if (BaseFragment.isFastDoubleClick()) return;
        fragment.recordEvent("btn_sell_receipts_details");
        fragment.selectedRecord = record;
        fragment.selectedRecordData.setValue(fragment.selectedRecord);
        fragment.start(ReturnOrderDetialFragment.newInstance());
    }
}
