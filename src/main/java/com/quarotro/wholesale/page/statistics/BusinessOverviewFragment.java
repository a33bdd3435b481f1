/*
 * Shows a business summary for a chosen date range and shop, split into three child tabs in one
 * container. onCreateView binds the views and creates the ExpendPresenter. onActivityCreated adds
 * the three tabs once, fetches the activity-scoped MainViewModel and runs init(). The initViews,
 * initListeners and afterInit overrides set the default dates, observe view-model data and call
 * loadData. loadData sends the two date texts, the merchant id and the store id to the presenter.
 * onPresenterResult publishes a successful summary to the view model through setBusinessOverview,
 * or shows the returned message as a toast.
 */
package com.quarotro.wholesale.page.statistics;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.ShopSelectFragment;
import com.quarotro.wholesale.bean.BusinessOverviewBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.contract.GoodsView;
import com.quarotro.wholesale.dialog.PopupUtils;
import com.quarotro.wholesale.presenter.ExpendPresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.page.statistics.overview.ExpenditureFragment;
import com.quarotro.wholesale.page.statistics.overview.OverviewFragment;
import com.quarotro.wholesale.page.statistics.overview.StatisticsTransferFragment;
import com.dou361.dialogui.DialogUIUtils;
import com.valnono.haide.lib_common.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 经营概述
 */
public class BusinessOverviewFragment extends ShopSelectFragment implements GoodsView {
    /**
     * Created in onCreateView, so loadData must not run before the view exists.
     */
    private ExpendPresenter presenter;
    /**
     * Date fields held as yyyy-MM-dd text. loadData sends that text, and the date picker parses it
     * for its starting day. The checked state is set when the field is clicked.
     */
    CheckBox tvStartTime;
    CheckBox tvEndTime;
    /**
     * This field and the view fields around it are assigned by
     * BusinessOverviewFragment_ViewBinding and set back to null by its unbind.
     */
    FragmentContainerView fragmentContainerView;
    RelativeLayout rlOverview;
    RelativeLayout rlExpenditure;
    RelativeLayout rlTransfer;
    CheckBox tvShop;
    LinearLayout linShop;

    /**
     * Merchant id from the login info, stored as a decimal string by the login-info observer.
     */
    private String loginMerchantId = "";
    /**
     * Replaced with the store id from the store-detail observer. Until that first arrives,
     * loadData sends this initial value.
     */
    private String storeId = "";

    /**
     * Cross-store summary permission read from menu 9. A nonzero value disables the shop selector.
     */
    private int crossStoreSummary = 0;

    private androidx.fragment.app.FragmentManager childFragmentManager;
    private MainViewModel viewModel;

    public BusinessOverviewFragment() {
    }

    /**
     * Sets both dates to today in the device's default locale, so the default range covers a
     * single day.
     */
    private void setDefaultDates() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
        String currentDate = formatter.format(curDate);
        tvStartTime.setText(currentDate);
        tvEndTime.setText(currentDate);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        // All three tabs are added in one transaction, so checking one tag is enough to tell
        // whether the restored child manager already holds them.
        if (childFragmentManager.findFragmentByTag("ExpenditureFragment") == null) {
            androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.add(R.id.fragmentContainerView, ExpenditureFragment.class, null, "ExpenditureFragment");
            transaction.add(R.id.fragmentContainerView, StatisticsTransferFragment.class, null, "StatisticsTransferFragment");
            // No tab is hidden here. Until a tab row is clicked, all three views sit in the
            // container, with the last one added drawn over the others.
            transaction.add(R.id.fragmentContainerView, OverviewFragment.class, null, "OverviewFragment");
            transaction.commit();
        }

        // This must be set before init(). initViews and initListeners dereference viewModel,
        // which is null until this line.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    /**
     * Reads the trimmed date texts. merchantId and context come from the superclass, and the empty
     * concatenation turns the merchant id into a string.
     */
    final void loadData() {
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        presenter.querySummary(context, startTime, endTime,merchantId+"",storeId);
    }

