/*
 * Handles a tap on the store-manager option ("店长") in the edit-staff post popup by setting the
 * label and employee type 2, highlighting this option and closing the popup.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.view.View;
import android.widget.TextView;

import com.quarotro.wholesale.R;

class EditorialStaffManagerPostClickListener implements android.view.View.OnClickListener {
    final EditorialStaffFragment fragment;
    final TextView managerView;
    final TextView salesView;
    final TextView cashierView;

    EditorialStaffManagerPostClickListener(EditorialStaffFragment fragment, TextView managerView, TextView salesView, TextView cashierView) {
        this.fragment = fragment;
        this.managerView = managerView;
        this.salesView = salesView;
        this.cashierView = cashierView;
    }

    @Override
    public void onClick(View v) {
        fragment.tvPost.setText("店长");
        // empType is 2 for manager; the sales and cashier listeners write 3 and 4.
        fragment.empType = 2;
        // Only the chosen option gets tv_cancel_color; the other two get title_text_color.
        managerView.setTextColor(fragment.getResources().getColor(R.color.tv_cancel_color));
        salesView.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        cashierView.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        fragment.postPopup.dismiss();
    }
}
