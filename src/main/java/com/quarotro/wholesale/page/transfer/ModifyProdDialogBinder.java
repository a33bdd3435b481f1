/*
 * Fills the modified-product dialog when it is bound. It stores the dialog's recycler view on the
 * fragment, flattens the product list into one row per SKU and passes those rows to
 * setupModifyList. Dismissal takes no action.
 */
package com.quarotro.wholesale.page.transfer;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ModifyProdBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.ArrayList;
import java.util.List;

class ModifyProdDialogBinder implements DialogHelper.ButtonListener {
    final ProdTransferFragment fragment;
    /**
     * Raw list whose elements are cast to ModifyProdBean while looping in onBind; an element of
     * any other type throws ClassCastException there.
     */
    final List modifyList;

    ModifyProdDialogBinder(ProdTransferFragment fragment, List list) {
        this.fragment = fragment;
        this.modifyList = list;
    }

    @Override // com.quarotro.wholesale.dialog.DialogHelper.ButtonListener
    public void onBind(BindViewHolder viewHolder) {
        // The view is stored even when the list is empty, so the fragment receives the reference
        // in both cases.
        this.fragment.rvModifyProd = (RecyclerView)viewHolder.bindView.findViewById(R.id.recycler_view_modify_prod);
        if (this.modifyList.size() > 0) {
            // One row per SKU of every modified product
            ArrayList arrayList = new ArrayList<>();
            for (ModifyProdBean modifyProdBean : (List<ModifyProdBean>)this.modifyList) {
                for (ModifyProdBean.SkuListBean skuListBean : modifyProdBean.getSkuList()) {
                    // Each row is a fresh bean that carries the parent's name and code with one
                    // SKU's colour and size. For example, a product with three SKUs yields three
                    // rows.
                    ModifyProdBean skuItem = new ModifyProdBean();
                    skuItem.setProductName(modifyProdBean.getProductName());
                    skuItem.setProductCode(modifyProdBean.getProductCode());
                    skuItem.setColourName(skuListBean.getColourName());
                    skuItem.setSizeName(skuListBean.getSizeName());
                    arrayList.add(skuItem);
                }
            }
            this.fragment.setupModifyList(arrayList);
        }
    }

    @Override // com.quarotro.wholesale.dialog.DialogHelper.ButtonListener
    public void onDismiss() {
    }
}
