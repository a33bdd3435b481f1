/*
 * Hosts three transfer tabs in a pager the user cannot swipe, plus a right-hand drawer of shop
 * filters that serves the to-order and get-order tabs. afterInit builds the child fragments, the
 * pager and the filter grid. A "deployment_fragment_filter" event sets filterType and asks the
 * presenter for filter conditions; the successful reply rebuilds the grid items, restores the
 * saved selections for that list and opens the drawer. Search turns the checked items into a
 * Bundle for the matching child fragment and saves a snapshot of the items, while reset clears
 * that fragment's filters and the snapshot. Login menu permissions decide which tab buttons show.
 */
package com.quarotro.wholesale.page.transfer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.DeploymentScreenAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.FragmentTagPagerAdapter;
import com.quarotro.wholesale.bean.DeploymentConditionBean;
import com.quarotro.wholesale.bean.DeploymentScreenBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.ProductPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.NoScrollViewPager;
import com.valnono.haide.lib_common.bean.CommonRespBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferFragment extends BaseFragment implements OrderView {

    private TransferPagerAdapter pagerAdapter;
    /**
     * Pager contents, appended in afterInit in tab order: position 0 product transfer, 1 to-order,
     * 2 get-order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    RadioButton rbProdTransfer;
    RadioButton rbTransferTo;
    RadioButton rbTreansferGet;
    RadioGroup rbTransfer;
    ImageView ivHead;
    TextView tvShopName;
    NoScrollViewPager bodyVpTransfer;
    RecyclerView rvSelect;
    RelativeLayout rlProdFliter;
    DrawerLayout drawerLayout;

    private MainViewModel viewModel;

    private OrderPresenter presenter;

    int spanCount = 3;
    DeploymentScreenAdapter screenAdapter;
    List<DeploymentScreenBean> screenItems = new ArrayList<>();

    /**
     * Last filter-condition list from the presenter; it stays null until the first successful
     * reply, and resetFilter does nothing while it is null or empty.
     */
    private List<DeploymentConditionBean> conditions;
    /**
     * Snapshot of the grid taken by applyFilter when filterType is 1 (the to-order list), despite
     * the name; buildFilterItems copies its checked and show states back onto freshly built items.
     */
    private List<DeploymentScreenBean> savedProdItems = new ArrayList<>();
    /**
     * Snapshot for any filterType other than 1 (the get-order list). Both snapshots copy the list,
     * but they hold the same bean objects as screenItems until buildFilterItems replaces those
     * beans.
     */
    private List<DeploymentScreenBean> savedGetItems = new ArrayList<>();
    // 1: filter applies to the to-order list, otherwise to the get-order list
    int filterType = 1;
    private DrawerLayout.DrawerListener drawerListener = new TransferDrawerListener(this);

    /**
     * Kept as fields so applyFilter and resetFilter can pass filters straight to these two pages.
     */
    TransferGetOrderFragment getOrderFragment;
    TransferToOrderFragment toOrderFragment;

    public static TransferFragment newInstance() {

        Bundle args = new Bundle();

        TransferFragment fragment = new TransferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pager adapter whose positions index directly into fragments.
     */
    private class TransferPagerAdapter extends FragmentTagPagerAdapter {


        public TransferPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

    }

    /**
     * Shows the exit confirmation and returns true, which consumes the back press so the fragment
     * is not popped.
     */
    @Override
    public boolean onBackPressedSupport() {

        ExitDialogs.showExitConfirm(getActivity());
        return true;

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreshOnVisible();
    }

    /**
     * 刷新页头的店铺名 (MainViewModel.getStoreName), as the two observers would leave it.
     */
    private void refreshOnVisible() {
        // viewModel is null until onViewCreated, and the view field is null while unbound, so
        // calls made before then leave the header unchanged.
        if (viewModel == null || tvShopName == null || viewModel.getStoreName() == null) {
            return;
        }
        tvShopName.setText(viewModel.getStoreName());
    }

    /**
     * Only receives events between onCreateView (register) and onDestroyView (unregister). Keys
     * other than the two handled ones are ignored.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue keyValue) {
        if (keyValue == null || TextUtils.isEmpty(keyValue.getKey())) return;
        if (keyValue.getKey().equals("order_detial_transfer")) {
            // For this key the event value must be a String order number; an empty one opens
            // nothing.
            String orderNo = (String) keyValue.getValue();
            if (!TextUtils.isEmpty(orderNo)) {
                start(TransferOrderDetialFragment.newInstance(orderNo));
            }
        }else if(keyValue.getKey().equals("deployment_fragment_filter")) {
            // The value must be an Integer. filterType then decides which snapshot
            // buildFilterItems restores and which page search and reset act on.
            filterType = (int) keyValue.getValue();
            presenter.getDispatchConditions(context, filterType);
        }
    }

    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                applyFilter();
                break;
            case R.id.tv_reset:
                resetFilter();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter is created with each view, before EventBus registration, so onBaseEvent
        // always has one to call.
        presenter = new ProductPresenter(this);
        View view = inflater.inflate(R.layout.fragment_tansfer_root, container, false);
        ButterKnife.bind(this, view);
        EventBusHelper.registerIfAbsent(this);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);
        // A result code of 0 is the success path; any other code only shows the "msg" string, if
        // one is present.
        if(resultCode == 0) {
            if(requestCode == 254 && data != null) {
                CommonRespBean respBean = (CommonRespBean) data.getSerializable(ProductPresenter.TAG);
                if(respBean != null) {
                    // The response data is cast to the condition list unchecked. It must be stored
                    // before buildFilterItems, which reads conditions, and the adapter is notified
                    // only after the items are rebuilt.
                    conditions = (List<DeploymentConditionBean>) respBean.getData();
                    buildFilterItems();
                    screenAdapter.notifyDataSetChanged();
                    // The drawer is locked closed to the user (see setupFilterList), so opening it
                    // here in code is the only route to it.
                    if (!drawerLayout.isDrawerOpen(GravityCompat.END)) {
                        drawerLayout.openDrawer(GravityCompat.END);
                    }
                }
            }
        }else {
            if(data != null && data.containsKey("msg")) {
                showCustomToast(data.getString("msg"));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Activity-scoped, so this is the same MainViewModel instance that the other fragments of
        // the activity and afterInit's local lookup receive.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }


    @Override
    public void afterInit() {
        super.afterInit();
        // This local variable shadows the field but resolves the same activity-scoped instance.
        MainViewModel viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        LiveData<LoginInfoBean> loginInfoData = (MutableLiveData<LoginInfoBean>) viewModel.getLoginInfo();
        if(loginInfoData != null) {
            // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
            loginInfoData.observe(getViewLifecycleOwner(), new TransferShopNameObserver(this));
        }
        LiveData statusData = (MutableLiveData) viewModel.getStoreDetail();
        if(statusData != null) {
            statusData.observe(getViewLifecycleOwner(), new TransferStoreDetailObserver(this));
        }

        getOrderFragment = TransferGetOrderFragment.newInstance();
        toOrderFragment = TransferToOrderFragment.newInstance();
        // The order of these adds fixes the tab positions that the page-change and tab-check
        // listeners work with.
        fragments.add(ProdTransferFragment.newInstance());
        fragments.add(toOrderFragment);
        fragments.add(getOrderFragment);

        setupViewPager();

        // setupFilterList must run before setupFilterListeners, because it creates screenAdapter,
        // which the listeners are attached to.
        setupFilterList();

        setupFilterListeners();
    }

    private void setupViewPager() {
        pagerAdapter = new TransferPagerAdapter(getChildFragmentManager());
        // The limit equals the page count, so all three pages stay alive and keep their state when
        // the user switches tabs.
        bodyVpTransfer.setOffscreenPageLimit(fragments.size());
        bodyVpTransfer.setAdapter(pagerAdapter);

        bodyVpTransfer.addOnPageChangeListener(new TransferPageChangeListener(this));
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Runs on every login-info emission and only looks at menu id 11. A permission flag of 0
        // shows its tab. Example: flags product=1, to=0, get=0 hide the product tab and check the
        // to-order tab; flags 1, 1, 0 check the get-order tab. If product is 0, nothing is checked
        // here.
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {
            List<LoginMenuBean> menuList = loginInfoBean.getMenuList();
            for(LoginMenuBean menuBean : menuList) {
                if(menuBean.getMenuId() == 11) {
                    LoginMenuBean.Perms perms = menuBean.getPerms();
                    int prodTransferFlag = perms.getSaveDispatch();
                    int toOrderFlag = perms.getDistributionOrder();
                    int getOrderFlag = perms.getTransferOrder();
                    if(prodTransferFlag == 0) {
                        rbProdTransfer.setVisibility(View.VISIBLE);
                    }else {
                        rbProdTransfer.setVisibility(View.GONE);
                    }
                    if(toOrderFlag == 0) {
                        rbTransferTo.setVisibility(View.VISIBLE);
                        if(prodTransferFlag != 0) {
                            rbTransferTo.setChecked(true);
                        }
                    }else {
                        rbTransferTo.setVisibility(View.GONE);
                    }
                    if(getOrderFlag == 0) {
                        rbTreansferGet.setVisibility(View.VISIBLE);
                        if(prodTransferFlag != 0 && toOrderFlag != 0) {
                            rbTreansferGet.setChecked(true);
                        }
                    }else {
                        rbTreansferGet.setVisibility(View.GONE);
                    }
                }
            }
        });

        rbTransfer.setOnCheckedChangeListener(new TransferTabCheckListener(this));
    }

    /**
     * Clears the page's merchant filters and the matching snapshot, but leaves screenItems as they
     * are. The next rebuild therefore falls back to defaults, with the first option of each group
     * checked.
     */
    private void resetFilter() {
        if (conditions != null && conditions.size() > 0) {

            List<DeploymentScreenBean> savedItems;
            if(filterType == 1) {
                toOrderFragment.clearMerchantFilters();
                savedItems = savedProdItems;
            }else {
                getOrderFragment.clearMerchantFilters();
                savedItems = savedGetItems;
            }

            savedItems.clear();
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    private void setupFilterList() {
        // LOCK_MODE_LOCKED_CLOSED stops swipe gestures from opening the drawer; openDrawer in code
        // still works.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        screenAdapter = new DeploymentScreenAdapter(screenItems);

        // The grid has spanCount (3) columns; the span lookup sets how many columns each item
        // takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        gridLayoutManager.setSpanSizeLookup(new TransferSpanSizeLookup(this));

        rvSelect.setLayoutManager(gridLayoutManager);
        rvSelect.setAdapter(screenAdapter);
        // Registers the two row layouts, group title and option, that buildFilterItems uses as
        // item types.
        screenAdapter.addItemType(R.layout.item_deployment_screen_title);
        screenAdapter.addItemType(R.layout.item_deployment_screen_child);
    }

    private void setupFilterListeners() {


        drawerLayout.addDrawerListener(drawerListener);

        screenAdapter.setOnItemClickListener(new TransferItemClickListener(this));
        // Clicks on these two child views go to the child-click listener rather than the
        // item-click listener.
        screenAdapter.addChildClickViewIds(R.id.tv_whole, R.id.iv_square);
        screenAdapter.setOnItemChildClickListener(new TransferScreenItemClickListener(this));

    }


    /**
     * Only checked option rows count. Each row's name is matched against four fixed shop-role
     * labels (types 0–3), and rows with any other name are skipped.
     */
    private void applyFilter() {
        Bundle bundle = new Bundle();
        for (DeploymentScreenBean screen : screenItems) {
            if (screen.isChild() && screen.isChecked()) {
                int type;
                switch (screen.getName()) {
                    case "调出店":
                        type = 1;
                        break;
                    case "配出店":
                        type = 2;
                        break;
                    case "接收店":
                        type = 3;
                        break;
                    case "申请店":
                        type = 0;
                        break;
                    default:
                        type = -1;
                        break;
                }

                // applying and supplying shops filter by merchantId, the others by targetMerchantId
                switch (type) {
                    case 0:
                        bundle.putInt("merchantId",screen.getId());
                        break;
                    case 1:
                        bundle.putString("targetMerchantId", screen.getId() + "");
                        break;
                    case 2:
                        bundle.putInt("merchantId",screen.getId());
                        break;
                    case 3:
                        bundle.putString("targetMerchantId", screen.getId() + "");
                        break;
                    default:
                        break;
                }
            }

        }
        // filterType 1 routes the bundle to the to-order page through readArguments; any other
        // value routes it to the get-order page through applyArguments.
        if(filterType == 1) {
            toOrderFragment.readArguments(bundle);
        }else {
            getOrderFragment.applyArguments(bundle);
        }
        drawerLayout.closeDrawer(GravityCompat.END);
        // The snapshot is taken after the filter is applied, so buildFilterItems can restore these
        // selections the next time the drawer is rebuilt.
        if(filterType == 1) {
            savedProdItems = new ArrayList<>(screenItems);
        }else {
            savedGetItems = new ArrayList<>(screenItems);
        }
    }

    /**
     * Rebuilds screenItems from conditions: one title row per group, then one row per option. An
     * empty condition list leaves the grid empty.
     */
    private void buildFilterItems() {
        screenItems.clear();
        for (DeploymentConditionBean conditionBean : conditions) {
            List<DeploymentConditionBean.Condition> conditionVOS = conditionBean.getConditionVOS();
            int  seq= 0;
            // The final argument is true when a group has more than 6 options, for example 7
            // options gives true and 6 gives false.
            screenItems.add(new DeploymentScreenBean(R.layout.item_deployment_screen_title,
                    conditionBean.getName(), "全部", conditionVOS.size() > 6));

            for (DeploymentConditionBean.Condition condition : conditionVOS) {
                DeploymentScreenBean screenBean = new DeploymentScreenBean(R.layout.item_deployment_screen_child,
                        conditionBean.getName(), condition.getId(), condition.getName(), seq++);
                if(seq == 1) {
                    screenBean.setChecked(true);
                }
                screenItems.add(screenBean);
            }
        }
        //如果已保存
        for (DeploymentScreenBean itemBean : screenItems) {
            // The snapshot overrides the defaults: options match on id plus name and take the
            // saved checked state; titles match on name and take the saved show and whole states.
            // The first match wins.
            if(filterType == 1) {
                for (DeploymentScreenBean screenBean : savedProdItems) {
                    if(itemBean.isChild()) {
                        if(screenBean.getId() == itemBean.getId() && screenBean.getName().equals(itemBean.getName())) {
                            itemBean.setChecked(screenBean.isChecked());
                            break;
                        }
                    }else {
                        if(screenBean.getName().equals(itemBean.getName())) {
                            itemBean.setShow(screenBean.isShow());
                            itemBean.setWhole(screenBean.getWhole());
                            break;
                        }
                    }
                }
            }else {
                for (DeploymentScreenBean screenBean : savedGetItems) {
                    if(itemBean.isChild()) {
                        if(screenBean.getId() == itemBean.getId() && screenBean.getName().equals(itemBean.getName())) {
                            itemBean.setChecked(screenBean.isChecked());
                            break;
                        }
                    }else {
                        if(screenBean.getName().equals(itemBean.getName())) {
                            itemBean.setShow(screenBean.isShow());
                            itemBean.setWhole(screenBean.getWhole());
                            break;
                        }
                    }
                }
            }
        }
    }

}
