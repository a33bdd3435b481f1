/*
 * Performs the batch discount update once the notice dialog is confirmed. It copies the selected
 * product ids into the fragment's id list, builds a parameter map holding the discount text and
 * that list, and passes it to the product presenter. The fragment is reached through three owner
 * links: the discount dialog listener, its click listener and then the popup callback.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.HashMap;
import java.util.Map;

class DiscountConfirmClickListener implements DialogHelper.ViewButtonListener {
    final BatchDiscountDialogListener owner;
    final String inputDiscount;

    DiscountConfirmClickListener(BatchDiscountDialogListener owner, String inputDiscount) {
        this.owner = owner;
        this.inputDiscount = inputDiscount;
    }

    @Override
    public void onBindView(BindViewHolder holder, View v, TDialog dialog) {
        switch (v.getId()) {
            case R.id.beta_confirm_button:
                dialog.dismiss();
                // With no presenter the dialog still closes, but no request is made.
                if (this.owner.owner.owner.fragment.productPresenter != null) {
                    // The id list is cleared before the copy so ids from an earlier batch are not
                    // sent again.
                    this.owner.owner.owner.fragment.selectedIdList.clear();
                    this.owner.owner.owner.fragment.selectedIdList.addAll(this.owner.owner.owner.fragment.selectedProductIds);
                    // The map is untyped and holds the text under "discountRate" and the list
                    // under "ids", which are the keys batchUpdateDiscountRate receives.
                    Map paramMap = new HashMap();
                    paramMap.put("discountRate", this.inputDiscount);
                    paramMap.put("ids", this.owner.owner.owner.fragment.selectedIdList);
                    this.owner.owner.owner.fragment.productPresenter.batchUpdateDiscountRate(this.owner.owner.owner.fragment.context, paramMap);
                }
                break;
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
        }
    }
}
