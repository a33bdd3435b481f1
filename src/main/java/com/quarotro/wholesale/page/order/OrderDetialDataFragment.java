/*
 * Shows one retail sale or return order and lets staff pay for it again or print it. afterInit
 * works out which order and which kind it is, then asks WholesalePresenter for the detail.
 * onPresenterResult sends each numbered result to a handler that fills the labels, the product
 * list and the shared dataMap. For a sale order with status 0, the pay-again button opens a
 * ScanPayDialog with a fresh countdown timer. A code scanned in CaptureActivity is then sent with
 * the bound order id and number, and the reply's receive order number feeds later status queries,
 * which isQuerying keeps from overlapping. Printing queues a print task when the receipt printer
 * is connected and otherwise falls back to share or cloud printing.
 */
package com.quarotro.wholesale.page.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.BasicFormEntity;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.PayAddFormEntity;
import com.quarotro.wholesale.bean.PayRegisterDetialBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.ReceiveQueryBean;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.bean.SalePayBean;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.contract.PaymentPresenter;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.page.sale.ProgressCountDownTimer;
import com.quarotro.wholesale.page.sale.ScanPayDialog;
import com.quarotro.wholesale.page.sale.callback.SalePresenter;
import com.quarotro.wholesale.page.sale.callback.SalePresenterImpl;
import com.quarotro.wholesale.page.sale.callback.SaleView;
import com.quarotro.wholesale.page.sale.holder.SaleProdChildDetialHolder;
import com.quarotro.wholesale.page.sale.holder.SaleProdParentDetialHolder;
import com.quarotro.wholesale.presenter.WholesalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.SaleProductViewModel;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.TransformDpiUtils;
import com.yzy.voice.VoicePlay;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 零售订单详情信息页面fragment
 */
public class OrderDetialDataFragment extends BaseFragment implements PaymentView, SaleView {

    TextView etMember;
    private PaymentPresenter paymentPresenter;
    private SalePresenter salePresenter;
    private ThreadPoolManager threadPoolManager;
    /**
     * Key-value store of order data (order number and id, products, pay forms, member form, staff,
     * store, dates). afterInit creates it and the store observer adds the store name;
     * bindOrderDetail adds nearly everything else.
     */
    Map<String, Object> dataMap;
    LinearLayout linDate;
    GroupRecyclerAdapter<ProductInfoListBean, SaleProdParentDetialHolder, SaleProdChildDetialHolder> adapter;
    RecyclerView prodList;
    RelativeLayout rlPurOrderDetial;
    /**
     * Order record taken from the fragment arguments or from SaleProductViewModel; only its
     * salesOrderId and orderType are read here.
     */
    SaleOrderEntity.RecordsBean recordsBean;
    public ProgressCountDownTimer countDownTimer;
    TextView tvDate;
    TextView tvOrderDateLable;
    TextView tvOrderNo;
    TextView tvOrderTitle;
    TextView tvPayAgain;
    TextView tvPriceTitleLable;
    TextView tvPrint;
    TextView tvProfitTitleLable;
    TextView tvTotalDiscoutNum;
    TextView tvTotalLable;
    TextView tvTotalNum;
    TextView tvTotalPrice;
    TextView tvTotalPriceRule;
    //接收单号
    public String receiveOrderNo;
    /**
     * saleOrderNo and saleOrderId are copied from each bound detail. submitAuthCode and sharePrint
     * use them, and refreshPage reads a null saleOrderId as no detail bound yet.
     */
    public String saleOrderNo;
    public String saleOrderId;
    ScanPayDialog scanPayDialog;
    private int pendingCount = 0;
    String storeName = "";
    String empName = "";
    /**
     * A single list instance that bindOrderDetail refills in place, so the adapter and dataMap's
     * 'prodData' keep pointing at the same object.
     */
    List<ProductInfoListBean> productList = new ArrayList<>();
    /**
     * True for return orders. It switches detail requests to getReturnOrderDetail, hides the
     * pay-again path, leaves print visibility alone, selects print type 2 instead of 1 and
     * silences announcePayment.
     */
    boolean isOnlyReturn = false;
    /**
     * Id chosen in afterInit from the order record. Detail requests, refreshPage and cloud
     * printing use this field, not saleOrderId.
     */
    String salesOrderId = "";

    /**
     * Actual price of the last bound detail; announcePayment speaks it after formatAmountFen2Yuan.
     */
    long actualPrice = 0L;

