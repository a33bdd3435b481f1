/*
 * Forwards a click on a left-column filter to NewInventoryFragment. The fragment then refreshes
 * its right-hand filter list from the chosen entity's vo list, and this listener holds only the
 * fragment reference.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.adapter.StockPdSelectLeftAdapter;
import com.quarotro.wholesale.bean.ProductFliterEntity;

class NewInventoryLeftFilterListener implements StockPdSelectLeftAdapter.OnFilterClickListener {
    final NewInventoryFragment fragment;

    NewInventoryLeftFilterListener(NewInventoryFragment fm) {
        this.fragment = fm;
    }

    @Override // com.quarotro.wholesale.adapter.StockPdSelectLeftAdapter.OnFilterClickListener
    public void onFilterSelected(ProductFliterEntity filter) {
        this.fragment.refreshRightFilter(filter.getVoList());
    }
}
