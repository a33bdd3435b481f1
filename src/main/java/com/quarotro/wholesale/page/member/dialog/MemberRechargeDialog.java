/*
 * Runs a member top-up: it shows the member's name, mobile and balance, takes the recharge and
 * bonus amounts from an on-screen keypad, and takes a clerk and a payment mode before sending the
 * recharge through the presenters. Every presenter result comes back through onPresenterResult,
 * keyed by request code. When the dialog opens, results load the clerk list and the scan-pay
 * permission. Once a recharge order exists, the flow either finishes at once or, for scan pay
 * (payType 7), opens ScanPayDialog and drives it from collection and order-query results with a
 * countdown timer. setMemberInfo must be called before the activity-created step, because
 * initViews reads those fields there; on success the listener is notified, the amount may be
 * spoken and a receipt print may be queued.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.member.ClerkAdapter;
import com.quarotro.wholesale.application.BaseApplication;
import com.quarotro.wholesale.bean.CollectionCallbackBean;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.PayRegisterDetialBean;
import com.quarotro.wholesale.bean.ReceiveQueryBean;
import com.quarotro.wholesale.bean.RechargeOrderBean;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.contract.AddressView;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.page.sale.ProgressCountDownTimer;
import com.quarotro.wholesale.page.sale.ScanPayDialog;
import com.quarotro.wholesale.page.sale.callback.SaleView;
import com.quarotro.wholesale.page.sale.callback.SalePresenter;
import com.quarotro.wholesale.page.sale.callback.SalePresenterImpl;
import com.quarotro.wholesale.presenter.StaffPresenter;
import com.quarotro.wholesale.presenter.ShopPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.yzy.voice.VoicePlay;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员充值
 */

public class MemberRechargeDialog extends DialogFragment implements AddressView, ShopView, SaleView {

