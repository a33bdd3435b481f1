/*
 * Handles a tap on the sales commission option in AddCommissionSettingFragment's commission type
 * popup: shows a tip, sets commissionType to 1, updates the label, recolors the three option views
 * and closes the popup.
 */
package com.quarotro.wholesale.page.statistics.achievement;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

/**
 * The three option views are the popup's own rows, passed in by whoever builds the popup.
 */
class SalesCommissionClickListener implements View.OnClickListener {
    final AddCommissionSettingFragment fragment;
    final TextView cancelOptionView;
    final TextView firstOptionView;
    final TextView secondOptionView;

    SalesCommissionClickListener(AddCommissionSettingFragment fragment, TextView cancelOptionView, TextView firstOptionView, TextView secondOptionView) {
        this.fragment = fragment;
        this.cancelOptionView = cancelOptionView;
        this.firstOptionView = firstOptionView;
        this.secondOptionView = secondOptionView;
    }

    @Override
    public void onClick(View v) {
        // The tip says that monthly sales are counted without refunds.
        this.fragment.showTips("月销售额计算不含退款金额");
        // Type 1 is the value this option writes; the label below is set to match it.
        this.fragment.commissionType = 1;
        this.fragment.tvCommissionType.setText("销售提成");
        // The cancel row gets its own color, and both option rows get the title color.
        this.cancelOptionView.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.tv_cancel_color));
        this.firstOptionView.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.title_text_color));
        this.secondOptionView.setTextColor(ContextCompat.getColor(this.fragment.context, R.color.title_text_color));
        this.fragment.commissionTypePopup.dismiss();
    }
}
