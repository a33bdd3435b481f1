/*
 * Binds EmployeeCommissionFragment's fields to views in its inflated layout and attaches click
 * listeners to the date label, the query and reset buttons and the shop row; unbind() undoes both.
 * ButterKnife's Utils lookups throw when a required view is missing or has the wrong type, so a
 * layout change that drops or retypes one of these ids fails at bind time. The four clickable
 * views are kept in fields only so unbind() can detach their listeners.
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

public class EmployeeCommissionFragment_ViewBinding implements Unbinder {
  private EmployeeCommissionFragment target;

  private View tvDateView;

  private View tvQueryView;

  private View tvEliminateView;

  private View linShopView;

  public EmployeeCommissionFragment_ViewBinding(final EmployeeCommissionFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    // The description strings name the field and method for the exception message when a lookup
    // fails.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClicks'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", CheckBox.class);
    tvDateView = view;
    // Each clickable view gets its own listener object, built from this binding and the fragment.
    view.setOnClickListener(new EmployeeDateClickListener(this,target));
    target.etClerk = Utils.findRequiredViewAsType(source, R.id.et_clerk, "field 'etClerk'", ClearEditText.class);
    target.llClerk = Utils.findRequiredViewAsType(source, R.id.ll_clerk, "field 'llClerk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onClicks'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    tvQueryView = view;
    view.setOnClickListener(new EmployeeQueryClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_eliminate, "field 'tvEliminate' and method 'onClicks'");
    target.tvEliminate = Utils.castView(view, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
    tvEliminateView = view;
    view.setOnClickListener(new EmployeeEliminateClickListener(this,target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    linShopView = view;
    view.setOnClickListener(new EmployeeShopClickListener(this,target));
    target.tvTotalWage = Utils.findRequiredViewAsType(source, R.id.tv_total_wage, "field 'tvTotalWage'", TextView.class);
    target.tvTotalSaleRate = Utils.findRequiredViewAsType(source, R.id.tv_total_sale_rate, "field 'tvTotalSaleRate'", TextView.class);
    target.tvTotalRechardeRate = Utils.findRequiredViewAsType(source, R.id.tv_total_recharde_rate, "field 'tvTotalRechardeRate'", TextView.class);
    target.tvTotalStoreRate = Utils.findRequiredViewAsType(source, R.id.tv_total_store_rate, "field 'tvTotalStoreRate'", TextView.class);
    target.tvTotalAmout = Utils.findRequiredViewAsType(source, R.id.tv_total_amout, "field 'tvTotalAmout'", TextView.class);
  }

  @Override
  public void unbind() {
    EmployeeCommissionFragment target = this.target;
    // Guards against a second unbind() on the same binding, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the fragment no longer references the views, so a later use of one of these
    // fields fails with a NullPointerException.
    target.tvDate = null;
    target.etClerk = null;
    target.llClerk = null;
    target.tvQuery = null;
    target.tvEliminate = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.notAnyRecord = null;
    target.tvShop = null;
    target.linShop = null;
    target.tvTotalWage = null;
    target.tvTotalSaleRate = null;
    target.tvTotalRechardeRate = null;
    target.tvTotalStoreRate = null;
    target.tvTotalAmout = null;

    // Listeners are detached before the references are dropped, so the views stop holding listener
    // objects that were built with the fragment.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
    tvEliminateView.setOnClickListener(null);
    tvEliminateView = null;
    linShopView.setOnClickListener(null);
    linShopView = null;
  }
}
