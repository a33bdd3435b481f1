/*
 * Handles the sales option in the commission type popup: it sets commissionType to 1, shows the
 * matching tip and label, highlights this option while putting the other two back to the title
 * colour, then closes the popup.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class SalesTypeClickListener implements View.OnClickListener {

    final ModifyCommissionSettingFragment fragment;
    final TextView salesTypeView;
    final TextView rechargeTypeView;
    final TextView storeTypeView;

    SalesTypeClickListener(ModifyCommissionSettingFragment fragment,TextView salesTypeView, TextView rechargeTypeView, TextView storeTypeView){
        this.fragment=fragment;
        this.salesTypeView=salesTypeView;
        this.rechargeTypeView=rechargeTypeView;
        this.storeTypeView=storeTypeView;
    }

    @Override
    public void onClick(View view) {
        fragment.showTips("月销售额计算不含退款金额");
        fragment.commissionType=1;
        fragment.tvCommissionType.setText("销售提成");
        salesTypeView.setTextColor(ContextCompat.getColor(fragment.context, R.color.tv_cancel_color));
        rechargeTypeView.setTextColor(ContextCompat.getColor(fragment.context, R.color.title_text_color));
        storeTypeView.setTextColor(ContextCompat.getColor(fragment.context, R.color.title_text_color));
        // Dismissing runs the popup's dismiss listener, which restores window opacity and unchecks
        // the type selector.
        fragment.typePopup.dismiss();
    }

}
