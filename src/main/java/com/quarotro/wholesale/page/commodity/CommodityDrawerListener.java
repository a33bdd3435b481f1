/*
 * Listens to CommodityFragment's drawer and reacts only when it opens, marking the drawer view
 * clickable; the slide, close and state callbacks are empty.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class CommodityDrawerListener implements DrawerLayout.DrawerListener {
    final CommodityFragment fragment;

    CommodityDrawerListener(CommodityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // A clickable view consumes the touches it receives, so taps on blank drawer space are not
        // passed to views beneath it.
        drawerView.setClickable(true);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
}
