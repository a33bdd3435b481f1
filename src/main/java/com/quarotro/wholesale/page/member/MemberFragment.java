/*
 * Shows a member list inside a child container and stacks a member details screen on top of it
 * whenever a member id appears in the activity-scoped MainViewModel. onActivityCreated adds the
 * list fragment once, then observes the view model's tip value; each non-null id is consumed and
 * turned into a details fragment pushed onto the child back stack. Because the view model belongs
 * to the activity, the id can be set from anywhere in that activity.
 */
package com.quarotro.wholesale.page.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.contract.ShopView;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.viewmodel.MainViewModel;

/**
 * Hosts the member management list and opens member details for a selected member.
 */
public class MemberFragment extends BaseFragment implements ShopView {
    /**
     * The arguments are an empty Bundle, and nothing is read back from it in this class.
     */
    public static MemberFragment newInstance() {
        Bundle args = new Bundle();
        MemberFragment fragment = new MemberFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private MainViewModel viewModel;

    private FragmentManager childFragmentManager;
    FragmentContainerView fragmentContainerView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // requireActivity scopes the view model to the activity, so every fragment of that
        // activity that asks this way gets the same instance.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        childFragmentManager = getChildFragmentManager();
        // After recreation the child FragmentManager restores its own fragments, so the list is
        // added only when no fragment with this tag exists; otherwise a second copy would stack in
        // the container.
        if (childFragmentManager.findFragmentByTag("MemberManagementFragment") == null) {
            FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
            fragmentTransaction.setReorderingAllowed(true);
            fragmentTransaction.add(R.id.fragmentContainerView, MemberManagementFragment.class, null,"MemberManagementFragment");
            fragmentTransaction.commit();
        }
        // The observer is tied to the view lifecycle and stops when the view is destroyed. Each
        // tapped memberId opens a new details fragment once: it is cleared when used, so a new
        // view (rotation, return to this page) does not get it again.
        viewModel.getTip().observe(getViewLifecycleOwner(),    memberId -> {
            if (memberId == null) {
                return;
            }
            viewModel.setTip(null);
            Bundle bundle = new Bundle();
            bundle.putString("memberId", memberId);
            FragmentTransaction detailsTransaction = childFragmentManager.beginTransaction();
            detailsTransaction.setReorderingAllowed(true);
            // add rather than replace keeps the list fragment in the container underneath, and
            // addToBackStack lets Back remove only the details fragment and show the list again.
            detailsTransaction.add(R.id.fragmentContainerView, MemberDetailsFragment.class, bundle, "MemberDetailsFragment");
            detailsTransaction.addToBackStack(null);
            detailsTransaction.commit();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_member, container, false);
        // ButterKnife finds MemberFragment_ViewBinding for this class and fills
        // fragmentContainerView from root.
        ButterKnife.bind(this, root);
        return root;
    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs when the view is torn down, the same point at which the view-lifecycle observer
        // above stops.
        EventBusHelper.unregisterIfPresent(this);
    }

}
