/*
 * Hosts the device settings pages in one child container. On first creation it adds the home page
 * under the tag DeviceHomeFragment. It then watches the activity-wide notice LiveData and pushes
 * the ticket printer, barcode printer or SweeperGunFragment page named by each notice onto the
 * child back stack. Pages opened this way leave by popping their parent manager's back stack,
 * which shows the home page again. Setup runs in onActivityCreated, after onCreateView, so the
 * container view already exists when the transactions commit.
 */
package com.quarotro.wholesale.page.settings.global.device;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.viewmodel.MainViewModel;

public class DeviceConnectionFragment extends BaseFragment {
    private FragmentManager childFragmentManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any exception during setup is only printed, so the container may be left without its
        // home page or without the notice observer.
        try {
            MainViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
            childFragmentManager = getChildFragmentManager();
            FragmentTransaction childFragmentManagerTransaction = childFragmentManager.beginTransaction();
            childFragmentManagerTransaction.setReorderingAllowed(true);
            // A non-null saved state means the child manager restores its own fragments, so adding
            // the home page again would duplicate it. The transaction is still committed, and in
            // that case it is empty.
            if (savedInstanceState == null) {
                childFragmentManagerTransaction.add(R.id.fragmentContainerView, DeviceHomeNewFragment.class, null, "DeviceHomeFragment");
            }
            childFragmentManagerTransaction.commit();
            // Only the three known page names open a page; any other notice value, or a page that
            // is already there (restored after recreation), leaves the container unchanged.
            viewModel.getNotice().observe(getViewLifecycleOwner(), child -> {
                Class<? extends Fragment> clazz = null;
                String stackName = null;
                switch (child) {
                    case "TicketPrinterFragment":
                        stackName = "TicketPrinterFragment";
                        clazz = TicketPrinterNewFragment.class;
                        break;
                    case "BarcodePrinterFragment":
                        stackName = "BarcodePrinterFragment";
                        clazz = BarcodePrinterNewFragment.class;
                        break;
                    case "SweeperGunFragment":
                        stackName = "SweeperGunFragment";
                        clazz = SweeperGunFragment.class;
                        break;
                    default:
                        break;
                }
                if (clazz == null || stackName == null || childFragmentManager.findFragmentByTag(stackName) != null) {
                    return;
                }
                FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.setReorderingAllowed(true);
                // add keeps the home page in the container underneath the new page instead of
                // replacing it.
                transaction.add(R.id.fragmentContainerView, clazz, null, stackName);
                // Putting the page on the back stack lets a back press, or the page's own
                // popBackStack call, remove it and reveal the home page again.
                transaction.addToBackStack(null);
                transaction.commit();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it, and it supplies the fragmentContainerView
        // id that both transactions target.
        return inflater.inflate(R.layout.fragment_device_connection, container, false);
    }
}
