/*
 * Shows a paged list of sales orders with a totals bar, filtered by shop, business date range,
 * optional creation-time range, pay state, pay type, member, staff and order number. The filter
 * values live in fields of this fragment; searchSaleOrders sends them with pageNo and pageSize to
 * the presenter. Results come back through onPresenterResult, keyed by request code: 142 for
 * orders, 124 for member lookups and 147 for staff lookups. Refresh and search reset paging to
 * page 1 and set needRefresh so the next rows replace the list, while load-more appends. afterInit
 * wires the view models and permissions, then resetFilters runs the first query.
 */
package com.quarotro.wholesale.page.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.PullToRefreshRecyclerView;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.adapter.SaleOrderListAdapter;
import com.quarotro.wholesale.adapter.SearchCustomerListAdapter;
import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.bean.StaffItemBean;
import com.quarotro.wholesale.contract.PaymentPresenter;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.WholesalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.SaleProductViewModel;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;
import com.quarotro.wholesale.widget.DragProgressView;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's PaymentView and as the listener for swipe refresh, pull-to-refresh and
 * load-more. setupOrderList registers it with the pull-to-refresh list.
 */
public class OrderListFragment extends ShopSelectFragment implements PaymentView, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, com.androidkun.callback.PullToRefreshListener {
    SaleOrderEntity.RecordsBean currentRecord;
    /**
     * Rows gathered across all loaded pages and handed to the adapter. It is created on the first
     * non-empty page, cleared when needRefresh is set or page 1 arrives, and appended to
     * otherwise.
     */
    List<SaleOrderEntity.RecordsBean> saleOrders;
    SaleOrderListAdapter orderAdapter;
    /**
     * Created in onCreateView. Every search path null-checks it, so calls made before the view
     * exists do nothing.
     */
    private PaymentPresenter orderPresenter;
    /**
     * Built lazily by showMemberPopup. memberRecycler and memberEmptyView are only assigned there,
     * so member results can fill the popup only after it has been built once.
     */
    PopupWindow memberPopup;
    RecyclerView memberRecycler;
    TextView memberEmptyView;
    SearchCustomerListAdapter memberAdapter;
    List<MemberDataBean> memberList;

    /**
     * Built lazily by showStaffPopup. staffRecycler and staffEmptyView are assigned at the same
     * moment.
     */
    PopupWindow staffPopup;
    List<StaffItemBean> staffList;
    SearchStaffListAdapter staffAdapter;
    TextView staffEmptyView;
    RecyclerView staffRecycler;

