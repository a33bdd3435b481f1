/*
 * Sets up the four-option pay-state popup for the order list fragment. On show, the option whose
 * code equals the fragment's payState gets the theme colour. Each option gets a listener that sets
 * payState, updates the label and dismisses the popup. When the popup is dismissed, the toggle is
 * unchecked.
 */
package com.quarotro.wholesale.page.order;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class OrderListPayTypePopupListener implements DialogHelper.PopupListener {
    final OrderListFragment fragment;

    OrderListPayTypePopupListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onShow(EasyPopup popup) {
        // Each view is found by id inside the popup and cast to TextView so that setTextColor can
        // be used on it.
        TextView tv_pur_pay_type_all = (TextView) popup.findViewById(R.id.tv_pur_pay_type_all);
        TextView tv_pur_pay_type_scan = (TextView) popup.findViewById(R.id.tv_pur_pay_type_scan);
        TextView tv_pur_pay_type_carsh = (TextView) popup.findViewById(R.id.tv_pur_pay_type_carsh);
        TextView tv_pur_pay_type_card = (TextView) popup.findViewById(R.id.tv_pur_pay_type_card);
        // Highlight the option matching the current pay state
        switch (fragment.payState) {
            // An empty payState selects the all option. Any value other than these four leaves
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
        // New listeners are built on every show. They reach the fragment through this object,
        // which each one holds as holder.
        popup.findViewById(R.id.tv_pur_pay_type_all).setOnClickListener(new OrderListPayAllClickListener(this, popup));
        popup.findViewById(R.id.tv_pur_pay_type_scan).setOnClickListener(new OrderListPayUnpaidClickListener(this, popup));
        popup.findViewById(R.id.tv_pur_pay_type_carsh).setOnClickListener(new OrderListPaidClickListener(this, popup));
        popup.findViewById(R.id.tv_pur_pay_type_card).setOnClickListener(new OrderListCancelClickListener(this, popup));
    }

    @Override
    public void onDismiss() {
        // Sets tvPayState back to unchecked whenever DialogHelper reports that the popup was
        // dismissed.
        fragment.tvPayState.setChecked(false);
    }
}
