/*
 * Runs the delayed product search. It takes the search box text as the query, resets to page 1 as
 * a refresh with scan mode off, and loads products.
 */
package com.quarotro.wholesale.page.purchase;

import android.os.Handler;
import android.os.Message;

class ProdSearchDelayHandler implements Handler.Callback {
    final ProdPurchcseFragment fragment;
    ProdSearchDelayHandler(ProdPurchcseFragment fragment) { this.fragment = fragment; }

        @Override
        public boolean handleMessage(Message msg) {
            fragment.prodQueryKey = fragment.etProdImg.getText().toString();
            fragment.isRefresh = true;
            fragment.pageNum = 1;
            fragment.isScan = false;
            fragment.loadProducts();
            return false;
        }


}
