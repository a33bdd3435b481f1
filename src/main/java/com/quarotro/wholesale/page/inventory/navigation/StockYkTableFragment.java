/*
 * Shows a paged list of profit-loss records for the selected shop and a date range. It also has a
 * near full-screen detail dialog with its own paged list and a product search popup. Clicks,
 * pull-to-refresh and load-more update page counters and call the presenter. Results come back
 * through onPresenterResult, where the request code selects which list, summary or search popup to
 * update. The refresh methods reset the page to 1 and set a flag, and the result handler reads
 * that flag to decide between replacing and appending rows. Shop selection, merchantId and the
 * shop popup come from the ShopSelectFragment base class.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.quarotro.wholesale.adapter.SearchProdListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockYkTableDetialEntity;
import com.quarotro.wholesale.bean.StockYkTableEntity;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.contract.ReviewPresenter;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.RemoteDataSource;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.dou361.dialogui.DialogUIUtils;
import com.timmy.tdialog.TDialog;
import com.valnono.haide.lib_common.bean.CommonRespBean;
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

/**
 * The main list uses this fragment as its pull-down listener (onRefresh) and as its footer
 * load-more listener (onLoadMore); both lead to loadRecords.
 */
public class StockYkTableFragment extends ShopSelectFragment implements ReviewView, RefundView, SwipeRefreshLayout.OnRefreshListener, LoadMoreListener {

