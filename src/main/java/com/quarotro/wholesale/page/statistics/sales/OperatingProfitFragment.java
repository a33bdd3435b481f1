/*
 * Shows a paged list of sales orders with their operating profit for a chosen date range and
 * merchant, with totals for amount, count and profit above the list, plus member and clerk search
 * popups. Date pickers, the query and reset buttons, swipe-to-refresh and load-more all end in
 * requestProfitList, and they share the page and refreshing fields to decide which page is asked
 * for and whether old rows are dropped. Presenter replies arrive asynchronously in
 * onPresenterResult and are told apart by task id: 142 is the list page, 143 an order detail, 201
 * member search and 203 employee search. Presenters are made in onCreateView, and the
 * activity-scoped view models are fetched in onActivityCreated before setup and init are called.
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
import com.quarotro.wholesale.adapter.finance.SaleOrderAdapter;
import com.quarotro.wholesale.adapter.member.MemberSearchAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.EmployeeBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.MemberSearchBean;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.presenter.ShopPresenter;
import com.quarotro.wholesale.presenter.WholesalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.SaleProductViewModel;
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
 * 经营利润
 */
public class OperatingProfitFragment extends ShopSelectFragment implements PaymentView, GoodsView, ShopView {

    /**
     * The two date fields are CheckBoxes whose text holds a yyyy-MM-dd date; these are read back
     * as query parameters and as the picker's starting date. These view fields are filled by
     * OperatingProfitFragment_ViewBinding.
     */
    CheckBox tvStartTime;
    CheckBox tvEndTime;
    TextView tvQuery;
    TextView tvEliminate;
    RefreshRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout notAnyRecord;
    ClearEditText etMember;
    ClearEditText etClerk;
    TextView tvTotalAccount;
    TextView tvTotalNumber;
    TextView tvTotalPoints;
    CheckBox tvShop;   //选取店铺按钮
    LinearLayout linShop;   //选取店铺布局

    private WholesalePresenter saleOrderPresenter;
    private com.quarotro.wholesale.presenter.ExpendPresenter employeePresenter;
    private ShopPresenter memberPresenter;
    /**
     * 1-based page number sent with each list request; reloadFirstPage resets it to 1, and a
     * failed list request moves it back by one when it is above 1.
     */
    int page = 1;
    private int pageSize = 20;
    /**
     * Passed unchanged into every list request alongside the dates.
     */
    String productFilter = "";
    String categoryFilter = "";
    /**
     * The keywords feed only the member and employee searches; requestProfitList does not send
     * them.
     */
    String memberKeyword = "";
    String clerkKeyword = "";
    /**
     * Backing list handed to profitAdapter in initRecyclerView; onPresenterResult clears it
     * directly and checks its size for the empty state.
     */
    List<SaleOrderEntity.RecordsBean> profitRecords = new ArrayList<>();
    /**
     * Attached to the order detail result in case 143 before it is posted to detailNavigator.
     */
    SaleOrderEntity.RecordsBean selectedRecord;
    private SaleOrderAdapter profitAdapter;
    /**
     * Set by reloadFirstPage so that the next list result replaces the rows instead of adding to
     * them; the result handler clears it again.
     */
    private boolean refreshing = false;
    private SaleProductViewModel detailNavigator;
    private MainViewModel loginInfoViewModel;
    List<MemberSearchBean> members;
    private MemberSearchAdapter memberAdapter;
    PopupWindow clerkPopup, memberPopup;
    List<EmployeeBean> clerks;
    private EmployeeAdapter clerkAdapter;
    private TextView clerkEmptyTips, memberEmptyTips;
    /**
     * Copied from login permissions; any nonzero value locks the shop selector.
     */
    private int crossStoreSummary = 0;  //跨店汇总权限

    /**
     * 加载订单列表
     */
    void requestProfitList() {
        // The dates are read from the CheckBox text, so they are whatever setDefaultDates or the
        // date pickers last wrote there.
        String start_date = tvStartTime.getText().toString().trim();
        String end_date = tvEndTime.getText().toString().trim();
        saleOrderPresenter.getProfitOrderList(context, page, pageSize, start_date, end_date, productFilter, categoryFilter, merchantId + "");
    }

    /**
     * Starts a fresh load from page 1; the refreshing flag makes the 142 handler drop the current
     * rows when the reply arrives.
     */
    private void reloadFirstPage() {
        refreshing = true;
        page = 1;
        requestProfitList();
    }

    /**
     * 会员查询
     */
    void requestMembers() {
        memberPresenter.searchMember(context, memberKeyword);
    }

