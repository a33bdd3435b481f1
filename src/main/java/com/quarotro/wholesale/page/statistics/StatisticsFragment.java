/*
 * Hosts the statistics screen, where a RadioGroup of tabs switches among five child fragments kept
 * in one container; each child is added once under its class-name tag and then shown or hidden,
 * never replaced. On startup the business overview child is added, the shared MainViewModel is
 * taken from the activity, and init() runs. When login info arrives, the permission flags of one
 * menu entry decide which tab buttons are visible and, if the overview tab is hidden, which tab is
 * checked first; checking a tab drives onCheckedChanged.
 */
package com.quarotro.wholesale.page.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.CustomAvatarView;

import java.util.List;

public class StatisticsFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * These view fields are filled by StatisticsFragment_ViewBinding when onCreateView binds the
     * fragment, so they are package-visible and null before that.
     */
    RadioButton rbBusinessOverview;
    RadioButton rbSalesStatistics;
    RadioButton rbPersonnelPerformance;
    RadioButton rbCashierHandover;
    RadioButton rbExpenditureSummary;
    RadioGroup rgSettings;
    ImageView ivSmallBell;
    CustomAvatarView userHeadPortrait;
    TextView tvShopName;
    FragmentContainerView fragmentContainerView;

    /**
     * The child fragment manager, set in onActivityCreated; tab switching finds and changes the
     * children through it.
     */
    private FragmentManager fragmentManager;
    /**
     * Scoped to the host activity, so sibling fragments see the same login info and warning state.
     */
    private MainViewModel viewModel;

    public StatisticsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentManager = getChildFragmentManager();
        // start on the business overview page
        if (fragmentManager.findFragmentByTag("BusinessOverviewFragment") == null) {
            // Runs only when no child holds the overview tag, so a restored child manager does not
            // get a second copy; onCheckedChanged depends on this child being present.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.add(R.id.fragmentContainerView, BusinessOverviewFragment.class, null, "BusinessOverviewFragment");
            transaction.commit();
        }

        // Scoped to the activity, so the model outlives this fragment's views and is shared with
        // sibling fragments.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // viewModel is assigned first because initListeners dereferences it.
        init();
    }

    /**
     * Runs on each tab change; every child is looked up by the tag it was added with, so these
     * tags and the ones in the add calls must match exactly.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        BusinessOverviewFragment overviewFragment = (BusinessOverviewFragment) fragmentManager.findFragmentByTag("BusinessOverviewFragment");
        SalesStatisticsFragment salesStatisticsFragment = (SalesStatisticsFragment) fragmentManager.findFragmentByTag("SalesStatisticsFragment");
        PersonnelPerformanceFragment personnelPerformanceFragment = (PersonnelPerformanceFragment) fragmentManager.findFragmentByTag("PersonnelPerformanceFragment");
        CashierHandoverFragment cashierHandoverFragment = (CashierHandoverFragment) fragmentManager.findFragmentByTag("CashierHandoverFragment");
        ExpenditureSummaryFragment expenditureSummaryFragment = (ExpenditureSummaryFragment) fragmentManager.findFragmentByTag("ExpenditureSummaryFragment");
        // Nothing happens unless the overview child exists; inside this block it is hidden or
        // shown with no null check, because onActivityCreated adds it.
        if(null!=overviewFragment) {

            // One transaction per change: the chosen child is shown, or added under its tag on
            // first use, and every other existing child is hidden, so after commit only the chosen
            // one of the five is visible.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);

            // show (e) the page of the checked button, adding it on first use, and hide (c) the others
            switch (checkedId) {
                // The overview is only shown here, never added, since the outer check proves it
                // exists.
                case R.id.rb_business_overview:
                    recordEvent("btn_summarize_census");//经营概况
                    // Only this tab also reports to the view model through setWarning, passing the
                    // overview tag.
                    viewModel.setWarning("BusinessOverviewFragment");
                    transaction.show(overviewFragment);
                    if (salesStatisticsFragment != null)
                        transaction.hide(salesStatisticsFragment);
                    if (personnelPerformanceFragment != null)
                        transaction.hide(personnelPerformanceFragment);
                    if (cashierHandoverFragment != null)
                        transaction.hide(cashierHandoverFragment);
                    if (expenditureSummaryFragment != null)
                        transaction.hide(expenditureSummaryFragment);
                    break;
                case R.id.rb_sales_statistics:
                    recordEvent("btn_sell_census");//销售统计
                    transaction.hide(overviewFragment);
                    // The first visit adds the sales child; later visits only show it, so its
                    // state is kept between switches.
                    if (salesStatisticsFragment == null) {
                        transaction.add(R.id.fragmentContainerView, SalesStatisticsFragment.class, null, "SalesStatisticsFragment");
                    }else {
                        transaction.show(salesStatisticsFragment);
                    }
                    if (personnelPerformanceFragment != null)
                        transaction.hide(personnelPerformanceFragment);
                    if (cashierHandoverFragment != null)
                        transaction.hide(cashierHandoverFragment);
                    if (expenditureSummaryFragment != null)
                        transaction.hide(expenditureSummaryFragment);
                    break;
                case R.id.rb_personnel_performance:
                    recordEvent("btn_achievement_census");//人员业绩
                    transaction.hide(overviewFragment);
                    if (salesStatisticsFragment != null)
                        transaction.hide(salesStatisticsFragment);
                    if (personnelPerformanceFragment == null) {
                        transaction.add(R.id.fragmentContainerView, PersonnelPerformanceFragment.class, null, "PersonnelPerformanceFragment");
                    }else{
                        transaction.show(personnelPerformanceFragment);
                    }
                    if (cashierHandoverFragment != null)
                        transaction.hide(cashierHandoverFragment);
                    if (expenditureSummaryFragment != null)
                        transaction.hide(expenditureSummaryFragment);
                    break;
                // Unlike the other four tabs, this case calls no recordEvent.
                case R.id.rb_cashier_handover:
                    transaction.hide(overviewFragment);
                    if (salesStatisticsFragment != null)
                        transaction.hide(salesStatisticsFragment);
                    if (personnelPerformanceFragment != null)
                        transaction.hide(personnelPerformanceFragment);
                    if (cashierHandoverFragment == null) {
                        transaction.add(R.id.fragmentContainerView, CashierHandoverFragment.class, null, "CashierHandoverFragment");
                    }else{
                        transaction.show(cashierHandoverFragment);
                    }
                    if (expenditureSummaryFragment != null)
                        transaction.hide(expenditureSummaryFragment);
                    break;
                case R.id.rb_expenditure_summary:
                    recordEvent("btn_pay_census");//支出汇总
                    transaction.hide(overviewFragment);
                    if (salesStatisticsFragment != null)
                        transaction.hide(salesStatisticsFragment);
                    if (personnelPerformanceFragment != null)
                        transaction.hide(personnelPerformanceFragment);
                    if (cashierHandoverFragment != null)
                        transaction.hide(cashierHandoverFragment);
                    if (expenditureSummaryFragment == null) {
                        transaction.add(R.id.fragmentContainerView, ExpenditureSummaryFragment.class, null, "ExpenditureSummaryFragment");

                    }else {
                        transaction.show(expenditureSummaryFragment);
                    }
                    break;
            }

            transaction.commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_statistics, container, false);
        // ButterKnife.bind fills the view fields through StatisticsFragment_ViewBinding, which
        // throws if a required id is missing from fragment_statistics.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters this fragment from the event bus helper once its views are gone.
        EventBusHelper.unregisterIfPresent(this);
    }


    @Override
    public void initListeners() {
        super.initListeners();
        // Observers use the view lifecycle owner, so they stop with this fragment's views and do
        // not pile up when the view is created again.
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfo -> {
            tvShopName.setText(loginInfo.getStoreName());

            List<LoginMenuBean> menuList = loginInfo.getMenuList();

            // Because of the break, only the first menu entry with menuId 9 is read; if none
            // matches, every tab button keeps its visibility from the layout.
            for (LoginMenuBean bean : menuList) {
                int menuId = bean.getMenuId();
                if(menuId==9){
                    LoginMenuBean.Perms perms = bean.getPerms();
                    int statisticsBusinessSummary = perms.getStatisticsBusinessSummary();//经营概况
                    int statisticsSalesStatistics = perms.getStatisticsSalesStatistics();//销售统计
                    int statisticsViewOperatingProfit = perms.getStatisticsViewOperatingProfit();//查看经营利润
                    int statisticsRecharge = perms.getStatisticsRecharge();//本金充值

                    int statisticsPersonnelPerformance = perms.getStatisticsPersonnelPerformance();//人员业绩
                    int statisticsCashRegisterHandover = perms.getStatisticsCashRegisterHandover();//收银员交班
                    int statisticsExpenditureSummary = perms.getStatisticsExpenditureSummary();//支出汇总

                    //0代表可见
                    boolean isSelect = false;
                    // isSelect records whether a visible tab earlier in the row has already taken
                    // the first choice; a later visible tab is checked only while it is still
                    // false.
                    if(statisticsBusinessSummary==0){
                        rbBusinessOverview.setVisibility(View.VISIBLE);
                        isSelect = true;
                    }else{
                        rbBusinessOverview.setVisibility(View.GONE);
                        isSelect = false;
                    }
                    // The sales tab shows when any of its three flags is 0; for example flags 1,
                    // 0, 1 still make it visible.
                    if(statisticsSalesStatistics==0||statisticsViewOperatingProfit==0||statisticsRecharge==0){
                        // Checking a button reaches onCheckedChanged once this fragment is the
                        // group's listener, which then adds and shows that child; with the
                        // overview hidden and sales allowed, sales becomes the first page.
                        if(!isSelect)
                            rbSalesStatistics.setChecked(true);
                        rbSalesStatistics.setVisibility(View.VISIBLE);
                        isSelect = true;
                    }else {
                        rbSalesStatistics.setVisibility(View.GONE);
                    }
                    if(statisticsPersonnelPerformance==0){
                        if(!isSelect)
                            rbPersonnelPerformance.setChecked(true);
                        rbPersonnelPerformance.setVisibility(View.VISIBLE);
                        isSelect = true;
                    }else{
                        rbPersonnelPerformance.setVisibility(View.GONE);
                    }
                    if(statisticsCashRegisterHandover==0){
                        if(!isSelect)
                            rbCashierHandover.setChecked(true);
                        rbCashierHandover.setVisibility(View.VISIBLE);
                        isSelect = true;
                    }else{
                        rbCashierHandover.setVisibility(View.GONE);
                    }
                    // The last tab needs no isSelect update because no tab follows it.
                    if(statisticsExpenditureSummary==0){
                        if(!isSelect)
                            rbExpenditureSummary.setChecked(true);
                        rbExpenditureSummary.setVisibility(View.VISIBLE);
                    }else{
                        rbExpenditureSummary.setVisibility(View.GONE);
                    }
                    break;
                }
            }
        });

        // Store detail also writes the shop name, so whichever of the two LiveData values arrives
        // last is shown.
        viewModel.getStoreDetail().observe(getViewLifecycleOwner(), storeDetialEntity -> tvShopName.setText(storeDetialEntity.getStoreName()));
        // Tab changes reach onCheckedChanged only after this registration.
        rgSettings.setOnCheckedChangeListener(this);
    }
}
