/*
 * Asks for a new password twice in a dialog and hands it to the caller's OnPasswordConfirmListener
 * only when both entries are non-empty and equal. ButterKnife binding in onCreateView fills the
 * view fields and attaches the debounced click listeners, and onActivityCreated then attaches the
 * two show/hide toggles. Clicks from both buttons arrive in onClicks: cancel and a successful
 * confirm both dismiss, while a failed check shows a toast and leaves the dialog open. The
 * keyboard is hidden on dismiss and on pause.
 */
package com.quarotro.wholesale.page.settings.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.widget.ClearEditText;

import me.yokeyword.fragmentation.SupportHelper;

public class ResetPasswordDialog extends DialogFragment {
    ClearEditText etPassword;
    CheckBox ivHidePassword;
    ClearEditText etPassword2;
    CheckBox ivHidePassword2;
    TextView tvCancel;
    TextView tvConfirm;

    /**
     * Optional; when it is null, a valid confirm still dismisses but reports no password.
     */
    private OnPasswordConfirmListener callback;

    public interface OnPasswordConfirmListener {
        void onPasswordConfirmed(String password);
    }

    public static ResetPasswordDialog newInstance() {
        return new ResetPasswordDialog();
    }

    private void showCustomToast(String message) {
        // Uses the application instance as context, so the toast does not depend on the fragment's
        // activity.
        Toast.makeText(BaseApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public void setCallback(OnPasswordConfirmListener callback) {
        this.callback = callback;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss; hideKeyboard returns early once the fragment has no activity.
        hideKeyboard();
    }

    public void hideKeyboard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        SupportHelper.hideSoftInput(
                activity.getWindow().getDecorView()
        );
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ivHidePassword.setOnCheckedChangeListener(new PasswordToggleListener(this));
        ivHidePassword2.setOnCheckedChangeListener(new ConfirmPasswordToggleListener(this));
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Runs after the framework restores view state, so any text restored into the fields, e.g.
        // after rotation, is wiped.
        super.onViewStateRestored(savedInstanceState);

        // 清空EditText内容
        etPassword.setText("");
        etPassword2.setText("");
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            // Cancel skips the checks and reaches the dismiss below.
            case R.id.tv_cancel:
                break;
            case R.id.tv_confirm:
                // Checks run in order: first field empty, second field empty, then mismatch; e.g.
                // "abc" and "abd" pass both emptiness checks and stop at the mismatch toast.
                String password = etPassword.getText().toString();
                String confirmPassword = etPassword2.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    showCustomToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(confirmPassword)) {
                    showCustomToast("请输入密码");
                    return;
                }
                if (!password.equals(confirmPassword)) {
                    showCustomToast("两次密码输入不一致");
                    return;
                }
                if(callback != null) {
                    callback.onPasswordConfirmed(password);
                }
                break;
            // Any other view id returns without dismissing.
            default:
                return;
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_reset_password, container, false);
        // Must run before onActivityCreated, which uses the bound CheckBox fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard also when the dialog leaves the foreground, not only on dismiss.
        hideKeyboard();
    }
}
