/*
 * Shows one purchase order's details: supplier, staff, order number, date, remark, a grouped
 * product list, quantity and money totals, plus print, void and back actions. afterInit asks the
 * ProductPresenter for the order detail. onPresenterResult receives the answer, attaches the
 * RecordsBean from the arguments and calls bindOrderData to fill the views. bindOrderData then
 * calls setupProductList, which builds or refreshes the adapter and calls updateTotals. Along the
 * way the params map collects header, product, payment and total values under string keys, and a
 * successful result for request 145 posts a refresh_pur_order event and pops the back stack.
 */
package com.quarotro.wholesale.page.purchase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.GroupAdapter.GroupRecyclerAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.BasicFormEntity;
import com.quarotro.wholesale.bean.GetOrderEntity;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.PayAddFormEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.PurchaseOrderEntity;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.contract.PaymentPresenter;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.presenter.ProductPresenter;
import com.quarotro.wholesale.presenter.WholesalePresenter;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.OrderViewModel;
import com.quarotro.wholesale.page.purchase.holder.PurchaseProdChildDetialHolder;
import com.quarotro.wholesale.page.purchase.holder.PurchaseProdParentDetialHolder;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.util.TransformDpiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PurchaseOrderDetialFragment extends BaseFragment implements OrderView, PaymentView {

    TextView etFactorys;
    TextView tvOrderNo;
    TextView etStaffs;
    TextView tvDate;
    LinearLayout linDate;
    TextView tvPrint;
    TextView tvPurchaseRemove;
    TextView tvPurchaseNum;
    TextView tvPurchaseMoney;
    TextView edtMark;
    LinearLayout linMark;
    TextView tvPurchaseCancle;
    RecyclerView prodList;
    ImageView ivOrderState;
    RelativeLayout rlPurOrderDetial;

    /*订单详情*/
    GetOrderEntity orderEntity;

    /**
     * Holds values under string keys as the order is bound: makeName, salesOrderNo, prodData,
     * isOnlyReturn, payForms, saleDate, makeTime, saleData, staffName and hasReturn. It is created
     * once in afterInit, and keys are overwritten on each reload but never removed.
     */
    Map<String, Object> params;
    OrderViewModel viewModel;

    /*订单*/
    OrderPresenter presenter;


    //订单货品
    List<ProductInfoListBean> productList = new ArrayList<>();
    /**
     * Created by setupProductList the first time a non-empty product list arrives; later reloads
     * only hand it the new groups.
     */
    GroupRecyclerAdapter<ProductInfoListBean, PurchaseProdParentDetialHolder, PurchaseProdChildDetialHolder> adapter;
    MutableLiveData<GetOrderEntity> orderLiveData;

    /**
     * Stays empty until set from the arguments or from the view-model order; onSupportVisible
     * skips reloading while it is empty, and cloud printing sends it.
     */
    String purchaseOrderId = "";
    PurchaseOrderEntity.RecordsBean recordsBean;
    private PaymentPresenter printPresenter;

    private int pendingCode = 0;
    private ThreadPoolManager printer;

    /**
     * 0 shows the money total; any other value masks it. It is taken from the
     * getProductViewCostPrice permission of the menu whose id is 2 and arrives through an
     * observer, so updateTotals uses whatever value is current when it runs.
     */
    int costHidden = 0;
    /**
     * Stays -1 until afterInit reads the logged-in merchant; bindOrderData compares it with the
     * order's merchant id to decide whether voiding is allowed.
     */
    private long merchantId =-1;

    /**
     * The arguments are read for a Serializable PurchaseOrderEntity.RecordsBean under
     * "recordsBean"; without it afterInit makes no detail request.
     */
    public static PurchaseOrderDetialFragment newInstance(Bundle args){
        PurchaseOrderDetialFragment fragment = new PurchaseOrderDetialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_order_detial, container, false);
        ButterKnife.bind(this,view);
        // Creating the presenters here means they exist before onActivityCreated runs init, since
        // onCreateView always precedes it in the fragment lifecycle.
        presenter = new ProductPresenter(this);
        printPresenter = new WholesalePresenter(this);
        return view;
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Scoped to the activity, so the login info is shared with other fragments of the same
        // activity.
        MainViewModel mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);

        if(getArguments()!=null && getArguments().containsKey("recordsBean")){
            recordsBean = (PurchaseOrderEntity.RecordsBean) getArguments().getSerializable("recordsBean");
            if(recordsBean!=null){
                LiveData<LoginInfoBean> loginInfoData =mainViewModel.getLoginInfo();

                // Read once, synchronously, from the value the LiveData holds at this moment.
                merchantId =loginInfoData.getValue().getMerchantId();


                purchaseOrderId = recordsBean.getPurchaseOrderId();
                // The answer comes back through onPresenterResult, which binds it.
                presenter.getPurchaseOrderDetail(context,purchaseOrderId);
            }
        }


        viewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
        // Also activity-scoped; when it already holds an order the page can bind at once,
        // otherwise orderEntity stays null until the presenter result arrives.
        orderLiveData = (MutableLiveData<GetOrderEntity>) viewModel.getOrderData();
        orderEntity =orderLiveData.getValue();
        params = new HashMap<>();

        LiveData<LoginInfoBean> loginLiveData = mainViewModel.getLoginInfo();
        if(loginLiveData!=null){
            String empName = loginLiveData.getValue().getEmpName();
            params.put("makeName",empName);
        }

        // An order already in the view model is bound immediately, and its id replaces the one
        // from the arguments.
        if(orderEntity!=null){
            purchaseOrderId = orderEntity.getRecordsBean().getPurchaseOrderId();
            bindOrderData();
        }

        // Tied to the view lifecycle so the observer stops with the view; it stops at the first
        // menu with id 2, and if none matches costHidden keeps its previous value.
        mainViewModel.getLoginInfo().observe(this.getViewLifecycleOwner(), loginInfo -> {
            List<LoginMenuBean> menuList = loginInfo.getMenuList();
            for(LoginMenuBean menu:menuList){
                if(menu.getMenuId()==2){
                    //进价
                    costHidden = menu.getPerms().getProductViewCostPrice();
                    break;
                }
            }

        });


    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    /**
     * Fills the header views and params from orderEntity, sets the print and void buttons, copies
     * products and payments, then builds the list. It reads both orderEntity and the recordsBean
     * field, which is why onPresenterResult sets the record on the entity before calling it.
     */
    private void bindOrderData() {

        if(orderEntity!=null){
            orderEntity.getRecordsBean();
        }

        Map<String,Object> saleData = new HashMap<>();
        // Posted on every bind, so any subscriber sees the notice again with each reload.
        final KeyValue<Boolean> keyValue = new KeyValue<>();
        keyValue.setKey("purchase_order_notice");
        keyValue.setValue(false);
        EventBusHelper.post(keyValue);

        etStaffs.setText(orderEntity.getDetailVO().getEmpName());
        tvOrderNo.setText("单号："+orderEntity.getDetailVO().getPendOrderNo());

        params.put("salesOrderNo",orderEntity.getDetailVO().getPendOrderNo());


        // Any value ending in "1", for example "1" or "01", is treated as voided: printing and
        // voiding are disabled, print is greyed, void is hidden and the state image is shown.
        String waste = orderEntity.getRecordsBean().getWaste();

        if(waste.endsWith("1")){//已人工作废
            tvPurchaseRemove.setEnabled(false);
            tvPrint.setEnabled(false);
            tvPrint.setTextColor(ContextCompat.getColor(context, R.color.stoke_gray));
            tvPurchaseRemove.setVisibility(View.GONE);
            ivOrderState.setVisibility(View.VISIBLE);
        }else {
            tvPurchaseRemove.setEnabled(true);
            tvPrint.setEnabled(true);
            tvPrint.setTextColor(ContextCompat.getColor(context, R.color.them_color));
            tvPurchaseRemove.setVisibility(View.VISIBLE);

            ivOrderState.setVisibility(View.GONE);
        }


        if(merchantId!=recordsBean.getMerchantId()){//不能作废 登陆商户id跟订单中商户id不同
            tvPurchaseRemove.setTextColor(ContextCompat.getColor(context,R.color.stoke_gray));
            tvPurchaseRemove.setEnabled(false);
        }else {
            tvPurchaseRemove.setTextColor(ContextCompat.getColor(context,R.color.them_color));
            tvPurchaseRemove.setEnabled(true);
        }



        List<ProductInfoListBean> productInfoListBeans = orderEntity.getProductInfoList();
        // Products are replaced only when the new list is non-empty; a null or empty list leaves
        // the previous products and "prodData" in place.
        if(productInfoListBeans!=null && productInfoListBeans.size()>0){
            productList.clear();
            productList.addAll(productInfoListBeans);
            params.put("prodData",productList);
        }

        // Stays true only while no product with an id has an attribute whose count parses to zero
        // or more. For example, counts "-2" and "-1" keep it true, while "0" flips it to false.
        // The break leaves only the inner loop, but the flag cannot turn back to true.
        boolean isOnlyReturn = true;
        for(ProductInfoListBean productInfoListBean : productList){

            List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = productInfoListBean.getToPendSkuAttrs();
            for(ProductInfoListBean.ToPendSkuAttrsBean skuAttr:skuAttrs) {
                if (TextUtils.isEmpty(productInfoListBean.getProductId()))
                    continue;

                if (TextUtils.isEmpty(skuAttr.getCount())) {
                    continue;
                }

                if (Integer.parseInt(skuAttr.getCount()) >= 0) {
                    isOnlyReturn = false;
                    break;
                }
            }
        }

        params.put("isOnlyReturn",isOnlyReturn);

        // With no products the list and totals are not touched.
        if(productList!=null&&productList.size()>0){
            setupProductList();
        }


        // Each payment is reduced to its price and type.
        List<PayAddFormEntity> payForms =new ArrayList<>();

        List<GetOrderEntity.DetailPayVOSBean> detailPayVOSBeans = orderEntity.getDetailPayVOS();
        if(detailPayVOSBeans!=null&& detailPayVOSBeans.size()>0){
            for(GetOrderEntity.DetailPayVOSBean detailVOSBean :detailPayVOSBeans){
                PayAddFormEntity payAddFormEntity = new PayAddFormEntity();
                payAddFormEntity.setPayPrice(detailVOSBean.getPayPrice());
                payAddFormEntity.setPayType(detailVOSBean.getPayType());
                payForms.add(payAddFormEntity);
            }

        }

        // "payForms" is written only when at least one payment exists, so an earlier value
        // survives a reload with none.
        if(payForms.size()>0)
            params.put("payForms",payForms);

        GetOrderEntity.DetailVOBean detailVOBean = orderEntity.getDetailVO();
        BasicFormEntity formEntity =  new BasicFormEntity();
        // When detailVO is null, the supplier, remark, date and "saleData" are all left as they
        // were.
        if(detailVOBean!=null){
            String providerName = detailVOBean.getProviderName();
            // Both "saleDate" and "makeTime" take the creation date, while tvDate below shows the
            // purchase time.
            params.put("saleDate",detailVOBean.getCreateDate());
            params.put("makeTime",detailVOBean.getCreateDate());
            // An empty provider name shows a fixed fallback label, and in that case the form's
            // customer name stays unset.
            if(!TextUtils.isEmpty(providerName)){
                etFactorys.setText(providerName);
                formEntity.setCustomerName(providerName);

            }else{
                etFactorys.setText("零散供货商");
            }

            if(!TextUtils.isEmpty(detailVOBean.getRemark())){
                edtMark.setText(detailVOBean.getRemark());
                formEntity.setRemark(detailVOBean.getRemark());

            }


            formEntity.setShouldPrice(detailVOBean.getShouldPrice());
            formEntity.setActualPrice(detailVOBean.getActualPrice());
            formEntity.setBalancePrice(detailVOBean.getBalancePrice());

            tvDate.setText(detailVOBean.getPurchaseTime());

            // The form goes under "basicForm" inside saleData, which is itself stored in params.
            saleData.put("basicForm",formEntity);
            params.put("saleData",saleData);
            params.put("staffName",orderEntity.getDetailVO().getEmpName());

        }



    }

    @SuppressLint("WrongConstant")
    private void setupProductList() {

        if(productList==null){
            return;
        }
        // Setup runs only once, so layout manager, decoration and listeners are not added again on
        // reloads; stacking extra item decorations would repeat their spacing.
        if(adapter==null){
            LayoutInflater inflater = LayoutInflater.from(context);

            adapter = new PurchaseOrderDetialAdapter(PurchaseOrderDetialFragment.this,productList,inflater);
            //集合化recycleview
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
            layoutManager.setSmoothScrollbarEnabled(true);
            prodList.setLayoutManager(layoutManager);
            prodList.setAdapter(adapter);
            prodList.setNestedScrollingEnabled(false);
            // Tells RecyclerView that adapter changes do not alter its own size.
            prodList.setHasFixedSize(true);
            prodList.addItemDecoration(new SpaceItemDecoration(0, TransformDpiUtils.dip2px(context,0)));

            adapter.setOnItemClickListener(new PurchaseOrderItemClickListener(PurchaseOrderDetialFragment.this));
            adapter.setOnChildClickListener(new PurchaseOrderChildClickListener(PurchaseOrderDetialFragment.this));

        }else{
            adapter.setGroups(productList);
        }

        // Runs on both the first build and every refresh, so the totals follow the current
        // productList.
        updateTotals();


    }

    /**
     * 汇总订单的数量金额
     */
    private void updateTotals() {
        // Products with an id add stock × price per attribute: for stock "2" at price "1500" and
        // stock "3" at price "1000", total_num is 5 and total_money is 6000. A product without an
        // id adds only its first attribute's xiaoji, for example "800", making 6800, and adds
        // nothing to the count. Quantities come from getStock here, not from the getCount used for
        // isOnlyReturn.
        long total_money = 0;
        long total_num = 0;
        //没有金额权限时屏蔽金额
        if(productList.size()>0){
            for (ProductInfoListBean productInfo : productList) {

                if(!TextUtils.isEmpty(productInfo.getProductId())) {
                    List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrs = productInfo.getToPendSkuAttrs();
                    for (ProductInfoListBean.ToPendSkuAttrsBean skuAttr : skuAttrs) {

                        long info_num = Long.parseLong(skuAttr.getStock());///数量
                        total_num += info_num;
                        long info_cost = Long.parseLong(skuAttr.getPrice());
                        total_money += info_num * info_cost;
                    }
                }else{
                    //没有货品ID时,取第一个属性的小计
                    String xiaojiStr = productInfo.getToPendSkuAttrs().get(0).getXiaoji();
                    total_money += Long.parseLong(xiaojiStr);
                }
            }
        }


        if(total_num!=0)
            tvPurchaseNum.setText("数量:"+total_num);
        else
            tvPurchaseNum.setText("数量:"+0);

        if(costHidden ==0){
            // The long total is turned into a string and passed to StringUtil.formatAmountFen2Yuan
            // for display.
            tvPurchaseMoney.setText("金额:" + StringUtil.formatAmountFen2Yuan(total_money+""));//金额
        }else{

            tvPurchaseMoney.setText("金额:" +"******");//金额

        }

        // Always false in this fragment, whatever the products contain.
        params.put("hasReturn", false);

    }

    @Override
    public void initViews() {
        super.initViews();

    }

    /**
     * onView 被点击时的回调
     * @param view
     */
    public void onClicks(View view){
        // Repeated quick taps return here and trigger no action.
        if (isFastDoubleClick()) {
            return;
        }
        switch (view.getId()){

            case R.id.tv_print:
                recordEvent("btn_purchase_storage_printing");
                // With no receipt printer connected, the toast still shows and the order is sent
                // to cloud printing instead. That call uses the merchant id stored in
                // SharedPreferences, not the merchantId field.
                if(PrintManager.isEscDisconnected()){

                    showCustomToast("请先连接小票打印机");
                    //直接打印
                    String merchant_id = SharedPreferencesUtil.getString(context,"merchantId");
                    printPresenter.cloudPrint(context, merchant_id, purchaseOrderId, 3);
                }else {
                    // printTicket checks the connection again before queuing.
                    printTicket();
                }

                break;
            case R.id.tv_purchase_remove:

                recordEvent("btn_purchase_storage_cancel");
                // The confirmation dialog's listener receives this fragment; the void result later
                // arrives as request 145.
                showVoidDialog();
                break;
            case R.id.tv_purchase_cancle:
                getParentFragmentManager().popBackStack();
                break;

        }
    }

    private void showVoidDialog() {
        DialogHelper.showNoticeDialog(getActivity(),"确认作废该单据吗？",
                new PurchaseOrderDeleteListener(PurchaseOrderDetialFragment.this));
    }

    /**
     * Queues a PurchaseOrderPrintTask on the shared ThreadPoolManager. When isEscDisconnected() is
     * true it shows the toast and queues nothing.
     */
    public void printTicket(){

        if(PrintManager.isEscDisconnected()){
            showCustomToast("请先连接小票打印机");
            return;
        }
        // The shared pool runs the print task apart from this click; the task receives the
        // fragment.
        printer = ThreadPoolManager.getInstance();
        printer.addTask(new PurchaseOrderPrintTask(PurchaseOrderDetialFragment.this));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the back press as handled, so leaving goes through the exit
        // confirmation instead.
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Shown again (e.g. after a page opened over it closed): the order is loaded again. The first
        // time afterInit has just loaded it.
        if (!isFirstLoad && !TextUtils.isEmpty(purchaseOrderId)) {
            presenter.getPurchaseOrderDetail(context, purchaseOrderId);
        }
        isFirstLoad = false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops any EventBus registration so it does not outlive the view.
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);

        // Only resultCode 0 reaches the branches below; any other code falls through to showing
        // the "msg" text, if one is present.
        if(resultCode==0){
            if(requestCode == 143){
                if(data!=null){
                    if(data.containsKey(ProductPresenter.TAG)){
                        orderEntity = (GetOrderEntity) data.getSerializable(ProductPresenter.TAG);
                        if(orderEntity==null){
                            return;
                        }

                        // Replacing the record with the one from the arguments means
                        // bindOrderData's getRecordsBean().getWaste() reads the record this page
                        // was opened with.
                        orderEntity.setRecordsBean(recordsBean);

                        bindOrderData();
                    }
                }
            }else if(requestCode == 145){//作废订单
                //作废订单成功后返回上一个页面
                KeyValue<Boolean> keyValue=new KeyValue<>();
                // The refresh event is posted with a null value, then the page closes, but only
                // while it is still attached to an activity.
                keyValue.setKey("refresh_pur_order");
                keyValue.setValue(null);
                EventBusHelper.post(keyValue);

                if(getActivity()!=null){

                    getParentFragmentManager().popBackStack();

                }
            }else if(requestCode == 232){
                // The only action for this result is a toast.
                showCustomToast("正在进行共享打印");
            }

            return;
        }


        if(data!=null){
            if(data.containsKey("msg")){
                String msg = data.getString("msg");
                showCustomToast(msg);
            }
        }
    }



}
