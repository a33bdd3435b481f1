/*
 * Hosts the inventory section. A radio group switches a child fragment container between up to six
 * tag-identified pages, and an end-side drawer holds a product filter grid whose choices are
 * passed to the ProdStockFragment page. Views are bound and the presenter created in onCreateView,
 * while the stock page is added and the activity-scoped MainViewModel fetched in
 * onActivityCreated. Filter groups delivered to onPresenterResult are flattened by
 * rebuildScreenItems into screenItems for the adapter. Login data sets the default shop and
 * applies menu permissions that hide tabs and decide whether a shop filter group appears. Tab
 * state and filter refresh requests travel as KeyValue events on the event bus.
 */
package com.quarotro.wholesale.page.inventory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.product.ProdScreenAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.FliterItemBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.ProdScreenListBean;
import com.quarotro.wholesale.bean.ProductFliterEntity;
import com.quarotro.wholesale.contract.ProductView;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.ProductDetailPresenter;
import com.quarotro.wholesale.page.inventory.navigation.NewInventoryFragment;
import com.quarotro.wholesale.page.inventory.navigation.ProdStockFragment;
import com.quarotro.wholesale.page.inventory.navigation.StockPdOrderFragment;
import com.quarotro.wholesale.page.inventory.navigation.StockYkTableFragment;
import com.quarotro.wholesale.page.inventory.navigation.UnsoldGoodsFragment;
import com.quarotro.wholesale.page.inventory.navigation.UnsoldGoodsSKUFragment;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.CustomAvatarView;
import com.quarotro.wholesale.widget.MyDrawerLayout;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockNavigationFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, ProductView {

    @BindView(R.id.tv_eliminate)
    TextView tvEliminate;
    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rb_prod_stock)
    RadioButton rbProdStock;
    @BindView(R.id.rb_new_inventory)
    RadioButton rbNewInventory;
    @BindView(R.id.rb_counting_documents)
    RadioButton rbCountingDocuments;
    @BindView(R.id.rb_unsold_goods)
    RadioButton rbUnsoldGoods;
    @BindView(R.id.rb_yk_table)
    RadioButton rbYkTable;
    @BindView(R.id.rg_stock)
    RadioGroup rgStock;
    @BindView(R.id.userHeadPortrait)
    CustomAvatarView userHeadPortrait;
    @BindView(R.id.iv_small_bell)
    ImageView ivSmallBell;
    @BindView(R.id.screen_list)
    RecyclerView screenList;
    @BindView(R.id.fragmentContainerView)
    FragmentContainerView fragmentContainerView;
    @BindView(R.id.draw_view)
    MyDrawerLayout drawerLayout;
    /**
     * Set in onActivityCreated; every tab switch and filter action looks pages up through it by
     * tag, so it must be assigned before those run.
     */
    private FragmentManager childFragmentManager;
    /**
     * Obtained from the hosting activity, so the login, store, list and error data observed here
     * is shared with other fragments of that activity.
     */
    private MainViewModel stockViewModel;
    /**
     * Stays null until a filter response arrives in onPresenterResult; rebuildScreenItems iterates
     * it, so that method expects a response to have been received.
     */
    private List<ProductFliterEntity> filterEntities; //筛选条件回显数据

    /**
     * Flat list holding each group's title row followed by that group's child rows; the adapter
     * holds this same list, so it is edited in place and then notified.
     */
    List<ProdScreenListBean> screenItems = new ArrayList<>();//适配器列表数据源
    ProdScreenAdapter screenAdapter;

    /**
     * Column count of the filter grid; how many columns each row takes is decided by the span size
     * lookup set in setupScreenList.
     */
    int spanCount = 3;
    /**
     * Created in onCreateView, so onBaseEvent, afterInit and resetFilter depend on that method
     * having run first.
     */
    ProductDetailPresenter stockPresenter;
    /**
     * Changed by the login observer, by a shop choice in submitFilter and by resetFilter;
     * rebuildScreenItems uses it to mark the checked shop.
     */
    long selectedShopId = 0;//店铺id
    /**
     * Set only from login info, and used by resetFilter to restore the selection.
     */
    private long shopId; //默认选择店铺id
    /**
     * Any value other than 0, including the initial -1 kept when no matching menu entry exists,
     * makes rebuildScreenItems drop the shop group.
     */
    private int crossStoreStock = -1; //用于判断跨店是否可用


    /**
     * Adds the stock page only when no fragment with that tag exists, because after recreation the
     * child fragment manager restores its fragments and a second add would stack a duplicate page.
     * setReorderingAllowed lets the manager optimise the transaction's operations. stockViewModel
     * is assigned before init() because initListeners observes it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        if (childFragmentManager.findFragmentByTag("ProdStockFragment") == null) {
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.setReorderingAllowed(true);
            fragmentTransaction.add(R.id.fragmentContainerView, ProdStockFragment.class, null,"ProdStockFragment");
            fragmentTransaction.commit();
        }
        stockViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }


    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue keyValue) {
        if (keyValue != null && !TextUtils.isEmpty(keyValue.getKey())) {
            if (keyValue.getKey().equals("filter_refresh")) {
                stockPresenter.getProductFilter(context);//每次具体数据刷新后刷新筛选器回显数据
            }

        }

    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        ProdStockFragment currentFragment = (ProdStockFragment) childFragmentManager.findFragmentByTag("ProdStockFragment");
        NewInventoryFragment newListFragment = (NewInventoryFragment) childFragmentManager.findFragmentByTag("NewInventoryFragment");
        StockPdOrderFragment stockPdOrderFragment = (StockPdOrderFragment) childFragmentManager.findFragmentByTag("StockPdOrderFragment");
        StockYkTableFragment stockYkTableFragment = (StockYkTableFragment) childFragmentManager.findFragmentByTag("StockYkTableFragment");
        UnsoldGoodsFragment unsoldGoodsFragment = (UnsoldGoodsFragment) childFragmentManager.findFragmentByTag("UnsoldGoodsFragment");
        UnsoldGoodsSKUFragment unsoldGoodsSKUFragment = (UnsoldGoodsSKUFragment) childFragmentManager.findFragmentByTag("UnsoldGoodsSKUFragment");
        if (currentFragment != null) {
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.setReorderingAllowed(true);
            switch (i) {
                case R.id.rb_prod_stock:
                    recordEvent("bth_stock_page");
                    fragmentTransaction.show(currentFragment);
                    if (newListFragment != null) {
                        fragmentTransaction.hide(newListFragment);
                    }
                    if (stockPdOrderFragment != null) {
                        fragmentTransaction.hide(stockPdOrderFragment);
                    }
                    if (unsoldGoodsFragment != null) {
                        fragmentTransaction.hide(unsoldGoodsFragment);
                    }
                    if (stockYkTableFragment != null) {
                        fragmentTransaction.hide(stockYkTableFragment);
                    }
                    if (unsoldGoodsSKUFragment != null) {
                        fragmentTransaction.hide(unsoldGoodsSKUFragment);
                    }
                    reportStockClick(true);
                    reportListClick(true);
                    reportPdClick(false);
                    reportPdOrderClick(false);
                    break;
                case R.id.rb_new_inventory:
                    recordEvent("bth_check_page");
                    fragmentTransaction.hide(currentFragment);
                    if (newListFragment == null) {
                        fragmentTransaction.add(R.id.fragmentContainerView, NewInventoryFragment.class, null,"NewInventoryFragment");
                    } else {
                        fragmentTransaction.show(newListFragment);
                    }
                    if (stockPdOrderFragment != null) {
                        fragmentTransaction.hide(stockPdOrderFragment);
                    }
                    if (unsoldGoodsFragment != null) {
                        fragmentTransaction.hide(unsoldGoodsFragment);
                    }
                    if (stockYkTableFragment != null) {
                        fragmentTransaction.hide(stockYkTableFragment);
                    }
                    if (unsoldGoodsSKUFragment != null) {
                        fragmentTransaction.hide(unsoldGoodsSKUFragment);
                    }
                    reportStockClick(true);
                    reportListClick(false);
                    reportPdClick(true);
                    reportPdOrderClick(false);
                    break;
                case R.id.rb_counting_documents:
                    recordEvent("btn_check_receipts_page");
                    fragmentTransaction.hide(currentFragment);
                    if (newListFragment != null) {
                        fragmentTransaction.hide(newListFragment);
                    }
                    if (stockPdOrderFragment == null) {
                        fragmentTransaction.add(R.id.fragmentContainerView, StockPdOrderFragment.class, null,"StockPdOrderFragment");
                    } else {
                        fragmentTransaction.show(stockPdOrderFragment);
                    }
                    if (unsoldGoodsFragment != null) {
                        fragmentTransaction.hide(unsoldGoodsFragment);
                    }
                    if (stockYkTableFragment != null) {
                        fragmentTransaction.hide(stockYkTableFragment);
                    }
                    if (unsoldGoodsSKUFragment != null) {
                        fragmentTransaction.hide(unsoldGoodsSKUFragment);
                    }
                    reportStockClick(true);
                    reportListClick(false);
                    reportPdClick(false);
                    reportPdOrderClick(true);
                    break;
                case R.id.rb_unsold_goods:
                    recordEvent("btn_no_check_goods_page");
                    fragmentTransaction.hide(currentFragment);
                    if (newListFragment != null) {
                        fragmentTransaction.hide(newListFragment);
                    }
                    if (stockPdOrderFragment != null) {
                        fragmentTransaction.hide(stockPdOrderFragment);
                    }
                    if (unsoldGoodsSKUFragment != null) {
                        fragmentTransaction.hide(unsoldGoodsSKUFragment);
                    }
                    if (unsoldGoodsFragment == null) {
                        fragmentTransaction.add(R.id.fragmentContainerView, UnsoldGoodsFragment.class, null,"UnsoldGoodsFragment");
                    } else {
                        fragmentTransaction.show(unsoldGoodsFragment);
                    }
                    if (stockYkTableFragment != null) {
                        fragmentTransaction.hide(stockYkTableFragment);
                    }
                    reportStockClick(false);
                    reportListClick(false);
                    reportPdClick(false);
                    reportPdOrderClick(false);
                    break;
                case R.id.rb_unsold_goods_sku:
                    recordEvent("btn_no_check_goods_page");
                    fragmentTransaction.hide(currentFragment);
                    if (newListFragment != null) {
                        fragmentTransaction.hide(newListFragment);
                    }
                    if (stockPdOrderFragment != null) {
                        fragmentTransaction.hide(stockPdOrderFragment);
                    }
                    if (unsoldGoodsFragment != null) {
                        fragmentTransaction.hide(unsoldGoodsFragment);
                    }
                    if (unsoldGoodsSKUFragment == null) {
                        fragmentTransaction.add(R.id.fragmentContainerView, UnsoldGoodsSKUFragment.class, null,"UnsoldGoodsSKUFragment");
                    } else {
                        fragmentTransaction.show(unsoldGoodsSKUFragment);
                    }
                    if (stockYkTableFragment != null) {
                        fragmentTransaction.hide(stockYkTableFragment);
                    }
                    reportStockClick(false);
                    reportListClick(false);
                    reportPdClick(false);
                    reportPdOrderClick(false);
                    break;
                case R.id.rb_yk_table:
                    recordEvent("btn_no_check_goods_page");
                    fragmentTransaction.hide(currentFragment);
                    if (newListFragment != null) {
                        fragmentTransaction.hide(newListFragment);
                    }
                    if (stockPdOrderFragment != null) {
                        fragmentTransaction.hide(stockPdOrderFragment);
                    }
                    if (stockYkTableFragment == null) {
                        fragmentTransaction.add(R.id.fragmentContainerView, StockYkTableFragment.class, null,"StockYkTableFragment");
                    } else {
                        fragmentTransaction.show(stockYkTableFragment);
                    }
                    if (unsoldGoodsFragment != null) {
                        fragmentTransaction.hide(unsoldGoodsFragment);
                    }
                    if (unsoldGoodsSKUFragment != null) {
                        fragmentTransaction.hide(unsoldGoodsSKUFragment);
                    }
                    reportStockClick(false);
                    reportListClick(false);
                    reportPdClick(false);
                    reportPdOrderClick(false);
                    break;
            }
            fragmentTransaction.commit();
        }

    }


    /**
     * Posts a KeyValue with key "stock_click" and the flag; the three methods below follow the
     * same pattern with their own keys, and their subscribers live outside this class.
     */
    private void reportStockClick(boolean isClick) {
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("stock_click");
        keyValue.setValue(isClick);
        EventBusHelper.post(keyValue);
    }

    private void reportListClick(boolean isClick) {
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("stock_click_list");
        keyValue.setValue(isClick);
        EventBusHelper.post(keyValue);
    }

    private void reportPdClick(boolean isClick) {
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("stock_click_pd");
        keyValue.setValue(isClick);
        EventBusHelper.post(keyValue);
    }
    private void reportPdOrderClick(boolean isClick) {
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("stock_click_pd_order");
        keyValue.setValue(isClick);
        EventBusHelper.post(keyValue);
    }

    /**
     * Restores the default shop before requesting filter conditions, passing the id as a string
     * (shop 1024 becomes "1024"). The stock page's filters, the grid and the drawer are reset only
     * when that page exists. rebuildScreenItems runs before notifyDataSetChanged so the adapter
     * redraws from the rebuilt list.
     */
    private void resetFilter() {
        selectedShopId = shopId; //重置选中店铺为默认店铺
        stockPresenter.getFilterCondition(context,""+selectedShopId);
        //重刷首个页面
        ProdStockFragment currentFragment = (ProdStockFragment) childFragmentManager.findFragmentByTag("ProdStockFragment");
        if (currentFragment != null){
            currentFragment.resetFilters();
            rebuildScreenItems();
            screenAdapter.notifyDataSetChanged();
            //关闭筛选抽屉
            drawerLayout.closeDrawer(GravityCompat.END);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_stock_navigation_filter, container, false);
        ButterKnife.bind(this, view);
        EventBusHelper.registerIfAbsent(this);
        stockPresenter = new ProductDetailPresenter(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
        drawerLayout.removeDrawerListener(drawerListener);

    }

    @Override
    public void onPresenterResult(int requestCode, int actionType, Bundle bundle) {
        super.onPresenterResult(requestCode, actionType, bundle);
        if (actionType == 0) {
            switch (requestCode) {
                case 118:
                    if (bundle != null && bundle.containsKey(ProductDetailPresenter.TAG)) {
                        CommonRespBean<List<ProductFliterEntity>> commonRespBean = (CommonRespBean<List<ProductFliterEntity>>) bundle.getSerializable(ProductDetailPresenter.TAG);
                        filterEntities = commonRespBean.getData();
                        try {
                            rebuildScreenItems();
                        } catch (Exception e) {
                            CrashHandler.getInstance().recordException(e);
                        }
                        screenAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        } else if (bundle != null && bundle.containsKey("msg")) {
            showCustomToast(bundle.getString("msg"));
        }
    }



    @Override
    public void afterInit() {
        super.afterInit();

        stockPresenter.getProductFilter(getContext());
    }

    @Override
    public void initListeners() {
        super.initListeners();
        //+++++++++++++++++++++++++   筛选部分   ++++++++++++++++++++++++
        bindScreenListeners();
        stockViewModel.getLoginInfo().observe(this, logInfoBean -> {
            tvShopName.setText(logInfoBean.getStoreName());
            shopId = logInfoBean.getMerchantId();
            selectedShopId = shopId;

            applyMenuPermissions(logInfoBean.getMenuList());

        });
        stockViewModel.getStoreDetail().observe(this, storeDetialEntity -> {
            //店铺信息
            tvShopName.setText(storeDetialEntity.getStoreName());

        });
        rgStock.setOnCheckedChangeListener(this);
        stockViewModel.getStringList().observe(this, NewEntityList -> {
            rbNewInventory.setChecked(true);
        });
        stockViewModel.getError().observe(this, tag -> {
            if (tag.equals("ProdStockFragment") && !drawerLayout.isDrawerOpen(GravityCompat.END)) {
                drawerLayout.openDrawer(GravityCompat.END);
            }

        });

    }


    @Override
    public void initViews() {
        super.initViews();
        setupScreenList();
    }

    /**
     * Locking the drawer closed stops it from being swiped open, so it opens only through
     * openDrawer calls such as the error observer's. The adapter receives screenItems itself,
     * which is why rebuildScreenItems can refill the list in place.
     */
    private void setupScreenList() {
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        //筛选适配器初始化
        screenAdapter = new ProdScreenAdapter(screenItems);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        gridLayoutManager.setSpanSizeLookup(new StockNavigationSpanSizeLookup(this));
        screenList.setLayoutManager(gridLayoutManager);
        screenList.setAdapter(screenAdapter);
        screenAdapter.registerItemType(R.layout.product_screen_title_item);
        screenAdapter.registerItemType(R.layout.product_screen_child_item);
    }


    /**
     * unitId and state start as empty strings so that a group left without a checked choice clears
     * that filter. Only checked child rows with a non-zero attrId count. Unit, state and shop
     * choices go into the bundle, and if a group has several checked rows the last one wins. Every
     * other choice is collected into attrIdList. For example, checked unit 5 and attributes 12 and
     * 30 give unitId "5" and attrIdList [12, 30]. merchantId is added only when a shop is chosen,
     * and selectedShopId is updated so the next rebuild marks that shop.
     */
    private void submitFilter() {

            ProdStockFragment currentFragment = (ProdStockFragment) childFragmentManager.findFragmentByTag("ProdStockFragment");
            if (currentFragment != null) {
                //单位、商品状态
                Bundle bundle = new Bundle();
                bundle.putString("unitId", "");
                bundle.putString("state", "");
                List<Integer> attrIdList = new ArrayList<>();
                for (ProdScreenListBean prodScreenListBean : screenItems) {
                    if (prodScreenListBean.isChild() && prodScreenListBean.isChecked()) {
                        String name = prodScreenListBean.getName();
                        FliterItemBean fliterItemBean = prodScreenListBean.getFliterItemBean();
                        int attrId = fliterItemBean.getAttrId();
                        if (attrId != 0) {
                            if (name.equals(getString(R.string.unit))) {
                                bundle.putString("unitId", "" + attrId);
                                continue;
                            }
                            if (name.equals(getString(R.string.state))) {
                                bundle.putString("state", "" + attrId);
                                continue;
                            }
                            if (name.equals(getString(R.string.shop))) {
                                selectedShopId = attrId;
                                bundle.putString("merchantId", "" + attrId);
                                continue;
                            }
                            attrIdList.add(attrId);
                        }
                    }

                }
                currentFragment.applyFilter(bundle, attrIdList);

                //关闭筛选抽屉
                drawerLayout.closeDrawer(GravityCompat.END);

            }
    }


    /**
     * Initialised at construction, so the same instance is added in bindScreenListeners and
     * removed in onDestroyView.
     */
    private DrawerLayout.DrawerListener drawerListener = new StockNavigationDrawerListener(this);
    private void bindScreenListeners() {
        drawerLayout.addDrawerListener(drawerListener);

        screenAdapter.setOnItemClickListener(new StockNavigationItemClickListener(this));
        screenAdapter.setChildClickListener(new StockNavigationItemChildClickListener(this));
    }

    /**
     * Only the first entry with menu id 4 is processed, and a permission value of 0 means the tab
     * is shown. flag records whether an earlier tab is already visible. When the stock tab is
     * hidden, the first visible tab after it gets checked, which fires onCheckedChanged. For
     * example, with stock and new inventory both non-zero and counting documents 0, counting
     * documents is checked and its page is added. crossStoreStock is saved for rebuildScreenItems,
     * and rbYkTable is never changed here.
     */
    private void applyMenuPermissions(List<LoginMenuBean> menuList) {
        for (LoginMenuBean loginMenuBean : menuList) {
            if (loginMenuBean.getMenuId() == 4) {
                LoginMenuBean.Perms perms = loginMenuBean.getPerms();
                int stockMerchandiseInventory = perms.getStockMerchandiseInventory();
                int stockNewInventory = perms.getStockNewInventory();
                int stockCountingDocuments = perms.getStockCountingDocuments();
                int stockUnsoldGoods = perms.getStockUnsoldGoods();
                crossStoreStock = perms.getCrossStoreStock();
                boolean flag = false;
                if (stockMerchandiseInventory == 0) {
                    rbProdStock.setVisibility(View.VISIBLE);
                    flag = true;
                } else {
                    rbProdStock.setVisibility(View.GONE);
                }
                if (stockNewInventory == 0) {
                    if (!flag) {
                        rbNewInventory.setChecked(true);
                        flag = true;
                    }

                    rbNewInventory.setVisibility(View.VISIBLE);

                } else {
                    rbNewInventory.setVisibility(View.GONE);
                }
                if (stockCountingDocuments == 0) {
                    if (!flag) {
                        rbCountingDocuments.setChecked(true);
                        flag = true;
                    }

                    rbCountingDocuments.setVisibility(View.VISIBLE);

                } else {
                    rbCountingDocuments.setVisibility(View.GONE);

                }

                if (stockUnsoldGoods == 0) {
                    if (!flag) {
                        rbUnsoldGoods.setChecked(true);
                        flag = true;
                    }

                    rbUnsoldGoods.setVisibility(View.VISIBLE);

                } else {
                    rbUnsoldGoods.setVisibility(View.GONE);

                }

                break;
            }
        }


    }

    /**
     * Clears the list and skips the group named "排序". Each remaining group adds a title row and
     * then one child row per item, so a title always precedes its children and submitFilter can
     * tell them apart with isChild. clickMore is true only above six items: seven items give true,
     * six give false. Default checks are "已上架" for the state group, the item matching
     * selectedShopId for the shop group, and "全部" elsewhere. If no shop matches, that title text
     * stays empty.
     */
    private void rebuildScreenItems() {
        screenItems.clear();
        for (ProductFliterEntity fliterEntity : filterEntities) {
            String name = fliterEntity.getName();
            //默认排序暂不展示
            if (name.equals("排序")) {
                continue;
            }
            List<FliterItemBean> voList = fliterEntity.getVoList();
            //超过6项才可以点击更多
            boolean clickMore = voList.size() > 6;
            String selectTitle = "";
            if (name.equals(getString(R.string.state))) {
                selectTitle = "已上架";
            } else if (name.equals(getString(R.string.shop))) {
                // The whole shop group, title and children, is omitted unless cross-store stock is
                // enabled, that is, crossStoreStock equals 0.
                if (crossStoreStock != 0) {
                    continue;
                }
                for (int i = 0; i < voList.size(); i++) {
                    if (selectedShopId == voList.get(i).getAttrId()) {
                        selectTitle = voList.get(i).getAttrName();
                        break;
                    }
                }

            } else {
                selectTitle = "全部";
            }
            //标题
            ProdScreenListBean listBean = new ProdScreenListBean(R.layout.product_screen_title_item, name, selectTitle, clickMore);
            screenItems.add(listBean);

            //子项
            for (int i = 0; i < voList.size(); i++) {
                FliterItemBean fliterItemBean = voList.get(i);
                ProdScreenListBean childBean = new ProdScreenListBean(R.layout.product_screen_child_item, name, fliterItemBean, i);
                String fliterName = fliterItemBean.getAttrName();
                boolean isChecked;
                if (name.equals(getString(R.string.state))) {
                    isChecked = fliterName.equals("已上架");
                } else if (name.equals(getString(R.string.shop))) {
                    isChecked = selectedShopId == fliterItemBean.getAttrId();
                } else {
                    isChecked = fliterName.equals("全部");
                }

                if (isChecked) {
                    childBean.setChecked(true);
                }
                screenItems.add(childBean);
            }

        }
    }

    @OnClick({R.id.tv_eliminate, R.id.tv_query})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_eliminate: //重置

                resetFilter();

                break;
            case R.id.tv_query://查询

                submitFilter();

                break;
        }
    }
}
