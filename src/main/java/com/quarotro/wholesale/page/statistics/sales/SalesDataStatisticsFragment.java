/*
 * Shows sales statistics for a date range, an optional clerk and the selected shop. A paged record
 * list plus summary totals are loaded through ExpendPresenter, and the results arriving in
 * onPresenterResult are rendered. Page state lives in currentPage, and pendingReset or an active
 * swipe refresh decides when old rows are cleared before new ones are added. Clerk typing is
 * debounced through the handler into an employee search shown in a popup, and picking an employee
 * or emptying the text restarts from page 1. initViews sets today's dates and builds the list,
 * initListeners wires observers and inputs, and afterInit fires the first load.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.finance.EmployeeAdapter;
import com.quarotro.wholesale.adapter.finance.SalesStatisticsAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.SalesStatisticsEntity;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.ExpendPresenter;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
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
import java.util.Locale;

public class SalesDataStatisticsFragment extends ShopSelectFragment implements GoodsView {

    CheckBox tvStartTime;
    CheckBox tvEndTime;
    ClearEditText etClerk;
    LinearLayout llClerk;

    TextView tvQuery;
    TextView tvEliminate;
    TextView tvActualPrice;
    TextView tvActualCount;
    TextView tvSalePrice;
    TextView tvSaleCount;
    TextView tvReturnPrice;
    TextView tvReturnCount;
    RefreshRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout notAnyRecord;
    CheckBox tvShop;
    LinearLayout linShop;

    private SalesStatisticsAdapter saleAdapter;
    private MainViewModel viewModel;
    private ExpendPresenter presenter;
    /**
     * Created lazily by showClerkPopup, so it can be null; the empty-text path in the handler
     * checks for that.
     */
    PopupWindow clerkPopup;

    private EmployeeAdapter employeeAdapter;
    /**
     * Created together with the popup. searchClerks is only called right after showClerkPopup, so
     * a method 203 result finds employees and employeeAdapter already set.
     */
    List<EmployeeBean> employees;
    /**
     * 1-based page requested next. Load-more increments it before the request, and a failed
     * statistics load steps it back.
     */
    int currentPage = 1;
    /**
     * Page size sent with each request. A later page returning fewer rows than this ends
     * load-more.
     */
    private int pageSize = 20;
    /**
     * Current clerk text, sent as the clerk parameter of every statistics request and as the
     * employee search term.
     */
    String clerkName = "";
    /**
     * Set by reloadFromFirstPage so that the next statistics result clears the old rows before
     * adding new ones.
     */
    private boolean pendingReset = false;
    private List<SalesStatisticsEntity.Record> records = new ArrayList<>();
    /**
     * Set true once a statistics result is handled without error. Until then the banner observer
     * does not reload, which leaves the first load to afterInit.
     */
    private boolean loaded = false;
    /**
     * Cross-store summary permission read from the login menu; any non-zero value disables the
     * shop picker.
     */
    private int crossStoreSummary = 0;

    // Debounced clerk search: message 1 is posted after the clerk text changes
    Handler handler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Non-empty text shows the popup and searches employees. Empty text closes any popup
            // and reloads page 1 with no clerk.
            if (message.what == 1) {
                if (clerkName.length() > 0) {
                    showClerkPopup();
                    searchClerks();
                } else {
                    if (clerkPopup != null) {
                        clerkPopup.dismiss();
                    }
                    reloadFromFirstPage();
                }
            }
            // Returning false lets the Handler continue to its own handleMessage.
            return false;
        }
    }).get());

    /**
     * The date range is read straight from the two date CheckBoxes, so whatever they display is
     * what gets queried. merchantId is turned into a string by concatenation.
     */
    final void loadStatistics() {
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        presenter.getSalesStatistics(context, currentPage, pageSize, startTime, endTime, clerkName, merchantId + "");
    }

    /**
     * Builds the popup, its employee list and its adapter once, on first use, and reuses them
     * afterwards. Each call shows the popup again beside the clerk field and dims the window to
     * half alpha.
     */
    final void showClerkPopup() {
        if (clerkPopup == null) {
            View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.window_emp_search, null);
            clerkPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            clerkPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            clerkPopup.setOutsideTouchable(true);
            clerkPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1.0F);
                }
            });
            employees = new ArrayList<>();
            employeeAdapter = new EmployeeAdapter(R.layout.item_window_product, employees);
            tvTips = popupView.findViewById(R.id.tv_tips);
            RecyclerView popupRecyclerView = popupView.findViewById(R.id.recyclerView);
            popupRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popupRecyclerView.setAdapter(employeeAdapter);
            employeeAdapter.setOnItemClickListener(new BaseItemAdapter.ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Item clicks index into employees by adapter position.
                    EmployeeBean employeeBean = employees.get(position);
                    clerkName = employeeBean.getEmpName();
                    etClerk.setText(clerkName);
                    // Setting the text fires the clerk TextWatcher, which queues message 1.
                    // Removing it here stops the debounced search from reopening the popup after a
                    // choice has been made.
                    handler.removeMessages(1);
                    clerkPopup.dismiss();
                    reloadFromFirstPage();
                }
            });
        }
        // Offset example: with a 200 px wide, 40 px tall field and dp80 resolving to 240 px, the
        // popup sits 210 px to the right and 260 px above the field's bottom-left anchor.
        int measuredHeight = (int) getResources().getDimension(R.dimen.dp80);
        clerkPopup.showAsDropDown(etClerk, etClerk.getWidth()+10, -etClerk.getHeight()/2 - measuredHeight);
        setWindowAlpha(0.5f);
    }

    private TextView tvTips;

    /**
     * The result comes back as method 203 in onPresenterResult.
     */
    final void searchClerks() {
        presenter.searchEmployees(context, clerkName, merchantId+"");
    }

    /**
     * Sets up the loading and end footers, a vertical layout manager and the adapter. The adapter
     * is built over the records field, which onPresenterResult clears on reloads.
     */
    private void initRecyclerView() {
        ProgressView errorView = new ProgressView(context);
        errorView.setIndicatorId(0);
        errorView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        recyclerView.setFootLoadingView(errorView);

        TextView textView = new TextView(context);
        textView.setText(getString(R.string.is_bottom));
        recyclerView.setFootEndView(textView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, 0);
        recyclerView.addItemDecoration(spaceItemDecoration);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        saleAdapter = new SalesStatisticsAdapter(R.layout.item_sales_data_statistics, records);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(saleAdapter);
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }

    /**
     * Fills both date fields with today's date in yyyy-MM-dd, the same pattern onClicks parses
     * when opening the date picker. Called at startup, on reset and on each banner emission.
     */
    private void setTodayDates() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String format = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        tvStartTime.setText(format);
        tvEndTime.setText(format);
    }

    /**
     * Every user-triggered reload goes through here: pendingReset makes the result handler drop
     * the old rows, and page 1 is requested.
     */
    private void reloadFromFirstPage(){
        pendingReset = true;
        currentPage = 1;
        loadStatistics();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    /**
     * Click handler that the view binding attaches to the shop, start date, end date, query and
     * reset views.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.lin_shop:
                // popupWindow, popupWidth and shops come from ShopSelectFragment.
                if (shops.size() != 0) {
                    tvShop.setChecked(true);
                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                } else {
                    showCustomToast("请先创建目标店铺");
                }
                break;
            // The CheckBox's checked state marks the field while its date picker is open, and
            // dismissing the picker clears it.
            case R.id.tv_start_time:
                tvStartTime.setChecked(true);
                try {
                    // The current field text is parsed as the picker's initial date. A
                    // ParseException means the picker never opens, and only the stack trace is
                    // printed.
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvStartTime.getText().toString(), "yyyy-MM-dd"), 1, 0, new SalesDataStartDateCallback(this)).show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            tvStartTime.setChecked(false);
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_end_time:
                tvEndTime.setChecked(true);
                try {
                    // Picking a date only updates the field; no reload starts from here.
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvEndTime.getText().toString(), "yyyy-MM-dd"), 1, 0, new DialogUIDateTimeSaveListener() {
                        @Override
                        public void onSaveSelectedDate(int tag, String selectedDate) {
                            tvEndTime.setText(selectedDate);
                            tvEndTime.setChecked(false);
                        }
                    }).show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            tvEndTime.setChecked(false);
                        }
                    });
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_query:
                // When BaseFragment.isFastDoubleClick returns true, the reload is skipped.
                if (!BaseFragment.isFastDoubleClick()) {
                    reloadFromFirstPage();
                }
                break;
            case R.id.tv_eliminate:
                if (!BaseFragment.isFastDoubleClick()) {
                    // Reset restores today's dates, the shop label and an empty clerk, then
                    // reloads page 1.
                    setTodayDates();
                    showSelectedShop(tvShop);
                    etClerk.setText("");
                    clerkName = "";
                    reloadFromFirstPage();
                }
                break;
        }
    }

    /**
     * Binds views with ButterKnife and creates the presenter that reports back through
     * onPresenterResult.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sales_data_statistics, container, false);
        ButterKnife.bind(this, v);
        presenter = new ExpendPresenter(this);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping all handler messages keeps a pending clerk search from touching views after
        // they are destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPresenterResult(int method, int tag, Bundle bundle) {
        super.onPresenterResult(method, tag, bundle);

        // A non-zero tag is handled as a failure in the else branch below.
        if (tag == 0) {
            switch (method) {
                // Employee search result: the returned list becomes the popup's data, and the tips
                // view shows only while employees is empty.
                case 203:
                    if (bundle != null){
                        CommonRespBean commonRespBean = (CommonRespBean)bundle.getSerializable(ExpendPresenter.TAG);
                        if (commonRespBean != null) {
                            List data = (List) commonRespBean.getData();
                            employeeAdapter.setData(data);
                            if (employees.size() == 0) {
                                tvTips.setVisibility(View.VISIBLE);
                            } else {
                                tvTips.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                // Statistics page result.
                case 221:
                    // Old rows are dropped in two cases: a swipe refresh is still showing, or a
                    // reset from reloadFromFirstPage is pending.
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                        records.clear();
                    }
                    if (pendingReset) {
                        pendingReset = false;
                        records.clear();
                    }
                    if (bundle != null) {
                        SalesStatisticsEntity salesStatisticsEntity = (SalesStatisticsEntity)bundle.getSerializable(ExpendPresenter.TAG);
                        if (salesStatisticsEntity != null) {
                            SalesStatisticsEntity.Obj obj = salesStatisticsEntity.getObj();
                            if (obj != null) {
                                // Price totals are formatted with StringUtil.formatAmountFen2Yuan
                                // and counts are shown as plain integers. A missing summary shows
                                // zeros instead.
                                tvActualPrice.setText(StringUtil.formatAmountFen2Yuan(obj.getActualPrice() + ""));
                                tvActualCount.setText(obj.getActualCount()+"");
                                tvSalePrice.setText(StringUtil.formatAmountFen2Yuan(obj.getSalePrice() + ""));
                                tvSaleCount.setText(obj.getSaleCount()+"");
                                tvReturnPrice.setText(StringUtil.formatAmountFen2Yuan(obj.getReturnPrice() + ""));
                                tvReturnCount.setText(obj.getReturnCount()+"");
                            }else{
                                tvActualCount.setText("0");
                                tvActualPrice.setText("0.00");
                                tvSaleCount.setText("0");
                                tvSalePrice.setText("0.00");
                                tvReturnCount.setText("0");
                                tvReturnPrice.setText("0.00");
                            }
                            // A page-1 request also clears when the server reports page 1, which
                            // covers loads that are neither a refresh nor a reset.
                            if (currentPage == 1) {
                                int pageNumber = salesStatisticsEntity.getCurrentPage();
                                if (pageNumber == 1) records.clear();
                            }
                            // This local shadows the records field. The empty check below reads
                            // this.records, the list handed to the adapter, while the page-size
                            // check reads the page just received.
                            List<SalesStatisticsEntity.Record> records = salesStatisticsEntity.getRecords();
                            if (records != null) {
                                saleAdapter.addAll(records);

                                if (this.records.size() == 0) notAnyRecord.setVisibility(View.VISIBLE);
                                else notAnyRecord.setVisibility(View.GONE);

                                // Example with pageSize 20: page 3 returning 20 rows keeps
                                // load-more on, while 7 rows ends it. Page 1 keeps load-more on
                                // even when it returns fewer rows.
                                if (records.size() >= pageSize || currentPage == 1) {
                                    recyclerView.loadMoreComplete();
                                    loaded = true;
                                } else recyclerView.loadMoreEnd();
                            } else {
                                // A missing record list, entity or bundle still completes the
                                // load-more and sets loaded.
                                recyclerView.loadMoreComplete();
                                loaded = true;
                            }
                        } else {
                            recyclerView.loadMoreComplete();
                            loaded = true;
                        }
                    } else {
                        recyclerView.loadMoreComplete();
                        loaded = true;
                    }
                    break;
            }
        } else {
            // Failure path: the refresh indicator always stops.
            swipeRefresh.setRefreshing(false);
            if (method == 221) {
                // Example: load-more moved from page 2 to 3 and the request failed, so currentPage
                // returns to 2 and the next load-more asks for page 3 again. Page 1 is never
                // decremented.
                if (currentPage > 1) currentPage -= 1;
                recyclerView.loadMoreComplete();
            }
            // Error text, when supplied under msg, is shown as a toast.
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();

        // First statistics load, using the dates set in initViews and an empty clerk.
        loadStatistics();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        setup(true, viewModel,tvShop);

        // Each banner emission resets both dates to today. Once a result has arrived, it also
        // reloads page 1.
        viewModel.getBanner().observe(getViewLifecycleOwner(), value -> {
            setTodayDates();
            if (loaded) reloadFromFirstPage();
        });

        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            // Only the menu entry with id 9 is read. A non-zero crossStoreSummary disables the
            // shop row and removes the shop field's background, locking the selector.
            for (LoginMenuBean loginMenuBean : loginInfoBean.getMenuList()) {
                if (loginMenuBean.getMenuId() == 9) {
                    crossStoreSummary = loginMenuBean.getPerms().getCrossStoreSummary();
                    if (crossStoreSummary != 0){
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                    break;
                }
            }
        });

        // Swipe refresh requests page 1 without setting pendingReset. The result handler still
        // clears rows because the refresh indicator is showing.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadStatistics();
            }
        });

        // Load-more advances the page before requesting, and a failure decrements it again in
        // onPresenterResult.
        recyclerView.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage += 1;
                loadStatistics();
            }
        });

        etClerk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Each change stores the text and restarts the 500 ms debounce on message 1, so
                // the handler acts only once typing pauses.
                clerkName = etClerk.getText().toString();

                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 500);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();

        // Dates are filled before the list is built.
        setTodayDates();

        initRecyclerView();
    }
}
