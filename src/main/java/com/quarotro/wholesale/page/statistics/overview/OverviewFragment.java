/*
 * Shows sale, return and recharge totals from the shared business overview as three rows, and
 * masks figures according to the user's statistics permissions. Both observers read from the
 * activity-scoped view model and are tied to this fragment's view lifecycle, so overview data and
 * login info arrive independently and in either order. Each overview update refills statisticsList
 * in place and redraws. Each login update pushes two permission flags into the adapter and
 * redraws. The adapter must exist, via initViews, before either observer fires.
 */
package com.quarotro.wholesale.page.statistics.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.finance.BusinessOverviewAdapter2;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.BusinessOverviewBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class OverviewFragment extends BaseFragment {
    RecyclerView recyclerView;

    private MainViewModel viewModel;
    private BusinessOverviewAdapter2 adapter;
    /**
     * The list given to the adapter; it is cleared and refilled rather than replaced.
     */
    private List<BusinessOverviewBean.StatisticsDAO> statisticsList = new ArrayList<>();

    /**
     * Both flags stay 0 until a login info value containing the statistics menu arrives.
     */
    private int operatingProfit = 0;
    private int actualSalesAmount = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_overview, container, false);
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void initListeners() {
        super.initListeners();

        viewModel.getBusinessOverview().observe(getViewLifecycleOwner(), new Observer<BusinessOverviewBean>() {
            @Override
            public void onChanged(BusinessOverviewBean businessOverviewBean) {
                // Clearing first keeps the list at exactly three rows however many times the
                // overview updates.
                statisticsList.clear();
                BusinessOverviewBean.StatisticsDAO saleStatisticsDAO = businessOverviewBean.getSaleStatisticsDAO();
                // The type tags the row for the adapter: 0 for sale, 1 for return, 2 for recharge,
                // matching the insertion order. The beans from the view model are tagged in place.
                saleStatisticsDAO.setType(0);
                statisticsList.add(saleStatisticsDAO);
                BusinessOverviewBean.StatisticsDAO returnStatisticsDAO = businessOverviewBean.getReturnStatisticsDAO();
                returnStatisticsDAO.setType(1);
                statisticsList.add(returnStatisticsDAO);
                BusinessOverviewBean.StatisticsDAO rechargeStatisticsDAO = businessOverviewBean.getRechargeStatisticsDAO();
                rechargeStatisticsDAO.setType(2);
                statisticsList.add(rechargeStatisticsDAO);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), new Observer<LoginInfoBean>() {
            @Override
            public void onChanged(LoginInfoBean loginInfoBean) {
                List<LoginMenuBean> list = loginInfoBean.getMenuList();
                // Only the statistics menu (id 9) carries the relevant permissions
                for (LoginMenuBean bean : list) {
                    // The break stops at the first matching menu; if none matches, the flags and
                    // adapter masks keep their previous values.
                    if (bean.getMenuId() == 9) {
                        LoginMenuBean.Perms perms = bean.getPerms();
                        operatingProfit = perms.getStatisticsViewOperatingProfit();
                        actualSalesAmount = perms.getActualSalesAmount();
                        // The sales-amount flag drives setMaskPrice, while the operating-profit
                        // flag drives setMaskDetail.
                        adapter.setMaskPrice(actualSalesAmount);
                        adapter.setMaskDetail(operatingProfit);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();

        adapter = new BusinessOverviewAdapter2(R.layout.item_overview, statisticsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }
}