    /**
     * Activity-scoped view model, so it is shared with other fragments of the same activity. It is
     * fetched in afterInit.
     */
    SaleProductViewModel saleProductViewModel;
    androidx.lifecycle.MutableLiveData<SalesGetOrderEntity> salesLiveData;
    @BindView(R.id.tv_pur_total)
    TextView tvPurTotal;
    @BindView(R.id.tv_pur_num)
    TextView tvPurNum;
    @BindView(R.id.tv_pur_jine)
    TextView tvPurJine;
    @BindView(R.id.tv_pur_scan)
    TextView tvPurScan;
    @BindView(R.id.tv_pur_carsh)
    TextView tvPurCarsh;
    @BindView(R.id.tv_pur_card)
    TextView tvPurCard;
    @BindView(R.id.tv_pur_yue)
    TextView tvPurYue;
    @BindView(R.id.tv_pur_wechart)
    TextView tvPurWechart;
    @BindView(R.id.tv_pur_ali)
    TextView tvPurAli;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date_start)
    CheckBox tvDateStart;
    @BindView(R.id.tv_date_end)
    CheckBox tvDateEnd;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.tv_create_time_start)
    CheckBox tvCreateTimeStart;
    @BindView(R.id.tv_create_time_end)
    CheckBox tvCreateTimeEnd;
    @BindView(R.id.date_clean)
    ImageView dateClean;
    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView recyclerView;
    @BindView(R.id.tv_shop)
    CheckBox tvShop;
    @BindView(R.id.tv_pay_state)
    CheckBox tvPayState;
    @BindView(R.id.tv_pay_type)
    CheckBox tvPayType;
    @BindView(R.id.lin_shop)
    LinearLayout linShop;
    @BindView(R.id.lin_pur_order)
    LinearLayout linPurOrder;
    @BindView(R.id.lin_data_bottom)
    LinearLayout linDataBottom;
    @BindView(R.id.not_any_record)
    LinearLayout notAnyRecord;
    @BindView(R.id.et_merber)
    EditTextWithDel etMember;
    @BindView(R.id.et_purchase_order)
    EditTextWithDel etSaleOrder;
    @BindView(R.id.et_staff)
    EditTextWithDel etStaff;
    /**
     * One-based page index sent with each order request. Refresh, search and reset set it to 1,
     * onLoadMore adds one, and a failed later page takes one back off.
     */
    private int pageNo = 1;
    /**
     * Rows requested per page.
     */
    private int pageSize = 20;
    /**
     * When true, the next non-empty order result replaces saleOrders instead of extending it;
     * applying that result clears the flag. An empty result leaves it set.
     */
    private boolean needRefresh = false;
    /**
     * Member filter sent with each order request. It is emptied when the member box is emptied or
     * the filters are reset.
     */
    String memberId = "";
    /**
     * Business date range in yyyy-MM-dd form. resetFilters sets both ends to today, and
     * onBaseEvent ignores refresh events while both are empty.
     */
    String startDate = "";
    String endDate = "";
    /**
     * Creation-time range. Each field is both the label text and the value sent to the server.
     * While either one still holds its placeholder, searchSaleOrders sends no creation range. Once
     * chosen, the values take the form yyyy-MM-dd HH:mm:ss.
     */
    String createStartText = "请选择开始时间";
    String createEndText = "请选择截止时间";
    String payType = "";
    /**
     * Pay-state filter. resetFilters restores it to "2" and resets the pay-state label with it.
     */
    String payState = "2";
    String staffId = "";
    String memberKeyword = "";
    String staffKeyword = "";
    /**
     * Value from login menu 9, passed to the order adapter each time it is built or given data.
     */
    private int profitPermission = 0;
    /**
     * Value from login menu 5. When nonzero, the shop selector is disabled and its background
     * removed.
     */
    private int crossStorePermission = 0;
    @BindView(R.id.dragProgressView)
    DragProgressView dragProgressView;
    @BindView(R.id.horItemScrollview_title)
    CustomHorizontalScrollView horItemScrollviewTitle;
    @BindView(R.id.horItemScrollview_view)
    CustomHorizontalScrollView horItemScrollviewView;
    @BindView(R.id.horItemScrollview_bottom)
    CustomHorizontalScrollView horItemScrollviewBottom;
    /**
     * Set as soon as any successful order response arrives, whether or not it holds rows.
     */
    boolean hasLoadedOrders = false;
    /**
     * Merchant id of the logged-in account. It stays -1 if the login info cannot be read in
     * afterInit.
     */
    long loginMerchantId = -1;

    /**
     * Used by refresh gestures and by onBaseEvent. It restarts paging at page 1 and sets
     * needRefresh so that results replace the current rows.
     */
    @Override
    public void onRefresh() {
        needRefresh = true;
        pageNo = 1;
        searchSaleOrders();
    }

    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static OrderListFragment newInstance() {
        Bundle args = new Bundle();
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returning true consumes the back press, so the page is not popped and the exit confirmation
     * appears instead.
     */
    @Override
    public boolean onBackPressedSupport() {
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * When the page goes out of view, any open member or staff popup is dismissed as well.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        onHiddenCleanup();
    }

    /**
     * The member and staff popups belong to this page, so they close when it is hidden.
     */
    private void onHiddenCleanup() {
        if (memberPopup != null && memberPopup.isShowing()) {
            memberPopup.dismiss();
        }
        if (staffPopup != null && staffPopup.isShowing()) {
            staffPopup.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The presenter is created before the views are bound, so callbacks have a target once
     * requests start. EventBus registration here is matched by unregisterIfPresent in
     * onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        orderPresenter = new WholesalePresenter(this);
        View view = inflater.inflate(R.layout.fragment_sale_order, container, false);
        ButterKnife.bind(this, view);
        // 注册EventBus
        EventBusHelper.registerIfAbsent(this);
        return view;
    }

    /**
     * On message 0, copies the member box text, untrimmed, into memberKeyword and runs a member
     * lookup or clears memberId. On message 1, does the same for staff. Returning true marks the
     * message as handled. onDestroyView drops any pending messages.
     */
    @SuppressLint("HandlerLeak")
    Handler uiHandler = new Handler(new WeakReference<Handler.Callback>(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            switch (msg.what) {
                case 0: {
                    String text = etMember.getText().toString();
                    memberKeyword = text;
                    handleMemberKeyword();
                }
                break;
                case 1: {
                    String staffText = etStaff.getText().toString();
                    staffKeyword = staffText;
                    handleStaffKeyword();
                }
                break;
            }
            return true;
        }
    }).get());

    @Override
    public void initViews() {
        super.initViews();
    }

    /**
     * The first call with results builds the layout manager, the adapter and the click listener.
     * Later calls only pass the new list to the existing adapter. A null staffList returns before
     * the popup is touched. Any exception is printed and otherwise ignored.
     */
    @SuppressLint("WrongConstant")
    private void showStaffResults() {
        try {
            if (staffList == null) {
                return;
            }
            staffEmptyView.setVisibility(View.GONE);
            staffRecycler.setVisibility(View.VISIBLE);
            if (staffAdapter == null) {
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
                mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                staffAdapter = new SearchStaffListAdapter(getActivity(), staffList);
                mLinearLayoutManager.setSmoothScrollbarEnabled(true);
                staffRecycler.setNestedScrollingEnabled(false);
                staffRecycler.setHasFixedSize(true);
                staffRecycler.setLayoutManager(mLinearLayoutManager);
                staffRecycler.setAdapter(staffAdapter);
                staffAdapter.setOnStaffClickListener(new OrderListStaffSelectListener(OrderListFragment.this));
            } else {
                staffAdapter.setDatas(staffList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the staff keyword and the inherited merchantId. The reply comes back as request 147.
     */
    private void searchStaff() {
        if (orderPresenter != null) {
            orderPresenter.searchStaff(context, staffKeyword, "" + merchantId);
        }
    }

    /**
     * Inflates the popup once, then reuses it. The window is dimmed to alpha 0.5 each time the
     * popup opens. An already-open popup returns early. For example, a target 200 px wide and 48
     * px tall gives offsets of 210 and -48, so the popup opens 210 px right of the target's left
     * edge with its top level with the target's top.
     */
    void showStaffPopup(View target) {
        if (staffPopup == null) {
            if (getActivity() == null) {
                return;
            }
            View popView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            staffEmptyView = popView.findViewById(R.id.tv_no_content);
            staffRecycler = popView.findViewById(R.id.recycler_view);
            staffPopup = new PopupWindow();
            staffPopup.setContentView(popView);
            staffPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            staffPopup.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
            staffPopup.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
            staffPopup.setOutsideTouchable(true);
            setWindowAlpha(Float.valueOf(0.5f));
            staffPopup.setOnDismissListener(new OrderListPopupDismissListener(OrderListFragment.this));
        } else {
            if (staffPopup.isShowing()) return;
            setWindowAlpha(Float.valueOf(0.5f));
        }
        staffPopup.showAsDropDown(target, target.getWidth() + 10, -target.getHeight());
    }

    /**
     * Works like showStaffResults for the member popup: the first call builds the adapter and
     * click listener, later calls swap its data, and exceptions are printed and ignored.
     */
    @SuppressLint("WrongConstant")
    private void showMemberResults() {
        try {
            if (memberList == null) {
                return;
            }
            memberEmptyView.setVisibility(View.GONE);
            memberRecycler.setVisibility(View.VISIBLE);
            if (memberAdapter == null) {
                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
                mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                memberAdapter = new SearchCustomerListAdapter(getActivity(), memberList);
                mLinearLayoutManager.setSmoothScrollbarEnabled(true);
                memberRecycler.setNestedScrollingEnabled(false);
                memberRecycler.setHasFixedSize(true);
                memberRecycler.setLayoutManager(mLinearLayoutManager);
                memberRecycler.setAdapter(memberAdapter);
                memberAdapter.setOnCustomerClickListener(new OrderListMemberSelectListener(OrderListFragment.this));
            } else {
                memberAdapter.setDatas(memberList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only the keyword, with no merchant id. The reply comes back as request 124.
     */
    private void searchMembers() {
        if (orderPresenter != null) {
            orderPresenter.searchMember(context, memberKeyword);
        }
    }

    /**
     * Works like showStaffPopup, with its own popup instance and dismiss listener. The same offset
     * rule places it beside the target.
     */
    void showMemberPopup(View target) {
        if (memberPopup == null) {
            if (getActivity() == null) {
                return;
            }
            View popView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            memberEmptyView = popView.findViewById(R.id.tv_no_content);
            memberRecycler = popView.findViewById(R.id.recycler_view);
            memberPopup = new PopupWindow();
            memberPopup.setContentView(popView);
            memberPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            memberPopup.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
            memberPopup.setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);
            memberPopup.setOutsideTouchable(true);
            setWindowAlpha(Float.valueOf(0.5f));
            memberPopup.setOnDismissListener(new OrderListPopupDismissListenerB(OrderListFragment.this));
        } else {
            if (memberPopup.isShowing()) return;
            setWindowAlpha(Float.valueOf(0.5f));
        }
        memberPopup.showAsDropDown(target, target.getWidth() + 10, -target.getHeight());
    }

    /**
     * Collects every filter field together with pageNo and pageSize. The reply arrives as request
     * 142.
     */
    private void searchSaleOrders() {
        recordEvent("btn_sell_receipts_search");
        // The order number search uses the trimmed box text.
        String orderText = etSaleOrder.getText().toString().trim();

        if (orderPresenter != null) {
            Log.e("saleOrderList", createEndText + ">>>" + createStartText);
            // Both creation-time ends must be set. If either still holds its placeholder, both go
            // out as empty strings, so a half-chosen range is not applied.
            if (createEndText.equals("请选择截止时间") || createStartText.equals("请选择开始时间")) {
                orderPresenter.getSaleOrderList(context, "", "", pageNo, pageSize, memberId, orderText, startDate, endDate, payType, staffId, payState, "", "" + merchantId);
            } else {
                orderPresenter.getSaleOrderList(context, createStartText, createEndText, pageNo, pageSize, memberId, orderText, startDate, endDate, payType, staffId, payState, "", "" + merchantId);
            }
        }
    }

    /**
     * A null summary leaves the previous figures showing. Money fields go through
     * StringUtil.formatAmountFen2Yuan, and the order count gets a unit suffix appended.
     */
    private void bindSummary(SaleOrderEntity.ObjBean obj) {
        if (obj != null) {
            tvPurTotal.setText(obj.getListCount() + "单");
            tvPurNum.setText(obj.getTotalCount());
            tvPurJine.setText(StringUtil.formatAmountFen2Yuan(obj.getTotalPrice()));
            tvPurScan.setText(StringUtil.formatAmountFen2Yuan(obj.getSmTotal()));
            tvPurCarsh.setText(StringUtil.formatAmountFen2Yuan(obj.getXjTotal()));
            tvPurCard.setText(StringUtil.formatAmountFen2Yuan(obj.getSkTotal()));
            tvPurYue.setText(StringUtil.formatAmountFen2Yuan(obj.getYeTotal()));
            tvPurWechart.setText(StringUtil.formatAmountFen2Yuan(obj.getWxTotal()));
            tvPurAli.setText(StringUtil.formatAmountFen2Yuan(obj.getZfbTotal()));
        }
    }


    /**
     * An empty keyword clears the member filter without a lookup, so the next order search is not
     * limited to a member.
     */
    final void handleMemberKeyword() {
        if (!TextUtils.isEmpty(memberKeyword)) {
            searchMembers();
        } else {
            memberId = "";
        }
    }

    /**
     * An empty staff keyword clears staffId; any other keyword starts a staff lookup.
     */
    final void handleStaffKeyword() {
        if (!TextUtils.isEmpty(staffKeyword)) {
            searchStaff();
        } else {
            staffId = "";
        }
    }

    /**
     * Restores every filter to its default: shop selection, cleared ids and text boxes, pay state
     * "2", no pay type, today for both business dates, and placeholders for the creation range. It
     * then runs page 1 with needRefresh set, so the list is replaced.
     */
    private void resetFilters() {
        showSelectedShop(tvShop);
        memberId = "";
        startDate = "";
        endDate = "";
        payType = "";
        staffId = "";
        payState = "2";
        tvPayState.setText("已支付");
        tvPayType.setText("支付方式");
        etMember.setText("");
        etSaleOrder.setText("");
        etStaff.setText("");
        needRefresh = true;
        pageNo = 1;
        SimpleDateFormat simpleDateFormatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = new Date(System.currentTimeMillis());
        // Start and end both become today's date, so the default search covers only the current
        // day.
        startDate = simpleDateFormat.format(currentDate);
        endDate = simpleDateFormat.format(currentDate);
        tvDateStart.setText(simpleDateFormat.format(currentDate));
        tvDateEnd.setText(simpleDateFormat.format(currentDate));
        // The creation-time fields go back to their placeholders, which also clears that range.
        createStartText = "请选择开始时间";
        createEndText = "请选择截止时间";
        tvCreateTimeStart.setText(createStartText);
        tvCreateTimeEnd.setText(createEndText);
        searchSaleOrders();
    }

    /**
     * Returns without doing anything until saleOrders exists. The first call sets up
     * pull-to-refresh, the adapter and the listeners that keep the title, row and bottom
     * horizontal scrollers and the drag bar moving together. Later calls only push the rows and
     * profitPermission into the existing adapter.
     */
    @SuppressLint("WrongConstant")
    private void setupOrderList() {
        if (saleOrders == null) {
            return;
        }
        if (orderAdapter == null) {
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.displayLastRefreshTime(true);
            recyclerView.setPullToRefreshListener(this);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            orderAdapter = new SaleOrderListAdapter(getActivity(), true, saleOrders, profitPermission);
            recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
            mLinearLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(mLinearLayoutManager);
            recyclerView.setAdapter(orderAdapter);

            orderAdapter.setOnItemClickListener(new OrderListItemClickListener(OrderListFragment.this));
            recyclerView.addOnScrollListener(new OrderListScrollListener(OrderListFragment.this));
            orderAdapter.setSelectionChangeListener(new OrderListHorScrollListener(OrderListFragment.this));
            dragProgressView.setOnSlideCallback(new OrderListDragProgressListener(OrderListFragment.this));
            horItemScrollviewTitle.setOnCustomScrollChangeListener(new OrderListScrollListener2(OrderListFragment.this));
            horItemScrollviewView.setOnCustomScrollChangeListener(new OrderListDragScrollListener(OrderListFragment.this));
            horItemScrollviewBottom.setOnCustomScrollChangeListener(new OrderListScrollListener2(OrderListFragment.this));
        } else {
            orderAdapter.setData(saleOrders, profitPermission);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * The view models are taken from the activity, so their state is shared across its fragments.
     * resetFilters runs last, after the shop selector and observers are in place.
     */
    @Override
    public void afterInit() {
        super.afterInit();
        saleProductViewModel = ViewModelProviders.of(getActivity()).get(SaleProductViewModel.class);
        salesLiveData = (androidx.lifecycle.MutableLiveData) saleProductViewModel.getSalesOrder();
        MainViewModel mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        try {
            // getValue() can still be null before login info is posted. The exception is then
            // logged and loginMerchantId keeps -1.
            loginMerchantId = mainViewModel.getLoginInfo().getValue().getMerchantId();
        } catch (Exception e) {
            Log.e("getMerchantId", e.toString());
        }
        // Sets up the inherited shop selector against tvShop. Picking a shop is routed to
        // OrderListShopSearchListener.
        setup(false, mainViewModel, tvShop);
        setOnShopSelectedListener(new OrderListShopSearchListener(OrderListFragment.this));

        androidx.lifecycle.MutableLiveData bannerLiveData = (androidx.lifecycle.MutableLiveData) mainViewModel.getBanner();
        // This observer is tied to the fragment's own lifecycle, not the view's.
        bannerLiveData.observe(this, new OrderListDateObserver(OrderListFragment.this));

        //获取权限——操作利润权限
        mainViewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            for (LoginMenuBean menuBean : loginInfoBean.getMenuList()) {
                if (menuBean.getMenuId() == 9) {
                    profitPermission = menuBean.getPerms().getStatisticsViewOperatingProfit();
                    if (orderAdapter != null) {
                        orderAdapter.setData(saleOrders, profitPermission);
                    }
                } else if (menuBean.getMenuId() == 5) {
                    crossStorePermission = menuBean.getPerms().getCrossStoreOrder();
                    if (crossStorePermission != 0) {
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                }
            }
        });
        resetFilters();
    }

    /**
     * Attaches text watchers to the member and staff boxes. Lookups themselves run through
     * handleMemberKeyword and handleStaffKeyword.
     */
    @Override
    public void initListeners() {
        super.initListeners();
        etMember.addTextChangedListener(new OrderListMemberTextWatcher(OrderListFragment.this));
        etStaff.addTextChangedListener(new OrderListStaffTextWatcher(OrderListFragment.this));
    }

    /**
     * Changes the alpha of the whole activity window, not just the popup. It needs an attached
     * activity, since getActivity() is used without a check.
     */
    public void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = alpha;
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Both keys trigger onRefresh unless both business dates are empty. After resetFilters has
     * run, neither date is empty, so these events reload page 1.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue keyValue) {
        if (keyValue != null) {
            if (!TextUtils.isEmpty(keyValue.getKey())) {
                if (keyValue.getKey().equals("refresh_sale_order")) {
                    if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                        return;
                    } else {
                        onRefresh();
                    }

                } else if (keyValue.getKey().equals("order_sale_is_success")) {
                    if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
                        return;
                    } else {
                        onRefresh();
                    }
                }
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * A resultCode of 0 means success and is handled per request code. Any other code goes to the
     * failure branch.
     */
    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            switch (requestCode) {
                // Takes the member list from the response and shows either the list or the empty
                // text in the member popup.
                case 124: {// 销售会员列表
                    if (data != null && data.containsKey(WholesalePresenter.TAG)) {
                        memberList = ((CommonRespBean<List<MemberDataBean>>) data.getSerializable(WholesalePresenter.TAG)).getData();
                        if (memberList != null && memberList.size() > 0) {
                            showMemberResults();
                            memberRecycler.setVisibility(View.VISIBLE);
                            memberEmptyView.setVisibility(View.GONE);
                        } else {
                            memberRecycler.setVisibility(View.GONE);
                            memberEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
                case 142: {// 收款单列表
                    // The success branch for the order list shows one of three outcomes. A
                    // non-empty page updates the totals and rows. An empty page with rows already
                    // shown either ends paging or, after a refresh, shows the empty view. Any
                    // exception or missing payload ends in the empty view with load-more off.
                    hasLoadedOrders = true;
                    if (data != null) {
                        try {
                            if (data.containsKey(WholesalePresenter.TAG)) {
                                SaleOrderEntity orders = (SaleOrderEntity) data.getSerializable(WholesalePresenter.TAG);
                                if (orders != null) {
                                    if (orders.getRecords() != null && orders.getRecords().size() > 0) {
                                        bindSummary(orders.getObj());
                                        if (saleOrders == null) {
                                            saleOrders = new ArrayList<>();
                                        }
                                        // Page 1 always replaces the list even without
                                        // needRefresh. For example, a load-more reply reporting
                                        // page 2 appends to the 20 rows already shown, giving 40.
                                        if (needRefresh
                                                || orders.getCurrentPage() == 1) {
                                            saleOrders.clear();
                                            needRefresh = false;
                                        }
                                        saleOrders.addAll(orders.getRecords());
                                        setupOrderList();
                                        notAnyRecord.setVisibility(View.GONE);
                                        linDataBottom.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        dragProgressView.setVisibility(View.VISIBLE);
                                        recyclerView.setRefreshComplete();
                                        recyclerView.loadMoreEnd();
                                        recyclerView.setLoadingMoreEnabled(true);
                                    } else if (orders.getRecords() == null || orders.getRecords().size() == 0) {
                                        // The empty page comes after earlier rows. With
                                        // needRefresh set, the new filter found nothing, so the
                                        // empty view replaces the list, although saleOrders keeps
                                        // its old rows. Otherwise, the end of the data has been
                                        // reached: the rows stay and load-more stops.
                                        if (saleOrders != null && saleOrders.size() > 0) {
                                            if (needRefresh) {
                                                dragProgressView.setVisibility(View.GONE);
                                                linDataBottom.setVisibility(View.GONE);
                                                notAnyRecord.setVisibility(View.VISIBLE);
                                                recyclerView.setVisibility(View.GONE);
                                                recyclerView.setRefreshComplete();
                                                recyclerView.loadMoreEnd();
                                                recyclerView.setLoadingMoreEnabled(false);
                                            } else {
                                                dragProgressView.setVisibility(View.VISIBLE);
                                                recyclerView.setVisibility(View.VISIBLE);
                                                notAnyRecord.setVisibility(View.GONE);
                                                linDataBottom.setVisibility(View.VISIBLE);
                                                recyclerView.setRefreshComplete();
                                                recyclerView.loadMoreEnd();
                                                recyclerView.setLoadingMoreEnabled(false);
                                            }
                                        } else {
                                            dragProgressView.setVisibility(View.GONE);
                                            linDataBottom.setVisibility(View.GONE);
                                            notAnyRecord.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                            recyclerView.setRefreshComplete();
                                            recyclerView.loadMoreEnd();
                                            recyclerView.setLoadingMoreEnabled(false);
                                        }
                                    } else {
                                        dragProgressView.setVisibility(View.GONE);
                                        linDataBottom.setVisibility(View.GONE);
                                        notAnyRecord.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        recyclerView.setRefreshComplete();
                                        recyclerView.loadMoreEnd();
                                        recyclerView.setLoadingMoreEnabled(false);
                                    }
                                } else {
                                    dragProgressView.setVisibility(View.GONE);
                                    linDataBottom.setVisibility(View.GONE);
                                    notAnyRecord.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                    recyclerView.setRefreshComplete();
                                    recyclerView.loadMoreEnd();
                                    recyclerView.setLoadingMoreEnabled(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            linDataBottom.setVisibility(View.GONE);
                            notAnyRecord.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            dragProgressView.setVisibility(View.GONE);
                            recyclerView.setRefreshComplete();
                            recyclerView.loadMoreEnd();
                            recyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                    break;
                }
                case 147: {// 销售店员列表
                    if (data != null && data.containsKey(WholesalePresenter.TAG)) {
                        // Takes the staff list from the response.
                        staffList = ((CommonRespBean<List<StaffItemBean>>) data.getSerializable(WholesalePresenter.TAG)).getData();
                        // Like the member case, an empty staff result switches the popup to its
                        // empty text instead of the list.
                        if (staffList != null && staffList.size() > 0) {
                            showStaffResults();
                        } else if (staffRecycler != null) {
                            staffRecycler.setVisibility(View.GONE);
                            staffEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                }
            }
        } else {
            // A failed first-page request hides the list, the summary and the empty-state view
            // alike, and stops load-more. A failed later page steps the page number back and keeps
            // the loaded rows. Any "msg" from the presenter is then shown as a toast.
            if (requestCode == 142) {
                // For example, if loading page 3 fails, pageNo goes back to 2, so the next
                // load-more asks for page 3 again.
                if (pageNo > 1) {
                    pageNo--;
                    recyclerView.setRefreshComplete();
                    recyclerView.loadMoreEnd();
                } else {
                    linDataBottom.setVisibility(View.GONE);
                    notAnyRecord.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    dragProgressView.setVisibility(View.GONE);
                    recyclerView.setRefreshComplete();
                    recyclerView.loadMoreEnd();
                    recyclerView.setLoadingMoreEnabled(false);
                }
            }
            if (data != null && data.containsKey("msg")) {
                showCustomToast(data.getString("msg"));
            }
        }
    }

    /**
     * Handles clicks by view id. The date pickers, reset and search ignore rapid repeated taps
     * through BaseFragment.isFastDoubleClick.
     */
    public void onClicks(View view) {
        Date date;
        SimpleDateFormat simpleDateFormat;
        int id = view.getId();
        // The shop popup opens below tvShop, shifted left by popupWidth and aligned to its end
        // edge, and the window is dimmed.
        if (id == R.id.lin_shop) {
            // shops, popupWindow and popupWidth come from ShopSelectFragment. With no shops, the
            // user is told to create one instead.
            if (shops.size() != 0) {
                tvShop.setChecked(true);
                popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                PopupUtils.setWindowAlpha(getActivity().getWindow(), Float.valueOf(0.5f));
            } else {
                // 尚未创建店铺
                showCustomToast("请先创建目标店铺");
            }

        } else if (id == R.id.tv_more) {
            // Shows or hides the extra date filter row.
            if (llDate.getVisibility() == View.VISIBLE) {
                llDate.setVisibility(View.GONE);
            } else {
                llDate.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.tv_pay_state) {
            tvPayState.setChecked(true);
            showPayStatePopup();
        } else if (id == R.id.tv_pay_type) {
            tvPayType.setChecked(true);
            showPayTypePopup();
        } else if (id == R.id.tv_clean) {// 重置
            if (BaseFragment.isFastDoubleClick()) return;
            resetFilters();
        } else if (id == R.id.date_clean) {
            // Returns both creation-time ends to their placeholders, which removes that range from
            // the next search. No search runs here.
            if (!createStartText.equals("请选择开始时间")) {
                createStartText = "请选择开始时间";
                tvCreateTimeStart.setText(createStartText);
            }
            if (!createEndText.equals("请选择截止时间")) {
                createEndText = "请选择截止时间";
                tvCreateTimeEnd.setText(createEndText);
            }
        } else if (id == R.id.tv_date_start) {
            // The picker opens at the date in the start label, parsed as yyyy-MM-dd. If parsing
            // fails, the exception is printed and no picker opens.
            if (BaseFragment.isFastDoubleClick()) return;
            tvDateStart.setChecked(true);
            try {
                DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvDateStart.getText().toString(), "yyyy-MM-dd"),
                        1, 0, new OrderListStartDateSelected(OrderListFragment.this)).show().setOnDismissListener(new OrderListStartDateDismissListener(OrderListFragment.this));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tv_date_end) {
            if (BaseFragment.isFastDoubleClick()) return;
            tvDateEnd.setChecked(true);
            try {
                DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvDateEnd.getText().toString(), "yyyy-MM-dd"),
                        1, 0, new OrderListEndDateSelected(OrderListFragment.this)).show().setOnDismissListener(new OrderListEndDateDismissListener(OrderListFragment.this));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tv_create_time_start) {
            if (BaseFragment.isFastDoubleClick()) return;
            tvCreateTimeStart.setChecked(true);
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // With no start yet, createStartText is set to midnight today before the picker opens.
            // It stays set even if the picker is closed without a choice, while the label still
            // shows the placeholder.
            if (createStartText.equals("请选择开始时间")) {
                date = new Date(System.currentTimeMillis());
                createStartText = simpleDateFormat.format(date) + " 00:00:00";
            }
            Log.e("createStartTime", createStartText);
            try {
                DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(createStartText, "yyyy-MM-dd HH:mm:ss"),
                        3, 0, new OrderListStartDateListener(OrderListFragment.this)).show()
                        .setOnDismissListener(new OrderListCreateTimeDismissListener(OrderListFragment.this));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tv_create_time_end) {// 开单时间
            if (BaseFragment.isFastDoubleClick()) return;
            tvCreateTimeEnd.setChecked(true);

            // With no end yet, createEndText is set to 23:59:59 today, so that a range chosen on
            // one day covers the whole day.
            if (createEndText.equals("请选择截止时间")) {
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                date = new Date(System.currentTimeMillis());
                createEndText = simpleDateFormat.format(date) + " 23:59:59";
            }
            try {
                DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(createEndText, "yyyy-MM-dd HH:mm:ss"),
                        3, 0, new OrderListEndDateListener(OrderListFragment.this)).show()
                        .setOnDismissListener(new OrderListEndDismissListener(OrderListFragment.this));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tv_search) {// 搜索
            // Reruns the query from page 1 with current filters, replacing the list.
            if (BaseFragment.isFastDoubleClick()) return;
            needRefresh = true;
            pageNo = 1;
            searchSaleOrders();
        }
    }

    /**
     * 弹出支付方式
     */
    private void showPayTypePopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_pur_pay_type_pop, new OrderListPayPopupListener(OrderListFragment.this),
                tvPayType, 2, 0, 0, 10);
    }

    /**
     * 弹出支付状态
     */
    private void showPayStatePopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_pur_pay_state_pop,
                new OrderListPayTypePopupListener(OrderListFragment.this), tvPayState, 2, 0, 0, 10);

    }

    /**
     * Requests the following page. Its rows are appended unless needRefresh is still set from an
     * earlier empty refresh or the server reports page 1.
     */
    @Override
    public void onLoadMore() {
        // The page number moves forward before the request is made; a failed request moves it
        // back in onPresenterResult.
        pageNo++;
        searchSaleOrders();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Dropping queued handler messages keeps member or staff lookups from running once the views
     * are gone. EventBus delivery also stops here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        uiHandler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);
    }
}
