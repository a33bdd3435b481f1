/*
 * Forwards a click on a left-column filter to InventoryEditFragment. The fragment then rebuilds
 * its right-hand filter list from the chosen entity's vo list, and this listener holds only the
 * fragment reference.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.adapter.StockPdSelectLeftAdapter;
import com.quarotro.wholesale.bean.ProductFliterEntity;

class InventoryEditLeftFilterListener implements StockPdSelectLeftAdapter.OnFilterClickListener {
    final InventoryEditFragment fragment;

    InventoryEditLeftFilterListener(InventoryEditFragment fm) {
        this.fragment = fm;
    }

    @Override // com.quarotro.wholesale.adapter.StockPdSelectLeftAdapter.OnFilterClickListener
    public void onFilterSelected(ProductFliterEntity filter) {
        this.fragment.initRightFilterList(filter.getVoList());
    }
}
