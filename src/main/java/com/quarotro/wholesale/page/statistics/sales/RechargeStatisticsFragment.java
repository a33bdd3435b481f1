/*
 * Shows a recharge summary (given amount, amount, count) and a paged record list for a date range,
 * shop and optional clerk. Toolbar clicks run through onClicks, which resets state and calls
 * loadRecords. Presenter callbacks come back through onPresenterResult, which fills the totals and
 * list, or undoes paging on failure. The shared fields pageNo, refreshing and dataLoaded decide
 * whether a response replaces the list or is appended to it. A separate clerk search popup is
 * filled from the 203 result branch.
 */
package com.quarotro.wholesale.page.statistics.sales;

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
import com.quarotro.wholesale.adapter.finance.EmployeeAdapter;
import com.quarotro.wholesale.adapter.finance.RechargeStatisticsAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.RechargeStatisticsEntity;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.ExpendPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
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

/**
 * 充值统计
 */
public class RechargeStatisticsFragment extends ShopSelectFragment implements GoodsView {
    LinearLayout notAnyRecord;
    CheckBox tvEndTime;
    CheckBox tvStartTime;
    CheckBox tvShop;
    TextView tvAmount;
    TextView tvCount;
    TextView tvEliminate;
    TextView tvQuery;

    ClearEditText etClerk;
    RefreshRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    private RechargeStatisticsAdapter recordAdapter;

    /**
     * Page counter sent with each request; it starts at 1 and is set back to 1 by resetAndQuery.
     */
    int pageNo = 1;
    private int pageSize = 20;
    /**
     * Clerk filter sent to both the records query and the employee search; the clear button sets
     * it back to an empty string.
     */
    String clerkId = "";

