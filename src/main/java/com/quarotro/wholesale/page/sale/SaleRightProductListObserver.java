/*
 * Tracks the products chosen for the sale: each new list from the LiveData is stored on the right
 * fragment, and then its total count is updated. The stored value may be null.
 */
package com.quarotro.wholesale.page.sale;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.SaleProductListEntity;

import java.util.List;

class SaleRightProductListObserver implements Observer<List<SaleProductListEntity.RecordsBean>> {
    SaleRightProductListObserver(SaleRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable List<SaleProductListEntity.RecordsBean> records) {
        fragment.selectedProductList = records;
        fragment.updateTotalCount();
    }

    final SaleRightFragment fragment;
}
