/*
 * Binds BusinessOverviewFragment's views in butterknife style. The constructor finds each required
 * view in the inflated layout, casts it into the fragment's field and, for six of them, sets a
 * debounced listener that forwards to the fragment's onClicks. unbind reverses this by clearing
 * the fragment's fields, this binding's view references and those listeners, and it may run only
 * once.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class BusinessOverviewFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A second unbind finds it null and throws.
     */
    private BusinessOverviewFragment target;

    /**
     * Kept only so that unbind can remove the listeners set on these views.
     */
    private View startTimeView;
    private View endTimeView;
    private View overviewView;
    private View expenditureView;
    private View transferView;
    private View shopView;

    public BusinessOverviewFragment_ViewBinding(BusinessOverviewFragment target, View view) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and castView throws if the
        // view has another type. Each message names the field that failed.
        View startTimeView = Utils.findRequiredView(view, R.id.tv_start_time, "field 'tvStartTime' and method 'onClicks'");
        target.tvStartTime = Utils.castView(startTimeView, R.id.tv_start_time, "field 'tvStartTime'", CheckBox.class);
        this.startTimeView = startTimeView;
        // Each view gets its own listener class. All of them forward the clicked view to
        // target.onClicks, which tells the views apart by id.
        startTimeView.setOnClickListener(new BusinessOverviewClickListener(this, target));

        View endTimeView = Utils.findRequiredView(view, R.id.tv_end_time, "field 'tvEndTime' and method 'onClicks'");
        target.tvEndTime = Utils.castView(endTimeView, R.id.tv_end_time, "field 'tvEndTime'", CheckBox.class);
        this.endTimeView = endTimeView;
        endTimeView.setOnClickListener(new BusinessOverviewClickListener2(this, target));

        // The container and tvShop get no listener, so taps on the shop control reach onClicks
        // only through the lin_shop row.
        target.fragmentContainerView = Utils.findRequiredViewAsType(view, R.id.fragmentContainerView, "field 'fragmentContainerView'", FragmentContainerView.class);

        View overviewView = Utils.findRequiredView(view, R.id.rl_overview, "field 'rlOverview' and method 'onClicks'");
        target.rlOverview = Utils.castView(overviewView, R.id.rl_overview, "field 'rlOverview'", RelativeLayout.class);
        this.overviewView = overviewView;
        overviewView.setOnClickListener(new BusinessOverviewClickListener3(this, target));

        View expenditureView = Utils.findRequiredView(view, R.id.rl_expenditure, "field 'rlExpenditure' and method 'onClicks'");
        target.rlExpenditure = Utils.castView(expenditureView, R.id.rl_expenditure, "field 'rlExpenditure'", RelativeLayout.class);
        this.expenditureView = expenditureView;
        expenditureView.setOnClickListener(new BusinessOverviewExpenditureClickListener(this, target));

        View transferView = Utils.findRequiredView(view, R.id.rl_transfer, "field 'rlTransfer' and method 'onClicks'");
        target.rlTransfer = Utils.castView(transferView, R.id.rl_transfer, "field 'rlTransfer'", RelativeLayout.class);
        this.transferView = transferView;
        transferView.setOnClickListener(new BusinessOverviewTransferClickListener(this, target));

        target.tvShop = Utils.findRequiredViewAsType(view, R.id.tv_shop, "field 'tvShop'", CheckBox.class);

        View shopView = Utils.findRequiredView(view, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
        target.linShop = Utils.castView(shopView, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
        this.shopView = shopView;
        shopView.setOnClickListener(new BusinessOverviewShopClickListener(this, target));
    }

    @Override
    public void unbind() {
        BusinessOverviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so any later unbind call fails the check above.
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.fragmentContainerView = null;
        target.rlOverview = null;
        target.rlExpenditure = null;
        target.rlTransfer = null;
        target.tvShop = null;
        target.linShop = null;

        // Removing the listeners drops the views' references to the listeners, which hold the
        // fragment.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        overviewView.setOnClickListener(null);
        overviewView = null;
        expenditureView.setOnClickListener(null);
        expenditureView = null;
        transferView.setOnClickListener(null);
        transferView = null;
        shopView.setOnClickListener(null);
        shopView = null;
    }
}
