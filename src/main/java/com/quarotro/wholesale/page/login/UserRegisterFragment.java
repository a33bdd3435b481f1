/*
 * Runs the registration page: it checks shop, contact, phone, SMS code and password and submits
 * them through a UserPresenter, then handles the replies in onPresenterResult by method id. Asking
 * for a code leads either to a 60-second countdown or, when a reply's flag is false, to a captcha
 * dialog whose data is sent through sendSmsWithVerify. Area lists from the presenter are filed by
 * areaLevel into province, city or county lists and shown in a RecyclerView. Views are bound in
 * onCreateView before init runs in onViewCreated, so the view fields stay null until then.
 */
package com.quarotro.wholesale.page.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.SearchAreaListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.AreaBean;
import com.quarotro.wholesale.bean.VerifyInfoBean;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.Md5Utils;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.widget.CommonVerityDialog;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.CommonCountDownTimer;
import com.valnono.haide.lib_common.util.PageManageUtil;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 功能:注册页面
 */

public class UserRegisterFragment extends BaseFragment implements UserView {

    /**
     * The binding class fills these view fields and sets them back to null in its unbind.
     */
    EditText etShopName;
    EditText etShopAddress;
    CheckBox checkBox;
    TextView tvArguement;
    EditText et_loginName;
    EditText et_mobile;
    EditText et_validate;
    TextView tv_validate;
    EditText et_set_password;
    Button btn_register;
    CheckBox cbProvince;
    CheckBox cbCity;
    CheckBox cbCounty;
    TextView etAddress;

    /**
     * Built as a SalePresenter in each onCreateView; its results come back through
     * onPresenterResult.
     */
    UserPresenter presenter;
    /**
     * Built lazily by startCountDown and reused. onDestroyView cancels it and clears the
     * reference, so a new view gets a fresh timer.
     */
    private CommonCountDownTimer countDownTimer;

    /**
     * Set by showVerityDialog, which replaces any earlier reference on each call, and closed when
     * a send-with-verify reply arrives.
     */
    CommonVerityDialog verityDialog;

    RecyclerView areaRecyclerView;
    SearchAreaListAdapter areaAdapter;
    /**
     * Chooses the list that refreshAreaList and area replies use; a value other than 0, 1 or 2
     * leaves currentAreas as it was in both places.
     */
    int areaLevel = 0;//0：省  1：市 2：区
    /**
     * currentAreas is whichever of the three lists matches areaLevel, and it is what the adapter
     * receives after its first build.
     */
    List<AreaBean> provinceList, cityList, countyList, currentAreas;

    /**
     * A second set of area ids and names, kept apart from the fields below; only the fields below
     * go into the register request.
     */
    String pendingCityId = "", pendingCityName = "", pendingCountyId = "", pendingCountyName = "", pendingProvinceId = "", pendingProvinceName = "";

    /**
     * These start as empty strings, so a registration made without choosing an address sends empty
     * ids and names.
     */
    String cityId = "", cityName = "", countyId = "", countyName = "", provinceId = "", provinceName = "";

