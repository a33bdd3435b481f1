/*
 * Binds the recharge statistics layout to the fragment's package-private view fields and attaches
 * one click listener to each of the five clickable views. The constructor looks up every required
 * view in source and fails if an id is missing or of the wrong type. unbind reverses this: it
 * nulls the fragment's fields, then detaches and forgets the five click views, and it can run only
 * once per binding.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class RechargeStatisticsFragment_ViewBinding implements Unbinder {
    private RechargeStatisticsFragment target;

    private View startTimeView;
    private View endTimeView;
    private View queryView;
    private View eliminateView;
    private View shopView;

    /**
     * Views that have a click target are kept in private fields so unbind can detach their
     * listeners later; views without clicks are only assigned to the fragment.
     */
    public RechargeStatisticsFragment_ViewBinding(RechargeStatisticsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClicks'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", CheckBox.class);
        startTimeView = view;
        // Each clickable view gets its own listener class built with this binding and the
        // fragment.
        view.setOnClickListener(new RechargeStatisticsClickListener(this,target));
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClicks'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", CheckBox.class);
        endTimeView = view;
        view.setOnClickListener(new RechargeStatisticsClickListener2(this,target));
        // findRequiredViewAsType combines lookup and cast, which suits views that have no click
        // handler.
        target.etClerk = Utils.findRequiredViewAsType(source, R.id.et_clerk, "field 'etClerk'", ClearEditText.class);
        target.llClerk = Utils.findRequiredViewAsType(source, R.id.ll_clerk, "field 'llClerk'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onClicks'");
        target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
        queryView = view;
        view.setOnClickListener(new RechargeStatisticsClickListener3(this,target));
        view = Utils.findRequiredView(source, R.id.tv_eliminate, "field 'tvEliminate' and method 'onClicks'");
        target.tvEliminate = Utils.castView(view, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
        eliminateView = view;
        view.setOnClickListener(new RechargeStatisticsClickListener4(this,target));
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
        target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
        shopView = view;
        view.setOnClickListener(new RechargeStatisticsClickListener5(this,target));
        // tvGiveAmount is bound last; onPresenterResult writes to it along with tvAmount and
        // tvCount.
        target.tvGiveAmount = Utils.findRequiredViewAsType(source, R.id.tv_give_amount, "field 'tvGiveAmount'", TextView.class);
    }

    @Override
    public void unbind() {
        RechargeStatisticsFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its fragment reference before clearing, so the fragment is no longer
        // held through it.
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.etClerk = null;
        target.llClerk = null;
        target.tvQuery = null;
        target.tvEliminate = null;
        target.tvAmount = null;
        target.tvCount = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.notAnyRecord = null;
        target.tvShop = null;
        target.linShop = null;
        target.tvGiveAmount = null;

        // Listeners are removed from the stored views, not from the fragment fields nulled above,
        // so the views release the listeners that point back to the fragment.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        queryView.setOnClickListener(null);
        queryView = null;
        eliminateView.setOnClickListener(null);
        eliminateView = null;
        shopView.setOnClickListener(null);
        shopView = null;
    }
}
