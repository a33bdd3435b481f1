/*
 * Hosts three child screens in one container and switches between them with a radio group.
 * onCreateView binds the views, then onActivityCreated adds the children once, attaches the radio
 * listener and observes the activity-scoped login info. A login-info update may show or hide two
 * radio buttons by permission, and each check change hides all three children and shows the one
 * for the checked id.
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
import com.quarotro.wholesale.page.statistics.achievement.AchievementFragment;
import com.quarotro.wholesale.page.statistics.achievement.CommissionSettingFragment;
import com.quarotro.wholesale.page.statistics.achievement.EmployeeCommissionFragment;

import java.util.List;

public class PersonnelPerformanceFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

  /**
   * Filled by ButterKnife.bind in onCreateView through the matching view-binding class, which is
   * why they are package-private; they are null before that call and after unbind.
   */
  RadioButton rbAchievement;
  RadioButton rbCommissionSetting;
  RadioButton rbEmployeeCommission;
  RadioGroup radioGroup;
  FragmentContainerView fragmentContainerView;

  private MainViewModel viewModel;

  private androidx.fragment.app.FragmentManager childFragmentManager;

  @Override
  public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    viewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MainViewModel.class);
    childFragmentManager = getChildFragmentManager();
    // The child manager keeps its fragments across recreation, so the three are added only when
    // this tag is absent; since all three go in one transaction, one tag stands for all.
    if (childFragmentManager.findFragmentByTag("CommissionSettingFragment") == null) {
      androidx.fragment.app.FragmentTransaction activity = childFragmentManager
              .beginTransaction();

      activity.setReorderingAllowed(true);

      activity.add(R.id.fragmentContainerView, CommissionSettingFragment.class, null, "CommissionSettingFragment");
      activity.add(R.id.fragmentContainerView, EmployeeCommissionFragment.class, null, "EmployeeCommissionFragment");
      // None is hidden here; which one shows is left to onCheckedChanged.
      activity.add(R.id.fragmentContainerView, AchievementFragment.class, null, "AchievementFragment");

      // commit runs later, so findFragmentByTag can still return null until this transaction
      // executes.
      activity.commit();
    }
    radioGroup.setOnCheckedChangeListener(this);
    // Tied to the view lifecycle, so the observer is removed with the view and runs again on each
    // new login info while the view is started.
    this.viewModel.getLoginInfo().observe(getViewLifecycleOwner(), loginInfo -> {
      List<LoginMenuBean> menuList = loginInfo.getMenuList();
      this.calculatePermissions(menuList);
    });
  }

  /**
   * Reads only the first menu entry with id 9, and without one both buttons keep their visibility.
   * A perm of 0 shows its button and any other value hides it: commission setting 0 with employee
   * commission 2 leaves rbCommissionSetting visible and rbEmployeeCommission gone. rbAchievement
   * is never changed here.
   */
  private void calculatePermissions(List<LoginMenuBean> menuList) {
    for (LoginMenuBean menu : menuList) {
      if (menu.getMenuId() != 9) continue;
      LoginMenuBean.Perms perms = menu.getPerms();
      // 员工提成统计
      int statisticsEmployeeCommission = perms.getStatisticsEmployeeCommission();
      // 提成设置
      int statisticsCommissionSetting = perms.getStatisticsCommissionSetting();
      if (statisticsCommissionSetting == 0) {
        rbCommissionSetting.setVisibility(View.VISIBLE);
      } else
        rbCommissionSetting.setVisibility(View.GONE);
      if (statisticsEmployeeCommission == 0) {
        rbEmployeeCommission.setVisibility(View.VISIBLE);
      } else
        rbEmployeeCommission.setVisibility(View.GONE);
      break;
    }

  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {

    CommissionSettingFragment commissionSettingFragment = ((CommissionSettingFragment) childFragmentManager.findFragmentByTag("CommissionSettingFragment"));
    EmployeeCommissionFragment employeeCommissionFragment = ((EmployeeCommissionFragment) childFragmentManager.findFragmentByTag("EmployeeCommissionFragment"));
    AchievementFragment achievementFragment = ((AchievementFragment) childFragmentManager.findFragmentByTag("AchievementFragment"));
    // Returns early while the add transaction from onActivityCreated has not yet run.
    if (commissionSettingFragment == null ||
            employeeCommissionFragment == null ||
            achievementFragment == null)
      return;
    androidx.fragment.app.FragmentTransaction transaction = childFragmentManager
            .beginTransaction();
    transaction.setReorderingAllowed(true);

    // Hiding all three first leaves only the case below visible; an id without a case leaves all
    // hidden.
    transaction.hide(achievementFragment);
    transaction.hide(employeeCommissionFragment);
    transaction.hide(commissionSettingFragment);

    switch (checkedId) {
      case R.id.rb_achievement:
        recordEvent("btn_achievement_census");
        transaction.show(achievementFragment);
        break;
      case R.id.rb_employee_commission:
        recordEvent("btn_staff_commission_census");
        transaction.show(employeeCommissionFragment);
        break;
      case R.id.rb_commission_setting:
        recordEvent("btn_commission_set");
        transaction.show(commissionSettingFragment);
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
    View view = inflater.inflate(R.layout.fragment_personnel_performance, container, false);
    // Runs here so radioGroup is set before onActivityCreated uses it.
    ButterKnife.bind(this, view);
    return view;
  }
}
