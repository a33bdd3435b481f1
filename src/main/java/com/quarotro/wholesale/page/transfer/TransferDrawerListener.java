/*
 * Watches a drawer, and only its fully opened event does anything: the drawer view is made
 * clickable. The slide, state and closed callbacks are empty.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class TransferDrawerListener implements DrawerLayout.DrawerListener {
    final TransferFragment fragment;

    TransferDrawerListener(TransferFragment transferFragment) {
        this.fragment = transferFragment;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // A clickable view consumes touches, so taps on the open drawer do not fall through to the
        // content underneath.
        drawerView.setClickable(true);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }
}