    /**
     * Guard against overlapping status queries. queryOrderStatus sets it; any 236 result,
     * successful or failed, clears it, and so does setPayState.
     */
    public boolean isQuerying = false;
    /**
     * 是否开启语音播报
     */
    boolean isVoiceOn = true;

    /**
     * 是否开启共享打印
     */
    boolean isSharePrintOn = false;

    Handler handler = new OrderDetialDataHandler(this);

    /**
     * Sends one status query for the current receive order number. Nothing is sent without a
     * number or while an earlier query is still open, so repeated calls cannot stack requests.
     */
    final void queryOrderStatus() {
        if (TextUtils.isEmpty(receiveOrderNo) || isQuerying) {
            return;
        }
        isQuerying = true;
        Map<String, Object> map = new HashMap<>();
        map.put("orderNo", receiveOrderNo);
        salePresenter.saveRechargePay(context, map);
    }

    private void showScanPayDialog() {
        // Each opening builds a new dialog and a new timer that replace the previous ones. The 236
        // and 237 handlers use both without null checks, so they rely on this method having run.
        this.scanPayDialog = new ScanPayDialog(context, R.layout.dialog_scan_pay, new OrderDetialScanPayCallback(this));
        this.createCountDownTimer();
        this.scanPayDialog.show();
    }

    /**
     * Maps a payment status onto the dialog: 2 shows success and starts MemberObserver on a new
     * thread, 6 and 8 show failure, and any other value, such as 0, keeps it loading.
     */
    private void handleReceiveStatus(int receiveStatus) {
        switch (receiveStatus) {
            case 2:
                this.scanPayDialog.showPaySuccess();
                Thread thread = new Thread(new MemberObserver(this));
                thread.start();
                break;
            case 6:
            case 8:
                this.scanPayDialog.showPayFailed();
                break;
            default:
                this.scanPayDialog.showLoading();
                break;
        }
    }

    /**
     * Shows the pay-again button when the merchant detail has audit status 1 and hides it for any
     * other status. A missing merchant detail leaves the button as bindOrderDetail set it, and
     * nothing changes once the context is gone.
     */
    private void updatePayAgainVisibility(PayRegisterDetialBean bean) {
        if (context == null) {
            return;
        }
        PayRegisterDetialBean.MerchantDetailVOBean merchantDetailVOBean = bean.getMerchantDetailVO();
        if (merchantDetailVOBean != null) {
            if (merchantDetailVOBean.getAuditStatus() == 1) {
                this.tvPayAgain.setVisibility(View.VISIBLE);
                return;
            } else {
                this.tvPayAgain.setVisibility(View.GONE);
                return;
            }
        }
    }

