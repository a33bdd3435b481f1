/*
 * Handles the recharge option in the commission type popup, recording the choice on
 * AddCommissionSettingFragment and closing the popup.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class RechargeCommissionClickListener implements View.OnClickListener {
    final AddCommissionSettingFragment fragment;
    final TextView rechargeCommissionView;
    final TextView salesCommissionView;
    final TextView storeCommissionView;

    RechargeCommissionClickListener(AddCommissionSettingFragment fragment, TextView rechargeCommissionView, TextView salesCommissionView, TextView storeCommissionView) {
        this.fragment=fragment;
        this.rechargeCommissionView=rechargeCommissionView;
        this.salesCommissionView=salesCommissionView;
        this.storeCommissionView=storeCommissionView;
    }

    @Override
    public void onClick(View view) {
        // Sets type 2 with its tip and label, colours this option with tv_cancel_color and resets
        // the other two to the title colour, then dismisses. commissionTypePopup is non-null here
        // because this listener is attached only after the popup is built.
        fragment.showTips("月充值额计算不含赠送金额");
        fragment.commissionType = 2;
        fragment.tvCommissionType.setText("充值提成");
        rechargeCommissionView.setTextColor(ContextCompat.getColor(fragment.context, R.color.tv_cancel_color));
        salesCommissionView.setTextColor(ContextCompat.getColor(fragment.context, R.color.title_text_color));
        storeCommissionView.setTextColor(ContextCompat.getColor(fragment.context, R.color.title_text_color));
        fragment.commissionTypePopup.dismiss();
    }
}
