/*
 * Reloads the fragment's data whenever a shop is chosen in the shop picker; the chosen shop itself
 * is not passed on to loadData.
 */
package com.quarotro.wholesale.page.statistics;

import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.ShopSearchBean;

class BusinessOverviewShopSearchListener implements ShopSelectFragment.OnShopSelectedListener {
  final BusinessOverviewFragment fragment;

  BusinessOverviewShopSearchListener(BusinessOverviewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onShopSelected(ShopSearchBean shop) {
    fragment.loadData();
  }
}
