/*
 * Shows a paged stock flow ledger for one merchant, with a block of summary totals, filtered by a
 * date range, a flow type, a keyword and a product, customer or factory picked from popups.
 * onCreate binds views, reads merchantId and creates the RemoteDataSource before calling init().
 * Every query goes through RemoteDataSource, and each answer comes back in onPresenterResult keyed
 * by a request code. That code routes the answer either to showFlowData, which feeds the flow
 * list, or to one of four lazily built popup pickers. Paging state (pageNum, refreshing) is shared
 * between refreshFromStart, the listeners and showFlowData, which decides whether a response
 * replaces or extends the list. Fields without private, such as pageNum, factoryId and the popups,
 * can be reached from the listener classes in this package, each of which is built with this
 * activity.
 */
package com.quarotro.wholesale.page.inventory;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.member.MemberSearchAdapter;
import com.quarotro.wholesale.adapter.stock.FactoryAdapter;
import com.quarotro.wholesale.adapter.stock.FlowTypeAdapter;
import com.quarotro.wholesale.adapter.stock.ProductInfoAdapter;
import com.quarotro.wholesale.adapter.stock.StockFlowAdapter;
import com.quarotro.wholesale.base.BaseActivity;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.bean.FlowTypeBean;
import com.quarotro.wholesale.bean.MemberSearchBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockFlowListEntity;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.RemoteDataSource;
import com.quarotro.wholesale.widget.ClearEditText;
import com.dou361.dialogui.DialogUIUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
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
 * 类描述：库存流水
 **/
public class StockFlowActivity extends BaseActivity implements ReviewView {

