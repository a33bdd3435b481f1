/*
 * Shows the detail of one sale order or return order and lets the user print it, cancel it, or pay
 * for it again by scanning a payment code. afterInit picks the order from the arguments or from
 * the shared SaleProductViewModel and asks a presenter for its detail. onPresenterResult then
 * sends each numbered result to its handler: the detail goes to bindOrderDetail, which fills the
 * views and the payload map. To pay again, the fragment opens a scan-pay dialog with a countdown
 * timer and sends the scanned code. It then polls the pay status through queryOrderStatus, and the
 * requesting flag keeps at most one poll in flight.
 */
package com.quarotro.wholesale.page.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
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
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.presenter.WholesalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.SaleProductViewModel;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.page.sale.ProgressCountDownTimer;
import com.quarotro.wholesale.page.sale.ScanPayDialog;
import com.quarotro.wholesale.page.sale.callback.SalePresenter;
import com.quarotro.wholesale.page.sale.callback.SalePresenterImpl;
import com.quarotro.wholesale.page.sale.callback.SaleView;
import com.quarotro.wholesale.page.sale.holder.SaleProdChildDetialHolder;
import com.quarotro.wholesale.page.sale.holder.SaleProdParentDetialHolder;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.TransformDpiUtils;
import com.yzy.voice.VoicePlay;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for two presenters. orderPresenter loads, reloads and prints order details.
 * salePayPresenter handles payment registration, paying, status polling and cancellation. Their
 * results come back through onPresenterResult, keyed by request id.
 */
