/*
 * Drawer listener for StockNavigationFragment. Its only action is marking the drawer view
 * clickable when it opens, so that touches on the open drawer are consumed by it rather than
 * reaching the views beneath. The other callbacks do nothing.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class StockNavigationDrawerListener implements DrawerLayout.DrawerListener {
  final StockNavigationFragment fragment;

  StockNavigationDrawerListener(StockNavigationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDrawerStateChanged(int newState) {
  }

  @Override
  public void onDrawerOpened(View drawerView) {
    drawerView.setClickable(true);
  }

  @Override
  public void onDrawerSlide(View drawerView, float slideOffset) {
  }

  @Override
  public void onDrawerClosed(View drawerView) {
  }
}
