/*
 * Takes the picked entry from customerList. Its member id goes to factoryId and its name to
 * flowDetailId, which the member field then shows, before the reload and the popup close.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import com.quarotro.wholesale.bean.MemberSearchBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class MemberSelectListener implements BaseItemAdapter.ItemClickListener {
    final StockFlowActivity activity;

    MemberSelectListener(StockFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        MemberSearchBean bean = activity.customerList.get(position);
        activity.factoryId = bean.getMemberId() + "";
        activity.flowDetailId = bean.getMemberName();
        activity.etMember.setText(activity.flowDetailId);
        // Message 3 is the one the handler callback turns into showCustomerWindow and
        // loadFlowDetail for flowDetailId. Removing it stops that from running again for the name
        // just set.
        activity.uiHandler.removeMessages(3);
        activity.refreshFromStart();
        activity.customerPopup.dismiss();
        activity.logScreenMetrics();
    }
}
