/*
 * Binds AchievementFragment's view fields to views in its layout by resource id and gives six of
 * those views click listeners whose description strings name onClicks as the handler. The
 * constructor does all binding at once. unbind clears the fragment's fields and detaches the
 * listeners, and a second call throws.
 */
package com.quarotro.wholesale.page.statistics.achievement;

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

/**
 * 业绩统计
 */
public class AchievementFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that is how a repeated unbind is detected.
     */
    private AchievementFragment target;

    /**
     * These references are kept only so unbind can detach the click listeners again.
     */
    private View startTimeView;
    private View endTimeView;
    private View settingView;
    private View eliminateView;
    private View queryView;
    private View shopView;

    public AchievementFragment_ViewBinding(final AchievementFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the description string is used in
        // that error message.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClicks'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", CheckBox.class);
        startTimeView = view;
        // Each clickable view gets its own listener class, which holds both this binding and the
        // target fragment.
        view.setOnClickListener(new AchievementClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClicks'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", CheckBox.class);
        endTimeView = view;
        view.setOnClickListener(new AchievementClickListener2(this, target));

        // The clerk field and its row are bound without click handlers; the fragment attaches a
        // text watcher to etClerk itself.
        target.etClerk = Utils.findRequiredViewAsType(source, R.id.et_clerk, "field 'etClerk'", ClearEditText.class);
        target.llClerk = Utils.findRequiredViewAsType(source, R.id.ll_clerk, "field 'llClerk'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onClicks'");
        target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
        queryView = view;
        view.setOnClickListener(new AchievementClickListener3(this, target));

        view = Utils.findRequiredView(source, R.id.tv_eliminate, "field 'tvEliminate' and method 'onClicks'");
        target.tvEliminate = Utils.castView(view, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
        eliminateView = view;
        view.setOnClickListener(new AchievementClickListener4(this, target));

        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClicks'");
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        settingView = view;
        view.setOnClickListener(new AchievementClickListener5(this, target));

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);

        // The shop label is bound by type only, while the click goes on its linShop container, so
        // a tap anywhere in the row opens the shop list.
        target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
        target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
        shopView = view;
        view.setOnClickListener(new AchievementClickListener6(this, target));
    }

    @Override
    public void unbind() {
        // The local copy lets the field be cleared first, so a second unbind throws while this one
        // finishes.
        AchievementFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a destroyed layout.
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.etClerk = null;
        target.llClerk = null;
        target.tvQuery = null;
        target.tvEliminate = null;
        target.tvSetting = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.notAnyRecord = null;
        target.tvTotalCount = null;
        target.tvTotalPrice = null;
        target.tvShop = null;
        target.linShop = null;

        // Listeners are removed before each reference is dropped, so the views no longer point
        // back to this binding.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        queryView.setOnClickListener(null);
        queryView = null;
        eliminateView.setOnClickListener(null);
        eliminateView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        shopView.setOnClickListener(null);
        shopView = null;
    }
}
