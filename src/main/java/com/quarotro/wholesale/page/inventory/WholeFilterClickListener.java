/*
 * Handles the first entry of the warning filter popup. It clears stateFilter to "", shows that
 * entry's label on the state checkbox, highlights this entry and greys the other two. It then
 * reloads from page 1 and dismisses the popup.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class WholeFilterClickListener implements View.OnClickListener {
    final StockWarningActivity activity;
    final TextView tvWholeFilter;
    final TextView tvBallastFilter;
    final TextView tvOutOfStockFilter;

    WholeFilterClickListener(StockWarningActivity activity, TextView tvWholeFilter,
                             TextView tvBallastFilter, TextView tvOutOfStockFilter) {
        this.activity = activity;
        this.tvWholeFilter = tvWholeFilter;
        this.tvBallastFilter = tvBallastFilter;
        this.tvOutOfStockFilter = tvOutOfStockFilter;
    }

    @Override
    public void onClick(View v) {
        // The empty string is the filter sent when no state is picked; it matches the field's
        // starting value in StockWarningActivity.
        activity.stateFilter = "";
        activity.tvWarningState.setText("全部");
        tvWholeFilter.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.tv_cancel_color));
        tvBallastFilter.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.title_text_color));
        tvOutOfStockFilter.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.title_text_color));
        // Must run after the filter is set, because loadData reads stateFilter; refresh also makes
        // the next result replace the list.
        activity.refresh();
        // Dismissing triggers StockWarningDismissListener, which restores window alpha and
        // unchecks the checkbox.
        activity.filterPopup.dismiss();
    }
}
