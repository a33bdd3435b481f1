/*
 * Shows a paged, filterable list of return-order detail records, with a totals bar, horizontally
 * scrolling columns kept in step, and search popups for products, members and staff. Click
 * handlers, date pickers and text watchers fill filter fields such as startDate, categoryId and
 * memberKeyword. loadOrders sends those fields to the presenter, and onPresenterResult sorts each
 * answer by request id: 242 for an order page, 118 for category filters, and 140, 124 and 147 for
 * product, member and staff searches. currentPage and isRefreshing are shared by every path that
 * loads: setting isRefreshing with page 1 replaces the rows, while load-more only advances the
 * page and appends. Delayed text searches go through messageHandler, whose pending messages are
 * dropped when the view is destroyed.
 */
package com.quarotro.wholesale.page.order;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.PullToRefreshRecyclerView;
import com.androidkun.callback.PullToRefreshListener;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.adapter.SaleOrderReturnDetialListAdapter;
import com.quarotro.wholesale.adapter.SearchCustomerListAdapter;
import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.adapter.SearchStaffListAdapter;
import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.MemberDataBean;
import com.quarotro.wholesale.bean.OrderDetialEntity;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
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
import com.quarotro.wholesale.page.purchase.ProdTypePopListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;
import com.quarotro.wholesale.widget.DragProgressView;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.quarotro.wholesale.widget.HorizontalItemScrollView;
import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.LoadMoreListener;
import com.zyyoona7.popup.EasyPopup;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the list's pull-to-refresh and load-more listener. Every
 * reload path sets the page fields and then calls loadOrders, which reads the current filter
 * fields.
 */
