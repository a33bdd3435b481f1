/*
 * Takes each new product list from the fragment's LiveData and stores it as selectedProducts. It
 * then sets every product's showChecked to match allChecked and refreshes the sale list.
 */
package com.quarotro.wholesale.page.sale;

import android.os.Build;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.SaleProductListEntity;

import java.util.List;
import java.util.stream.Collectors;

class SaleProductsObserver implements Observer<List<SaleProductListEntity.RecordsBean>> {
    final SaleLeftFragment fragment;

    SaleProductsObserver(SaleLeftFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onChanged(final List<SaleProductListEntity.RecordsBean> selectedProducts) {
        fragment.selectedProducts = selectedProducts;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //同步商品的勾选框显示状态
            fragment.selectedProducts.stream().map(bean -> {
                if (bean.isShowChecked() != fragment.allChecked) {
                    bean.setShowChecked(fragment.allChecked);
                }
                return bean;
            }).collect(Collectors.toList());
        }
        fragment.refreshSaleList();
    }
}
