/*
 * Fills the worker page's figures from a work bench update, but only while the eye checkbox is
 * checked. It caches sale count, amount and profit on the fragment for EyeToggleListener, then
 * shows them with the same masking by retryCount and pageCount. Otherwise it masks all three.
 */
package com.quarotro.wholesale.page.main;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.WorkBenchBean;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.StringUtil;

class WorkBenchObserver implements Observer<WorkBenchBean> {

    final WorkerFragment fragment;

    WorkBenchObserver(WorkerFragment workerFragment) {
        this.fragment = workerFragment;
    }

    @Override
    public void onChanged(WorkBenchBean workBenchBean) {
        try {
            if (fragment.cbYeyOpen.isChecked()) {
                fragment.salePiece = workBenchBean.getSalePiece();
                fragment.tvSxs.setText("" + fragment.salePiece);
                fragment.saleAmount = workBenchBean.getSaleAmount();
                fragment.tvXse.setText(StringUtil.formatAmountFen2Yuan("" + fragment.saleAmount));
                fragment.profitMargin = workBenchBean.getProfitMargin();
                fragment.tv_profit.setText(StringUtil.formatAmountFen2Yuan("" + fragment.profitMargin));
                if (fragment.retryCount != 0) {
                    fragment.tv_profit.setText("*****");
                }
                if (fragment.pageCount != 0) {
                    fragment.tvXse.setText("*****");
                }
                // Reapplies the saved eye state, defaulting to true; a stored false unchecks the
                // box and notifies any change listener registered on it.
                fragment.cbYeyOpen.setChecked(SharedPreferencesUtil.getBoolean(fragment.context, "USER_OPEN_EYE", true));
                return;
            }
            // While the box is unchecked the cached fields are not updated, so checking the eye
            // later shows the figures from the last update received while it was checked.
            fragment.tvSxs.setText("*****");
            fragment.tvXse.setText("*****");
            fragment.tv_profit.setText("*****");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