    private void bindOrderDetail(SalesGetOrderEntity res) {
        Map<String, Object> map = new HashMap<>();
        // Each bind posts 'purchase_order_notice' with false on the event bus before anything
        // else.
        KeyValue<Object> keyValue = new KeyValue<>();
        keyValue.setKey("purchase_order_notice");
        keyValue.setValue(false);
        EventBusHelper.post(keyValue);

        // A status that cannot be read stays -1, which counts as neither 0 nor 4. On a sale order
        // that hides pay-again and shows print.
        int status = -1;

        try {
            status = res.getStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only a sale order with status 0 offers paying again; the pay-register result later
        // handled by updatePayAgainVisibility can still hide the button.
        if (status == 0 && (!this.isOnlyReturn)) {
            this.tvPayAgain.setVisibility(View.VISIBLE);
            this.salePresenter.requestPayRegisterDetail(context);
        } else {
            this.tvPayAgain.setVisibility(View.GONE);
        }
        // Return orders never touch the print button here. On sale orders, for example, status 1
        // shows it while status 0 or 4 hides it.
        if (!isOnlyReturn) {
            if (status == 0 || status == 4) {
                this.tvPrint.setVisibility(View.GONE);
            } else {
                this.tvPrint.setVisibility(View.VISIBLE);
            }
        }

        this.tvOrderNo.setText("订单号：" + res.getSaleOrderNo());

        dataMap.put("salesOrderNo", res.getSaleOrderNo());
        dataMap.put("salesOrderId", res.getSaleOrderId());
        this.saleOrderId = res.getSaleOrderId();
        this.saleOrderNo = res.getSaleOrderNo();
        this.tvTotalNum.setText("" + res.getCount());
        // Kept so announcePayment can speak this amount.
        actualPrice = res.getActualPrice();
        /**
         * 如果存在计算公式
         */
        if (!TextUtils.isEmpty(res.getFormula())) {
            this.tvPriceTitleLable.setText("折后金额");
            this.tvOrderTitle.setText("单据详情");
            this.tvOrderDateLable.setText("日期");
            this.tvTotalLable.setText("合计");
            // Prices go to formatAmountFen2Yuan as strings built from the raw numbers.
            this.tvTotalPrice.setText(StringUtil.formatAmountFen2Yuan(res.getTotalPrice() + ""));
            this.tvTotalDiscoutNum.setText(StringUtil.formatAmountFen2Yuan(res.getDiscountPrice() + ""));
            this.tvTotalPriceRule.setText(res.getFormula());
        } else {
            // Without a formula the detail is shown as a return: the total price and the formula
            // are blanked, and the actual price goes into the discount field under the 实退 label.
            this.tvPriceTitleLable.setText("应退金额");
            this.tvOrderDateLable.setText("退货日期");
            this.tvOrderTitle.setText("退货单详情");
            this.tvTotalLable.setText("实退");
            this.tvTotalPrice.setText("");
            this.tvTotalPriceRule.setText("");
            this.tvTotalDiscoutNum.setText(StringUtil.formatAmountFen2Yuan(res.getActualPrice() + ""));
        }

        List<ProductInfoListBean> prods = res.getProductInfoList();
        // The list is replaced only when the response has products. An empty or missing list keeps
        // the previous bind's products, and 'prodData' is not updated.
        if (prods != null && prods.size() > 0) {
            this.productList.clear();
            this.productList.addAll(prods);
            dataMap.put("prodData", this.productList);
        }
        dataMap.put("isOnlyReturn", isOnlyReturn);
        // The adapter is set up or refreshed only when at least one product exists.
        if (this.productList != null && this.productList.size() > 0) {
            this.showProductList();
        }

        List<SalesGetOrderEntity.PayVOSBean> forms = res.getPayVOS();
        List<PayAddFormEntity> cachPayForms = new ArrayList<>();
        // Only price and type are copied from each payment. With no payments the 'payForms' key is
        // not written, so forms from an earlier bind can remain.
        if (forms != null && forms.size() > 0) {
            PayAddFormEntity payFormEntity;
            for (SalesGetOrderEntity.PayVOSBean payForm : forms) {
                payFormEntity = new PayAddFormEntity();
                payFormEntity.setPayPrice(payForm.getPayPrice());
                payFormEntity.setPayType(payForm.getPayType());
                cachPayForms.add(payFormEntity);
            }
        }

        if (cachPayForms.size() > 0) {
            dataMap.put("payForms", cachPayForms);
        }

        dataMap.put("discountRate", res.getDiscountRate());
        dataMap.put("deductPrice", res.getDeductPrice());
        dataMap.put("cardVoucherPrice", res.getCardVoucherPrice());
        // The creation time serves as sale date, make time and the shown date.
        dataMap.put("saleDate", res.getCreateTime());
        dataMap.put("makeTime", res.getCreateTime());
        this.tvDate.setText(res.getCreateTime());
        BasicFormEntity basicFormEntity = new BasicFormEntity();
        // Member fields are filled only when a member name exists. Otherwise the customer shows as
        // 散客 and the basic form carries just the should and actual prices.
        if (!TextUtils.isEmpty(res.getMemberName())) {
            this.etMember.setText(res.getMemberName() + "(" + res.getMobile() + ")");
            basicFormEntity.setPointCurrent(res.getPoints());
            basicFormEntity.setResidePoint(res.getAfterTotalPoints());
            basicFormEntity.setResideAmount(res.getAfterTotalAmount());
            basicFormEntity.setCustomerName(res.getMemberName() + "(" + res.getLevelName() + ")");
            basicFormEntity.setMemberMobile(res.getMobile());
        } else {
            this.etMember.setText("散客");
        }

        basicFormEntity.setShouldPrice(res.getShouldPrice() + "");
        basicFormEntity.setActualPrice(res.getActualPrice() + "");

        // 'saleData' gets a fresh map on every bind, with the basic form under 'basicForm'.
        map.put("basicForm", basicFormEntity);
        dataMap.put("saleData", map);
        dataMap.put("staffName", res.getEmpName());
    }

    @SuppressLint("WrongConstant")
    private void showProductList() {
        if (this.productList == null) {
            return;
        }
        // The adapter and its layout are set up once, and only while a context exists. Later calls
        // only hand over the list again.
        if (this.adapter == null && context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            adapter = new OrderDetialProductAdapter(this, this.productList, inflater);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);//设置滑动方向
            manager.setSmoothScrollbarEnabled(true);
            this.prodList.setLayoutManager(manager);
            prodList.setAdapter(this.adapter);
            prodList.setNestedScrollingEnabled(false);
            prodList.setHasFixedSize(true);
            // The item decoration is built with zero spacing from a 0 dp conversion.
            prodList.addItemDecoration(new SpaceItemDecoration(0, TransformDpiUtils.dip2px(context, 0f)));
            this.adapter.setOnItemClickListener(new OrderDetialItemClickListener(this));
            this.adapter.setOnChildClickListener(new OrderDetialChildClickListener(this));
        } else if (this.adapter != null) {
            this.adapter.setGroups(this.productList);
        }
    }

