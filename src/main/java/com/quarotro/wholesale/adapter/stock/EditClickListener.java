package com.quarotro.wholesale.adapter.stock;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarotro.wholesale.bean.StockDetialEntity;

/**
 * Per-row listener that puts one SKU into edit mode.
 */
class EditClickListener implements View.OnClickListener {
    final StockDetailAdapter owner;
    final StockDetialEntity.SkuListVOSBean sku;
    final ImageView editButton;
    final TextView saveButton;
    final TextView cancelButton;
    final EditText stockInput;
    final EditText costInput;
    final EditText priceInput;

    EditClickListener(StockDetailAdapter owner,
                      StockDetialEntity.SkuListVOSBean sku,
                      ImageView editButton,
                      TextView saveButton,
                      TextView cancelButton,
                      EditText stockInput,
                      EditText costInput,
                      EditText priceInput) {
        this.owner = owner;
        this.sku = sku;
        this.editButton = editButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.stockInput = stockInput;
        this.costInput = costInput;
        this.priceInput = priceInput;
    }

    @Override
    public void onClick(View v) {
        // Does nothing outside detail mode. When the row is not editable, it only reports onEdit
        // and leaves the row read-only.
        if (!owner.detailMode) return;
        if (!owner.editable) {
            if (owner.listener != null) {
                owner.listener.onRefresh();
            }
            return;
        }
        // Marks the SKU as editing. It then swaps the edit button for save and cancel and enables
        // the stock, cost and price inputs.
        sku.setEdit(true);
        editButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        stockInput.setEnabled(true);
        costInput.setEnabled(true);
        priceInput.setEnabled(true);
    }
}
