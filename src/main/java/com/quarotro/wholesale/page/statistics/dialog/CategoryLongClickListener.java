/*
 * On a long press of a category row, stores that row's id in NewCategoryDialog.selectedCategoryId,
 * then shows the delete confirmation as a child dialog; DeleteConfirmListener reads that id once
 * the user confirms.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import android.view.View;

import com.quarotro.wholesale.bean.ExpendTypeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class CategoryLongClickListener implements BaseItemAdapter.ItemLongClickListener {
    final NewCategoryDialog owner;

    CategoryLongClickListener(NewCategoryDialog plugin) {
        owner = plugin;
    }

    @Override
    public void onItemLongClick(View view, int position) {
        ExpendTypeBean bean = owner.categories.get(position);
        owner.selectedCategoryId = bean.getExpendAttrId();
        owner.deleteConfirmDialog.show(owner.getChildFragmentManager(), "deleteDialog");
    }
}
