/*
 * Handles a tap on one entry of the warning filter popup in StockWarningActivity. It sets
 * stateFilter to "2", shows that entry's label on the state checkbox and highlights this entry
 * while greying the other two. It then reloads from page 1 and dismisses the popup, which also
 * restores the window alpha and unchecks the checkbox.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class OutOfStockFilterClickListener implements View.OnClickListener {
    final StockWarningActivity activity;
    final TextView tvOutOfStockFilter;
    final TextView tvWholeFilter;
    final TextView tvBallastFilter;

    OutOfStockFilterClickListener(StockWarningActivity activity, TextView tvOutOfStockFilter,
                                  TextView tvWholeFilter, TextView tvBallastFilter) {
        this.activity = activity;
        this.tvOutOfStockFilter = tvOutOfStockFilter;
        this.tvWholeFilter = tvWholeFilter;
        this.tvBallastFilter = tvBallastFilter;
    }

    @Override
    public void onClick(View v) {
        // Must be set before refresh(), because loadData sends stateFilter with the page request.
        activity.stateFilter = "2";
        activity.tvWarningState.setText("缺货");
        tvOutOfStockFilter.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.tv_cancel_color));
        tvWholeFilter.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.title_text_color));
        tvBallastFilter.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.title_text_color));
        // Resets to page 1 with reloading set, so the new result replaces the list instead of
        // being appended to it.
        activity.refresh();
        activity.filterPopup.dismiss();
    }
}
