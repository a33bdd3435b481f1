/*
 * Hosts the statistics pages in one child container: on first creation it adds the statistics home
 * page, then listens to view models shared across the activity and pushes the page a message
 * names, or a details page carrying the delivered bean, onto the child back stack. The observers
 * are tied to the view's lifecycle, so they are registered again each time the view is rebuilt,
 * and fragmentManager must be set before any of them runs.
 */
package com.quarotro.wholesale.page.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.viewmodel.SaleProductViewModel;
import com.quarotro.wholesale.page.order.OrderDetialDataFragment;
import com.quarotro.wholesale.page.statistics.achievement.AddCommissionSettingFragment;
import com.quarotro.wholesale.page.statistics.achievement.ModifyCommissionSettingFragment;
import com.quarotro.wholesale.page.statistics.expenditure.ExpenditureDetailsFragment;
import com.quarotro.wholesale.page.statistics.expenditure.NewExpenditureFragment;

public class StatisticalManagementFragment extends BaseFragment {

    /**
     * Child manager of this fragment, set in onActivityCreated before the observers that use it
     * are registered.
     */
    private androidx.fragment.app.FragmentManager fragmentManager;

    public static StatisticalManagementFragment newInstance() {
        return new StatisticalManagementFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_statistical_management, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentManager = getChildFragmentManager();
        // The manager restores child pages after recreation, so the home page is added only when
        // it is not there yet, avoiding a second copy.
        if (fragmentManager.findFragmentByTag("StatisticsFragment") == null) {
            androidx.fragment.app.FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
            // Lets the manager optimize the operations in this transaction; every page added below
            // uses the same setting.
            beginTransaction.setReorderingAllowed(true);
            // Added by class and tag: the manager creates the instance itself, and the tag is what
            // the lookup above checks.
            beginTransaction.add(R.id.fragmentContainerView, StatisticsFragment.class, null, "StatisticsFragment");
            beginTransaction.commit();
        }
        // Both view models are scoped to the activity, so any fragment of that activity gets the
        // same instances, which is how its messages reach this one.
        MainViewModel mainViewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(MainViewModel.class);
        SaleProductViewModel saleProductViewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(SaleProductViewModel.class);
        mainViewModel.getNotice().observe(getViewLifecycleOwner(), s -> {
            // A switch on a String throws on null, so a notice must never be null; unknown names
            // are ignored, and so is a page that is already there (restored after recreation,
            // when the last notice comes again).
            if (fragmentManager.findFragmentByTag(s) != null) {
                return;
            }
            switch (s) {
                case "AddCommissionSettingFragment":// 新增提点设置界面
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    transaction.add(R.id.fragmentContainerView, AddCommissionSettingFragment.class, null, "AddCommissionSettingFragment");
                    // With a null name, a back press pops just this transaction and shows the page
                    // beneath again.
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                case "NewExpenditureFragment":// 新增支出
                    transaction = fragmentManager.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    transaction.add(R.id.fragmentContainerView, NewExpenditureFragment.class, null, "NewExpenditureFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                default:
                    break;
            }
        });

        // Each delivered bean opens a new modify page with the bean in its arguments; unlike for
        // notices, no tag check is made first.
        mainViewModel.getCommissionSetting().observe(getViewLifecycleOwner(), data -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("commissionSettingBean", data);
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.add(R.id.fragmentContainerView, ModifyCommissionSettingFragment.class, bundle, "ModifyCommissionSettingFragment");
            transaction.addToBackStack(null);
            transaction.commit();
        });
        // Same pattern for an expenditure record, opening its details page with the record under
        // expenditureDetialBean.
        mainViewModel.getExpenditureDetail().observe(getViewLifecycleOwner(), data -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("expenditureDetialBean", data);
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.add(R.id.fragmentContainerView, ExpenditureDetailsFragment.class, bundle, "ExpenditureDetailsFragment");
            transaction.addToBackStack(null);
            transaction.commit();
        });
        // Same pattern for a cashier handover record, opening the shift-change details page from
        // this package.
        mainViewModel.getCashierHandover().observe(getViewLifecycleOwner(), data -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("cashierHandoverBean", data);
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.add(R.id.fragmentContainerView, ChangeShiftsDetialFragment.class, bundle, "ChangeShiftsDetialFragment");
            transaction.addToBackStack(null);
            transaction.commit();
        });


        // Only the order-details name is handled; other messages fall to default and do nothing,
        // and a null message would throw on the switch.
        saleProductViewModel.getMessage().observe(getViewLifecycleOwner(), s -> {
            switch (s) {
                case "OrderDetialDataFragment":// 订单详情
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    transaction.add(R.id.fragmentContainerView, OrderDetialDataFragment.class, null, "OrderDetialDataFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                default:
                    break;
            }
        });
    }
}
