/*
 * Lets the user change their password: the three input fields are checked locally, then the new
 * and old passwords go to the presenter, whose answer comes back through onPresenterResult. Click
 * and show-password listeners live in separate classes, and the view binding fills the view fields
 * in onCreateView, so nothing that touches them can run before it. A successful change (request
 * code 180) opens a dialog that leads to logging in again. Any failure whose bundle carries a
 * message is shown as a toast.
 */
package com.quarotro.wholesale.page.settings.global.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.widget.ClearEditText;

public class ChangePasswordFragment extends BaseFragment implements UserView {


    CheckBox cbConfirmPassword;
    CheckBox cbNewPassword;

    TextView tvPreservation;
    private SalePresenter presenter;
    TextView tvCancel;
    ClearEditText etConfirmPassword;
    ClearEditText etNewPassWord;
    ClearEditText etOldPassWord;

    @Override
    public void initListeners() {
        super.initListeners();
        // Each check box switches only its own field between plain and masked text. Both listeners
        // read view fields that ButterKnife.bind assigns in onCreateView.
        cbNewPassword.setOnCheckedChangeListener(new NewPasswordToggleListener(this));
        cbConfirmPassword.setOnCheckedChangeListener(new ConfirmPasswordToggleListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * 点击事件统一管理
     *
     * @param view
     */
    public void onClicks(View view) {
        // Both tv_preservation and tv_cancel reach this method through their debounced listeners.
        // Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.tv_preservation:
                // 提交新密码（保存）
                submitNewPassword();
                break;
            case R.id.tv_cancel:
                // 取消重置密码
                getParentFragmentManager().popBackStack();
                break;
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        // The presenter gets this fragment as its UserView, which is how results reach
        // onPresenterResult.
        presenter = new SalePresenter(this);
        return view;
    }

    @Override
    public void onPresenterResult(int requestCode, int errCode, Bundle data) {
        super.onPresenterResult(requestCode, errCode, data);
        // Only errCode 0 counts as success, and among successes only request 180 is acted on. On
        // failure a toast appears only when the bundle has a "msg" key; otherwise the error passes
        // silently.
        if (errCode == 0) {
            switch (requestCode) {
                // 修改密码请求成功
                case 180:
                    showPasswordChangedDialog();
                    break;
            }
        } else if (data != null) {
            if (data.containsKey("msg")) {
                showCustomToast(data.getString("msg"));
            }
        }

    }


    /**
     * 校验输入，新密码与确认密码一致时提交
     */
    private void submitNewPassword() {

        // Each value is trimmed, so a field holding only spaces counts as empty, and leading or
        // trailing spaces never reach the request.
        String passWordOld = etOldPassWord.getText().toString().trim();
        String passWordNew = etNewPassWord.getText().toString().trim();
        String confirmPassword = etConfirmPassword.getText().toString().trim();

        if (TextUtils.isEmpty(passWordOld)) {
            showCustomToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(passWordNew)) {
            showCustomToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            showCustomToast("请输入确认密码");
            return;
        }
        // The checks run in field order and stop at the first failure. For example, new "abc1"
        // with confirm "abc2" passes the empty checks, shows the mismatch toast and sends nothing.
        if (!confirmPassword.equals(passWordNew)) {
            showCustomToast("新密码不一致，请重新输入");
            return;
        }
        // The new password is passed before the old one.
        presenter.modifyPassword(context, passWordNew, passWordOld);
    }

    private void showPasswordChangedDialog() {
        // The dialog's confirm button opens the login screen and finishes all activities; its
        // cancel button only closes the dialog.
        DialogHelper.showLoginExpiredDialog(getActivity(), "密码已变更，请重新登录", new ReLoginDialogListener(this));
    }


}
