/*
 * Handles the discount dialog's buttons for SaleLeftFragment. Cancel hides the keyboard and
 * dismisses the dialog. Confirm requires a discount, applies it to every checked product, and
 * republishes the list through productListLive, so that list observers such as
 * SaleProductsObserver refresh the sale list.
 */
package com.quarotro.wholesale.page.sale;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.stream.Collectors;

class DiscountDialogClickListener implements DialogHelper.ViewButtonListener {
    final SaleLeftFragment fragment;

    DiscountDialogClickListener(SaleLeftFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder holder, View v, TDialog dialog) {
        switch (v.getId()) {
            case R.id.beta_cancel_button:
                fragment.hideKeyboard(dialog.getDialog());
                dialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                // An empty discount shows a toast and keeps the dialog open. The sale-price field
                // is not checked here.
                if (TextUtils.isEmpty(fragment.edtDiscount.getText().toString())) {
                    fragment.showCustomToast(fragment.getString(R.string.hint_input_discout));
                    return;
                }
                fragment.hideKeyboard(dialog.getDialog());
                dialog.dismiss();
                double discout = MoneyUtils.parseAmount(fragment.edtDiscount.getText().toString());
                // The product update runs only on API 24 (N) and up, where java.util.stream
                // exists. On older devices the dialog closes and the products stay unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    fragment.selectedProducts = fragment.selectedProducts
                            .stream()
                            .map(bean -> {
                                if (bean.isChecked()) {
                                    // The rate is the discount scaled through MoneyUtils.multiply
                                    // by 100 and truncated to long. The sale price is written only
                                    // for products whose priceType is 0.
                                    bean.setDiscountRate((long) MoneyUtils.multiply(discout, 100.0));
                                    bean.setDiscountChange(1);
                                    if (bean.getPriceType() == 0) {
                                        bean.setPrice((long) MoneyUtils.multiply(MoneyUtils.parseAmount(fragment.edtSalePrice.getText().toString()), 100.0));
                                    }
                                }
                                return bean;
                            })
                            .collect(Collectors.toList());
                    fragment.productListLive.setValue(fragment.selectedProducts);
                }
                // Both field references are cleared after the dialog closes, and the next onBind
                // sets them again.
                fragment.edtDiscount = null;
                fragment.edtSalePrice = null;
                break;
        }
    }
}