    /**
     * Checkable date fields showing startDate and endDate; each is set checked when its date
     * picker is opened.
     */
    CheckBox tvDateStart;
    CheckBox tvDateEnd;
    /**
     * Query dates in yyyy-MM-dd form, sent with every list request; both are set to today before
     * the first load, and each is parsed back to milliseconds when its picker opens.
     */
    String startDate = "";
    String endDate = "";
    LinearLayout notAnyRecord;
    RefreshRecyclerView recyclerView;
    SwipeRefreshLayout swiperefresh;
    TextView tvStockPdTotal;
    LinearLayout linPdOrderList;
    TextView tvPdBeforeTotal;
    TextView tvPdAfterTotal;
    TextView tvYkTableTotal;
    CheckBox tvShop;
    /**
     * Rows gathered across pages of the main list; it is created on the first non-empty result and
     * passed to listAdapter on every update.
     */
    List<StockYkTableEntity.RecordsBean> recordList;
    StockYkTableListAdapter listAdapter;
    List<ProductInfoListBean> productList;
    SwipeRefreshLayout detailRefresh;
    RefreshRecyclerView detailRecyclerView;
    /**
     * Rows gathered across pages of the detail dialog list, kept the same way as recordList.
     */
    List<StockYkTableDetialEntity.RecordsBean> detailList;
    LinearLayout detailEmptyLayout;
    CheckBox detailCheck;
    EditText searchEdit;
    TextView tvOrderNo;
    LinearLayout detailSummaryLayout;
    TextView tvDetailBeforeTotal;
    TextView tvDetailAfterTotal;
    TextView tvDetailDiffTotal;
    StockYkTableDetialAdapter detailAdapter;
    PopupWindow searchPopup;
    TextView tvNoContent;
    SearchProdListAdapter searchAdapter;
    RecyclerView searchRecyclerView;
    /**
     * searchProducts hides the keyboard from this dialog when the search text is empty.
     */
    TDialog detailDialog;
    private MainViewModel mainViewModel;
    /**
     * Main-list page sent to the server; it is 1 after any refresh, is raised by onLoadMore and is
     * stepped back when a request fails.
     */
    private int page = 1;  //页码
    private int pageSize = 20; // 每页请求数据
    /**
     * True from refreshRecords until a non-empty result replaces recordList; while it is true, an
     * empty result shows the empty layout instead of ending load-more.
     */
    private boolean isRefresh = false;
    /**
     * Detail counterparts of page, pageSize and isRefresh, used the same way by loadDetails and
     * the 167 result branch.
     */
    int detailPage = 1;  //页码
    private int detailPageSize = 20; // 每页请求数据
    private boolean isDetailRefresh = false;
    private ReviewPresenter presenter;
    /**
     * Filters sent with every detail request; detailProductId is reset to empty when the product
     * search runs with no text, and detailType starts at "0".
     */
    String detailOrderId = "";
    String detailProductId = "";
    String detailType = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The selected shop is redrawn on every visit, but the dates are set to today and the
        // first load is made only once, while the inherited isFirstLoad is still true.
        showSelectedShop(tvShop);
        if (isFirstLoad) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            startDate = formatter.format(curDate);
            endDate = formatter.format(curDate);
            tvDateStart.setText(startDate);
            tvDateEnd.setText(endDate);
            isFirstLoad = false;
            refreshRecords();
        }
    }

    /**
     * One handler for the filter bar, told apart by view ID; clicks that isFastDoubleClick reports
     * as repeats are dropped.
     */
    public void onClicks(View view) {
        if (BaseFragment.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_shop: //选择门店
                // Opens the inherited shop popup below tvShop, shifted left by popupWidth with END
                // gravity, and dims the window to half opacity.
                popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                setWindowAlpha(0.5f);
                break;
            case R.id.tv_date_start:
                // The picker starts on the current startDate; if that text does not parse as
                // yyyy-MM-dd, the ParseException is printed and no picker is shown.
                tvDateStart.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期",
                            StringUtil.stringToLong(startDate, "yyyy-MM-dd"), 1,
                            0,
                            new StockYkTableStartDateListener(this)).show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_date_end:
                tvDateEnd.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期",
                            StringUtil.stringToLong(endDate, "yyyy-MM-dd"), 1,
                            0,
                            new StockYkTableEndDateListener(this)).show();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_clean://清空
                resetFilter();
                break;
            case R.id.tv_searchs:
                // Records an analytics event, then reloads from page 1 with the current dates and
                // shop.
                recordEvent("btn_profit_loss_search");
                refreshRecords();
                break;
        }
    }

    /**
     * Puts both ends of the range back to today, redraws the shop and reloads from page 1;
     * initListeners here only calls the base implementation.
     */
    private void resetFilter() {
        showSelectedShop(tvShop);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        startDate = formatter.format(curDate);
        endDate = formatter.format(curDate);
        tvDateStart.setText(startDate);
        tvDateEnd.setText(endDate);
        initListeners();
        refreshRecords();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // loadRecords and loadDetails send nothing while presenter is null, so it is created
        // before anything can start a load.
        presenter = new RemoteDataSource(this);
        View rootView = inflater.inflate(R.layout.fragment_stock_yk_table, container, false);
        // Runs StockYkTableFragment_ViewBinding, which fills the view fields and attaches the
        // filter bar click listeners; the event bus registration is undone in onDestroyView.
        ButterKnife.bind(this, rootView);
        EventBusHelper.registerIfAbsent(this);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Four identical colours keep the refresh spinner a single colour.
        swiperefresh.setColorSchemeResources(R.color.them_color, R.color.them_color,
                R.color.them_color, R.color.them_color);
        swiperefresh.setOnRefreshListener(this);

        // The ViewModel is scoped to the activity, so every fragment of that activity that asks
        // for MainViewModel gets this same instance; it is handed with tvShop to the base class
        // setup.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        setup(false, mainViewModel, tvShop);
    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void afterInit() {
        super.afterInit();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes Back, so leaving depends on the exit confirmation dialog.
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * 获取盈亏列表
     */
    private void refreshRecords() {
        // Page 1 plus isRefresh tells the 166 branch to clear recordList before adding rows.
        // Example: with pages 1 and 2 loaded (40 rows), a pull-down asks for page 1 and its 20
        // rows replace all 40.
        isRefresh = true;
        page = 1;
        loadRecords();
    }

    private void loadRecords() {
        if (presenter != null) {
            // Sends page, pageSize, the date range and the inherited merchantId; the answer is
            // read in the 166 branch of onPresenterResult.
            presenter.fetchProfitLoss(context, page, pageSize, startDate, endDate, merchantId);//获取盈亏列表
        }
    }

    /**
     * 获取盈亏明细列表
     */
    final void refreshDetails() {
        // Same reset as refreshRecords, applied to the detail list and its page counter.
        isDetailRefresh = true;
        detailPage = 1;
        loadDetails();
    }

    final void loadDetails() {
        if (presenter != null) {
            // The answer is read in the 167 branch, which drops it when the dialog's list views
            // are not set.
            presenter.fetchProfitLossDetail(context, detailPage, detailPageSize, detailOrderId, detailProductId, detailType, merchantId);//获取盈亏明细列表
        }
    }

    final void showDetailDialog() {
        // Dropping the old adapter makes the next initDetailAdapter build a new one for this
        // dialog's list instead of updating one tied to an earlier dialog.
        detailAdapter = null;
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // The dialog takes the full display width and the display height less 50 pixels; both
        // callbacks get this fragment so they can reach its fields.
        int dialogWidth = display.getWidth() - 0;
        int dialogHeighe = display.getHeight() - 50;
        DialogHelper.showNonCancelableDialog(getActivity(), R.layout.dialog_stock_yk_table_detial, dialogWidth, dialogHeighe, "盈亏明细", new StockYkTableViewSetup(this), new StockYkTableDialogClickListener(this));
    }
    /**
     * 搜索商品
     */
    final void searchProducts() {
        // Non-empty text starts a shop product lookup whose answer fills the popup through the 140
        // branch; empty text only hides the keyboard and clears detailProductId, which loadDetails
        // sends.
        String pdName = searchEdit.getText().toString();
        if (!TextUtils.isEmpty(pdName)) {
            presenter.findShopProducts(context, false, pdName, "" + merchantId);
        } else {
            if (detailDialog != null) {
                hideKeyboard(detailDialog.getDialog());
            }
            detailProductId = "";
        }
    }
    /**
     * 清空商品搜索结果
     */
    final void clearSearchResults() {
        // Empties the list in place and hands the same, now empty, list to the adapter, so the
        // popup shows no rows.
        if (productList != null) {
            productList.clear();
        }
        if (searchAdapter != null) {
            searchAdapter.setDatas(productList);
        }
    }

    @SuppressLint("WrongConstant")
    private void initSearchAdapter() {
        try {
            if (productList == null) {
                return;
            }
            tvNoContent.setVisibility(View.GONE);
            searchRecyclerView.setVisibility(View.VISIBLE);
            if (searchAdapter == null) {
                LinearLayoutManager chicGridLayoutManager = new LinearLayoutManager(getActivity());//创建布局管理
                chicGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                searchAdapter = new SearchProdListAdapter(getActivity(), productList);
                chicGridLayoutManager.setSmoothScrollbarEnabled(true);
                searchRecyclerView.setNestedScrollingEnabled(false);
                searchRecyclerView.setHasFixedSize(true);
                searchRecyclerView.setLayoutManager(chicGridLayoutManager);
                searchRecyclerView.setAdapter(searchAdapter);
                searchAdapter.setOnProdClickListener(new StockYkProductSelectListener(this));
            } else {
                searchAdapter.setDatas(productList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void showSearchPopup(View v) {
        if (searchPopup == null) {//防止二次点击取消时，会创建多个窗口
            if (getActivity() == null) {//防止activity为空时引起崩溃
                return;
            }
            View contentView = getActivity().getLayoutInflater().inflate(
                    R.layout.dialog_search_poup, (ViewGroup) getActivity().findViewById(R.id.rl_search), false);
            tvNoContent = (TextView) contentView.findViewById(R.id.tv_no_content);
            searchRecyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
            // Built once and reused; it sizes to its content, closes on outside touches and uses
            // INPUT_METHOD_NEEDED so it works while the soft keyboard is up.
            searchPopup = new PopupWindow();
            searchPopup.setContentView(contentView);
            searchPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            searchPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            searchPopup.setOutsideTouchable(true);
            setWindowAlpha(0.5f);
            searchPopup.setOnDismissListener(new StockYkTablePopupDismissListener(this));
        } else {
            // A popup that is already showing is left as it is.
            if (searchPopup.isShowing()) {
                return;
            }
            setWindowAlpha(0.5f);
        }
        // Places the popup to the right of the anchor with a 10 pixel gap and raises it by the
        // anchor's height, so its top lines up with the anchor's top.
        searchPopup.showAsDropDown(v, v.getWidth() + 10, -v.getHeight());
    }
    @SuppressLint("WrongConstant")
    private void initDetailAdapter() {
        if (detailList == null) {
            return;
        }
        if (detailAdapter == null) {
            ProgressView progressView = new ProgressView(context);
            progressView.setIndicatorId(0);
            progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
            detailRecyclerView.setFootLoadingView(progressView);
            TextView textview = new TextView(context);
            textview.setText("已经到底啦~");
            detailRecyclerView.setFootEndView(textview);
            detailRecyclerView.setLoadMoreListener(this);
            detailRecyclerView.setLoadMoreListener(new StockYkLoadMoreListener(this));
            LinearLayoutManager chicGridLayoutManager = new LinearLayoutManager(getActivity());//创建布局管理
            chicGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            detailAdapter = new StockYkTableDetialAdapter(getActivity(), detailList);
            detailRecyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
            chicGridLayoutManager.setSmoothScrollbarEnabled(true);
            detailRecyclerView.setNestedScrollingEnabled(false);
            detailRecyclerView.setHasFixedSize(true);
            detailRecyclerView.setLayoutManager(chicGridLayoutManager);
            detailRecyclerView.setAdapter(detailAdapter);
            detailAdapter.setOnImageClickListener(new StockYkImageClickListener(this));
        } else {
            detailAdapter.setDatas(detailList);
        }
    }
    /**
     * 设置明细头部数据
     *
     */
    private void bindSummary(StockYkTableDetialEntity.ObjBean data) {
        // The related flow number is appended only when it is present. Example: order P01 with
        // flow F9 shows 盘点单号:P01，关联流水号：F9, and with an empty flow number it shows only 盘点单号:P01.
        String relateNo = TextUtils.isEmpty(data.getCheckFlowNo()) ? "" : "，关联流水号：" + data.getCheckFlowNo();
        String spannableString = "盘点单号:" + data.getCheckOrderNo() + relateNo;
        tvOrderNo.setText(spannableString);
        tvDetailDiffTotal.setText(data.getTotalDiffStock());
        tvDetailBeforeTotal.setText(data.getTotalBeforeStock());
        tvDetailAfterTotal.setText(data.getTotalAfterStock());
    }
    @Override
    public void onLoadMore() {
        page++;//更多
        loadRecords();
    }

    @Override
    public void onRefresh() {
        refreshRecords();//刷新
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);
        // Only resultCode 0 is handled as success; every other code goes to the failure branch at
        // the end.
        if (resultCode == 0) {
            switch (requestCode) {
                case 166:// 请求列表
                    // The spinner is stopped first, so it stops even when data is null or parsing
                    // throws.
                    swiperefresh.setRefreshing(false);
                    if (data == null) return;
                    try {
                        if (data.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                            StockYkTableEntity mListBeans = (StockYkTableEntity) data.getSerializable(RemoteDataSource.BUNDLE_KEY);
                            if (mListBeans != null) {
                                // An empty page has three outcomes. With no rows shown, the empty
                                // layout replaces the list. With rows shown during a load-more,
                                // loadMoreEnd is called and the return skips loadMoreComplete.
                                // With rows shown after a refresh, the empty layout also replaces
                                // the list.
                                if (mListBeans.getRecords() == null || mListBeans.getRecords().size() <= 0) {
                                    if (mListBeans.getRecords() == null || mListBeans.getRecords().size() == 0) {
                                        if (recordList == null || recordList.size() <= 0) {
                                            notAnyRecord.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                            swiperefresh.setVisibility(View.GONE);
                                        } else {
                                            if (!isRefresh) {
                                                recyclerView.loadMoreEnd();
                                                return;
                                            }
                                            notAnyRecord.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.GONE);
                                            swiperefresh.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // obj supplies the four summary values; the order count gets
                                    // the 单 suffix.
                                    StockYkTableEntity.ObjBean obj = mListBeans.getObj();
                                    if (recordList == null) {
                                        recordList = new ArrayList<StockYkTableEntity.RecordsBean>();
                                    }
                                    // Rows are replaced on a refresh or when the server reports
                                    // page 1, and appended otherwise. Example: page 2 after page 1
                                    // adds its 20 rows, giving 40.
                                    if (isRefresh || mListBeans.getCurrentPage() == 1) {
                                        recordList.clear();
                                        isRefresh = false;
                                    }
                                    if (page == 1 && mListBeans.getCurrentPage() == page) {
                                        recordList.clear();
                                    }
                                    //合计
                                    recordList.addAll(mListBeans.getRecords());
                                    tvStockPdTotal.setText(obj.getTotalOrderNo()+"单");
                                    tvPdAfterTotal.setText(obj.getTotalAfterStock());
                                    tvPdBeforeTotal.setText(obj.getTotalBeforeStock());
                                    tvYkTableTotal.setText(obj.getTotalDiffStock());
                                    initListAdapter();
                                    notAnyRecord.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    swiperefresh.setVisibility(View.VISIBLE);
                                }
                            } else {
                                notAnyRecord.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                swiperefresh.setVisibility(View.GONE);
                            }
                            // Ends the footer loading state for every parsed response, empty or
                            // not, except the load-more end case that returned earlier.
                            recyclerView.loadMoreComplete();

                        }
                    } catch (Exception e) {
                        // An exception while casting or reading the response shows the empty
                        // layout and still ends the footer loading state.
                        e.printStackTrace();
                        notAnyRecord.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        swiperefresh.setVisibility(View.GONE);
                        recyclerView.loadMoreComplete();
                    }
                    break;
                case 167://盈亏明细
                    // When the detail list views have not been set, the result is dropped.
                    if (detailRefresh == null) return;
                    if (detailRecyclerView == null) return;
                    detailRefresh.setRefreshing(false);
                    if (data == null) return;
                    try {
                        if (data.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                            StockYkTableDetialEntity mListBeans = (StockYkTableDetialEntity) data.getSerializable(RemoteDataSource.BUNDLE_KEY);
                            if (mListBeans != null) {
                                if (mListBeans.getRecords() == null || mListBeans.getRecords().size() <= 0) {
                                    if (mListBeans.getRecords() == null || mListBeans.getRecords().size() == 0) {
                                        if (detailList == null || detailList.size() <= 0) {
                                            detailEmptyLayout.setVisibility(View.VISIBLE);
                                            detailRecyclerView.setVisibility(View.GONE);
                                            detailRefresh.setVisibility(View.GONE);
                                            detailSummaryLayout.setVisibility(View.GONE);
                                        } else {
                                            // During a detail load-more, the summary header stays
                                            // visible while the footer is marked as ended.
                                            if (!isDetailRefresh) {
                                                detailSummaryLayout.setVisibility(View.VISIBLE);
                                                detailRecyclerView.loadMoreEnd();
                                                return;
                                            }
                                            detailEmptyLayout.setVisibility(View.VISIBLE);
                                            detailRecyclerView.setVisibility(View.GONE);
                                            detailRefresh.setVisibility(View.GONE);
                                            detailSummaryLayout.setVisibility(View.GONE);
                                        }
                                    }
                                } else {// 有列表记录
                                    // The summary header is rebound from every non-empty page, so
                                    // the totals from the latest response are shown.
                                    bindSummary(mListBeans.getObj());
                                    if (detailList == null) {
                                        detailList = new ArrayList<StockYkTableDetialEntity.RecordsBean>();
                                    }
                                    if (isDetailRefresh || mListBeans.getCurrentPage() == 1) {
                                        detailList.clear();
                                        isDetailRefresh = false;
                                    }
                                    if (detailPage == 1 && mListBeans.getCurrentPage() == detailPage) {
                                        detailList.clear();
                                    }
                                    detailList.addAll(mListBeans.getRecords());
                                    initDetailAdapter();
                                    detailEmptyLayout.setVisibility(View.GONE);
                                    detailRecyclerView.setVisibility(View.VISIBLE);
                                    detailRefresh.setVisibility(View.VISIBLE);
                                    detailSummaryLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                detailEmptyLayout.setVisibility(View.VISIBLE);
                                detailRecyclerView.setVisibility(View.GONE);
                                detailRefresh.setVisibility(View.GONE);
                                detailSummaryLayout.setVisibility(View.GONE);
                            }
                            detailRecyclerView.loadMoreComplete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        detailEmptyLayout.setVisibility(View.VISIBLE);
                        detailRecyclerView.setVisibility(View.GONE);
                        detailRefresh.setVisibility(View.GONE);
                        detailSummaryLayout.setVisibility(View.GONE);
                        detailRecyclerView.loadMoreComplete();
                    }

                    break;
                case 140:// 商品列表
                    // Product search result: a non-empty list fills the popup, and an empty or
                    // null list shows the no-content text; both paths use the popup views that
                    // showSearchPopup sets.
                    if (data != null && data.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                        CommonRespBean<List<ProductInfoListBean>> beanList =
                                (CommonRespBean<List<ProductInfoListBean>>) data.getSerializable(RemoteDataSource.BUNDLE_KEY);
                        productList = beanList.getData();
                        if (productList != null && productList.size() > 0) {
                            initSearchAdapter();
                        } else {
                            tvNoContent.setVisibility(View.VISIBLE);
                            searchRecyclerView.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        } else {
            // Only the main list gets failure handling: the spinner and footer stop, and a page
            // above 1 is stepped back so the next load-more asks for the same page. Example: page
            // 3 fails, page becomes 2, and the next onLoadMore sends 3 again.
            if (requestCode == 166) {
                swiperefresh.setRefreshing(false);
                recyclerView.loadMoreComplete();
                if (page > 1) {
                    page--;
                }
            }
            // Any failed request that carries a msg entry shows that message as a toast.
            if (data != null && data.containsKey("msg")) {
                showCustomToast(data.getString("msg"));
            }
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue event) {
        // Events reach this method on the main thread between registration in onCreateView and
        // unregistration in onDestroyView; null events are ignored.
        if (event == null) return;
        if (TextUtils.isEmpty(event.getKey())) {

        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping listAdapter means that, once the view is rebuilt, initListAdapter attaches a
        // new adapter to the new RecyclerView instead of updating the old one.
        EventBusHelper.unregisterIfPresent(this);
        listAdapter = null;
    }
    @SuppressLint("WrongConstant")
    private void initListAdapter() {
        if (recordList == null) {
            return;
        }
        if (listAdapter == null) {
            ProgressView progressView = new ProgressView(context);
            progressView.setIndicatorId(0);
            progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
            recyclerView.setFootLoadingView(progressView);
            TextView textview = new TextView(context);
            textview.setText("已经到底啦~");
            recyclerView.setFootEndView(textview);
            recyclerView.setLoadMoreListener(this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());//创建布局管理
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listAdapter = new StockYkTableListAdapter(getActivity(), recordList);
            recyclerView.addItemDecoration(new SpaceItemDecoration(0, 0));
            layoutManager.setSmoothScrollbarEnabled(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(listAdapter);
            listAdapter.setOnItemClickListener(new StockYkTableProfitLossListener(this));
        } else {
            listAdapter.setDatas(recordList);
        }
    }
}
