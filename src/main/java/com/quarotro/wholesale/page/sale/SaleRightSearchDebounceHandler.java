package com.quarotro.wholesale.page.sale;

import android.os.Handler;
import android.os.Message;

/**
 * Runs the delayed product search as the Handler callback. It reads the search text at the moment
 * the message fires, resets paging to page 1 with isRefresh set and fromSearch cleared, and
 * fetches the products.
 */
class SaleRightSearchDebounceHandler implements Handler.Callback {
    SaleRightSearchDebounceHandler(SaleRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        fragment.keyword = fragment.edtProdSearch.getText().toString();
        fragment.isRefresh = true;
        fragment.page = 1;
        fragment.fromSearch = false;
        fragment.getProducts();
        // Returning false means the Handler's own handleMessage still runs after this callback.
        return false;
    }

    final SaleRightFragment fragment;
}
