/*
 * Hosts five sales-statistics child screens in one container and switches between them with a
 * radio group. onActivityCreated adds the children once, observes the activity-scoped login info
 * and then attaches the radio listener. A login-info update may show or hide three buttons by
 * permission and check one of them, and each check change hides all five children and shows the
 * one for the checked id.
 */
package com.quarotro.wholesale.page.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.page.statistics.sales.OperatingProfitFragment;
import com.quarotro.wholesale.page.statistics.sales.ProdSaleDetialListFragment;
import com.quarotro.wholesale.page.statistics.sales.ProdSaleListFragment;
import com.quarotro.wholesale.page.statistics.sales.RechargeStatisticsFragment;
import com.quarotro.wholesale.page.statistics.sales.SalesDataStatisticsFragment;

import java.util.List;

public class SalesStatisticsFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

  /**
   * Filled by ButterKnife.bind in onCreateView via SalesStatisticsFragment_ViewBinding;
   * package-private so that class can assign them.
   */
  RadioButton rbSalesStatistics;
  RadioButton rbRechargeStatistics;
  RadioButton rbOperatingProfit;
  RadioGroup radioGroup;
  FragmentContainerView fragmentContainerView;
  RadioButton rbProdSale;

  private MainViewModel viewModel;

  private androidx.fragment.app.FragmentManager childFragmentManager;


  @Override
  public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    childFragmentManager = getChildFragmentManager();
    // This first-added tag stands for all five, since they go in one transaction; after recreation
    // the child manager already holds them, so none is added twice.
    if (childFragmentManager.findFragmentByTag("ProdSaleDetialListFragment") == null) {
      androidx.fragment.app.FragmentTransaction activity = childFragmentManager
              .beginTransaction();
      activity.setReorderingAllowed(true);
      activity.add(R.id.fragmentContainerView, ProdSaleDetialListFragment.class, null, "ProdSaleDetialListFragment");
      activity.add(R.id.fragmentContainerView, ProdSaleListFragment.class, null, "ProdSaleListFragment");
      activity.add(R.id.fragmentContainerView, RechargeStatisticsFragment.class, null, "RechargeStatisticsFragment");
      activity.add(R.id.fragmentContainerView, SalesDataStatisticsFragment.class, null, "SalesDataStatisticsFragment");
      // All five share the container and none is hidden here; onCheckedChanged decides which one
      // shows.
      activity.add(R.id.fragmentContainerView, OperatingProfitFragment.class, null, "OperatingProfitFragment");
      activity.commit();
    }
    viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MainViewModel.class);
    // LiveData waits until the view lifecycle is started, so the first call comes after the
    // listener below is attached and the setChecked calls in calculatePermissions reach
    // onCheckedChanged.
    this.viewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfo -> {
      List<LoginMenuBean> menuList = loginInfo.getMenuList();
      this.calculatePermissions(menuList);
    });

    radioGroup.setOnCheckedChangeListener(this);
  }

  /**
   * Only the first menu entry with id 9 is read, and a perm value of 0 shows the button. Default
   * check: perms profit, sales, recharge of 1,0,0 check sales; 1,1,0 check recharge; 0,x,x check
   * operating profit.
   */
  private void calculatePermissions(List<LoginMenuBean> menuList) {
    for (LoginMenuBean menu : menuList) {
      if (menu.getMenuId() != 9) continue;
      LoginMenuBean.Perms perms = menu.getPerms();
      // isCheck allows at most one setChecked call per pass, giving the earlier button priority.
      boolean isCheck = false;
      // 查看营业利润
      int statisticsViewOperatingProfit = perms.getStatisticsViewOperatingProfit();
      // 销售数据
      int statisticsSalesStatistics = perms.getStatisticsSalesStatistics();
      // 充值数据
      int statisticsRecharge = perms.getStatisticsRecharge();
      // With all three perms non-zero, all three buttons are hidden and none is checked.
      if (statisticsViewOperatingProfit == 0) {
        // Operating profit takes the selection, so neither later button gets setChecked.
        rbOperatingProfit.setChecked(true);
        isCheck = true;
        rbOperatingProfit.setVisibility(View.VISIBLE);
      }else rbOperatingProfit.setVisibility(View.GONE);

      if (statisticsSalesStatistics == 0){
        if(!isCheck){
          // Checking a button that is already checked does not call onCheckedChanged again.
          rbSalesStatistics.setChecked(true);
          isCheck = true;
        }
        rbSalesStatistics.setVisibility(View.VISIBLE);
      }else rbSalesStatistics.setVisibility(View.GONE);

      // Recharge is the last button, so isCheck needs no update here.
      if (statisticsRecharge == 0){
        if(!isCheck){
          rbRechargeStatistics.setChecked(true);
        }
        rbRechargeStatistics.setVisibility(View.VISIBLE);
      }else rbRechargeStatistics.setVisibility(View.GONE);
      // Stops after the first id-9 entry; without such an entry nothing changes.
      break;
    }
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {

    OperatingProfitFragment operatingProfitFragment = ((OperatingProfitFragment) childFragmentManager.findFragmentByTag("OperatingProfitFragment"));
    RechargeStatisticsFragment rechargeStatisticsFragment = ((RechargeStatisticsFragment) childFragmentManager.findFragmentByTag("RechargeStatisticsFragment"));
    SalesDataStatisticsFragment salesDataStatisticsFragment = ((SalesDataStatisticsFragment) childFragmentManager.findFragmentByTag("SalesDataStatisticsFragment"));
    ProdSaleListFragment prodSaleListFragment = ((ProdSaleListFragment) childFragmentManager.findFragmentByTag("ProdSaleListFragment"));
    ProdSaleDetialListFragment prodSaleDetialListFragment = ((ProdSaleDetialListFragment) childFragmentManager.findFragmentByTag("ProdSaleDetialListFragment"));
    // Returns early if a check change arrives before the add transaction has executed, since
    // commit is not immediate.
    if (rechargeStatisticsFragment == null ||
            salesDataStatisticsFragment == null ||
            operatingProfitFragment == null ||
            prodSaleListFragment == null ||
            prodSaleDetialListFragment == null)
      return;
    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager
            .beginTransaction();
    transaction.setReorderingAllowed(true);

    // Everything is hidden first so only the child matching the case below is visible; an id
    // without a case leaves all five hidden.
    transaction.hide(rechargeStatisticsFragment);
    transaction.hide(salesDataStatisticsFragment);
    transaction.hide(operatingProfitFragment);
    transaction.hide(prodSaleListFragment);
    transaction.hide(prodSaleDetialListFragment);
    switch (checkedId) {
      case R.id.rb_recharge_statistics:
        // Only this case passes an event name to recordEvent.
        recordEvent("btn_deposit_census");
        transaction.show(rechargeStatisticsFragment);
        break;
      case R.id.rb_sales_statistics:
        transaction.show(salesDataStatisticsFragment);
        break;
      case R.id.rb_operating_profit:
        transaction.show(operatingProfitFragment);
        break;
      case R.id.rb_prod_sale:
        transaction.show(prodSaleListFragment);
        break;
      case R.id.rb_prod_sale_detial:
        transaction.show(prodSaleDetialListFragment);
        break;
    }

    transaction.commit();
  }

  @Nullable
  @Override
  public View onCreateView(
          @NonNull LayoutInflater inflater,
          @Nullable ViewGroup container,
          @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_sales_statistics, container, false);
    // Must run here so radioGroup is set before onActivityCreated uses it.
    ButterKnife.bind(this, view);
    return view;
  }
}
