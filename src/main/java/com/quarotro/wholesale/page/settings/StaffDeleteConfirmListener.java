/*
 * Handles both buttons of the delete confirmation dialog for one staff row. Cancel closes the
 * row's swipe menu. Confirm dismisses the dialog and sends updateStaff with the row's mobile, id,
 * name and type, the fragment's merchantId, and enable set to 0.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.HashMap;
import java.util.Map;

class StaffDeleteConfirmListener implements DialogHelper.ViewButtonListener {
    final StaffManagementFragment fragment;
    final SwipeMenuLayout swipeMenuLayout;
    final StaffBean staffBean;

    StaffDeleteConfirmListener(StaffManagementFragment fragment, SwipeMenuLayout swipeMenuLayout, StaffBean staffBean) {
        this.fragment = fragment;
        this.swipeMenuLayout = swipeMenuLayout;
        this.staffBean = staffBean;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog tDialog) {
        switch (view.getId()) {
            // Cancel calls smoothClose() on the swipe layout and then dismisses; no request is sent.
            case R.id.beta_cancel_button:
                swipeMenuLayout.smoothClose();
                tDialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                // On confirm the dialog closes before the request is sent, and the swipe menu is
                // not closed on this path.
                tDialog.dismiss();
                Map<String, Object> params = new HashMap<>();
                params.put("mobile", staffBean.getMobile());
                params.put("merchantId", fragment.merchantId);
                params.put("empId", staffBean.getEmpId());
                params.put("empName", staffBean.getEmpName());
                params.put("empType", staffBean.getEmpType());
                // The staff row is not removed here. The same update request is sent with enable
                // set to 0.
                params.put("enable", 0);
                fragment.staffPresenter.updateStaff(fragment.context, params);
                break;
        }
    }
}
