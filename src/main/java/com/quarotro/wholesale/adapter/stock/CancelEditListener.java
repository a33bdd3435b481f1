/*
 * Restores a stock row from edit mode to read mode when its cancel control is clicked. The
 * constructor captures the row's item and views at bind time. onClick clears the item's edit flag,
 * swaps the controls back, disables the three fields and refills them from the item, so text typed
 * since editing began is discarded.
 */
package com.quarotro.wholesale.adapter.stock;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarotro.wholesale.bean.StockDetialEntity;

class CancelEditListener implements View.OnClickListener {
    final ImageView editButton;
    final TextView saveButton;
    final TextView cancelButton;
    final EditText stockEdit;
    final EditText stockUpEdit;
    final EditText stockDownEdit;
    final StockDetialEntity.SkuListVOSBean sku;
    final StockDetailAdapter adapter;
    CancelEditListener(StockDetailAdapter adapter,StockDetialEntity.SkuListVOSBean sku, ImageView editButton, TextView saveButton, TextView cancelButton, EditText stockEdit, EditText stockUpEdit, EditText stockDownEdit){
        this.adapter = adapter;
        this.sku = sku;
        this.editButton = editButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.stockEdit = stockEdit;
        this.stockUpEdit = stockUpEdit;
        this.stockDownEdit = stockDownEdit;
    }
    @Override
    public void onClick(View v) {
        // The flag is cleared on the item itself, so a later rebind of this row also draws it in
        // read mode.
        sku.setEdit(false);
        editButton.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        // Disabling the fields blocks further typing until the edit control is used again.
        stockEdit.setEnabled(false);
        stockUpEdit.setEnabled(false);
        stockDownEdit.setEnabled(false);
        stockEdit.setText(sku.getCount());
        try {
            // A stored literal "null" shows as an empty field. If a getter returns null, the
            // field is cleared as well.
            stockUpEdit.setText("null".equals(sku.getStockUp())?"":sku.getStockUp());
            stockDownEdit.setText("null".equals(sku.getStockDown())?"":sku.getStockDown());
        } catch (Exception e) { }
    }
}