    /**
     * The arguments are an empty Bundle, so getArguments returns non-null for fragments made here.
     */
    public static UserRegisterFragment newInstance() {
        Bundle args = new Bundle();
        UserRegisterFragment fragment = new UserRegisterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Recomputes enabled states from the trimmed inputs: register needs phone, login name,
     * password and code all non-empty, while the shop name is not required.
     */
    final void updateButtonStates() {
        String shopName = etShopName.getText().toString().trim();
        String phone = et_mobile.getText().toString().trim();
        String name = et_loginName.getText().toString().trim();
        String validateCode = et_validate.getText().toString().trim();
        String password = et_set_password.getText().toString().trim();
        boolean canRegister = !(TextUtils.isEmpty(phone) || TextUtils.isEmpty(name) || TextUtils.isEmpty(password) || TextUtils.isEmpty(validateCode));
        btn_register.setEnabled(canRegister);

        // The code button is changed only while no countdown runs, so typing during the 60 seconds
        // cannot re-enable it; outside a countdown it follows whether a phone number is entered.
        if (countDownTimer == null || !countDownTimer.isRuning()) {
            tv_validate.setEnabled(!TextUtils.isEmpty(phone));
        }
    }

    private void showAgreementDialog() {
        // getDimension returns pixels as a float and the cast truncates, e.g. 425.6 becomes 425.
        int dialogWidth = (int) getResources().getDimension(R.dimen.dp425);
        int dialogHeight = (int) getResources().getDimension(R.dimen.dp400);
        DialogHelper.showTitledDialog(
                getActivity(),
                R.layout.dialog_user_agent,
                dialogWidth,
                dialogHeight,
                getString(R.string.ydt_aggrement),
                new RegisterWebViewCallback(this),
                new VerifyDialogClickListener(this));
    }

    private void showVerityDialog() {
        verityDialog = new CommonVerityDialog(this.context, new VerityDialogCallback(this));
        verityDialog.showDialog(R.layout.dialog_verity_code);
    }

    final void sendSmsWithVerify(com.quarotro.wholesale.bean.VerifyInfoBean infoBean) {
        // A null bean is dropped without any message.
        if (null == infoBean) {
            return;
        }
        String inputCode = et_mobile.getText().toString().trim();
        // The trimmed number must be exactly 11 characters long; its length is the only thing
        // checked here.
        if (inputCode.length() != 11) {
            showCustomToast(getString(R.string.error_msg_phone_num_format));
            return;
        }
        presenter.sendManMachineVerifyCode(context, inputCode,
                infoBean.getScene(),
                infoBean.getSessionId(),
                infoBean.getSig(),
                infoBean.getToken());
    }

    // Lets the captcha dialog callback reach the private sendSmsWithVerify
    static void requestSms(UserRegisterFragment fragment, VerifyInfoBean infoBean) {
        fragment.sendSmsWithVerify(infoBean);
    }

    /**
     * 注册成功后确认去登录：回到登录页
     */
    final void onRegisterConfirmed() {
        pop();
    }

    public void startCountDown() {
        // Only the first call builds the timer (60 000 ms in total, ticking every 1 000 ms); later
        // calls start that same timer again.
        if (countDownTimer == null) {
            countDownTimer = new CommonCountDownTimer(60 * 1000, 1000, new ValidateCountdownListener(this));
        }
        countDownTimer.start();
    }

    /**
     * The checks run in a fixed order and only the first failure is reported, e.g. a one-letter
     * name with an empty phone shows just the name-format message.
     */
    private void submitRegister() {
        String shopName = etShopName.getText().toString().trim();
        String shopAddr = etShopAddress.getText().toString().trim();
        String name = et_loginName.getText().toString().trim();
        String phone = et_mobile.getText().toString().trim();
        String password = et_set_password.getText().toString().trim();
        String validateCode = et_validate.getText().toString().trim();

        // 0 means no error; any other value is a string resource that is shown as a toast further
        // down.
        int errorMsgRes = 0;
        if (TextUtils.isEmpty(name)) {
            errorMsgRes = R.string.input_username_hint;
        } else if (name.length() < 2) {
            errorMsgRes = R.string.input_username_format_hint;
        } else if (phone.length() != 11) {
            errorMsgRes = R.string.error_msg_phone_num_format;
        } else if (TextUtils.isEmpty(validateCode)) {
            errorMsgRes = R.string.input_code_hint;
        } else if (TextUtils.isEmpty(password)) {
            errorMsgRes = R.string.input_psw_hint;
        } else if (password.length() < 6) {
            errorMsgRes = R.string.psw_format;
        } else if (!checkBox.isChecked()) {
            errorMsgRes = R.string.refresh_fail;
        } else {
            //可以注册
            recordEvent("APP_register");
            // The area entries come from the committed area strings, and the shop name and address
            // are sent even when empty.
            HashMap<String, Object> parmsMap = new HashMap<>();
            parmsMap.put("cityId", cityId);
            parmsMap.put("cityName", cityName);
            parmsMap.put("countyId", countyId);
            parmsMap.put("countyName", countyName);
            parmsMap.put("provinceId", provinceId);
            parmsMap.put("provinceName", provinceName);
            parmsMap.put("merchantName", shopName);
            parmsMap.put("contactName", name);
            parmsMap.put("contactMobile", phone);
            parmsMap.put("deviceId", DeviceUtils.getDeviceId());
            parmsMap.put("address", shopAddr);
            // Only the MD5 hex of the trimmed password is sent, so " pw123456 " and "pw123456"
            // produce the same hash.
            parmsMap.put("password", Md5Utils.md5Hex(password));
            // The code is sent as an int, so parseInt needs an all-digit string, and a leading
            // zero disappears, e.g. "012345" becomes 12345.
            parmsMap.put("code", Integer.parseInt(validateCode));
            parmsMap.put("deviceType", "guanwang");
            parmsMap.put("version", "2.9.3(1500)");
            // The outcome arrives later in onPresenterResult, not as a return value.
            presenter.register(_mActivity, parmsMap);
        }
        if (errorMsgRes != 0) {
            showCustomToast(getString(errorMsgRes));
        }
    }

    /**
     * The first call builds the adapter over provinceList whatever areaLevel is. Later calls swap
     * in the list that matches areaLevel and redraw every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    final void refreshAreaList() {
        if (areaAdapter == null) {
            Log.e("initListAdapter", "0");
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            areaAdapter = new SearchAreaListAdapter(getActivity(), provinceList);
            layoutManager.setSmoothScrollbarEnabled(true);
            areaRecyclerView.setNestedScrollingEnabled(false);
            // A fixed size tells the RecyclerView that adapter changes do not resize it, so
            // content updates do not force a layout of its parent.
            areaRecyclerView.setHasFixedSize(true);
            areaRecyclerView.setLayoutManager(layoutManager);
            areaRecyclerView.setAdapter(areaAdapter);
            // The item listener is attached once, at the same time as the adapter.
            areaAdapter.setOnItemClickListener(new AreaSelectListener(this));
        } else {
            Log.e("initListAdapter", "1");
            switch (areaLevel) {
                case 0:
                    currentAreas = provinceList;
                    break;
                case 1:
                    currentAreas = cityList;
                    break;
                case 2:
                    currentAreas = countyList;
                    break;
            }
            areaAdapter.setDatas(currentAreas);
            areaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The picker's size comes from the dp710 and dp415 resources; binding, confirm and dismiss are
     * three separate listeners, each holding this fragment.
     */
    private void showAddressPicker() {
        int dialogWidth = (int) getResources().getDimension(R.dimen.dp710);
        int dialogHeight = (int) getResources().getDimension(R.dimen.dp415);
        DialogHelper.showTitledDialogWithDismiss(
                getActivity(),
                R.layout.dialog_picker_address_list,
                dialogWidth,
                dialogHeight,
                getString(R.string.select_address),
                new AddressDialogBinder(this),
                new AddressDialogConfirmListener(this),
                new AddressDialogDismissListener(this));
    }

    /**
     * Returning true means the default back handling never runs. If the top fragment is not the
     * login page, it pops only when the back stack holds more than one entry; with the login page
     * on top, the app exits.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (!(getTopFragment() instanceof UserLoginFragment)) {
            if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
                pop();
            }
        } else {
            PageManageUtil.exitApp(getActivity());
        }
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Button states are recomputed each time the page is hidden, for example when another
        // fragment is started over it.
        updateButtonStates();
    }

    /**
     * Routes clicks from the bound views by id; an id not listed here does nothing.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // Rapid repeated taps on register are dropped before any validation runs.
                if (isFastDoubleClick()) {
                    return;
                }
                submitRegister();
                break;
            case R.id.tv_validate:
                //获取验证码
                String phone = et_mobile.getText().toString();
                // Unlike sendSmsWithVerify, this check uses the untrimmed text, so surrounding
                // spaces count toward the 11 characters.
                if (phone.length() != 11) {
                    showCustomToast(getString(R.string.error_msg_phone_num_format));
                    return;
                }
                // The reply is handled in onPresenterResult.
                presenter.sendVerifyCode(context, phone);
                break;
            case R.id.tv_title_back:
                pop();
                break;
            case R.id.tv_arguement:
                showAgreementDialog();
                break;
            case R.id.tv_select_address:
                showAddressPicker();
                break;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each time the page is created, the stored "userLoginPwd" preference is overwritten with
        // an empty string.
        SharedPreferencesUtil.putString(context, "userLoginPwd", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        presenter = new SalePresenter(this);
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // ButterKnife fills the view fields and click listeners here, so they exist by the time
        // onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further ticks from reaching views that are being torn down; clearing
        // the reference makes the next startCountDown build a new timer.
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
     * Each case handles one presenter call's reply, with resultCode 0 meaning success. On failure,
     * a "msg" string in results is shown as a toast when present.
     */
    @Override
    public void onPresenterResult(int methodId, int resultCode, Bundle results) {
        super.onPresenterResult(methodId, resultCode, results);
        switch (methodId) {
            // The reply carries a Boolean; true closes the progress bar and tells the user the
            // mobile number is already registered.
            case 230:
                if (resultCode == 0) {
                    if (results == null) {
                        return;
                    }
                    CommonRespBean<Boolean> baseRespBean = (CommonRespBean<Boolean>) results.getSerializable(SalePresenter.TAG);
                    if (null == baseRespBean) return;
                    boolean checkResult = baseRespBean.getData();
                    if (checkResult) {
                        DialogUtil.closeCommonProgressBar();
                        String msg = getString(R.string.mobile_is_register);
                        showCustomToast(msg);
                    } else {
                        String mobile = et_mobile.getText().toString();
                        presenter.isMobileRegistered(context, mobile);
                    }
                } else {
                    if (results == null || (!results.containsKey("msg"))) {
                        return;
                    }
                    String msg = results.getString("msg");
                    showCustomToast(msg);
                }
                break;
            // On success a confirm dialog is shown whose callback holds this fragment.
            case 101:
                if (resultCode == 0) {
                    showConfirmDialog(getString(R.string.register_success_login), new RegisterCallback(this));
                } else {
                    if (results != null && (results.containsKey("msg"))) {
                        String msg = results.getString("msg");
                        showCustomToast(msg);
                    }
                }
                break;
            // The reply's Boolean decides the next step: false opens the captcha dialog so the
            // code can be requested with verification, while true means the code went out, so a
            // toast appears and the countdown starts.
            case 244:
                if (resultCode == 0) {
                    if (null == results) return;
                    CommonRespBean<Boolean> respBean = (CommonRespBean<Boolean>) results.getSerializable(SalePresenter.TAG);
                    if (null == respBean) return;
                    boolean bl = respBean.getData();
                    if (!bl) {
                        showVerityDialog();
                    } else {
                        showCustomToast(getString(R.string.send_msg_success));
                        startCountDown();
                    }
                } else {
                    if (null == results || !results.containsKey("msg")) return;
                    String errorMsg = results.getString("msg");
                    showCustomToast(errorMsg);
                }
                break;
            case 102:
                // The captcha dialog is closed whether this reply succeeded or failed.
                if (verityDialog != null) {
                    verityDialog.close();
                }
                if (resultCode == 0) {
                    showCustomToast(getString(R.string.send_msg_success));
                    startCountDown();
                } else {
                    if (results == null || !results.containsKey("msg")) return;
                    String msg = results.getString("msg");
                    showCustomToast(msg);
                }
                break;
            // The returned list is filed under the current areaLevel and becomes currentAreas.
            case 268:
                if (resultCode == 0) {
                    if (null != results) {
                        CommonRespBean<List<AreaBean>> baseRespBean = (CommonRespBean<List<AreaBean>>) results.getSerializable(SalePresenter.TAG);
                        switch (areaLevel) {
                            case 0:
                                provinceList = baseRespBean.getData();
                                break;
                            case 1:
                                cityList = baseRespBean.getData();
                                break;
                            case 2:
                                countyList = baseRespBean.getData();
                                break;
                        }
                        switch (areaLevel) {
                            case 0:
                                currentAreas = provinceList;
                                break;
                            case 1:
                                currentAreas = cityList;
                                break;
                            case 2:
                                currentAreas = countyList;
                                break;
                        }
                        // If refreshAreaList has not built the adapter yet, the list is only
                        // stored, and the adapter picks up provinceList when it is first built.
                        if (areaAdapter != null) {
                            areaAdapter.setDatas(currentAreas);
                            areaAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (results != null && (results.containsKey("msg"))) {
                        String msg = results.getString("msg");
                        showCustomToast(msg);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // Each input field gets its own watcher, and each watcher holds this fragment.
        etShopName.addTextChangedListener(new ShopNameWatcher(this));
        et_loginName.addTextChangedListener(new LoginNameWatcher(this));
        et_mobile.addTextChangedListener(new MobileWatcher(this));
        et_validate.addTextChangedListener(new ValidateCodeWatcher(this));
        et_set_password.addTextChangedListener(new PasswordWatcher(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        expandTouchArea(checkBox, 20);
        SpannableString sp = new SpannableString(getString(R.string.read_aggrement));
        // Colours the agreement text from index 6 to the end, e.g. a 20-character string gets
        // characters 6 through 19 in blue_url.
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_url)), 6, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvArguement.setText(sp);
        // The first area query is issued at areaLevel 0, and area replies are filed by the level
        // that is current when they arrive.
        presenter.queryAreaList(context, "");
    }

    /**
     * 用户协议页面调用的 JS 接口（注册名 "yidiantong"）
     */
    public final class JsBridge {
    }
}
