/*
 * Shows one transfer or distribution order, loaded by the order number passed in the arguments,
 * and lets the user reject it, accept it, cancel it or print it. onCreate reads the order number.
 * onCreateView binds the views and creates both presenters. initViews reads the merchant id and
 * cost-price permission from the shared MainViewModel and builds the adapter. afterInit starts the
 * detail request. The result arrives in onPresenterResult, which fills the header texts, sets
 * which buttons are visible, flattens the goods into detailItems for the adapter and keeps a copy
 * of the header in orderInfo. Every action button first opens a confirmation dialog; a successful
 * action reloads the detail.
 */
package com.quarotro.wholesale.page.transfer;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.DispatchDetailAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.DispatchDetailBean;
import com.quarotro.wholesale.bean.DispatchDetailItemBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.contract.PaymentPresenter;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.presenter.ProductPresenter;
import com.quarotro.wholesale.presenter.WholesalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dialog listeners, item click listener and print runnable each receive this fragment, so they
 * can use its package-visible fields.
 */
public class TransferOrderDetialFragment extends BaseFragment implements OrderView, PaymentView {

    TextView tvDispatchOrderNo;
    TextView tvDispatchCount;
    RecyclerView recyclerView;
    TextView tvRemark;
    TextView tvDispatchInfo;
    TextView tvDispatchTargetInfo;
    TextView tvReject;
    TextView tvTransfer;
    TextView tvPurchaseRemove;
    ImageView ivOrderState;
    TextView tvPrint;

    /**
     * Created in onCreateView as a ProductPresenter; its results come back through
     * onPresenterResult with the bean stored under ProductPresenter.TAG.
     */
    OrderPresenter orderPresenter;
    /**
     * Created in onCreateView as a WholesalePresenter; it is not called within this class.
     */
    private PaymentPresenter transferPresenter;
    MainViewModel viewModel;
    /**
     * Read from the "dispatchOrderNo" argument in onCreate; it stays null if the fragment was
     * built without arguments.
     */
    String dispatchOrderNo;
    private DispatchDetailAdapter detailAdapter;

    /**
     * Backing list owned by detailAdapter: it is cleared and refilled in place, never replaced, so
     * the adapter keeps seeing the same list.
     */
    List<DispatchDetailItemBean> detailItems = new ArrayList<>();
    /**
     * Permission value read in initViews; 0 shows the total price and any other value masks it.
     */
    int showCostPrice = 0;
    /**
     * Starts at -1 so the ownership checks in onPresenterResult fail until initViews or afterInit
     * sets the logged-in merchant id, unless the order's id is also -1.
     */
    private long merchantId = -1;
    /**
     * Taken from each loaded order. With value 2 the dialogs and buttons use the transfer wording,
     * and any other value uses the distribution wording. It defaults to 2 until the first load.
     */
    private int dispatchType = 2;
    /**
     * Cleared and rebuilt from each successful detail result: a flat copy of the order header, the
     * detail forms and the status.
     */
    Map<String, Object> orderInfo = new HashMap<>();