public class OrderDetialFragment extends BaseFragment implements PaymentView , SaleView {
    @BindView(R.id.tv_print)
    TextView tvPrint;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_pay_again)
    TextView tvPayAgain;
    @BindView(R.id.tv_cancel_pay)
    TextView tvCancelPay;
    @BindView(R.id.tv_price_title_lable)
    TextView tvPriceTitleLable;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_price_rule)
    TextView tvTotalPriceRule;
    @BindView(R.id.tv_total_discout_num)
    TextView tvTotalDiscoutNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_order_date_lable)
    TextView tvOrderDateLable;
    @BindView(R.id.et_member)
    TextView etMember;
    @BindView(R.id.tv_total_lable)
    TextView tvTotalLable;
    @BindView(R.id.prod_list)
    RecyclerView prodList;
    @BindView(R.id.lin_date)
    LinearLayout linDate;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    /**
     * Created in onCreateView, so neither presenter exists before the view is inflated.
     */
    private PaymentPresenter orderPresenter;
    private SalePresenter salePayPresenter;
    private ThreadPoolManager printer;
    private int printStatus = 0;
    String storeName = "";
    String makerName = "";
    GroupRecyclerAdapter<ProductInfoListBean, SaleProdParentDetialHolder, SaleProdChildDetialHolder> prodAdapter;
    List<ProductInfoListBean> prodData = new ArrayList<>();

    /**
     * Order record that drives loading. It comes from the arguments or from SaleProductViewModel,
     * and the cancel and 269 paths read its ids again.
     */
    SaleOrderEntity.RecordsBean saleOrder;
    boolean onlyReturn = false;//是否只退货
    /**
     * Id used for every detail request. While it is empty, refreshData does nothing.
     */
    String recordOrderId = "";
    /**
     * Cleared only when the record arrives under the "recordsBean" argument and is not the user's
     * own. The pay buttons are offered only while this is true.
     */
    boolean myOrder = true;
    /**
     * Actual price from the last bound detail. announcePaySuccess speaks this value.
     */
    long actualPrice = 0;


    /**
     * Guards queryOrderStatus so that only one status query is pending. It is cleared by the 236
     * result, on success or failure, and by stopQueryTimer.
     */
    public boolean requesting = false;
    public String saleOrderNo;
    public String saleOrderId;
    public ProgressCountDownTimer payTimer;
    /**
     * Set from the first pay response (status 0). Until then queryOrderStatus sends nothing.
     */
    public String receiveOrderNo;
    /**
     * Created in afterInit and filled by bindOrderDetail and the LiveData observers.
     * bindOrderDetail writes into it unguarded, so afterInit must have created it first.
     */
    Map<String, Object> payload;
    boolean voiceEnabled = true;
    /**
     * Mirrors the cloud print status LiveData: true only while that status is 1. It decides the
     * print path in onClicks.
     */
    boolean cloudPrinterOnline = false;
    /**
     * Created with the fragment. A no-argument Handler binds to the looper of the constructing
     * thread, so stopQueryTimer can post from any thread.
     */
    Handler handler = new MyHandler(this);


    /**
     * Sends one status query for the pending receive order. The call is skipped when no receive
     * order number is known or a query is already out, so timer ticks cannot stack up duplicate
     * requests.
     */
    final void queryOrderStatus() {
        if (!TextUtils.isEmpty(receiveOrderNo) && !requesting) {
            requesting = true;
            Map<String, Object> param = new HashMap<>();
            param.put("orderNo", receiveOrderNo);
            salePayPresenter.saveRechargePay(context, param);
        }
    }

    ScanPayDialog scanPayDialog;

    private void showScanPayDialog() {
        // Builds a fresh dialog and a fresh timer each time, replacing the previous references
        // that handlePayStatus, the handler and the 237/236 branches use.
        scanPayDialog = new ScanPayDialog(context, R.layout.dialog_scan_pay, new OrderScanPayCallback(this));
        createPayTimer();
        scanPayDialog.show();
    }

    /**
     * Maps a pay status onto the dialog: 2 shows success and runs PaySuccessRunnable on a new
     * thread, 6 and 8 show failure, and anything else (0, for example) keeps the loading state.
     * scanPayDialog must already exist; every caller here runs after showScanPayDialog.
     */
    private void handlePayStatus(int payStatus) {
        switch (payStatus) {
            case 2:
                scanPayDialog.showPaySuccess();
                new Thread(new PaySuccessRunnable(this)).start();
                break;
            case 6:
            case 8:
                scanPayDialog.showPayFailed();
                break;
            default:
                scanPayDialog.showLoading();
                break;
        }
    }


    /**
     * Result of the registration-detail request. It returns early when the fragment is detached.
     */
    private void updatePayButtons(PayRegisterDetialBean payRegisterDetialBean) {
        if (context == null) {
            return;
        }
        PayRegisterDetialBean.MerchantDetailVOBean merchantDetailVO = payRegisterDetialBean.getMerchantDetailVO();
        if (merchantDetailVO != null) {
            // Audit status 1 shows both pay buttons and any other value hides them. When no
            // merchant detail is present, the visibility that bindOrderDetail set stays unchanged.
            int flag = merchantDetailVO.getAuditStatus() == 1 ? View.VISIBLE : View.GONE;
            tvPayAgain.setVisibility(flag);
            tvCancelPay.setVisibility(flag);
        }

    }


    /**
     * 绑定销售信息
     */
    private void bindOrderDetail(SalesGetOrderEntity saleOrderDetialBean) {
        // Rebuilt on every bind, so payload's "saleData" always matches the latest detail.
        Map<String, Object> saleData = new HashMap<>();
        KeyValue<Boolean> keyValue = new KeyValue<>();
        keyValue.setKey("purchase_order_notice");
        keyValue.setValue(false);
        // Posts purchase_order_notice=false on the event bus each time a detail is bound.
        EventBusHelper.post(keyValue);
        // Stays -1 when reading the status throws. Then no pay buttons are shown, and the print
        // button is shown in sale mode.
        int orderStatus = -1;
        try {
            orderStatus = saleOrderDetialBean.getStatus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only unpaid (status 0) sale orders that belong to the user get the pay buttons. The
        // registration check sent here can still hide them, through the 239 or 235 result.
        if (orderStatus == 0 && !onlyReturn && myOrder) {
            tvPayAgain.setVisibility(View.VISIBLE);
            tvCancelPay.setVisibility(View.VISIBLE);
            salePayPresenter.requestPayRegisterDetail(context);//检测是否已经注册
        } else {
            tvPayAgain.setVisibility(View.GONE);
            tvCancelPay.setVisibility(View.GONE);
        }
        // In return mode the print button keeps whatever visibility the layout gave it. In sale
        // mode it is hidden for status 0 or 4 and shown otherwise.
        if (!onlyReturn) {
            if (orderStatus == 0 || orderStatus == 4) {

                tvPrint.setVisibility(View.GONE);
            } else {
                tvPrint.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(saleOrderDetialBean.getRemark())) {
            llRemark.setVisibility(View.VISIBLE);
            tvRemark.setText("备注：" + saleOrderDetialBean.getRemark());
            // "remark" is only ever added. A later refresh with an empty remark hides the row but
            // leaves the old payload entry.
            payload.put("remark", saleOrderDetialBean.getRemark());
        } else {
            llRemark.setVisibility(View.GONE);
        }
        tvOrderNo.setText("订单号：" + saleOrderDetialBean.getSaleOrderNo());
        payload.put("salesOrderNo", saleOrderDetialBean.getSaleOrderNo());//流水
        payload.put("salesOrderId", saleOrderDetialBean.getSaleOrderId());//流水
        // Setting saleOrderId is what enables refreshData on later visits.
        saleOrderId = saleOrderDetialBean.getSaleOrderId();
        saleOrderNo = saleOrderDetialBean.getSaleOrderNo();
        tvTotalNum.setText("" + saleOrderDetialBean.getCount());
        actualPrice = saleOrderDetialBean.getActualPrice();
        // A non-empty formula marks a sale order. Without one, the labels switch to return
        // wording, and the discount field shows the actual (refunded) price instead of the
        // discount.
        if (!TextUtils.isEmpty(saleOrderDetialBean.getFormula())) {//销售单
            tvPriceTitleLable.setText("折后金额");
            tvOrderTitle.setText("单据详情");
            tvOrderDateLable.setText("日期");
            tvTotalLable.setText("合计");
            tvTotalPrice.setText(StringUtil.formatAmountFen2Yuan("" + saleOrderDetialBean.getTotalPrice()));
            tvTotalDiscoutNum.setText(StringUtil.formatAmountFen2Yuan("" + saleOrderDetialBean.getDiscountPrice()));
            tvTotalPriceRule.setText(saleOrderDetialBean.getFormula());
        } else {
            tvPriceTitleLable.setText("应退金额");
            tvOrderDateLable.setText("退货日期");
            tvOrderTitle.setText("退货单详情");
            tvTotalLable.setText("实退");
            tvTotalPrice.setText("");
            tvTotalPriceRule.setText("");
            tvTotalDiscoutNum.setText(StringUtil.formatAmountFen2Yuan("" + saleOrderDetialBean.getActualPrice()));
        }
        List<ProductInfoListBean> productInfoList = saleOrderDetialBean.getProductInfoList();
        // An empty or null product list leaves both prodData and the earlier "prodData" payload
        // entry untouched. For example, a refresh that returns no items keeps the previous rows on
        // screen.
        if (productInfoList != null && productInfoList.size() > 0) {
            prodData.clear();
            prodData.addAll(productInfoList);
            payload.put("prodData", prodData);
        }
        payload.put("isOnlyReturn", onlyReturn);

        // bindProdList builds the adapter on the first call and only refreshes it afterwards.
        if (prodData != null && prodData.size() > 0) {
            bindProdList();
        }
        List<SalesGetOrderEntity.PayVOSBean> payVOS = saleOrderDetialBean.getPayVOS();

        List<PayAddFormEntity> payForms = new ArrayList<>();
        // Copies only price and type from each payment record into print-form entities. With no
        // payments, no "payForms" key is written, and an earlier one stays.
        if (payVOS != null && payVOS.size() > 0) {
            for (SalesGetOrderEntity.PayVOSBean vosBean : payVOS) {
                PayAddFormEntity payAddFormEntity = new PayAddFormEntity();
                payAddFormEntity.setPayPrice(vosBean.getPayPrice());
                payAddFormEntity.setPayType(vosBean.getPayType());
                payForms.add(payAddFormEntity);
            }
        }
        if (payForms.size() > 0) {
            payload.put("payForms", payForms);
        }

        payload.put("discountRate", saleOrderDetialBean.getDiscountRate());
        payload.put("deductPrice", saleOrderDetialBean.getDeductPrice());//赠送抵扣
        payload.put("cardVoucherPrice", saleOrderDetialBean.getCardVoucherPrice());//抵扣卡券
        payload.put("saleDate", saleOrderDetialBean.getSalesTime());
        payload.put("createTime", saleOrderDetialBean.getCreateTime());
        // "makeTime" and "createTime" both take the creation time.
        payload.put("makeTime", saleOrderDetialBean.getCreateTime());//创建打印时间
        tvDate.setText(saleOrderDetialBean.getCreateTime());
        BasicFormEntity basicFormEntity = new BasicFormEntity();
        // A named member fills the member line and the point and balance fields. Otherwise the
        // line reads 散客, and basicForm carries only the two prices.
        if (!TextUtils.isEmpty(saleOrderDetialBean.getMemberName())) {
            etMember.setText(saleOrderDetialBean.getMemberName() + "(" + saleOrderDetialBean.getMobile() + ")");
            basicFormEntity.setPointCurrent(saleOrderDetialBean.getPoints());//当前积分
            basicFormEntity.setResidePoint(saleOrderDetialBean.getAfterTotalPoints());//剩余积分
            basicFormEntity.setResideAmount(saleOrderDetialBean.getAfterTotalAmount());//剩余会员卡余额
            basicFormEntity.setCustomerName(saleOrderDetialBean.getMemberName() + "(" + saleOrderDetialBean.getLevelName() + ")");
            basicFormEntity.setMemberMobile(saleOrderDetialBean.getMobile());
        } else {
            etMember.setText("散客");
        }
        basicFormEntity.setShouldPrice("" + saleOrderDetialBean.getShouldPrice());
        basicFormEntity.setActualPrice("" + saleOrderDetialBean.getActualPrice());
        saleData.put("basicForm", basicFormEntity);
        payload.put("saleData", saleData);
        payload.put("staffName", saleOrderDetialBean.getEmpName());
    }

    /**
     * Arguments must carry "recordsBean" or "recordsBeanRerutn" for afterInit to read the order
     * from them. Without either, afterInit falls back to the activity's SaleProductViewModel.
     */
    public static OrderDetialFragment newInstance(Bundle bundle) {
        OrderDetialFragment fragment = new OrderDetialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @SuppressLint("WrongConstant")
    private void bindProdList() {
        if (prodData == null) return;
        // The adapter and layout manager are built once, and only while a context exists. Later
        // calls just pass the refilled list to setGroups; without a context and adapter the list
        // is left unbound.
        if (prodAdapter == null && context != null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            prodAdapter = new OrderDetialProductAdapter2(this, prodData, inflater);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            manager.setSmoothScrollbarEnabled(true);
            prodList.setLayoutManager(manager);
            prodList.setAdapter(prodAdapter);
            prodList.setNestedScrollingEnabled(false);
            prodList.setHasFixedSize(true);

            // Added only in the one-time setup branch, so decorations do not pile up on refreshes.
            // Its spacing arguments are both 0.
            prodList.addItemDecoration(new SpaceItemDecoration(0, TransformDpiUtils.dip2px(context, 0F)));

            // Both listeners receive this fragment and are attached once, together with the
            // adapter.
            prodAdapter.setOnItemClickListener(new OrderDetialItemClickListener2(this));
            prodAdapter.setOnChildClickListener(new OrderDetailItemListener(this));
        } else if (prodAdapter != null) {
            prodAdapter.setGroups(prodData);
        }
    }


    /**
     * Reads the voice setting from the activity-scoped MainViewModel once, when afterInit runs.
     * Later changes to the setting are not observed.
     */
    private void loadVoiceSetting() {
        final MainViewModel mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        LiveData single = mainViewModel.getSetting();
        // Before the settings have loaded the default (voice on) stays, and afterInit goes on to
        // load the order.
        if (single != null && single.getValue() != null) {
            SettingEntity.VoicePlayBean voicePlayBean = ((SettingEntity) single.getValue()).getVoice_announcements();
            if (voicePlayBean != null)
                voiceEnabled = !(voicePlayBean != null && !TextUtils.isEmpty(voicePlayBean.getValue()) && voicePlayBean.getValue().equals("0"));
        }
    }

    /**
     * Acts only in sale mode. It speaks the last bound actual price, reloads the detail so the
     * status and buttons update, and posts refresh_sale_order with a null value.
     */
    final void announcePaySuccess() {
        if (!onlyReturn) {
            if (voiceEnabled)
                VoicePlay.with(context).play(StringUtil.formatAmountFen2Yuan("" + actualPrice), false);
            orderPresenter.getSaleOrderDetail(context, recordOrderId);
            KeyValue<Object> keyValue = new KeyValue<>();
            keyValue.setKey("refresh_sale_order");
            keyValue.setValue(null);
            EventBusHelper.post(keyValue);
        }

    }

    @Override
    public void onFragmentResult(int requestId, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestId, resultCode, bundle);

    }


    /**
     * Pays with the scanned code for the order set by the last bind. A null or empty code is left
     * out of the request rather than sent empty.
     */
    public void payWithAuthCode(String authCode) {
        Map<String, Object> param = new HashMap<>();
        param.put("salesOrderId", saleOrderId);
        param.put("salesOrderNo", saleOrderNo);
        if (!TextUtils.isEmpty(authCode))
            param.put("authCode", authCode);
        salePayPresenter.saveSaleReturn(context, param);
    }

    /**
     * Consumes the back press and shows the exit confirmation instead of leaving this page.
     */
    @Override
    public boolean onBackPressedSupport() {
        //返回退出系统
        ExitDialogs.showExitConfirm(getActivity());
        return true;

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on each time the fragment becomes visible. refreshData ignores the call until
        // the first detail has been bound.
        refreshData();

    }

    /**
     * 重新加载单据详情。Nothing is sent before the first detail has been bound (afterInit asks for
     * it), so the first show does not load it twice.
     */
    private void refreshData() {
        if (saleOrderId == null || TextUtils.isEmpty(recordOrderId)) {
            return;
        }
        // Uses the same mode flag as afterInit, so a return order reloads through the
        // return-detail request.
        if (onlyReturn) {
            orderPresenter.getReturnOrderDetail(context, recordOrderId);
        } else {
            orderPresenter.getSaleOrderDetail(context, recordOrderId);
        }
    }

    /**
     * 轮询结束仍无结果：the query stops and message what goes to handler (2 closes the scan-pay
     * dialog).
     */
    final void stopQueryTimer(int what) {
        requesting = false;
        handler.sendEmptyMessage(what);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one startScan uses. The scanner returns the code in the "result"
        // extra, and a cancelled scan does nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://付款码支付
                    if (data != null) {
                        String result = data.getStringExtra("result");
                        payWithAuthCode(result);
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.tv_print, R.id.tv_pay_again, R.id.tv_cancel_pay, R.id.tv_cancle})
    public void onClicks(View view) {
        // Cases that break instead of returning go on to a second fast-double-click check and then
        // open the scan-pay dialog below.
        switch (view.getId()) {
            case R.id.tv_pay_again:
                break;
            case R.id.tv_cancel_pay:
                //取消订单
                showCustomToast("取消订单");
                // Reads the number from the record held since afterInit and strips every
                // occurrence of the literal "XSO" before requesting the order detail.
                salePayPresenter.requestOrderDetail(context, saleOrder.getSalesOrderNo().replaceAll("XSO",""));
                return;
            case R.id.tv_print:
                if (isFastDoubleClick()) {
                    return;
                }
                // A connected ESC printer takes priority. Otherwise a cloud printer marked online
                // gets a shared print, and otherwise a cloud print is requested under the stored
                // merchant id. Print type 2 means return mode and 1 sale mode.
                if (!PrintManager.isEscDisconnected()) {
                    printTicket();
                    break;
                }
                if (cloudPrinterOnline) {//是否在线
                    orderPresenter.sharePrint(context, saleOrderId, onlyReturn ? 2 : 1);//云端打印订单
                    break;
                }

                showCustomToast("请先连接小票打印机");
                String merchantId = SharedPreferencesUtil.getString(context, "merchantId");
                orderPresenter.cloudPrint(context, merchantId, recordOrderId, onlyReturn ? 2 : 1);
                break;

            case R.id.tv_cancle:
                // The back stack is popped only while the fragment is attached to an activity.
                if (getActivity() != null)
                    getParentFragmentManager().popBackStack();
                return;
            default:
                return;
        }
        if (isFastDoubleClick()) {
            return;
        }
        showScanPayDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Both presenters report back to this fragment, so onPresenterResult must tell their
        // results apart by request id.
        orderPresenter =  new WholesalePresenter(this);
        salePayPresenter = new SalePresenterImpl(this);
        View view = inflater.inflate(R.layout.fragment_order_detial, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the event bus only if registered, so a fragment that never registered
        // is not affected.
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @SuppressLint("HandlerLeak")
    class MyHandler extends Handler {
        /**
         * Weak reference, so a queued message does not keep a destroyed fragment alive. Messages
         * arriving after it is collected are dropped.
         */
        WeakReference<OrderDetialFragment> weakReference;

        MyHandler(OrderDetialFragment outer) {
            weakReference = new WeakReference<>(outer);

        }

        @Override
        public void handleMessage(Message msg) {

            final OrderDetialFragment outer = weakReference.get();

            if (outer != null)
                switch (msg.what) {
                    // Closes the scan-pay dialog if it is showing. Every other message code is
                    // ignored.
                    case 2://关闭等待窗口
                        if (outer.scanPayDialog != null && outer.scanPayDialog.isShowing())
                            outer.scanPayDialog.dismiss();
                        break;

                }

        }
    }


    @Override
    public void onPresenterResult(int requestId, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestId, resultCode, bundle);
        String msg = "";
        // Result code 0 is success. Every other code goes to the failure branch at the end.
        if (resultCode == 0) {
            switch (requestId) {
                case 143:
                    if (bundle != null) {
                        if (bundle.containsKey(WholesalePresenter.TAG)) {
                            SalesGetOrderEntity saleOrderDetialBean = (SalesGetOrderEntity) bundle.getSerializable(WholesalePresenter.TAG);
                            if (saleOrderDetialBean != null) {
                                bindOrderDetail(saleOrderDetialBean);
                            }
                        }
                    }
                    break;
                case 237:
                    if (bundle != null) {
                        SalePayBean payBean = (SalePayBean) bundle.getSerializable(SalePresenterImpl.TAG);
                        if (payBean != null)
                            switch (payBean.getStatus()) {
                                // Status 0 means the payment is pending. The receive number is
                                // stored for polling and the timer started, so payTimer must
                                // already exist from showScanPayDialog.
                                case 0:
                                    receiveOrderNo = payBean.getReceiveOrderNo();
                                    payTimer.startTimer("支付处理中");
                                    break;
                                // Falls through on purpose: for 6 or 8 the timer is cancelled and
                                // the failure is shown. Status 2 only shows success, without
                                // cancelling here.
                                case 6:
                                case 8:
                                    payTimer.cancelTimer();
                                case 2:
                                    handlePayStatus(payBean.getStatus());
                                    break;
                            }
                    }
                    break;
                case 236:

                    // Cleared before the bundle is checked, so an empty response still lets the
                    // next poll go out.
                    requesting = false;
                    if (bundle != null) {

                        ReceiveQueryBean receiveQueryBean = (ReceiveQueryBean) bundle.getSerializable(SalePresenterImpl.TAG);
                        if (receiveQueryBean != null) {
                            handlePayStatus(receiveQueryBean.getStatus());
                            // For statuses 2, 6 and 8 the timer is cancelled. Any other status
                            // leaves polling running.
                            switch (receiveQueryBean.getStatus()) {
                                case 2:
                                    payTimer.cancelTimer();
                                case 6:
                                case 8:
                                    payTimer.cancelTimer();
                                    break;
                            }
                        }


                    }
                    break;

                case 235:
                    if (bundle != null) {
                        if (bundle.containsKey(SalePresenterImpl.TAG)) {
                            PayRegisterDetialBean payRegisterDetialBean = (PayRegisterDetialBean) bundle.getSerializable(SalePresenterImpl.TAG);
                            if (payRegisterDetialBean != null) {
                                updatePayButtons(payRegisterDetialBean);
                            }
                        }
                    }
                    break;
                case 239:
                    if (bundle != null) {
                        if (bundle.containsKey(SalePresenterImpl.TAG)) {//查询是否开通钱包
                            // False hides both pay buttons. True asks for the registration detail,
                            // which the 235 result applies.
                            boolean isRegistered = bundle.getBoolean(SalePresenterImpl.TAG);
                            if (isRegistered) {
                                salePayPresenter.requestPendList(context);//查询开通信息
                            } else {
                                tvPayAgain.setVisibility(View.GONE);
                                tvCancelPay.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;

                case 232:
                    msg = "正在进行共享打印";
                    showCustomToast(msg);
                    break;
                case 260:
                    msg = "正在进行云打印";
                    showCustomToast(msg);

                    break;

                case 269:
                    showCustomToast("取消支付成功");
                    // After a successful cancel, the detail is reloaded through the sale-detail
                    // request using the held record's id.
                    if (saleOrder != null) {
                        recordOrderId = saleOrder.getSalesOrderId();
                        orderPresenter.getSaleOrderDetail(context, recordOrderId);
                    }
                    break;
            }
        } else {
            // A failed status poll also clears the guard, so polling can go on.
            if (requestId == 236) {
                requesting = false;
            }
            // Failures that carry no "msg" are dropped without a toast.
            if (bundle != null && bundle.containsKey("msg")) {
                msg = bundle.getString("msg");
            } else {
                return;
            }
            showCustomToast(msg);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
    }


    @Override
    public void afterInit() {
        super.afterInit();
        try {
            loadVoiceSetting();
            // The order source is tried in this order: "recordsBean" (sale), then
            // "recordsBeanRerutn" (return), then the SaleProductViewModel's current order. Only
            // the first source sets myOrder.
            if (getArguments() != null && getArguments().containsKey("recordsBean")) {

                onlyReturn = false;
                saleOrder = (SaleOrderEntity.RecordsBean) getArguments().getSerializable("recordsBean");
                if (saleOrder != null) {
                    recordOrderId = saleOrder.getSalesOrderId();
                    myOrder = saleOrder.isMyOrder();
                    orderPresenter.getSaleOrderDetail(context, recordOrderId);
                }
            } else if (getArguments() != null && getArguments().containsKey("recordsBeanRerutn")) {
                onlyReturn = true;
                saleOrder = (SaleOrderEntity.RecordsBean) getArguments().getSerializable("recordsBeanRerutn");
                if (saleOrder != null) {
                    recordOrderId = saleOrder.getSalesOrderId();
                    orderPresenter.getReturnOrderDetail(context, recordOrderId);
                }
            } else {

                LiveData single = ViewModelProviders.of(getActivity()).get(SaleProductViewModel.class).getSalesOrder();
                SalesGetOrderEntity orderEntity = (SalesGetOrderEntity) single.getValue();
                if (orderEntity != null) {
                    saleOrder = orderEntity.getRecordsBean();
                    if(saleOrder!=null)
                        if (saleOrder.getOrderType().equals("1")) {
                            onlyReturn = false;
                            recordOrderId = saleOrder.getSalesOrderId();
                            orderPresenter.getSaleOrderDetail(context, recordOrderId);
                        } else if (saleOrder.getOrderType().equals("2")) {
                            onlyReturn = true;
                            recordOrderId = saleOrder.getSalesOrderId();
                            orderPresenter.getReturnOrderDetail(context, recordOrderId);
                        }
                }

            }

            // Created after the detail requests are sent. bindOrderDetail writes into it, so this
            // relies on results arriving asynchronously after this point.
            payload = new HashMap<>();

            final MainViewModel mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
            // The login info must already be set. A null value throws here, the catch below
            // swallows it, and payload entries and observers after this point are never set up.
            if (mainViewModel.getStoreDetail().getValue() != null)
                storeName = mainViewModel.getStoreDetail().getValue().getStoreName();
            makerName = mainViewModel.getLoginInfo().getValue().getEmpName();
            payload.put("makeName", makerName);
            // The store name reaches payload only through this observer. LiveData delivers any
            // value already set as soon as the observer is active.
            mainViewModel.getStoreDetail().observe(getViewLifecycleOwner(), storeDetialEntity -> {
                storeName = storeDetialEntity.getStoreName();
                payload.put("storeName", storeName);
            });


            // A null status leaves the previous value. Status 1 means online and any other status
            // offline.
            mainViewModel.getCloudPrintStatus().observe(getViewLifecycleOwner(), printStatus -> {
                if (printStatus != null) {
                    switch (printStatus.getStatus()) {
                        case 1:
                            cloudPrinterOnline = true;
                            break;
                        default:
                            cloudPrinterOnline = false;
                            break;

                    }
                }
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
        // The scanner is opened with request code 1 only when a camera is found, and
        // onActivityResult handles that code.
        if (!CameraUtils.hasAnyCamera()) {
            showCustomToast("未检测到摄像头");
            return;
        }
        Intent openCameraIntent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(openCameraIntent, 1);
    }


    public void printTicket() {
        // Checked again here because printTicket is public and can be called outside the
        // print-button path.
        if (PrintManager.isEscDisconnected()) {
            showCustomToast("请先连接小票打印机");
            return;
        }
        // Print work runs on the shared ThreadPoolManager instance, not on the UI thread.
        printer = ThreadPoolManager.getInstance();
        printer.addTask(new OrderPrintRunnable(this));

    }

    public void createPayTimer() {
        // Called from showScanPayDialog, so each dialog gets its own timer (arguments 30 * 1000
        // and 300), replacing the one the 237 and 236 branches last used.
        payTimer = new ProgressCountDownTimer(context, 30 * 1000, 300, new OrderDetailCountdownCallback(this));
    }


}