    /**
     * Measured once, when the member popup is built, and reused for every later show.
     */
    private int memberPopupHeight;

    /**
     * 会员列表
     */
    void showMemberPopup() {
        // The popup, its list and adapter are built only on the first call. Case 201 writes to
        // memberAdapter and memberEmptyTips, so this must have run before member search results
        // come back.
        if (null == memberPopup) {
            View memberView = LayoutInflater.from(getActivity()).inflate(R.layout.window_emp_search, null);
            memberPopup = new PopupWindow(memberView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            memberPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            memberPopup.setOutsideTouchable(true);
            memberPopup.setOnDismissListener(new OperatingProfitPopupDismissListener(this));
            members = new ArrayList<>();
            memberAdapter = new MemberSearchAdapter(R.layout.item_window_product, members);
            memberEmptyTips = memberView.findViewById(R.id.tv_tips);
            RecyclerView recyclerView = memberView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(memberAdapter);
            memberAdapter.setOnItemClickListener(new OperatingProfitMemberItemClickListener(this));
            memberView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            memberPopupHeight = memberView.getMeasuredHeight();
        }
        // The y offset centres the popup on the field: with a popup 300 px tall and a field 100 px
        // tall the offset is -(300 + 100) / 2 = -200, so the popup spans from 100 px above the
        // field's top to 100 px below its bottom. Gravity.END lines up the right edges.
        memberPopup.showAsDropDown(etMember, 0, -(memberPopupHeight + etMember.getHeight()) / 2, Gravity.END);
        // Dims the activity window to half opacity while the popup is open.
        setWindowAlpha(Float.valueOf("0.5"));
    }

    /**
     * 导购员查询
     */
    void requestEmployees() {
        employeePresenter.searchEmployees(context, clerkKeyword, merchantId + "");
    }

    /**
     * 导购员列表
     */
    void showClerkPopup() {
        // Built lazily like the member popup, but its height is not measured; placement uses the
        // fixed dp80 dimension instead. Case 203 needs clerkAdapter and clerkEmptyTips from this
        // block.
        if (null == clerkPopup) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.window_emp_search, null);
            clerkPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            clerkPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            clerkPopup.setOutsideTouchable(true);
            clerkPopup.setOnDismissListener(new OperatingProfitPopupDismissListener2(this));
            clerks = new ArrayList<>();
            clerkAdapter = new EmployeeAdapter(R.layout.item_window_product, clerks);
            clerkEmptyTips = view.findViewById(R.id.tv_tips);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(clerkAdapter);
            clerkAdapter.setOnItemClickListener(new OperatingProfitClerkItemClickListener(this));
        }
        int popupHeight = (int) getResources().getDimension(R.dimen.dp80);
        // The popup is placed 10 px to the right of the field and lifted by half the field height
        // plus the dp80 height; for a 60 px field and a 160 px dimension the y offset is -30 - 160
        // = -190.
        clerkPopup.showAsDropDown(etClerk, etClerk.getWidth() + 10, -(etClerk.getHeight() / 2) - popupHeight);
        setWindowAlpha(Float.valueOf("0.5"));
    }

    void requestSaleRecord(String id) {
        saleOrderPresenter.getSaleOrderDetail(context, id);
    }

    /**
     * 获取销售订单详情
     */
    void requestSaleReport(String id) {
        saleOrderPresenter.getReturnOrderDetail(context, id);
    }

    /**
     * Called from the click listeners set up by the view binding.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                tvStartTime.setChecked(true);
                try {
                    // The picker opens at the date currently shown, parsed as yyyy-MM-dd; if
                    // parsing throws, the exception is only printed and no picker appears.
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvStartTime.getText().toString(), "yyyy-MM-dd"), 1, 0, new StartTimePickListener(this)).show()
                            .setOnDismissListener(new StartTimeDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_end_time:
                tvEndTime.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvEndTime.getText().toString(), "yyyy-MM-dd"), 1, 0, new OperatingProfitEndDateCallback(this)).show()
                            .setOnDismissListener(new EndTimeProfitDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_query:
                // Quick repeated taps are ignored, so one burst of taps sends only one list
                // request.
                if (!BaseFragment.isFastDoubleClick()) {   //防止重复点击
                    reloadFirstPage();
                }
                break;
            case R.id.tv_eliminate:
                if (!BaseFragment.isFastDoubleClick()) {   //防止重复点击
                    // Reset restores today's dates, refreshes the shop label, clears both search
                    // keywords and their text fields, then reloads from page 1 in that order, so
                    // the new request reads the restored dates.
                    setDefaultDates();
                    showSelectedShop(tvShop);
                    memberKeyword = "";
                    etMember.setText("");
                    clerkKeyword = "";
                    etClerk.setText("");
                    reloadFirstPage();
                }
                break;
            case R.id.lin_shop:
                // shops, popupWindow and popupWidth belong to the base class; with no shops, a
                // toast asks the user to create one instead of opening an empty popup.
                if (shops.size() != 0) {
                    tvShop.setChecked(true);
                    // The negative popupWidth x offset together with Gravity.END sets where the
                    // shop list opens next to the shop label.
                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), Float.valueOf("0.5"));
                } else {
                    showCustomToast("请先创建目标店铺");
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens before the presenters are made; all three presenters get this fragment,
        // so their replies come back through onPresenterResult.
        View view = inflater.inflate(R.layout.fragment_operating_profit, container, false);
        ButterKnife.bind(this, view);
        saleOrderPresenter = new WholesalePresenter(this);
        employeePresenter = new com.quarotro.wholesale.presenter.ExpendPresenter(this);
        memberPresenter = new ShopPresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to the activity, so the detail result posted to
        // detailNavigator is seen by other fragments of the same activity.
        detailNavigator = new ViewModelProvider(requireActivity()).get(SaleProductViewModel.class);
        loginInfoViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // setup is given the login view model and shop label before init, and initListeners later
        // observes the same loginInfoViewModel.
        setup(true, loginInfoViewModel, tvShop);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops every pending message and callback so none runs against views that no longer
        // exist.
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPresenterResult(int taskId, int code, Bundle returnData) {
        super.onPresenterResult(taskId, code, returnData);
        // A code of 0 is the success path; any other code goes to the error branch below.
        if (code == 0) {
            switch (taskId) {
                case 203:
                    if (null != returnData) {
                    CommonRespBean entity = (CommonRespBean) returnData.getSerializable(com.quarotro.wholesale.presenter.ExpendPresenter.TAG);
                    // This return leaves onPresenterResult entirely, not just the switch, when the
                    // response body is missing.
                    if (null == entity) return;
                        List<EmployeeBean> tempList = (List<EmployeeBean>) entity.getData();
                        clerkAdapter.setData(tempList);
                        // The empty hint is decided from clerks, the list the adapter was built
                        // with.
                        if (clerks.size() == 0) {
                            clerkEmptyTips.setVisibility(View.VISIBLE);
                        } else {
                            clerkEmptyTips.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 143:
                    if (null != returnData && returnData.containsKey(WholesalePresenter.TAG)) {
                        SalesGetOrderEntity result = (SalesGetOrderEntity) returnData.getSerializable(WholesalePresenter.TAG);   //获取数据
                        // Without the shared view model there is nowhere to send the detail, so it
                        // is dropped.
                        if (null == detailNavigator) break;
                        if (null != result) {
                            // The tapped row is attached to the detail before the message naming
                            // the target page is set on the shared view model.
                            result.setRecordsBean(selectedRecord);
                            detailNavigator.setSalesOrder(result);
                            detailNavigator.setMessage("OrderDetialDataFragment");
                        }
                    }
                    break;
                // List page result. Old rows are cleared when swipeRefresh.isRefreshing() is true, when
                // refreshing is set, or when page 1 comes back as the server's page 1.
                case 142:
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                        profitRecords.clear();
                    }
                    if (refreshing) {
                        refreshing = false;
                        profitRecords.clear();
                    }
                    if (null != returnData) {
                        SaleOrderEntity object = (SaleOrderEntity) returnData.getSerializable(WholesalePresenter.TAG);   //获取数据
                        if (null != object) {
                            // A missing summary shows zeros rather than keeping the totals of the
                            // previous query.
                            SaleOrderEntity.ObjBean totalRecord = object.getObj();
                            if (null != totalRecord) {
                                tvTotalAccount.setText(StringUtil.formatAmountFen2Yuan(totalRecord.getTotalPrice()));
                                tvTotalNumber.setText(totalRecord.getTotalCount());
                                tvTotalPoints.setText(StringUtil.formatAmountFen2Yuan(totalRecord.getProfit()));
                            } else {
                                tvTotalAccount.setText("0.00");
                                tvTotalNumber.setText("0");
                                tvTotalPoints.setText("0.00");
                            }
                            if (page == 1) {
                                if (object.getCurrentPage() == 1)
                                    profitRecords.clear();
                            }
                            List<SaleOrderEntity.RecordsBean> tempList = object.getRecords();   //获取当前页记录
                            if (null != tempList) {
                                // The empty-state check below reads profitRecords, the list this
                                // adapter was built on.
                                profitAdapter.addAll(tempList);
                                if (profitRecords.size() == 0) {
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                } else {
                                    notAnyRecord.setVisibility(View.GONE);
                                }
                                // The footer shows end-of-list only for a short page after the
                                // first: page 3 returning 7 of 20 rows ends loading, while page 1
                                // returning 7 rows still calls loadMoreComplete.
                                if (tempList.size() < pageSize && page != 1) recyclerView.loadMoreEnd();
                                else recyclerView.loadMoreComplete();
                            } else {
                                recyclerView.loadMoreComplete();
                            }
                        } else {
                            recyclerView.loadMoreComplete();
                        }
                    } else {
                        recyclerView.loadMoreComplete();
                    }
                    break;
                case 201:
                    if (null != returnData && returnData.containsKey(ShopPresenter.TAG)) {
                        CommonRespBean entity = (CommonRespBean) returnData.getSerializable(ShopPresenter.TAG);
                        if (null == entity) return;
                        List<MemberSearchBean> tempList = (List<MemberSearchBean>) entity.getData();
                        memberAdapter.setData(tempList);
                        if (tempList.size() == 0) {
                            memberEmptyTips.setVisibility(View.VISIBLE);
                        } else {
                            memberEmptyTips.setVisibility(View.GONE);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // On failure the spinner stops, and for a list request past page 1 the page number
            // steps back, e.g. from 3 to 2, and the footer is reset so load-more can fire again.
            swipeRefresh.setRefreshing(false);
            if (taskId == 142 && page > 1) {
                --page;
                recyclerView.loadMoreComplete();
            }
            // The server message, when present, is shown as a toast.
            if (null != returnData && returnData.containsKey("msg")) {
                showCustomToast(returnData.getString("msg"));
            }
        }
    }

    private void setDefaultDates() {
        // Start and end are both set to today, so the default query covers a single day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String current = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        tvStartTime.setText(current);
        tvEndTime.setText(current);
    }

    private void initRecyclerView() {
        // The footer shows a progress view in the theme colour while loading and a text view once
        // the end of the list is reached.
        ProgressView footLoadingView = new ProgressView(context);
        footLoadingView.setIndicatorId(0);
        footLoadingView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        recyclerView.setFootLoadingView(footLoadingView);
        TextView footEndView = new TextView(context);
        footEndView.setText(getString(R.string.is_bottom));
        recyclerView.setFootEndView(footEndView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 1));
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // The adapter shares profitRecords with this fragment, so clearing that list in
        // onPresenterResult affects what the adapter holds.
        profitAdapter = new SaleOrderAdapter(R.layout.item_operating_profit, profitRecords);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(profitAdapter);
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);//设置刷新颜色
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The first load uses page 1 and the dates written in initViews.
        requestProfitList();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The dates must be set before the first list request reads them.
        setDefaultDates();
        initRecyclerView();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        swipeRefresh.setOnRefreshListener(new OperatingProfitRefreshListener(this));
        recyclerView.setLoadMoreListener(new OperatingProfitLoadMoreListener(this));
        profitAdapter.setOnItemClickListener(new OrderItemClickListener(this));
        // The first menu entry with id 9 provides the permissions; the loop stops at that entry. A
        // nonzero cross-store value disables the shop layout and removes the label background, and
        // nothing here turns it back on.
        loginInfoViewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {   //获取用户权限
            userType = loginInfoBean.getUserType();
            for (LoginMenuBean itemBean : loginInfoBean.getMenuList()) {
                if (itemBean.getMenuId() == 9) {
                    LoginMenuBean.Perms perms = itemBean.getPerms();
                    int viewOperatingProfit = perms.getStatisticsViewOperatingProfit();     //查看经营利润
                    profitAdapter.setMaskProfit(viewOperatingProfit);
                    crossStoreSummary = perms.getCrossStoreSummary();   //跨店汇总
                    if (crossStoreSummary != 0) {
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                    break;
                }
            }
        });
        // The text watchers receive this fragment, as the popup and click listeners above do.
        etMember.addTextChangedListener(new CouponCheckListener(this));
        etClerk.addTextChangedListener(new ProfitClerkTextWatcher(this));
    }

    /**
     * Defaults to 1 until login info arrives and overwrites it.
     */
    private int userType = 1;  //用户类型

    /**
     * UI刷新
     */
    Handler uiHandler = new Handler(new WeakReference<>(new OperatingProfitHandlerCallback(this)).get());

}
