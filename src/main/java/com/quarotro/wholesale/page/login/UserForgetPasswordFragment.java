/*
 * Runs a password-reset screen: the user enters a mobile number, requests a code, then submits a
 * new password with that code. Taps reach onClicks, which checks input and hands work to the
 * presenter. Each presenter reply comes back through onPresenterResult, keyed by request code.
 * That method shows toasts, opens a verification dialog, starts the resend countdown, or closes
 * the page. The countdown timer and dialog are fields shared between the click path and the result
 * path.
 */
package com.quarotro.wholesale.page.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.VerifyInfoBean;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.widget.CommonVerityDialog;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.CommonCountDownTimer;
import com.valnono.haide.lib_common.util.PageManageUtil;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;

import java.util.HashMap;
import java.util.Map;

public class UserForgetPasswordFragment extends BaseFragment implements UserView {
    EditTextWithDel etUserName;
    EditText et_mobile;
    EditText et_validate;
    TextView tv_validate;
    EditText et_set_password;
    EditText et_set_password_com;
    Button btn_sure;

    /**
     * Built on the first startCountDown call and reused on later ones; cancelled and cleared in
     * onDestroyView. While it runs, updateButtonStates leaves tv_validate's enabled state alone.
     */
    private CommonCountDownTimer countDownTimer;
    /**
     * Assigned in onCreateView; the click and result paths rely on that having run first.
     */
    private UserPresenter presenter;
    /**
     * Replaced by a new dialog on every showVerityDialog call; a reply under code 102 closes
     * whichever one is current.
     */
    CommonVerityDialog verityDialog;


    /**
     * Forwards the dialog's scene, session id, signature and token, with the trimmed mobile, to
     * sendManMachineVerifyCode; the reply arrives under code 102. A null verify result stops here
     * silently.
     */
    final void sendCodeWithVerify(VerifyInfoBean verifyInfo) {
        if (verifyInfo == null) {
            return;
        }
        String mobile = et_mobile.getText().toString().trim();
        // Only the length is checked, so any 11 characters pass this point.
        if (mobile.length() != 11) {
            showCustomToast(getString(R.string.error_msg_phone_num_format));
            return;
        }
        presenter.sendManMachineVerifyCode(context, mobile, verifyInfo.getScene(), verifyInfo.getSessionId(), verifyInfo.getSig(), verifyInfo.getToken());
    }

    /**
     * Sets an empty Bundle so the fragment always has non-null arguments.
     */
    public static UserForgetPasswordFragment newInstance() {
        Bundle args = new Bundle();
        UserForgetPasswordFragment fragment = new UserForgetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }




