/*
 * Fills the modified-products dialog with one row per SKU. When the dialog binds, it stores the
 * dialog's recycler view on the fragment. It then flattens the product list given at construction
 * into ModifyProdBean rows that carry the product name and code plus the SKU colour and size, and
 * passes them to setupModifyList. Dismissal does nothing.
 */
package com.quarotro.wholesale.page.sale;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ModifyProdBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.ArrayList;
import java.util.List;

class SaleAccountModifyDialogListener implements DialogHelper.ButtonListener {
    final SaleAccountFragment fragment;
    final List products;

    SaleAccountModifyDialogListener(SaleAccountFragment fragment, List list) {
        this.fragment = fragment;
        products = list;
    }

    @Override
    public void onBind(BindViewHolder viewHolder) {
        fragment.modifyList = viewHolder.bindView.findViewById(R.id.recycler_view_modify_prod);
        // A null or empty list skips setupModifyList, so the stored view is left without data.
        if (products != null && products.size() > 0) {
            List<ModifyProdBean> firstList = new ArrayList<>();
            // Example: two products with three and two SKUs yield five rows, with the product name
            // and code repeated on each.
            for (ModifyProdBean prod : (List<ModifyProdBean>) products) {
                for (ModifyProdBean.SkuListBean sku : prod.getSkuList()) {
                    ModifyProdBean modifyProdBean = new ModifyProdBean();
                    modifyProdBean.setProductName(prod.getProductName());
                    modifyProdBean.setProductCode(prod.getProductCode());
                    modifyProdBean.setColourName(sku.getColourName());
                    modifyProdBean.setSizeName(sku.getSizeName());
                    firstList.add(modifyProdBean);
                }
            }
            fragment.setupModifyList(firstList);
        }
    }

    @Override
    public void onDismiss() {
    }
}