    /**
     * Reads the voice setting from MainViewModel's current value, without observing it. A value of
     * "0" turns voice off; any other non-empty value keeps it on, and an empty value means on. A
     * missing LiveData or voice entry keeps the default true.
     */
    private void loadVoiceSetting() {
        MainViewModel viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        LiveData<SettingEntity> liveDataSetting = viewModel.getSetting();
        if (liveDataSetting == null) {
            return;
        }
        SettingEntity settingBean = liveDataSetting.getValue();
        // Before the settings have loaded the default (voice on) stays.
        if (settingBean == null) {
            return;
        }
        SettingEntity.VoicePlayBean voicePlayBean = settingBean.getVoice_announcements();
        if (voicePlayBean == null) {
            return;
        }
        if (voicePlayBean == null || TextUtils.isEmpty(voicePlayBean.getValue())) {
            isVoiceOn = true;
        } else {
            isVoiceOn = !voicePlayBean.getValue().equals("0");
        }
    }

    /**
     * After-payment steps for sale orders: speak actualPrice when voice is on, reload the sale
     * detail, then post 'refresh_sale_order' on the event bus. Return orders skip all of them.
     */
    final void announcePayment() {
        if (this.isOnlyReturn) {
            return;
        }
        if (isVoiceOn) {
            VoicePlay.with(context).play(StringUtil.formatAmountFen2Yuan(actualPrice + ""), false);
        }
        this.paymentPresenter.getSaleOrderDetail(context, this.salesOrderId);

        KeyValue<Object> keyValue = new KeyValue<>();
        keyValue.setKey("refresh_sale_order");
        keyValue.setValue(null);
        EventBusHelper.post(keyValue);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle){
        super.onFragmentResult(requestCode, resultCode, bundle);
    }

    /**
     * Sends the payment request for the bound order together with the scanned code. The id and
     * number come from the last bound detail, and an empty code is left out of the map rather than
     * sent empty.
     */
    public void submitAuthCode(String authCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("salesOrderId", this.saleOrderId);
        map.put("salesOrderNo", this.saleOrderNo);
        if (!TextUtils.isEmpty(authCode)) {
            map.put("authCode", authCode);
        }
        this.salePresenter.saveSaleReturn(context, map);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back always opens the exit confirmation instead of leaving; returning true consumes the
        // key.
        ExitDialogs.showExitConfirm(getActivity());
        return true;// 拦截返回键
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The detail is reloaded each time the page becomes visible again, so status and buttons
        // follow changes made elsewhere.
        refreshPage();
    }

    /**
     * 重新加载单据详情。Nothing is sent before the first detail has been bound (afterInit asks for
     * it), so the first show does not load it twice.
     */
    private void refreshPage() {
        // saleOrderId comes from a bound detail and salesOrderId from afterInit. Both must be
        // present, or nothing is sent.
        if (saleOrderId == null || TextUtils.isEmpty(salesOrderId)) {
            return;
        }
        if (isOnlyReturn) {
            paymentPresenter.getReturnOrderDetail(context, salesOrderId);
        } else {
            paymentPresenter.getSaleOrderDetail(context, salesOrderId);
        }
    }

    /**
     * 轮询结束仍无结果（2：关闭等待窗口）：the query stops and the scan-pay dialog closes.
     */
    final void setPayState(int state) {
        // Every state releases the query guard; only state 2 closes the dialog, and only while it
        // is showing.
        isQuerying = false;
        if (state == 2 && scanPayDialog != null && scanPayDialog.isShowing()) {
            scanPayDialog.dismiss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result is handled. Request code 1 is the scan started in startScan,
        // and its 'result' extra holds the scanned code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            //扫码
            case 1:
                if (data == null) return;
                submitAuthCode(data.getStringExtra("result"));
                break;
        }
    }

