/*
 * Turns a chosen filter item into the fragment's category id, then reloads through onRefresh.
 */
package com.quarotro.wholesale.page.sale;

import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.page.sale.adapter.ProdTypeListAdapter;

class RightFilterSelectListener implements ProdTypeListAdapter.OnTypeSelectListener {
    final SaleRightFragment fragment;

    RightFilterSelectListener(SaleRightFragment saleRightFragment) {
        this.fragment = saleRightFragment;
    }

    @Override
    public void onTypeSelected(FliterItemBean fliterItemBean) {
        this.fragment.orderCategoryId = "" + fliterItemBean.getAttrId();
        // An attribute id of 0 becomes "" rather than "0", while an id of 12 stays "12".
        if (this.fragment.orderCategoryId.equals("0")) {
            this.fragment.orderCategoryId = "";
        }
        this.fragment.onRefresh();
    }
}
