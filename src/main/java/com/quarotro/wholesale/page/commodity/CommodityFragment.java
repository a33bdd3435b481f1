/*
 * Hosts the product page: a child ProductOverviewFragment that receives refresh and filter calls,
 * and an end-side drawer of filter options that drives it. ProductDetailPresenter supplies the
 * filter groups, which arrive in onPresenterResult. buildScreenList flattens them into a single
 * list of title and child rows that it shares with the grid adapter. The clear and query buttons
 * turn the checked rows into calls on the child fragment. Login info from the activity-scoped
 * MainViewModel sets the shop, the merchant id and which controls are visible, and each open or
 * close of the drawer is broadcast on the event bus.
 */
package com.quarotro.wholesale.page.commodity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.product.ProdScreenAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.ProdScreenListBean;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.ProductDetailPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.CustomAvatarView;
import com.quarotro.wholesale.widget.MyDrawerLayout;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommodityFragment extends BaseFragment implements ProductView {
    RadioGroup rbProduct;
    FragmentContainerView fragmentContainerView;
    MyDrawerLayout drawerLayout;
    TextView tvAddProduct;
    RadioButton rbProductList;
    RadioButton rbPrintBarcode;
    //商品筛选列表
    RecyclerView screenList;
    //清除
    TextView tvEliminate;
    //查询
    TextView tvQuery;
    ProdScreenAdapter adapter;


    //门店名称
    TextView tvShopName;
    ImageView ivSmallBell;

    CustomAvatarView userHeadPortrait;

    FragmentManager childFragmentManager;
    private MainViewModel viewModel;
    private List<ProductFliterEntity> productFilters;
    /**
     * Permission value from the login menu. It stays -1 until login info arrives, and any value
     * other than 0 leaves the shop group out of the filter list.
     */
    private int crossStoreProduct = -1;
    /**
     * This same list instance is handed to the adapter in setupList, so buildScreenList refills it
     * in place and callers then notify the adapter.
     */
    List<ProdScreenListBean> screenItems = new ArrayList<>();
    int spanCount = 3;
    private long merchantId;
    /**
     * Shop whose filter item is shown as checked. It starts at -1, is reset to merchantId on login
     * and on clear, and is set by a checked shop item in applyFilters.
     */
    long selectedShopId = -1L;
    ProductDetailPresenter presenter;

    public static CommodityFragment newInstance() {
        return new CommodityFragment();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Requests the filter groups; the answer arrives in onPresenterResult with request code
        // 118. This relies on presenter having been created in onCreateView.
        presenter.getProductFilter(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        // The tag lookup stops a recreated fragment, whose child manager has already restored the
        // overview, from adding a second copy.
        if (childFragmentManager.findFragmentByTag(ProductOverviewFragment.class.getSimpleName()) == null) {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.add(R.id.fragmentContainerView, ProductOverviewFragment.class, null, ProductOverviewFragment.class.getSimpleName());
            transaction.commit();
        }
        // Scoped to the activity, so this fragment observes the same login, store and error data
        // as the activity's other screens.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 0 is the one used to start AddCommodityActivity from tv_add_product; only a
        // successful result reloads the child's products.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
            ProductOverviewFragment fragmentByTag = (ProductOverviewFragment) childFragmentManager.findFragmentByTag(ProductOverviewFragment.class.getSimpleName());
            if (fragmentByTag != null) fragmentByTag.refreshProducts();
        }
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue keyValue) {
        // Events without a key are ignored. Only filter_refresh reloads the filter groups, and
        // that result then rebuilds the drawer list.
        if (keyValue == null || TextUtils.isEmpty(keyValue.getKey())) return;
        if (keyValue.getKey().equals("filter_refresh")) {
            presenter.getProductFilter(context);
        }
    }

    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_add_product:
                recordEvent("btn_goods_page_add");
                startActivityForResult(new Intent(getActivity(), AddCommodityActivity.class), 0);
                break;
            case R.id.tv_eliminate:
                eliminateFilter();
                break;
            case R.id.tv_query:
                applyFilters();
                break;

        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commodity_swipe, container, false);
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists.
        EventBusHelper.registerIfAbsent(CommodityFragment.this);
        presenter = new ProductDetailPresenter(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(CommodityFragment.this);
        drawerLayout.removeDrawerListener(drawerListener);
    }

    @Override
    public void onPresenterResult(int requestCode, int actionId, Bundle args) {
        super.onPresenterResult(requestCode, actionId, args);
        // actionId 0 carries data, and any other value carries an error message shown as a toast.
        // Successful results for request codes other than 118 are ignored.
        if (actionId == 0) {
            if (requestCode == 118) {
                if (args != null && args.containsKey(ProductDetailPresenter.TAG)) {
                    productFilters = ((CommonRespBean<List<ProductFliterEntity>>) args.getSerializable(ProductDetailPresenter.TAG)).getData();
                    // buildScreenList reads string resources through getString, which needs an
                    // attached fragment. A result that arrives after detach therefore keeps the
                    // data but skips the rebuild.
                    if (isAdded()) {
                        buildScreenList();
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        } else {
            if (args != null && args.containsKey("msg")) {
                showCustomToast(args.getString("msg"));
            }
        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
    }

    /**
     * While shut, the drawer is locked closed so it cannot be swiped open; it is opened only from
     * code. It is unlocked while open so it can be swiped shut. On open it posts prod_click with
     * false, and on close with true.
     */
    private DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {

        }

        @Override
        public void onDrawerOpened(View drawerView) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            postClickEvent(false);
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            postClickEvent(true);
        }

        @Override
        public void onDrawerStateChanged(int newState) {

        }
    };

    @Override
    public void initListeners() {
        super.initListeners();
        bindListeners();
        //用户信息
        viewModel.getLoginInfo().observe(CommodityFragment.this, loginInfoBean -> {
            tvShopName.setText(loginInfoBean.getStoreName());
            // The merchant becomes the selected shop, so the shop group checks the merchant's own
            // item on the next rebuild.
            merchantId = loginInfoBean.getMerchantId();
            selectedShopId = merchantId;
            for (LoginMenuBean b : loginInfoBean.getMenuList()) {
                // Menu entry 2 carries the product permissions, and 0 means allowed: print 0 shows
                // rbPrintBarcode and add 0 shows tvAddProduct. The loop stops at the first such
                // entry. If there is none, visibility and crossStoreProduct stay unchanged.
                if (b.getMenuId() == 2) {
                    LoginMenuBean.Perms perms = b.getPerms();
                    int print = perms.getProductPrintLabel();
                    int add = perms.getProductNewProducts();
                    crossStoreProduct = perms.getCrossStoreProduct();
                    if (print == 0) {
                        rbPrintBarcode.setVisibility(View.VISIBLE);
                    } else {
                        rbPrintBarcode.setVisibility(View.GONE);
                    }
                    if (add == 0) {
                        tvAddProduct.setVisibility(View.VISIBLE);
                    } else {
                        tvAddProduct.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        });
        //用户选区店铺
        viewModel.getStoreDetail().observe(CommodityFragment.this, storeDetialEntity ->
                tvShopName.setText(storeDetialEntity.getStoreName()));
        // An error tagged with ProductOverviewFragment's simple name opens the filter drawer,
        // unless it is already open.
        viewModel.getError().observe(CommodityFragment.this, action -> {
            if (action.equals(ProductOverviewFragment.class.getSimpleName())) {
                if (!drawerLayout.isDrawerOpen((GravityCompat.END))) {
                    drawerLayout.openDrawer(GravityCompat.END);
                }
            }
        });
        rbProduct.setOnCheckedChangeListener(new CommodityTabListener(this));

    }


    private void eliminateFilter() {
        selectedShopId = merchantId;
        // The filter condition request goes out with the merchant id as a string even when the
        // child fragment is missing; the steps below run only if it exists.
        presenter.getFilterCondition(context, "" + selectedShopId);
        ProductOverviewFragment fragment = (ProductOverviewFragment) childFragmentManager.findFragmentByTag(
                ProductOverviewFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.resetFilters();
            // The rebuild restores each group's default check, because buildScreenList marks
            // defaults, not earlier choices.
            buildScreenList();
            adapter.notifyDataSetChanged();
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    void postClickEvent(boolean isOkay) {
        KeyValue keyValue = new KeyValue<>();
        keyValue.setKey("prod_click");
        keyValue.setValue(isOkay);
        EventBusHelper.post(keyValue);
    }

    /**
     * 查询
     */
    private void applyFilters() {
        ProductOverviewFragment fragment = (ProductOverviewFragment) childFragmentManager.findFragmentByTag(
                ProductOverviewFragment.class.getSimpleName());
        if (fragment != null) {
            Bundle reqParams = new Bundle();
            // Empty strings stay as the values sent when a group has no checked item with a
            // nonzero id. merchantId is added only when a shop item is chosen.
            reqParams.putString("unitId", "");
            reqParams.putString("order", "");
            reqParams.putString("state", "");
            List<Integer> brandIds = new ArrayList<>();
            // Only checked child rows count, and each is matched to a request key by its group
            // title. For example, a checked unit item with attrId 7 sets unitId to "7". If two
            // items in one keyed group are checked, the later one in the list wins. Ids from any
            // group not named below go into brandIds.
            for (ProdScreenListBean bean : screenItems) {
                if (bean.isChild() && bean.isChecked()) {
                    String title = bean.getName();
                    int code = bean.getFliterItemBean().getAttrId();
                    // An item with attrId 0 never changes the request, so its group keeps its
                    // default.
                    if (code == 0) {
                        continue;
                    }
                    if (title.equals(getString(R.string.unit))) {
                        reqParams.putString("unitId", "" + code);
                    } else if (title.equals("排序")) {
                        reqParams.putString("order", "" + code);
                    } else if (title.equals(getString(R.string.state))) {
                        reqParams.putString("state", "" + code);
                    } else if (title.equals(getString(R.string.shop))) {
                        selectedShopId = code;
                        reqParams.putString("merchantId", "" + code);
                    } else {
                        brandIds.add(code);
                    }
                }
            }
            fragment.applyFilter(reqParams, brandIds);
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    private void setupList() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The adapter wraps screenItems directly. It must exist before bindListeners runs and
        // before any rebuild calls notifyDataSetChanged.
        adapter = new ProdScreenAdapter(screenItems);
        //设置 GridLayoutManager 作为布局管理器
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        layoutManager.setSpanSizeLookup(new ProdScreenSpanSizeLookup(this));
        screenList.setLayoutManager(layoutManager);
        screenList.setAdapter(adapter);
        //加载 头部布局
        adapter.registerItemType(R.layout.product_screen_title_item);
        //加载子项布局
        adapter.registerItemType(R.layout.product_screen_child_item);
    }

    /**
     * 事件监听
     */
    private void bindListeners() {
        drawerLayout.addDrawerListener(drawerListener);
        adapter.setOnItemClickListener(new ScreenItemClickListener(this));
        adapter.setChildClickListener(new ScreenItemCheckListener(this));
    }

    /**
     * 重新构造 筛选列表 数据
     * 将二维数组数据转换成一维数组
     */
    private void buildScreenList() {
        // Cleared first, so a null filter list leaves the drawer empty instead of showing stale
        // groups.
        screenItems.clear();
        if (productFilters == null) {
            return;
        }
        for (ProductFliterEntity bean : productFilters) {
            String title = bean.getName();
            List<FliterItemBean> child = bean.getVoList();
            // More than six options flags the title row. For example, a group of 8 gives isMore
            // true and adds 9 rows: one title and 8 children.
            boolean isMore = child.size() > 6;
            String selectChild = "";
            // crossStoreProduct is -1 until login info arrives, so the shop group is left out
            // until a permission of 0 is known and the list is rebuilt. If no option matches
            // selectedShopId, the summary stays empty.
            if (title.equals(getString(R.string.shop))) {
                //跨店查看
                if (crossStoreProduct != 0) {
                    continue;
                }
                int size = child.size();
                for (int i = 0; i < size; i++) {
                    if (selectedShopId == child.get(i).getAttrId()) {
                        selectChild = child.get(i).getAttrName();
                        break;
                    }
                }
            } else if (title.equals(getString(R.string.state))) {
                selectChild = "已上架";
            } else if (title.equals("排序")) {
                selectChild = getString(R.string.moren);
            } else {
                selectChild = "全部";
            }
            ProdScreenListBean screenTitle = new ProdScreenListBean(R.layout.product_screen_title_item, title, selectChild, isMore);
            screenItems.add(screenTitle);
            int size = child.size();
            for (int i = 0; i < size; i++) {
                FliterItemBean childItem = child.get(i);
                // Each child row keeps its group title and its index within the group. It is
                // checked by the same defaults as the title summary: the moren string for 排序, 已上架
                // for state, the selected shop for shop, and 全部 for any other group.
                ProdScreenListBean listBean = new ProdScreenListBean(R.layout.product_screen_child_item, title, childItem, i);
                String childItemName = childItem.getAttrName();

                //默认选择'全部'
                if (title.equals("排序") && childItemName.equals(getString(R.string.moren))) {
                    listBean.setChecked(true);
                } else if (title.equals(getString(R.string.state))) {
                    if (childItemName.equals("已上架")) {
                        listBean.setChecked(true);
                    }
                } else if (title.equals(getString(R.string.shop))) {
                    if (selectedShopId == childItem.getAttrId()) {
                        listBean.setChecked(true);
                    }
                } else {
                    if (childItemName.equals("全部")) {
                        listBean.setChecked(true);
                    }
                }
                screenItems.add(listBean);
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        // Creates the adapter that bindListeners needs, so this must run before initListeners.
        setupList();
    }

}
