/*
 * Handles a tap on the salesperson option ("营业员") in the add-staff post popup by setting the label
 * and post code 3 on the fragment, highlighting this option and closing the popup.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.view.View;
import android.widget.TextView;

import com.quarotro.wholesale.R;

class AddStaffSalesPostClickListener implements android.view.View.OnClickListener {
    final AddStaffFragment fragment;
    final TextView managerView;
    final TextView salesView;
    final TextView cashierView;

    AddStaffSalesPostClickListener(AddStaffFragment fragment, TextView managerView, TextView salesView, TextView cashierView) {
        this.fragment = fragment;
        this.managerView = managerView;
        this.salesView = salesView;
        this.cashierView = cashierView;
    }

    @Override
    public void onClick(View v) {
        fragment.tvPost.setText("营业员");
        // Post code 3 is the sales code; the manager and cashier listeners write 2 and 4.
        fragment.postType = 3;
        managerView.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        // Only the chosen option gets tv_cancel_color; the other two get title_text_color.
        salesView.setTextColor(fragment.getResources().getColor(R.color.tv_cancel_color));
        cashierView.setTextColor(fragment.getResources().getColor(R.color.title_text_color));

        fragment.postPopup.dismiss();
    }
}
