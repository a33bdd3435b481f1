/*
 * Looks up the profit fragment's views by id from the inflated root and assigns them to its
 * fields, and wires five of them to click listeners that also receive the fragment. unbind undoes
 * this: it nulls the fragment's fields, removes the click listeners and then refuses a second
 * call. The extra view fields exist only so that unbind can reach the clickable views again.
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

public class OperatingProfitFragment_ViewBinding implements Unbinder {
  private OperatingProfitFragment target;

  private View startTimeView;

  private View endTimeView;

  private View queryView;

  private View eliminateView;

  private View shopView;

  /**
   * source must be the inflated layout root; findRequiredView throws if an id is missing, and
   * castView throws if the view has another type.
   */
  public OperatingProfitFragment_ViewBinding(OperatingProfitFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClicks'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", CheckBox.class);
    startTimeView = view;
    view.setOnClickListener(new ProfitClickListenerA(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClicks'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", CheckBox.class);
    endTimeView = view;
    view.setOnClickListener(new ProfitClickListenerB(this, target));
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onClicks'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    queryView = view;
    view.setOnClickListener(new ProfitClickListenerC(this, target));
    view = Utils.findRequiredView(source, R.id.tv_eliminate, "field 'tvEliminate' and method 'onClicks'");
    target.tvEliminate = Utils.castView(view, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
    eliminateView = view;
    view.setOnClickListener(new ProfitClickListenerD(this, target));
    // Views with no click handler are found and cast in a single call.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.tvTotalAccount = Utils.findRequiredViewAsType(source, R.id.tv_total_account, "field 'tvTotalAccount'", TextView.class);
    target.tvTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tvTotalNumber'", TextView.class);
    target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tv_total_points, "field 'tvTotalPoints'", TextView.class);
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", ClearEditText.class);
    target.etClerk = Utils.findRequiredViewAsType(source, R.id.et_clerk, "field 'etClerk'", ClearEditText.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    shopView = view;
    view.setOnClickListener(new ProfitClickListenerE(this, target));
  }

  @Override
  public void unbind() {
    OperatingProfitFragment target = this.target;
    // target is nulled before the cleanup, so a second unbind throws instead of repeating it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvQuery = null;
    target.tvEliminate = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.notAnyRecord = null;
    target.tvTotalAccount = null;
    target.tvTotalNumber = null;
    target.tvTotalPoints = null;
    target.etMember = null;
    target.etClerk = null;
    target.tvShop = null;
    target.linShop = null;

    // Removing the click listeners stops clicks from reaching the fragment after its fields have
    // been set to null.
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
