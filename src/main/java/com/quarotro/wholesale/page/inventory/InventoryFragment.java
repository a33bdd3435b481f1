/*
 * Hosts the inventory screen's child fragments in a single container. On first setup it adds
 * StockNavigationFragment under a fixed tag. After that, each value of the activity-shared
 * MainViewModel's remark LiveData is taken as a stock check flow id and opens
 * InventoryEditFragment on top, with that id as the "stockCheckFlowId" argument. The layout is
 * inflated and bound with ButterKnife in onCreateView, before onActivityCreated adds anything to
 * the container.
 */
package com.quarotro.wholesale.page.inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.page.inventory.navigation.InventoryEditFragment;
import com.quarotro.wholesale.viewmodel.MainViewModel;

public class InventoryFragment extends BaseFragment {
    private FragmentManager childFragmentManager;
    private MainViewModel viewModel;

    public static InventoryFragment newInstance() {
        return new InventoryFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        // When the activity is recreated, the child FragmentManager restores the tagged fragment
        // itself, so adding it only when the tag is absent keeps two navigation fragments from
        // stacking in the container.
        if (childFragmentManager.findFragmentByTag("StockNavigationFragment") == null) {
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.setReorderingAllowed(true);
            fragmentTransaction.add(R.id.fragmentContainerView, StockNavigationFragment.class, null, "StockNavigationFragment");
            fragmentTransaction.commit();
        }
        // The ViewModel is scoped to the activity, not this fragment, so other fragments of the
        // same activity see the same instance and can post a remark value that is observed here.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // The observer is tied to the view lifecycle, so it stops with onDestroyView and is
        // attached again for each new view.
        viewModel.getRemark().observe(getViewLifecycleOwner(), flowId -> {
            Bundle bundle = new Bundle();
            bundle.putString("stockCheckFlowId", flowId);
            FragmentTransaction childFragmentTransaction = childFragmentManager.beginTransaction();
            childFragmentTransaction.setReorderingAllowed(true);
            // The edit fragment is added on top of the navigation fragment rather than replacing
            // it, so the navigation fragment keeps its state underneath.
            childFragmentTransaction.add(R.id.fragmentContainerView, InventoryEditFragment.class, bundle, "InventoryEditFragment");
            // Putting the transaction on the back stack lets the back key pop the edit fragment
            // and show the navigation fragment again.
            childFragmentTransaction.addToBackStack(null); // add to back stack
            childFragmentTransaction.commit();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inventory, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters this fragment from the event bus if it was registered.
        EventBusHelper.unregisterIfPresent(this);
    }
}
