/*
 * Runs the login screen: it fills the account field, the saved password and the role from shared
 * preferences, then sends the typed credentials to the presenter, which answers through
 * onPresenterResult by method id. A successful login records the chosen role, adds the account
 * name to the history list for that role and opens the main activity. The same callback handles
 * the version check started in afterInit and may show an update dialog. The account history lists
 * are read in initListeners and rewritten by saveAccount, and showAccountPopup displays them under
 * the account field.
 */
package com.quarotro.wholesale.page.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.UserAccountAdapter;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.AppVersionInfo;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.http.ServerHost;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.version.UpdateHelper;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.valnono.haide.lib_common.bean.UserAccout;
import com.valnono.haide.lib_common.util.PageManageUtil;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.pickUtil.PickerUtils;
import com.valnono.haide.lib_common.widget.dialog.DialogUtil;
import com.ixdevo.android.retrofit.RxHttpUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The type User login fragment.
 */
public class UserLoginFragment extends BaseFragment implements UserView {

    /**
     * The Rb shoper.
     */
    RadioButton rbShoper;
    /**
     * The Rb worker.
     */
    RadioButton rbWorker;
    /**
     * The Rg login type.
     */
    RadioGroup rgLoginType;
    /**
     * The Check box.
     */
    CheckBox checkBox;
    /**
     * The Lin arguement.
     */
    LinearLayout linArguement;
    /**
     * The Tv forget password.
     */
    TextView tvForgetPassword;
    /**
     * The Tv register.
     */
    TextView tvRegister;
    TextView tvTry;
    /**
     * The Lin register.
     */
    LinearLayout linRegister;
    /**
     * The Et login name.
     */
    EditTextWithDel et_loginName;
    /**
     * The Et password.
     */
    EditTextWithDel et_password;
    /**
     * The Btn login.
     */
    Button btn_login;
    TextView tv_host;
    /**
     * 用户角色
     */
    int userType = 1;
    int loginFlag = 1;


    /**
     * The Login presenter.
     */
    UserPresenter loginPresenter;

    /**
     * 显示登录历史记录窗口
     */
    PopupWindow accountPopup;
    private UserAccountAdapter accountAdapter;
    List<UserAccout> bossAccounts;
    List<UserAccout> employeeAccounts;

