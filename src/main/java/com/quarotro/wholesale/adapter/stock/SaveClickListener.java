package com.quarotro.wholesale.adapter.stock;

import android.view.View;
import android.widget.EditText;

import com.quarotro.wholesale.bean.StockDetialEntity;

class SaveClickListener implements View.OnClickListener {
    final StockDetailAdapter owner;
    final StockDetialEntity.SkuListVOSBean sku;
    final EditText stockInput;
    final EditText costInput;
    final EditText priceInput;

    SaveClickListener(StockDetailAdapter owner,
                      StockDetialEntity.SkuListVOSBean sku,
                      EditText stockInput,
                      EditText costInput,
                      EditText priceInput) {
        this.owner = owner;
        this.sku = sku;
        this.stockInput = stockInput;
        this.costInput = costInput;
        this.priceInput = priceInput;
    }

    @Override
    public void onClick(View v) {
        // Without a listener nothing happens, and the SKU stays in edit mode.
        if (owner.listener != null) {
            // Passes the trimmed raw text as stock, cost, price, in onSave's argument order,
            // without validation. Inputs are not disabled here.
            sku.setEdit(false);
            String pos = stockInput.getText().toString().trim();
            String pri1 = costInput.getText().toString().trim();
            String pri2 = priceInput.getText().toString().trim();
            owner.listener.onEditSaved(v, sku.getSkuId(), pos, pri1, pri2);
        }
    }
}
