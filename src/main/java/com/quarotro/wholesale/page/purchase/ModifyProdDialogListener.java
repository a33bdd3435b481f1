/*
 * Fills a dialog with a flat list of product SKU rows. onBind finds the dialog's recycler view and
 * stores it on the fragment, then expands each product into one row per SKU and hands the rows to
 * the fragment. Dismissal does nothing.
 */
package com.quarotro.wholesale.page.purchase;

import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ModifyProdBean;
import com.quarotro.wholesale.dialog.DialogHelper.ButtonListener;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.ArrayList;
import java.util.List;

class ModifyProdDialogListener implements ButtonListener {
    final ProdPurchcseFragment fragment;
    final List items;
    ModifyProdDialogListener(ProdPurchcseFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

        @Override public void onDismiss() { }


        @Override
        public void onBind(BindViewHolder viewHolder) {
            // The view is kept on the fragment so the fragment can reach this dialog's list.
            fragment.rvModifyProd = (RecyclerView) viewHolder.bindView.findViewById(R.id.recycler_view_modify_prod);

            // An empty items list leaves the view found but shows no rows.
            if (items.size() > 0) {
                List<ModifyProdBean> list = new ArrayList<>();
                // The unchecked cast needs every element to be a ModifyProdBean. A product with
                // two SKUs, say red/M and blue/L, yields two rows that repeat its name and code.
                for (ModifyProdBean bean: (List<ModifyProdBean>)items) {
                    for (ModifyProdBean.SkuListBean skuListBean : bean.getSkuList()) {
                        ModifyProdBean modifyProdBean = new ModifyProdBean();
                        modifyProdBean.setProductName(bean.getProductName());
                        modifyProdBean.setProductCode(bean.getProductCode());
                        modifyProdBean.setColourName(skuListBean.getColourName());
                        modifyProdBean.setSizeName(skuListBean.getSizeName());
                        list.add(modifyProdBean);
                    }
                }
                fragment.showModifyProdList(list);
            }
        }


}