    public void onClicks(View v) {
        // Pay again and print ignore a fast second tap; cancel returns to the previous back-stack
        // entry when an activity is attached.
        switch (v.getId()) {
            case R.id.tv_cancle:
                if (getActivity() == null) {
                    return;
                }
                getParentFragmentManager().popBackStack();
                break;
            case R.id.tv_pay_again:

                if (isFastDoubleClick()) {
                    return;
                }
                this.showScanPayDialog();
                break;
            case R.id.tv_print:
                if (isFastDoubleClick()) {
                    return;
                }
                // With the receipt printer disconnected, printing goes to share print when
                // enabled. Otherwise a toast asks to connect and cloud print is requested with the
                // stored merchant id. Type 2 marks a return and 1 a sale; share print passes
                // saleOrderId, cloud print salesOrderId.
                if (PrintManager.isEscDisconnected()) {
                    if (isSharePrintOn) {
                        paymentPresenter.sharePrint(context, saleOrderId, isOnlyReturn ? 2 : 1);
                    } else {
                        showCustomToast("请先连接小票打印机");
                        String merchantId = SharedPreferencesUtil.getString(context, "merchantId");
                        paymentPresenter.cloudPrint(context, merchantId, salesOrderId, isOnlyReturn ? 2 : 1);
                    }
                    return;
                }
                // connectPrinter checks the connection again before queuing the print task.
                connectPrinter();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both presenters receive this fragment as their view, and their results come back through
        // onPresenterResult.
        this.paymentPresenter = new WholesalePresenter(this);
        this.salePresenter = new SalePresenterImpl(this);
        View view = inflater.inflate(R.layout.fragment_order_detial_data, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves the event bus when the view is torn down.
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPresenterResult(int requestCode, int errorCode, Bundle bundle) {
        super.onPresenterResult(requestCode, errorCode, bundle);
        String msg = "";
        // Any non-zero error code stops here, so none of the cases below run; a failed 236 still
        // releases isQuerying. A toast appears only when a message is supplied.
        if (errorCode != 0) {
            if (requestCode == 236) {
                this.isQuerying = false;
            }
            if (bundle != null && bundle.containsKey("msg")) {
                msg = bundle.getString("msg");
                showCustomToast(msg);
            }
            return;
        }

        switch (requestCode) {
            // The detail, sale or return, is bound only when the bundle holds it under
            // WholesalePresenter.TAG.
            case 143:
                if (bundle != null && bundle.containsKey(WholesalePresenter.TAG)) {
                    SalesGetOrderEntity res = (SalesGetOrderEntity) bundle.getSerializable(WholesalePresenter.TAG);
                    if (res != null) {
                        this.bindOrderDetail(res);
                    }
                }
                break;

            // Status reply: the dialog is updated first, then statuses 2, 6 and 8 stop the timer;
            // any other status keeps it running.
            case 236:
                this.isQuerying = false;
                if (bundle != null) {
                    ReceiveQueryBean bean = (ReceiveQueryBean) bundle.getSerializable(SalePresenterImpl.RESULT_KEY);
                    if (bean != null) {
                        this.handleReceiveStatus(bean.getStatus());
                        switch (bean.getStatus()) {
                            case 2:
                                this.countDownTimer.cancelTimer();
                                // 继续执行下一分支，再次停止计时
                            case 8:
                            case 6:
                                this.countDownTimer.cancelTimer();
                                break;
                        }
                    }

                }
                break;
            // Reply to the submitted payment. Status 0 stores the receive order number and starts
            // the timer with 支付处理中. Statuses 6 and 8 stop the timer, then fall through to show
            // failure. Status 2 shows success without stopping the timer here, and other statuses
            // do nothing.
            case 237:
                if (bundle != null) {
                    SalePayBean bean = (SalePayBean) bundle.getSerializable(SalePresenterImpl.RESULT_KEY);
                    if (bean != null) {
                        switch (bean.getStatus()) {
                            case 0:
                                this.receiveOrderNo = bean.getReceiveOrderNo();
                                this.countDownTimer.startTimer("支付处理中");
                                break;
                            case 8:
                            case 6:
                                this.countDownTimer.cancelTimer();
                            case 2:
                                this.handleReceiveStatus(bean.getStatus());
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            case 235:
                if (bundle != null && bundle.containsKey(SalePresenterImpl.RESULT_KEY)) {
                    PayRegisterDetialBean res = (PayRegisterDetialBean) bundle.getSerializable(SalePresenterImpl.RESULT_KEY);
                    if (res != null) {
                        this.updatePayAgainVisibility(res);
                    }
                }
                break;
            // A true flag requests the pending list; false hides the pay-again button.
            case 239:
                if (bundle != null && bundle.containsKey(SalePresenterImpl.RESULT_KEY)) {
                    boolean bool = bundle.getBoolean(SalePresenterImpl.RESULT_KEY);
                    if (bool) {
                        this.salePresenter.requestPendList(context);
                    } else {
                        this.tvPayAgain.setVisibility(View.GONE);
                    }
                }
                break;
            // Both print replies only confirm with a toast.
            case 260:
                msg = "正在进行云打印";
                showCustomToast(msg);
                break;
            case 232:
                msg = "正在进行共享打印";
                showCustomToast(msg);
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        try {
            loadVoiceSetting();
            if (getArguments() != null && getArguments().containsKey("recordsBean")) {
                isOnlyReturn = false;
                recordsBean = (SaleOrderEntity.RecordsBean) getArguments().getSerializable("recordsBean");
                if (recordsBean != null) {
                    salesOrderId = recordsBean.getSalesOrderId();
                    this.paymentPresenter.getSaleOrderDetail(context, salesOrderId);
                }

            } else if (getArguments() != null && getArguments().containsKey("recordsBeanRerutn")) {
                isOnlyReturn = true;
                recordsBean = (SaleOrderEntity.RecordsBean) getArguments().getSerializable("recordsBeanRerutn");
                if (recordsBean != null) {
                    salesOrderId = recordsBean.getSalesOrderId();
                    this.paymentPresenter.getReturnOrderDetail(context, salesOrderId);
                }
            } else {
                SaleProductViewModel saleProductViewModel = ViewModelProviders.of(getActivity()).get(SaleProductViewModel.class);
                LiveData<SalesGetOrderEntity> liveData = saleProductViewModel.getSalesOrder();
                SalesGetOrderEntity salesGetOrderEntity = liveData.getValue();
                if (salesGetOrderEntity != null) {
                    recordsBean = salesGetOrderEntity.getRecordsBean();
                    if (recordsBean != null) {
                        if (recordsBean.getOrderType().equals("1")) {
                            isOnlyReturn = false;
                            salesOrderId = recordsBean.getSalesOrderId();
                            this.paymentPresenter.getSaleOrderDetail(context, salesOrderId);
                        } else if (recordsBean.getOrderType().equals("2")) {
                            isOnlyReturn = true;
                            salesOrderId = recordsBean.getSalesOrderId();
                            this.paymentPresenter.getReturnOrderDetail(context, salesOrderId);
                        }
                    }

                }

            }
            dataMap = new HashMap<>();

            MainViewModel viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
            //监听门店信息
            LiveData<StoreDetialEntity> liveDataStore = viewModel.getStoreDetail();
            // The store and login values must already be loaded. If one is missing, the catch
            // below swallows the exception and the store observer is never registered.
            storeName = liveDataStore.getValue().getStoreName();
            LiveData<LoginInfoBean> liveDataLogin = viewModel.getLoginInfo();
            empName = liveDataLogin.getValue().getEmpName();
            dataMap.put("makeName", empName);
            // The store name reaches dataMap only through this observer, which follows store
            // changes while the view lives.
            liveDataStore.observe(getViewLifecycleOwner(), storeDetialEntity -> {
                this.storeName = storeDetialEntity.getStoreName();
                dataMap.put("storeName", this.storeName);

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void startScan() {
        // Scanning starts only when a camera is present; request code 1 is matched in
        // onActivityResult.
        if (!CameraUtils.hasAnyCamera()) {
            showCustomToast("未检测到摄像头");
            return;
        }
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, 1);
    }

    public void connectPrinter() {
        // The print task is queued on the shared ThreadPoolManager only while the receipt printer
        // is connected.
        if (PrintManager.isEscDisconnected()) {
            showCustomToast("请先连接小票打印机");
            return;
        }
        threadPoolManager = ThreadPoolManager.getInstance();
        threadPoolManager.addTask(new OrderDetialPrintRunnable(this));
    }

    public void createCountDownTimer() {
        // Builds a new timer with 30000 ms, 300 ms and OrderDetialPayCallback. It is not started
        // here; the 237 reply with status 0 starts it.
        this.countDownTimer = new ProgressCountDownTimer(context, 30000L, 300L, new OrderDetialPayCallback(this));
    }
}
