/*
 * Shows a paged list of purchase orders that can be filtered by supplier, shop, order state, order
 * number, staff member and date range. Every list request goes through requestPurchaseOrders to
 * the presenter, and replies come back through onPresenterResult, which branches on resultCode and
 * then on requestCode. The fields pageNum and needReload are shared between the callers that start
 * a query and the result handler that decides whether to replace or extend purchaseOrders.
 * afterInit reads permissions from the activity's view models and then calls resetFilters, which
 * sets today's dates and starts the first load. Typing in the supplier and staff boxes starts
 * searches whose results fill drop-down popups, and event-bus messages trigger reloads or a repeat
 * order.
 */
package com.quarotro.wholesale.page.purchase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.PurchaseOrderListAdapter;
import com.quarotro.wholesale.adapter.SearchFactoryListAdapter;
import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.bean.GetOrderEntity;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.PurchaseOrderEntity;
import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.ProductPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.OrderViewModel;
import com.quarotro.wholesale.widget.VerticalSwipeRefreshLayout;
import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fields such as shops, popupWindow, popupWidth, context and merchantId are used below but not
 * declared here, so they come from the inherited ShopSelectFragment chain.
 */
public class PurchcseOrderFragment extends ShopSelectFragment implements OrderView,
        SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    @BindView(R.id.et_factory)
    EditText etFactory;
    @BindView(R.id.lin_shop)
    LinearLayout linShop;

    /**
     * staffEmptyView and staffRecyclerView are looked up from this popup's content view, so they
     * stay null until showStaffPopup has built the popup once.
     */
    PopupWindow staffPopup;
    TextView staffEmptyView;
    RecyclerView staffRecyclerView;
    /**
     * Replaced as a whole by each staff search reply, never merged with earlier results.
     */
    List<StaffItemBean> staffs;
    SearchStaffListAdapter staffAdapter;
    @BindView(R.id.et_pur_order)
    EditText etPurOrder;
    @BindView(R.id.et_staff)
    EditText etStaff;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.tv_shop)
    CheckBox tvShop;
    @BindView(R.id.tv_date_start)
    CheckBox tvDateStart;
    @BindView(R.id.tv_date_end)
    CheckBox tvDateEnd;
    @BindView(R.id.tv_pur_state)
    CheckBox tvPurState;
    @BindView(R.id.not_any_record)
    LinearLayout notAnyRecord;
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.tv_pur_total)
    TextView tvPurTotal;
    @BindView(R.id.tv_pur_num)
    TextView tvPurNum;
    @BindView(R.id.tv_pur_jine)
    TextView tvPurJine;
    @BindView(R.id.lin_data_bottom)
    LinearLayout linDataBottom;
    @BindView(R.id.swip_refresh)
    VerticalSwipeRefreshLayout swiperefresh;
    @BindView(R.id.lin_pur_order)
    LinearLayout lin_pur_order;

    /**
     * Stored when an order-detail reply arrives and read again when an "order_is_again_sure" event
     * asks to repeat the order.
     */
    private GetOrderEntity orderDetail;
    /**
     * Attached to orderDetail when the detail reply arrives, so the detail carries the list row it
     * was opened from.
     */
    PurchaseOrderEntity.RecordsBean selectedOrder;
    OrderViewModel orderViewModel;
    /**
     * Taken in afterInit from the activity-scoped OrderViewModel, so other screens in the same
     * activity see the values set here; it must be assigned before any order-detail reply arrives.
     */
    androidx.lifecycle.MutableLiveData<GetOrderEntity> orderDetailLiveData;

    private OrderPresenter presenter;
    /**
     * Accumulates rows across pages; the list reply clears it only when needReload is set or the
     * server reports page 1.
     */
    List<PurchaseOrderEntity.RecordsBean> purchaseOrders;
    PurchaseOrderListAdapter purchaseOrderAdapter;
    PopupWindow factoryPopup;
    TextView factoryEmptyView;
    RecyclerView factoryRecyclerView;
    List<FactoryBean> factories;
    SearchFactoryListAdapter factoryAdapter;

    /**
     * One-based page counter. onLoadMore raises it before requesting, and a failed later page
     * lowers it again.
     */
    int pageNum = 1;
    private int pageSize = 20;
    /**
     * Set to true by every caller that starts a fresh first-page query. The next non-empty list
     * reply clears the old rows and resets it; an empty reply leaves it true and shows the "no
     * record" view.
     */
    boolean needReload = false;

    /**
     * All filters are passed unchanged to listPurchaseOrders. purState starts at "0", which
     * resetFilters pairs with the label 成交.
     */
    String factoryId = "", shopId = "", purState = "0", purOrderNo = "", startDate = "", endDate = "",
            staffName = "", staffId = "";

    /**
     * onFactoryTextChanged and onStaffTextChanged read the two search keys; an empty key clears
     * the matching selected id instead of searching.
     */
    String factorySearchKey = "", staffSearchKey = "", searchKeyword = "";
    boolean isLoading = false;

    //是否显示商品成本价 0显示，1不显示
    int viewCostPrice = 0;

    /**
     * Read only by the login-info observer in afterInit, where a nonzero value disables the shop
     * picker.
     */
    private int crossStorePurchase = 0; //是否允许跨店铺采购，0：允许，1：不允许

    /**
     * onDestroyView removes all of this handler's pending callbacks and messages so none of them
     * run after the view is gone.
     */
    Handler handler = new Handler((Handler.Callback) new WeakReference<>(new PurchaseOrderInputHandler(this)).get());

   //采购订单筛选器的交易状态点击监听
    private void showPurStatePopup() {
        // Anchored to tvPurState, which onClicks checks before calling this; the chosen state is
        // handled by PurchaseOrderPopupCallback.
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_pur_state_pop,
                new PurchaseOrderPopupCallback(this), tvPurState, 2, 0, 0, 10);
    }
    //采购订单筛选器的供应商订单筛选
    @SuppressLint("WrongConstant")
    private void showFactoryList() {
        // The first call builds the layout manager and adapter and attaches the click listener;
        // later calls only hand the new list to the existing adapter. Any exception is printed and
        // the popup list is left as it was.
        try {
            if (factories == null)
                return;
            // Only reached with a non-empty list, because onPresenterResult calls this only when
            // factories has entries, so the empty-text view is hidden.
            factoryEmptyView.setVisibility(View.GONE);
            factoryRecyclerView.setVisibility(View.VISIBLE);
            if (factoryAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                factoryAdapter = new SearchFactoryListAdapter(getActivity(), factories);
                layoutManager.setSmoothScrollbarEnabled(true);
                factoryRecyclerView.setNestedScrollingEnabled(false);
                factoryRecyclerView.setHasFixedSize(true);
                factoryRecyclerView.setLayoutManager(layoutManager);
                factoryRecyclerView.setAdapter(factoryAdapter);
                factoryAdapter.setOnFactoryClickListener(new PurchaseOrderFactorySelectListener(this));
            } else {
                // The adapter receives the fresh list object, since each reply replaces factories
                // rather than adding to it.
                factoryAdapter.setDatas(factories);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    //采购订单筛选器的员工选择
    @SuppressLint("WrongConstant")
    private void showStaffList() {
        // Works like showFactoryList, on the staff popup's views and the staffs list.
        try {
            if (staffs == null)
                return;
            staffEmptyView.setVisibility(View.GONE);
            staffRecyclerView.setVisibility(View.VISIBLE);
            if (staffAdapter == null) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                staffAdapter = new SearchStaffListAdapter(getActivity(), staffs);
                layoutManager.setSmoothScrollbarEnabled(true);
                staffRecyclerView.setNestedScrollingEnabled(false);
                staffRecyclerView.setHasFixedSize(true);
                staffRecyclerView.setLayoutManager(layoutManager);
                staffRecyclerView.setAdapter(staffAdapter);
                staffAdapter.setOnStaffClickListener(new PurchaseOrderStaffSelectListener(this));
            } else {
                staffAdapter.setDatas(staffs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always asks for the first 20 matches of the current key. The requestCode 114 branch of
     * onPresenterResult is the only place that fills factories and opens the list.
     */
    private void requestFactories() {
        if (presenter != null)
            presenter.listProviders(context, 1, 20, factorySearchKey, "0");
    }


    /**
     * The order number is read fresh from its box on every call, while the other filters come from
     * fields that callers set beforehand. Callers also set pageNum and needReload first: a new
     * search uses page 1 with needReload true, and a scroll to the bottom uses the next page.
     * Before onCreateView has created the presenter, the call does nothing.
     */
    final void requestPurchaseOrders() {
        purOrderNo = etPurOrder.getText().toString().trim();
        if (presenter != null)
            presenter.listPurchaseOrders(context, pageNum, pageSize, factoryId, shopId,
                    purState, purOrderNo, startDate, endDate, staffName, staffId, "" + merchantId);
    }

    /**
     * The requestCode 147 branch of onPresenterResult is where staffs is filled and the staff list
     * is shown.
     */
    private void requestStaffs() {
        if (presenter != null)
            presenter.searchStaff(context, staffSearchKey, "" + merchantId);
    }
    //采购订单筛选器的供应商订单筛选
    void showFactoryPopup(View view) {
        if (factoryPopup == null) {
            if (getActivity() == null)
                return;
            LayoutInflater mLayoutInflater = getActivity().getLayoutInflater();
            // rl_search is passed only to supply layout parameters; with attachToRoot false, the
            // view is not added to it.
            View popView = mLayoutInflater.inflate(R.layout.dialog_search_poup,
                    getActivity().findViewById(R.id.rl_search), false);
            factoryEmptyView = popView.findViewById(R.id.tv_no_content);
            factoryRecyclerView = popView.findViewById(R.id.recycler_view);
            factoryPopup = new PopupWindow();
            //设置布局文件
            factoryPopup.setContentView(popView);
            factoryPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            factoryPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            factoryPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置pop透明效果
            factoryPopup.setOutsideTouchable(true);
            // Dims the activity window while the popup is open.
            setBackgroundAlpha(0.5f);
            //设置pop关闭监听
            factoryPopup.setOnDismissListener(new PurchaseOrderDialogDismissListener(this));
        } else {
            if (factoryPopup.isShowing())
                return;
            setBackgroundAlpha(0.5f);
        }
        // Reached on first build and on every later call while the popup is hidden, so both paths
        // end up showing it.
        factoryPopup.showAsDropDown(view, (view.getWidth() + 10), -(view.getHeight()));  //设置pop出现的位置
    }
  //采购订单金额和数量
    private void updateSummary(PurchaseOrderEntity.ObjBean objBean) {
        // A null summary leaves the previous totals on screen.
        if (objBean != null) {
            try {
                // The 单 suffix is appended to the order count.
                tvPurTotal.setText(objBean.getTotal() + "单");
                tvPurNum.setText(objBean.getTotalCount());

                // The amount is formatted through StringUtil only when viewCostPrice is 0; any
                // other value masks it with asterisks.
                if (viewCostPrice == 0) {
                    tvPurJine.setText(StringUtil.formatAmountFen2Yuan(objBean.getTotalPrice()));
                } else {
                    tvPurJine.setText("******");
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called once, with true, at the end of afterInit.
     */
    private void postClickEvent(boolean isClick) {
        KeyValue event = new KeyValue();
        event.setKey("purchase_click");
        event.setValue(isClick);
        EventBusHelper.post(event);

    }
    //采购订单筛选器的员工筛选
    void showStaffPopup(View view) {
        if (staffPopup == null) {
            if (getActivity() == null)
                return;
            LayoutInflater mLayoutInflater = getActivity().getLayoutInflater();
            View popView = mLayoutInflater.inflate(R.layout.dialog_search_poup,
                    getActivity().findViewById(R.id.rl_search), false);
            staffEmptyView = popView.findViewById(R.id.tv_no_content);
            staffRecyclerView = popView.findViewById(R.id.recycler_view);
            staffPopup = new PopupWindow();
            //设置布局文件
            staffPopup.setContentView(popView);
            staffPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            staffPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            staffPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            //设置pop透明效果
            staffPopup.setOutsideTouchable(true);
            setBackgroundAlpha(0.5f);
            //设置pop关闭监听
            staffPopup.setOnDismissListener(new PurchaseOrderPopupDismissListener(this));
        } else {
            if (staffPopup.isShowing())
                return;
            setBackgroundAlpha(0.5f);
        }
        staffPopup.showAsDropDown(view, (view.getWidth() + 10), -(view.getHeight()));  //设置pop出现的位置
    }

    /**
     * Changes the alpha of the whole activity window; every caller in this class passes 0.5.
     */
    private void setBackgroundAlpha(Float alpha) {
        // 设置背景颜色变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }


    public static PurchcseOrderFragment newInstance() {
        // The arguments bundle is empty; the fragment reads no arguments.
        Bundle args = new Bundle();
        PurchcseOrderFragment fragment = new PurchcseOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * A non-empty key starts a supplier search. Clearing the box drops the selected supplier id,
     * so the next order query no longer filters by supplier.
     */
    final void onFactoryTextChanged() {
        if (!TextUtils.isEmpty(factorySearchKey)) {
            requestFactories();
        } else {
            factoryId = "";
        }
    }

    /**
     * Same rule for the staff box: non-empty searches, empty drops staffId.
     */
    final void onStaffTextChanged() {
        if (!TextUtils.isEmpty(staffSearchKey)) {
            requestStaffs();
        } else {
            staffId = "";
        }
    }

    /**
     * 恢复各项条件
     */
    private void resetFilters() {
        // Puts every filter back to its default, sets both dates to today and requests page 1.
        showSelectedShop(tvShop);

        factoryId = "";
        shopId = "";
        purState = "0";
        purOrderNo = "";
        startDate = "";
        endDate = "";
        staffName = "";
        staffId = "";
        // The label matches the purState value "0" set above.
        tvPurState.setText("成交");
        etFactory.setText("");
        etPurOrder.setText("");
        etStaff.setText("");

        // A reload of page 1 makes the reply replace the shown rows instead of appending to them.
        needReload = true;
        pageNum = 1;
        //日期控件默认至今天
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        // Both bounds become the same yyyy-MM-dd string. A non-empty startDate is also what lets
        // onSupportVisible and the refresh_pur_order event reload the list.
        startDate = sdf.format(date);
        endDate = sdf.format(date);
        tvDateStart.setText(startDate);
        tvDateEnd.setText(endDate);

        // This is the request behind the first load, because afterInit calls resetFilters.
        requestPurchaseOrders();
    }
 //采购订单的正式的订单列表显示
    @SuppressLint("WrongConstant")
    private void showOrderList() {
        // Does nothing until the first non-empty list reply has created purchaseOrders.
        if (purchaseOrders == null)
            return;
        if (purchaseOrderAdapter == null) {
            // The progress view is the footer while the next page loads, and the is_bottom text is
            // the footer after loadMoreEnd. Registering this fragment as load-more listener routes
            // bottom scrolls to onLoadMore.
            ProgressView progressView = new ProgressView(context);
            progressView.setIndicatorId(0);
            progressView.setIndicatorColor(androidx.core.content.ContextCompat.getColor(context, R.color.them_color));
            recyclerView.setFootLoadingView(progressView);
            TextView textView = new TextView(context);
            textView.setText(getString(R.string.is_bottom));
            recyclerView.setFootEndView(textView);
            recyclerView.setLoadMoreListener(this);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            // viewCostPrice is handed over only when the adapter is built, so a later permission
            // change does not reach rows already shown by this adapter.
            purchaseOrderAdapter = new PurchaseOrderListAdapter(getActivity(), viewCostPrice, purchaseOrders);
            recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
            layoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(purchaseOrderAdapter);
            purchaseOrderAdapter.setOnOrderClickListener(new PurchaseOrderDetailClickListener(this));
        } else {
            // The same list object is passed each time, now holding the cleared or extended rows.
            purchaseOrderAdapter.setDatas(purchaseOrders);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // Also called from onSupportVisible and the refresh_pur_order event, so all three paths
        // reload from page 1 with the current filters.
        needReload = true;
        pageNum = 1;
        requestPurchaseOrders();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press; only the exit confirmation decides whether the
        // app leaves.
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The list is reloaded each time the tab shows, once afterInit has set the dates.
        if (!TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
            onRefresh();
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue event) {
        // Events without a key are ignored, as are keys other than the two handled below.
        if (event == null || TextUtils.isEmpty(event.getKey())) {
            return;
        }
        String action = event.getKey();
        if (action.equals("refresh_pur_order")) {
            // Before resetFilters has set dates, a refresh request is dropped.
            if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                return;
            }
            onRefresh();
        }else if (action.equals("order_is_again_sure")) {

            // The value must be a Boolean; the cast unboxes it directly.
            boolean isCommit = (boolean) event.getValue();
            if (isCommit) {//提交没有缓存数据
                // Without a loaded order detail, a positive confirmation does nothing.
                if (orderDetail != null) {
                    lin_pur_order.setVisibility(View.VISIBLE);
                    KeyValue againEvent = new KeyValue();
                    againEvent.setKey("order_again");
                    againEvent.setValue(orderDetail);
                    EventBusHelper.post(againEvent);
                }
            } else {//提交有缓存数据
                showCustomToast("入库页有入库数据，请先结账");
            }
        }

    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.lin_shop, R.id.tv_clean, R.id.tv_search,
            R.id.tv_pur_state, R.id.tv_date_start, R.id.tv_date_end})
    public void onClicks(View view) {
        // The search and clear buttons ignore fast double clicks, so one tap starts only one
        // page-1 query.
        int id = view.getId();
        switch (id) {
            case R.id.tv_pur_state:
                tvPurState.setChecked(true);
                showPurStatePopup();
                break;
            case R.id.lin_shop:
                // The inherited shop popup opens only when at least one shop exists; otherwise a
                // toast asks to create a target shop.
                if (shops.size()!=0) {
                    tvShop.setChecked(true);
                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                }else {
                    showCustomToast("请先创建目标店铺");
                }
                break;
            case R.id.tv_search:
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                }
                needReload = true;
                pageNum = 1;
                requestPurchaseOrders();

                break;
            case R.id.tv_clean:
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                }
                resetFilters();
                break;
            case R.id.tv_date_start:
                tvDateStart.setChecked(true);
                try {
                    // The picker starts at the date now shown in tvDateStart. If that text does
                    // not parse as yyyy-MM-dd, stringToLong throws before the picker is built, so
                    // no picker opens.
                    DialogUIUtils.showDatePick(context,
                            Gravity.CENTER, "选择日期", StringUtil.stringToLong(
                                    tvDateStart.getText().toString(), "yyyy-MM-dd")
                            , 1, 0, new DateStartPickListener(this))
                            .show().setOnDismissListener(new DateStartDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_date_end:
                tvDateEnd.setChecked(true);
                try {
                    // Same as the start date, with the end date's text and callbacks.
                    DialogUIUtils.showDatePick(context,
                            Gravity.CENTER, "选择日期", StringUtil.stringToLong(
                                    tvDateEnd.getText().toString(), "yyyy-MM-dd")
                            , 1, 0, new OrderDateSelectCallback(this))
                            .show().setOnDismissListener(new DateEndDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is created before the view, so requests made from the later init callbacks
        // have a presenter to go through.
        presenter = new ProductPresenter(this);

        View view = inflater.inflate(R.layout.fragment_purchase_order, container, false);
        ButterKnife.bind(this, view);
        // Registration here is paired with the unregister in onDestroyView, so events are received
        // only while the view exists.
        EventBusHelper.registerIfAbsent(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending handler work is dropped together with the event-bus registration.
        handler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; the failure branch of onPresenterResult lowers it
        // again so the same page is retried. For example, if page 3 fails, pageNum goes back to 2
        // and the next scroll asks for 3 again.
        pageNum++;
        requestPurchaseOrders();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);
        // resultCode -99 only clears isLoading, 0 is handled by requestCode, and any other value
        // goes to the failure branch.
        if (resultCode == -99) {
            isLoading = false;
        } else if (resultCode == 0) {
            if (requestCode == 114) {
                if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                    FactoryEntity entity = (FactoryEntity) bundle.getSerializable(ProductPresenter.TAG);
                    // An empty supplier reply leaves the popup showing the earlier matches,
                    // because showFactoryList is skipped.
                    factories = entity.getRecords();
                    if (factories != null && factories.size() > 0) {
                        showFactoryList();
                    }
                }
            } else if (requestCode == 147) {
                if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                    // The cast is unchecked; the bundle must hold a CommonRespBean whose data is a
                    // staff list.
                    CommonRespBean<List<StaffItemBean>> entity = (CommonRespBean<List<StaffItemBean>>) bundle.getSerializable(ProductPresenter.TAG);
                    staffs = entity.getData();
                    if (staffs != null && staffs.size() > 0) {
                        showStaffList();
                    }
                }
            } else if (requestCode == 142) {
                // Spinners stop first, whatever the reply holds. A bundle without the presenter
                // key changes nothing else.
                isLoading = false;
                swiperefresh.setRefreshing(false);
                if (bundle != null) {
                    try {
                        if (bundle.containsKey(ProductPresenter.TAG)) {
                            PurchaseOrderEntity entity = (PurchaseOrderEntity) bundle.getSerializable(ProductPresenter.TAG);
                            if (entity != null) {
                                // With rows, the totals update and rows are appended, after
                                // clearing on a reload or page 1. Page 1 with 20 rows and then
                                // page 2 with 5 rows give 25 rows.
                                if (entity.getRecords() != null && entity.getRecords().size() > 0) {
                                    updateSummary(entity.getObj());
                                    if (purchaseOrders == null) {
                                        purchaseOrders = new ArrayList<>();
                                    }
                                    if (needReload || entity.getCurrentPage() == 1) {
                                        purchaseOrders.clear();
                                        needReload = false;
                                    }
                                    purchaseOrders.addAll(entity.getRecords());
                                    showOrderList();
                                    notAnyRecord.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    linDataBottom.setVisibility(View.VISIBLE);
                                    recyclerView.loadMoreComplete();
                                } else if (entity.getRecords() == null || entity.getRecords().size() == 0) {
                                    // An empty page after loaded rows means the list has ended,
                                    // unless this was a fresh query. In that case the "no record"
                                    // view shows, while the old rows stay hidden in memory and
                                    // needReload stays true.
                                    if (purchaseOrders != null && purchaseOrders.size() > 0) {
                                        if (!needReload) {
                                            notAnyRecord.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            recyclerView.loadMoreEnd();
                                            linDataBottom.setVisibility(View.VISIBLE);
                                        } else {
                                            linDataBottom.setVisibility(View.GONE);
                                            notAnyRecord.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                            recyclerView.loadMoreComplete();
                                        }
                                    } else {
                                        linDataBottom.setVisibility(View.GONE);
                                        notAnyRecord.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        recyclerView.loadMoreComplete();
                                    }

                                }
                            } else {
                                // A null entity is treated like an empty result.
                                linDataBottom.setVisibility(View.GONE);
                                notAnyRecord.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                recyclerView.loadMoreComplete();
                            }
                        }

                    } catch (Exception e) {
                        // Any exception while applying the reply falls back to the "no record"
                        // view.
                        e.printStackTrace();
                        linDataBottom.setVisibility(View.GONE);
                        notAnyRecord.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        recyclerView.loadMoreComplete();
                    }

                }
            } else if (requestCode == 143) {
                //判断是否有订单详情
                if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                    // The detail is stored for a later repeat order, tagged with selectedOrder and
                    // pushed to the shared LiveData before the event goes out.
                    orderDetail = (GetOrderEntity) bundle.getSerializable(ProductPresenter.TAG);
                    orderDetail.setRecordsBean(selectedOrder);
                    orderDetailLiveData.setValue(orderDetail);
                    KeyValue event = new KeyValue();
                    // Subscribers match the key by exact string, so it must stay spelled as it is.
                    event.setKey("order_detial");
                    event.setValue(false);
                    EventBusHelper.post(event);

                }
            }
        } else {
            // Any failure stops the pull-to-refresh spinner.
            swiperefresh.setRefreshing(false);
            // A failed later page steps the page back and keeps the loaded rows. Any other failed
            // order request hides the list, the totals bar and the "no record" view, so the
            // screen is blank until the next successful load.
            if (requestCode == 142) {
                if (pageNum > 1) {
                    pageNum--;
                } else {
                    linDataBottom.setVisibility(View.GONE);
                    notAnyRecord.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
                recyclerView.loadMoreComplete();
            }

            if (bundle != null) {
                if (bundle.containsKey("msg")) {
                    // The server message is shown for every failed request that carries one.
                    showCustomToast(bundle.getString("msg"));
                }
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
        // init comes from the base class; afterInit, initListeners and initViews below are the
        // overrides it can reach.
        init();

    }

    @Override
    public void afterInit() {
        super.afterInit();

        // Both view models are scoped to the activity, so they are shared with other fragments
        // hosted there.
        orderViewModel = androidx.lifecycle.ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
        orderDetailLiveData = (androidx.lifecycle.MutableLiveData) orderViewModel.getOrderData();

        MainViewModel viewModel = androidx.lifecycle.ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            // Permissions come from menu entries: menu 2 sets viewCostPrice, and menu 3 sets
            // crossStorePurchase, where a nonzero value disables the shop row and strips the shop
            // label's background.
            for (LoginMenuBean menuBean : loginInfoBean.getMenuList()) {
                if (menuBean.getMenuId() == 2) {
                    viewCostPrice = menuBean.getPerms().getProductViewCostPrice();
                }else if (menuBean.getMenuId() == 3){
                    crossStorePurchase = menuBean.getPerms().getCrossStorePurchase();
                    if (crossStorePurchase != 0){
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                }
            }
        });

        ((androidx.lifecycle.MutableLiveData) viewModel.getBanner()).observe(getViewLifecycleOwner(), new DateRangeObserver(this));

        // The shop selector is configured before resetFilters runs, and resetFilters then starts
        // the first order query.
        setup(false, viewModel, tvShop);
        setOnShopSelectedListener(new ShopSearchSelectListener(this));

        resetFilters();
        postClickEvent(true);

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // These watchers feed the two search keys that onFactoryTextChanged and onStaffTextChanged
        // act on.
        etFactory.addTextChangedListener(new PurchaseOrderFactoryTextWatcher(this));
        etStaff.addTextChangedListener(new StaffSearchTextWatcher(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        // All four colours of the refresh spinner are the theme colour.
        swiperefresh.setColorSchemeResources(R.color.them_color, R.color.them_color,
                R.color.them_color, R.color.them_color);
        // Pull-to-refresh calls onRefresh, which reloads from page 1.
        swiperefresh.setOnRefreshListener(this);
    }

}
