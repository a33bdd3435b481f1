/*
 * Applies the all-states choice from the state popup: relabels the state checkbox, clears
 * stateFilter to "" and highlights only the all option.
 */
package com.quarotro.wholesale.page.supply;

import android.view.View;

import com.quarotro.wholesale.R;

class StateWholeListener implements View.OnClickListener {

    private final SupplierFragment fragment;

    StateWholeListener(SupplierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tvState.setText(fragment.getString(R.string.whole));
        fragment.stateFilter = "";
        fragment.tvStateAll.setTextColor(fragment.getResources().getColor(R.color.tv_cancel_color));
        fragment.tvStateOpen.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        fragment.tvStateStop.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        // No reload happens here; the cleared filter is used by the next query tap, refresh or
        // page load.
        fragment.stateWindow.dismiss();
    }
}
