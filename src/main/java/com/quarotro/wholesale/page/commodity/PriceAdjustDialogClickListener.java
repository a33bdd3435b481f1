/*
 * Handles the batch price dialog's two buttons: confirm checks that at least one of the fragment's
 * three price fields has text, then swaps this dialog for a notice dialog carrying the three
 * strings; cancel only closes it.
 */
package com.quarotro.wholesale.page.commodity;

import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class PriceAdjustDialogClickListener implements DialogHelper.ViewButtonListener {
    final BatchAdjustClickListener host;

    PriceAdjustDialogClickListener(BatchAdjustClickListener host) {
        this.host = host;
    }

    @Override
    public void onBindView(BindViewHolder holder, View v, TDialog tDialog) {
        switch (v.getId()) {
            case R.id.beta_confirm_button:
                //点击确认弹出窗口可能隐藏键盘
                host.owner.fragment.hideKeyboard(tDialog.getDialog());
                // The three fields must already be bound on the fragment, since their text is read
                // without null checks.
                String firstPrice = host.owner.fragment.etFirstCode.getText().toString();
                String secondPrice = host.owner.fragment.etSecondCode.getText().toString();
                String thirdPrice = host.owner.fragment.etThirdCode.getText().toString();
                // One filled field is enough to continue: "", "12.5", "" passes, while all three
                // empty keeps the dialog open and shows a hint toast.
                if ((TextUtils.isEmpty(firstPrice) && TextUtils.isEmpty(secondPrice) && TextUtils.isEmpty(thirdPrice))) {
                    host.owner.fragment.showCustomToast(host.owner.fragment.getString(R.string.hint_input_price));
                } else {
                    tDialog.dismiss();
                    // Blank fields are passed on as empty strings rather than dropped.
                    DialogHelper.showNoticeDialog(host.owner.fragment.getActivity(), host.owner.fragment.getString(R.string.suce_bcp_price_adjusment), new PriceConfirmDialogListener(this, firstPrice, secondPrice, thirdPrice));
                }
                break;
            case R.id.beta_cancel_button:
                //点击取消弹出窗口可能隐藏键盘
                host.owner.fragment.hideKeyboard(tDialog.getDialog());
                tDialog.dismiss();
                break;
        }
    }
}
