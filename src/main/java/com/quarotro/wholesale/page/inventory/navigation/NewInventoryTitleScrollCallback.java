package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentTitleListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

/**
 * Scrolling the size title row of the count dialog sideways scrolls every colour row with it.
 */
class NewInventoryTitleScrollCallback implements PurchaseSkuParentTitleListAdapter.TitleScrollListener {
    final NewInventoryFragment fragment;

    NewInventoryTitleScrollCallback(NewInventoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHorizontalScroll(CustomHorizontalScrollView scroll, int x, int y, int oldx, int oldy) {
        // The colour rows are built after the title row, so the adapter may not exist yet.
        if (fragment.parentSkuAdapter == null) {
            return;
        }
        List<PurchaseSkuParentListAdapter.ItemHolder> holders = fragment.parentSkuAdapter.getHolders();
        for (int i = 0, size = holders.size(); i < size; i++) {
            holders.get(i).horItemScrollview.scrollTo(x, 0);
        }
    }
}