    /**
     * Scoped to the host activity, so it shares login info and settings with the activity and
     * other fragments.
     */
    private MainViewModel viewModel;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.rv_clerk)
    RecyclerView rvClerk;
    @BindView(R.id.et_amount)
    ClearEditText etAmount;
    @BindView(R.id.et_given_amount)
    ClearEditText etGivenAmount;
    //数字键盘
    @BindView(R.id.ll_digital_keyboard)
    LinearLayout llDigitalKeyboard;
    @BindView(R.id.fl_eliminate)
    LinearLayout flEliminate;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_reduce)
    TextView tvReduce;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_six)
    TextView tvSix;
    @BindView(R.id.tv_seven)
    TextView tvSeven;
    @BindView(R.id.tv_eight)
    TextView tvEight;
    @BindView(R.id.tv_nine)
    TextView tvNine;
    @BindView(R.id.tv_zero)
    TextView tvZero;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_determine)
    TextView tvDetermine;
    //充值方式
    @BindView(R.id.rbt_cash)
    RadioButton rbCash;
    @BindView(R.id.rbt_scan)
    RadioButton rbScan;
    @BindView(R.id.rbt_pay_by_card)
    RadioButton rbPayByCard;
    @BindView(R.id.rbt_wechat)
    RadioButton rbWeChat;
    @BindView(R.id.rbt_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rg_recharge_mode)
    RadioGroup rechargeMode;
    @BindView(R.id.checkbox_print)
    CheckBox checkBoxPrint;

    private int memberId;
    private String memberName;
    private String memberMobile;
    /**
     * Held in fen: it is shown through formatAmountFen2Yuan, and the confirm path adds whole-yuan
     * input multiplied by 100 to it.
     */
    private long memberBalance;
    /**
     * Passed through unchanged as a string into the receipt parameters.
     */
    private long point;

    /**
     * Read once in loadLoginInfo; the clerk-list result compares its employee id to preselect the
     * logged-in clerk.
     */
    private LoginInfoBean loginInfo;

    private ShopPresenter rechargePresenter;//充值
    private SalePresenter payPresenter;//扫码支付
    private StaffPresenter employeePresenter;
    private RechargeListener rechargeListener;

    ClerkAdapter clerkAdapter;

    /**
     * Obtained in onActivityCreated and again in printRechargeReceipt; print jobs are queued on it
     * as tasks.
     */
    private ThreadPoolManager printer;//打印

    /**
     * Passed into ClerkAdapter, so clearing or refilling this list and then calling
     * notifyDataSetChanged updates the clerk row; after a clerk-list result it holds only enabled
     * employees.
     */
    private List<EmployeeBean> clerks = new ArrayList<>();

    //收款码
    ScanPayDialog scanPayDialog;
    /**
     * Set by result 239 and read by applyMerchantAudit, so a merchant-detail result handled before
     * 239 sees false and hides scan pay.
     */
    private boolean scanPermitted = false; //扫码枪支付权限
    /**
     * rechargeOrderNo and rechargeOrderId come from the recharge result and are sent with every
     * authorization code in submitAuthCode.
     */
    private String rechargeOrderNo;
    private String rechargeOrderId;
    /**
     * Set when a collection result reports status 0; queryOrder does nothing until it is
     * non-empty.
     */
    private String receiveOrderNo;
    /**
     * Set before an order query is sent and cleared when a 236 result is handled, so queryOrder
     * keeps at most one query outstanding.
     */
    public boolean orderQueryPending = false;//正在查询收款订单

    /**
     * Re-created each time showScanPayDialog runs; the collection and query result branches call
     * it, so they rely on that dialog having been opened first.
     */
    public ProgressCountDownTimer countDownTimer;
    //消息处理
    Handler handler = new Handler(new WeakReference<Handler.Callback>(new RechargeCloseCallback(this)).get());

    /**
     * This class only resets it to -1, on confirm; while it is -1, keypad digits and delete are
     * ignored.
     */
    int focusedInput = -1; //记录当前获取焦点的输入框，0-充值金额，1-赠送金额
    /**
     * Stays true unless the voice-announcement setting value is exactly "0".
     */
    boolean voiceEnabled = true;
    boolean scanSelected = false;
    /**
     * Sent with the recharge request and stored for the receipt; the value 7 also blocks negative
     * amounts on confirm and selects the scan-pay branch when the recharge result arrives.
     */
    int payType = 7; //支付方式，7 为扫码支付

    /**
     * Filled on each confirm and later handed to the print task, so the receipt reflects the
     * values from the latest confirm.
     */
    Map<String, Object> rechargeParams = new HashMap<>();

    public static MemberRechargeDialog newInstance() {
        return new MemberRechargeDialog();
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_scroll_member_recharge, container, false);

        ButterKnife.bind(this, contentView);

        // Each presenter receives this dialog as its view, which is why all three report back
        // through onPresenterResult.
        payPresenter = new SalePresenterImpl(this);
        rechargePresenter = new ShopPresenter(this);
        employeePresenter = new StaffPresenter(this);

        return contentView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//禁止键盘弹出

        // The order matters: the view model must exist before loadLoginInfo reads it, and
        // initViews must create clerkAdapter before bindListeners attaches its item listener.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        initViews();
        loadLoginInfo();
        bindListeners();
        loadVoiceSetting();

        printer = ThreadPoolManager.getInstance();
    }

    /**
     * 初始化控件样式
     */
    public void initViews() {
        tvMemberName.setText(memberName);
        tvMobile.setText(memberMobile);
        // Balance is stored in fen and shown converted to yuan.
        tvBalance.setText(StringUtil.formatAmountFen2Yuan("" + memberBalance));

        //禁用软键盘
        disableSoftKeyboard(etAmount);
        disableSoftKeyboard(etGivenAmount);

        //店员列表
        clerkAdapter = new ClerkAdapter(R.layout.item_recharge_clerk, clerks);
        rvClerk.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvClerk.setAdapter(clerkAdapter);
    }


    /**
     * 禁用软键盘
     *
     * @param editText
     */
    public void disableSoftKeyboard(EditText editText) {
        // Up to API 10, TYPE_NULL stops the keyboard. Later versions call the focus-keyboard
        // setters by reflection, so the field keeps its cursor for keypad insertion. Each setter
        // is tried in its own try block, so a missing method only logs and does not skip the
        // other.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Class<EditText> cls = EditText.class;
            Method method;
            try {
                method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                method = cls.getMethod("setSoftInputShownOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载基础信息
     */
    public void loadLoginInfo() {
        // Taken synchronously from the LiveData; later changes to login info are not observed
        // here.
        loginInfo = viewModel.getLoginInfo().getValue();
        // An empty keyword asks for the whole employee list, which arrives as request code 203.
        employeePresenter.searchEmployees(getContext(), "");
        payPresenter.requestPayRegisterDetail(getContext());//查询扫码枪权限
    }


    /**
     * 建立事件监听
     */
    public void bindListeners() {
        // bindListeners needs clerkAdapter, which is created in initViews.
        clerkAdapter.setOnItemClickListener(new MemberRechargeItemClickListener(this));
        etAmount.setOnFocusChangeListener(new MemberRechargeZeroFocusListener(this));
        etGivenAmount.setOnFocusChangeListener(new MemberRechargeOneFocusListener(this));
        rechargeMode.setOnCheckedChangeListener(new MemberRechargePayModeListener(this));
    }

    @Override
    public void onPresenterResult(int requestCode, int baseBeanCode, Bundle bundle) {
        // Results can arrive after the host activity has gone; they are dropped so no view or
        // toast work runs against it.
        if (getActivity() == null || getActivity().isDestroyed())
            return;
        // Any nonzero code is a failure. The server message is shown if present, and none of the
        // per-request handling below runs.
        if (baseBeanCode != 0) {
            if (bundle != null && bundle.containsKey("msg"))
                showCustomToast(bundle.getString("msg"));
            return;
        }
        switch (requestCode) {
            case 238: //发起收款
                if (bundle != null) {
                    CollectionCallbackBean callbackBean = (CollectionCallbackBean) bundle.getSerializable(SalePresenterImpl.RESULT_KEY);
                    if (callbackBean != null) {
                        // Status 0 stores the collection order number and starts the countdown.
                        // Statuses 6 and 8 cancel the timer, then fall through to case 2 to update
                        // the pay view. Status 2 updates the view without cancelling here, and
                        // other statuses are ignored.
                        switch (callbackBean.getStatus()) {
                            case 0:
                                receiveOrderNo = callbackBean.getReceiveOrderNo();
                                countDownTimer.startTimer("支付处理中");
                                break;
                            case 6:
                            case 8:
                                countDownTimer.cancelTimer();
                            case 2:
                                updatePayStatusView(callbackBean.getStatus());
                                break;
                        }
                    }
                }
                break;
            case 235: //查询商户注册信息
                if (bundle != null && bundle.containsKey(SalePresenterImpl.RESULT_KEY)) {
                    PayRegisterDetialBean registerDetialBean = (PayRegisterDetialBean) bundle.getSerializable(SalePresenterImpl.RESULT_KEY);
                    if (registerDetialBean != null) {
                        applyMerchantAudit(registerDetialBean);
                    }
                }
                break;
            case 236: //查询收款订单
                orderQueryPending = false;
                if (bundle != null) {
                    ReceiveQueryBean queryBean = (ReceiveQueryBean) bundle.getSerializable(SalePresenterImpl.RESULT_KEY);
                    if (queryBean != null) {
                        // The view is updated for every status. Only the terminal statuses 2, 6
                        // and 8 stop the countdown; any other status leaves it running.
                        updatePayStatusView(queryBean.getStatus());
                        int status = queryBean.getStatus();
                        if (status == 2) {
                            countDownTimer.cancelTimer();
                        }
                        if (status == 2 || status == 6 || status == 8) {
                            countDownTimer.cancelTimer();
                        }
                    }
                }
                break;
            case 239: //扫码枪权限
                if (bundle != null && bundle.containsKey(SalePresenterImpl.RESULT_KEY)) {
                    // Without permission, cash is forced and the scan option is hidden, so payType
                    // cannot stay on scan via the radio group.
                    scanPermitted = bundle.getBoolean(SalePresenterImpl.RESULT_KEY);
                    if (scanPermitted)
                        payPresenter.requestPendList(getContext());
                    else {
                        rbCash.setChecked(true);
                        rbScan.setVisibility(View.GONE);
                    }
                }
                break;
            case 205: //充值
                // The order id and number are stored before the pay dialog opens, because
                // submitAuthCode sends them with each scanned code.
                if (payType == 7) {//扫码支付，弹出收款码
                    if (bundle != null) {
                        RechargeOrderBean rechargeOrderBean = (RechargeOrderBean) bundle.getSerializable(ShopPresenter.TAG);
                        if (rechargeOrderBean != null) {
                            rechargeOrderId = rechargeOrderBean.getRechargeOrderId();
                            rechargeOrderNo = rechargeOrderBean.getRechargeOrderNo();
                            showScanPayDialog();
                        }
                    }
                } else //充值成功
                    onRechargeSuccess();
                break;
            case 203: //店员列表
                if (bundle != null && bundle.containsKey(StaffPresenter.EMPLOYEE_KEY)) {
                    CommonRespBean respBean = (CommonRespBean) bundle.getSerializable(StaffPresenter.EMPLOYEE_KEY);
                    if (respBean != null) {
                        List<EmployeeBean> employeeBeans = (List<EmployeeBean>) respBean.getData();

                        //仅筛选启用的员工
                        clerks.clear();
                        for (EmployeeBean employeeBean : employeeBeans) {
                            if (employeeBean.getEnable() == 1)
                                clerks.add(employeeBean);
                        }
                        //默认选中自己
                        int selectedPosition = 0;
                        for (EmployeeBean employeeBean : clerks) {
                            if (loginInfo.getEmpId() == employeeBean.getEmpId())
                                break;
                            selectedPosition++;
                        }
                        if (selectedPosition >= clerks.size())
                            selectedPosition = 0;
                        clerkAdapter.setSelectedPosition(selectedPosition);
                        clerkAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs in onStart because the dialog window has been created by then.
        applyWindowSize();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Runs after onActivityCreated and clears both amounts and the clerk list and checks cash,
        // so restored text or selections do not carry over.
        etAmount.setText("");
        etGivenAmount.setText("");
        clerks.clear();
        rbCash.setChecked(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every pending message and callback so nothing queued runs after the view is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 设置窗口尺寸样式
     */
    private void applyWindowSize() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                // getDimension returns pixels for the current density; they are truncated to int
                // for the window layout.
                params.width = (int) getResources().getDimension(R.dimen.dp600);
                params.height = (int) getResources().getDimension(R.dimen.dp535);
                window.setLayout(params.width, params.height);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // -1 is Activity.RESULT_OK, and request code 1 is the one openScanCamera uses for the
            // scanner activity.
            case -1:
                switch (requestCode) {
                    case 1:
                        if (data != null) {
                            String authCode = data.getStringExtra("result");
                            ScanPayDialog dialog = scanPayDialog;
                            // The code is only filled and submitted when the pay dialog exists and
                            // its progress bar is not visible, so a scan arriving while a
                            // submission is in progress is ignored.
                            if (dialog != null && dialog.payCodeEdit != null && dialog.progressBar.getVisibility() != View.VISIBLE) {
                                scanPayDialog.payCodeEdit.setText(authCode);
                                submitAuthCode(authCode);
                            }
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void showCustomToast(String toastMsg) {
        // Uses the application context so the toast can still show after this dialog has been
        // dismissed.
        Toast.makeText(BaseApplication.getInstance(), toastMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Balance is expected in fen. This must be called before the activity-created step, since
     * initViews copies these values into the header views there.
     */
    public void setMemberInfo(int memberId, String memberName, String memberMobile, long memberBalance, long point) {
        this.memberId = memberId;
        this.memberName = memberName;
        this.memberMobile = memberMobile;
        this.memberBalance = memberBalance;
        this.point = point;
    }

    /**
     * Notified once per successful recharge from onRechargeSuccess, before the dialog dismisses
     * itself.
     */
    public interface RechargeListener {
        void onSuccess();
    }

    public void setRechargeListener(RechargeListener listener) {
        this.rechargeListener = listener;
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six, R.id.tv_seven,
            R.id.tv_eight, R.id.tv_nine, R.id.tv_reduce, R.id.tv_zero, R.id.fl_eliminate, R.id.tv_back, R.id.tv_determine})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_one:
                inputDigit("1");
                break;
            case R.id.tv_two:
                inputDigit("2");
                break;
            case R.id.tv_three:
                inputDigit("3");
                break;
            case R.id.tv_reduce:
                inputDigit("-");
                break;
            case R.id.tv_four:
                inputDigit("4");
                break;
            case R.id.tv_five:
                inputDigit("5");
                break;
            case R.id.tv_six:
                inputDigit("6");
                break;
            case R.id.tv_seven:
                inputDigit("7");
                break;
            case R.id.tv_eight:
                inputDigit("8");
                break;
            case R.id.tv_nine:
                inputDigit("9");
                break;
            case R.id.fl_eliminate:
                deleteDigit();
                break;
            case R.id.tv_zero:
                inputDigit("0");
                break;
            case R.id.tv_back:
                dismiss();
                break;
            case R.id.tv_determine:
                // Clearing focusedInput and moving focus to the confirm button makes later keypad
                // taps do nothing until an amount field is focused again.
                focusedInput = -1;
                tvDetermine.requestFocus();
                String chargeAmount = etAmount.getText().toString().trim();
                // The recharge amount must be present and parse as an int, and negative values
                // such as "-5" pass. The bonus may be empty but must parse if given, and at least
                // one enabled clerk must exist.
                if (TextUtils.isEmpty(chargeAmount) || !isValidAmount(chargeAmount)) {
                    showCustomToast("请输入充值金额");
                } else if (!isValidAmount(etGivenAmount.getText().toString().trim())) {
                    showCustomToast("请输入赠送金额");
                } else if (clerks.size() == 0) {
                    showCustomToast("请选择店员");
                } else {
                    //使用扫码收款码支付不支持负数
                    if (payType == 7 && chargeAmount.contains("-"))
                        showCustomToast("充值金额为负，不能使用扫码支付");
                    else {
                        String presentAmount = etGivenAmount.getText().toString().trim();
                        EmployeeBean clerk = clerks.get(clerkAdapter.getSelectedPosition());
                        // Input is in whole yuan and is converted to fen by multiplying by 100.
                        // Example: balance 1500 fen, charge "20" and bonus "5" give 1500 + 2000 +
                        // 500 = 4000 fen for the receipt balance.
                        long total = memberBalance + Integer.parseInt(chargeAmount) * 100;
                        rechargeParams.put("amount", StringUtil.formatAmountFen2Yuan("" + Integer.parseInt(chargeAmount) * 100));
                        rechargeParams.put("memberName", memberName);
                        rechargeParams.put("payType", payType);
                        if (!TextUtils.isEmpty(presentAmount)) {//赠送金额
                            rechargeParams.put("present", StringUtil.formatAmountFen2Yuan("" + Integer.parseInt(presentAmount) * 100));
                            //余额加上赠送金额
                            total += Integer.parseInt(presentAmount) * 100;
                        } else
                            rechargeParams.put("present", "0.00");
                        rechargeParams.put("employeeName", clerk.getEmpName());
                        // Only the date, as yyyy-MM-dd, goes on the receipt; the device's default
                        // time zone applies.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = new Date(System.currentTimeMillis());
                        rechargeParams.put("makeTime", simpleDateFormat.format(date));
                        rechargeParams.put("point", String.valueOf(point));
                        rechargeParams.put("balance", StringUtil.formatAmountFen2Yuan("" + total));

                        // The raw yuan strings are sent as typed, with an empty bonus passed as
                        // empty. The identifier joins the device id and the clerk's employee id
                        // with a hyphen, and the result comes back as request code 205.
                        rechargePresenter.rechargeMember(
                                getContext(),
                                memberId,
                                memberMobile,
                                memberName,
                                chargeAmount,
                                presentAmount, //赠送
                                DeviceUtils.getDeviceId() + "-" + clerk.getEmpId(),
                                clerk.getEmpId(),
                                clerk.getEmpType(),
                                payType);
                    }
                }
                break;
        }
    }

    /**
     * 语音播报设置
     */
    private void loadVoiceSetting() {
        // Reads the current setting value once; voice is disabled only when the announcement value
        // is the string "0".
        LiveData<SettingEntity> liveData = ViewModelProviders.of(getActivity()).get(MainViewModel.class).getSetting();
        if (liveData != null) {
            SettingEntity entity = liveData.getValue();
            SettingEntity.VoicePlayBean voicePlayBean = entity.getVoice_announcements();
            if (voicePlayBean != null)
                voiceEnabled = !(voicePlayBean != null && !TextUtils.isEmpty(voicePlayBean.getValue()) && voicePlayBean.getValue().equals("0")); //0--关闭语音播报
        }
    }

    /**
     * The listener is notified first, and the amount is spoken from the field before dismiss.
     * Negative or empty amounts are not spoken. The receipt uses rechargeParams filled on the last
     * confirm, and printing is skipped with a toast if the ESC printer is disconnected.
     */
    final void onRechargeSuccess() {
        if (rechargeListener != null)
            rechargeListener.onSuccess();
        if (voiceEnabled) {
            String voiceText = etAmount.getText().toString().trim();
            if (!TextUtils.isEmpty(voiceText) && !voiceText.contains("-"))
                VoicePlay.with(getActivity()).play(voiceText, false);
        }
        showCustomToast("充值成功");
        dismiss();
        if (checkBoxPrint.isChecked()) {
            if (PrintManager.isEscDisconnected())
                showCustomToast("请先连接小票打印机");
            else
                printRechargeReceipt(rechargeParams);
        }
    }

    /**
     * 查询订单
     */
    final void queryOrder() {
        // Requires a collection order number from a status-0 result and no query already pending;
        // the reply is handled as request code 236.
        if (!TextUtils.isEmpty(receiveOrderNo) && !orderQueryPending) {
            orderQueryPending = true;
            Map<String, Object> params = new HashMap<>();
            params.put("orderNo", receiveOrderNo);
            payPresenter.saveRechargePay(getContext(), params);
        }
    }

    /**
     * Maps collection status to the pay dialog: 10 shows loading, 2 shows success and starts a
     * RechargeSuccessRunnable with this dialog on a new thread, 6 and 8 show failure, and anything
     * else shows the result view. scanPayDialog must already exist.
     */
    final void updatePayStatusView(int status) {
        switch (status) {
            case 10:
                scanPayDialog.showLoading();
                break;
            case 2: //收款成功
                scanPayDialog.showPaySuccess();
                new Thread(new RechargeSuccessRunnable(this)).start();
                break;
            case 6://收款失败
            case 8:
                scanPayDialog.showPayFailed();
                break;
            default:
                scanPayDialog.showRechargeResult();
                break;
        }
    }

    /**
     * Scan pay is shown and preselected only when the audit status is 1 and scanPermitted is
     * already true; otherwise cash is selected and scan is hidden.
     */
    private void applyMerchantAudit(PayRegisterDetialBean registerDetialBean) {
        if (getContext() == null)
            return;
        PayRegisterDetialBean.MerchantDetailVOBean detailVOBean = registerDetialBean.getMerchantDetailVO();
        if (detailVOBean != null) {
            //审核未通过或无扫码权限时隐藏扫码支付
            if (detailVOBean.getAuditStatus() != 1 || !scanPermitted) {
                scanSelected = false;
                rbCash.setChecked(true);
                rbScan.setVisibility(View.GONE);
            } else {
                scanSelected = true;
                rbScan.setChecked(true);
                rbScan.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 打开扫码相机
     */
    public void openScanCamera() {
        // Request code 1 is what onActivityResult matches to feed the scanned code into the pay
        // dialog.
        if (!CameraUtils.hasAnyCamera()) {
            showCustomToast("未检测到摄像头");
        } else {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * An empty code is left out of the request, but the recharge order id and number from result
     * 205 are always included.
     */
    final void submitAuthCode(String authCode) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(authCode))
            params.put("authCode", authCode);
        params.put("rechargeOrderId", rechargeOrderId);
        params.put("rechargeOrderNo", rechargeOrderNo);
        payPresenter.saveSubmit(getContext(), params);
    }

    /**
     * 输入金额
     */
    private void inputDigit(String digit) {
        // For the recharge amount, a leading zero is refused and a minus sign is accepted only as
        // the first character. Each character is inserted at the cursor: "15" with the cursor
        // after "1" plus "2" becomes "125", and "" plus "-" gives "-".
        if (focusedInput == 0) {//充值金额键入
            if (etAmount.length() == 0 && digit.equals("0"))
                return;
            if (etAmount.length() != 0 && digit.equals("-"))
                return;
            int index = etAmount.getSelectionStart();
            Editable editable = etAmount.getText();
            if (editable != null) {
                editable.insert(index, digit);
            } else
                etAmount.setText(digit);
            etAmount.requestFocus();
        } else if (focusedInput == 1) {
            // The bonus field refuses only a leading zero into an empty field; it has no check on
            // the minus sign.
            if (etGivenAmount.length() == 0 && digit.equals("0"))
                return;
            int index = etGivenAmount.getSelectionStart();
            Editable editable = etGivenAmount.getText();
            if (editable != null) {
                editable.insert(index, digit);
            } else
                etGivenAmount.setText(digit);
            etGivenAmount.requestFocus();
        }
    }

    /**
     * An empty string counts as valid, which makes the bonus optional; the confirm path checks the
     * recharge amount for emptiness separately. Non-integers and values outside the int range
     * fail: "12.5" and a lone "-" return false.
     */
    private static boolean isValidAmount(String amount) {
        if (TextUtils.isEmpty(amount))
            return true;
        try {
            Integer.parseInt(amount);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 删除已输入金额
     */
    private void deleteDigit() {
        // Deletes the character before the cursor and does nothing when the cursor is at the
        // start.
        if (focusedInput == 0) {
            int index = etAmount.getSelectionStart();
            Editable editable = etAmount.getText();
            if (editable != null && index > 0) {
                editable.delete(index - 1, index);
            }
            etAmount.requestFocus();
        } else if (focusedInput == 1) {
            int index = etGivenAmount.getSelectionStart();
            Editable editable = etGivenAmount.getText();
            if (editable != null && index > 0) {
                editable.delete(index - 1, index);
            }
            etGivenAmount.requestFocus();
        }
    }

    /**
     * Each call builds a new pay dialog and a new timer; the timer must exist before collection or
     * query results arrive.
     */
    private void showScanPayDialog() {
        scanPayDialog = new ScanPayDialog(getContext(), R.layout.dialog_scan_pay, new ScanPayListener(this));
        initTimer();
        scanPayDialog.show();
    }

    public void initTimer() {
        // Any earlier timer reference is replaced; timer events go to a PayFlowListener built on
        // this dialog.
        countDownTimer = new ProgressCountDownTimer(getContext(), 600L, 300L, new PayFlowListener(this));
    }


    /**
     * 打印充值单
     */
    public void printRechargeReceipt(Map<String, Object> rechargeParams) {
        // Returns quietly if the ESC printer is disconnected, then queues a PrintTask carrying
        // this dialog and the given parameter map on the thread pool.
        if (PrintManager.isEscDisconnected())
            return;
        printer = ThreadPoolManager.getInstance();
        printer.addTask(new PrintTask(this, rechargeParams));
    }

}
