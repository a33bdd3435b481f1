/*
 * Lists inventory-count orders page by page, filtered by a date range, a state, a keyword and the
 * shop chosen through the base class, and lets the user confirm processing of counted goods. Taps
 * go through onClicks, which either edits filter fields and calls reloadFirstPage or opens date
 * pickers, popups and the confirm dialog. Every fetch goes through requestData to the presenter
 * with the current pageIndex and filters. Results return in onPresenterResult, which merges pages
 * into the records list the adapter shares and switches between the list and the empty view.
 * Reload paths set page 1 and refreshing, load-more advances pageIndex, and a failed list call
 * steps it back.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.StockPdOrderListEntity;
import com.quarotro.wholesale.contract.ReviewPresenter;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.RemoteDataSource;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockPdOrderFragment extends ShopSelectFragment implements ReviewView,
        RefundView, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {
    MainViewModel mainViewModel;
    ReviewPresenter presenter;
    //开始日期
    String startDate = "";
    //结束日期
    String endDate = "";
    /**
     * Keyword sent with each fetch; requestData overwrites it from etPurOrder on every request, so
     * the edit box is what actually decides the filter.
     */
    String searchKeyword = "";
    //状态筛选
    String purState = "";
    /**
     * Rows of every page loaded since the last reload; created on the first non-empty result and
     * handed to the adapter by reference, so clear and addAll here change what the list shows.
     */
    List<StockPdOrderListEntity.RecordsBean> records;
    StockPdOrderListAdapter orderListAdapter;
    CheckBox tvDateStart;
    CheckBox tvDateEnd;
    CheckBox tvPurState;
    EditText etPurOrder;
    LinearLayout notAnyRecord;
    RefreshRecyclerView recyclerView;
    SwipeRefreshLayout swiperefresh;
    LinearLayout drawerLayout;
    TextView tvStockMake;
    CheckBox tvShop;

    /**
     * 1-based page of the latest request; onLoadMore increments it before fetching and a failed
     * list call decrements it again, never below 1, so a retried load-more asks for the same page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Set by the reload paths so the next list result replaces records instead of appending;
     * cleared once a result has been applied.
     */
    private boolean refreshing = false;//是否重新加载第一页

    public void onClicks(View view) {
        // Returns early when the base class reports a rapid repeat tap.
        if (BaseFragment.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.lin_shop:
                // With no shops the dropdown would be empty, so a toast asks the user to create a
                // target shop first; otherwise the popup opens at the end side of tvShop and the
                // window behind is dimmed to half opacity.
                if (shops.size() != 0) {
                    tvShop.setChecked(true);
                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0,
                            Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                } else {
                    showCustomToast("请先创建目标店铺");
                }
                break;
            case R.id.tv_searchs:
                recordEvent("btn_check_receipts_search");
                searchKeyword = etPurOrder.getText().toString().trim();
                reloadFirstPage();
                break;
            case R.id.tv_clean:
                resetFilters();
                break;
            case R.id.tv_end_time:   //结束时间

                try {
                    tvDateEnd.setChecked(true);
                    // The picker opens on the current end date, parsed from its yyyy-MM-dd text to
                    // milliseconds; if the text does not parse, the exception is logged, no picker
                    // appears and the checkbox stays checked.
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(endDate, "yyyy-MM-dd"), 1, 0, new StockPdOrderEndDateListener(this)).show();
                } catch (ParseException exception) {
                    exception.printStackTrace();
                }
                break;
            case R.id.tv_start_time:  //起始时间
                tvDateStart.setChecked(true);
                try {
                    // Same parse-then-open flow as the end date, with DatePickListener receiving
                    // the chosen start date.
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(startDate, "yyyy-MM-dd"), 1, 0, new DatePickListener(this)).show();
                } catch (ParseException exception) {
                    exception.printStackTrace();
                }
                break;
            case R.id.tv_pur_state:
                showPurStatePopup();
                break;

            case R.id.tv_stock_make://处理盘点商品
                recordEvent("btn_check_handle");
                showStockHandleDialog();
                break;
        }
    }

    private void showStockHandleDialog() {
        // The confirm text says processing uses the latest cloud stock to compute gains and
        // losses; StockPdOrderDialogClickListener gets the button choice along with this fragment.
        DialogHelper.showNewsDialog(getActivity(), "处理提醒", "确定处理盘点商品，并以云端最新库存计算盈亏数？", new StockPdOrderDialogClickListener(this));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so this fragment is not popped and the exit
        // confirmation is shown instead.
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
        // The shop label is refreshed on every show, but data is fetched only on the first show;
        // later shows keep the loaded list until a reload, refresh or event.
        showSelectedShop(tvShop);
        if (isFirstLoad) {
            reloadFirstPage();
            isFirstLoad = false;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh does the same as reloadFirstPage: page 1 with refreshing set, so the
        // result replaces the list.
        refreshing = true;
        pageIndex = 1;
        requestData();
    }

    /**
     * 刷新第一页的数据
     */
    private void reloadFirstPage() {
        refreshing = true;
        pageIndex = 1;
        requestData();
    }

    private void requestData() {
        // Re-reading the box on every request, load-more included, means text typed but not yet
        // searched still applies to the next page; merchantId comes from the base class and is
        // sent as a string.
        searchKeyword = etPurOrder.getText().toString().trim();
        // presenter is created in onCreateView; a call before that does nothing.
        if (presenter != null) {
            presenter.fetchInvoiceList(context, pageIndex, pageSize, searchKeyword, purState, startDate, endDate, merchantId + "");
        }
    }

    /**
     * 重置筛选条件
     */
    private void resetFilters() {
        // Both dates become today, so the reset range covers a single day; initListeners then
        // writes the same dates again before page 1 is fetched.
        showSelectedShop(tvShop);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        startDate = sdf.format(date);
        endDate = sdf.format(date);
        tvDateStart.setText(startDate);
        tvDateEnd.setText(endDate);
        tvPurState.setText("全部");
        etPurOrder.setText("");
        purState = "";
        initListeners();
        reloadFirstPage();
    }

    @SuppressLint("WrongConstant")
    private void updateAdapter() {
        // List chrome is set up once per adapter: footer spinner, bottom-of-list text, load-more
        // callback and layout manager. Later calls only pass the list to setDatas, which rebinds
        // every row.
        if (orderListAdapter == null) {
            ProgressView progressView = new ProgressView(context);
            progressView.setIndicatorId(0);
            progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
            recyclerView.setFootLoadingView(progressView);
            TextView tvEnd = new TextView(context);
            tvEnd.setText("已经到底啦~");
            recyclerView.setFootEndView(tvEnd);
            recyclerView.setLoadMoreListener(this);
            final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            // The adapter keeps this same list object, so records must already be non-null;
            // onPresenterResult creates it before calling here.
            orderListAdapter = new StockPdOrderListAdapter(getActivity(), records);
            recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
            manager.setSmoothScrollbarEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(orderListAdapter);
            // Tapping a row passes its record to StockPdOrderReceiptDetailsListener.
            orderListAdapter.setListener(new StockPdOrderReceiptDetailsListener(this));
        } else {
            orderListAdapter.setDatas(records);
        }
    }


    /**
     * 显示盘点单状态选择弹窗
     */
    private void showPurStatePopup() {
        // The popup layout is filled by StockPdOrderStateBinder, which holds this fragment, and is
        // anchored to tvPurState.
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_stock_order_type_pop, new StockPdOrderStateBinder(this),
                tvPurState, 2, 0, 0, 10);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Scoping to the activity gives every fragment of that activity the same view model
        // instance; it is passed with tvShop to the base class setup.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        setup(false, mainViewModel, tvShop);
        swiperefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
        swiperefresh.setOnRefreshListener(this);
    }

    @Override
    public void afterInit() {
        super.afterInit();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Both filter dates default to today in yyyy-MM-dd form, the same pattern used to parse
        // them back when a date picker opens.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        startDate = sdf.format(date);
        endDate = sdf.format(date);
        tvDateStart.setText(startDate);
        tvDateEnd.setText(endDate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter and bound views must exist before init() runs in onViewCreated and before
        // any request; registering lets refresh_pd_order events reach onBaseEvent.
        presenter = new RemoteDataSource(this);
        View v = inflater.inflate(R.layout.fragment_stock_pd_order, container, false);
        ButterKnife.bind(this, v);
        EventBusHelper.registerIfAbsent(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
        // Dropping the adapter makes updateAdapter build a new one for the next view's
        // RecyclerView instead of reusing one tied to the old view.
        orderListAdapter = null;
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue keyValue) {
        // Only the key refresh_pd_order is acted on; it reloads page 1 on the main thread.
        if (keyValue != null && !TextUtils.isEmpty(keyValue.getKey()) && keyValue.getKey().equals("refresh_pd_order")) {
            reloadFirstPage();
        }
    }

    @Override
    public void onLoadMore() {
        // Advances before requesting, for example from page 2 to 3; if that request fails, the
        // failure branch steps back to 2.
        pageIndex = pageIndex + 1;
        requestData();
    }


    @Override
    public void onPresenterResult(int which, int type, Bundle bundle) {
        super.onPresenterResult(which, type, bundle);
        // type 0 is handled as a result to apply; any other type is a failure, whose msg is shown.
        if (type == 0) {
            switch (which) {
                case 160://获取盘点单列表
                    swiperefresh.setRefreshing(false);
                    try {
                        if (bundle != null && bundle.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                            StockPdOrderListEntity entity = (StockPdOrderListEntity) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
                            if (entity != null && entity.getRecords() != null && entity.getRecords().size() > 0) {
                                entity.getObj();
                                if (records == null) {
                                    records = new ArrayList<StockPdOrderListEntity.RecordsBean>();
                                }
                                // A reload, or a page reported as the first, replaces the old
                                // rows; otherwise the page is appended. Example: pages 1 and 2
                                // with 20 rows each give 40 rows, and a refresh returning 20 rows
                                // leaves 20.
                                if (refreshing || entity.getCurrentPage() == 1) {
                                    records.clear();
                                    refreshing = false;
                                }
                                records.addAll(entity.getRecords());
                                updateAdapter();
                                notAnyRecord.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                swiperefresh.setVisibility(View.VISIBLE);
                            } else if (entity != null && (entity.getRecords() == null || entity.getRecords().size() == 0)) {
                                if (records != null && records.size() > 0) {//判断是不是最后一页
                                    if (refreshing) {//根据刷新标记判断是否清空数据集合
                                        if (records == null) {
                                            records = new ArrayList<StockPdOrderListEntity.RecordsBean>();
                                        }
                                        records.clear();
                                        refreshing = false;
                                        notAnyRecord.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        swiperefresh.setVisibility(View.GONE);
                                    } else {
                                        // Empty page during load-more: the footer switches to its
                                        // end view and the method returns before loadMoreComplete.
                                        recyclerView.loadMoreEnd();
                                        return;
                                    }
                                } else {
                                    // No rows loaded and none returned, so the empty view replaces
                                    // the list.
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    swiperefresh.setVisibility(View.GONE);
                                }
                            } else {
                                // A null entity is treated like no data.
                                refreshing = false;
                                notAnyRecord.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                swiperefresh.setVisibility(View.GONE);
                            }
                            // Lets the footer accept the next load-more after any applied result.
                            recyclerView.loadMoreComplete();
                        }
                    } catch (Exception e) {
                        // Any exception while reading or applying the result falls back to the
                        // empty view and re-enables load-more.
                        e.printStackTrace();
                        refreshing = false;
                        notAnyRecord.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        swiperefresh.setVisibility(View.GONE);
                        recyclerView.loadMoreComplete();
                    }
                    break;
                case 163://处理盘点单
                    showCustomToast("盘点处理成功");
                    // Reloading page 1 after processing shows the orders' new states.
                    reloadFirstPage();
                    break;
            }
        } else {
            // A failed list request stops the refresh spinner and footer loader and steps
            // pageIndex back, never below 1, so the next load-more retries the same page.
            if (which == 160) {
                swiperefresh.setRefreshing(false);
                recyclerView.loadMoreComplete();
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                }
            }
            // The presenter's failure message, when present, is shown for any failing call, not
            // only list requests.
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

}
