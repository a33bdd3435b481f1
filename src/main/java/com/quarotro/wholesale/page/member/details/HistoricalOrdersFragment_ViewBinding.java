/*
 * Connects the order-history fragment's six view fields to views in the inflated layout, and
 * releases them. The constructor finds each id in source and assigns the view with the field's
 * type. unbind clears the fragment reference and every field, and it can run only once per
 * binding.
 */
package com.quarotro.wholesale.page.member.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class HistoricalOrdersFragment_ViewBinding implements Unbinder {
  private HistoricalOrdersFragment fragment;

  @UiThread
  public HistoricalOrdersFragment_ViewBinding(HistoricalOrdersFragment fragment, View source) {
    this.fragment = fragment;
    // findRequiredViewAsType throws if an id is missing or its view has another type, so the
    // layout must provide all six.
    fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    fragment.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    fragment.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    fragment.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    fragment.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    fragment.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_paid_amount, "field 'tvPaidAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoricalOrdersFragment fragment = this.fragment;
    // A repeated unbind fails here, because the first call already nulled the reference.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // After unbind these fields read null until the fragment is bound again.
    fragment.recyclerView = null;
    fragment.swipeRefresh = null;
    fragment.notAnyRecord = null;
    fragment.tvTotalNumber = null;
    fragment.tvTotalAmount = null;
    fragment.tvPaidAmount = null;
  }
}
