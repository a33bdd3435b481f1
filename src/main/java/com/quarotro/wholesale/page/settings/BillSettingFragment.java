/*
 * Hosts three child settings fragments in one container and switches between them through the
 * rgBill radio group. They are added together in a single transaction on first creation. A tag
 * check stops a restored child manager, which already holds them, from getting duplicates.
 */
package com.quarotro.wholesale.page.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.page.settings.bill.BillPrintSettingFragment;
import com.quarotro.wholesale.page.settings.bill.ChangerPrintSettingFragment;
import com.quarotro.wholesale.page.settings.bill.LabelImpositionSelfFragment;

/**
 * 小票设置当前包含选项：小票格式设置，标签格式设置
 */
public class BillSettingFragment extends BaseFragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        childFragmentManager = getChildFragmentManager();
        // Only the TicketTemplateFragment tag is checked; because all three are added in one
        // commit, its presence implies the other two exist.
        if (childFragmentManager.findFragmentByTag("TicketTemplateFragment") == null) {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.setReorderingAllowed(true);
            transaction.add(R.id.fragmentContainerView,  ChangerPrintSettingFragment.class, null, "ChangerPrintSettingFragment");
            transaction.add(R.id.fragmentContainerView,  LabelImpositionSelfFragment.class, null, "LabelImpositionFragment");
            // Added last, so its view becomes the top child of the container.
            transaction.add(R.id.fragmentContainerView, BillPrintSettingFragment.class, null,"TicketTemplateFragment");
            transaction.commit();
        }
        // Set on every call, including after a state restore, because the radio group is a fresh
        // view each time.
        rgBill.setOnCheckedChangeListener(new BillSettingCheckedListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_setting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Assigned in onActivityCreated; null before it runs.
     */
    FragmentManager childFragmentManager;

    RadioButton rbTicketTemplate;
    RadioButton rbLabelImposition;
    RadioGroup rgBill;

    FragmentContainerView fragmentContainerView;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }
}
