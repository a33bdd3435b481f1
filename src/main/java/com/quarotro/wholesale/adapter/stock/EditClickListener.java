/*
 * Handles a tap on a stock detail row's edit icon by switching that row into edit mode. It first
 * checks the owning StockDetailAdapter's detailMode, editable and listener fields. The listener
 * holds direct references to one row's SKU bean and views, so it must be built with that row's
 * views.
 */
package com.quarotro.wholesale.adapter.stock;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarotro.wholesale.bean.StockDetialEntity;

class EditClickListener implements View.OnClickListener {
    /**
     * The adapter whose package-level state gates the edit and whose listener receives the
     * onRefresh report.
     */
    final StockDetailAdapter owner;
    final StockDetialEntity.SkuListVOSBean sku;
    final ImageView editButton;
    final TextView saveButton;
    final TextView cancelButton;
    /**
     * These three inputs start disabled in effect until this click enables them. Nothing here
     * disables them again.
     */
    final EditText stockInput;
    final EditText stockUpInput;
    final EditText stockDownInput;

    EditClickListener(StockDetailAdapter owner,
                      StockDetialEntity.SkuListVOSBean sku,
                      ImageView editButton,
                      TextView saveButton,
                      TextView cancelButton,
                      EditText stockInput,
                      EditText stockUpInput,
                      EditText stockDownInput) {
        this.owner = owner;
        this.sku = sku;
        this.editButton = editButton;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.stockInput = stockInput;
        this.stockUpInput = stockUpInput;
        this.stockDownInput = stockDownInput;
    }

    @Override
    public void onClick(View v) {
        // Does nothing outside detail mode. When the row is not editable, it only reports onRefresh
        // (the host shows its no-permission notice) and leaves the row read-only.
        if (!owner.detailMode) return;
        if (!owner.editable) {
            if (owner.listener != null) {
                owner.listener.onRefresh();
            }
            return;
        }
        // The bean is flagged as being edited first. Then the edit icon is swapped for save and
        // cancel and the three inputs are unlocked, by changing the views directly rather than
        // through a rebind.
        sku.setEdit(true);
        editButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        stockInput.setEnabled(true);
        stockUpInput.setEnabled(true);
        stockDownInput.setEnabled(true);
    }
}
