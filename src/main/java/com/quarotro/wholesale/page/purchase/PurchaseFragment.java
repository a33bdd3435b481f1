/*
 * Hosts the purchase section: a radio group above a pager with three child pages, plus header
 * texts for the store name. After the view is created, the activity-scoped MainViewModel is
 * fetched, then observers for login info and store detail are set up, then the pages are built.
 * Menu id 3 in the login info decides which of the three tab buttons are visible and which one
 * starts checked. An EventBus subscription for the view's lifetime opens the order detail page
 * when an "order_detial" event carries a record. Back presses are consumed and show an exit
 * confirmation instead of leaving.
 */
package com.quarotro.wholesale.page.purchase;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.FragmentTagPagerAdapter;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.PurchaseOrderEntity;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.OrderViewModel;
import com.quarotro.wholesale.widget.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PurchaseFragment extends BaseFragment {

    @BindView(R.id.rb_prod_purchase)
    RadioButton rbProdPurchase;
    @BindView(R.id.rb_purchase_order)
    RadioButton rbPurchaseOrder;
    @BindView(R.id.rb_purchase)
    RadioGroup rbPurchase;
    @BindView(R.id.body_vp_purchase)
    NoScrollViewPager bodyVpPurchase;
    @BindView(R.id.tv_bottom_notice)
    TextView tvBottomNotice;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rb_purchase_order_detial)
    RadioButton rbPurchaseOrderDetial;

    /**
     * Created in initViewPager after the pages are added. It reads the same fragments list, so the
     * page count equals the list size.
     */
    private PurchaseFragmentAdapter pagerAdapter;
    private MainViewModel viewModel;

    /**
     * Holds the three child pages in tab order: product purchase, purchase order, detail list. The
     * pager adapter indexes into it by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    public static PurchaseFragment newInstance() {
        Bundle args = new Bundle();
        PurchaseFragment fragment = new PurchaseFragment();
        fragment.setArguments(args);
        return fragment;
    }



    private void initViewPager() {
        // Pages are attached through this fragment's child manager, so they live and are
        // restored with it.
        pagerAdapter = new PurchaseFragment.PurchaseFragmentAdapter(getChildFragmentManager());
        // The limit equals the page count (three), so every page stays alive while the user
        // switches tabs and keeps its state.
        bodyVpPurchase.setOffscreenPageLimit(fragments.size());
        bodyVpPurchase.setAdapter(pagerAdapter);
        bodyVpPurchase.addOnPageChangeListener(new PurchasePageChangeListener(this));
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press; leaving is left to the confirmation dialog.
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
        // Runs each time the fragment becomes visible again, so the header catches store name
        // changes made while it was hidden.
        refreshOnVisible();
    }

    /**
     * 刷新页头的店铺名 (MainViewModel.getStoreName), as the two observers would leave it.
     */
    private void refreshOnVisible() {
        // This can run before onViewCreated has fetched the view model or after the views are
        // unbound; in either case it does nothing, and a null store name leaves the current text
        // in place.
        if (viewModel == null || tvShopName == null || viewModel.getStoreName() == null) {
            return;
        }
        tvShopName.setText(viewModel.getStoreName());
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue keyValue) {
        if(keyValue !=null && !TextUtils.isEmpty(keyValue.getKey())){
            if(keyValue.getKey().equals("order_detial")){
                // For this key the value must be a PurchaseOrderEntity.RecordsBean, or the cast
                // throws. A null value opens nothing.
                PurchaseOrderEntity.RecordsBean recordsBean=(PurchaseOrderEntity.RecordsBean)keyValue.getValue();
                if(recordsBean !=null){
                    Bundle args = new Bundle();
                    // The record is passed to the detail page as a serializable argument under
                    // "recordsBean".
                    args.putSerializable("recordsBean", recordsBean);
                    start(PurchaseOrderDetialFragment.newInstance(args));
                }
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_purchase, container, false);
        ButterKnife.bind(this, view);
        // Registration is tied to the view, so events arrive only while the view exists, and it is
        // undone in onDestroyView.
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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this is the same MainViewModel instance that afterInit and
        // the observers use. It is assigned before init() runs, and initListeners dereferences it
        // without a null check.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // ViewModelProviders.of on the same activity returns the store's existing instances, so
        // this mainViewModel is the same object as the viewModel field.
        MainViewModel mainViewModel= ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        OrderViewModel orderViewModel= ViewModelProviders.of(getActivity()).get(OrderViewModel.class);
        LiveData<LoginInfoBean> loginData=mainViewModel.getLoginInfo();
        if(loginData !=null){
            // Both observers are bound to the view lifecycle, so they stop delivering when the
            // view is destroyed and cannot write into unbound views.
            loginData.observe(getViewLifecycleOwner(),new LoginStoreNameObserver(this));
        }
        LiveData storeData=mainViewModel.getStoreDetail();
        if(storeData !=null){
            storeData.observe(getViewLifecycleOwner(),new PurchaseStoreNameObserver(this));
        }

        // The pages must be in the list before initViewPager runs, because the offscreen limit and
        // the adapter count are both read from its size.
        fragments.add(ProdPurchcseFragment.newInstance());
        fragments.add(PurchcseOrderFragment.newInstance());
        fragments.add(PurchaseDetialListFragment.newInstance());
        initViewPager();

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Reapplies tab visibility on every new login info value. Only the first menu entry with
        // id 3 is used, then the loop stops.
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), bean -> {
            for (LoginMenuBean item : bean.getMenuList()) {
                if (item.getMenuId() == 3) {
                    LoginMenuBean.Perms menuBeanPerms = item.getPerms();
                    int purchaseOfGoods = menuBeanPerms.getPurchaseOfGoods();
                    int purchaseReceipt = menuBeanPerms.getPurchaseReceipt();
                    int warehouseDetail = menuBeanPerms.getWarehouseDetail();
                    //商品进货
                    if (purchaseOfGoods == 0) {
                        rbProdPurchase.setVisibility(View.VISIBLE);
                    } else {
                        rbProdPurchase.setVisibility(View.GONE);
                    }
                    //采购单
                    if (purchaseReceipt == 0) {
                        rbPurchaseOrder.setVisibility(View.VISIBLE);
                        // The order tab is checked only when the product tab is hidden, so that a
                        // visible tab stays selected.
                        if (purchaseOfGoods != 0) {
                            rbPurchaseOrder.setChecked(true);
                        }
                    } else {
                        rbPurchaseOrder.setVisibility(View.GONE);
                    }

                    //入库明细
                    if (warehouseDetail == 0) {
                        rbPurchaseOrderDetial.setVisibility(View.VISIBLE);
                        // The detail tab is checked only when both earlier tabs are hidden. If all
                        // three values are nonzero, no tab is checked.
                        if (purchaseOfGoods != 0 && purchaseReceipt != 0) {
                            rbPurchaseOrderDetial.setChecked(true);
                        }
                    } else {
                        rbPurchaseOrderDetial.setVisibility(View.GONE);
                    }

                    break;
                }
            }
        });

        // Set last, after the visibility and initial check from the observer, so tab changes reach
        // PurchaseTabCheckListener.
        rbPurchase.setOnCheckedChangeListener(new PurchaseTabCheckListener(this));
    }


    /**
     * An inner class, not a static one, because it reads the enclosing fragment's fragments list
     * for both the count and each page.
     */
    private class PurchaseFragmentAdapter extends FragmentTagPagerAdapter {

        public PurchaseFragmentAdapter(FragmentManager fm) {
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
}