    /**
     * Opens an external full-screen preview of the given image paths, starting at the first one. A
     * null or empty list shows a toast instead, and any exception is printed and swallowed.
     */
    void previewPictures(List<String> picPaths) {

        try {
            List<LocalMedia> list = new ArrayList<>();
            if (picPaths != null && picPaths.size() > 0) {
                for (int i = 0; i < picPaths.size(); i++) {
                    String uri = picPaths.get(i);
                    // Keeps only the text before the first comma, so "a.jpg,b.jpg" becomes
                    // "a.jpg".
                    if (uri.contains(",")) {
                        uri = uri.substring(0, uri.indexOf(","));
                    }
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(uri);
                    localMedia.setCut(false);
                    list.add(localMedia);
                }

                PictureSelector.create(TransferOrderDetialFragment.this)
                        .setPictureStyle(PictureStyleFactory.createStyle(context))
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .openExternalPreview(0, list);
            } else {
                showCustomToast(getString(R.string.notice_no_picture));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the order number under "dispatchOrderNo", which is the key onCreate reads back.
     */
    public static TransferOrderDetialFragment newInstance(String no) {

        Bundle args = new Bundle();
        args.putString("dispatchOrderNo", no);
        TransferOrderDetialFragment fragment = new TransferOrderDetialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the detail request; the answer is handled by the request type 253 branch of
     * onPresenterResult.
     */
    private void loadOrderDetail() {

        orderPresenter.getDispatchDetail(context, dispatchOrderNo);
    }

    /**
     * The wording depends on dispatchType, which holds the default 2 until the first detail result
     * arrives.
     */
    private void showRejectConfirm() {

        String notice;
        if (dispatchType == 2) {
            notice = "确认拒绝该调货单吗？";
        } else {
            notice = "确认拒绝该配货单吗？";
        }
        DialogHelper.showNoticeDialog(getActivity(), notice, new SendOrderConfirmListener(this));
    }

    /**
     * Confirmation before cancelling the document; the button that opens it is shown only for the
     * user's own order in status 0.
     */
    private void showCancelConfirm() {

        DialogHelper.showNoticeDialog(getActivity(), "确认作废该单据吗？", new TransferOrderCancelDialogListener(this));
    }

    /**
     * The same dialog confirms either sending out a transfer or receiving a distribution,
     * depending on dispatchType.
     */
    private void showTransferConfirm() {

        String notice;
        if (dispatchType == 2) {
            notice = "确认调出吗？";
        } else {
            notice = "确认接收吗？";
        }
        DialogHelper.showNoticeDialog(getActivity(), notice, new ReceiveOrderConfirmListener(this));
    }

    /**
     * Delegates to BaseFragment.init once the activity exists; the views are already bound by
     * onCreateView at this point.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        init();
    }

    /**
     * Click entry point for the five bound views; it routes each view id to its confirmation
     * dialog, printing or going back.
     */
    public void onClicks(View view) {

        switch (view.getId()) {
            case R.id.tv_back:
                pop();
                break;
            case R.id.tv_print:
                printOrder();
                break;
            case R.id.tv_reject:
                showRejectConfirm();
                break;
            case R.id.tv_transfer:
                showTransferConfirm();
                break;
            case R.id.tv_purchase_remove:
                showCancelConfirm();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the order number before the view is created, so loadOrderDetail has it when it runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            dispatchOrderNo = bundle.getString("dispatchOrderNo");
        }
    }

    /**
     * Presenters are created here, after binding, so they exist before afterInit sends the first
     * request.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_transfer_order_detial, container, false);

        ButterKnife.bind(this, view);

        orderPresenter = new ProductPresenter(this);
        transferPresenter = new WholesalePresenter(this);

        return view;
    }

    /**
     * On resultCode 0 it dispatches on requestType. On any other resultCode it only shows the
     * server message, if the bundle has one.
     */
    @Override
    public void onPresenterResult(int requestType, int resultCode, Bundle bun) {

        super.onPresenterResult(requestType, resultCode, bun);

        if (0 == resultCode) {
            switch (requestType) {

                // A null bundle or a null bean leaves the screen and orderInfo unchanged.
                case 253://物品明细
                    if (bun != null) {
                        DispatchDetailBean detailBean = (DispatchDetailBean) bun.getSerializable(ProductPresenter.TAG);
                        if (detailBean != null) {
                            orderInfo.clear();
                            orderInfo.put("dispatchType", detailBean.getDispatchType());
                            orderInfo.put("dispatchOrderNo", detailBean.getDispatchOrderNo());
                            orderInfo.put("storeName", detailBean.getStoreName());
                            orderInfo.put("targetStoreName", detailBean.getTargetStoreName());
                            orderInfo.put("dispatchTime", detailBean.getCreateTime());
                            orderInfo.put("empName", detailBean.getEmpName());
                            orderInfo.put("detailForms", detailBean.getDetailForms());
                            orderInfo.put("dispatchCount", detailBean.getDispatchCount());
                            orderInfo.put("dispatchTotalPrice", detailBean.getDispatchTotalPrice());
                            orderInfo.put("remark", detailBean.getRemark());
                            orderInfo.put("createEmpName", detailBean.getCreateEmpName());
                            orderInfo.put("receiveTime", detailBean.getReceiveTime());
                            orderInfo.put("targetEmpName", detailBean.getTargetEmpName());
                            orderInfo.put("tradeStatus", detailBean.getTradeStatus());
                            // Stored before the labels below are chosen, since every wording
                            // branch reads it.
                            dispatchType = detailBean.getDispatchType();
                            tvDispatchOrderNo.setText("单号: " + detailBean.getDispatchOrderNo());
                            // Example: a count of 5 shows "5,¥ " followed by StringUtil's
                            // formatting of the total price. When the permission is nonzero it
                            // shows "5,¥******".
                            if (0 == showCostPrice) {
                                tvDispatchCount.setText(detailBean.getDispatchCount() + ",¥ " + StringUtil.formatAmountFen2Yuan("" + detailBean.getDispatchTotalPrice()));
                            } else {
                                tvDispatchCount.setText(detailBean.getDispatchCount() + ",¥******");
                            }
                            // The creator line is filled only when both the dispatch time and the
                            // employee name are present. Otherwise it is cleared, and it also
                            // stays unchanged for a type other than 1 or 2.
                            if (!TextUtils.isEmpty(detailBean.getDispatchTime()) && !TextUtils.isEmpty(detailBean.getEmpName())) {
                                if (dispatchType == 1) {
                                    tvDispatchInfo.setText("配货人: " + detailBean.getEmpName() + ", 配货时间：" + detailBean.getCreateTime());
                                } else if (dispatchType == 2) {
                                    tvDispatchInfo.setText("申请人: " + detailBean.getEmpName() + ", 申请时间：" + detailBean.getCreateTime());
                                }
                            } else {
                                tvDispatchInfo.setText("");
                            }
                            int status = detailBean.getTradeStatus();
                            // Status 2 switches the label to the rejecting person, for both order
                            // types.
                            if (!TextUtils.isEmpty(detailBean.getReceiveTime()) && !TextUtils.isEmpty(detailBean.getTargetEmpName())) {
                                if (dispatchType == 1) {
                                    if (status != 2) {
                                        tvDispatchTargetInfo.setText("接收人: " + detailBean.getTargetEmpName() + ", 接收时间：" + detailBean.getReceiveTime());
                                    } else {
                                        tvDispatchTargetInfo.setText("拒绝人: " + detailBean.getTargetEmpName() + ", 拒绝时间：" + detailBean.getReceiveTime());
                                    }
                                } else if (dispatchType == 2) {
                                    if (status != 2) {
                                        tvDispatchTargetInfo.setText("调出人: " + detailBean.getTargetEmpName() + ", 调出时间：" + detailBean.getReceiveTime());
                                    } else {
                                        tvDispatchTargetInfo.setText("拒绝人: " + detailBean.getTargetEmpName() + ", 拒绝时间：" + detailBean.getReceiveTime());
                                    }
                                }
                            } else {
                                tvDispatchTargetInfo.setText("");
                            }
                            // 拒绝/调出
                            if (dispatchType == 2) {
                                // Labels for type 2 are reject and send out; for any other type
                                // they read as refuse and receive.
                                tvReject.setText("拒绝");
                                tvTransfer.setText("调出");
                            } else {
                                tvReject.setText("拒收");
                                tvTransfer.setText("接收");
                            }
                            // 交易状态
                            boolean isMyOrder = detailBean.isMyOrder();
                            // Status 3 shows the state image and disables printing in grey. A
                            // failed colour lookup is logged and leaves the text colour as it was.
                            if (status == 3) {
                                ivOrderState.setVisibility(View.VISIBLE);
                                tvPrint.setEnabled(false);
                                try {
                                    tvPrint.setTextColor(ContextCompat.getColor(context, R.color.stoke_gray));
                                } catch (Exception e) {
                                    Log.e("getColor", e.toString());
                                }
                            } else {
                                ivOrderState.setVisibility(View.GONE);
                                tvPrint.setEnabled(true);
                                try {
                                    tvPrint.setTextColor(ContextCompat.getColor(context, R.color.them_color));
                                } catch (Exception e) {
                                    Log.e("getColor", e.toString());
                                }
                            }
                            // For the user's own order, reject and transfer are always hidden.
                            // Cancel shows only in status 0 when the order's merchantId matches
                            // the logged-in merchant.
                            if (isMyOrder) {
                                if (0 == status && merchantId == detailBean.getMerchantId()) {
                                    // 商家相同,可以作废
                                    tvPurchaseRemove.setVisibility(View.VISIBLE);
                                } else {
                                    tvPurchaseRemove.setVisibility(View.GONE);
                                }
                                tvReject.setVisibility(View.GONE);
                                tvTransfer.setVisibility(View.GONE);
                            } else {
                                tvPurchaseRemove.setVisibility(View.GONE);
                                // For someone else's order, cancel is hidden. Reject and transfer
                                // show only in status 0 when the target merchant matches the
                                // logged-in merchant.
                                if (0 == status && merchantId == detailBean.getTargetMerchantId()) {
                                    // 目标商家相同
                                    tvReject.setVisibility(View.VISIBLE);
                                    tvTransfer.setVisibility(View.VISIBLE);
                                } else {
                                    tvReject.setVisibility(View.GONE);
                                    tvTransfer.setVisibility(View.GONE);
                                }
                            }
                            // A null remark is shown as the text "null" after the prefix.
                            tvRemark.setText("备注: " + detailBean.getRemark());
                            detailItems.clear();
                            // One row is added per SKU detail, and only the first row of each form
                            // has first set. For example, a form with 3 SKUs gives rows true,
                            // false, false. A form with no SKUs adds no row.
                            for (DispatchDetailBean.DetailForm form : detailBean.getDetailForms()) {
                                boolean first = true;
                                for (DispatchDetailBean.DetailForm.DispatchSKUDetail item : form.getDispatchSKUDetailVOS()) {
                                    DispatchDetailItemBean itemBean = new DispatchDetailItemBean();
                                    itemBean.setFirst(first);
                                    itemBean.setDispatchSKUDetail(item);
                                    itemBean.setProductId(form.getProductId());
                                    itemBean.setProductCode(form.getProductCode());
                                    itemBean.setProductName(form.getProductName());
                                    itemBean.setImg(form.getImg());
                                    itemBean.setImgList(form.getImgList());
                                    detailItems.add(itemBean);

                                    first = false;
                                }
                            }
                            // Full refresh, since the whole list may have changed size.
                            detailAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 255:
                    // 通知列表刷新并重新加载明细
                    KeyValue keyValue = new KeyValue();
                    // The refresh key is posted with a null value, and the detail is then reloaded
                    // so the buttons and status reflect the action.
                    keyValue.setKey("refresh_transfer_order");
                    keyValue.setValue(null);
                    EventBusHelper.post(keyValue);
                    loadOrderDetail();
                    break;
                // Only a toast is shown; nothing on screen changes.
                case 232:
                    showCustomToast("正在进行共享打印");
                    break;
                default:
                    break;
            }
        } else {
            if (bun != null && bun.containsKey("msg")) {
                showCustomToast(bun.getString("msg"));
            }
        }
    }

    /**
     * Reads the merchant id again, then sends the first detail request.
     */
    @Override
    public void afterInit() {

        super.afterInit();

        // Scoped to the activity, so the login info is the same object other fragments of that
        // activity see.
        viewModel = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);
        if (null != viewModel) {
            merchantId = viewModel.getLoginInfo().getValue().getMerchantId();
        }

        loadOrderDetail();
    }

    @Override
    public void initListeners() {

        super.initListeners();

        // Uses detailAdapter, so initViews must already have run; only the image view inside a row
        // reacts to clicks.
        detailAdapter.addChildClickViewIds(new int[]{R.id.iv_img});
        detailAdapter.setOnItemChildClickListener(new TransferDetailItemClickListener(this));
    }

    @Override
    public void initViews() {

        super.initViews();

        // showCostPrice has to be known before the adapter is created, because it is passed in
        // through setPriceMasked.
        viewModel = ViewModelProviders.of(requireActivity()).get(MainViewModel.class);
        // The loop stops at the first menu with id 2, so its product permission decides
        // showCostPrice. If no menu matches, the value stays 0.
        if (null != viewModel) {
            merchantId = viewModel.getLoginInfo().getValue().getMerchantId();
            LoginInfoBean loginInfoBean = viewModel.getLoginInfo().getValue();
            if (null != loginInfoBean) {
                for (LoginMenuBean menuBean : loginInfoBean.getMenuList()) {
                    if (menuBean.getMenuId() == 2) {
                        showCostPrice = menuBean.getPerms().getProductViewCostPrice();
                        break;
                    }
                }
            }
        }

        detailAdapter = new DispatchDetailAdapter(R.layout.item_dispatch_detail, detailItems);
        // showCostPrice goes to the adapter only once, here. A permission change later does not
        // reach rows that are already shown.
        detailAdapter.setPriceMasked(showCostPrice);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(detailAdapter);
    }

    /**
     * The print job runs on the shared thread pool rather than the UI thread. It is only queued
     * when the receipt printer reports a connection.
     */
    public void printOrder() {

        if (PrintManager.isEscDisconnected()) {
            showCustomToast("请先连接小票打印机");
        } else {
            ThreadPoolManager.getInstance().addTask(new PrintOrderRunnable(this));
        }
    }
}
