/*
 * Shows inbound and outbound transfer and distribution figures from the shared business overview
 * as two rows, masked by the operating-profit permission. The view model comes from the activity,
 * so data loaded there reaches this fragment through LiveData observers tied to its view
 * lifecycle. Each overview update rebuilds both rows from the dispatch statistics into
 * statisticsList. Each login update sets the adapter mode, and the two kinds of update arrive
 * independently. initViews must have created the adapter before either observer runs.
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
import com.quarotro.wholesale.adapter.finance.BusinessOverviewAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.BusinessOverviewBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.LoginMenuBean;
import com.quarotro.wholesale.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class StatisticsTransferFragment extends BaseFragment {
    RecyclerView recyclerView;

    private MainViewModel viewModel;
    private BusinessOverviewAdapter adapter;
    private List<BusinessOverviewBean.StatisticsDAO> statisticsList = new ArrayList<>();
    /**
     * Holds the dispatch statistics from the latest overview update and is read only inside the
     * overview observer.
     */
    private BusinessOverviewBean.DispatchStatisticsDAOBean dispatchStatistics;
    /**
     * Stays 0 until the statistics menu is found in the login info.
     */
    private int operatingProfit = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_transfer_statistics, container, false);
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void initListeners() {
        super.initListeners();

        viewModel.getBusinessOverview().observe(getViewLifecycleOwner(), new Observer<BusinessOverviewBean>() {
            @Override
            public void onChanged(BusinessOverviewBean businessOverviewBean) {
                dispatchStatistics = businessOverviewBean.getDispatchStatisticsDAO();
                // Clearing first keeps the list at two rows across repeated updates.
                statisticsList.clear();

                // Fresh row objects are built on each update. Transfer count and amount map to
                // count and price, and distribution count and amount map to hk and sk.
                BusinessOverviewBean.StatisticsDAO inbound = new BusinessOverviewBean.StatisticsDAO();
                inbound.setCount(dispatchStatistics.getTransferInNum());
                inbound.setPrice(dispatchStatistics.getTransferInAmount());
                inbound.setHk(dispatchStatistics.getDistributionInNum());
                inbound.setSk(dispatchStatistics.getDistributionInAmount());
                // Type 0 marks the inbound row and type 1 the outbound row.
                inbound.setType(0);
                statisticsList.add(inbound);
                BusinessOverviewBean.StatisticsDAO outbound = new BusinessOverviewBean.StatisticsDAO();
                outbound.setCount(dispatchStatistics.getTransferOutNum());
                outbound.setPrice(dispatchStatistics.getTransferOutAmount());
                outbound.setHk(dispatchStatistics.getDistributionOutNum());
                outbound.setSk(dispatchStatistics.getDistributionOutAmount());
                outbound.setType(1);
                statisticsList.add(outbound);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.getLoginInfo().observe(getViewLifecycleOwner(), new Observer<LoginInfoBean>() {
            @Override
            public void onChanged(LoginInfoBean loginInfoBean) {
                List<LoginMenuBean> list = loginInfoBean.getMenuList();
                for (LoginMenuBean bean : list) {
                    // Only the first menu with id 9 is used; with none, the mode and
                    // operatingProfit keep their last values.
                    if (bean.getMenuId() == 9) {
                        LoginMenuBean.Perms perms = bean.getPerms();
                        operatingProfit = perms.getStatisticsViewOperatingProfit();
                        // The operating-profit flag becomes the adapter's mode before the redraw.
                        adapter.setMode(operatingProfit);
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

        adapter = new BusinessOverviewAdapter(R.layout.item_transfer, statisticsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }
}
