/*
 * Shows one sales order's lines for a return and tracks how many units of each SKU are chosen for
 * return. afterInit takes shared LiveData from the parent fragment's SalesDetailViewModel and asks
 * the presenter for the selected order's detail. onPresenterResult hands the reply to bindOrder,
 * which flattens the products' SKUs into skuList and calls refreshList. refreshList builds or
 * refills the adapter and then calls updateTotals, which sums returnable and chosen quantities and
 * keeps the whole-return checkbox in step with them. EventBus keys close the page or open the
 * account page, gated by returnTypeFlag.
 */
package com.quarotro.wholesale.page.returns;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.ReturnOrderDetialListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.contract.PaymentPresenter;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.WholesalePresenter;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.viewmodel.SalesDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnOrderDetialFragment extends BaseFragment implements PaymentView {
    TextView tvOrderNo;
    TextView etMember;
    TextView tvDate;
    RecyclerView prodList;
    CheckBox checkBoxWholeReturn;
    TextView tvTotalNum;
    TextView tvTotalReturnNum;

    ReturnOrderDetialListAdapter adapter;
    List<ProductInfoListBean> productList=new ArrayList<>();
    /**
     * Flat list of the order's SKUs. The adapter and the totals both read this same list, and
     * cancel or a successful return empties it.
     */
    List<ProductInfoListBean.ToPendSkuAttrsBean> skuList=new ArrayList<>();

    private PaymentPresenter presenter;
    androidx.lifecycle.MutableLiveData<SaleOrderEntity.RecordsBean> selectedOrderLiveData;
    androidx.lifecycle.MutableLiveData<ProductInfoListBean.ToPendSkuAttrsBean> skuLiveData;
    androidx.lifecycle.MutableLiveData<ProductInfoListBean.ToPendSkuAttrsBean> returnSkuLiveData;
    androidx.lifecycle.MutableLiveData<Boolean> wholeReturnLiveData;
    androidx.lifecycle.MutableLiveData<SalesGetOrderEntity> orderLiveData;
    /**
     * Starts true and is overwritten by "return_type" events; while it is false, the success and
     * account events are ignored here.
     */
    boolean returnTypeFlag=true;
    SaleOrderEntity.RecordsBean saleRecord;

    SalesDetailViewModel viewModel;
    /**
     * Set by updateTotals to true when the chosen return quantity differs from the returnable
     * total; afterInit resets it.
     */
    boolean partialReturn=false;
    boolean hasPendingChange=false;

    @Override
    public void afterInit() {
        super.afterInit();
        // The parent fragment is the owner, so any fragment asking the same parent gets this
        // instance. The raw MutableLiveData casts let this page write values, such as
        // orderLiveData after the order loads.
        viewModel= androidx.lifecycle.ViewModelProviders.of(getParentFragment()).get(SalesDetailViewModel.class);
        skuLiveData = (androidx.lifecycle.MutableLiveData) viewModel.getPendingSkuAttr();
        selectedOrderLiveData = (androidx.lifecycle.MutableLiveData) viewModel.getSaleRecord();
        returnSkuLiveData = (androidx.lifecycle.MutableLiveData) viewModel.getSkuAttr();
        orderLiveData = (androidx.lifecycle.MutableLiveData) viewModel.getSalesOrder();
        wholeReturnLiveData = (androidx.lifecycle.MutableLiveData) viewModel.getReady();
        if (wholeReturnLiveData != null) {
            // Bound to the view lifecycle owner, so the observer stops receiving values once the
            // view is destroyed.
            wholeReturnLiveData.observe(getViewLifecycleOwner(), new ReturnDetailFlagObserver(this));
        }
        // The order id comes from the record already selected in the shared model; with no record,
        // no request is made and the list stays empty.
        if (selectedOrderLiveData != null) {
            saleRecord = selectedOrderLiveData.getValue();
            if (saleRecord != null) {
                presenter.getSaleOrderDetail(context,saleRecord.getSalesOrderId());
            }
        }

        if(returnSkuLiveData!=null){
            returnSkuLiveData.observe(getViewLifecycleOwner(), new ReturnDetailSkuObserver(this));
        }
        partialReturn=false;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // 退货
        checkBoxWholeReturn.setOnCheckedChangeListener(new ReturnDetailCheckedListener(this));

    }

    @Override
    public void initViews() {
        super.initViews();
        BaseFragment.expandTouchArea(checkBoxWholeReturn, 20);
    }

    /**
     * Needs getRecordsBean() set, which onPresenterResult does before calling. The member line is
     * written only when a name exists, so an empty name leaves the view's earlier text in place.
     */
    private void bindOrder(SalesGetOrderEntity salesOrder) {
        KeyValue keyValue=new KeyValue();
        keyValue.setKey("purchase_order_notice");
        keyValue.setValue(false);
        EventBusHelper.post(keyValue);
        tvOrderNo.setText("订单号："+salesOrder.getRecordsBean().getSalesOrderNo());
        tvDate.setText("日期："+salesOrder.getCreateTime());
        if(!TextUtils.isEmpty(salesOrder.getMemberName()))
            etMember.setText("会员："+salesOrder.getMemberName());
        // 商品列表
        List<ProductInfoListBean> productInfoList=salesOrder.getProductInfoList();
        if(productInfoList!=null&&productInfoList.size()>0){
            productList.addAll(productInfoList);
            // Each SKU gets its product's images, code and name so that a row of the flat list can
            // render alone. skuList then holds the same SKU objects as the products, so setting a
            // value on an entry changes the product's SKU too.
            for (ProductInfoListBean bean:productList) {
                //产品SKU列表
                for (int i = 0; i <bean.getSkuList().size() ; i++) {
                    bean.getSkuList().get(i).setImgList(bean.getImgList());
                    bean.getSkuList().get(i).setImg(bean.getImg());
                    bean.getSkuList().get(i).setProductCode(bean.getProductCode());
                    bean.getSkuList().get(i).setProductName(bean.getProductName());
                }
                skuList.addAll(bean.getSkuList());
            }
        }
        // Refreshes only when at least one SKU exists. An order without products builds no
        // adapter, and refreshView then does nothing.
        if(skuList!=null&&skuList.size()>0){
            refreshList();
        }
    }

    void postReturnChange(boolean back) {
        KeyValue keyValue=new KeyValue();
        keyValue.setKey("return_change");
        keyValue.setValue(back);
        EventBusHelper.post(keyValue);
    }

    /**
     * With true, every remaining unit of each SKU is selected, e.g. count "5" and returnCount 2
     * give hasReturnCount 3. With false, all selections go to 0, so the totals differ unless
     * nothing is returnable. count is a String, so a non-numeric value throws
     * NumberFormatException.
     */
    void applyReturnCountToAll(boolean methodType) {
         if(skuList!=null&&skuList.size()>0){
             for (int i = 0; i <skuList.size() ; i++) {
                 ProductInfoListBean.ToPendSkuAttrsBean bean=skuList.get(i);
                 if(methodType){
                     int returnCount=Integer.parseInt(bean.getCount())-bean.getReturnCount();
                     skuList.get(i).setHasReturnCount(returnCount);
                 }else{
                     skuList.get(i).setHasReturnCount(0);
                 }
             }
                refreshList();
         }

    }

    public static ReturnOrderDetialFragment newInstance() {

        Bundle args = new Bundle();

        ReturnOrderDetialFragment fragment = new ReturnOrderDetialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Back never leaves directly; it shows the exit confirmation and reports the press as handled.
     */
    @Override
    public boolean onBackPressedSupport() {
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
        refreshView();
    }

    /**
     * 返回本页时按当前数量重新显示列表与合计; before the order's rows are built there is nothing to
     * show.
     */
    private void refreshView() {
        if (adapter != null) {
            refreshList();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_return_order_detial, container, false);
        // Created before onActivityCreated runs, because afterInit sends the order request through
        // it.
        presenter=new WholesalePresenter(this);
        ButterKnife.bind(this, view);
        // Pairs with the unregister in onDestroyView, so events arrive only while the view exists.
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

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue event) {
        if (event == null||TextUtils.isEmpty(event.getKey())) return;
        String key = event.getKey();
        if (key.equals("order_return_is_success")) {
            // Acts only when returnTypeFlag is true: it empties the list, posts "return_back" and
            // pops this page from the parent's back stack.
            if(!returnTypeFlag) return;
            skuList.clear();
            postReturnBack();
            if(getActivity()!=null)
                getParentFragmentManager().popBackStack();
        }
        if(key.equals("order_return_is_account")){
           // The value is unboxed to boolean, so a null or non-Boolean value throws. With true and
           // returnTypeFlag set, ReturnAccountFragment is opened.
           if((boolean)event.getValue()){
               if(returnTypeFlag)
               start(ReturnAccountFragment.newInstance());
           }
        }else if(key.equals("return_type")){
            returnTypeFlag=(boolean)event.getValue();
        }
    }

    /**
     * Used by both cancel and a successful return before popping; it carries a null value, so
     * subscribers can rely only on the key.
     */
    private void postReturnBack() {
        KeyValue keyValue=new KeyValue();
        keyValue.setKey("return_back");
        keyValue.setValue(null);
        EventBusHelper.post(keyValue);
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);
        // Only requestCode 143 carrying a SalesGetOrderEntity under WholesalePresenter.TAG is
        // handled on success. Any non-zero result shows the "msg" text as a toast when present.
        if(resultCode==0){
            if(requestCode==143&&data!=null&&data.containsKey(WholesalePresenter.TAG)){
                SalesGetOrderEntity order= (SalesGetOrderEntity) data.getSerializable(WholesalePresenter.TAG);
                if(order!=null){
                    // Attaches the selected record because bindOrder reads the order number from
                    // it. The loaded order is then published to orderLiveData for other observers.
                    order.setRecordsBean(saleRecord);
                    bindOrder(order);
                    orderLiveData.setValue(order);
                }
            }
        }else{
            if(data!=null&&data.containsKey("msg")) {
                showCustomToast(data.getString("msg"));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle://取消
                skuList.clear();
                postReturnBack();
                if(getActivity()!=null)
                getParentFragmentManager().popBackStack();
                break;
            case R.id.tv_whole_return://整单退货
                // Toggling the box from its label fires the checked-change listener set in
                // initListeners.
                checkBoxWholeReturn.setChecked(!checkBoxWholeReturn.isChecked());
                break;
        }
    }

    /**
     * Sums count minus returnCount as returnable and hasReturnCount as chosen. For example, SKUs
     * with count "5"/returned 2/chosen 3 and count "4"/returned 0/chosen 1 give 7 returnable and 4
     * chosen, so it is a partial return and the box is unchecked. setChecked fires the listener
     * only on a real state change, and the isChecked guard skips a redundant call.
     */
    final void updateTotals() {
        List<ProductInfoListBean.ToPendSkuAttrsBean> configInfo=skuList;
        int totalGoods=0,totalQty=0;
        if(configInfo!=null&&configInfo.size()>0){
            for (int i = 0; i <configInfo.size() ; i++) {
                ProductInfoListBean.ToPendSkuAttrsBean info=configInfo.get(i);
                totalGoods+=Integer.parseInt(info.getCount())-info.getReturnCount();
                totalQty+=info.getHasReturnCount();
            }
        }
        tvTotalNum.setText(""+totalGoods);
        tvTotalReturnNum.setText(""+totalQty);
        if(totalQty!=totalGoods){
            partialReturn=true;
            checkBoxWholeReturn.setChecked(false);
        }else{
            partialReturn=false;
            if(!checkBoxWholeReturn.isChecked())
           checkBoxWholeReturn.setChecked(true);  //会不会重复回调？
        }
    }

    @SuppressLint("WrongConstant")
    final void refreshList(){
        if(skuList==null){
           return;
        }
        if(adapter==null){
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            adapter = new ReturnOrderDetialListAdapter(getActivity(),skuList);
            prodList.addItemDecoration(new SpaceItemDecoration(0, 0));
            layoutManager.setSmoothScrollbarEnabled(true);
            prodList.setNestedScrollingEnabled(false);
            prodList.setHasFixedSize(true);
            prodList.setLayoutManager(layoutManager);
            prodList.setAdapter(adapter);
            adapter.setOnProductActionListener(new ReturnDetailItemHandler(this));
        }else{
           adapter.setDatas(skuList);
         }
        updateTotals();
    }

}