    /**
     * Enables the confirm button only when the mobile, code and both password fields are non-empty
     * after trimming.
     */
    final void updateButtonStates() {
        String mobile = et_mobile.getText().toString().trim();
        String userName = etUserName.getText().toString().trim();
        String code = et_validate.getText().toString().trim();
        String password = et_set_password.getText().toString().trim();
        String confirmPassword = et_set_password_com.getText().toString().trim();
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword) || TextUtils.isEmpty(code)) {
            btn_sure.setEnabled(false);
        } else {
            btn_sure.setEnabled(true);
        }
        // Returning here keeps a text change from re-enabling the send-code link in the middle of
        // a countdown.
        if (countDownTimer != null && countDownTimer.isRuning()) {
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            tv_validate.setEnabled(false);
        } else {
            tv_validate.setEnabled(true);
        }
    }




    /**
     * Runs checks in a fixed order and toasts only the first failure. For example, an 11-character
     * mobile, code "1234" and password "abc12" stop at the length check with psw_format. Only when
     * every check passes is a request built and sent to retrievePassword, whose reply comes back
     * under code 151.
     */
    private void submitReset() {
        String mobile = et_mobile.getText().toString().trim();
        String userName = etUserName.getText().toString().trim();
        String password = et_set_password.getText().toString().trim();
        String confirmPassword = et_set_password_com.getText().toString().trim();
        String code = et_validate.getText().toString().trim();
        String msg = null;
        if (mobile.length() != 11) {
            msg = getString(R.string.error_msg_phone_num_format);
        } else if (TextUtils.isEmpty(code)) {
            msg = getString(R.string.input_code_hint);
        } else if (TextUtils.isEmpty(password)) {
            msg = getString(R.string.input_psw_hint);
        } else if (password.length() < 6) {
            msg = getString(R.string.psw_format);
        } else if (TextUtils.isEmpty(confirmPassword)) {
            msg = getString(R.string.input_psw_com_hint);
        } else if (confirmPassword.length() < 6) {
            msg = getString(R.string.psw_format);
        } else if (!password.equals(confirmPassword)) {
            msg = getString(R.string.input_pswcom_hint);
        } else {
            // The body carries the code, the mobile, and the password passed through
            // Md5Utils.md5Hex, never the raw text.
            Map<String, Object> requestBody = new HashMap<>();
            requestBody.put("checkCode", code);
            requestBody.put("mobile", mobile);
            requestBody.put("password", Md5Utils.md5Hex(password));
            presenter.retrievePassword(context, requestBody);
            return;
        }
        showCustomToast(msg);
    }




    /**
     * Passes the untrimmed mobile to the dialog as its token; the callback holds this fragment.
     */
    private void showVerityDialog() {
        verityDialog = new CommonVerityDialog(context, new ForgetPasswordVerifyCallback(this));
        String mobile = et_mobile.getText().toString();
        verityDialog.setToken(mobile);
        verityDialog.showDialog(R.layout.dialog_verity_code);
    }

    /**
     * Always consumes the back press. If UserLoginFragment is on top, the app exits; otherwise the
     * page pops only when the back stack holds more than one entry, so with exactly one entry back
     * does nothing.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (getTopFragment() instanceof UserLoginFragment) {
            PageManageUtil.exitApp(getActivity());
        } else if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        }
        return true;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

    }

    /**
     * Refreshes both enabled states each time the page becomes visible again.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateButtonStates();
    }

    /**
     * Handles three view ids. A confirm tap is dropped when isFastDoubleClick reports a repeat.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                if (isFastDoubleClick()) {
                    return;
                }
                submitReset();
                break;
            case R.id.tv_validate:
                // Unlike sendCodeWithVerify, this check uses the untrimmed text, so a leading
                // space counts toward the 11 characters.
                String mobile = et_mobile.getText().toString();
                if (mobile.length() != 11) {
                    showCustomToast(getString(R.string.error_msg_phone_num_format));
                    return;
                }
                // The reply arrives under code 230, which decides whether a code is sent.
                presenter.isMobileRegistered(context, mobile);
                break;
            case R.id.tv_title_back:
                pop();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //需要跳转到忘记密码界面,清空之前的账户密码
        String password = "";
        SharedPreferencesUtil.putString(context, "userLoginPwd", password);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Created before inflation and binding, so it exists by the time onViewCreated runs init.
        presenter = new SalePresenter(this);
        View view = inflater.inflate(R.layout.fragment_forget_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Dropping the timer means the next startCountDown builds a fresh one for the new view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Every branch shows the server's "msg" on failure only when params contain that key;
     * otherwise the failure passes silently.
     */
    @Override
    public void onPresenterResult(int reqCode, int resultCode, Bundle params) {
        super.onPresenterResult(reqCode, resultCode, params);
        String msg = null;
        switch (reqCode) {
            case 151://重置密码
                if (resultCode == 0) {
                    msg = getString(R.string.get_psw_success);
                    showCustomToast(msg);
                    // The stored password is updated, and a psw_refresh event with value true is
                    // posted, only when the reset number matches the saved login name; the page
                    // pops on success either way.
                    String userPhone = SharedPreferencesUtil.getString(context, "userLoginName");
                    if (!TextUtils.isEmpty(userPhone)
                            && et_mobile.getText().toString().equals(userPhone)) {
                        SharedPreferencesUtil.putString(context, "userLoginPwd", et_set_password.getText().toString());
                        KeyValue<Object> kv = new KeyValue<>();
                        kv.setKey("psw_refresh");
                        kv.setValue(true);
                        EventBusHelper.post(kv);
                    }
                    pop();
                } else if (params != null) {
                    if (params.containsKey("msg")) {
                        msg = params.getString("msg");
                        showCustomToast(msg);
                    }
                }
                break;
            case 102://send code after verification
                // The dialog is closed on every reply to this request, success or not, before the
                // result is read.
                if (verityDialog != null) {
                    verityDialog.close();
                }
                if (resultCode == 0) {
                    msg = getString(R.string.send_msg_success);
                    showCustomToast(msg);
                    startCountDown();
                } else if (params != null) {
                    if (params.containsKey("msg")) {
                        msg = params.getString("msg");
                        showCustomToast(msg);
                    }
                }
                break;
            // On success, the CommonRespBean stored under SalePresenter.TAG decides the outcome:
            // data false opens the verification dialog, while data true counts as sent and starts
            // the countdown. Missing params or a missing bean end the branch with no message.
            case 244:
                if (resultCode == 0) {
                    if (params == null) {
                        return;
                    }
                    CommonRespBean commonRespBean = (CommonRespBean) params.getSerializable(SalePresenter.TAG);
                    if (commonRespBean == null) {
                        return;
                    }
                    boolean regResult = (boolean) commonRespBean.getData();
                    if (!regResult) {
                        showVerityDialog();
                    } else {
                        msg = getString(R.string.send_msg_success);
                        showCustomToast(msg);
                        startCountDown();
                    }
                } else {
                    if (params == null) {
                        return;
                    }
                    if (params.containsKey("msg")) {
                        msg = params.getString("msg");
                        showCustomToast(msg);
                    }
                }
                break;
            case 230://验证该手机号是否注册过
                if (resultCode == 0) {
                    if (params == null) {
                        return;
                    }
                    CommonRespBean commonRespBean = (CommonRespBean) params.getSerializable(SalePresenter.TAG);
                    if (commonRespBean == null) {
                        return;
                    }
                    boolean regResult = (boolean) commonRespBean.getData();
                    // For a registered number, a code is requested with the untrimmed mobile. For
                    // an unregistered one, the shared progress bar is closed before the toast.
                    if (regResult) {
                        String mobile = et_mobile.getText().toString();
                        presenter.sendVerifyCode(context, mobile);
                    } else {
                        DialogUtil.closeCommonProgressBar();
                        msg = getString(R.string.mobile_no_register);
                        showCustomToast(msg);
                    }
                } else if (params != null && params.containsKey("msg")) {
                    msg = params.getString("msg");
                    showCustomToast(msg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Each watcher is given this fragment; etUserName gets no watcher here.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        et_mobile.addTextChangedListener(new MobileTextWatcher(this));
        et_validate.addTextChangedListener(new ValidateTextWatcher(this));
        et_set_password.addTextChangedListener(new PasswordTextWatcher(this));
        et_set_password_com.addTextChangedListener(new ConfirmPasswordTextWatcher(this));
    }

    /**
     * Later calls reuse the existing timer and just start it again, so each successful send
     * restarts the same countdown with the same callback.
     */
    public void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new CommonCountDownTimer(60000L, 1000L, new ForgetPasswordCountdownCallback(this));
        }
        countDownTimer.start();
    }
}
