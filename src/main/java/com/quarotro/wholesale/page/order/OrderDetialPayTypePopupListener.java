/*
 * Sets up the four-option pay-state popup for the order detail fragment. Each time the popup
 * shows, the option whose code equals the fragment's payStatus gets the theme colour. Each option
 * also gets its own click listener, which stores a new payStatus, updates the label and dismisses
 * the popup. When the popup is dismissed, the pay-state toggle is unchecked.
 */
package com.quarotro.wholesale.page.order;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class OrderDetialPayTypePopupListener implements DialogHelper.PopupListener {
    final OrderDetialListFragment fragment;

    OrderDetialPayTypePopupListener(OrderDetialListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(EasyPopup popup) {
        // Each view is looked up by id inside the popup and cast to TextView so that setTextColor
        // can be used on it.
        TextView tv_pur_pay_type_all = (TextView) popup.findViewById(R.id.tv_pur_pay_type_all);
        TextView tv_pur_pay_type_scan = (TextView) popup.findViewById(R.id.tv_pur_pay_type_scan);
        TextView tv_pur_pay_type_carsh = (TextView) popup.findViewById(R.id.tv_pur_pay_type_carsh);
        TextView tv_pur_pay_type_card = (TextView) popup.findViewById(R.id.tv_pur_pay_type_card);
        // Highlight the option matching the current pay state
        switch (fragment.payStatus) {
            // An empty string selects the all option. A payStatus outside these four values leaves
            // every option in its default colour.
            case "":
                tv_pur_pay_type_all.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case "0":
                tv_pur_pay_type_scan.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case "2":
                tv_pur_pay_type_carsh.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case "4":
                tv_pur_pay_type_card.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
        }
        // A fresh listener is built for each option on every show. Each one holds this object and
        // the popup, and reaches the fragment through holder.fragment.
        popup.findViewById(R.id.tv_pur_pay_type_all).setOnClickListener(new OrderDetialPayAllClickListener(this, popup));
        popup.findViewById(R.id.tv_pur_pay_type_scan).setOnClickListener(new OrderDetialPayUnpaidClickListener(this, popup));
        popup.findViewById(R.id.tv_pur_pay_type_carsh).setOnClickListener(new OrderDetialPaidClickListener(this, popup));
        popup.findViewById(R.id.tv_pur_pay_type_card).setOnClickListener(new OrderDetialCancelClickListener(this, popup));
    }

    @Override
    public void onDismiss() {
        // Sets tvPayState back to unchecked whenever DialogHelper reports that the popup was
        // dismissed.
        fragment.tvPayState.setChecked(false);
    }
}
