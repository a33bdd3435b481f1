/*
 * Prepares the order list's pay-type popup each time it is shown and resets its toggle when it
 * closes. onShow reads the fragment's current payType and turns it into an index. It then colours
 * the one matching entry with them_color and attaches a click listener to each of the seven
 * entries. onDismiss unchecks the fragment's tvPayType CheckBox, so the toggle follows the popup's
 * visibility.
 */
package com.quarotro.wholesale.page.order;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class OrderListPayPopupListener implements DialogHelper.PopupListener {
    /**
     * The owning fragment: its payType, context and tvPayType are read here, and each entry
     * listener is given this object.
     */
    final OrderListFragment fragment;

    OrderListPayPopupListener(OrderListFragment orderListFragment) {
        this.fragment = orderListFragment;
    }

    @Override
    public void onShow(EasyPopup popup) {
        // c picks the entry: "" all, "7" scan, "1" cash, "2" card, "6" huikuan, "4" wechart, "5"
        // ali. Any other value, "3" included, gives 65535, which no case matches, so no entry is
        // coloured. A null payType throws NullPointerException in the string switch.
        char c;
        // The seven entries are held in final locals so that the second switch can pick one of
        // them by index.
        final TextView textAll = (TextView) popup.findViewById(R.id.tv_pur_pay_type_all);
        final TextView textScan = (TextView) popup.findViewById(R.id.tv_pur_pay_type_scan);
        final TextView textCash = (TextView) popup.findViewById(R.id.tv_pur_pay_type_carsh);
        final TextView textCard = (TextView) popup.findViewById(R.id.tv_pur_pay_type_card);
        final TextView textBalance = (TextView) popup.findViewById(R.id.tv_pur_pay_type_huikuan);
        final TextView textWechart = (TextView) popup.findViewById(R.id.tv_pur_pay_type_wechart);
        final TextView textAli = (TextView) popup.findViewById(R.id.tv_pur_pay_type_ali);

        // highlight the entry of the currently selected pay type
        switch(fragment.payType) {

            case "": {
                c = 0;
                break;
            }

            case "1": {
                c = 2;
                break;
            }

            case "2": {
                c = 3;
                break;
            }

            case "4": {
                c = 5;
                break;
            }

            case "5":
                c = 6;
                break;
            case "6":
                c = 4;
                break;
            case "7":
                c = 1;
                break;
            default:
                // A char cannot be negative, so 65535 is used as the out-of-range marker for an
                // unknown pay type.
                c = 65535;
        }

        // Only the selected entry changes colour; the other six are left as they are. For example,
        // payType "6" gives c = 4, which colours the huikuan entry held in textBalance.
        switch (c) {
            case 0:
                // ContextCompat.getColor resolves the colour resource through fragment.context, so
                // that context must be non-null whenever the popup is shown.
                textAll.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.them_color));
                break;
            case 1:
                textScan.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.them_color));
                break;
            case 2:
                textCash.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.them_color));
                break;
            case 3:
                textCard.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.them_color));
                break;
            case 4:
                textBalance.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.them_color));
                break;
            case 5:
                textWechart.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.them_color));
                break;
            case 6:
                textAli.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.them_color));
                break;
        }

        // Listeners are set on every show, replacing any earlier listener on the same view. Each
        // is given this object and the popup.
        popup.findViewById(R.id.tv_pur_pay_type_all).setOnClickListener(new PayTypeAllClickListener(this, popup));
        popup.findViewById(R.id.tv_pur_pay_type_scan).setOnClickListener(new PayTypeScanClickListener(this, popup));
        popup.findViewById(R.id.tv_pur_pay_type_carsh).setOnClickListener(new PayTypeCashClickListener(this, popup));
        popup.findViewById(R.id.tv_pur_pay_type_card).setOnClickListener(new PayTypeCardClickListener(this, popup));
        popup.findViewById(R.id.tv_pur_pay_type_huikuan).setOnClickListener(new PayTypeBalanceClickListener(this, popup));
        popup.findViewById(R.id.tv_pur_pay_type_wechart).setOnClickListener(new PayTypeWechatClickListener(this, popup));
        popup.findViewById(R.id.tv_pur_pay_type_ali).setOnClickListener(new PayTypeAlipayClickListener(this, popup));
    }

    @Override
    public void onDismiss() {
        // Only the toggle's checked state is cleared here; payType keeps whatever value an entry
        // listener last set.
        this.fragment.tvPayType.setChecked(false);
    }
}
