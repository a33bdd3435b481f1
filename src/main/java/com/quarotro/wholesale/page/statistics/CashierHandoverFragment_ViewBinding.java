/*
 * Connects CashierHandoverFragment's view fields to the inflated layout by id and routes clicks
 * from five of those views to its onClicks method through debouncing listeners. The constructor
 * runs when the fragment calls ButterKnife.bind. It fills eleven fields and keeps its own
 * references to the five clickable views. unbind nulls every field and detaches those five
 * listeners, and may be called only once.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class CashierHandoverFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound-state flag: non-null while bound, and set to null by unbind.
     */
    private CashierHandoverFragment target;
    /**
     * The five clickable views are kept here so unbind can remove their listeners after the
     * fragment's fields are nulled.
     */
    private View viewStartTime;
    private View viewEndTime;
    private View viewQuery;
    private View viewEliminate;
    private View viewShop;

    public CashierHandoverFragment_ViewBinding(final CashierHandoverFragment target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent from the layout, and castView throws if the
        // view is not a CheckBox, so a layout change surfaces at bind time.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClicks'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", CheckBox.class);
        viewStartTime = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself, which gives
        // onClicks a second guard beside isFastDoubleClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClicks'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", CheckBox.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // The clerk field and its container are bound without click handlers; the fragment
        // attaches a text watcher to etClerk itself.
        target.etClerk = Utils.findRequiredViewAsType(source, R.id.et_clerk, "field 'etClerk'", ClearEditText.class);
        target.llClerk = Utils.findRequiredViewAsType(source, R.id.ll_clerk, "field 'llClerk'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onClicks'");
        target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
        viewQuery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_eliminate, "field 'tvEliminate' and method 'onClicks'");
        target.tvEliminate = Utils.castView(view, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
        viewEliminate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
        // tvShop gets no listener here; taps on the shop area reach onClicks through the enclosing
        // lin_shop view.
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
        target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
        viewShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });

    }

    @Override
    public void unbind() {
        CashierHandoverFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // target is cleared first, so a repeat call fails at the check above before touching any
        // views.
        this.target = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.etClerk = null;
        target.llClerk = null;
        target.tvQuery = null;
        target.tvEliminate = null;

        target.recyclerView = null;
        target.swipeRefresh = null;

        target.notAnyRecord = null;

        target.tvShop = null;

        target.linShop = null;

        // Removing the listeners stops the detached views from calling back into the fragment.
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewQuery.setOnClickListener(null);
        viewQuery = null;
        viewEliminate.setOnClickListener(null);
        viewEliminate = null;
        viewShop.setOnClickListener(null);
        viewShop = null;


    }
}
