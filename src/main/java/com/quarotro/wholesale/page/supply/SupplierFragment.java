/*
 * Shows a paged, filterable list of suppliers for the selected shop and lets the user search, add
 * and edit them. Filters live in providerName and stateFilter and paging in pageNum; every load
 * goes through OrderPresenter, and replies are handled in onPresenterResult by request code. The
 * small listener classes in this package change these fields directly and call loadSuppliers or
 * resetSearch, so all of them share this fragment's state. Views are bound in onCreateView, the
 * list and state popup are built in initViews, listeners are attached in initListeners, and the
 * first page is requested in afterInit.
 */
package com.quarotro.wholesale.page.supply;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.quarotro.wholesale.adapter.factory.FactoryDetailAdapter;
import com.quarotro.wholesale.adapter.factory.FactoryNameAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.FactoryBean;
import com.quarotro.wholesale.bean.FactoryEntity;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.contract.CartView;
import com.quarotro.wholesale.decoration.SpaceItemDecoration;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.presenter.OrderPresenter;
import com.quarotro.wholesale.page.supply.dialog.AddSupplierDialog;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.widget.CustomAvatarView;
import com.valnono.haide.lib_common.widget.refreshView.ProgressView;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SupplierFragment extends ShopSelectFragment implements CartView {
    private TextView tvTips; // 未搜索到此供应商信息---提醒文字
    private FactoryDetailAdapter supplierAdapter;
    private FactoryNameAdapter factoryAdapter; // 供应商名称adapter
    private MainViewModel mainViewModel;
    /**
     * Built lazily by showFactoryWindow and null until then, which WindowMessageHandler checks
     * before dismissing it.
     */
    PopupWindow factoryWindow; // 供应商名称弹框
    /**
     * Built once in initStateWindow; showStateWindow uses it without a null check, so initViews
     * must have run first.
     */
    PopupWindow stateWindow; // 状态分类弹框
    OrderPresenter presenter; // UI事物处理器
    /**
     * Page requested next: resetSearch and RefreshListener set it to 1, SupplierLoadMoreListener
     * adds one, and onPresenterResult compares it with the reply.
     */
    int pageNum = 1; // 默认页数
    /**
     * With 20, a reply of fewer than 20 rows on page 2 or later ends paging.
     */
    private int pageSize = 20; // 每页加载的数据
    private int shopFlag; // 跨店查询供应商权限，非0时不可切换门店
    String providerName = ""; //供应商名称关键字
    String stateFilter = ""; //状态筛选，空---全部，0---启用，1---禁用
    /**
     * Created together with factoryAdapter in showFactoryWindow; the empty-result tip reads it
     * after factoryAdapter.setData, so that check depends on the adapter filling this same list.
     */
    List<FactoryBean> factories; //供应商名称实体列表
    /**
     * Backs supplierAdapter; onPresenterResult clears it before a fresh first page and
     * DetailsItemClickListener indexes it by row position.
     */
    List<FactoryBean> supplierList = new ArrayList<>(); // 供应商集合
    /**
     * Set by resetSearch and consumed by the next list reply, which then clears the old rows even
     * when no refresh spinner is showing.
     */
    private boolean refreshPending = false; // 重新搜索时清空原有数据
    /**
     * Message 1 is handled by WindowMessageHandler; onDestroyView empties this handler's queue so
     * no queued message reaches views that are gone.
     */
    Handler handler = new Handler(new WeakReference<Handler.Callback>(new WindowMessageHandler(this)).get());

    ClearEditText etFactory; // 供应商名称
    LinearLayout llFactory; // 供应商
    CheckBox tvState; // 状态分类
    TextView tvEliminate; // 清除条件
    TextView tvNewSupplier; // 新建供应商
    RefreshRecyclerView rvSupplier; // 供应商列表
    SwipeRefreshLayout swipeRefresh;//整体刷新
    LinearLayout notAnyRecord; // 暂无任何数据显示
    ImageView ivSmallBell; // 系统消息
    CustomAvatarView userHeadPortrait; // 头像
    TextView tvShopName; // 商户名称
    TextView tvQuery; // 筛选
    CheckBox tvShop; // 商户及门店
    LinearLayout linShop; // 商户及门店

    /**
     * These sit inside the state popup and are found in initStateWindow, not bound with the
     * fragment layout.
     */
    TextView tvStateAll; // 全部
    TextView tvStateOpen; // 启用
    TextView tvStateStop; // 禁用

    public static SupplierFragment newInstance() {
        Bundle args = new Bundle();
        SupplierFragment fragment = new SupplierFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supplier, container, false);
        // Views must be bound before anything uses the view fields, and the presenter is created
        // here so it exists before onActivityCreated starts loading.
        ButterKnife.bind(this, view);
        presenter = new OrderPresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initListeners dereferences mainViewModel, so this assignment has to happen before it
        // runs.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending message and callback, including a queued message 1
        // that would otherwise open a popup on a destroyed view.
        handler.removeCallbacksAndMessages(null);
        EventBusHelper.unregisterIfPresent(this);
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_eliminate: // 清除条件
                // A second guard on top of the debouncing listener; a fast repeat tap skips the
                // whole reset.
                if (BaseFragment.isFastDoubleClick()) {
                    break;
                }
                showSelectedShop(tvShop);
                providerName = "";
                stateFilter = "";
                etFactory.setText("");
                // Restores the default label and highlights the all option, matching the empty
                // stateFilter set above.
                tvState.setText(getString(R.string.state));
                tvStateAll.setTextColor(getResources().getColor(R.color.tv_cancel_color));
                tvStateOpen.setTextColor(getResources().getColor(R.color.title_text_color));
                tvStateStop.setTextColor(getResources().getColor(R.color.title_text_color));
                // Reloads page one, and refreshPending makes the reply replace the current rows.
                resetSearch();
                break;
            case R.id.tv_query: // 筛选条件
                if (BaseFragment.isFastDoubleClick()) {
                    break;
                }
                resetSearch();
                break;
            case R.id.lin_shop:
                // shops, popupWindow and popupWidth are inherited; the shop popup drops from
                // tvShop shifted left by popupWidth and end-aligned, and the window is dimmed to
                // half.
                if (shops.size() != 0) {
                    tvShop.setChecked(true);
                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                    setWindowAlpha(0.5f);
                } else {
                    showCustomToast(getString(R.string.notice_create_shop));
                }
                break;
            case R.id.tv_state: // 状态分类
                // Checked here and unchecked by StateDismissListener, so the box shows whether the
                // popup is open.
                tvState.setChecked(true);
                showStateWindow();
                break;
            case R.id.tv_new_supplier: // 新建供应商
                recordEvent("btn_supplier_add");
                // Submitting this dialog reaches AddSupplierCallback, which calls
                // presenter.addProvider.
                AddSupplierDialog dialog = AddSupplierDialog.newInstance();
                dialog.setListener(new AddSupplierCallback(this));
                dialog.show(getChildFragmentManager(), "addSupplierDialog");

                break;
        }
    }

    /**
     * 重置搜索
     */
    private void resetSearch() {
        pageNum = 1;
        // Needed because pageNum 1 alone clears old rows only when the reply's current page is
        // also 1.
        refreshPending = true;
        loadSuppliers();
    }

    /**
     * 根据供应商名称查询集合
     */
    final void queryFactories() {
        // Sends the state filter along with the name keyword, so suggestions follow the current
        // state choice as well.
        presenter.listAllProviders(context, providerName, stateFilter);
    }

    /***
     *供应商名称弹框
     */
    final void showFactoryWindow() {
        // Built once and reused; factories, factoryAdapter and tvTips are created only here.
        if (factoryWindow == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.window_supplier, null);
            factoryWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // INPUT_METHOD_NEEDED keeps the soft keyboard usable while the popup shows, and the
            // popup stays non-focusable so the search field keeps receiving typing.
            factoryWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            factoryWindow.setOutsideTouchable(true);
            factoryWindow.setOnDismissListener(new SupplierDismissListener(this));
            factories = new ArrayList<>();
            factoryAdapter = new FactoryNameAdapter(R.layout.item_window_product, factories);
            tvTips = view.findViewById(R.id.tv_tips);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(factoryAdapter);
            factoryAdapter.setOnItemClickListener(new FactoryPickListener(this));
        }
        // Anchored under the supplier row, with dimming that SupplierDismissListener undoes.
        factoryWindow.showAsDropDown(llFactory);
        setWindowAlpha(0.5f);
    }

    /***
     * 状态筛选弹框
     */
    private void showStateWindow() {
        // Relies on initStateWindow having already created stateWindow.
        stateWindow.showAsDropDown(tvState);
        setWindowAlpha(0.5f);
    }

    /**
     * 获取供应商集合
     */
    final void loadSuppliers() {
        // pageNum and both filters are read at call time, so callers set them first; the inherited
        // merchantId is sent as a string.
        presenter.loadProviders(context, pageNum, pageSize, providerName, stateFilter, "" + merchantId);
    }

    @Override
    public void onPresenterResult(int requestCode, int errorCode, Bundle data) {
        // The base class sees every result before the cases below.
        super.onPresenterResult(requestCode, errorCode, data);
        if (errorCode == 0) {
            switch (requestCode) {
                case 114:
                    // A swipe refresh reset pageNum to 1; stopping the spinner and clearing here
                    // makes the reply replace the list.
                    if (swipeRefresh.isRefreshing()) {
                        swipeRefresh.setRefreshing(false);
                        supplierList.clear();
                    }
                    if (refreshPending) {
                        refreshPending = false;
                        supplierList.clear();
                    }
                    if (data != null) {
                        FactoryEntity entity = (FactoryEntity) data.getSerializable(OrderPresenter.TAG);
                        if (entity != null) {
                            // Also clears when both request and reply are page one, so a repeated
                            // first page does not duplicate rows without a refresh or reset.
                            if (pageNum == 1 && entity.getCurrentPage() == 1) { //第一次则清空数据,暂无记录
                                supplierList.clear();
                            }
                            List<FactoryBean> list = entity.getRecords();
                            // The empty check below reads supplierList, so it relies on addAll
                            // adding to the list the adapter was built with.
                            supplierAdapter.addAll(list);
                            if (supplierList.size() == 0) {
                                notAnyRecord.setVisibility(View.VISIBLE);
                            } else {
                                notAnyRecord.setVisibility(View.GONE);
                            }
                            // With pageSize 20, page 3 returning 7 rows calls loadMoreEnd and
                            // returns, while page 1 returning 7 rows falls through to
                            // loadMoreComplete, so a short first page does not end paging.
                            if (list.size() < pageSize && pageNum != 1) {
                                rvSupplier.loadMoreEnd(); //全部加载完毕
                                return;
                            }
                        }
                    }
                    // Also reached when data or the entity is null.
                    rvSupplier.loadMoreComplete();
                    break;
                case 115:
                // Both codes restart the search from page one with the current filters.
                case 128:
                    resetSearch();
                    break;
                case 175:
                    if (data != null) {
                        FactoryEntity entity = (FactoryEntity) data.getSerializable(OrderPresenter.TAG);
                        if (entity != null) {
                            // factoryAdapter, factories and tvTips exist only after
                            // showFactoryWindow, which WindowMessageHandler calls before
                            // queryFactories.
                            factoryAdapter.setData(entity.getRecords());
                            if (factories.size() == 0) {
                                tvTips.setVisibility(View.VISIBLE);
                            } else {
                                tvTips.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
            }

        } else {
            // Any nonzero error code stops the refresh spinner, and a message stored under "msg"
            // is shown as a toast.
            swipeRefresh.setRefreshing(false);
            if (data != null) {
                if (data.containsKey("msg")) {
                    showCustomToast(data.getString("msg"));
                }
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Requests the first page once setup is done, using pageNum's starting value 1.
        loadSuppliers();
    }

    @Override
    public void initViews() {
        super.initViews();
        // supplierAdapter is created here and bindListeners dereferences it, so initViews has to
        // run before initListeners.
        initRecyclerView();
        initStateWindow();
    }

    /**
     * 初始化刷新列表
     */
    private void initRecyclerView() {
        //加载进度
        ProgressView mProgressView = new ProgressView(context);
        mProgressView.setIndicatorId(0);
        mProgressView.setIndicatorColor(ContextCompat.getColor(context, R.color.them_color));
        // Footer shown while a page loads; the TextView below replaces it once loadMoreEnd is
        // called.
        rvSupplier.setFootLoadingView(mProgressView);
        //加载完成底部view
        TextView textView = new TextView(context);
        textView.setText(getString(R.string.is_bottom));
        rvSupplier.setFootEndView(textView);
        //纵向布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        //divider
        rvSupplier.addItemDecoration(new SpaceItemDecoration(0, 2));
        layoutManager.setSmoothScrollbarEnabled(true);
        rvSupplier.setNestedScrollingEnabled(false);
        rvSupplier.setHasFixedSize(true);
        supplierAdapter = new FactoryDetailAdapter(R.layout.item_supplier, supplierList);
        rvSupplier.setHasFixedSize(true);
        // 设置格式
        rvSupplier.setLayoutManager(layoutManager);
        // 设置适配器
        rvSupplier.setAdapter(supplierAdapter);
        swipeRefresh.setColorSchemeResources(R.color.them_color, R.color.them_color,
                R.color.them_color, R.color.them_color);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setup(true, mainViewModel, tvShop);
        // Observed with the view lifecycle owner, so updates stop with the view; each login update
        // sets the shop name and reads the cross-store supplier permission from the first menu
        // entry with id 8.
        mainViewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            tvShopName.setText(loginInfoBean.getStoreName());
            for (LoginMenuBean bean : loginInfoBean.getMenuList()) { // 以下是多门店权限控制
                if (bean.getMenuId() == 8) {
                    shopFlag = bean.getPerms().getCrossStoreProvider(); // 供应商
                    // A nonzero flag disables the shop row and removes tvShop's background; zero
                    // leaves both untouched.
                    if (shopFlag != 0) {
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                    break;
                }
            }
        });
        // A store-detail update also rewrites the shop name, so whichever observer fires last sets
        // the text.
        mainViewModel.getStoreDetail().observe(getViewLifecycleOwner(), storeDetialEntity -> tvShopName.setText(storeDetialEntity.getStoreName()));
        bindListeners();
    }

    /**
     * 初始化监听事件
     */
    private void bindListeners() {
        //刷新监听。
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        //上拉加载监听。
        rvSupplier.setLoadMoreListener(new SupplierLoadMoreListener(this));
        //监听输入框
        etFactory.addTextChangedListener(new CouponFocusListener(this));
        //供应商列表点击详情
        supplierAdapter.setOnItemClickListener(new DetailsItemClickListener(this));
    }

    /**
     * Built eagerly, unlike factoryWindow, because onClicks and the three option listeners use its
     * views directly.
     */
    private void initStateWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.window_staff_state, null);
        stateWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so a tap outside or the back key closes it and StateDismissListener then
        // resets the checkbox and dimming.
        stateWindow.setFocusable(true);
        stateWindow.setOutsideTouchable(true);
        stateWindow.setOnDismissListener(new StateDismissListener(this));
        tvStateAll = view.findViewById(R.id.tv_state);
        tvStateOpen = view.findViewById(R.id.tv_enable);
        tvStateStop = view.findViewById(R.id.tv_disable);
        tvStateAll.setOnClickListener(new StateWholeListener(this));
        tvStateOpen.setOnClickListener(new StateOpenListener(this));
        tvStateStop.setOnClickListener(new StateStopListener(this));
    }
}
