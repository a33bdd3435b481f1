/*
 * Sets up the batch price input dialog once its view is bound. It stores the three edit texts on
 * the commodity fragment through the owner chain and attaches a separate text watcher to each;
 * dismissing does nothing.
 */
package com.quarotro.wholesale.page.commodity;

import android.widget.EditText;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.base.BindViewHolder;

class PriceInputDialogListener implements DialogHelper.ButtonListener {
    final BatchAdjustClickListener owner;

    PriceInputDialogListener(BatchAdjustClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onBind(BindViewHolder holder) {
        // Keeping the fields on the fragment lets other code read what was typed after this
        // callback. Each newly bound dialog replaces the previous references.
        this.owner.owner.fragment.etFirstCode = (EditText) holder.bindView.findViewById(R.id.et_prod_lprice);
        this.owner.owner.fragment.etSecondCode = (EditText) holder.bindView.findViewById(R.id.et_prod_price_add);
        this.owner.owner.fragment.etThirdCode = (EditText) holder.bindView.findViewById(R.id.et_prod_price_mul);
        this.owner.owner.fragment.etFirstCode.addTextChangedListener(new ProdLpriceWatcher(this));
        this.owner.owner.fragment.etSecondCode.addTextChangedListener(new ProdPriceAddWatcher(this));
        this.owner.owner.fragment.etThirdCode.addTextChangedListener(new ProdPriceMulWatcher(this));
    }

    @Override
    public void onDismiss() {
    }
}
