/*
 * Handles the whole-store option in the commission type popup, recording the choice on
 * AddCommissionSettingFragment and closing the popup.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class WholeStoreCommissionClickListener implements View.OnClickListener {
    final AddCommissionSettingFragment fragment;
    final TextView storeCommissionView;
    final TextView salesCommissionView;
    final TextView rechargeCommissionView;

    WholeStoreCommissionClickListener(AddCommissionSettingFragment fragment, TextView storeCommissionView, TextView salesCommissionView, TextView rechargeCommissionView) {
        this.fragment=fragment;
        this.storeCommissionView=storeCommissionView;
        this.salesCommissionView=salesCommissionView;
        this.rechargeCommissionView=rechargeCommissionView;
    }

    @Override
    public void onClick(View view) {
        // Sets type 3 with its tip and label, colours this option with tv_cancel_color and resets
        // the other two to the title colour, then dismisses. commissionTypePopup is non-null here
        // because this listener is attached only after the popup is built.
        fragment.showTips("按整店销售额计算");
        fragment.commissionType = 3;
        fragment.tvCommissionType.setText("整店提成");
        storeCommissionView.setTextColor(ContextCompat.getColor(fragment.context, R.color.tv_cancel_color));
        salesCommissionView.setTextColor(ContextCompat.getColor(fragment.context, R.color.title_text_color));
        rechargeCommissionView.setTextColor(ContextCompat.getColor(fragment.context, R.color.title_text_color));
        fragment.commissionTypePopup.dismiss();
    }
}
