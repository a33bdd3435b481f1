/*
 * Lists transfer dispatch documents in a paged, pull-to-refresh list and lets the user filter them
 * by state, date range, order number, product keyword and merchant. The filters and paging live in
 * fields (pageIndex, resetList, the filter strings), and every load goes through searchOrders,
 * which sends all of them to the presenter. Replies arrive later in onPresenterResult: request 251
 * merges a page into the shared records list and shows it via showOrderList, and request 140 fills
 * the product search popup. onRefresh, resetFilters, applyArguments, clearMerchantFilters and the
 * refresh_transfer_order event restart at page 1, while onLoadMore moves to the next page.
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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

/**
 * 调拨接受的单据
 */
public class TransferGetOrderFragment extends BaseFragment implements OrderView, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {


    /**
     * Only delegates to the base class, so results passed back from other fragments are not
     * handled here.
     */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
    }


    /**
     * The views from here to tvSelect are assigned by TransferGetOrderFragment_ViewBinding and set
     * back to null by its unbind, so they can be used only while the view is bound.
     */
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

    /**
     * Created in onCreateView as a ProductPresenter, and searchOrders skips the request while it
     * is still null.
     */
    private OrderPresenter presenter;

    /**
     * Holds the rows shown in the list and is passed to the adapter. A successful 251 reply clears
     * it on a reset or when the server reports page 1, and otherwise appends to it.
     */
    List<DeploymentDocumentsBean.RecordsBean> records;

    TransferOrderListAdapter orderAdapter;

    /**
     * The 1-based page to request next. onLoadMore raises it, and a failed load-more lowers it
     * again.
     */
    int pageIndex = 1;

    private int pageSize = 20;

    /**
     * Set by onRefresh and resetFilters so that the next non-empty 251 reply replaces the list
     * instead of appending to it. It is cleared only when such a reply arrives.
     */
    boolean resetList = false;

    /**
     * 订单选择的状态
     */
    String purState = "0";

    /**
     * Refilled from etPurOrder on every searchOrders call, so it always matches the text box at
     * request time.
     */
    String purOrderNo = "";

    /**
     * Both dates are "yyyy-MM-dd" strings, and resetFilters sets each of them to today.
     */
    String dateStart = "";

    String dateEnd = "";

    String productKeyword = "";

    /**
     * Stays empty until applyArguments or after clearMerchantFilters. When applyArguments finds no
     * int argument, it turns the default into "0".
     */
    String merchantId = "";

    String targetMerchantId = "";

    /**
     * Cleared when a 251 reply or a -99 result arrives.
     */
    boolean loading = false;

    DeploymentDocumentsBean.RecordsBean selectedRecord;

    OrderViewModel viewModel;

    MutableLiveData<GetOrderEntity> orderLiveData;

    /**
     * The fragment starts with an empty arguments Bundle, and merchant filters are supplied later
     * through applyArguments.
     */
    public static TransferGetOrderFragment newInstance() {
        Bundle args = new Bundle();
        TransferGetOrderFragment fragment = new TransferGetOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads merchantId as an int and stores it as text, so 15 becomes "15" and a missing key
     * becomes "0". targetMerchantId is null if its key is absent. The method then reloads from
     * page 1.
     */
    public void applyArguments(Bundle params) {
        merchantId = "" + params.getInt("merchantId", 0);
        targetMerchantId = params.getString("targetMerchantId");
        onRefresh();
    }

    /**
     * Pull-to-refresh calls onRefresh on this fragment.
     */
    @Override
    public void initViews() {
        super.initViews();
        //下拉刷新
        swiperefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
        swiperefresh.setOnRefreshListener(this);

    }

    /**
     * Restarts at page 1 with resetList set, so the next reply that has records replaces the
     * current list.
     */
    @Override
    public void onRefresh() {
        resetList = true;
        pageIndex = 1;
        searchOrders();
    }

    /**
     * Returning true consumes the back press, and the exit confirmation decides what happens next.
     */
    @Override
    public boolean onBackPressedSupport() {
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    /**
     * 查看成本价的权限
     */
    int showCostPrice = 0;

    /**
     * The view models are scoped to the activity, so the order and login data are shared with
     * other fragments of that activity. After wiring the observers, it resets the filters, which
     * triggers the first load, and posts purchase_click as true.
     */
    @Override
    public void afterInit() {
        super.afterInit();

        viewModel = ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
        orderLiveData = (MutableLiveData) viewModel.getOrderData();
        MainViewModel mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        mainViewModel.getLoginInfo().observe(getViewLifecycleOwner(), bean -> {
            // Stops at the first menu with id 2. If there is none, showCostPrice keeps its current
            // value, which starts at 0.
            for (int i = 0; i < bean.getMenuList().size(); i++) {
                LoginMenuBean menuBean = bean.getMenuList().get(i);
                if (menuBean.getMenuId() == 2) {
                    // The permission is passed to TransferOrderListAdapter only when the adapter
                    // is first created, so a later change does not reach an adapter that already
                    // exists.
                    showCostPrice = menuBean.getPerms().getProductViewCostPrice();
                    break;
                }
            }
        });
        ((MutableLiveData) mainViewModel.getBanner()).observe(getViewLifecycleOwner(), new DateRangeObserver(this));

        resetFilters();

        postPurchaseEvent(true);

    }

    /**
     * Restores the state filter to "0" with its label and clears both text boxes. It sets both
     * ends of the date range to today and then loads page 1.
     */
    private void resetFilters() {
        purState = "0";
        dateStart = "";
        dateEnd = "";

        tvPurState.setText("未调出");
        etPurOrder.setText("");
        etProduct.setText("");

        resetList = true;
        pageIndex = 1;

        // SimpleDateFormat uses the device's default time zone, so "today" is the local calendar
        // date.
        SimpleDateFormat simps = new SimpleDateFormat("yyyy-MM-dd");
        Date currDate = new Date(System.currentTimeMillis());
        dateStart = simps.format(currDate);
        dateEnd = simps.format(currDate);
        tvDateStart.setText(dateStart);
        tvDateEnd.setText(dateEnd);

        // etPurOrder was just cleared, so this load sends an empty order number. productKeyword is
        // not reset here.
        searchOrders();
    }


    /**
     * Returns early while records is null. The first call builds the footer loading and end views,
     * the layout manager, the adapter and the item click listener, and later calls only hand the
     * list to setDatas.
     */
    @SuppressLint("WrongConstant")
    private void showOrderList() {
        if (records == null) return;
        if (orderAdapter == null) {
            ProgressView loadingView = new ProgressView(context);
            loadingView.setIndicatorId(0);
            loadingView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
            recyclerView.setFootLoadingView(loadingView);
            TextView textView = new TextView(context);
            textView.setText(getString(R.string.is_bottom));
            recyclerView.setFootEndView(textView);

            recyclerView.setLoadMoreListener(this);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(OrientationHelper.VERTICAL);
            // listType and showCostPrice are read only here, at creation.
            orderAdapter = new TransferOrderListAdapter(getActivity(), listType, showCostPrice, records);

            recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
            manager.setSmoothScrollbarEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(orderAdapter);
            orderAdapter.setOnItemClickListener(new TransferOrderClickListener(this));
        } else {
            orderAdapter.setDatas(records);
        }
    }


    /**
     * Enlarges tvSelect's touch area by 30 and attaches search watchers to the product box and the
     * order-number box.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        BaseFragment.expandTouchArea(tvSelect, 30);

        etProduct.addTextChangedListener(new ProductSearchWatcher(this));

        etPurOrder.addTextChangedListener(new PurOrderSearchWatcher(this));
    }



    /**
     * 加载单据列表
     */
    final void searchOrders() {
        // Reading the box here means an order number typed without any other change still takes
        // effect on the next page or refresh.
        purOrderNo = etPurOrder.getText().toString().trim();
        if (presenter != null) {
            // Every filter is sent with every page request. Changing a filter while scrolling
            // therefore changes later pages, unless onRefresh restarts at page 1.
            presenter.listDispatches(context, 2, pageIndex, pageSize, dateStart, dateEnd, purState, purOrderNo, productKeyword, merchantId, targetMerchantId);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Hides the soft keyboard whenever this fragment stops being visible.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        hideSoftInput();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The presenter is created before inflating, so it exists by the time any load can run.
     * registerIfAbsent avoids a second EventBus registration when the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new ProductPresenter(this);
        View view = inflater.inflate(R.layout.fragment_transfer_get_order, container, false);
        ButterKnife.bind(this, view);

        EventBusHelper.registerIfAbsent(this);

        return view;
    }

    /**
     * Removes pending handler messages and unregisters from EventBus, which balances the
     * registration made in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A failed reply for this page lowers pageIndex again in onPresenterResult, so the same page
     * is retried.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        searchOrders();
    }

    List<ProductInfoListBean> searchProducts;
    SearchProdListAdapter searchAdapter;
    /**
     * Builds the popup once and reuses it afterwards, and returns early if it is already showing
     * so the window is not dimmed twice. The offsets place it one anchor-width plus 10 pixels to
     * the right and move it up by the anchor's height, so its top lines up with the anchor's top.
     */
    void showSearchPopup(View anchor) {
        if (searchPopup == null) {
            if (getActivity() == null) return;
            // rl_search is passed only for layout parameters, since attachToRoot is false.
            View rootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, getActivity().findViewById(R.id.rl_search), false);
            searchPopupNoContent = rootView.findViewById(R.id.tv_no_content);
            popupRecyclerView = rootView.findViewById(R.id.recycler_view);
            searchPopup = new PopupWindow();
            // 设置PopupWindow的View
            searchPopup.setContentView(rootView);

            searchPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

            // 设置PopupWindow弹出窗体的高
            searchPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchPopup.setOutsideTouchable(true);

            setWindowAlpha(0.5F);
            searchPopup.setOnDismissListener(new TransferGetOrderDismissListener(this));
        } else if (searchPopup.isShowing()) {
            return;
        } else {
            setWindowAlpha(0.5F);
        }
        // 设置好参数之后再show

        searchPopup.showAsDropDown(anchor, anchor.getWidth() + 10, -anchor.getHeight());
    }

    /**
     * Shows the popup list and hides the no-content text. It creates the adapter and product click
     * listener once and afterwards only swaps the data. Any exception is printed and the popup is
     * left as it was.
     */
    @SuppressLint("WrongConstant")
    private void showSearchResults() {
        try {
            if (searchProducts == null) return;
            searchPopupNoContent.setVisibility(View.GONE);
            popupRecyclerView.setVisibility(View.VISIBLE);
            if (searchAdapter == null) {
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                manager.setOrientation(OrientationHelper.VERTICAL);
                searchAdapter = new SearchProdListAdapter(getActivity(), searchProducts);

                manager.setSmoothScrollbarEnabled(true);
                popupRecyclerView.setNestedScrollingEnabled(false);
                popupRecyclerView.setHasFixedSize(true);
                popupRecyclerView.setLayoutManager(manager);
                popupRecyclerView.setAdapter(searchAdapter);
                searchAdapter.setOnProdClickListener(new SearchProductSelectListener(this));
            } else {
                searchAdapter.setDatas(searchProducts);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A result code of -99 only clears loading, 0 means success dispatched by request code, and
     * any other code is treated as a failure.
     */
    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);

        if (resultCode == -99) {
            loading = false;
            return;
        }
        //结果正常
        if (resultCode == 0) {
            switch (requestCode) {
                // An order-list page. The refresh spinner is stopped before parsing, so it stops
                // even when the bundle holds no data.
                case 251:
                    loading = false;
                    swiperefresh.setRefreshing(false);
                    try {
                        if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                            DeploymentDocumentsBean bean = (DeploymentDocumentsBean) bundle.getSerializable(ProductPresenter.TAG);
                            if (bean != null) {
                                if (bean.getRecords() != null && bean.getRecords().size() > 0) {
                                    if (records == null) {
                                        records = new ArrayList<>();
                                    }
                                    // For example, a refresh that gets back 20 records on page 1
                                    // clears the list and then adds 20. A load-more that returns
                                    // page 2 with 20 more records brings the total to 40.
                                    if (resetList || bean.getCurrentPage() == 1) {
                                        records.clear();
                                        resetList = false;
                                    }
                                    records.addAll(bean.getRecords());
                                    showOrderList();
                                    notAnyRecord.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    recyclerView.loadMoreComplete();
                                } else if (bean.getRecords() == null || bean.getRecords().size() == 0) {
                                    // If rows are already shown and this is a load-more, the
                                    // footer switches to the end view. If this is a reset, the
                                    // empty view replaces the list, but resetList stays set.
                                    if (records != null && records.size() > 0) {
                                        //重置第一页时显示空视图；加载更多时显示已到底部
                                        if (resetList) {
                                            notAnyRecord.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                            recyclerView.loadMoreComplete();
                                        } else {
                                            notAnyRecord.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            recyclerView.loadMoreEnd();
                                        }
                                    } else {
                                        notAnyRecord.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        recyclerView.loadMoreComplete();
                                    }
                                } else {
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    recyclerView.loadMoreComplete();
                                }
                            } else {
                                notAnyRecord.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                recyclerView.loadMoreComplete();
                            }
                        }
                    } catch (Exception e) {
                        // Any parsing or casting error falls back to the empty view and releases
                        // the load-more footer.
                        e.printStackTrace();
                        notAnyRecord.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        recyclerView.loadMoreComplete();
                    }
                    break;
                // A product search reply. Its data is cast to a list of products, and an empty or
                // null list shows the popup's no-content text.
                case 140:
                    if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                        CommonRespBean bean = (CommonRespBean) bundle.getSerializable(ProductPresenter.TAG);
                        if (bean != null) {
                            searchProducts =  (List<ProductInfoListBean>) bean.getData();
                            try {
                                if (searchProducts != null && searchProducts.size() > 0) {
                                    showSearchResults();
                                } else {
                                    searchPopupNoContent.setVisibility(View.VISIBLE);
                                    popupRecyclerView.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }
        } else {
            // On any failure the refresh spinner is stopped, and the server's message is shown if
            // one is present.
            swiperefresh.setRefreshing(false);
            // A failed load-more of the order list (251) steps back to the last loaded page, so
            // the next attempt asks for it again.
            if (requestCode == 251 && !resetList && pageIndex > 1) {
                pageIndex--;
                recyclerView.loadMoreComplete();
            }
            // For request 142 the bottom totals bar, the empty view and the list are all hidden.
            if (requestCode == 142) {
                linDataBottom.setVisibility(View.GONE);
                notAnyRecord.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                recyclerView.loadMoreComplete();
            }
            //结果出错
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    /**
     * Created lazily by showSearchPopup. The two views below live inside the popup.
     */
    PopupWindow searchPopup;
    TextView searchPopupNoContent;
    RecyclerView popupRecyclerView;

    /**
     * Messages are handled by a GetOrderHandlerCallback built for this fragment, and pending
     * messages are dropped in onDestroyView.
     */
    Handler handler = new Handler((Handler.Callback) new WeakReference(new GetOrderHandlerCallback(this)).get());


    /**
     * Anchors the state layout under tvPurState with TransferPopupListener handling it.
     */
    private void showStatePopup(){
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_transfer_state_pop, new TransferPopupListener(this), tvPurState, 2, 0, 0, 10);
    }


    /**
     * Empty input sends no request. Otherwise the text is sent exactly as typed, without trimming.
     */
    void searchProductText(EditText etInput) {
        String inputStr = etInput.getText().toString();
        if (!TextUtils.isEmpty(inputStr)) {
            presenter.findProducts(context, false, inputStr);
        }
    }

    /**
     * Called by the binding class for the four clickable views.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            // The check box is marked as checked while the picker is open. The picker starts at
            // the date already shown, and if that text does not parse as yyyy-MM-dd, the exception
            // happens before the picker is created, so no dialog opens.
            case R.id.tv_date_start:
                tvDateStart.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期"
                            , StringUtil.stringToLong(tvDateStart.getText().toString(), "yyyy-MM-dd")
                            , 1, 0, new StartDatePickListener(this)).show().setOnDismissListener(new DateStartDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_date_end:
                tvDateEnd.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期"
                            , StringUtil.stringToLong(tvDateEnd.getText().toString(), "yyyy-MM-dd")
                            , 1, 0, new EndDatePickListener(this)).show().setOnDismissListener(new DateEndDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_pur_state:
                tvPurState.setChecked(true);
                showStatePopup();
                break;
            // Posts the filter request with value 2 on EventBus rather than opening anything here.
            case R.id.tv_select:
                KeyValue keyValue = new KeyValue<>();
                keyValue.setKey("deployment_fragment_filter");
                keyValue.setValue(Integer.valueOf(2));
                EventBusHelper.post(keyValue);
                break;
        }
    }

    /**
     * The posted KeyValue carries the flag as a Boolean under the key purchase_click.
     */
    private void postPurchaseEvent(boolean isChecked) {
        KeyValue event = new KeyValue<>();
        event.setKey("purchase_click");
        event.setValue(Boolean.valueOf(isChecked));
        EventBusHelper.post(event);
    }

    /**
     * Runs on the main thread. Null events and events with empty keys are ignored, and only
     * refresh_transfer_order reloads from page 1.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue event) {
        if (event != null && !TextUtils.isEmpty(event.getKey())) {
            if (event.getKey().equals("refresh_transfer_order")){
                onRefresh();
            }
        }
    }

    /**
     * Passed to the order adapter when showOrderList first creates it.
     */
    int listType = 2;


    /**
     * Empties both merchant filters, which are then sent as empty strings, and reloads from page
     * 1.
     */
    public void clearMerchantFilters() {
        merchantId = "";
        targetMerchantId = "";
        onRefresh();
    }
}
