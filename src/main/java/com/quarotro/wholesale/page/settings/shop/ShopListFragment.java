/*
 * Shows a paged, filterable list of stores. Each page is fetched through StorePresenter using the
 * page number, page size, mobile and status filters and a merchant id. Results arrive in
 * onPresenterResult, where showShopList either appends them to the shared records list or empties
 * that list first. Pull-to-refresh, search, the refresh_shop_list event and handler message 1 all
 * restart from page one, while load-more advances pageNo. Item clicks and the add button post
 * KeyValue events over EventBus.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.store.StoreListAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.StoreListBean;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.StorePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopListFragment extends BaseFragment implements RefundView {

    ClearEditText etPhone;
    TextView tvStatus;
    TextView tvSearch;
    TextView tvClean;
    TextView tvAddShop;
    RefreshRecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;

    private StoreListAdapter adapter;
    LinearLayout notAnyRecord;
    /**
     * The one-based page to request next; showShopList compares it with the page number reported
     * in the response.
     */
    int pageNo = 1;

    /**
     * Also the end-of-list threshold: a page after the first that returns fewer rows than this
     * stops load-more.
     */
    private int pageSize = 10;
    String mobileQuery = "";
    String statusText = "";


    /**
     * The list the adapter is built on; item clicks look up rows in it by position.
     */
    List<StoreListBean.Records> records = new ArrayList<>();


    private StorePresenter presenter;

    private MainViewModel viewModel;


    /**
     * Set by reloadFromFirstPage so the next list result replaces the current rows instead of
     * being appended.
     */
    private boolean reloadPending = false;
    private boolean hasLoaded = false;
    private boolean isAdmin = false;
    /**
     * The cross-store permission taken from the menu with id 10; a nonzero value makes requests
     * send the login's merchant id.
     */
    private int crossStoreFlag = 0;
    /**
     * Sent as a string, and it stays "0" unless crossStoreFlag is nonzero.
     */
    private String merchantIdParam = "0";


    /**
     * Messages whose what is 1 reload the list from page one, and onDestroy removes any messages
     * still queued.
     */
    Handler handler = new Handler(new WeakReference<>(new ShopListHandlerCallback(this)).get());


    /**
     * Goes back to page one and marks the next result as a replacement, so rows from earlier pages
     * are dropped even when no pull-to-refresh is running.
     */
    public void reloadFromFirstPage() {
        reloadPending = true;
        pageNo = 1;
        requestShopList();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_list, container, false);
        // The views are bound before anything else here uses them, and registering with EventBus
        // lets onBaseEvent receive refresh requests.
        ButterKnife.bind(this, view);
        EventBusHelper.registerIfAbsent(this);
        presenter = new StorePresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assigned before init() runs, because afterInit reads the login info from it.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public void initViews() {
        super.initViews();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        ProgressView progressView = new ProgressView(context);
        progressView.setIndicatorId(0);
        progressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        recyclerView.setFootLoadingView(progressView);
        TextView footEndView = new TextView(context);
        footEndView.setText(getString(R.string.is_bottom));
        recyclerView.setFootEndView(footEndView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpaceItemDecoration(0, 1));
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        // Built on the records field, the same list that showShopList clears and whose size it
        // checks after addData.
        adapter = new StoreListAdapter(R.layout.item_shop_list, records);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color,
                R.color.them_color, R.color.them_color);
    }

    @Override
    public void afterInit() {
        super.afterInit();
        LoginInfoBean value = viewModel.getLoginInfo().getValue();
        if (value != null) {
            // INVISIBLE hides the add button but keeps its space in the layout, so the button is
            // unavailable unless the multi-store flag is 1.
            int multiStoreFlag = value.getStoreInfo().getMultiStoreFlag();
            if (multiStoreFlag != 1) {
                tvAddShop.setVisibility(View.INVISIBLE);
            }
            isAdmin = value.getUserType() == 1;
            // the list is only requested when the menu with id 10 is present
            for (LoginMenuBean bean : value.getMenuList()) {
                // Only the first menu with id 10 counts, since the return skips the rest of the
                // list; without login info or without that menu, no request is made.
                if (bean.getMenuId() == 10) {
                    crossStoreFlag = bean.getPerms().getCrossStoreMerchant();
                    if (crossStoreFlag != 0) {
                        merchantIdParam = "" + value.getMerchantId();
                    }
                    requestShopList();
                    return;
                }
            }
        }

    }

    @Override
    public void initListeners() {
        super.initListeners();
        swipeRefresh.setOnRefreshListener(new ShopListRefreshListener(this));
        recyclerView.setLoadMoreListener(new ShopListLoadMoreListener(this));
        etPhone.addTextChangedListener(new SettingObserver(this));
        adapter.setOnItemClickListener(new ShopListItemClickListener(this));
    }


    /**
     * 获取门店
     */
    final void requestShopList() {
        // An empty mobileQuery and statusText mean no mobile and no status filter.
        presenter.fetchStoreList(context, pageNo, pageSize, mobileQuery, statusText, merchantIdParam);
    }

    /**
     * Handles clicks for the bound views and picks the action by view id.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_status:
                showStatusPopup();
                break;
            case R.id.tv_clean:
                // Clearing resets the filters and the status label but sends no request, so the
                // rows on screen change only on the next search or refresh.
                mobileQuery = "";
                statusText = "";
                tvStatus.setText(getString(R.string.state));
                etPhone.setText("");
                break;
            case R.id.tv_add_shop:
                Bundle bundle = new Bundle();
                // Whatever receives the addShopFragment event gets this bundle with isFirstShared
                // set to false.
                bundle.putBoolean("isFirstShared", false);
                KeyValue keyValue = new KeyValue();
                keyValue.setKey("addShopFragment");
                keyValue.setValue(bundle);
                EventBusHelper.post(keyValue);
                break;
            case R.id.tv_search:
                reloadFromFirstPage();
                break;
            default:
                break;
        }
    }

    /**
     * 显示状态弹窗
     */
    private void showStatusPopup() {
        DialogHelper.showOffsetPopup(getActivity(), R.layout.layout_factory_type_poup2,
                new ShopFilterPopupListener(this),
                tvStatus, 2, 0, 0, 10);
    }


    /**
     * Runs on the main thread; events with a null or empty key, or with any other key, are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onBaseEvent(KeyValue keyValue) {
        if (keyValue != null && !TextUtils.isEmpty(keyValue.getKey())) {
            if (keyValue.getKey().equals("refresh_shop_list")) {
                reloadFromFirstPage();
            }
        }
    }

    @Override
    public void onPresenterResult(int what, int code, Bundle bundle) {
        super.onPresenterResult(what, code, bundle);
        // A code of zero means success, and only results whose what is 248 are shown as list data.
        if (code == 0) {
            switch (what) {
                case 248:
                    showShopList(bundle);
                    break;
                default:
                    break;
            }
        } else {
            // On failure the spinner stops and msg is shown if it was sent, but reloadPending
            // stays set, so the next successful page still replaces the rows.
            swipeRefresh.setRefreshing(false);
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    /**
     * Decides whether the new page replaces or extends the rows, then tells the list whether more
     * pages may follow.
     */
    private void showShopList(Bundle bundle) {
        // A pull-to-refresh result replaces the rows; the spinner is still on here because
        // onRefresh only reset pageNo.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
            records.clear();
        }
        if (reloadPending) {
            reloadPending = false;
            records.clear();
        }
        if (bundle != null) {
            StoreListBean listBean = (StoreListBean) bundle.getSerializable(StorePresenter.KEY_STORE);
            if (listBean != null) {
                // Page one is also treated as a replacement when the server reports current page
                // 1, which covers the first load started from afterInit.
                if (pageNo == 1 && pageNo == listBean.getCurrentPage()) {
                    records.clear();
                }
                // This local variable shadows the records field, so this.records below refers to
                // the full list on screen.
                List<StoreListBean.Records> records = listBean.getRecords();
                adapter.addData(records);
                notAnyRecord.setVisibility(this.records.size() == 0 ? View.VISIBLE : View.GONE);
                // Example: pageNo 3 returning 4 rows with pageSize 10 ends load-more, while page
                // one returning 4 rows still calls loadMoreComplete.
                if (records.size() < pageSize && pageNo != 1) {
                    recyclerView.loadMoreEnd();
                    return;
                }
            }
        }
        // Reached for a full page, for page one, and when the bundle or the bean is null.
        recyclerView.loadMoreComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the event subscriber and drops queued handler messages, so neither one calls
        // back into a destroyed fragment.
        EventBusHelper.unregisterIfPresent(this);
        handler.removeCallbacksAndMessages(null);
    }
}
