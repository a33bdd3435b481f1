package com.quarotro.wholesale.dialog;

import android.view.View;

import com.quarotro.wholesale.R;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

/**
 * 提示框（DialogHelper.showNoticeDialog 的 dialog_notice 布局）的按钮回调。
 */
public class NoticeDialog {

    private NoticeDialog() {
    }

    /**
     * Turns the notice dialog's two buttons into two callbacks: each button first closes the
     * dialog, then cancel calls onCancelClick and confirm calls onSureClick. Taps on the title do
     * nothing.
     */
    public abstract static class OnDialogClickListener implements DialogHelper.ViewButtonListener {

        public abstract void onCancelClick();

        public abstract void onSureClick();

        @Override
        public void onBindView(BindViewHolder viewHolder, View view, TDialog dialog) {
            switch (view.getId()) {
                case R.id.beta_cancel_button:
                    dialog.dismiss();
                    onCancelClick();
                    break;
                case R.id.beta_confirm_button:
                    dialog.dismiss();
                    onSureClick();
                    break;
                default:
                    break;
            }
        }
    }
}
