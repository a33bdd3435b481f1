/*
 * Reacts to a new selected-product list by storing it in the account fragment and recomputing
 * totals, then picks the pay type from the resulting payable price.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.SaleProductListEntity;

import java.util.List;

class AccountProductListObserver implements Observer<List<SaleProductListEntity.RecordsBean>> {
    final SaleAccountFragment fragment;
    AccountProductListObserver(SaleAccountFragment host) { this.fragment = host; }
    @Override
    public void onChanged(List<SaleProductListEntity.RecordsBean> list) {
        fragment.selectedProducts = list;
        fragment.recalculateTotals();
        // Pay type 7 with rlSao shown is chosen only when something is payable and payAuthEnabled
        // is set. Otherwise the pay type resets to 0, rlSao hides, and totals are recomputed again
        // under that pay type.
        if (fragment.payablePrice > 0 && fragment.payAuthEnabled) {
            fragment.payType = 7;
            fragment.rlSao.setVisibility(View.VISIBLE);
        } else {
            fragment.payType = 0;
            fragment.rlSao.setVisibility(View.GONE);
            fragment.recalculateTotals();
        }
    }
}
