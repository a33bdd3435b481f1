/*
 * Sets up the pay-state popup for the return order detail list each time it is shown. It colors
 * the row that matches the current payStatus and binds each of the four rows to a listener that
 * writes its own status code. The rows reuse pay-type view ids, so the scan, cash and card views
 * carry the waiting, paid and canceled states. Closing the popup unchecks the pay-state toggle.
 */
package com.quarotro.wholesale.page.order;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class PayTypePopupInitializer implements DialogHelper.PopupListener {

    final ReturnOrderDetialListFragment fragment;

    PayTypePopupInitializer(ReturnOrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(EasyPopup popup) {
        TextView payTypeAll = (TextView) popup.findViewById(R.id.tv_pur_pay_type_all);
        TextView paidTypeScan = (TextView) popup.findViewById(R.id.tv_pur_pay_type_scan);
        TextView payTypecash = (TextView) popup.findViewById(R.id.tv_pur_pay_type_carsh);
        TextView payTypeSwipe = (TextView) popup.findViewById(R.id.tv_pur_pay_type_card);
        // Only the matching row is recolored; for example payStatus "2" colors the cash-id row,
        // whose listener sets "2". A value outside the four cases colors nothing, and a null
        // payStatus makes the string switch throw.
        switch (fragment.payStatus) {
            case "":
                payTypeAll.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case "0":
                paidTypeScan.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case "2":
                payTypecash.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case "4":
                payTypeSwipe.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
        }

        //全部
        popup.findViewById(R.id.tv_pur_pay_type_all).setOnClickListener(new PayStateAllClickListener(this, popup));
        // New listeners are made on every show, and each one dismisses the popup itself before
        // updating the filter.
        popup.findViewById(R.id.tv_pur_pay_type_scan).setOnClickListener(new PayStateWaitClickListener(this, popup));
        popup.findViewById(R.id.tv_pur_pay_type_carsh).setOnClickListener(new PayStatePaidClickListener(this, popup));
        popup.findViewById(R.id.tv_pur_pay_type_card).setOnClickListener(new PayStateCanceledClickListener(this, popup));
    }

    @Override
    public void onDismiss() {
        // The toggle is unchecked here rather than in the row listeners, which only dismiss the
        // popup.
        fragment.tvPayState.setChecked(false);
    }
}
