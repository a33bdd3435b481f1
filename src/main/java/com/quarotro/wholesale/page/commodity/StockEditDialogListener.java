package com.quarotro.wholesale.page.commodity;

import android.widget.EditText;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;

/**
 * Keeps the dialog's max and min stock fields on the fragment as etMaxStock and etMinStock for
 * later reading.
 */
class StockEditDialogListener implements DialogHelper.ButtonListener {
    final StockButtonClickListener owner;

    StockEditDialogListener(StockButtonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBind(BindViewHolder holder) {
        owner.owner.fragment.etMaxStock = (EditText) holder.bindView.findViewById(R.id.et_prod_stock_max);
        owner.owner.fragment.etMinStock = (EditText) holder.bindView.findViewById(R.id.et_prod_stock_min);
    }

    @Override
    public void onDismiss() {
    }
}
