/*
 * Outer container for the settings section. onActivityCreated adds SettingsFragment into
 * frameLayout once under the tag "SettingFragment". The fragment registers on EventBus in
 * onCreateView and unregisters in onDestroyView. Between the two, KeyValue events keyed
 * "addShopFragment" or "modifyShopFragment" add the shop fragments over the list on the back
 * stack. Every back press shows the exit confirmation.
 */
package com.quarotro.wholesale.page.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.settings.shop.AddShopFragment;
import com.quarotro.wholesale.page.settings.shop.ModifyShopFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsHostFragment extends BaseFragment {


    private FragmentManager childFragmentManager;

    public static SettingsHostFragment newInstance() {
        return new SettingsHostFragment();
    }

    @Override
    public boolean onBackPressedSupport() {
        ExitDialogs.showExitConfirm(getActivity());
        // Returning true reports the press as handled after the exit confirmation is shown.
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        // The tag check keeps a restored SettingsFragment from being added twice. The tag is
        // "SettingFragment", not the class name.
        if (childFragmentManager.findFragmentByTag("SettingFragment") == null) {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.add(R.id.frameLayout, SettingsFragment.newInstance(), "SettingFragment");
            transaction.commit();
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, where the fragment transactions below
     * must run.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue event) {
        if (event!=null&&!TextUtils.isEmpty(event.getKey())) {
            if(event.getKey().equals("addShopFragment")) {
                // A non-Bundle value throws ClassCastException, and a null one skips the add. Here
                // the bundle only gates the add, since AddShopFragment.newInstance() takes no
                // argument.
                Bundle bundle = (Bundle) event.getValue();
                if(bundle!=null) {
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    transaction.add(R.id.frameLayout, AddShopFragment.newInstance(), "AddShopFragment");
                    // Using add rather than replace keeps SettingsFragment underneath, and
                    // addToBackStack(null) lets a back pop remove only the shop fragment.
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
            else if(event.getKey().equals("modifyShopFragment")) {
                Bundle bundle = (Bundle) event.getValue();
                if(bundle!=null){
                    FragmentTransaction transaction = childFragmentManager.beginTransaction();
                    transaction.setReorderingAllowed(true);
                    // Unlike the add case, the bundle is passed on to ModifyShopFragment.
                    transaction.add(R.id.frameLayout, ModifyShopFragment.newInstance(bundle), "ModifyShopFragment");
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting_manage, container, false);
        // Registration here pairs with the unregister in onDestroyView, so events arrive only
        // while the view exists. registerIfAbsent avoids a second registration when the view is
        // recreated.
        EventBusHelper.registerIfAbsent(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }
}
