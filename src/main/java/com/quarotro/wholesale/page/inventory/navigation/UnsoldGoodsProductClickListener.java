/*
 * Applies a product chosen from the popup. The field shows the code and name, categoryId becomes
 * the code, and the list resets and reloads.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class UnsoldGoodsProductClickListener implements BaseItemAdapter.ItemClickListener {
    final UnsoldGoodsFragment fragment;

    UnsoldGoodsProductClickListener(final UnsoldGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        ProductInfoListBean bean = fragment.productList.get(position);
        String code = bean.getProductCode();
        String name = bean.getProductName();
        fragment.etProduct.setText(code + "," + name);
        // setText above runs the product text watcher, which can store the full text and post
        // message 1. Cancelling that message and then assigning the code keeps only the code.
        fragment.handler.removeMessages(1);
        fragment.categoryId = code;
        fragment.productPopup.dismiss();
        fragment.resetAndReload();
    }
}
