/*
 * Applies the enabled choice from the state popup: relabels the state checkbox, sets stateFilter
 * to "0" and highlights only the enabled option.
 */
package com.quarotro.wholesale.page.supply;

import android.view.View;

import com.quarotro.wholesale.R;

class StateOpenListener implements View.OnClickListener {

    private final SupplierFragment fragment;

    StateOpenListener(SupplierFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.tvState.setText(fragment.getString(R.string.open));
        fragment.stateFilter = "0";
        fragment.tvStateAll.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        fragment.tvStateOpen.setTextColor(fragment.getResources().getColor(R.color.tv_cancel_color));
        fragment.tvStateStop.setTextColor(fragment.getResources().getColor(R.color.title_text_color));
        // No reload happens here; the new filter is used by the next query tap, refresh or page
        // load.
        fragment.stateWindow.dismiss();
    }
}
