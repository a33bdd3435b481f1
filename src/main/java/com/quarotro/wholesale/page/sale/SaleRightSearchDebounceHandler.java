package com.quarotro.wholesale.page.sale;

import android.os.Handler;
import android.os.Message;

class SaleRightSearchDebounceHandler implements Handler.Callback {
    SaleRightSearchDebounceHandler(SaleRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message message) {
        fragment.searchKeyword = fragment.edtProdSearch.getText().toString();
        fragment.reloadFlag = true;
        fragment.pageNo = 1;
        fragment.searchLocked = false;
        fragment.loadProducts();
        return false;
    }

    final SaleRightFragment fragment;
}
