/*
 * Shows the expenditure entries of the shared business overview as a vertical list. The view model
 * is taken from the host activity, so this fragment sees the same overview data as the other
 * statistics fragments. onCreateView inflates the layout and binds recyclerView, then
 * onActivityCreated fetches the view model and calls init(). initViews must have built the adapter
 * before the overview observer delivers data, because onChanged writes straight to it.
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
import com.quarotro.wholesale.adapter.finance.BusinessExpenditureAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.BusinessOverviewBean;
import com.quarotro.wholesale.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.List;

public class ExpenditureFragment extends BaseFragment {
    RecyclerView recyclerView;

    private MainViewModel viewModel;
    private BusinessExpenditureAdapter adapter;
    /**
     * Starts empty and is handed to the adapter only at construction; later data goes in through
     * setData instead.
     */
    private List<BusinessOverviewBean.Expenditure> expenditureList = new ArrayList<>();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity rather than the fragment, so the overview loaded elsewhere is
        // shared here.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_expenditure, container, false);
        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void initListeners() {
        super.initListeners();

        viewModel.getBusinessOverview().observe(getViewLifecycleOwner(), new Observer<BusinessOverviewBean>() {
            @Override
            public void onChanged(BusinessOverviewBean businessOverviewBean) {
                // Assumes a non-null bean; the expenditure list is passed on as received.
                List<BusinessOverviewBean.Expenditure> expenditure = businessOverviewBean.getExpenditure();
                adapter.setData(expenditure);
            }
        });
    }

    @Override
    public void initViews() {
        super.initViews();

        adapter = new BusinessExpenditureAdapter(R.layout.item_expenditure, expenditureList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }
}
