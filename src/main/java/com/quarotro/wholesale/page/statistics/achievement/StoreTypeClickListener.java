/*
 * Handles the store option in the commission type popup: it sets commissionType to 3, shows the
 * matching tip and label, highlights this option while putting the other two back to the title
 * colour, then closes the popup.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class StoreTypeClickListener implements View.OnClickListener {

    final ModifyCommissionSettingFragment fragment;
    final TextView storeTypeView;
    final TextView salesTypeView;
    final TextView rechargeTypeView;

    StoreTypeClickListener(ModifyCommissionSettingFragment fragment, TextView storeTypeView,TextView salesTypeView, TextView rechargeTypeView){
        this.fragment=fragment;
        this.storeTypeView=storeTypeView;
        this.salesTypeView=salesTypeView;
        this.rechargeTypeView=rechargeTypeView;
    }

    @Override
    public void onClick(View view) {
        fragment.showTips("按整店销售额计算");
        fragment.commissionType=3;
        fragment.tvCommissionType.setText("整店提成");
        storeTypeView.setTextColor(ContextCompat.getColor(fragment.context, R.color.tv_cancel_color));
        salesTypeView.setTextColor(ContextCompat.getColor(fragment.context, R.color.title_text_color));
        rechargeTypeView.setTextColor(ContextCompat.getColor(fragment.context, R.color.title_text_color));
        // Dismissing runs the popup's dismiss listener, which restores window opacity and unchecks
        // the type selector.
        fragment.typePopup.dismiss();
    }

}
