/*
 * Hosts the user settings pages in a child fragment container. On first creation it adds the user
 * info page, and it adds the change-password page on top whenever the activity-scoped
 * MainViewModel's notice carries that page's class name. The view model comes from
 * requireActivity(), so the info page's click reaches this observer through the same instance.
 * Each class's simple name serves as its tag both when the page is added and when it is looked up.
 */
package com.quarotro.wholesale.page.settings.global.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.viewmodel.MainViewModel;

public class UserContainerFragment extends BaseFragment {

    private FragmentManager childFragmentManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MainViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        childFragmentManager = getChildFragmentManager();

        // After recreation the restored child manager already holds the tagged info page, so it is
        // added only when the lookup finds nothing.
        if (childFragmentManager.findFragmentByTag(UserInfoFragment.class.getSimpleName()) == null) {
            FragmentTransaction fragmentTransaction = childFragmentManager
                    .beginTransaction();
            fragmentTransaction.setReorderingAllowed(true);

            fragmentTransaction
                    .add(R.id.fragmentContainerView,
                            UserInfoFragment.class
                            , null, UserInfoFragment.class.getSimpleName());
            fragmentTransaction.commit();
        }

        // The observer is bound to the view lifecycle, so it stops receiving notices once this
        // fragment's view is destroyed.
        viewModel.getNotice().observe(getViewLifecycleOwner(),
                s -> {
                    // equals is called on the constant, so a null notice is simply ignored. A page
                    // restored after recreation gets the same notice again and is not added twice.
                    if (ChangePasswordFragment.class.getSimpleName().equals(s)
                            && childFragmentManager.findFragmentByTag(s) == null) {
                        FragmentTransaction passwordTransaction = childFragmentManager
                                .beginTransaction();
                        passwordTransaction.setReorderingAllowed(true);

                        // addToBackStack(null) records this transaction without a name. The
                        // password page's cancel pops it, which removes the page and shows the
                        // info page beneath.
                        passwordTransaction
                                .add(R.id.fragmentContainerView,
                                        ChangePasswordFragment.class
                                        , null, ChangePasswordFragment.class.getSimpleName())
                                .addToBackStack(null)
                        ;
                        passwordTransaction.commit();
                    }
                });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_user, container, false);
    }
}
