/*
 * Applies a category chosen in the popup. Its attribute id becomes the keyword, the row is marked
 * selected, its name is shown in tvCategory, and the popup closes.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class UnsoldGoodsCategoryClickListener implements BaseItemAdapter.ItemClickListener {
    final UnsoldGoodsFragment fragment;

    UnsoldGoodsCategoryClickListener(final UnsoldGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int itemPosition) {
        // itemPosition must be a valid index into categoryList.
        FliterItemBean bean = fragment.categoryList.get(itemPosition);
        fragment.keyword = "" + bean.getAttrId();
        fragment.categoryAdapter.selectPosition(itemPosition);
        fragment.tvCategory.setText(bean.getAttrName());
        fragment.categoryPopup.dismiss();
    }
}
