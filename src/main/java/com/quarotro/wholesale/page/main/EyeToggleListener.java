/*
 * Saves the eye checkbox state under "USER_OPEN_EYE", then either shows the fragment's cached sale
 * count, amount and profit or masks all three with "*****". When shown, a non-zero retryCount
 * still masks the profit and a non-zero pageCount still masks the amount; LoginInfoObserver2 sets
 * both values.
 */
package com.quarotro.wholesale.page.main;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.StringUtil;

class EyeToggleListener implements CompoundButton.OnCheckedChangeListener {

    final WorkerFragment fragment;

    EyeToggleListener(WorkerFragment workerFragment) {
        this.fragment = workerFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferencesUtil.putBoolean(fragment.context, "USER_OPEN_EYE", isChecked);
        // Holds the last view to mask: tvXse when checked with a non-zero pageCount, tv_profit
        // when unchecked. The checked path with pageCount 0 returns before reaching it.
        TextView textView;
        if (isChecked) {
            fragment.tvSxs.setText("" + fragment.salePiece);
            fragment.tvXse.setText(StringUtil.formatAmountFen2Yuan("" + fragment.saleAmount));
            fragment.tv_profit.setText(StringUtil.formatAmountFen2Yuan("" + fragment.profitMargin));
            if (fragment.retryCount != 0) {
                fragment.tv_profit.setText("*****");
            }
            if (fragment.pageCount == 0) {
                return;
            }
            textView = fragment.tvXse;
        } else {
            fragment.tvSxs.setText("*****");
            fragment.tvXse.setText("*****");
            textView = fragment.tv_profit;
        }
        textView.setText("*****");
    }
}
