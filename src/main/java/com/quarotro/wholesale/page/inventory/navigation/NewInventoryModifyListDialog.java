/*
 * Populates the modified-products dialog when it binds. The dialog's recycler view is stored on
 * the fragment, and every SKU of every product becomes its own row, which goes to
 * refreshModifyList. onDismiss does nothing.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ModifyProdBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.ArrayList;
import java.util.List;

class NewInventoryModifyListDialog implements DialogHelper.ButtonListener {
    final NewInventoryFragment fragment;
    final List items;
    NewInventoryModifyListDialog(NewInventoryFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }
    @Override
    public void onBind(BindViewHolder holder) {
        fragment.rvModifyProd = holder.bindView.findViewById(R.id.recycler_view_modify_prod);
        List exceptionProdList = items;
        // With a null or empty list the recycler view is stored but refreshModifyList is never
        // called, so nothing is shown.
        if(exceptionProdList != null && exceptionProdList.size() > 0) {
            List<ModifyProdBean> deleteSkuList = new ArrayList<>();
            for (ModifyProdBean exceptionProdItem : (List<ModifyProdBean>) exceptionProdList) {
                // Example: products with 2 and 4 SKUs produce 6 rows. Each row repeats the product
                // name and code with one SKU's colour and size. A product without SKUs contributes
                // nothing.
                for(ModifyProdBean.SkuListBean skuItem: exceptionProdItem.getSkuList()) {
                    ModifyProdBean bean = new ModifyProdBean();
                    bean.setProductName(exceptionProdItem.getProductName());
                    bean.setProductCode(exceptionProdItem.getProductCode());
                    bean.setColourName(skuItem.getColourName());
                    bean.setSizeName(skuItem.getSizeName());
                    deleteSkuList.add(bean);
                }
            }
            fragment.refreshModifyList(deleteSkuList);
        }
    }
    @Override
    public void onDismiss() {

    }
}
