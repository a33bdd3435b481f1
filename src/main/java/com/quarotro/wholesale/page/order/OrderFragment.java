/*
 * Shows the order area: four radio buttons in a group over a non-swipeable pager that holds four
 * child pages created in initViews. Which buttons are visible, and which one starts checked,
 * follows the permissions in the login info held by the activity-scoped MainViewModel. While its
 * view exists it receives KeyValue events on the main thread and opens OrderDetialFragment for a
 * sale or return record. Each time it becomes visible it copies the store name from the view model
 * into the header.
 */
package com.quarotro.wholesale.page.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.MutableLiveData;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.base.FragmentTagPagerAdapter;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.NoScrollViewPager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseFragment {


    /**
     * Package-private so OrderFragment_ViewBinding can assign them when ButterKnife.bind runs in
     * onCreateView; they are null before that.
     */
    RadioButton rbProdOrderList;
    RadioButton rbReturnOrderList;
    RadioButton rbProdOrderListDetial;
    RadioButton rbReturnOrderListDetial;
    RadioGroup rgpOrder;
    ImageView ivHead;
    TextView tvShopName;
    NoScrollViewPager bodyVpPurchase;
    TextView tvBottomNotice;
    TextView tvStoreName;

    private OrderPagerAdapter pagerAdapter;
    /**
     * The list index is the pager position, so the add order in initViews decides which page each
     * position shows.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private MainViewModel viewModel;
    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment newFragment = new OrderFragment();
        newFragment.setArguments(args);
        return newFragment;
    }

    private void setupViewPager() {
        pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        // The limit equals the page count, so every page stays attached once created; fragments
        // must already be filled when this runs, which initViews ensures by adding all four pages
        // first.
        bodyVpPurchase.setOffscreenPageLimit(fragments.size());
        bodyVpPurchase.setAdapter(pagerAdapter);
        bodyVpPurchase.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        super.onFragmentResult(requestCode, resultCode, bundle);
    }

    @Override
    public boolean onBackPressedSupport() {
        ExitDialogs.showExitConfirm(getActivity());
        // Returning true marks the back press as handled, so the exit confirmation replaces the
        // default back behaviour.
        return true;
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreshView();
    }

    /**
     * 刷新页头的店铺名 (MainViewModel.getStoreName), as the two observers would leave it.
     */
    private void refreshView() {
        // viewModel stays null until onViewCreated runs and tvShopName until the view is bound, so
        // an early visibility callback just returns.
        if (viewModel == null || tvShopName == null || viewModel.getStoreName() == null) {
            return;
        }
        tvShopName.setText(viewModel.getStoreName());
    }

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue event) {
        if (event == null) return;
        if (TextUtils.isEmpty(event.getKey())) return;
        // The two keys are checked in separate ifs; since a key equals at most one of them, at
        // most one detail page is started per event.
        if (event.getKey().equals("sale_order_detial")) {
            // A value under this key must be a SaleOrderEntity.RecordsBean or the cast throws
            // ClassCastException; a null value starts nothing.
            SaleOrderEntity.RecordsBean recordsBean = (SaleOrderEntity.RecordsBean) event.getValue();
            if (recordsBean != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("recordsBean", recordsBean);
                OrderDetialFragment fragment = OrderDetialFragment.newInstance(bundle);
                start(fragment);
            }
        }
        if (event.getKey().equals("rerutn_order_detial")) {
            SaleOrderEntity.RecordsBean recordsBean = (SaleOrderEntity.RecordsBean) event.getValue();
            if (recordsBean != null) {
                Bundle bundle = new Bundle();
                // Only the bundle key differs from the sale case; both paths otherwise build and
                // start OrderDetialFragment the same way.
                bundle.putSerializable("recordsBeanRerutn", recordsBean);
                OrderDetialFragment fragment = OrderDetialFragment.newInstance(bundle);
                start(fragment);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, view);
        // Registration is tied to the view: it is added here after binding and removed in
        // onDestroyView, so a re-created view registers again.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewModel is assigned before init() because initListeners reads it without a null check.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();

    }

    @Override
    public void initViews() {
        super.initViews();
        // Both lookups use the activity as owner, so this returns the same MainViewModel instance
        // as the viewModel field.
        MainViewModel mainViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        MutableLiveData<LoginInfoBean> loginInfo = (MutableLiveData<LoginInfoBean>) mainViewModel.getLoginInfo();
        if (loginInfo != null) {
            // These two observers use the fragment itself as lifecycle owner, while the permission
            // observer in initListeners uses the view lifecycle owner.
            loginInfo.observe(this, new OrderLoginInfoObserver(this));
        }
        MutableLiveData storeDetail = (MutableLiveData) mainViewModel.getStoreDetail();
        if (storeDetail != null) {
            storeDetail.observe(this, new OrderStoreDetailObserver(this));
        }
        fragments.add(OrderListFragment.newInstance());
        fragments.add(OrderDetialListFragment.newInstance());
        fragments.add(ReturnOrderListFragment.newInstance());
        fragments.add(ReturnOrderDetialListFragment.newInstance());
        setupViewPager();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfoBean -> {

            // Only the first menu entry with id 5 is used, because of the break at the end of the
            // loop body; a value of 0 in a permission field means its radio button is shown.
            for (LoginMenuBean bean : loginInfoBean.getMenuList()) {
                if (bean.getMenuId() != 5) continue;
                LoginMenuBean.Perms perms = bean.getPerms();
                int orderOrderList = perms.getOrderOrderList(); //查看订单
                int orderReturnList = perms.getOrderReturnList(); //查看退货单
                int saleDetail = perms.getSaleDetail(); //查看销售明细单
                int returnDetail = perms.getReturnDetail(); //查看退货明细单
                //查看订单
                if (orderOrderList == 0) {
                    rbProdOrderList.setVisibility(View.VISIBLE);
                } else {
                    rbProdOrderList.setVisibility(View.GONE);
                }
                //查看销售明细单
                if (saleDetail == 0) {
                    rbProdOrderListDetial.setVisibility(View.VISIBLE);
                    if (orderOrderList != 0) {
                        // A button is checked only when every permission ahead of it in the order
                        // order list, sale detail, return list, return detail is non-zero.
                        // Example: orderOrderList 1 and saleDetail 0 hide the order-list button
                        // and check sale detail, and the return buttons are then not checked even
                        // if shown. If orderOrderList is 0, no button is checked here.
                        rbProdOrderListDetial.setChecked(true);
                    }
                } else {
                    rbProdOrderListDetial.setVisibility(View.GONE);
                }
                //查看退货单
                if (orderReturnList == 0) {
                    rbReturnOrderList.setVisibility(View.VISIBLE);
                    if (orderOrderList != 0 && saleDetail != 0) {
                        rbReturnOrderList.setChecked(true);
                    }
                } else {
                    rbReturnOrderList.setVisibility(View.GONE);
                }
                //查看退货明细单
                if (returnDetail == 0) {
                    rbReturnOrderListDetial.setVisibility(View.VISIBLE);
                    if (orderOrderList != 0 && saleDetail != 0 && orderReturnList != 0) {
                        rbReturnOrderListDetial.setChecked(true);
                    }
                } else {
                    rbReturnOrderListDetial.setVisibility(View.GONE);
                }
                break;
            }

        });

        rgpOrder.setOnCheckedChangeListener(new OrderTabCheckListener(this));
    }

    private class OrderPagerAdapter extends FragmentTagPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages come straight from the shared fragments list, so getItem returns the same
            // instance each time rather than creating a new one.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
