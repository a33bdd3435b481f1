/*
 * Binds TaskAmountDialog's five view fields to their layout ids and sends clicks on the confirm
 * and back views to the dialog's onClicks through debounced listeners. A required view that is
 * missing or of the wrong type makes the constructor throw. unbind nulls the fields, detaches both
 * click listeners and drops its references; it works only once, and a second call throws.
 */
package com.quarotro.wholesale.page.statistics.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class TaskAmountDialog_ViewBinding implements Unbinder {
    private TaskAmountDialog target;

    private View tvConfirmView;
    private View tvBackView;

    public TaskAmountDialog_ViewBinding(final TaskAmountDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClicks'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        // Kept so unbind can clear the listener on this exact view.
        tvConfirmView = view;
        view.setOnClickListener(new ConfirmClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClicks'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        view.setOnClickListener(new BackClickListener(this, target));
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TaskAmountDialog target = this.target;
        // target is set to null by the first call, so any repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
        target.tvBack = null;
        target.recyclerView = null;
        target.swipeRefresh = null;
        target.notAnyRecord = null;

        // Detaching the listeners stops these views from sending clicks to the dialog after
        // unbind.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
