/*
 * Handles a tap on a stock detail row's save button. It ends the SKU's edit state and hands its
 * skuId and the three entered values to the owning adapter's listener.
 */
package com.quarotro.wholesale.adapter.stock;

import android.view.View;
import android.widget.EditText;

import com.quarotro.wholesale.bean.StockDetialEntity;

class SaveClickListener implements View.OnClickListener {
    final StockDetailAdapter owner;
    final StockDetialEntity.SkuListVOSBean sku;
    /**
     * These are the inputs of the row this listener was built for. Their text is read only at
     * click time.
     */
    final EditText stockInput;
    final EditText stockUpInput;
    final EditText stockDownInput;

    SaveClickListener(StockDetailAdapter owner,
                      StockDetialEntity.SkuListVOSBean sku,
                      EditText stockInput,
                      EditText stockUpInput,
                      EditText stockDownInput) {
        this.owner = owner;
        this.sku = sku;
        this.stockInput = stockInput;
        this.stockUpInput = stockUpInput;
        this.stockDownInput = stockDownInput;
    }

    @Override
    public void onClick(View v) {
        // With no listener the tap does nothing at all: the SKU stays in edit mode and nothing is
        // sent.
        if (owner.listener != null) {
            // Passes the trimmed raw text as stock, stockUp, stockDown, in onEditSaved's argument order,
            // without validation. Inputs are not disabled here.
            sku.setEdit(false);
            String stock = stockInput.getText().toString().trim();
            String stockUp = stockUpInput.getText().toString().trim();
            String stockDown = stockDownInput.getText().toString().trim();
            // The edit flag was cleared before this callback, so the handler already sees the SKU
            // as not being edited.
            owner.listener.onEditSaved(v, sku.getSkuId(), stock, stockUp, stockDown);
        }
    }
}