    /**
     * Create with arguments user login fragment.
     *
     * @param arguments the arguments
     * @return the user login fragment
     */
    public static UserLoginFragment createWithArguments(Bundle arguments) {
        // Stores the given bundle unchanged as the fragment arguments; newInstance below does the
        // same with an empty bundle.
        UserLoginFragment fragment = new UserLoginFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * New instance user login fragment.
     *
     * @return the user login fragment
     */
    public static UserLoginFragment newInstance() {
        Bundle args = new Bundle();
        UserLoginFragment fragment = new UserLoginFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Update login button state.
     */
    final void updateLoginButtonState() {
        // The button is enabled only when both fields hold something other than spaces, so "  " in
        // either field keeps it disabled.
        String loginPhone = et_loginName.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        btn_login.setEnabled(!TextUtils.isEmpty(loginPhone) && !TextUtils.isEmpty(password));
    }

    /**
     * 校验账号和密码，执行登录操作
     */
    private void doLogin() {
        // Both values are trimmed, so leading and trailing spaces are never sent to the presenter.
        String loginAccount = et_loginName.getText().toString().trim();
        String password = et_password.getText().toString().trim();
        if (TextUtils.isEmpty(loginAccount)) {
            showCustomToast(getString(R.string.error_msg_phone_num_format));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showCustomToast(getString(R.string.input_psw_hint));
            return;
        }
        recordEvent("APP_logon");
        // The last argument is the current time in epoch milliseconds as a decimal string, for
        // example "1700000000000".
        Date d = new Date();
        loginPresenter.login(_mActivity, userType, loginAccount, password, "" + d.getTime());

    }


    /**
     * 初始化网络请求框架
     */
    final void initHttpConfig() {
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("User-Agent", "harden");
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        headers.put("Connection", "keep-alive");
        headers.put("Accept", "*/*");
        // A missing "language" preference counts as "ch" and maps to zh-CN; any other stored value
        // maps to zh-HK.
        String language = SharedPreferencesUtil.getString(context, "language", "ch").equals("ch") ? "zh-CN" : "zh-HK";
        headers.put("accept-language", language);
        headers.put("Cookie", "add cookies here");

        // The header map and base URL are handed to the shared RxHttpUtils instance, so they apply
        // to requests made through it after this call.
        RxHttpUtils.getInstance().init(BaseApplication.getInstance())
                .config()
                .setBaseUrl(ServerHost.WEB_HOST.getHost())
                .setHeaders(headers);

    }

    /**
     * Adds the current account text to the history list for the selected role and saves that whole
     * list. userType 1 uses "boss_list" and any other value uses "emp_list". The name is compared
     * exactly and without trimming, so "abc" and "abc " are stored as two entries. An empty field
     * saves nothing.
     */
    private void saveAccount() {
        String loginName = et_loginName.getText().toString();
        if (!TextUtils.isEmpty(loginName)) {
            if (userType == 1) {
                if (bossAccounts == null) {
                    bossAccounts = new ArrayList<>();
                }
                boolean isExist = false;
                UserAccout accout = new UserAccout();
                accout.setUserName(loginName);
                accout.setUserType(userType);
                // With an empty list the loop is skipped and the account is added directly;
                // otherwise it is added only if no entry has the same name.
                if (bossAccounts.size() != 0) {
                    for (UserAccout item : bossAccounts) {
                        if (item.getUserName().equals(loginName)) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        bossAccounts.add(accout);
                    }
                } else {
                    bossAccounts.add(accout);
                }
                // The full list is written back even when nothing was added, which keeps the
                // preference in step with the in-memory list.
                SharedPreferencesUtil.setDataList(context, "boss_list", bossAccounts);

            } else {
                if (employeeAccounts == null) {
                    employeeAccounts = new ArrayList<>();
                }
                boolean isExist = false;
                UserAccout accout = new UserAccout();
                accout.setUserName(loginName);
                accout.setUserType(userType);
                if (employeeAccounts.size() != 0) {
                    for (UserAccout item : employeeAccounts) {
                        if (item.getUserName().equals(loginName)) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        employeeAccounts.add(accout);
                    }
                } else {
                    employeeAccounts.add(accout);
                }
                SharedPreferencesUtil.setDataList(context, "emp_list", employeeAccounts);
            }
        }
    }


    /**
     * 服务器配置
     */
    private void showHostConfig() {
        // An exception from the picker is caught here and shown as a toast, so a failure to read
        // the server configuration never leaves this method.
        try {
            PickerUtils.showHostConfigPicker(getActivity(), new LoginServerSelectListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            showCustomToast("未查询服务器配置信息!");
        }
    }

    /**
     * Shows the saved accounts for one role in a drop-down under the account field. accountType 1
     * selects the boss list and any other value selects the employee list. Nothing is shown when
     * the fragment is detached or the list is empty. The list is copied, so the adapter and the
     * item listener share the copy and not the field.
     */
    final void showAccountPopup(int accountType) {
        if (getActivity() == null) {
            return;
        }
        List<UserAccout> accountList = new ArrayList<>();
        accountList.addAll(accountType == 1 ? bossAccounts : employeeAccounts);
        if (accountList.size() == 0) {
            return;
        }
        try {
            View rootPopWinView = LayoutInflater.from(getActivity()).inflate(R.layout.window_account, null);
            accountPopup = new PopupWindow(rootPopWinView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // INPUT_METHOD_NEEDED lets the popup sit alongside the soft keyboard, and outside
            // touches dismiss it.
            accountPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            accountPopup.setOutsideTouchable(true);
            accountPopup.setOnDismissListener(new PopupDismissListener(this));

            accountAdapter = new UserAccountAdapter(R.layout.item_window_accout, accountList);
            RecyclerView recyclerView = (RecyclerView) rootPopWinView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(accountAdapter);
            accountAdapter.setOnItemClickListener(new AccountItemClickListener(this, accountList));
            accountPopup.showAsDropDown(et_loginName);
            // The activity window is dimmed to half opacity while the popup is open.
            setWindowAlphaIfAttached(0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shows the update dialog only when the server version is above the built-in number 2931500
     * and above the stored "no_notice" value. A failed preference read leaves that stored value at
     * 0. The update is forced only when getForceUpdate() is not 1 and the minimum version is above
     * 2931500. Example: version 2931600, minimum 2931550 and force flag 0 give a forced update.
     * With minimum 2931400 the update is optional whatever the flag.
     */
    private void checkAppVersion(AppVersionInfo appVersionInfo) {
        int notShowVersionCode = 0;
        try {
            notShowVersionCode = SharedPreferencesUtil.getInt(context, "no_notice");//不提示版本
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // 2931500 为当前版本号
            if (appVersionInfo.getVersionNum() > 2931500
                    && appVersionInfo.getVersionNum() > notShowVersionCode && getActivity() != null) {//新增不提示更新的版本号过滤
                boolean isForceUpdate = true;
                if (appVersionInfo.getForceUpdate() == 1) {
                    isForceUpdate = false;//不强制升级
                }
                if (2931500 >= appVersionInfo.getMinVersionNum()) {//大于最小数字才是显示不强制升级
                    isForceUpdate = false;
                }
                // The NoNoticeClickListener receives this version info, so the dialog's "don't
                // remind" choice can refer to the version shown.
                UpdateHelper.showUpdateDialog(getActivity(), appVersionInfo.getVersionNum(),
                        isForceUpdate, appVersionInfo.getUpdatePath(), appVersionInfo.getVersionDesc(),
                        new NoNoticeClickListener(this, appVersionInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 体验账号弹窗
     */
    private void showTryDialog() {
        DialogHelper.showSimpleDialog(getActivity(), R.layout.dialog_login_try,
                (int) getResources().getDimension(R.dimen.dp230),
                (int) getResources().getDimension(R.dimen.dp320), new TryDialogListener(this));
    }


    @Override
    public boolean onBackPressedSupport() {
        // Returning true always consumes the back press. When this fragment is on top the whole
        // app exits; otherwise one fragment is popped, but only when more than one back stack
        // entry exists.
        if (getTopFragment() instanceof UserLoginFragment) {
            PageManageUtil.exitApp(getActivity());
        } else if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        }
        return true;
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param alpha
     */
    final void setWindowAlphaIfAttached(Float alpha) {
        if (getActivity() != null) {
            // The window attributes are read, changed and written back, because changing alpha on
            // the returned object alone does not update the window.
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = alpha; //0.0-1.0
            getActivity().getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Hiding the keyboard when the fragment is covered keeps it from staying open over the
        // next page.
        hideSoftInput();
    }

    /**
     * Runs on the main thread because it writes into the password field. Only the "psw_refresh"
     * key is handled, and the field is replaced with the stored password only when
     * remember-password is checked and the field is not empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onBaseEvent(KeyValue keyValue) {
        if (keyValue != null && !TextUtils.isEmpty(keyValue.getKey())) {
            if (keyValue.getKey().equals("psw_refresh")) {
                if (checkBox.isChecked() && !TextUtils.isEmpty(et_password.getText().toString())) {
                    String pwd = SharedPreferencesUtil.getString(context, "userLoginPwd");
                    if (!TextUtils.isEmpty(pwd)) {
                        et_password.setText(pwd);
                    }
                }
            }
        }
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_host://选择服务器地址
                showHostConfig();
                break;
            case R.id.btn_login://登录
                // Only the login button is guarded against fast repeat taps, so one quick double
                // tap sends a single login request.
                if (isFastDoubleClick()) {
                    return;
                }
                doLogin();
                break;
            case R.id.lin_register://注册账户
                recordEvent("APP_register_page");
                start(UserRegisterFragment.newInstance());
                break;
            case R.id.tv_forget_password://忘记密码
                start(UserForgetPasswordFragment.newInstance());
                break;
            case R.id.lin_try:
                showTryDialog();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created before the view is inflated, so it already exists when
        // afterInit calls loadByName.
        loginPresenter = new SalePresenter(this);
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        // Registration is paired with the unregister in onDestroyView, so events arrive only while
        // the view exists.
        EventBusHelper.registerIfAbsent(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPresenterResult(int methodId, int resultCode, Bundle bundle) {
        // Results that arrive after the fragment has left its activity are dropped, so no toast,
        // dialog or navigation is attempted.
        if (context == null || getActivity() == null) {
            return;
        }
        switch (methodId) {
            case 181://获取最新版本号
                if (resultCode == 0) {
                    if (bundle != null && bundle.containsKey(SalePresenter.TAG)) {
                        AppVersionInfo appVersionInfo = (AppVersionInfo) bundle.getSerializable(SalePresenter.TAG);
                        int noNoticeVersion = 0;
                        try {
                            // The "update_force" value skips the check when it is non-zero and at
                            // least the server version. Example: stored 2931600 with server
                            // 2931600 returns here, and server 2931700 goes on to checkAppVersion.
                            noNoticeVersion = SharedPreferencesUtil.getInt(context, "update_force", 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (noNoticeVersion != 0 && appVersionInfo != null && noNoticeVersion >= appVersionInfo.getVersionNum()) {
                            return;
                        }
                        if (appVersionInfo != null) {
                            checkAppVersion(appVersionInfo);
                        }

                    }
                } else {
                    if (bundle != null && bundle.containsKey("msg")) {
                        showCustomToast(bundle.getString("msg"));
                    }
                }
                break;
            case 100://登录
                if (resultCode == 0) {
                    if (context != null) {
                        // The role is stored before navigating, so the next start of this screen
                        // selects the same radio button in afterInit.
                        SharedPreferencesUtil.putBoolean(context, "is_boss", userType == 1);
                        saveAccount();
                    }
                    // The progress bar is closed on both branches, success and failure, so it
                    // never stays on screen after a login result.
                    DialogUtil.closeCommonProgressBar();
                    launchMain();
                } else {
                    DialogUtil.closeCommonProgressBar();
                    if (bundle != null && bundle.containsKey("msg")) {
                        showCustomToast(bundle.getString("msg"));
                    }
                }
                break;
            case 177:
                // The role is recorded and the main activity opened only when the bundle carries
                // the SalePresenter.TAG entry; otherwise nothing happens.
                if (bundle != null && bundle.containsKey(SalePresenter.TAG)) {
                    if (context != null) {
                        SharedPreferencesUtil.putBoolean(context, "is_boss", userType == 1);
                    }
                    launchMain();
                }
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
        // The TryRegisterRunnable runs 200 ms after the view is created, once init() has finished.
        new Handler().postDelayed(new TryRegisterRunnable(this), 200);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The server picker label is hidden, so showHostConfig is unreachable from the screen
        // while this stays.
        tv_host.setVisibility(View.GONE);
        // Starts the request whose answer comes back through onPresenterResult.
        loginPresenter.loadByName(context, "1");
        String phone = SharedPreferencesUtil.getString(context, "userLoginName");
        if (!TextUtils.isEmpty(phone)) {
            et_loginName.setText(phone);
        }
        // The saved password is filled in only when the "input_psw" flag is true and a non-empty
        // password is stored.
        boolean isSavePwd = SharedPreferencesUtil.getBoolean(context, "input_psw", false);
        if (isSavePwd) {
            checkBox.setChecked(true);
            String pwd = SharedPreferencesUtil.getString(context, "userLoginPwd");
            if (!TextUtils.isEmpty(pwd)) {
                et_password.setText(pwd);
            }
        }
        // With no stored role the screen defaults to userType 1 and the first radio button; the
        // other role uses userType 3, which saveAccount files under the employee list.
        boolean isBoss = SharedPreferencesUtil.getBoolean(context, "is_boss", true);
        if (isBoss) {
            userType = 1;
            rbShoper.setChecked(true);
        } else {
            userType = 3;
            rbWorker.setChecked(true);
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
        rgLoginType.setOnCheckedChangeListener(new LoginRoleCheckListener(this));
        et_loginName.addTextChangedListener(new LoginNameWatcher(this));
        et_password.addTextChangedListener(new PasswordWatcher(this));
        checkBox.setOnCheckedChangeListener(new PasswordVisibleListener(this));
        // The history lists are loaded here, after the views are bound, and saveAccount and
        // showAccountPopup use them later.
        bossAccounts = SharedPreferencesUtil.getDataList(context, "boss_list");
        employeeAccounts = SharedPreferencesUtil.getDataList(context, "emp_list");
        et_loginName.setOnClickListener(new LoginClickListener(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        // The checkbox's touch area is enlarged by 20 so it is easier to tap.
        expandTouchArea(checkBox, 20);
        // The register row appears only when DeviceUtils.isFormal() returns true.
        linRegister.setVisibility(DeviceUtils.isFormal() ? View.VISIBLE : View.GONE);
    }

    public void launchMain() {
        try {
            // Launching is skipped when the activity is gone or destroyed, and any exception from
            // the launch is caught and printed.
            if (getActivity() != null && !getActivity().isDestroyed()) {
                MainActivity.launch(getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
