/*
 * Shows a paged, filterable list of transfer orders plus a product-search popup. Filter values
 * (status, date range, order number, product name, merchant ids) live in fields; requestOrders
 * reads them and asks the presenter for page pageNum, and every answer returns through
 * onPresenterResult. pageNum and resetList together decide whether an incoming page replaces or
 * extends orders: refresh paths set resetList with page 1, while load-more only advances pageNum.
 * afterInit must run after views are bound, because resetFilters writes to them and fires the
 * first request.
 */
package com.quarotro.wholesale.page.transfer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.adapter.TransferOrderListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.DeploymentDocumentsBean;
import com.quarotro.wholesale.bean.GetOrderEntity;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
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

public class TransferToOrderFragment extends BaseFragment implements OrderView, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    EditText etProduct;

    CheckBox tvDateStart;

    CheckBox tvDateEnd;

    CheckBox tvPurState;

    EditText etPurOrder;

    LinearLayout notAnyRecord;

    LinearLayout lin_pur_order;

    RefreshRecyclerView recyclerView;

    VerticalSwipeRefreshLayout swiperefresh;

    TextView tvPurTotal;

    TextView tvPurNum;

    TextView tvPurJine;

    LinearLayout linDataBottom;

    ImageView tvSelect;

    TextView emptyText;

   RecyclerView searchRecycler;

    /**
     * One-based page index sent with each request. onLoadMore increments it, refresh paths set it
     * back to 1, and a failed load-more steps it back by one.
     */
    int pageNum = 1;

    private int pageSize = 20;

    /**
     * When true, the next non-empty order page replaces orders instead of appending to it. It is
     * cleared only once such a page has been applied.
     */
    boolean resetList = false;


    private OrderPresenter presenter;

    /**
     * Status filter sent as a string. resetFilters restores "0" together with the matching label
     * on tvPurState.
     */
    String tradeStatus = "0";
    String purOrderNo = "";
    String startDate = "";
    String endDate = "";
    String productName = "";

    /**
     * Merchant filters passed straight into each request. readArguments sets them, and
     * clearMerchantFilters empties them.
     */
    String merchantId = "";
    String targetMerchantId = "";

    TransferOrderListAdapter orderAdapter;

    SearchProdListAdapter searchAdapter;

    /**
     * Rows shown by orderAdapter. The list is created on the first non-empty page and cleared when
     * a page replaces it, so the adapter keeps working on the same list.
     */
    List<DeploymentDocumentsBean.RecordsBean> orders;
    List<ProductInfoListBean> searchProducts;

    /**
     * Only ever set back to false here, when an order result or a -99 result arrives.
     */
    boolean loading = false;
    /**
     * Passed to the order adapter only when it is first built, so later changes do not reach an
     * existing adapter.
     */
    int listMode = 1;
    OrderViewModel viewModel;
    androidx.lifecycle.MutableLiveData<GetOrderEntity> orderLiveData;

    /**
     * Cost-price permission from the login menu entry with id 2. It is read only when orderAdapter
     * is created, so an update arriving after the first order page does not change the list
     * already shown.
     */
    int showCostPrice = 0;
    DeploymentDocumentsBean.RecordsBean selectedRecord;
    PopupWindow filterPopup;


    /**
     * Handler driven by TransferOrderSearchHandler. Its pending messages are dropped in
     * onDestroyView.
     */
    Handler handler = new Handler(new WeakReference<Handler.Callback>(new TransferOrderSearchHandler(this)).get());

    public TransferToOrderFragment() {
    }

    /**
     * Reads the order-number box at call time; every other filter comes from fields, so callers
     * set those first. Nothing is sent while presenter is null, which is the case before
     * onCreateView.
     */
    final void requestOrders() {
        purOrderNo = etPurOrder.getText().toString().trim();
        if (presenter != null)
            presenter.listDispatches(context, 1,
                    pageNum,
                    pageSize,
                    startDate,
                    endDate,
                    tradeStatus,
                    purOrderNo,
                    productName,
                    merchantId,
                    targetMerchantId);
    }


    /**
     * Builds the search popup once and reuses it. The first call inflates it, captures emptyText
     * and searchRecycler for showSearchProducts and the search result, and installs the dismiss
     * listener. Each new showing dims the window to half alpha, while a call made while it is
     * already showing returns at once. The method also returns without a popup if the fragment has
     * no activity.
     */
    void showFilterPopup(View anchor) {
        if (filterPopup == null) {

            if(getActivity() == null)return;
            View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, getActivity().findViewById(R.id.rl_search), false);
            emptyText = contentView.findViewById(R.id.tv_no_content);
            searchRecycler = contentView.findViewById(R.id.recycler_view);
            filterPopup = new PopupWindow();
            filterPopup.setContentView(contentView);
            filterPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            filterPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            filterPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            filterPopup.setOutsideTouchable(true);
            setWindowAlpha(0.5f);
            filterPopup.setOnDismissListener(new TransferOrderPopupDismissListener(this));
        } else {
            if(filterPopup.isShowing())return;
            setWindowAlpha(0.5f);
        }
        // Places the popup to the right of the anchor. The x offset is the anchor width plus 10
        // px, and the y offset of minus the anchor height lifts the popup's top up to the anchor's
        // top.
        filterPopup.showAsDropDown(anchor, anchor.getWidth() + 10, -anchor.getHeight());
    }

    // Get Instance
    public static TransferToOrderFragment newInstance() {
        Bundle args = new Bundle();
        TransferToOrderFragment fragment = new TransferToOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Posts a purchase_click event carrying the given flag on the event bus. afterInit sends true
     * once setup ends.
     */
    private void postPurchaseClick(boolean show) {
        KeyValue kv = new KeyValue();
        kv.setKey("purchase_click");
        kv.setValue(show);
        EventBusHelper.post(kv);
    }

    /**
     * Searches with the raw box text, which is not trimmed, so whitespace alone still searches.
     * Empty text sends nothing and leaves the popup's current results untouched.
     */
    void applySearch(EditText etProd) {
        String searchString = etProd.getText().toString();
        if (!TextUtils.isEmpty(searchString))
            presenter.findProducts(context, false, searchString);
    }

    /**
     * Restores the default status, clears the text boxes and sets both dates to today. It shows
     * those dates on the date boxes and then loads page 1 as a replacing load.
     */
    private void resetFilters() {
        tradeStatus = "0";
        startDate = "";
        endDate = "";
        tvPurState.setText("未接收");
        etPurOrder.setText("");
        etProduct.setText("");
        resetList = true;
        pageNum = 1;
        // SimpleDateFormat uses the device's default time zone, so "today" is the local calendar
        // date.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        startDate = simpleDateFormat.format(date);
        endDate = simpleDateFormat.format(date);

        tvDateStart.setText(startDate);
        tvDateEnd.setText(endDate);
        requestOrders();

    }

    /**
     * Returns at once while orders is null. The first call wires the footer loading and end views,
     * the load-more callback, the layout and the spacing, then wraps orders in a new adapter.
     * Later calls pass the same list to setDatas.
     */
    @SuppressLint("WrongConstant")
    private void refreshOrderList() {
        if (orders == null) return;
        if (orderAdapter == null) {

            ProgressView progressView = new ProgressView(context);
            progressView.setIndicatorId(0);
            progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
            recyclerView.setFootLoadingView(progressView);

            TextView textView = new TextView(context);
            textView.setText(getString(R.string.is_bottom));
            recyclerView.setFootEndView(textView);

            // Load-more requests come back to onLoadMore, which advances pageNum.
            recyclerView.setLoadMoreListener(this);


            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            orderAdapter = new TransferOrderListAdapter(getActivity(),listMode, showCostPrice, orders);
            recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(orderAdapter);
            orderAdapter.setOnItemClickListener(new TransferOrderSelectListener(this));
        } else {
            orderAdapter.setDatas(orders);
        }
    }

    /**
     * Shows the status choices anchored on tvPurState; StatusFilterPopupListener applies the
     * selection.
     */
    private void showStatePopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_transfer_to_state_pop, new StatusFilterPopupListener(this), tvPurState, 2, 0, 0, 10);
    }

    /**
     * Fills the popup recycler with searchProducts, building its adapter on first use. It depends
     * on showFilterPopup having captured emptyText and searchRecycler. Any exception, including
     * one from a view still null, is caught and printed.
     */
    @SuppressLint("WrongConstant")
    private void showSearchProducts() {
        try {
            if (searchProducts == null) return;
            emptyText.setVisibility(View.GONE);
            searchRecycler.setVisibility(View.VISIBLE);


            if (searchAdapter == null) {

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                searchAdapter = new SearchProdListAdapter(getActivity(), searchProducts);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                searchRecycler.setNestedScrollingEnabled(false);
                searchRecycler.setHasFixedSize(true);
                searchRecycler.setLayoutManager(linearLayoutManager);
                searchRecycler.setAdapter(searchAdapter);

                searchAdapter.setOnProdClickListener(new OrderProductSelectListener(this));
            } else {
                searchAdapter.setDatas(searchProducts);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Reloads from page 1 with resetList set, so the answer replaces the list rather than
     * appending to it.
     */
    @Override
    public void onRefresh() {
        resetList = true;
        pageNum = 1;
        requestOrders();
    }


    /**
     * merchantId is read as an int and then made a string, so a missing key becomes "0".
     * targetMerchantId is null when the key is absent. After that the list reloads from page 1.
     */
    public void readArguments(Bundle bundle) {
        merchantId = "" + bundle.getInt("merchantId", 0);
        targetMerchantId = bundle.getString("targetMerchantId");
        onRefresh();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true marks the press as handled, so back asks for exit confirmation instead of
        // leaving the fragment.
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
        hideSoftInput();
    }

    /**
     * Reloads from page 1 on a refresh_transfer_order event and ignores other keys. The event
     * arrives on the main thread because the handler touches views.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue keyValue) {
        if (keyValue != null && !android.text.TextUtils.isEmpty(keyValue.getKey())) {
            if (keyValue.getKey().equals("refresh_transfer_order")) {
                onRefresh();
            }
        }
    }

    /**
     * Each date box is checked before its picker opens, and the picker is seeded with the box's
     * current text. The status box opens the status popup, and the filter icon posts a
     * deployment_fragment_filter event with value 1.
     */
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_date_start:
                tvDateStart.setChecked(true);
                try {
                    // The box text must parse as yyyy-MM-dd. If parsing fails, no picker appears
                    // and the exception is only printed.
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvDateStart.getText().toString(), "yyyy-MM-dd"), 1, 0, new TransferOrderStartDateCallback(this)).show().setOnDismissListener(new TransferOrderStartDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_pur_state:
                tvPurState.setChecked(true);
                showStatePopup();
                break;

            case R.id.tv_date_end:
                tvDateEnd.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvDateEnd.getText().toString(), "yyyy-MM-dd"), 1, 0, new TransferOrderEndDateCallback(this)).show().setOnDismissListener(new TransferOrderEndDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.tv_select:
                KeyValue keyValue = new KeyValue();
                keyValue.setKey("deployment_fragment_filter");
                keyValue.setValue(1);
                EventBusHelper.post(keyValue);
                break;
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter exists before the view is returned, so requests made during later setup
        // have one. Event bus registration here is undone in onDestroyView.
        presenter = new ProductPresenter(this);
        View view = inflater.inflate(R.layout.fragment_transfer_to_order, container, false);
        ButterKnife.bind(this, view);
        EventBusHelper.registerIfAbsent(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued handler messages so none of them run against a destroyed view.
        handler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        requestOrders();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPresenterResult(int msg, int errorCode, Bundle strMsg) {
        super.onPresenterResult(msg, errorCode, strMsg);
        // -99 only clears the loading flag; the list, spinner and footer stay as they are.
        if (errorCode == -99) {
            loading = false;
            return;
        }

        // Every other nonzero code stops the refresh spinner and shows the bundle's msg text when
        // there is one.
        if (errorCode != 0) {
            swiperefresh.setRefreshing(false);
            // A failed order page (251) completes the footer; a failed load-more also steps back
            // to the last loaded page, so the next attempt asks for it again.
            if (msg != 140 && !resetList && pageNum > 1) pageNum--;
            if (msg != 140 && msg != 142) recyclerView.loadMoreComplete();
            // A failed 142 hides the list, the empty view and the bottom bar together.
            if (msg == 142) {
                linDataBottom.setVisibility(View.GONE);
                notAnyRecord.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                recyclerView.loadMoreComplete();
            }
            if (strMsg != null && strMsg.containsKey("msg")) {
                showCustomToast(strMsg.getString("msg"));
            }
            return;
        }

        // 140: product search results, 251: a page of transfer orders
        switch (msg) {
            case 140: {
                // The search answer fills the popup. A null or empty list shows the popup's
                // no-content text instead.
                if (strMsg == null) return;
                if (strMsg.containsKey(ProductPresenter.TAG)) {
                    CommonRespBean commonRespBean = (CommonRespBean) strMsg.getSerializable(ProductPresenter.TAG);
                    if (commonRespBean != null) {
                        searchProducts = (List<ProductInfoListBean>) commonRespBean.getData();
                        try {
                            if (searchProducts != null && searchProducts.size() > 0) {
                                showSearchProducts();
                            } else {
                                emptyText.setVisibility(View.VISIBLE);
                                searchRecycler.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }
                break;
            }

            case 251: {
                loading = false;
                swiperefresh.setRefreshing(false);
                if (strMsg == null || !strMsg.containsKey(ProductPresenter.TAG)) return;

                try {
                    DeploymentDocumentsBean deployList = (DeploymentDocumentsBean) strMsg.getSerializable(ProductPresenter.TAG);
                    // A missing payload object shows the empty view.
                    if (deployList == null) {
                        notAnyRecord.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else if (deployList.getRecords() == null || deployList.getRecords().size() == 0) {
                        // An empty page after rows exist shows the empty view on a replacing load,
                        // with resetList still set. On a load-more it marks the end of the data
                        // and returns before loadMoreComplete.
                        if (orders != null && orders.size() > 0) {
                            if (resetList) {
                                notAnyRecord.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                notAnyRecord.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                recyclerView.loadMoreEnd();
                                return;
                            }

                        } else {
                            notAnyRecord.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        if (orders == null) orders = new ArrayList<>();
                        // A page replaces the list when resetList is set or the server reports
                        // page 1. With pageSize 20, onRefresh gives pageNum 1 and resetList true,
                        // so 20 rows replace the old ones. The next load-more at page 2 then
                        // appends 20 more.
                        if (resetList || deployList.getCurrentPage() == 1) {
                            orders.clear();
                            resetList = false;
                        }
                        orders.addAll(deployList.getRecords());
                        refreshOrderList();
                        notAnyRecord.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }

                    recyclerView.loadMoreComplete();
                } catch (Exception ex) {
                    // Any failure while reading the payload falls back to the empty view and
                    // releases the footer.
                    ex.printStackTrace();
                    notAnyRecord.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    recyclerView.loadMoreComplete();
                }
                break;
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
        init();
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Both view models are activity-scoped, so their state is shared with other fragments of
        // the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
        orderLiveData = (androidx.lifecycle.MutableLiveData) viewModel.getOrderData();
        MainViewModel mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        mainViewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            // getMenuList must not be null here. The loop stops at the first entry with menu id 2.
            for (LoginMenuBean loginMenuBean : loginInfoBean.getMenuList()) {
                if (loginMenuBean.getMenuId() == 2) {
                    showCostPrice = loginMenuBean.getPerms().getProductViewCostPrice();
                    break;
                }
            }
        });

        ((androidx.lifecycle.MutableLiveData) mainViewModel.getBanner()).observe(getViewLifecycleOwner(), new TransferOrderDateRangeObserver(this));

        // Runs once the observers are attached and issues the first order request.
        resetFilters();
        postPurchaseClick(true);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Enlarges the filter icon's touch area by 30 so the small icon is easier to hit.
        BaseFragment.expandTouchArea(tvSelect, 30);

        etProduct.addTextChangedListener(new TransferProductTextWatcher(this));
        etPurOrder.addTextChangedListener(new TransferPurOrderTextWatcher(this));
    }

    @Override
    public void initViews() {
        super.initViews();

        // The same theme colour repeats, so every step of the spinner's colour cycle matches.
        swiperefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
        swiperefresh.setOnRefreshListener(this);
    }

    /**
     * Drops both merchant filters and reloads page 1.
     */
    public void clearMerchantFilters() {
        merchantId = "";
        targetMerchantId = "";
        onRefresh();
    }

}
