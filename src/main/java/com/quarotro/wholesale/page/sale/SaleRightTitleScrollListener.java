/*
 * After each scroll of the title list, every bound title holder is moved to the title adapter's
 * stored horizontal offset so that rows scrolled into view line up with the others.
 */
package com.quarotro.wholesale.page.sale;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.page.sale.adapter.SkuParentTitleListAdapter;

import java.util.List;

class SaleRightTitleScrollListener extends RecyclerView.OnScrollListener {
    SaleRightTitleScrollListener(SaleRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        List<SkuParentTitleListAdapter.ItemHolder> holders = fragment.adapter_title.getHolders();
        if (holders != null) {
            int size = holders.size();

            for(int index = 0; index < size; ++index) {
                // getScrollX() from the adapter is the shared x offset, and y is always 0.
                holders.get(index).horItemScrollview.scrollTo(fragment.adapter_title.getScrollX(), 0);
            }
        }

    }

    final SaleRightFragment fragment;
}