    /**
     * Empty-state layout; showFlowData makes it visible whenever flowRecords holds no rows after a
     * response.
     */
    @BindView(R.id.rl_loading)
    LinearLayout notAnyRecord;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * This view and the text views after it, down to tvDataDisTo, form the summary block;
     * showFlowData fills each from the response's ObjBean, or sets it to "0" when no summary
     * arrives.
     */
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_stock_total)
    TextView tvStockTotal;
    @BindView(R.id.tv_grand_total_sum)
    TextView tvGrandTotalSum;
    @BindView(R.id.tv_grand_total_less)
    TextView tvGrandTotalLess;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.tv_returned_purchase)
    TextView tvReturnedPurchase;
    @BindView(R.id.tv_add_sale)
    TextView tvAddSale;
    @BindView(R.id.tv_reduce_sale)
    TextView tvReduceSale;
    @BindView(R.id.tv_add_inventory)
    TextView tvAddInventory;
    @BindView(R.id.tv_reduce_inventory)
    TextView tvReduceInventory;
    @BindView(R.id.tv_add_commodity)
    TextView tvAddCommodity;
    @BindView(R.id.tv_data_transfer_get)
    TextView tvDataTransferGet;
    @BindView(R.id.tv_data_transfer_to)
    TextView tvDataTransferTo;
    @BindView(R.id.tv_data_dis_get)
    TextView tvDataDisGet;
    @BindView(R.id.tv_data_dis_to)
    TextView tvDataDisTo;
    /**
     * The two date checkboxes double as labels holding yyyy-MM-dd text: searchFlows sends that
     * text as the range, and onClicks parses it to seed the date picker.
     */
    @BindView(R.id.tv_start_time)
    CheckBox tvStartTime;
    @BindView(R.id.tv_end_time)
    CheckBox tvEndTime;
    /**
     * Tapping this opens the flow type popup, which is anchored to this view.
     */
    @BindView(R.id.et_flow_type)
    CheckBox etFlowType;
    /**
     * Each of the four ClearEditText filters gets its own text watcher in bindListeners.
     */
    @BindView(R.id.et_single)
    ClearEditText etSingle;
    @BindView(R.id.et_product)
    ClearEditText etProduct;
    @BindView(R.id.et_member)
    ClearEditText etMember;
    @BindView(R.id.et_factory)
    ClearEditText etFactory;
    @BindView(R.id.tv_back)
    TextView tvBack;
    /**
     * These rows are the anchors that the factory, customer and product popups drop down from.
     */
    @BindView(R.id.ll_factory)
    LinearLayout llFactory;
    @BindView(R.id.ll_customer)
    LinearLayout llCustomer;
    @BindView(R.id.ll_product)
    LinearLayout llProduct;
    /**
     * Main flow list; the popup builders declare local RecyclerViews with the same name, which
     * shadow this field inside them.
     */
    @BindView(R.id.recyclerView)
    RefreshRecyclerView recyclerView;
    // 工厂选择框
    PopupWindow factoryPopup;
    /**
     * Created only on the first showFactoryWindow call and null before it; case 114 of
     * onPresenterResult dereferences it.
     */
    private TextView factoryTips;
    private FactoryAdapter factoryAdapter;
    List<FactoryBean> factoryList;

    /**
     * One-based page index; showFlowData treats 1 as the first page and refreshFromStart resets it
     * to 1.
     */
    int pageNum = 1;
    /**
     * Rows requested per page; any page after the first that returns fewer rows than this marks
     * the end of the list.
     */
    private int pageSize = 20;
    /**
     * Private, and not assigned anywhere in the shown class after this line, so searchFlows sends
     * it unchanged.
     */
    private String keyword = "";
    String factoryId = "";
    String memberId = "";
    String productKeyword = "";
    /**
     * Private and never reassigned here, so searchFlows passes these as empty strings; the range
     * it actually applies comes from the checkbox text.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Replaced in onCreate by the "merchantId" intent extra, which is null when the extra is
     * absent.
     */
    private String merchantId = "";//商家
    //流水适配器
    private StockFlowAdapter stockFlowAdapter;
    //流水集合
    List<StockFlowListEntity.RecordsBean> flowRecords = new ArrayList<>();
    /**
     * Set by refreshFromStart so that the next showFlowData clears the old rows before adding the
     * new page.
     */
    private boolean refreshing = false;
    //商品信息弹出
    private ProductInfoAdapter productAdapter;
    List<ProductInfoListBean> productList;
    private TextView productTips;
    PopupWindow productPopup;
    /**
     * Filled from the optional "bundle" extra in afterInit and sent with every flow query.
     */
    String productId = "";

    /**
     * 客户选择框
     */
    private MemberSearchAdapter customerAdapter;
    List<MemberSearchBean> customerList;
    private TextView customerTips;
    PopupWindow customerPopup;
    /**
     * Search text that searchProducts sends to findShopProducts along with merchantId.
     */
    String customerKeyword = "";
    /**
     * Created in onCreate; the loader methods check it for null, but searchFlows uses it directly.
     */
    private RemoteDataSource presenter;
    private String factoryKeyword = "";
    /**
     * Search text that loadProducts passes to listProviders.
     */
    String flowSearchKey = "";
    String flowKeyword = "";
    /**
     * Id that loadFlowDetail passes to searchMember.
     */
    String flowDetailId = "";
    /**
     * Messages posted to this handler are processed by StockFlowHandlerCallback; onDestroy removes
     * any still pending.
     */
    Handler uiHandler = new Handler(new WeakReference<Handler.Callback>(new StockFlowHandlerCallback(this)).get());
    /**
     * Flow type filter, sent as the first filter argument of fetchFlowList.
     */
    String flowTypeId = "";
    /**
     * 流水类型
     */
    private FlowTypeAdapter flowTypeAdapter;
    List<FlowTypeBean> flowTypeList;
    PopupWindow flowTypePopup;
    private TextView flowTypeTips;

    @Override
    public void afterInit() {
        super.afterInit();
        // The optional "bundle" extra preselects a product: its id becomes the productId filter
        // and its name is shown in etProduct.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            productId = bundle.getString("productId");
            String productName = bundle.getString("productName");
            etProduct.setText(productName);
            // Any pending message with what 1 on uiHandler is dropped after the product name is
            // set and before the first search.
            uiHandler.removeMessages(1);
        }
        // The first query asks for page 1 with the range that setDatesToToday wrote during
        // initViews.
        searchFlows();
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        // No RxFragment backs this activity, so callers of this method get null.
        return null;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        bindListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The labels are filled before the list is built, so the first search already reads valid
        // dates.
        setDatesToToday();
        initFlowList();
    }

    /**
     * Only hides the soft keyboard for this window's decor view.
     */
    public void logScreenMetrics() {
        me.yokeyword.fragmentation.SupportHelper.hideSoftInput(getWindow().getDecorView());
    }

    /**
     * Dispatches by view id; ids not listed here do nothing.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_start_time:
                // A rapid second tap returns before the checkbox state or the dialog is touched.
                if (isFastDoubleClick()) return;
                // The box stays checked while the picker is open; StockFlowDismissListener is
                // notified when the dialog closes.
                tvStartTime.setChecked(true);
                // The field's current text is parsed with the same yyyy-MM-dd pattern that setDatesToToday()
                // writes. If parsing fails, the exception is printed and no dialog opens.
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvStartTime.getText().toString(), "yyyy-MM-dd"), 1, 0, new StartDatePickListener(this))
                            .show().setOnDismissListener(new StockFlowDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_end_time:
                if (isFastDoubleClick()) return;
                tvEndTime.setChecked(true);
                // Mirrors the start-date case, but reports to EndDatePickListener and
                // EndTimeDismissListener.
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvEndTime.getText().toString(), "yyyy-MM-dd"), 1, 0, new EndDatePickListener(this))
                            .show().setOnDismissListener(new EndTimeDismissListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.et_flow_type:
                // The popup is built first so that flowTypeAdapter and flowTypeTips exist before
                // the type list arrives in case 267.
                this.showFlowTypeWindow();
                this.loadSearchOptions();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_flow);
        ButterKnife.bind(this);
        merchantId = getIntent().getStringExtra("merchantId");
        // Must exist before searchFlows runs, since that method calls it without a null check.
        presenter = new RemoteDataSource(this);
        init();
    }

    /**
     * 查询说有的流水
     */
    final void searchFlows() {
        // The dates are read from the checkbox labels, which setDatesToToday() and the date pickers keep in
        // yyyy-MM-dd form. startDate and endDate are sent as separate arguments as well.
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        // Arguments are positional, so the filter order here must match fetchFlowList's parameter
        // order.
        presenter.fetchFlowList(context, flowTypeId, pageNum, pageSize, keyword, flowKeyword,
                factoryId, productId, memberId, startTime, endTime, productKeyword, startDate, endDate, merchantId);
    }

    final void loadFlowDetail() {
        presenter.searchMember(context, flowDetailId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeCallbacksAndMessages(null) clears every pending message, so the handler callback
        // cannot fire after the activity is gone.
        EventBusHelper.unregisterIfPresent(this);
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);
        // Result code 0 means success; any other code only shows the server's "msg" text, if one
        // is present.
        if (resultCode == 0) {
            switch (requestCode) {
                case 154://流水
                    this.showFlowData(bundle);
                    break;
                case 114://厂家列表
                    // Each popup case ignores a response without a BUNDLE_KEY payload and leaves
                    // the list as it was.
                    if (bundle == null || !bundle.containsKey(RemoteDataSource.BUNDLE_KEY))
                        return;
                    FactoryEntity bean = (FactoryEntity) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
                    if (bean == null) return;
                    List<FactoryBean> list = bean.getRecords();
                    factoryAdapter.setData(list);
                    // Case 114 expects showFactoryWindow to have built factoryAdapter and
                    // factoryTips already.
                    if (factoryList.size() == 0) {
                        factoryTips.setVisibility(View.VISIBLE);
                    } else factoryTips.setVisibility(View.GONE);
                    break;
                case 140://获取商品
                    if (bundle == null || !bundle.containsKey(RemoteDataSource.BUNDLE_KEY))
                        return;
                    CommonRespBean productResp = (CommonRespBean) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
                    if (productResp == null) return;
                    // getData is cast without a check; the payload for code 140 is expected to be
                    // a list of ProductInfoListBean.
                    List<ProductInfoListBean> products = (List<ProductInfoListBean>) productResp.getData();
                    productAdapter.setData(products);
                    if (productList.size() == 0) {
                        productTips.setVisibility(View.VISIBLE);
                    } else productTips.setVisibility(View.GONE);
                    break;
                case 201://查询客户列表
                    if (bundle == null || !bundle.containsKey(RemoteDataSource.BUNDLE_KEY))
                        return;
                    CommonRespBean respBean = (CommonRespBean) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
                    if (respBean == null) return;
                    List<MemberSearchBean> customers = (List<MemberSearchBean>) respBean.getData();
                    customerAdapter.setData(customers);
                    // The "no results" tip is shown only when the returned list is empty.
                    if (customers.size() == 0) {
                        customerTips.setVisibility(View.VISIBLE);
                    } else customerTips.setVisibility(View.GONE);
                    break;
                case 267://流水类型
                    if (bundle == null || !bundle.containsKey(RemoteDataSource.BUNDLE_KEY))
                        return;
                    CommonRespBean flowTypeResp = (CommonRespBean) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
                    if (flowTypeResp == null) return;
                    List<FlowTypeBean> flowTypes = (List<FlowTypeBean>) flowTypeResp.getData();
                    flowTypeAdapter.setData(flowTypes);
                    if (flowTypes.size() == 0) {
                        flowTypeTips.setVisibility(View.VISIBLE);
                    } else flowTypeTips.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Failures without a "msg" key are silently ignored.
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    /**
     * Sets up the flow list: the loading footer, the "is bottom" end footer, and an adapter over
     * flowRecords. It must run before bindListeners(), which registers a listener on stockFlowAdapter.
     */
    private void initFlowList() {
        // Footer spinner shown while the next page loads, tinted with the theme color.
        ProgressView pf = new ProgressView(this);
        pf.setIndicatorId(0);
        pf.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        recyclerView.setFootLoadingView(pf);
        TextView tv = new TextView(this);
        tv.setText(getString(R.string.is_bottom));
        // Footer text shown once loadMoreEnd has been called.
        recyclerView.setFootEndView(tv);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        stockFlowAdapter = new StockFlowAdapter(R.layout.item_stock_flow, flowRecords);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(stockFlowAdapter);
        // The same color is repeated four times, so the refresh spinner never changes color.
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }

    /**
     * Registers refresh, load-more, text-change and item-click listeners. It dereferences
     * stockFlowAdapter, so initFlowList() must already have run.
     */
    private void bindListeners() {
        // Pull-to-refresh and scroll-to-bottom paging both go through listener objects that
        // receive this activity.
        swipeRefresh.setOnRefreshListener(new StockFlowRefreshListener(this));
        recyclerView.setLoadMoreListener(new StockFlowLoadMoreListener(this));

        // Each filter field reports its text changes to its own watcher.
        etProduct.addTextChangedListener(new ProductTextWatcher(this));
        etMember.addTextChangedListener(new MemberTextWatcher(this));
        etFactory.addTextChangedListener(new FactoryTextWatcher(this));
        etSingle.addTextChangedListener(new SingleTextWatcher(this));
        // Taps on child views of a flow row reach StockFlowItemClickListener.
        stockFlowAdapter.setChildClickListener(new StockFlowItemClickListener(this));

    }

    private void setDatesToToday() {
        // Both labels get the same formatted day, so the default range covers only today; the
        // format matches the pattern that onClicks parses.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date(System.currentTimeMillis());
        String start_time = sdf.format(date);
        String end_time = sdf.format(date);
        tvStartTime.setText(start_time);
        tvEndTime.setText(end_time);
    }

    private void showFlowData(Bundle bundle) {

        // A pull-to-refresh in progress means this response replaces the list, so the spinner is
        // stopped and old rows are cleared.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            flowRecords.clear();
        }
        // A refreshFromStart call also replaces the list; the flag is reset so that later pages
        // append again.
        if (refreshing) {
            refreshing = false;
            flowRecords.clear();
        }

        // A missing payload still completes load-more, so the footer does not stay in its loading
        // state.
        if (bundle == null || !bundle.containsKey(RemoteDataSource.BUNDLE_KEY)) {
            recyclerView.loadMoreComplete();
            return;
        }
        StockFlowListEntity entity = (StockFlowListEntity) bundle.getSerializable(RemoteDataSource.BUNDLE_KEY);
        if (entity == null) {
            recyclerView.loadMoreComplete();
            return;
        }
        // Summary values are set as text unchanged; when the summary is absent, every figure shows
        // "0".
        StockFlowListEntity.ObjBean obj = entity.getObj();
        if (obj != null) {
            tvTotal.setText(obj.getTotal());
            tvStockTotal.setText(obj.getBottomTotal());
            tvGrandTotalSum.setText(obj.getGrandTotalSum());
            tvGrandTotalLess.setText(obj.getGrandTotalLess());
            tvPurchase.setText(obj.getPurchase());
            tvReturnedPurchase.setText(obj.getReturnedPurchase());
            tvAddSale.setText(obj.getSalesOutBound());
            tvReduceSale.setText(obj.getSalesReturnedPurchase());
            tvAddInventory.setText(obj.getInSurplus());
            tvReduceInventory.setText(obj.getLoss());
            tvAddCommodity.setText(obj.getProductAdd());
            tvDataTransferGet.setText(obj.getTransferGoodsIntoStorage());
            tvDataTransferTo.setText(obj.getTransferGoodsOutOfWarehouse());
            tvDataDisGet.setText(obj.getPickingAndWarehousing());
            tvDataDisTo.setText(obj.getPickingOutOfWarehouse());
        } else {
            tvTotal.setText("0");
            tvStockTotal.setText("0");
            tvGrandTotalSum.setText("0");
            tvGrandTotalLess.setText("0");
            tvPurchase.setText("0");
            tvReturnedPurchase.setText("0");
            tvAddSale.setText("0");
            tvReduceSale.setText("0");
            tvAddInventory.setText("0");
            tvReduceInventory.setText("0");
            tvAddCommodity.setText("0");
            tvDataTransferGet.setText("0");
            tvDataTransferTo.setText("0");
            tvDataDisGet.setText("0");
            tvDataDisTo.setText("0");
        }

        // A third reason to clear: page 1 was requested and the server reports page 1, so stale
        // rows never precede a first page.
        if (pageNum == 1 && entity.getCurrentPage() == 1) {
            flowRecords.clear();
        }
        List<StockFlowListEntity.RecordsBean> list = entity.getRecords();
        stockFlowAdapter.addAll(list);
        // The empty view depends on flowRecords after the new rows were added.
        notAnyRecord.setVisibility(flowRecords.size() == 0 ? View.VISIBLE : View.GONE);
        // Example with pageSize 20: page 3 returning 7 rows calls loadMoreEnd, while page 1
        // returning 7 rows still calls loadMoreComplete because pageNum is 1.
        if (list.size() < pageSize && pageNum != 1) {
            recyclerView.loadMoreEnd();
        } else {
            recyclerView.loadMoreComplete();
        }
    }

    final void refreshFromStart() {
        // Raising the flag before the request makes showFlowData clear the old rows even when no
        // swipe spinner is active.
        refreshing = true;
        pageNum = 1;
        searchFlows();
    }

    final void loadProducts() {
        if (presenter != null) {
            // Always requests the first page of up to 100 entries matching flowSearchKey, with "0"
            // as the last argument.
            presenter.listProviders(context, 1, 100, flowSearchKey, "0");
        }
    }

    private void loadSearchOptions() {//搜索选项
        if (presenter != null) {
            // The answer arrives as request code 267 and fills the flow type popup.
            presenter.listStockFlowTypes(context);
        }
    }

    /**
     * 商家搜索
     */
    final void searchProducts() {
        if (presenter != null) {
            // Sends customerKeyword with false as the second argument and scopes the search to
            // merchantId.
            presenter.findShopProducts(context, false, customerKeyword, merchantId);
        }
    }

    /**
     *选择厂家
     */
    final void showFactoryWindow() {
        // 利用layoutInflater获得View
        if (context == null || llFactory == null) return;
        // The popup and its list are built on the first call only; later calls reuse them, and any
        // exception is printed instead of thrown.
        try {
            if (factoryPopup == null) {
                LayoutInflater inflater = LayoutInflater.from(this);
                View view = inflater.inflate(R.layout.window_factory, null);

                factoryPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // INPUT_METHOD_NEEDED keeps the popup usable while the soft keyboard is up, and
                // touches outside its bounds are passed to it.
                factoryPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                factoryPopup.setOutsideTouchable(true);
                factoryPopup.setOnDismissListener(new FactoryPopupDismissListener(this));
                factoryList = new ArrayList<>();
                factoryAdapter = new FactoryAdapter(R.layout.item_window_product, factoryList);
                factoryTips = view.findViewById(R.id.tv_tips);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(factoryAdapter);
                factoryAdapter.setOnItemClickListener(new FactorySelectListener(this));
            }
            factoryPopup.showAsDropDown(llFactory);
            // Dims the whole window to half opacity while the popup is showing.
            setBackgroundAlpha(0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择商品
     */

    final void showProductWindow() {
        if (context == null || llProduct == null) return;
        try {
            if (productPopup == null) {
                LayoutInflater inflater = LayoutInflater.from(this);
                // Uses the same window_stock_prod layout as the flow type popup, with its own
                // adapter and tips view.
                View view = inflater.inflate(R.layout.window_stock_prod, null);
                productPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                productPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                productPopup.setOutsideTouchable(true);
                productPopup.setOnDismissListener(new ProductPopupDismissListener(this));
                productList = new ArrayList<>();
                productAdapter = new ProductInfoAdapter(R.layout.item_window_product, productList);
                productTips = view.findViewById(R.id.tv_tips);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(productAdapter);
                productAdapter.setOnItemClickListener(new ProductSelectListener(this));
            }
            productPopup.showAsDropDown(llProduct);
            setBackgroundAlpha(0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFlowTypeWindow() {
        // Unlike the other pickers, this one is anchored to the flow type checkbox instead of a
        // row layout.
        if (context == null || etFlowType == null) return;
        try {
            if (flowTypePopup == null) {
                LayoutInflater inflater = LayoutInflater.from(this);
                // 利用layoutInflater获得View
                View view = inflater.inflate(R.layout.window_stock_prod, null);
                flowTypePopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                flowTypePopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                flowTypePopup.setOutsideTouchable(true);
                flowTypePopup.setOnDismissListener(new FlowTypePopupDismissListener(this));
                //流水类型
                flowTypeList = new ArrayList<>();
                flowTypeAdapter = new FlowTypeAdapter(R.layout.item_window_product, flowTypeList);
                flowTypeTips = view.findViewById(R.id.tv_tips);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(flowTypeAdapter);
                flowTypeAdapter.setOnItemClickListener(new FlowTypeSelectListener(this));
            }
            flowTypePopup.showAsDropDown(etFlowType);
            setBackgroundAlpha(0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择客户
     */
    final void showCustomerWindow() {
        // Built lazily like the other pickers; the customer list arrives in case 201 of
        // onPresenterResult.
        if (context == null || llCustomer == null) return;
        try {
            if (customerPopup == null) {
                LayoutInflater inflater = LayoutInflater.from(this);
                // 利用layoutInflater获得View
                View view = inflater.inflate(R.layout.window_customer, null);

                customerPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                customerPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                customerPopup.setOutsideTouchable(true);
                customerPopup.setOnDismissListener(new MemberPopupDismissListener(this));
                //上搜索结果适配器
                customerList = new ArrayList<>();
                customerAdapter = new MemberSearchAdapter(R.layout.item_window_product, customerList);
                customerTips = view.findViewById(R.id.tv_tips);
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(customerAdapter);
                customerAdapter.setOnItemClickListener(new MemberSelectListener(this));

            }
            customerPopup.showAsDropDown(llCustomer);
            setBackgroundAlpha(0.5f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a full-screen preview of a row's images, starting at the first one; a null or empty
     * image list only shows a toast.
     */
    void previewImages(StockFlowListEntity.RecordsBean data) {//图片预览
        List<LocalMedia> localMedia = new ArrayList<>();
        List<String> imgList = data.getImgList();
        if (imgList == null || imgList.size() <= 0) {
            showCustomToast(getString(R.string.notice_no_picture));
            return;
        }
        for (int i = 0; i < imgList.size(); i++) {
            String url = imgList.get(i);
            // Only the text before the first comma is used, so "a.jpg,b.jpg" becomes "a.jpg".
            if (url.contains(",")) {
                int end = url.indexOf(",");
                url = url.substring(0, end);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(url);
            media.setCut(false);
            localMedia.add(media);
        }
        // The preview uses the app's picture style and the Glide engine for loading.
        PictureSelector.create(this)
                .setPictureStyle(PictureStyleFactory.createStyle(context))
                .loadImageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(0, localMedia);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param alpha
     *            屏幕透明度0.0-1.0 1表示完全不透明
     */
    void setBackgroundAlpha(Float alpha) {
        // The alpha applies to the whole activity window; the popups set it to 0.5 when they open.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = alpha;
        this.getWindow().setAttributes(lp);
    }

}
