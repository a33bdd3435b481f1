/*
 * Binds SalesDataStatisticsFragment's views by id and attaches click listeners to the five
 * clickable ones: start date, end date, query, reset and shop. It keeps references to those five
 * views so unbind can detach them. ButterKnife's Utils throws during binding if a required view is
 * missing or has the wrong type. unbind nulls every bound field on the fragment and releases the
 * listener views, and a second call throws IllegalStateException.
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

public class SalesDataStatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private SalesDataStatisticsFragment target;

    /**
     * These five views are held only so that unbind can clear their click listeners.
     */
    private View view19;
    private View view14;
    private View view15;
    private View view16;
    private View view17;

    public SalesDataStatisticsFragment_ViewBinding(SalesDataStatisticsFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClicks'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", CheckBox.class);
        view19 = view;
        // Each click listener receives both this binding and the fragment.
        view.setOnClickListener(new SalesStatisticsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClicks'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", CheckBox.class);
        view14 = view;
        view.setOnClickListener(new SalesStatisticsClickListenerB(this, target));
        // etClerk, llClerk and the summary, list and shop label views are looked up by type only,
        // with no listeners attached.
        target.etClerk = Utils.findRequiredViewAsType(source, R.id.et_clerk, "field 'etClerk'", ClearEditText.class);
        target.llClerk = Utils.findRequiredViewAsType(source, R.id.ll_clerk, "field 'llClerk'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onClicks'");
        target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
        view15 = view;
        view.setOnClickListener(new SalesStatisticsClickListenerC(this, target));
        view = Utils.findRequiredView(source, R.id.tv_eliminate, "field 'tvEliminate' and method 'onClicks'");
        target.tvEliminate = Utils.castView(view, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
        view16 = view;
        view.setOnClickListener(new SalesStatisticsClickListenerD(this, target));
        target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
        target.tvActualCount = Utils.findRequiredViewAsType(source, R.id.tv_actual_count, "field 'tvActualCount'", TextView.class);
        target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
        target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
        target.tvReturnPrice = Utils.findRequiredViewAsType(source, R.id.tv_return_price, "field 'tvReturnPrice'", TextView.class);
        target.tvReturnCount = Utils.findRequiredViewAsType(source, R.id.tv_return_count, "field 'tvReturnCount'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
        target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
        view17 = view;
        view.setOnClickListener(new SalesStatisticsClickListenerE(this, target));
    }

    @Override
    public void unbind() {
        SalesDataStatisticsFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStartTime = null;
        target.tvEndTime = null;
        target.etClerk = null;
        target.llClerk = null;
        target.tvQuery = null;
        target.tvEliminate = null;
        target.tvActualPrice = null;
        target.tvActualCount = null;
        target.tvSalePrice = null;
        target.tvSaleCount = null;
        target.tvReturnPrice = null;
        target.tvReturnCount = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.notAnyRecord = null;
        target.tvShop = null;
        target.linShop = null;

        // Clearing the listeners drops their references to this binding and the fragment.
        view19.setOnClickListener(null);
        view19 = null;
        view14.setOnClickListener(null);
        view14 = null;
        view15.setOnClickListener(null);
        view15 = null;
        view16.setOnClickListener(null);
        view16 = null;
        view17.setOnClickListener(null);
        view17 = null;
    }
}
