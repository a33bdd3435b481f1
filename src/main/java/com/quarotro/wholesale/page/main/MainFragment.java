/*
 * Hosts the main screen's side menu and a container of thirteen tab pages, showing one page at a
 * time. At setup it creates every page, loads them into one container with the first one shown,
 * and hooks the radio group to a tab listener; from then on showFragment swaps the visible page
 * and tracks it in currentFragment. The cached login, shared through an activity-scoped view
 * model, decides which menu entries appear, and the presenter's store search can hide the transfer
 * entry afterwards. Event-bus messages check a tab from elsewhere and reveal the home layout once
 * loading completes, while a looping vector animation plays on the loading view.
 */
package com.quarotro.wholesale.page.main;

import android.annotation.TargetApi;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.commodity.CommodityFragment;
import com.quarotro.wholesale.page.inventory.InventoryFragment;
import com.quarotro.wholesale.page.member.MemberFragment;
import com.quarotro.wholesale.page.order.OrderRootFragment;
import com.quarotro.wholesale.page.purchase.PurchaseRootFragment;
import com.quarotro.wholesale.page.returns.ReturnRootFragment;
import com.quarotro.wholesale.page.sale.SaleNewFragment;
import com.quarotro.wholesale.page.settings.SettingsHostFragment;
import com.quarotro.wholesale.page.statistics.StatisticalManagementFragment;
import com.quarotro.wholesale.page.supply.SupplierFragment;
import com.quarotro.wholesale.page.transfer.TransferRootFragment;
import com.quarotro.wholesale.presenter.StorePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.MyRadioGroup;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.cache.CacheManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment implements RefundView {

    private int selectedTab = -1;
    private StorePresenter presenter;

    /**
     * Posts a KeyValue with key purchase_click and the given flag on the event bus. The five
     * methods below have the same shape and differ only in the key string, so a receiver can tell
     * them apart by that string alone, as onBaseEvent does for its own keys.
     */
    final void postPurchaseClick(boolean isVisible) {
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("purchase_click");
        keyValue.setValue(isVisible);
        EventBusHelper.post(keyValue);
    }

    final void postSaleClick(boolean isVisible) {
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("sale_click");
        keyValue.setValue(isVisible);
        EventBusHelper.post(keyValue);
    }

    final void postStockClick(boolean isVisible) {
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("stock_click");
        keyValue.setValue(isVisible);
        EventBusHelper.post(keyValue);
    }

    final void postProdClick(boolean isVisible) {
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("prod_click");
        keyValue.setValue(isVisible);
        EventBusHelper.post(keyValue);
    }

    final void postReturnClick(boolean isVisible) {
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("return_click");
        keyValue.setValue(isVisible);
        EventBusHelper.post(keyValue);
    }

    final void postTransferClick(boolean isVisible) {
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("transfer_click");
        keyValue.setValue(isVisible);
        EventBusHelper.post(keyValue);
    }

    /**
     * Radio group holding the tab buttons; its checked-change listener is attached in
     * initListeners, and onBaseEvent checks buttons in it from outside.
     */
    @BindView(R.id.rbg_menu)
    MyRadioGroup rgpMenu;

    @BindView(R.id.rb_sale)
    RadioButton rbSale;
    @BindView(R.id.rb_prod)
    RadioButton rbProd;
    @BindView(R.id.rb_purchase)
    RadioButton rbPurchase;
    @BindView(R.id.rb_stock)
    RadioButton rbStock;
    @BindView(R.id.rb_power)
    RadioButton rbPower;
    @BindView(R.id.rb_member)
    RadioButton rbMember;
    @BindView(R.id.rb_order)
    RadioButton rbOrder;
    @BindView(R.id.rb_return)
    RadioButton rbReturn;
    @BindView(R.id.rb_business_supply_management)
    RadioButton rbSupply;
    @BindView(R.id.rb_data)
    RadioButton rbData;
    @BindView(R.id.rb_setting)
    RadioButton rbSetting;
    @BindView(R.id.rb_transfer)
    RadioButton rbTransfer;
    @BindView(R.id.rb_worker)
    RadioButton rbWorker;

    @BindView(R.id.cb_sale)
    CheckBox ivSale;
    @BindView(R.id.cb_prod)
    CheckBox ivProd;
    @BindView(R.id.cb_purchase)
    CheckBox ivPurchase;
    @BindView(R.id.cb_stock)
    CheckBox ivStock;
    @BindView(R.id.cb_member)
    CheckBox ivMember;
    @BindView(R.id.cb_order)
    CheckBox ivOrder;
    @BindView(R.id.cb_return)
    CheckBox ivReturn;
    @BindView(R.id.cb_business_supply_management)
    CheckBox ivSupply;
    @BindView(R.id.cb_data)
    CheckBox ivData;
    @BindView(R.id.cb_setting)
    CheckBox ivSetting;
    @BindView(R.id.cb_transfer)
    CheckBox ivTransfer;
    /**
     * Menu entry rows that applyMenuVisibility shows or hides; each has a blank view below that
     * takes its place when the entry is hidden.
     */
    @BindView(R.id.ll_sale)
    RelativeLayout llSale;
    @BindView(R.id.ll_prod)
    RelativeLayout llProd;
    @BindView(R.id.ll_purchase)
    RelativeLayout llPurchase;
    @BindView(R.id.ll_stock)
    RelativeLayout llStock;
    @BindView(R.id.lin_member)
    RelativeLayout linMember;
    @BindView(R.id.ll_return)
    RelativeLayout llReturn;
    @BindView(R.id.ll_business_supply_management)
    RelativeLayout llSupply;
    @BindView(R.id.lin_data)
    RelativeLayout linData;
    @BindView(R.id.lin_order)
    RelativeLayout linOrder;
    @BindView(R.id.ll_setting)
    RelativeLayout llSetting;
    @BindView(R.id.lin_transfer)
    RelativeLayout linTransfer;

    /**
     * Placeholders paired with entries by menu id: blank1 for sale through blank10 for settings,
     * and blank12 for transfer, which is menu 11; there is no blank11.
     */
    @BindView(R.id.blank1)
    View blank1;
    @BindView(R.id.blank2)
    View blank2;
    @BindView(R.id.blank3)
    View blank3;
    @BindView(R.id.blank4)
    View blank4;
    @BindView(R.id.blank5)
    View blank5;
    @BindView(R.id.blank6)
    View blank6;
    @BindView(R.id.blank7)
    View blank7;
    @BindView(R.id.blank8)
    View blank8;
    @BindView(R.id.blank9)
    View blank9;
    @BindView(R.id.blank10)
    View blank10;
    @BindView(R.id.blank12)
    View blank12;

    /**
     * onBaseEvent hides loading and shows home when a home_load event reports complete; nothing
     * else in this class switches them.
     */
    @BindView(R.id.lin_home)
    LinearLayout home;
    @BindView(R.id.lin_loading)
    LinearLayout loading;
    @BindView(R.id.home_version)
    TextView homeVersion;

    /**
     * Shows each menu entry the user may use; hidden entries are replaced by their blank placeholder.
     */
    private void applyMenuVisibility(List<LoginMenuBean> menuList) {
        // Entries whose id appears in no item keep the visibility they have from the layout, and
        // ids outside 1 to 11 fall through the switch untouched. If two items share an id, the
        // later one wins, since each case simply overwrites both visibilities.
        for (LoginMenuBean menu : menuList) {
            switch (menu.getMenuId()) {
                case 1:
                    // An isDelete of 0 keeps the entry; any other value hides it and shows the
                    // placeholder.
                    if (menu.getIsDelete() == 0) {
                        llSale.setVisibility(View.VISIBLE);
                        blank1.setVisibility(View.GONE);
                    } else {
                        llSale.setVisibility(View.GONE);
                        blank1.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    if (menu.getIsDelete() == 0) {
                        llProd.setVisibility(View.VISIBLE);
                        blank2.setVisibility(View.GONE);
                    } else {
                        llProd.setVisibility(View.GONE);
                        blank2.setVisibility(View.VISIBLE);
                    }
                    break;
                case 3:
                    if (menu.getIsDelete() == 0) {
                        LoginMenuBean.Perms perms = menu.getPerms();
                        int purchaseOfGoods = perms.getPurchaseOfGoods();
                        int purchaseReceipt = perms.getPurchaseReceipt();
                        int warehouseDetail = perms.getWarehouseDetail();
                        // For sectioned entries, a sub-permission value of 1 counts against the
                        // entry, and the entry hides only when every listed value is 1. For
                        // example purchaseOfGoods 1, purchaseReceipt 1, warehouseDetail 0 leaves
                        // purchase shown.
                        if (purchaseOfGoods == 1 && purchaseReceipt == 1 && warehouseDetail == 1) {
                            llPurchase.setVisibility(View.GONE);
                            blank3.setVisibility(View.VISIBLE);
                        } else {
                            llPurchase.setVisibility(View.VISIBLE);
                            blank3.setVisibility(View.GONE);
                        }
                    } else {
                        llPurchase.setVisibility(View.GONE);
                        blank3.setVisibility(View.VISIBLE);
                    }
                    break;
                case 4:
                    if (menu.getIsDelete() == 0) {
                        LoginMenuBean.Perms perms = menu.getPerms();
                        int stockMerchandiseInventory = perms.getStockMerchandiseInventory();
                        int stockNewInventory = perms.getStockNewInventory();
                        int stockCountingDocuments = perms.getStockCountingDocuments();
                        int stockUnsoldGoods = perms.getStockUnsoldGoods();
                        // Same rule over four stock values: 1, 1, 1, 1 hides stock, while 1, 1, 0,
                        // 1 keeps it.
                        if (stockMerchandiseInventory == 1 && stockNewInventory == 1 && stockCountingDocuments == 1 && stockUnsoldGoods == 1) {
                            llStock.setVisibility(View.GONE);
                            blank4.setVisibility(View.VISIBLE);
                        } else {
                            llStock.setVisibility(View.VISIBLE);
                            blank4.setVisibility(View.GONE);
                        }
                    } else {
                        llStock.setVisibility(View.GONE);
                        blank4.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5:
                    if (menu.getIsDelete() == 0) {
                        LoginMenuBean.Perms perms = menu.getPerms();
                        int order = perms.getOrderOrderList();
                        int returnList = perms.getOrderReturnList();
                        int salesDetails = perms.getSaleDetail();
                        int refundOrderDetail = perms.getReturnDetail();
                        // The order entry is judged by four values that mix the order list, the
                        // return list, sale detail and return detail; all four must be 1 to hide
                        // it.
                        if (order == 1 && returnList == 1 && salesDetails == 1 && refundOrderDetail == 1) {
                            linOrder.setVisibility(View.GONE);
                            blank5.setVisibility(View.VISIBLE);
                        } else {
                            linOrder.setVisibility(View.VISIBLE);
                            blank5.setVisibility(View.GONE);
                        }
                    } else {
                        linOrder.setVisibility(View.GONE);
                        blank5.setVisibility(View.VISIBLE);
                    }
                    break;
                case 6:
                    if (menu.getIsDelete() == 0) {
                        llReturn.setVisibility(View.VISIBLE);
                        blank6.setVisibility(View.GONE);
                    } else {
                        llReturn.setVisibility(View.GONE);
                        blank6.setVisibility(View.VISIBLE);
                    }
                    break;
                case 7:
                    if (menu.getIsDelete() == 0) {
                        linMember.setVisibility(View.VISIBLE);
                        blank7.setVisibility(View.GONE);
                    } else {
                        linMember.setVisibility(View.GONE);
                        blank7.setVisibility(View.VISIBLE);
                    }
                    break;
                case 8:
                    if (menu.getIsDelete() == 0) {
                        llSupply.setVisibility(View.VISIBLE);
                        blank8.setVisibility(View.GONE);
                    } else {
                        llSupply.setVisibility(View.GONE);
                        blank8.setVisibility(View.VISIBLE);
                    }
                    break;
                case 9:
                    if (menu.getIsDelete() == 0) {
                        LoginMenuBean.Perms perms = menu.getPerms();
                        int businessSummary = perms.getStatisticsBusinessSummary();
                        int salesStatistics = perms.getStatisticsSalesStatistics();
                        int viewOperatingProfit = perms.getStatisticsViewOperatingProfit();
                        int recharge = perms.getStatisticsRecharge();
                        int personnelPerformance = perms.getStatisticsPersonnelPerformance();
                        int cashRegisterHandover = perms.getStatisticsCashRegisterHandover();
                        int expenditureSummary = perms.getStatisticsExpenditureSummary();
                        // Seven statistics values; a single value other than 1 is enough to keep
                        // the data entry visible.
                        if (
                                businessSummary == 1 &&
                                        salesStatistics == 1 &&
                                        viewOperatingProfit == 1 &&
                                        recharge == 1 &&
                                        personnelPerformance == 1 &&
                                        cashRegisterHandover == 1 &&
                                        expenditureSummary == 1
                        ) {
                            linData.setVisibility(View.GONE);
                            blank9.setVisibility(View.VISIBLE);
                        } else {
                            linData.setVisibility(View.VISIBLE);
                            blank9.setVisibility(View.GONE);
                        }
                    } else {
                        linData.setVisibility(View.GONE);
                        blank9.setVisibility(View.VISIBLE);
                    }
                    break;
                case 10:
                    if (menu.getIsDelete() == 0) {
                        llSetting.setVisibility(View.VISIBLE);
                        blank10.setVisibility(View.GONE);
                    } else {
                        llSetting.setVisibility(View.GONE);
                        blank10.setVisibility(View.VISIBLE);
                    }
                    break;
                case 11:
                    if (menu.getIsDelete() == 0) {
                        LoginMenuBean.Perms perms = menu.getPerms();
                        int saveDispatch = perms.getSaveDispatch();
                        int distributionOrder = perms.getDistributionOrder();
                        int transferOrder = perms.getTransferOrder();
                        // Transfer pairs with blank12. onPresenterResult may later hide
                        // linTransfer again when few stores are found, whatever this case decided.
                        if (saveDispatch == 1 && transferOrder == 1 && distributionOrder == 1) {
                            linTransfer.setVisibility(View.GONE);
                            blank12.setVisibility(View.VISIBLE);
                        } else {
                            linTransfer.setVisibility(View.VISIBLE);
                            blank12.setVisibility(View.GONE);
                        }
                    } else {
                        linTransfer.setVisibility(View.GONE);
                        blank12.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    private int pageNum = 1;
    private int pageSize = 10;
    private String searchText = "";
    private String lastQuery = "";
    @BindView(R.id.load_vector)
    ImageView loadVector;

    /**
     * Attaches an empty argument bundle; nothing in this class reads arguments back.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    MainViewModel viewModel;

    Unbinder unbinder;

    public MainFragment() {
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // init runs before the cache check, so it runs even without a cached login.
        init();
        // The login is read from the per-user cache key. Without it the store search is skipped,
        // so the transfer entry stays as applyMenuVisibility or the layout left it.
        LoginInfoBean loginInfo = (LoginInfoBean) CacheManager.getCache(context, CacheManager.buildKeyByUser(context, "yidiantong"));
        if (loginInfo == null) return;
        presenter.searchStores(context);
    }

    /**
     * Returning true consumes every back press here, so this fragment is never popped by back; the
     * exit confirmation dialog handles what follows.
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

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so other fragments of the same activity that ask for
        // MainViewModel get this instance and the login info stored in it.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        LoginInfoBean loginInfo = (LoginInfoBean) CacheManager.getCache(context, CacheManager.buildKeyByUser(context, "yidiantong"));
        // With no cached login this returns before the observer is added, so applyMenuVisibility
        // never runs and every entry keeps its layout visibility.
        if (loginInfo == null) return;
        viewModel.setLoginInfo(loginInfo);
        // Records a user summary for crash reports; if building it throws NullPointerException,
        // the stack trace is recorded in its place and startup carries on.
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append("merchantId:" + loginInfo.getMerchantId() + "\n");
            buffer.append("mobile:" + loginInfo.getMobile() + "\n");
            buffer.append("userName:" + loginInfo.getUserName() + "\n");
            buffer.append("userType:" + loginInfo.getUserType() + "\n");
            buffer.append("storeName:" + loginInfo.getStoreName() + "\n");
            CrashHandler.getInstance().recordUserInfo(buffer.toString());
        } catch (NullPointerException e) {
            CrashHandler.getInstance().recordUserInfo(CrashHandler.getStackTraceString(e));
        }
        // Tied to getViewLifecycleOwner rather than the fragment, so updates stop reaching the
        // menu views once the view is destroyed.
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), bean -> applyMenuVisibility(bean.getMenuList()));
    }

    /**
     * Delivered on the main thread because both branches change views.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue event) {
        // Events with a null or empty key are ignored before any key comparison.
        if (event == null || TextUtils.isEmpty(event.getKey())) {
            return;
        }
        if (event.getKey().equals("change_menu_event")) {
            if (event == null || event.getValue() == null) return;
            String menu = (String) event.getValue();
            // tab is a local code, not an index into fragments: purchase maps to 0 although
            // fragments[0] is WorkerFragment. For example data gives 3 and checks rbData; an
            // unknown name leaves -1, no case below matches, and nothing changes.
            int tab = -1;
            switch (menu) {
                case "sale":
                    tab = 1;
                    break;
                case "purchase":
                    tab = 0;
                    break;
                case "stock":
                    tab = 2;
                    break;
                case "data":
                    tab = 3;
                    break;
            }
            // Only the button is checked here; any page change comes from the radio group's
            // listener, not from a direct showFragment call.
            switch (tab) {
                case 1:
                    rbSale.setChecked(true);
                    break;
                case 2:
                    rbStock.setChecked(true);
                    break;
                case 3:
                    rbData.setChecked(true);
                    break;
                case 0:
                    rbPurchase.setChecked(true);
                    break;
            }
        } else if (event.getKey().equals("home_load")) {
            // The value is cast to String; statuses other than complete leave the loading view on
            // screen.
            String status = (String) event.getValue();
            if (status.equals("complete")) {
                loading.setVisibility(View.GONE);
                home.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The tab page on screen; RadioTabListener switches it with showFragment.
     */
    private me.yokeyword.fragmentation.SupportFragment currentFragment;

    /**
     * 显示选中的菜单页面，隐藏当前页面
     */
    final void showFragment(me.yokeyword.fragmentation.SupportFragment fragment) {
        // Asking for the page already shown does nothing, which avoids a show/hide of the same
        // page; null is ignored as well.
        if (fragment == null || fragment == currentFragment) {
            return;
        }
        // currentFragment is null only before initViews sets it to fragments[0]; in that case the
        // page is just shown, with nothing to hide.
        if (currentFragment == null) {
            showHideFragment(fragment);
        } else {
            showHideFragment(fragment, currentFragment);
        }
        // Updated after the swap so the next call knows which page to hide.
        currentFragment = fragment;
    }

    /**
     * Pages by slot: 0 WorkerFragment, 1 SaleNewFragment, 2 CommodityFragment, 3
     * PurchaseRootFragment, 4 InventoryFragment, 5 OrderRootFragment, 6 ReturnRootFragment, 7
     * MemberFragment, 8 SupplierFragment, 9 TransferRootFragment, 10
     * StatisticalManagementFragment, 11 SettingsHostFragment, 12 ChangeShiftsFragment; filled in
     * initViews.
     */
    me.yokeyword.fragmentation.SupportFragment[] fragments = new me.yokeyword.fragmentation.SupportFragment[13];

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Paired with unregisterIfPresent in onDestroyView, so onBaseEvent receives events only
        // while this view exists.
        EventBusHelper.registerIfAbsent(this);
        // The bound fields must be set by ButterKnife.bind above before homeVersion can be used
        // here.
        homeVersion.setText(DeviceUtils.getVersionName(context));
        // Created in onCreateView so it exists before onLazyInitView calls searchStores.
        presenter = new StorePresenter(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CacheManager.closeDiskCache(_mActivity);
        // ButterKnife's unbind clears the bound view fields, and the bus is unregistered in the
        // same main-thread call, so no later event reaches onBaseEvent with cleared views.
        unbinder.unbind();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle data) {
        super.onPresenterResult(requestCode, resultCode, data);
        // Any non-zero result code counts as a failure: its msg, if present, is shown as a toast,
        // and no request-specific handling runs.
        if (resultCode != 0) {
            if (data != null && data.containsKey("msg")) {
                String msg = data.getString("msg");
                showCustomToast(msg);
            }
            return;
        }
        switch (requestCode) {
            // Request code 249 carries the store search result under StorePresenter.KEY_STORE;
            // each missing step (bundle, bean, list) returns quietly.
            case 249:
                if (data == null) return;
                CommonRespBean bean = (CommonRespBean) data.getSerializable(StorePresenter.KEY_STORE);
                if (bean == null) return;
                List list = (List) bean.getData();
                if (list == null) return;
                int size = list.size();
                // Two or fewer stores hide the transfer entry: a list of 2 hides it, 3 leaves it
                // as it was. Only linTransfer changes here; blank12 keeps its current visibility.
                if (size <= 2) {
                    // A failure while changing the view is passed to CrashHandler.recordException
                    // instead of escaping the callback.
                    try {
                        linTransfer.setVisibility(View.GONE);
                    } catch (Exception e) {
                        CrashHandler.getInstance().recordException(e);
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("MainFragment", "onResume");
        // Below Lollipop no animation is set. Each resume loads a fresh drawable and, from
        // Marshmallow, registers a new loop callback on it; on API 21 and 22 the animation plays
        // once, since no end callback is registered there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) context.getDrawable(R.drawable.avd_anim);
            loadVector.setImageDrawable(drawable);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                drawable.registerAnimationCallback(new LoopAnimationCallback(this));
            }
            drawable.start();
        }
    }

    /**
     * Static, so it reaches the fragment only through the explicit field. It is only created under
     * the Marshmallow check in onResume, which matches the API level of Animatable2.
     */
    private static class LoopAnimationCallback extends Animatable2.AnimationCallback {

        MainFragment fragment;

        LoopAnimationCallback(MainFragment fragment) {
            this.fragment = fragment;
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onAnimationEnd(Drawable drawable) {
            // Animate infinitely by starting the animation on the next frame
            if (drawable instanceof AnimatedVectorDrawable) {
                // Posting to loadVector defers the restart to the view's message queue instead of
                // calling start from inside the end callback.
                fragment.loadVector.post(() -> ((AnimatedVectorDrawable) drawable).start());
            }
        }

    }

    @Override
    public void afterInit() {
        super.afterInit();
        postPurchaseClick(false);
        postStockClick(false);
        postSaleClick(false);
        postProdClick(false);
        postTransferClick(false);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        rgpMenu.setOnCheckedChangeListener(new RadioTabListener(this));
    }

    @Override
    public void initViews() {
        super.initViews();
        // Every one of the 13 slots gets a new page instance here; slots 7 and 6 are filled out of
        // order, which does not matter since only the index is used.
        fragments[0] = WorkerFragment.newInstance();
        fragments[1] = SaleNewFragment.newInstance();
        fragments[2] = CommodityFragment.newInstance();
        fragments[3] = PurchaseRootFragment.newInstance();
        fragments[4] = InventoryFragment.newInstance();
        fragments[5] = OrderRootFragment.newInstance();
        fragments[7] = MemberFragment.newInstance();
        fragments[6] = ReturnRootFragment.newInstance();
        fragments[8] = SupplierFragment.newInstance();
        fragments[9] = TransferRootFragment.newInstance();
        fragments[10] = StatisticalManagementFragment.newInstance();
        fragments[11] = SettingsHostFragment.newInstance();
        fragments[12] = ChangeShiftsFragment.newInstance();
        // Set before loading so that the first showFragment call hides the page shown at start,
        // instead of only showing the new one.
        currentFragment = fragments[0];
        // Position 0 indexes this argument list, not the array. The two orders agree at positions
        // 0 to 4 and 8 to 12, but position 5 is fragments[7], 6 is fragments[5] and 7 is
        // fragments[6], so another start position must be counted in this order.
        loadMultipleRootFragment(R.id.fl_tab_container_main,
                0,
                fragments[0],
                fragments[1],
                fragments[2],
                fragments[3],
                fragments[4],
                fragments[7],
                fragments[5],
                fragments[6],
                fragments[8],
                fragments[9],
                fragments[10],
                fragments[11],
                fragments[12]
        );
    }
}
