/*
 * Shows a paged, filterable list of stock-count orders for the selected shop. The filter widgets
 * (start and end date check boxes, an order-number field and a shop selector) feed search(), which
 * sends the current page, page size and filters to RemoteDataSource.fetchInvoiceList. The reply
 * arrives in onPresenterResult as task type 160, where rows are cleared or appended and the
 * load-more footer is updated. reload() goes back to page 1 and marks the next reply as a
 * replacement; the query and clear buttons, a refresh_pd_order event and shop changes from
 * MainViewModel call it. A cross-store permission in the login menu can lock the shop selector.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.stock.StockCheckAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.StockPdOrderListEntity;
import com.quarotro.wholesale.contract.ReviewView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.RemoteDataSource;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.util.StringUtil;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountingDocumentsFragment extends ShopSelectFragment implements ReviewView {
    @BindView(R.id.et_odd_numbers)
    ClearEditText etOddNumbers;
    @BindView(R.id.lin_shop)
    LinearLayout linShop;
    @BindView(R.id.ll_odd_numbers)
    LinearLayout llOddNumbers;
    @BindView(R.id.not_any_record)
    LinearLayout notAnyRecord;
    /**
     * Created in onCreateView, so search() must not run before the view exists.
     */
    private RemoteDataSource presenter;
    @BindView(R.id.rv_view)
    RefreshRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_eliminate)
    TextView tvEliminate;
    @BindView(R.id.tv_end_time)
    CheckBox tvEndTime;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.tv_shop)
    CheckBox tvShop;
    @BindView(R.id.tv_start_time)
    CheckBox tvStartTime;
    private StockCheckAdapter stockCheckAdapter;
    /**
     * 1-based page sent with each request; reload() resets it to 1 and a failed load steps it back
     * by one, never below 1.
     */
    int pageIndex = 1;
    /**
     * The list the adapter was built with; the empty-state check in onPresenterResult reads its
     * size.
     */
    List<StockPdOrderListEntity.RecordsBean> records = new ArrayList<>();
    private int pageSize = 20;
    /**
     * Private and never reassigned here, so every search sends an empty key.
     */
    private String searchKey = "";
    /**
     * Changes only when the query button copies the trimmed field text, or the clear button
     * empties it, so typing alone does not change the search.
     */
    private String orderNumber = "";
    /**
     * Set by reload() so the next successful reply replaces the rows instead of adding to them.
     */
    private boolean refreshing = false;
    /**
     * Becomes true after the first successful list reply; until then a shop change only resets the
     * dates.
     */
    private boolean dataLoaded = false;
    /**
     * Stays -1 until a menu entry with id 4 supplies the cross-store value.
     */
    private int crossStorePerm = -1;
    MainViewModel mainViewModel;

    private void setupRecyclerView() {
        // Footer shown while a next page loads, tinted with the theme colour; a text footer marks
        // the end of the list.
        ProgressView footLoadingView = new ProgressView(getContext());
        footLoadingView.setIndicatorId(0);
        footLoadingView.setIndicatorColor(androidx.core.content.ContextCompat.getColor(context, R.color.them_color));
        recyclerView.setFootLoadingView(footLoadingView);
        TextView textView = new TextView(getContext());
        textView.setText(getString(R.string.is_bottom));
        recyclerView.setFootEndView(textView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 2));
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // The adapter wraps the records list, so clearing records affects what it shows.
        stockCheckAdapter = new StockCheckAdapter(R.layout.item_counting_documents, records);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(stockCheckAdapter);
        // The same colour is repeated for each slot, so the refresh spinner keeps one colour.
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color, R.color.them_color, R.color.them_color);
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.lin_shop:
                // With no shops the popup has nothing to list, so a toast is shown and the click
                // stops here.
                if (shops.size()== 0){
                    showCustomToast("请先创建目标店铺");
                    return ;
                }
                tvShop.setChecked(true);
                // The popup opens below the shop box, shifted left by popupWidth, and the window
                // is dimmed to half alpha while it is open.
                popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                break;
            case R.id.tv_eliminate:
                // Clearing resets both dates to today, empties the order number and its field,
                // shows the selected shop again and reloads page 1.
                if (!BaseFragment.isFastDoubleClick()) {
                    setDefaultDates();
                    orderNumber = "";
                    etOddNumbers.setText("");
                    showSelectedShop(tvShop);
                    reload();
                }
                break;
            case R.id.tv_end_time:
                tvEndTime.setChecked(true);
                try {
                    // The picker starts at the date in the end box; if that text does not parse as
                    // yyyy-MM-dd, the stack trace is printed and no picker is shown. Each path
                    // breaks, so control never falls into the next case.
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvEndTime.getText().toString(), "yyyy-MM-dd"), 1, 0, new CountingDocumentsEndDateListener(this)).show().setOnDismissListener(new CountingDocumentsEndDismissListener(this));
                    break;
                } catch (ParseException e) {
                    e.printStackTrace();
                    break;
                }
            case R.id.tv_query:
                if (!BaseFragment.isFastDoubleClick()) {
                    // Only here is the field text copied into orderNumber, before reloading from
                    // page 1.
                    orderNumber = etOddNumbers.getText().toString().trim();
                    reload();
                    break;
                }
                break;
            case R.id.tv_start_time:
                tvStartTime.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvStartTime.getText().toString(), "yyyy-MM-dd"), 1, 0, new CountingDocumentsStartDateListener(this)).show().setOnDismissListener(new CountingDocumentsDismissListener(this));
                    break;
                } catch (ParseException e) {
                    e.printStackTrace();
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Always requests page 1 and sets refreshing, so onPresenterResult clears the old rows before
     * adding the new ones.
     */
    private void reload() {
        pageIndex = 1;
        refreshing = true;
        search();
    }

    private void bindListeners() {
        swipeRefresh.setOnRefreshListener(new CountingDocumentsRefreshListener(this));
        recyclerView.setLoadMoreListener(new CountingDocumentsLoadMoreListener(this));
        stockCheckAdapter.setOnItemClickListener(new CountingDocumentsItemClickListener(this));
    }

    @Override // com.quarotro.wholesale.base.BaseFragment
    public void initViews() {
        super.initViews();
        // Dates are set before the list is built, so the first search() already has today in both
        // boxes.
        setDefaultDates();
        setupRecyclerView();
    }

    private void setDefaultDates(){
        // The same Date is formatted twice, so the default range is one day: start and end are
        // both today.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = new Date(System.currentTimeMillis());
        String today = sdf.format(date);
        String todayEnd = sdf.format(date);
        tvStartTime.setText(today);
        tvEndTime.setText(todayEnd);
    }

    @Override // com.quarotro.wholesale.base.BaseFragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_counting_documents, container, false);
        // Views must be bound here, before initViews or any listener touches the @BindView fields.
        ButterKnife.bind(this, root);
        presenter = new RemoteDataSource(this);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here pairs with the unregistration in onDestroyView, so events reach the
        // fragment only while its view exists.
        EventBusHelper.registerIfAbsent(this);
        // Scoped to the activity, so shop and login state are shared with the host activity and
        // any other fragment that asks it for the same class.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue event) {
        // Only the refresh_pd_order key reloads; a null event or one with another or empty key is
        // ignored. Runs on the main thread, so reload() can touch views.
        if (event != null && !TextUtils.isEmpty(event.getKey()) && event.getKey().equals("refresh_pd_order")) {
            reload();
        }
    }

    @Override // com.quarotro.wholesale.base.BaseFragment
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }
    @Override
    public void onPresenterResult(int taskType, int successed, Bundle extras) {
        super.onPresenterResult(taskType, successed, extras);
        // A successed value of 0 takes the result path; any other value takes the failure path
        // below.
        if (successed == 0) {
            if (taskType == 160) {
                // A pull-to-refresh or a reload() both mean the reply replaces the list, so either
                // one clears the rows; clearing twice does no harm.
                if (swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                    records.clear();
                }
                if (refreshing) {
                    refreshing = false;
                    records.clear();
                }
                if (extras != null && extras.containsKey(RemoteDataSource.BUNDLE_KEY)) {
                    StockPdOrderListEntity entity = (StockPdOrderListEntity) extras.getSerializable(RemoteDataSource.BUNDLE_KEY);
                    if (entity != null) {
                        // A first page asked for and returned as page 1 also clears, which covers
                        // the first load from afterInit.
                        if (pageIndex == 1 && entity.getCurrentPage() == 1) {
                            records.clear();
                        }
                        List<StockPdOrderListEntity.RecordsBean> dd = entity.getRecords();
                        stockCheckAdapter.addAll(dd);
                        if (records.size() == 0) {
                            notAnyRecord.setVisibility(View.VISIBLE);
                        } else {
                            notAnyRecord.setVisibility(View.GONE);
                        }
                        // A short page past the first ends paging and returns before dataLoaded is
                        // set. With pageSize 20, page 3 bringing 7 rows calls loadMoreEnd; page 1
                        // bringing 7 rows still calls loadMoreComplete.
                        if (dd.size() < pageSize && pageIndex != 1) {
                            recyclerView.loadMoreEnd();
                            return;
                        }
                    }
                }
                recyclerView.loadMoreComplete();
                dataLoaded=true;
            }
        } else {
            // Any failure stops the refresh spinner; for the list task the footer is released and
            // pageIndex goes back one page, and a msg extra is shown as a toast.
            swipeRefresh.setRefreshing(false);
            if (taskType == 160) {
                recyclerView.loadMoreComplete();
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
            if (extras != null && extras.containsKey("msg")) {
                showCustomToast(extras.getString("msg"));
            }
        }
    }

    private void applyMenuPermissions(List<LoginMenuBean> menuList) {
        for (LoginMenuBean menu : menuList) {
            // Only menu id 4 carries the cross-store value; any non-zero value disables the shop
            // row and removes its background. If several entries have id 4, the last one decides.
            if (menu.getMenuId() == 4) {
                crossStorePerm = menu.getPerms().getCrossStoreCheckStockOrder();
                if (crossStorePerm != 0) {
                    linShop.setEnabled(false);
                    tvShop.setBackground(null);
                }
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The first request runs once setup is finished, using the default dates and page 1.
        search();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setup(false,mainViewModel,tvShop);
        // A shop change always resets the dates, but reloads only after one list load has
        // succeeded.
        mainViewModel.getBanner().observe(getViewLifecycleOwner(), selectedBanner -> {
            setDefaultDates();
            if (dataLoaded){
                reload();
            }
        });
        // Permissions come from the login info already held by the view model; its menu list is
        // read once here.
        LoginInfoBean loginInfo = mainViewModel.getLoginInfo().getValue();
        List<LoginMenuBean> menuList = loginInfo.getMenuList();
        applyMenuPermissions(menuList);
        bindListeners();
    }

    final void search() {
        // Logs the search event, then reads both date boxes as yyyy-MM-dd text and sends
        // merchantId as a string.
        recordEvent("btn_check_receipts_search");
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        presenter.fetchInvoiceList(context, pageIndex, pageSize, orderNumber, searchKey, startTime, endTime, "" + merchantId);
    }
}
