/*
 * Hosts the settlement settings pages in one child container. When the activity is created, it
 * adds SettlementFragment as the base page if no fragment has that tag yet. It then observes the
 * notice from the activity-scoped MainViewModel. A notice that names one of three settlement page
 * tags stacks that page over the base page with a back-stack entry, so Back returns to the page
 * below. The layout inflated in onCreateView supplies R.id.fragmentContainerView, which every
 * transaction here targets.
 */
package com.quarotro.wholesale.page.settings.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.viewmodel.MainViewModel;

public class SettlementContainerFragment extends BaseFragment {

    /**
     * Child manager of this fragment, kept so the notice observer can look up and add pages after
     * onActivityCreated returns.
     */
    private FragmentManager childFragmentManager;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            MainViewModel mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
            childFragmentManager = getChildFragmentManager();
            // After recreation the child manager restores the base page itself, so this tag check
            // keeps a second copy from being stacked on top.
            if (childFragmentManager.findFragmentByTag("SettlementFragment") == null) {
                FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
                fragmentTransaction.setReorderingAllowed(true);
                // The base page goes in without addToBackStack, so Back can never pop it and it
                // stays under every page added later.
                fragmentTransaction.add(R.id.fragmentContainerView, SettlementFragment.class, null, "SettlementFragment");
                fragmentTransaction.commit();
            }
            // Opens the settlement page named by the notice on top of the back stack. A page that is
            // already there (restored after recreation, when the last notice comes again) is not
            // added twice.
            mainViewModel.getNotice().observe(getViewLifecycleOwner(), tag -> {
                if (childFragmentManager.findFragmentByTag(tag) != null) {
                    return;
                }
                FragmentTransaction ft;
                switch (tag) {
                    case "SettlementAmountFragment":
                        ft = childFragmentManager.beginTransaction();
                        ft.setReorderingAllowed(true);
                        ft.add(R.id.fragmentContainerView, SettlementAmountFragment.class, null, "SettlementAmountFragment");
                        break;
                    case "SettlementFixAmountFragment":
                        ft = childFragmentManager.beginTransaction();
                        ft.setReorderingAllowed(true);
                        ft.add(R.id.fragmentContainerView, SettlementFixAmountFragment.class, null, "SettlementFixAmountFragment");
                        break;
                    case "SettlementProportionFragment":
                        ft = childFragmentManager.beginTransaction();
                        ft.setReorderingAllowed(true);
                        ft.add(R.id.fragmentContainerView, SettlementProportionFragment.class, null, "SettlementProportionFragment");
                        break;
                    // Any other tag, including ones meant for other screens that share the view
                    // model, is ignored without starting a transaction.
                    default:
                        return;
                }
                // Each added page gets its own back-stack entry, so Back removes only the top page
                // and shows the one below it.
                ft.addToBackStack(null);
                ft.commit();
            });
        } catch (Exception e) {
            // A failure in the try block, such as in getting the view model or observing, is only
            // printed. The inflated layout then shows without the base page or the notice
            // observer.
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout must contain R.id.fragmentContainerView, because every add in
        // onActivityCreated targets that id.
        return inflater.inflate(R.layout.fragment_trans_paytype, container, false);
    }
}
