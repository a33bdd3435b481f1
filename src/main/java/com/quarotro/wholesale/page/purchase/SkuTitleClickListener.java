package com.quarotro.wholesale.page.purchase;

import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentTitleListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

/**
 * Scrolling the size title row sideways scrolls every colour row of the entry dialog with it.
 */
class SkuTitleClickListener implements PurchaseSkuParentTitleListAdapter.TitleScrollListener {
    final ProdPurchcseFragment fragment;

    SkuTitleClickListener(ProdPurchcseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHorizontalScroll(CustomHorizontalScrollView scroll, int x, int y, int oldx, int oldy) {
        // The colour rows are built after the title row, so the adapter may not exist yet.
        if (fragment.skuParentAdapter == null) {
            return;
        }
        List<PurchaseSkuParentListAdapter.ItemHolder> items = fragment.skuParentAdapter.getHolders();
        for (int i = 0, size = items.size(); i < size; i++) {
            items.get(i).horItemScrollview.scrollTo(x, 0);
        }
    }
}
