package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

class NewInventorySecondClickListener implements View.OnClickListener {
    final NewInventoryPopupBinder host;

    NewInventorySecondClickListener(final NewInventoryPopupBinder host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Appends v2s(149) to tvTotal only while needRefresh is set. Otherwise nothing happens.
        if (host.fragment.needRefresh) {
            host.fragment.append(host.fragment.tvTotal, host.fragment.v2s(149));
        }
    }
}
