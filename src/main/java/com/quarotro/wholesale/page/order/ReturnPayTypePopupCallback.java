/*
 * Prepares the return-order pay-type popup each time it is shown. It finds the seven option views,
 * colors the one that matches the fragment's current payType with the theme color, and attaches
 * listeners that store a new code and label. Each listener receives this callback and the popup,
 * so it can update fragment.payType and tvPayType and then close the popup. When the popup is
 * dismissed, the tvPayType toggle is unchecked.
 */
package com.quarotro.wholesale.page.order;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.zyyoona7.popup.EasyPopup;

class ReturnPayTypePopupCallback implements DialogHelper.PopupListener {
    /**
     * The option listeners reach this field as callback.fragment to write payType and tvPayType.
     */
    final ReturnOrderListFragment fragment;

    ReturnPayTypePopupCallback(ReturnOrderListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Every lookup uses the popup that was just shown, so the highlight reflects payType at the
     * moment the popup opens.
     */
    public void onShow(final EasyPopup easyPopup) {
        TextView tv_pur_pay_type_all = (TextView) easyPopup.findViewById(R.id.tv_pur_pay_type_all);
        TextView tv_pur_pay_type_scan = (TextView) easyPopup.findViewById(R.id.tv_pur_pay_type_scan);
        TextView tv_pur_pay_type_carsh = (TextView) easyPopup.findViewById(R.id.tv_pur_pay_type_carsh);
        TextView tv_pur_pay_type_card = (TextView) easyPopup.findViewById(R.id.tv_pur_pay_type_card);
        TextView tv_pur_pay_type_huikuan = (TextView) easyPopup.findViewById(R.id.tv_pur_pay_type_huikuan);
        TextView tv_pur_pay_type_wechart = (TextView) easyPopup.findViewById(R.id.tv_pur_pay_type_wechart);
        TextView tv_pur_pay_type_ali = (TextView) easyPopup.findViewById(R.id.tv_pur_pay_type_ali);
        // -1 means no match: an unrecognised payType leaves every option in its default color.
        int index = -1;
        // This is a two-stage string switch: hashCode picks a case, equals confirms it, and index
        // then chooses a view below. A one-character string hashes to its character code, so "1"
        // gives 49 and "7" gives 55, and the empty string hashes to 0.
        switch (fragment.payType.hashCode()) {
            case 0:
                if (fragment.payType.equals("")) {
                    index = 0;
                    break;
                }
                break;
            case 49:
                if (fragment.payType.equals("1")) {
                    index = 2;
                    break;
                }
                break;
            case 50:
                if (fragment.payType.equals("2")) {
                    index = 3;
                    break;
                }
                break;
            case 55:
                if (fragment.payType.equals("7")) {
                    index = 1;
                    break;
                }
                break;
            case 52:
                if (fragment.payType.equals("4")) {
                    index = 5;
                    break;
                }
                break;
            case 53:
                if (fragment.payType.equals("5")) {
                    index = 6;
                    break;
                }
                break;
            case 54:
                if (fragment.payType.equals("6")) {
                    index = 4;
                    break;
                }
                break;
        }
        // Index follows the order of the view lookups above, from 0 for all up to 6 for ali. For
        // payType "6", case 54 sets index 4 and tv_pur_pay_type_huikuan turns the theme color.
        switch (index) {
            case 0:
                tv_pur_pay_type_all.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case 1:
                tv_pur_pay_type_scan.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case 2:
                tv_pur_pay_type_carsh.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case 3:
                tv_pur_pay_type_card.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case 4:
                tv_pur_pay_type_huikuan.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case 5:
                tv_pur_pay_type_wechart.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
            case 6:
                tv_pur_pay_type_ali.setTextColor(ContextCompat.getColor(fragment.context, R.color.them_color));
                break;
        }
        // The all, carsh, card, huikuan, wechart and ali views get listeners that set payType to
        // "", "1", "2", "6", "4" and "5".
        easyPopup.findViewById(R.id.tv_pur_pay_type_all).setOnClickListener(new ReturnPayTypeAllListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_pur_pay_type_carsh).setOnClickListener(new ReturnPayTypeCashListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_pur_pay_type_card).setOnClickListener(new ReturnPayTypeCardListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_pur_pay_type_huikuan).setOnClickListener(new ReturnPayTypeBalanceListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_pur_pay_type_wechart).setOnClickListener(new ReturnPayTypeWechatListener(this, easyPopup));
        easyPopup.findViewById(R.id.tv_pur_pay_type_ali).setOnClickListener(new ReturnPayTypeAlipayListener(this, easyPopup));
    }

    /**
     * Unchecking tvPayType returns the filter toggle to its unselected look, whether or not an
     * option was chosen.
     */
    public void onDismiss() {
        this.fragment.tvPayType.setChecked(false);
    }
}
