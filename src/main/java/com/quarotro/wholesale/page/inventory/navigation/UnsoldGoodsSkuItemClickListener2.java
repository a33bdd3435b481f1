/*
 * Handles a pick in UnsoldGoodsSKUFragment's category popup. The chosen category's attr id becomes
 * searchKeyword, the popup adapter marks that position, the category label shows the name and the
 * popup closes.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;

import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class UnsoldGoodsSkuItemClickListener2 implements BaseItemAdapter.ItemClickListener{
        final UnsoldGoodsSKUFragment fragment;

        UnsoldGoodsSkuItemClickListener2(UnsoldGoodsSKUFragment fm) {
            this.fragment = fm;
        }

        @Override // com.quarotro.wholesale.recyclerView.BaseItemAdapter.ItemClickListener
        public void onItemClick(View view, int position) {
            FliterItemBean bean = this.fragment.categoryList.get(position);
            // Stored as a decimal string, so attr id 7 becomes "7"; an id of 0 is kept as "0"
            // here.
            this.fragment.searchKeyword = "" + bean.getAttrId();
            this.fragment.categoryPopupAdapter.selectPosition(position);
            this.fragment.tvCategory.setText(bean.getAttrName());
            this.fragment.categoryPopup.dismiss();
        }
    }
