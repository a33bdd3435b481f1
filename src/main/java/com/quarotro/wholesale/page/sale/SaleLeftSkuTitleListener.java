/*
 * Keeps the colour rows of SaleLeftFragment's sku grid in step with its size title row. Each
 * horizontal scroll of the title is copied to every row holder that skuParentAdapter keeps.
 */
package com.quarotro.wholesale.page.sale;

import com.quarotro.wholesale.page.sale.adapter.SkuParentListAdapter;
import com.quarotro.wholesale.page.sale.adapter.SkuParentTitleListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

/**
 * 尺码标题行横向滑动时，让每个颜色行滑到同一位置。
 */
class SaleLeftSkuTitleListener implements SkuParentTitleListAdapter.OnScrollListener {
    final SaleLeftFragment fragment;

    SaleLeftSkuTitleListener(SaleLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(CustomHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
        // With no adapter yet there are no colour rows to move.
        if (fragment.skuParentAdapter == null) {
            return;
        }
        List<SkuParentListAdapter.ItemHolder> holders = fragment.skuParentAdapter.getItemHolders();
        // A null holder list means nothing is scrolled.
        if (holders != null) {
            for (int i = 0; i < holders.size(); i++) {
                // Only x is copied and every row is set to vertical 0. A title at x = 120 puts
                // each row at (120, 0).
                holders.get(i).horItemScrollview.scrollTo(x, 0);
            }
        }
    }
}