    private ExpendPresenter presenter;
    private TextView tvTips;
    /**
     * Set by resetAndQuery so that the next 222 response clears the old records before adding page
     * 1.
     */
    private boolean refreshing = false;
    private List<RechargeStatisticsEntity.Records> records = new ArrayList<>();
    LinearLayout llClerk;
    LinearLayout linShop;
    PopupWindow clerkPopup;
    private EmployeeAdapter clerkAdapter;
    List<EmployeeBean> employees;
    /**
     * Stays false until a 222 response reaches the end of its branch; the banner observer
     * requeries only after that, leaving the first load to afterInit.
     */
    private boolean dataLoaded = false;
    private MainViewModel viewModel;
    TextView tvGiveAmount;
    /**
     * Permission value read from menu 9 of the login info; any non-zero value locks the shop
     * selector.
     */
    private int crossStoreSummary = 0;
    /**
     * Posted messages are handled by a RechargeClerkSearchCallback bound to this fragment, and
     * onDestroyView removes any still pending.
     */
    Handler handler = new Handler((Handler.Callback) new WeakReference(new RechargeClerkSearchCallback(this)).get());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_statistics, container, false);
        ButterKnife.bind(this, view);
        presenter = new ExpendPresenter(this);
        return view;
    }

    /**
     * Requests page 1 and flags the response to replace the list instead of appending to it.
     */
    final void resetAndQuery(){
        refreshing = true;
        pageNo = 1;
        loadRecords();
    }
    /**
     * Builds the clerk popup and its adapter only on the first call and reuses them afterwards;
     * the employees list created here is the one the adapter was built on.
     */
    final void showClerkPopup() {
        if (clerkPopup == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.window_emp_search, null);
            clerkPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // INPUT_METHOD_NEEDED keeps the soft keyboard usable for etClerk while the popup is
            // showing.
            clerkPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            clerkPopup.setOutsideTouchable(true);
            clerkPopup.setOnDismissListener(new RechargePopupDismissListener(this));

            employees = new ArrayList<>();
            clerkAdapter = new EmployeeAdapter(R.layout.item_window_product, employees);

            tvTips = view.findViewById(R.id.tv_tips);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(clerkAdapter);
            clerkAdapter.setOnItemClickListener(new RechargeClerkItemClickListener(this));
        }
        // The popup is placed to the right of etClerk, width + 10 px across; it is lifted by half
        // the field height plus the dp80 dimension, so a 40 px high field gives a y offset of -(20
        // + dp80).
        int point=(int) getResources().getDimension(R.dimen.dp80);
        clerkPopup.showAsDropDown(etClerk, etClerk.getWidth()+10, -etClerk.getHeight()/2-point);
        // Dims the window while the popup is open; the dismiss listener attached on creation
        // receives the close.
        setWindowAlpha(0.5f);
    }

    /**
     * Static forwarder for setWindowAlpha, so helper classes can dim or restore the window through
     * a fragment reference.
     */
    static void changeWindowAlpha(RechargeStatisticsFragment fragment, Float alpha) {
        fragment.setWindowAlpha(alpha);
    }

    /**
     * Sends the current clerkId text and the merchant id as a string; the 203 branch of
     * onPresenterResult takes the results into the popup adapter.
     */
    final void loadEmployees() {
        presenter.searchEmployees(context, clerkId,merchantId+"");
    }
    /**
     * 初始化RecyclerView控件
     */
    private void initRecyclerView() {
        // Loading indicator shown at the list bottom while the next page loads; footView below is
        // shown once loading is over.
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(0);
        progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        recyclerView.setFootLoadingView(progressView);
        // 底部view
        TextView footView = new TextView(context);
        footView.setText(getString(R.string.is_bottom));
        recyclerView.setFootEndView(footView);
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        // 设置布局
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 添加分隔线
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
        // 设置滑动模式
        mLayoutManager.setSmoothScrollbarEnabled(true);
        // 禁止嵌套滚动
        recyclerView.setNestedScrollingEnabled(false);
        // The item count changes by paging, but the RecyclerView's own size does not depend on its
        // contents.
        recyclerView.setHasFixedSize(true);

        //设置adapter
        recordAdapter = new RechargeStatisticsAdapter(R.layout.item_recharge_statistics, records);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(recordAdapter);
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }
    /**
     * Sets both dates to today in yyyy-MM-dd, so the default range is a single day; loadRecords
     * and the date pickers read this text back.
     */
    private void setDefaultDates() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = format.format(new Date(System.currentTimeMillis()));
        tvStartTime.setText(date);
        tvEndTime.setText(date);
    }


    /**
     * Reads the date range straight from the checkbox labels, so they must hold yyyy-MM-dd text
     * set by setDefaultDates or the date callbacks.
     */
    final void loadRecords() {
        //时间
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        // Sends pageNo as it stands: 1 after resetAndQuery, or whatever value load-more has left
        // there.
        presenter.getRechargeStatistics(context, pageNo, pageSize, startTime, endTime, clerkId, merchantId+"");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to the activity, so banner and login data are shared with that
        // activity's other users; it is assigned before init().
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    /**
     * Single click handler for the five views wired in RechargeStatisticsFragment_ViewBinding.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.lin_shop:
                // The shop dropdown opens only when the parent has loaded shops; otherwise a toast
                // asks the user to create a shop first.
                if (shops.size() != 0) {
                    tvShop.setChecked(true);
                    // Anchors the inherited shop popup to tvShop, shifted left by popupWidth, and
                    // dims the window to half.
                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                } else {
                    showCustomToast("请先创建目标店铺");
                }
                break;
            case R.id.tv_start_time:
                tvStartTime.setChecked(true);
                try {
                    // The picker opens on the date currently shown; if that text does not parse as
                    // yyyy-MM-dd, the ParseException is only printed and no picker appears.
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期",
                            StringUtil.stringToLong(tvStartTime.getText().toString(), "yyyy-MM-dd"), 1, 0,
                            new RechargeStartDateCallback(this)).show().setOnDismissListener(new RechargeStartTimeDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_end_time:
                tvEndTime.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期",
                            StringUtil.stringToLong(tvEndTime.getText().toString(), "yyyy-MM-dd"), 1, 0,
                            new RechargeEndDateCallback(this)).show().setOnDismissListener(new RechargeEndTimeDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_query:
                // Repeated fast taps are ignored so that one click does not start duplicate page-1
                // queries.
                if (!BaseFragment.isFastDoubleClick()) {
                    resetAndQuery();
                }
                break;
            case R.id.tv_eliminate:
                if (!BaseFragment.isFastDoubleClick()) {
                    // Clear sets the dates back to today, resets the shop display and empties the
                    // clerk filter, then reloads from page 1.
                    setDefaultDates();
                    //门店初始化
                    showSelectedShop(tvShop);
                    //店员输入框
                    etClerk.setText("");
                    clerkId = "";
                    resetAndQuery();
                }
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops queued clerk-search messages so their callback cannot run after the views are
        // gone.
        this.handler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPresenterResult(int type, final int resultCode, final Bundle bundle) {
        super.onPresenterResult(type, resultCode, bundle);
        // A result code of 0 is treated as success; any other code takes the error branch below.
        if (resultCode == 0) {
            switch (type) {
                case 203:
                    if (bundle != null) {
                        // Both casts are unchecked; a payload of another type would throw
                        // ClassCastException here.
                        CommonRespBean commonRespBean = (CommonRespBean) bundle.getSerializable(ExpendPresenter.TAG);
                        if (commonRespBean != null) {
                            List<EmployeeBean> data = (List<EmployeeBean>) commonRespBean.getData();
                            clerkAdapter.setData(data);
                            // The tips line is shown when the employees list the adapter was built
                            // on is empty after setData.
                            if (employees.size() == 0) {
                                tvTips.setVisibility(View.VISIBLE);
                            } else {
                                tvTips.setVisibility(View.GONE);
                            }
                        }

                    }
                    break;
                case 222:
                    // A pull-to-refresh or a resetAndQuery both make this response replace the
                    // list; each flag is cleared here so later pages append.
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                        records.clear();
                    }
                    if (refreshing) {
                        refreshing = false;
                        records.clear();
                    }
                    if (bundle != null) {
                        RechargeStatisticsEntity entity = (RechargeStatisticsEntity) bundle.getSerializable(ExpendPresenter.TAG);
                        if (entity != null) {
                            RechargeStatisticsEntity.Obj obj = entity.getObj();
                            // Without a summary object, the totals show zeros, so values from an
                            // earlier query are not left on screen.
                            if (obj != null) {
                                tvGiveAmount.setText(StringUtil.formatAmountFen2Yuan(obj.getGivenAmount() + ""));
                                tvAmount.setText(StringUtil.formatAmountFen2Yuan(obj.getAmount() + ""));
                                tvCount.setText(obj.getCount() + "");
                            } else {
                                tvCount.setText("0");
                                tvAmount.setText("0.00");
                                tvGiveAmount.setText("0.00");
                            }
                            // Clears again when both the local page and the server's current page
                            // are 1, so a first page never stacks on old rows.
                            if (pageNo == 1 && entity.getCurrentPage() == 1) {
                                records.clear();
                            }
                            List<RechargeStatisticsEntity.Records> recordsData = entity.getRecords();
                            if (recordsData != null) {
                                recordAdapter.addAll(recordsData);
                                //空数据处理
                                if (records.size() == 0) {
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                } else {
                                    notAnyRecord.setVisibility(View.GONE);
                                }
                                //判断是否加载完毕
                                if (recordsData.size() < pageSize&&pageNo!=1) {
                                    recyclerView.loadMoreEnd();
                                    break;
                                }
                            }}
                    }
                    //加载完成
                    recyclerView.loadMoreComplete();
                    // Marks that at least one records response has been processed, which allows
                    // the banner observer to requery.
                    dataLoaded = true;
                    break;
            }
        } else {
            // On any failure the refresh spinner stops; for a records request past page 1, pageNo
            // goes back by one (3 becomes 2) and the loading footer is released.
            swipeRefresh.setRefreshing(false);
            if (type == 222 && pageNo > 1) {
                --pageNo;
                recyclerView.loadMoreComplete();
            }
            // Shows a server message only when the bundle carries a "msg" entry.
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // First records query, using the default dates set in initViews.
        loadRecords();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Hands the activity ViewModel and tvShop to the parent's shop selection setup, with true
        // as its flag.
        setup(true, viewModel,tvShop);
        // Each banner emission resets the range to today; it requeries only after a first load, so
        // the initial emission does not double afterInit's request.
        viewModel.getBanner().observe(getViewLifecycleOwner(), s -> {
            setDefaultDates();
            if (dataLoaded) {
                resetAndQuery();
            }
        });
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), bean -> {
            List<LoginMenuBean> menuList = bean.getMenuList();
            for (LoginMenuBean loginMenuBean : menuList) {
                // Only the first menu with id 9 is read; a non-zero crossStoreSummary disables the
                // shop row and removes tvShop's background.
                if (loginMenuBean.getMenuId() == 9) {
                    crossStoreSummary = loginMenuBean.getPerms().getCrossStoreSummary();
                    if(crossStoreSummary!=0){
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                    break;
                }
            }
        });
        // Pull-to-refresh, load-more and clerk text changes are handled by helper classes that
        // hold this fragment.
        swipeRefresh.setOnRefreshListener(new RechargeRefreshListener(this));
        recyclerView.setLoadMoreListener(new RechargeLoadMoreListener(this));
        etClerk.addTextChangedListener(new ClerkTextWatcher(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        // Dates are filled before the list is built, so a query issued afterwards has a valid
        // range.
        setDefaultDates();
        initRecyclerView();
    }


}
