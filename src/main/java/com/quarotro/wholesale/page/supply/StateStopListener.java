/*
 * Applies the disabled choice from the state popup: relabels the state checkbox, sets stateFilter
 * to "1" and highlights only the disabled option.
 */
package com.quarotro.wholesale.page.supply;

import android.view.View;

import com.quarotro.wholesale.R;

class StateStopListener implements View.OnClickListener {

    private final SupplierFragment fragment;

    StateStopListener(SupplierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tvState.setText(fragment.getString(R.string.stop));
        fragment.stateFilter = "1";
        fragment.tvStateAll.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        fragment.tvStateOpen.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        fragment.tvStateStop.setTextColor(fragment.getResources().getColor(R.color.tv_cancel_color));
        // No reload happens here; the new filter is used by the next query tap, refresh or page
        // load.
        fragment.stateWindow.dismiss();
    }
}
