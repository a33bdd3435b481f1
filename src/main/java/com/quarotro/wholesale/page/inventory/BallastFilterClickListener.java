/*
 * Handles a tap on one entry of the warning filter popup in StockWarningActivity. It sets the
 * activity's stateFilter to "1", shows that entry's label on the state checkbox and highlights
 * this entry while greying the other two. It then reloads the list from page 1 and closes the
 * popup.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

/**
 * Holds the activity and the three popup entries so a tap can recolour all three at once; the
 * popup builds one listener per entry, each with the views in its own order.
 */
class BallastFilterClickListener implements View.OnClickListener {
    final StockWarningActivity activity;
    final TextView tvBallastFilter;
    final TextView tvWholeFilter;
    final TextView tvOutOfStockFilter;

    BallastFilterClickListener(StockWarningActivity activity, TextView tvBallastFilter,
                               TextView tvWholeFilter, TextView tvOutOfStockFilter) {
        this.activity = activity;
        this.tvBallastFilter = tvBallastFilter;
        this.tvWholeFilter = tvWholeFilter;
        this.tvOutOfStockFilter = tvOutOfStockFilter;
    }

    @Override
    public void onClick(View v) {
        // stateFilter is read by loadData, so it must be set before refresh() for the new request
        // to carry "1".
        activity.stateFilter = "1";
        activity.tvWarningState.setText("压货");
        tvBallastFilter.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.tv_cancel_color));
        tvWholeFilter.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.title_text_color));
        tvOutOfStockFilter.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.title_text_color));
        // refresh() sets reloading and resets pageNum to 1, so handleRecords clears the old rows
        // before adding the filtered ones.
        activity.refresh();
        // Dismissing runs StockWarningDismissListener, which restores the window alpha and
        // unchecks the state checkbox.
        activity.filterPopup.dismiss();
    }
}
