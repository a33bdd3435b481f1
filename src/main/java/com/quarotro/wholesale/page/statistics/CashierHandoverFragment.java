/*
 * Lists cashier handover records for a date range, a clerk name and the selected shop, twenty per
 * page, and offers an employee search popup beside the clerk field. requestRecords reads the date
 * texts and clerkName at call time and sends them through ExpendPresenter.submitSummary. Answers
 * come back to onPresenterResult as request code 214 for records and 203 for employees. The fields
 * page, resetOnLoad and loaded carry paging state between requestRecords, reloadRecords and that
 * handler. onActivityCreated assigns viewModel before calling init(), and initListeners
 * dereferences viewModel, so it has to be set before that runs.
 */
package com.quarotro.wholesale.page.statistics;

import android.os.Bundle;
import android.os.Handler;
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
import com.quarotro.wholesale.adapter.finance.CashierHandoverAdapter;
import com.quarotro.wholesale.adapter.finance.EmployeeAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.CashierHandoverBean;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.ExpendPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CashierHandoverFragment extends ShopSelectFragment implements GoodsView {

    /**
     * View fields are filled by CashierHandoverFragment_ViewBinding when onCreateView calls
     * ButterKnife.bind, and are nulled again on unbind.
     */
    RefreshRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout notAnyRecord;
    CheckBox tvStartTime;
    CheckBox tvEndTime;
    ClearEditText etClerk;
    LinearLayout llClerk;
    TextView tvQuery;
    TextView tvEliminate;

    LinearLayout linShop;
    CheckBox tvShop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_cashier_handover, container, false);
        ButterKnife.bind(this, root);
        presenter = new ExpendPresenter(CashierHandoverFragment.this);
        return root;
    }

    /**
     * Built in initRecyclerView over the records list; onPresenterResult appends each page through
     * addAll.
     */
    private CashierHandoverAdapter adapter;
    private ExpendPresenter presenter;
    MainViewModel viewModel;
    /**
     * Handed to the adapter at construction. onPresenterResult clears it and reads its size after
     * adapter.addAll to choose between the list and the notAnyRecord view.
     */
    List<CashierHandoverBean.Record> records = new ArrayList<>();
    /**
     * One-based page sent with each query. reloadRecords resets it to 1, and a failed page above 1
     * is rolled back by one.
     */
    int page = 1;
    /**
     * A page above 1 that returns fewer rows than this ends load-more, e.g. 7 rows on page 3
     * triggers loadMoreEnd.
     */
    private int pageSize = 20;
    private TextView tvTips;
    /**
     * Sent as-is to both submitSummary and searchEmployees; the eliminate button resets it to an
     * empty string together with the text field.
     */
    String clerkName = "";
    PopupWindow employeePopup; // 选择员工的弹出框
    private EmployeeAdapter employeeAdapter;
    List<EmployeeBean> employees;

    /**
     * Builds the employee popup on first use and reuses it afterwards, so the 203 result handler
     * can only reach employeeAdapter and tvTips once this has run. The window is dimmed to half
     * alpha each time it is shown.
     */
    final void showEmployeePopup() {
        if (employeePopup == null) {
            View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.window_emp_search, null);
            employeePopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            employeePopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            employeePopup.setOutsideTouchable(true);

            // 监听菜单的关闭事件
            employeePopup.setOnDismissListener(new PopupDismissListener(this));
            // Backing list of employeeAdapter; the 203 branch of onPresenterResult reads its size
            // after setData to decide whether tvTips shows.
            employees = new ArrayList<>();
            employeeAdapter = new EmployeeAdapter(R.layout.item_window_product, employees);

            // tvTips is assigned only here, inside the one-time build.
            tvTips = popupView.findViewById(R.id.tv_tips);
            RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(employeeAdapter);
            employeeAdapter.setOnItemClickListener(new EmployeeItemClickListener(this));
        }

        // 弹出框显示在输入框右侧并向上偏移
        int pxW = (int) getResources().getDimension(R.dimen.dp80);
        // Offsets put the popup to the right of the field and lift it. For a field 300 px wide and
        // 40 px high, with dp80 at 240 px, x = 300 + 10 = 310 and y = -(20) - 240 = -260.
        employeePopup.showAsDropDown(etClerk, etClerk.getWidth() + 10, -(etClerk.getHeight() / 2) - pxW);
        setWindowAlpha(0.5f);
    }

    /**
     * Handles clicks on the views wired by the binding class: the two date pickers, query, reset
     * and the shop row.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                tvStartTime.setChecked(true);
                try {
                    // The current text is parsed as yyyy-MM-dd to preset the picker. If parsing
                    // throws, the dialog is never built and only the stack trace is printed.
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvStartTime.getText().toString(), "yyyy-MM-dd"),
                            1, 0, new StartTimePickListener(this)
                    ).show()
                            .setOnDismissListener(new StartTimeDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_end_time:
                tvEndTime.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvEndTime.getText().toString(), "yyyy-MM-dd"),
                            1, 0, new EndTimePickListener(this)
                    ).show()
                            .setOnDismissListener(new EndTimeDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_query:
                // isFastDoubleClick drops rapid repeat taps, so one query is sent per burst.
                if (!BaseFragment.isFastDoubleClick())
                    reloadRecords();
                break;
            case R.id.tv_eliminate:
                if (!BaseFragment.isFastDoubleClick()) {
                    // Dates, shop and clerk are all reset before the reload, because
                    // requestRecords reads clerkName and the date text at the moment it runs.
                    setTodayDate();
                    // Reapplies the shop selection to tvShop through the base class before the
                    // reload.
                    showSelectedShop(tvShop);
                    etClerk.setText("");
                    clerkName = "";
                    reloadRecords();
                }
                break;

            case R.id.lin_shop:
                // shops comes from ShopSelectFragment. With no shops the popup is not opened and a
                // toast asks the user to create a store first.
                if (shops.size() != 0) {
                    tvShop.setChecked(true);
                    // Shows the shop popup under tvShop, shifted left by popupWidth and aligned to
                    // the end edge.
                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                } else
                    showCustomToast("请先创建目标店铺");
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the host activity, so this fragment shares the same MainViewModel instance
        // with other fragments of that activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    /**
     * Sets up the footer views shown while loading and at the end of the list, the vertical layout
     * manager, the adapter over records and the record click handler.
     */
    private void initRecyclerView() {
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(0);
        progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        recyclerView.setFootLoadingView(progressView);
        TextView textView = new TextView(context);
        textView.setText(getString(R.string.is_bottom));
        recyclerView.setFootEndView(textView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        adapter = new CashierHandoverAdapter(R.layout.item_cashier_handover, records);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecordItemClickListener(this));
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);

    }

    // 查询交接记录
    final void requestRecords() {
        // Both dates are sent as the literal text of the checkboxes, which setTodayDate and the
        // pickers fill in yyyy-MM-dd form.
        String start = tvStartTime.getText().toString().trim();
        String end = tvEndTime.getText().toString().trim();
        presenter.submitSummary(context, page, pageSize, start, end, clerkName, merchantId + "");
    }

    /**
     * Set by reloadRecords and consumed by the next successful 214 result, which clears the old
     * rows before appending. A failed request leaves it set, so the next success still clears.
     */
    private boolean resetOnLoad = false;

    /**
     * Restarts paging from page 1 and marks the next result as a replacement rather than an
     * append.
     */
    final void reloadRecords() {
        resetOnLoad = true;
        page = 1;
        requestRecords();
    }

    /**
     * resultCode 0 means success. Code 214 carries a CashierHandoverBean page and 203 carries a
     * CommonRespBean with employees; any other code goes to the error branch.
     */
    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);
        if (resultCode == 0) {
            switch (requestCode) {
                case 214:
                    // Pull-to-refresh replaces the list, so the old rows are cleared when a
                    // refresh was in progress.
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                        records.clear();
                    }
                    if (resetOnLoad) {
                        resetOnLoad = false;
                        records.clear();
                    }

                    if (bundle != null) {
                        CashierHandoverBean salesRecords = (CashierHandoverBean) bundle.getSerializable(ExpendPresenter.TAG);
                        if (salesRecords != null) {
                            // A first page confirmed by the server's currentPage also replaces the
                            // list instead of appending to it.
                            if (page == 1 && salesRecords.getCurrentPage() == 1)
                                records.clear();

                            List<CashierHandoverBean.Record> saleRecords = salesRecords.getRecords();
                            adapter.addAll(saleRecords);

                            if (records.size() == 0)
                                notAnyRecord.setVisibility(View.VISIBLE);
                            else
                                notAnyRecord.setVisibility(View.GONE);

                            // Returns after loadMoreEnd, so loadMoreComplete and loaded = true are
                            // skipped for a short trailing page. A short first page falls through
                            // and completes normally.
                            if (saleRecords.size() < pageSize && page != 1) {
                                recyclerView.loadMoreEnd();
                                return;
                            }
                        }
                    }
                    recyclerView.loadMoreComplete();
                    // Becomes true after the first completed load; the banner observer reloads
                    // only once this is set.
                    loaded = true;
                    break;
                case 203:
                    if (bundle != null) {
                        CommonRespBean commonRespBean = (CommonRespBean) bundle.getSerializable(ExpendPresenter.TAG);
                        if (commonRespBean != null) {
                            // The data payload is cast unchecked to a list of EmployeeBean and
                            // passed to the popup's adapter.
                            List<EmployeeBean> data = (List<EmployeeBean>) commonRespBean.getData();
                            employeeAdapter.setData(data);
                            if (employees.size() == 0)
                                tvTips.setVisibility(View.VISIBLE);
                            else tvTips.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        } else {
            // On failure the refresh spinner stops. A failed load-more rolls page back, e.g. page
            // 3 fails and page returns to 2, so page again names the last page that loaded.
            swipeRefresh.setRefreshing(false);
            if (requestCode == 214 && page > 1) {
                --page;
                recyclerView.loadMoreComplete();
            }
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    /**
     * Pending messages and callbacks on this handler are removed in onDestroyView.
     */
    Handler handler = new Handler(new WeakReference<>(new CashierHandoverHandler(this)).get());

    @Override
    public void afterInit() {
        super.afterInit();
        // First query, using the dates setTodayDate wrote in initViews and an empty clerkName.
        requestRecords();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setup(true, viewModel, tvShop);
        // A banner change resets both dates to today. The list reloads only if a first load has
        // completed, so the initial request from afterInit is not duplicated.
        viewModel.getBanner().observe(getViewLifecycleOwner(), banner -> {
            setTodayDate();
            if (loaded) {
                reloadRecords();
            }
        });
        // 菜单9的跨店汇总权限决定能否切换店铺
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), data -> {
            List<LoginMenuBean> menuList = data.getMenuList();
            // Only the first entry with menu id 9 is checked. A non-zero crossStoreSummary
            // disables the shop row and removes tvShop's background, which locks the shop choice.
            for (LoginMenuBean lmb : menuList) {
                if (lmb.getMenuId() == 9) {
                    if (lmb.getPerms().getCrossStoreSummary() != 0) {
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                    break;
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new CashierRefreshListener(this));

        recyclerView.setLoadMoreListener(new CashierLoadMoreListener(this));
        etClerk.addTextChangedListener(new ClerkTextWatcher(this));
    }

    /**
     * Sends the current clerkName; the result arrives as request code 203.
     */
    final void loadEmployees() {
        presenter.searchEmployees(context, clerkName, merchantId + "");
    }

    @Override
    public void initViews() {
        super.initViews();
        setTodayDate();
        initRecyclerView();
    }

    /**
     * Writes the same formatted day into both date fields, so the default range covers a single
     * day.
     */
    private void setTodayDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date(System.currentTimeMillis());
        String startDate = sdf.format(date);
        String endDate = sdf.format(date);
        tvStartTime.setText(startDate);
        tvEndTime.setText(endDate);
    }

    private boolean loaded = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);
    }
}
