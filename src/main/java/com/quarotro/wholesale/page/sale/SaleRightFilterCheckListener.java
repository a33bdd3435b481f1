/*
 * Switches the product area between list mode and picture mode. Both branches swap the product
 * lists through copies: each mode stashes the current filterProductList and restores its own saved
 * copy when one exists, then refreshes the products. Entering picture mode also asks the presenter
 * for filters, logs an event and picks up the first checked category.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;
import android.widget.RadioGroup;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.SerializeUtils;

class SaleRightFilterCheckListener implements RadioGroup.OnCheckedChangeListener {
    SaleRightFilterCheckListener(SaleRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.tv_prod_list_select) {
            // Entering list mode drops the list adapter and shows the label bar instead of the
            // type row.
            fragment.showPictureModel = false;
            fragment.adapter = null;
            fragment.linProdLable.setVisibility(View.VISIBLE);
            fragment.recyclerViewType.setVisibility(View.GONE);
            fragment.fromSearch = false;
            fragment.orderCategoryId = "";
            // The current filtered list is saved to showProductList for picture mode, and
            // allProductList, if present, becomes the working list.
            fragment.showProductList = SerializeUtils.copyList(fragment.filterProductList);
            if (fragment.allProductList != null) {
                fragment.filterProductList = SerializeUtils.copyList(fragment.allProductList);
            }
            fragment.refreshProductList(false);
        } else if (checkedId == R.id.tv_prod_picture_select) {
            fragment.productPresenter.getProductFilter(fragment.context);
            fragment.recordEvent("btn_sell_img");
            fragment.showPictureModel = true;
            // Entering picture mode drops the picture adapter. The type row is shown only when
            // there is at least one type.
            fragment.picAdapter = null;
            if (fragment.typeList != null && fragment.typeList.size() > 0) {
                fragment.recyclerViewType.setVisibility(View.VISIBLE);
            }
            fragment.linProdLable.setVisibility(View.GONE);
            fragment.fromSearch = false;
            // This is the reverse of the list-mode swap: the working list is saved to
            // allProductList, and the picture-mode copy is restored from showProductList if it is
            // set.
            fragment.allProductList = SerializeUtils.copyList(fragment.filterProductList);
            if (fragment.showProductList != null) {
                fragment.filterProductList = SerializeUtils.copyList(fragment.showProductList);
            }

            if (fragment.typeList != null && fragment.typeList.size() > 0) {
                // The first checked type sets orderCategoryId; for example, attrId 12 gives "12".
                // If no type is checked, orderCategoryId keeps whatever value it already had.
                for (int index = 0; index < fragment.typeList.size(); ++index) {
                    if (fragment.typeList.get(index).isChecked()) {
                        fragment.orderCategoryId = "" + fragment.typeList.get(index).getAttrId();
                        break;
                    }
                }
            }
            fragment.refreshProductList(false);
        }

        // This runs for every checkedId, including one that matches neither branch, and sets the
        // search field from clickCan.
        fragment.setEditTextEnabled(fragment.edtProdSearch, fragment.clickCan);
    }

    final SaleRightFragment fragment;
}
