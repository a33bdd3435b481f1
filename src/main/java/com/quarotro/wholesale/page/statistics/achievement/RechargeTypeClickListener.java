/*
 * Handles the recharge option in the commission type popup: it sets commissionType to 2, shows the
 * matching tip and label, highlights this option while putting the other two back to the title
 * colour, then closes the popup.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class RechargeTypeClickListener implements View.OnClickListener {

    final ModifyCommissionSettingFragment fragment;
    final TextView rechargeTypeView;
    final TextView salesTypeView;
    final TextView storeTypeView;

    RechargeTypeClickListener(ModifyCommissionSettingFragment fragment, TextView rechargeTypeView,TextView salesTypeView, TextView storeTypeView){
        this.fragment=fragment;
        this.rechargeTypeView=rechargeTypeView;
        this.salesTypeView=salesTypeView;
        this.storeTypeView=storeTypeView;
    }

    @Override
    public void onClick(View view) {
        fragment.showTips("月充值额计算不含赠送金额");
        fragment.commissionType=2;
        fragment.tvCommissionType.setText("充值提成");
        rechargeTypeView.setTextColor(ContextCompat.getColor(fragment.context, R.color.tv_cancel_color));
        salesTypeView.setTextColor(ContextCompat.getColor(fragment.context, R.color.title_text_color));
        storeTypeView.setTextColor(ContextCompat.getColor(fragment.context, R.color.title_text_color));
        // Dismissing runs the popup's dismiss listener, which restores window opacity and unchecks
        // the type selector.
        fragment.typePopup.dismiss();
    }
}
