/*
 * On any shop selection, empties the fragment's staff list and swaps the staff recycler for the
 * no-staff message; the chosen shop itself is not read.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;

import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.base.ShopSelectFragment.OnShopSelectedListener;

import java.util.List;

class ShopSearchClearCallback implements OnShopSelectedListener {
    final PurchaseDetialListFragment fragment;
    ShopSearchClearCallback(PurchaseDetialListFragment fragment) { this.fragment = fragment; }


        @Override
        public void onShopSelected(ShopSearchBean shop) {
            // 清空员工数据
            List<StaffItemBean> staffList = fragment.staffList;
            // If the staff list has not been created yet, the views are left as they are as well.
            if (staffList != null) {
                staffList.clear();
                fragment.noStaffText.setVisibility(View.VISIBLE);
                fragment.staffRecycler.setVisibility(View.GONE);
            }
        }


}