    /**
     * Receives the debounced clicks from the six views wired in
     * BusinessOverviewFragment_ViewBinding. Each tab case first swaps the row backgrounds, so the
     * highlighted row changes even if the child transaction below is skipped.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.rl_overview:
                rlOverview.setBackgroundResource(R.mipmap.ic_set_selection);
                rlExpenditure.setBackgroundResource(R.mipmap.ic_white_rectangle);
                rlTransfer.setBackgroundResource(R.mipmap.ic_white_rectangle);
                ExpenditureFragment expenditureFragment1 = (ExpenditureFragment) childFragmentManager.findFragmentByTag("ExpenditureFragment");
                OverviewFragment overviewFragment1 = (OverviewFragment) childFragmentManager.findFragmentByTag("OverviewFragment");
                StatisticsTransferFragment statisticsTransferFragment1 = (StatisticsTransferFragment) childFragmentManager.findFragmentByTag("StatisticsTransferFragment");
                // The show/hide transaction runs only when all three tabs are found. Otherwise
                // only the backgrounds change.
                if (expenditureFragment1 != null && overviewFragment1 != null && statisticsTransferFragment1 != null) {
                    androidx.fragment.app.FragmentTransaction ft1 = childFragmentManager.beginTransaction();
                    ft1.setReorderingAllowed(true);
                    ft1.show(overviewFragment1);
                    ft1.hide(expenditureFragment1);
                    ft1.hide(statisticsTransferFragment1);
                    ft1.commit();
                }
                break;
            case R.id.rl_expenditure:
                rlExpenditure.setBackgroundResource(R.mipmap.ic_set_selection);
                rlOverview.setBackgroundResource(R.mipmap.ic_white_rectangle);
                rlTransfer.setBackgroundResource(R.mipmap.ic_white_rectangle);
                ExpenditureFragment expenditureFragment2 = (ExpenditureFragment) childFragmentManager.findFragmentByTag("ExpenditureFragment");
                OverviewFragment overviewFragment2 = (OverviewFragment) childFragmentManager.findFragmentByTag("OverviewFragment");
                StatisticsTransferFragment statisticsTransferFragment2 = (StatisticsTransferFragment) childFragmentManager.findFragmentByTag("StatisticsTransferFragment");
                if (expenditureFragment2 != null && overviewFragment2 != null && statisticsTransferFragment2 != null) {
                    androidx.fragment.app.FragmentTransaction ft2 = childFragmentManager.beginTransaction();
                    ft2.setReorderingAllowed(true);
                    ft2.show(expenditureFragment2);
                    ft2.hide(overviewFragment2);
                    ft2.hide(statisticsTransferFragment2);
                    ft2.commit();
                }
                break;
            case R.id.rl_transfer:
                rlExpenditure.setBackgroundResource(R.mipmap.ic_white_rectangle);
                rlOverview.setBackgroundResource(R.mipmap.ic_white_rectangle);
                rlTransfer.setBackgroundResource(R.mipmap.ic_set_selection);
                ExpenditureFragment expenditureFragment3 = (ExpenditureFragment) childFragmentManager.findFragmentByTag("ExpenditureFragment");
                OverviewFragment overviewFragment3 = (OverviewFragment) childFragmentManager.findFragmentByTag("OverviewFragment");
                StatisticsTransferFragment statisticsTransferFragment3 = (StatisticsTransferFragment) childFragmentManager.findFragmentByTag("StatisticsTransferFragment");
                if (expenditureFragment3 != null && overviewFragment3 != null && statisticsTransferFragment3 != null) {
                    androidx.fragment.app.FragmentTransaction ft3 = childFragmentManager.beginTransaction();
                    ft3.setReorderingAllowed(true);
                    ft3.hide(expenditureFragment3);
                    ft3.hide(overviewFragment3);
                    ft3.show(statisticsTransferFragment3);
                    ft3.commit();
                }
                break;
            // The picker's starting day is parsed from the current text. On a ParseException no
            // picker is shown, but the box stays checked.
            case R.id.tv_start_time:
                tvStartTime.setChecked(true);
                try {
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvStartTime.getText().toString(), "yyyy-MM-dd"), 1, 0
                            , new StartTimePickListener2(BusinessOverviewFragment.this)).show().setOnDismissListener(new BusinessOverviewStartTimeDismissListener(BusinessOverviewFragment.this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_end_time:
                tvEndTime.setChecked(true);
                try {
                    // Works like the start-date case but uses the end field, with its own pick and
                    // dismiss listeners.
                    DialogUIUtils.showDatePick(context, Gravity.CENTER, "选择日期", StringUtil.stringToLong(tvEndTime.getText().toString(), "yyyy-MM-dd"), 1, 0
                            , new EndTimePickListener2(BusinessOverviewFragment.this)).show().setOnDismissListener(new BusinessOverviewEndTimeDismissListener(BusinessOverviewFragment.this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lin_shop:
                // shops and popupWindow come from ShopSelectFragment. With no shops, the user gets
                // a toast instead of the dropdown. The popup is offset left by popupWidth and the
                // window is dimmed to half alpha while it shows.
                if (shops.size() != 0) {
                    tvShop.setChecked(true);
                    popupWindow.showAsDropDown(tvShop, -popupWidth, 0, Gravity.END);
                    PopupUtils.setWindowAlpha(getActivity().getWindow(), 0.5f);
                } else {
                    showCustomToast("请先创建目标店铺");
                }
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_overview, container, false);
        ButterKnife.bind(this,view);

        // A new presenter is made on each view creation and given this fragment as its GoodsView.
        presenter = new ExpendPresenter(this);

        return view;
    }

    @Override
    public void onPresenterResult(int requestcode, int resutl, Bundle bundle) {
        super.onPresenterResult(requestcode, resutl, bundle);
        // A result of 0 is the success path. Any other result only shows the bundle's "msg", and
        // only if that key is present.
        switch (resutl) {
            case 0:
                switch (requestcode) {
                    // Request 187 carries a BusinessOverviewBean under ExpendPresenter.TAG. Other
                    // request codes with result 0 are ignored.
                    case 187:
                        if (bundle != null) {
                            BusinessOverviewBean bean = (BusinessOverviewBean) bundle.getSerializable(ExpendPresenter.TAG);
                            viewModel.setBusinessOverview(bean);
                        }
                        break;
                }
                break;
            default:
                if (bundle != null && bundle.containsKey("msg"))
                    showCustomToast(bundle.getString("msg"));
                break;

        }
    }

    @Override
    public void afterInit() {
        super.afterInit();
        // First query, using the dates that initViews has just set to today.
        loadData();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // A warning equal to this class's simple name resets both dates to today and queries
        // again. Other warnings are ignored.
        viewModel.getWarning().observe(getViewLifecycleOwner(), warning-> {
            if (warning.equals("BusinessOverviewFragment")){
                setDefaultDates();
                loadData();
            }
        });
        // Any banner value, whatever its content, resets the dates to today and queries again.
        viewModel.getBanner().observe(getViewLifecycleOwner(), s -> {
            setDefaultDates();
            loadData();
        });
    }

    @Override
    public void initViews() {
        super.initViews();
        setDefaultDates(); // 页面初始化,首次加载使用
        // Hands the view model and tvShop to ShopSelectFragment's shop-selection setup.
        setup(true, viewModel, tvShop);
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfo-> {
            loginMerchantId = loginInfo.getMerchantId() + "";
            // Only the first menu with id 9 is read, because the loop breaks on it. A nonzero
            // permission disables the shop row and clears tvShop's background. Nothing shown here
            // turns the row back on if a later value is zero.
            for (LoginMenuBean menuBean : loginInfo.getMenuList()) {
                if (menuBean.getMenuId() == 9) {
                    crossStoreSummary = menuBean.getPerms().getCrossStoreSummary();
                    if (crossStoreSummary != 0) {
                        linShop.setEnabled(false);
                        tvShop.setBackground(null);
                    }
                    break;
                }
            }
        });
        viewModel.getStoreDetail().observe(getViewLifecycleOwner(), storeDetialEntity -> {
            storeId = storeDetialEntity.getStoreId() + "";
        });
        // Shop choices from the popup are delivered to BusinessOverviewShopSearchListener with
        // this fragment.
        setOnShopSelectedListener(new BusinessOverviewShopSearchListener(this));
    }
}
