/*
 * After each scroll of the SKU row list, every bound parent row holder is moved to the same
 * horizontal offset so that newly shown rows line up with the others.
 */
package com.quarotro.wholesale.page.sale;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.page.sale.adapter.SkuParentListAdapter;

import java.util.List;

class SaleRightListScrollListener extends RecyclerView.OnScrollListener {
    SaleRightListScrollListener(SaleRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        List<SkuParentListAdapter.ItemHolder> holders = fragment.adapter_parent.getItemHolders();
        if (holders != null) {
            int size = holders.size();

            for(int index = 0; index < size; ++index) {
                // The value of adapter_parent.getSelectedPosition() is used directly as the x
                // offset in pixels, and y is always 0.
                holders.get(index).horItemScrollview.scrollTo(fragment.adapter_parent.getSelectedPosition(), 0);
            }
        }

    }

    final SaleRightFragment fragment;
}