public class ReturnOrderDetialListFragment extends ShopSelectFragment implements
        PaymentView, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener, PullToRefreshListener {
    @BindView(R.id.lin_shop)
    LinearLayout linShop;
    @BindView(R.id.hor_item_scrollview_bottom)
    CustomHorizontalScrollView horItemScrollviewBottom;
    @BindView(R.id.hor_item_scrollview_title)
    CustomHorizontalScrollView horItemScrollviewTitle;
    @BindView(R.id.hor_item_scrollview_view)
    CustomHorizontalScrollView horItemScrollviewView;
    @BindView(R.id.recycler_view)
    PullToRefreshRecyclerView recyclerView;
    //下拉滑动条
    @BindView(R.id.slidebar)
    DragProgressView dragProgressView;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.lin_purchase_order)
    LinearLayout linPurOrder;
    //底部数据
    @BindView(R.id.lin_data_bottom)
    LinearLayout linDataBottom;
    @BindView(R.id.tv_pur_total)
    TextView tvPurTotal;
    @BindView(R.id.tv_code_count)
    TextView tvCodeCount;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.lin_not_any_record)
    LinearLayout notAnyRecord;
    @BindView(R.id.et_sale_order)
    EditTextWithDel etSaleOrder;
    @BindView(R.id.et_product)
    EditTextWithDel etProduct;
    @BindView(R.id.et_member)
    EditTextWithDel etMember;
    @BindView(R.id.et_staff)
    EditTextWithDel etStaff;
    @BindView(R.id.tv_pay_type)
    CheckBox tvPayType;
    @BindView(R.id.tv_pay_state)
    CheckBox tvPayState;
    @BindView(R.id.tv_date_start)
    CheckBox tvDateStart;
    @BindView(R.id.tv_date_end)
    CheckBox tvDateEnd;
    @BindView(R.id.tv_shop)
    CheckBox tvShop;
    @BindView(R.id.tv_clean)
    TextView tvClean;


    /**
     * One-based page number sent with each order request. onLoadMore raises it before loading, and
     * a failed later page lowers it again so the next attempt asks for the same page.
     */
    int currentPage = 1;
    private int pageSize = 20;
    /**
     * When true, the next successful page result clears orderRecords before appending, then sets
     * this back to false. An empty result that arrives while it is still true shows the empty
     * view.
     */
    boolean isRefreshing = false;
    String memberId = "";
    String startDate = "";
    String endDate = "";
    String cashierFilter = "";
    String payStatus = "2";//支付状态
    String staffEmpId = "";
    String categoryId = "";
    String productId = "";
    /**
     * Set by the member and staff text watchers. refreshMemberFilter and refreshStaffFilter read
     * them to decide whether to search or to clear the chosen id.
     */
    String memberKeyword = "";
    String staffKeyword = "";
    PaymentPresenter presenter;
    /**
     * Stays null until the first non-empty page arrives. After that it is cleared and refilled in
     * place and handed to the adapter with setData, so the adapter and this fragment work on the
     * same list.
     */
    List<OrderDetialEntity.RecordsBean> orderRecords;
    SaleOrderReturnDetialListAdapter returnOrderAdapter;
    /**
     * Each popup is built on its first show. Until then its empty view and recycler fields are
     * null, so search results that arrive earlier cannot be displayed.
     */
    PopupWindow productPopup, memberPopup, staffPopup;
    TextView productEmptyView, memberEmptyView, staffEmptyView;
    RecyclerView productRecycler, memberRecycler, staffRecycler;
    List<ProductInfoListBean> productList;
    SearchProdListAdapter productAdapter;
    List<MemberDataBean> memberList;
    SearchCustomerListAdapter memberAdapter;
    List<StaffItemBean> staffList;
    SearchStaffListAdapter staffAdapter;
    RecyclerView categoryRecycler;
    List<FliterItemBean> categoryList;
    ProdTypePopListAdapter categoryAdapter;
    /**
     * Comes from the perms of login menu 9 and is passed to the adapter with every setData. It
     * stays 0 until login info arrives.
     */
    private int profitVisible = 0;
    /**
     * Comes from the perms of login menu 5. Any nonzero value locks the shop selector.
     */
    private int crossStorePerm = 0;
    /**
     * Set to true by every successful order-page result, whether or not it held records.
     */
    boolean dataLoaded = false;

    /**
     * Attaches an empty arguments bundle; nothing is read from it here.
     */
    public static ReturnOrderDetialListFragment newInstance() {
        Bundle args = new Bundle();
        ReturnOrderDetialListFragment fragment = new ReturnOrderDetialListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Each change schedules message 3 one second later; the handler reads etProduct itself.
        etProduct.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Earlier pending message 3 entries are not removed here, so fast typing
                    // queues one message per change, each firing one second after its own
                    // keystroke.
                    messageHandler.sendEmptyMessageDelayed(3, 1000);
                } catch (Exception ignored) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        });
        // The member and staff watchers store their keyword and debounce messages 2 and 1.
        etMember.addTextChangedListener(new ReturnOrderMemberTextWatcher(this));
        etStaff.addTextChangedListener(new ReturnOrderStaffTextWatcher(this));
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Scoping the view model to the activity shares its login, banner and shop data with other
        // fragments in the same activity.
        MainViewModel viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        setup(false, viewModel, tvShop);
        setOnShopSelectedListener(new ReturnOrderStaffClearListener(this));
        // This first load runs before login info is observed, so it uses profitVisible 0. When
        // menu 9 arrives later, the observer pushes the new value into the adapter if one already
        // exists.
        resetFilters();
        viewModel.getBanner().observe(this, new ReturnOrderDateObserver2(this));
        // Login info is scanned for two menus. For example, menu 9 with a profit perm of 1 sets
        // profitVisible to 1 and redraws the rows. Menu 5 with any nonzero cross-store perm
        // disables the shop row and removes the shop background, and nothing here enables it
        // again.
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), userInfoAndShopList -> {
            for (LoginMenuBean loginMenuBean : userInfoAndShopList.getMenuList()) {
                if (loginMenuBean.getMenuId() == 9) {
                    profitVisible = loginMenuBean.getPerms().getStatisticsViewOperatingProfit();
                    if (returnOrderAdapter != null) {
                        returnOrderAdapter.setData(orderRecords, profitVisible);
                    }
                } else if (loginMenuBean.getMenuId() == 5) {
                    crossStorePerm = loginMenuBean.getPerms().getCrossStoreReturnOrder();
                    if (crossStorePerm != 0) {
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                }
            }
        });
        setOnShopSelectedListener(new ReturnOrderShopSelectListener(this));
        // Requests the filter lists. Answer 118 fills categoryList, which the category popup needs
        // before it can show anything.
        presenter.getProductFilter(getContext(), merchantId + "");
    }

    //重置筛选项
    private void resetFilters() {
        // Restores every filter to its default and starts a fresh page-1 load. Both dates default
        // to today.
        showSelectedShop(tvShop);
        categoryId = "";
        memberId = "";
        startDate = "";
        endDate = "";
        productId = "";
        etProduct.setText("");
        // Clearing etProduct fires its watcher, which queues message 3. Removing message 3
        // straight after drops that queued message and any older ones, so no product search runs
        // for the cleared text. The member and staff clears below still queue their own messages.
        messageHandler.removeMessages(3);
        staffEmpId = "";
        payStatus = "2";//支付状态
        tvPayState.setText("已支付");
        tvPayType.setText("商品类别");
        etMember.setText("");
        etSaleOrder.setText("");
        etStaff.setText("");
        // Page 1 with isRefreshing set makes the answer replace the old rows instead of being
        // added after them.
        isRefreshing = true;
        currentPage = 1;
        // Both dates get the same yyyy-MM-dd string for the current day, for example 2024-03-05 in
        // both checkboxes, and loadOrders sends them as the date range.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date today = new Date(System.currentTimeMillis());
        startDate = df.format(today);
        endDate = df.format(today);
        tvDateStart.setText(startDate);
        tvDateEnd.setText(endDate);
        loadOrders();
    }

    @SuppressLint("WrongConstant")
    private void setupOrderList() {
        // Does nothing until a page has created orderRecords. The first call builds the adapter
        // and all scroll wiring; later calls only hand the list to the existing adapter.
        if (orderRecords == null) return;
        if (returnOrderAdapter == null) {
            recyclerView.setPullRefreshEnabled(true);
            recyclerView.setLoadingMoreEnabled(true);
            recyclerView.displayLastRefreshTime(true);
            // The fragment itself handles pull-to-refresh and load-more, through onRefresh and
            // onLoadMore.
            recyclerView.setPullToRefreshListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            returnOrderAdapter = new SaleOrderReturnDetialListAdapter(getActivity(), true, orderRecords, profitVisible);
            SpaceItemDecoration divider = new SpaceItemDecoration(0, 0);
            recyclerView.addItemDecoration(divider);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(returnOrderAdapter);
            returnOrderAdapter.setOnItemClickListener(new ItemImagePreviewListener(this));

            // The header, row and bottom strips must stay aligned. On each vertical scroll, the
            // bottom strip's horizontal offset is copied to the header and row strips, so newly
            // shown rows match the columns.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    horItemScrollviewTitle.scrollTo(horItemScrollviewBottom.getScrollX(), 0);
                    horItemScrollviewView.scrollTo(horItemScrollviewBottom.getScrollX(), 0);
                }
            });

            // The listeners below each copy a strip's new x,y to the other two strips. Dragging
            // any one of the three scrolls all of them together.
            returnOrderAdapter.setOnScrollListener(new HorizontalScrollSyncListener(this));

            dragProgressView.setOnSlideCallback(new ScrollProgressListener(this));
            horItemScrollviewTitle.setOnCustomScrollChangeListener(new HorizontalItemScrollView.OnCustomScrollChangeListener() {
                @Override
                public void onTouch() {
                    // The last-refresh-time label is hidden while a strip is being touched and
                    // shown again on scroll change or release.
                    recyclerView.displayLastRefreshTime(false);
                }

                @Override
                public void onScrollChange(final int x, final int y) {
                    recyclerView.displayLastRefreshTime(true);
                    horItemScrollviewView.scrollTo(x, y);
                    horItemScrollviewBottom.scrollTo(x, y);
                }

                @Override
                public void onReleaseTouch() {
                    recyclerView.displayLastRefreshTime(true);
                }
            });
            horItemScrollviewView.setOnCustomScrollChangeListener(new HorizontalItemScrollView.OnCustomScrollChangeListener() {
                @Override
                public void onTouch() {
                    recyclerView.displayLastRefreshTime(false);
                }

                @Override
                public void onScrollChange(final int x, final int y) {
                    recyclerView.displayLastRefreshTime(true);
                    horItemScrollviewTitle.scrollTo(x, y);
                    horItemScrollviewBottom.scrollTo(x, y);
                }

                @Override
                public void onReleaseTouch() {
                    recyclerView.displayLastRefreshTime(true);
                }
            });
            horItemScrollviewBottom.setOnCustomScrollChangeListener(new HorizontalItemScrollView.OnCustomScrollChangeListener() {
                @Override
                public void onTouch() {
                    recyclerView.displayLastRefreshTime(false);
                }

                @Override
                public void onScrollChange(final int x, final int y) {
                    recyclerView.displayLastRefreshTime(true);
                    horItemScrollviewTitle.scrollTo(x, y);
                    horItemScrollviewView.scrollTo(x, y);
                }

                @Override
                public void onReleaseTouch() {
                    recyclerView.displayLastRefreshTime(true);
                }
            });

        } else {
            // Reuses the adapter and hands it the refilled list along with the current profit
            // flag.
            returnOrderAdapter.setData(orderRecords, profitVisible);
        }
    }

    /**
     * Routes clicks on the filter bar. Each picker checks its CheckBox while its popup or dialog
     * is open, and only search, clean and the list's own refresh start a load.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.lin_shop:
                // The shop dropdown opens only when shop entries exist, and it dims the window to
                // half alpha. With no shops, a toast asks the user to create a target shop first.
                if (shops.size() != 0) {
                    tvShop.setChecked(true);
                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                } else {
                    showCustomToast("请先创建目标店铺");
                }
                break;
            case R.id.tv_date_start:
                // A quick second tap is ignored, so two date dialogs do not stack.
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                } else {
                    tvDateStart.setChecked(true);
                    try {
                        // The dialog opens on the date in the checkbox text, parsed as yyyy-MM-dd.
                        // The chosen date goes to ReturnOrderStartDateListener, and dismissing the
                        // dialog unchecks the box.
                        DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期",
                                StringUtil.stringToLong(tvDateStart.getText().toString(), "yyyy-MM-dd"), 1, 0,
                                new ReturnOrderStartDateListener(this))
                                .show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        tvDateStart.setChecked(false);
                                    }
                                });
                    } catch (ParseException e) {
                        // If the text does not parse, no dialog opens and the checkbox stays
                        // checked.
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_date_end:
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                } else {
                    tvDateEnd.setChecked(true);
                    try {
                        String str_date_s = tvDateEnd.getText().toString();
                        long date_s = StringUtil.stringToLong(str_date_s, "yyyy-MM-dd");
                        // Works like the start date: the text is parsed as yyyy-MM-dd, the pick
                        // goes to ReturnOrderDetailEndDateSelected, and dismissing the dialog
                        // unchecks the box.
                        DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", date_s, 1, 0,
                                new ReturnOrderDetailEndDateSelected(this))
                                .show().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        tvDateEnd.setChecked(false);
                                    }
                                });

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_pay_state:
                tvPayState.setChecked(true);
                showPayStatePopup();
                break;
            case R.id.tv_pay_type:
                tvPayType.setChecked(true);
                showCategoryPopup();
                break;
            case R.id.tv_clean:
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                }
                // Asks for the category filters again before resetting, so answer 118 can replace
                // a stale categoryList. The reset then reloads page 1 with today's dates.
                presenter.getProductFilter(getContext(), merchantId + "");
                resetFilters();
                break;
            case R.id.tv_search:
                if (BaseFragment.isFastDoubleClick()) {
                    return;
                }
                recordEvent("btn_sell_receipts_search");
                // A new search always starts again from page 1 and replaces the rows.
                isRefreshing = true;
                currentPage = 1;
                loadOrders();
                break;
            default:
                break;
        }
    }

    private void showCategoryPopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_prod_type_pop, new PayTypePopupListener(this),
                tvPayType, 2, 0, 0, 10);
    }

    private void showPayStatePopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_pur_pay_state_pop, new PayTypePopupInitializer(this),
                tvPayState, 2, 0, 0, 10);
    }

    /**
     * A resultId of 0 means success and is sorted by requestId. Any other value counts as failure,
     * and failures only affect the order list (242) plus an optional toast.
     */
    @Override
    public void onPresenterResult(int requestId, int resultId, Bundle bundle) {
        super.onPresenterResult(requestId, resultId, bundle);
        if (resultId == 0) {
            switch (requestId) {
                case 147:// 员工搜索结果
                    if (bundle != null && bundle.containsKey(WholesalePresenter.TAG)) {
                        CommonRespBean itemBeanCommonRespBean = (CommonRespBean) bundle.getSerializable(WholesalePresenter.TAG);
                        // The unchecked cast assumes the presenter put a List of StaffItemBean in
                        // the response data.
                        staffList = (List<StaffItemBean>) itemBeanCommonRespBean.getData();
                        // An empty staff result switches the popup, once built, to its empty view
                        // instead of the list.
                        if (staffList != null && staffList.size() > 0) {
                            refreshStaffList();
                        } else if (staffRecycler != null && staffEmptyView != null) {
                            staffRecycler.setVisibility(View.GONE);
                            staffEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 124:// 会员搜索结果
                    if (bundle != null && bundle.containsKey(WholesalePresenter.TAG)) {
                        CommonRespBean itemBeanCommonRespBean = (CommonRespBean) bundle.getSerializable(WholesalePresenter.TAG);
                        memberList = (List<MemberDataBean>) itemBeanCommonRespBean.getData();
                        // A non-empty member result fills the list and shows it; an empty or null
                        // result shows the empty text. This path reads memberRecycler and
                        // memberEmptyView directly, so the member popup must have been built
                        // first.
                        if (memberList != null && memberList.size() > 0) {
                            refreshMemberList();
                            memberRecycler.setVisibility(View.VISIBLE);
                            memberEmptyView.setVisibility(View.GONE);
                        } else {
                            memberRecycler.setVisibility(View.GONE);
                            memberEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case 140:// 商品搜索结果
                    if (bundle != null && bundle.containsKey(WholesalePresenter.TAG)) {
                        CommonRespBean ts = (CommonRespBean) bundle.getSerializable(WholesalePresenter.TAG);
                        if (ts != null) {
                            productList = (List<ProductInfoListBean>) ts.getData();
                            // If the product popup has never been shown, its views are null. The
                            // resulting exception is printed and the result is dropped.
                            try {
                                if (productList != null && productList.size() > 0) {
                                    refreshProductList();
                                } else {
                                    productEmptyView.setVisibility(View.VISIBLE);
                                    productRecycler.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                case 118:// 筛选项（商品类别）
                    if (bundle != null && bundle.containsKey(WholesalePresenter.TAG)) {
                        CommonRespBean commonRespBean = (CommonRespBean) bundle.getSerializable(WholesalePresenter.TAG);
                        List<ProductFliterEntity> list = (List<ProductFliterEntity>) commonRespBean.getData();
                        if (list != null && list.size() > 0) {
                            // categoryList starts as a new empty list and takes the voList of each
                            // entry named "类别", so the last match wins. With no match it stays
                            // empty, and a null or empty response keeps the previous categoryList.
                            categoryList = new ArrayList<>();
                            for (ProductFliterEntity filterEntity : list) {
                                if (filterEntity.getName().equals("类别")) {
                                    categoryList = filterEntity.getVoList();
                                }
                            }
                        }
                    }
                    break;
                case 242://  退单列表
                    // Set before the bundle is checked, so even a result with no readable data
                    // counts as loaded.
                    dataLoaded = true;
                    if (bundle != null) {
                        try {
                            if (bundle.containsKey(WholesalePresenter.TAG)) {
                                OrderDetialEntity data = (OrderDetialEntity) bundle.getSerializable(WholesalePresenter.TAG);
                                if (data != null) {
                                    // A page with records updates the totals, appends the records,
                                    // and shows the list with load-more enabled. For example, page
                                    // 2 with 20 records after a 20-row page 1 leaves 40 rows.
                                    if (data.getRecords() != null && data.getRecords().size() > 0) {
                                        showSummary(data.getObj());
                                        if (orderRecords == null) orderRecords = new ArrayList<>();
                                        // Page 1 always replaces the rows, even if isRefreshing
                                        // was already cleared, so a first page can never be added
                                        // after old rows.
                                        if (isRefreshing || data.getCurrentPage() == 1) {
                                            orderRecords.clear();
                                            isRefreshing = false;
                                        }
                                        orderRecords.addAll(data.getRecords());
                                        setupOrderList();
                                        notAnyRecord.setVisibility(View.GONE);
                                        linDataBottom.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        dragProgressView.setVisibility(View.VISIBLE);
                                        recyclerView.setRefreshComplete();
                                        recyclerView.loadMoreEnd();
                                        recyclerView.setLoadingMoreEnabled(true);
                                    } else if (data.getRecords() != null && data.getRecords().size() != 0) {
                                        dragProgressView.setVisibility(View.GONE);
                                        linDataBottom.setVisibility(View.GONE);
                                        notAnyRecord.setVisibility(View.VISIBLE);
                                        recyclerView.setVisibility(View.GONE);
                                        recyclerView.setRefreshComplete();
                                        recyclerView.loadMoreEnd();
                                        recyclerView.setLoadingMoreEnabled(false);
                                    } else if (orderRecords != null && orderRecords.size() > 0) {
                                        if (isRefreshing) {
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
                default:
                    break;

            }

        } else {
            if (requestId == 242 && currentPage > 1) {
                // A failed later page steps the page back and keeps the loaded rows.
                currentPage--;
                recyclerView.setRefreshComplete();
                recyclerView.loadMoreEnd();
            } else if (requestId == 242) {
                // For request 242 every result view is hidden, the empty-record view included.
                linDataBottom.setVisibility(View.GONE);
                notAnyRecord.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                dragProgressView.setVisibility(View.GONE);
                recyclerView.setRefreshComplete();
                recyclerView.loadMoreEnd();
                recyclerView.setLoadingMoreEnabled(false);
            }
            // A failure that carries a "msg" entry is shown as a toast, whatever the request id.
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point onCreateView has already bound the views and created presenter.
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // loadOrders, searchMember and searchStaff skip their request while presenter is null.
        presenter = new WholesalePresenter(this);
        View view = inflater.inflate(R.layout.fragment_return_detial_list, container, false);
        ButterKnife.bind(this, view);
        // Registers for KeyValue events, which onBaseEvent receives on the main thread. The
        // matching unregister happens in onDestroyView.
        EventBusHelper.registerIfAbsent(this);
        return view;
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
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending message and callback, so no delayed search runs
        // against a destroyed view.
        messageHandler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onFragmentResult(final int requestCode, final int resultCode, final Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 and replaces the current rows.
        isRefreshing = true;
        currentPage = 1;
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request; a failed answer lowers it again in
        // onPresenterResult.
        currentPage++;
        loadOrders();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so leaving goes only through the exit
        // confirmation.
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Hiding the page closes any open search popup, so one does not stay on top of another
        // screen.
        reloadData();
    }

    /**
     * The search popups belong to this page, so they close when it is hidden.
     */
    private void reloadData() {
        PopupWindow[] popups = {memberPopup, staffPopup, productPopup};
        for (PopupWindow popup : popups) {
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue event) {
        // Events with a null or empty key are ignored. The two refresh keys reload page 1 only
        // while at least one date filter is set.
        if (event == null || TextUtils.isEmpty(event.getKey())) return;
        String key = event.getKey();
        switch (key) {
            case "order_return_is_success":
                if (!TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
                    isRefreshing = true;
                    currentPage = 1;
                    loadOrders();
                }
                break;
            case "refresh_sale_order":
                if (!TextUtils.isEmpty(startDate) || !TextUtils.isEmpty(endDate)) {
                    isRefreshing = true;
                    currentPage = 1;
                    loadOrders();
                }
                break;
            case "filter_refresh":
                // Reloads the category filters only; the order list is not requested again.
                presenter.getProductFilter(getContext(), merchantId + "");
                break;
            default:
                break;
        }
    }

    final void loadOrders() {
        // The order code is trimmed, so " R01 " is sent as "R01". Every other filter goes as it is
        // stored, and the page comes from currentPage.
        String orderCode = etSaleOrder.getText().toString().trim();
        if (presenter != null) {
            // merchantId goes as its string form; memberId, staffEmpId, categoryId and productId go
            // as "" when unset.
            presenter.getReturnOrderDetailList(context, currentPage, pageSize, memberId, orderCode,
                    startDate, endDate, staffEmpId, categoryId, productId, merchantId + "");
        }
    }

    /**
     * A null summary leaves the totals bar as it was. For example, orderCount 12 and codeCount 5
     * display as "合计12单" and "5款". The return total is passed to StringUtil.formatAmountFen2Yuan
     * as a string.
     */
    private void showSummary(OrderDetialEntity.ObjBean obj) {
        if (obj != null) {
            tvPurTotal.setText("合计" + obj.getOrderCount() + "单");
            tvCodeCount.setText(obj.getCodeCount() + "款");
            tvCount.setText(obj.getCount() + "");
            tvTotalPrice.setText(StringUtil.formatAmountFen2Yuan(obj.getTotalReturnPrice() + ""));
        }
    }

    /**
     * get() runs right away, so the Handler is given the callback object itself. The Handler uses
     * the looper of the thread that constructs the fragment.
     */
    Handler messageHandler = new Handler(new WeakReference<Handler.Callback>(new ReturnOrderMessageHandler(this)).get());

    @SuppressLint("WrongConstant")
    private void refreshStaffList() {
        try {
            if (staffList == null) return;

            staffEmptyView.setVisibility(View.GONE);
            staffRecycler.setVisibility(View.VISIBLE);

            if (staffAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                staffAdapter = new SearchStaffListAdapter(getActivity(), staffList);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                staffRecycler.setNestedScrollingEnabled(false);
                staffRecycler.setHasFixedSize(true);
                staffRecycler.setLayoutManager(linearLayoutManager);
                staffRecycler.setAdapter(staffAdapter);
                staffAdapter.setOnStaffClickListener(new ReturnDetialStaffSelectListener(this));
            } else {
                staffAdapter.setDatas(staffList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the staff popup on first use, keeping its empty view and recycler for later results.
     * The window is dimmed to half alpha while the popup shows and restored to full on dismiss. A
     * popup that is already showing is left alone, so the window is not dimmed twice.
     */
    void showStaffPopup(View v) {
        if (staffPopup == null) {
            if (getActivity() == null) return;
            View popView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup,
                    (ViewGroup) getActivity().findViewById(R.id.rl_search), false);

            staffEmptyView = popView.findViewById(R.id.tv_no_content);
            staffRecycler = popView.findViewById(R.id.recycler_view);

            staffPopup = new PopupWindow();
            staffPopup.setContentView(popView);
            // INPUT_METHOD_NEEDED keeps the keyboard up, so typing in the staff field can continue
            // while the results show.
            staffPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            staffPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            staffPopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            staffPopup.setOutsideTouchable(true);
            setWindowAlpha(0.5f);
            staffPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
        } else {
            if (staffPopup.isShowing()) return;
            setWindowAlpha(0.5f);
        }
        // The popup opens beside the anchor rather than below it. For a 200x60 field, the x offset
        // is 210 and the y offset is -60, which lifts the drop-down from under the field up to its
        // top edge.
        staffPopup.showAsDropDown(v, v.getWidth() + 10, -v.getHeight());

    }

    /**
     * Blank text sends no request. Otherwise the text goes to the product search, whose answer
     * arrives as request 140.
     */
    void searchByText(EditText text) {
        String key = text.getText().toString();
        if (!TextUtils.isEmpty(key)) {
            presenter.searchProduct(context, false, key, "", merchantId + "");
        }
    }

    private void searchMember() {
        if (presenter != null) {
            presenter.searchMember(context, memberKeyword);
        }
    }

    private void searchStaff() {
        if (presenter != null) {
            presenter.searchStaff(context, staffKeyword, merchantId + "");
        }
    }

    /**
     * An empty member keyword clears memberId, which drops the member filter without a request.
     * Otherwise a member search runs and its answer arrives as request 124.
     */
    final void refreshMemberFilter() {
        if (!TextUtils.isEmpty(memberKeyword)) {
            searchMember();
        } else {
            memberId = "";
        }
    }

    @SuppressLint("WrongConstant")
    private void refreshMemberList() {
        try {
            if (memberList == null) return;

            memberEmptyView.setVisibility(View.GONE);
            memberRecycler.setVisibility(View.VISIBLE);

            if (memberAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                memberAdapter = new SearchCustomerListAdapter(getActivity(), memberList);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                memberRecycler.setNestedScrollingEnabled(false);
                memberRecycler.setHasFixedSize(true);
                memberRecycler.setLayoutManager(linearLayoutManager);
                memberRecycler.setAdapter(memberAdapter);
                memberAdapter.setOnCustomerClickListener(new ReturnMemberSelectListener(this));
            } else {
                memberAdapter.setDatas(memberList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the member popup the same way as the staff popup, with the same dimming and
     * the same beside-the-field position.
     */
    void showMemberPopup(View v) {
        if (memberPopup == null) {
            if (getActivity() == null) return;
            View popView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup,
                    (ViewGroup) getActivity().findViewById(R.id.rl_search), false);

            memberEmptyView = popView.findViewById(R.id.tv_no_content);
            memberRecycler = popView.findViewById(R.id.recycler_view);

            memberPopup = new PopupWindow();
            memberPopup.setContentView(popView);
            memberPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            memberPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            memberPopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            memberPopup.setOutsideTouchable(true);
            setWindowAlpha(0.5f);
            memberPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
        } else {
            if (memberPopup.isShowing()) return;
            setWindowAlpha(0.5f);
        }
        memberPopup.showAsDropDown(v, v.getWidth() + 10, -v.getHeight());
    }

    final void refreshStaffFilter() {
        // An empty staff keyword clears staffEmpId, dropping the staff filter without a request.
        if (!TextUtils.isEmpty(staffKeyword)) {
            searchStaff();
        } else {
            staffEmpId = "";
        }
    }

    @SuppressLint("WrongConstant")
    private void refreshProductList() {
        try {
            if (productList == null) return;

            productEmptyView.setVisibility(View.GONE);
            productRecycler.setVisibility(View.VISIBLE);

            if (productAdapter == null) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                productAdapter = new SearchProdListAdapter(getActivity(), productList);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                productRecycler.setNestedScrollingEnabled(false);
                productRecycler.setHasFixedSize(true);
                productRecycler.setLayoutManager(linearLayoutManager);
                productRecycler.setAdapter(productAdapter);
                productAdapter.setOnProdClickListener(new ProductSearchSelectListener(this));
            } else {
                productAdapter.setDatas(productList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the product popup the same way as the staff popup. Its empty view and
     * recycler must exist before a product result can be displayed.
     */
    void showProductPopup(View v) {
        if (productPopup == null) {
            if (getActivity() == null) return;
            View popView = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_poup,
                    (ViewGroup) getActivity().findViewById(R.id.rl_search), false);

            productEmptyView = popView.findViewById(R.id.tv_no_content);
            productRecycler = popView.findViewById(R.id.recycler_view);

            productPopup = new PopupWindow();
            productPopup.setContentView(popView);
            productPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            productPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
            productPopup.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
            productPopup.setOutsideTouchable(true);
            setWindowAlpha(0.5f);
            productPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
        } else {
            if (productPopup.isShowing()) return;
            setWindowAlpha(0.5f);
        }
        productPopup.showAsDropDown(v, v.getWidth() + 10, -v.getHeight());
    }

    /**
     * Fills the category popup's list. A null categoryList means answer 118 has not arrived yet,
     * and nothing is shown.
     */
    @SuppressLint("WrongConstant")
    void showCategoryList(EasyPopup mPopupWindow) {
        try {
            if (categoryList == null) return;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // A new adapter is made on every opening, preselecting the current categoryId.
            // categoryRecycler must already point at the popup's list; otherwise the call throws
            // and the exception is printed.
            categoryAdapter = new ProdTypePopListAdapter(getActivity(), categoryList);
            categoryAdapter.setSelectedValue(categoryId);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            categoryRecycler.setNestedScrollingEnabled(false);
            categoryRecycler.setHasFixedSize(true);
            categoryRecycler.setLayoutManager(linearLayoutManager);
            categoryRecycler.setAdapter(categoryAdapter);
            // The selection listener also gets the popup, so it can close the popup after a
            // category is picked.
            categoryAdapter.setOnItemClickListener(new PayTypeSelectListener(this, mPopupWindow));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
