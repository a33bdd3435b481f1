/*
 * Butter Knife binding for ExpenditureSummaryFragment. The constructor fills the fragment's 14
 * view fields from the inflated layout and gives each of the nine clickable views its own listener
 * object, built with this binding and the fragment. Each description string names onClicks as the
 * handler. The clickable views are also kept here so unbind can detach their listeners. unbind
 * clears the fields and listeners and may run only once; a second call throws.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class ExpenditureSummaryFragment_ViewBinding implements Unbinder {
  private ExpenditureSummaryFragment target;

  /**
   * Each of these nine view references exists only so unbind can remove the listener set in the
   * constructor.
   */
  private View startTimeView;

  private View endTimeView;

  private View expendTypeView;

  private View llExpendTypeView;

  private View closingView;

  private View eliminateView;

  private View newExpenditureView;

  private View queryView;

  private View linShopView;

  public ExpenditureSummaryFragment_ViewBinding(final ExpenditureSummaryFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and castView throws when the view is not of
    // the named class. The quoted description is used in those error messages.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClicks'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", CheckBox.class);
    startTimeView = view;
    view.setOnClickListener(new ExpenditureSummaryFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClicks'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", CheckBox.class);
    endTimeView = view;
    view.setOnClickListener(new ExpenditureSummarySecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_expend_type, "field 'tvExpendType' and method 'onClicks'");
    target.tvExpendType = Utils.castView(view, R.id.tv_expend_type, "field 'tvExpendType'", CheckBox.class);
    expendTypeView = view;
    view.setOnClickListener(new ExpenditureSummaryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_expend_type, "field 'llExpendType' and method 'onClicks'");
    target.llExpendType = Utils.castView(view, R.id.ll_expend_type, "field 'llExpendType'", LinearLayout.class);
    llExpendTypeView = view;
    view.setOnClickListener(new ExpenditureSummaryClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_closing, "field 'tvClosing' and method 'onClicks'");
    target.tvClosing = Utils.castView(view, R.id.tv_closing, "field 'tvClosing'", CheckBox.class);
    closingView = view;
    view.setOnClickListener(new ExpenditureSummaryClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_eliminate, "field 'tvEliminate' and method 'onClicks'");
    target.tvEliminate = Utils.castView(view, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
    eliminateView = view;
    view.setOnClickListener(new ExpenditureSummaryClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.tv_new_expenditure, "field 'tvNewExpenditure' and method 'onClicks'");
    target.tvNewExpenditure = Utils.castView(view, R.id.tv_new_expenditure, "field 'tvNewExpenditure'", TextView.class);
    newExpenditureView = view;
    view.setOnClickListener(new ExpenditureSummaryClickListener5(this, target));
    // These four views are only stored in the fragment and get no click listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onClicks'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    queryView = view;
    view.setOnClickListener(new ExpenditureSummaryClickListener6(this, target));
    // tvShop is stored only. Taps reach the fragment through its container, lin_shop, bound next.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    linShopView = view;
    view.setOnClickListener(new ExpenditureSummaryClickListener7(this, target));
  }

  @Override
  public void unbind() {
    ExpenditureSummaryFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first means a second unbind fails the check above instead of touching fields
    // that are already cleared.
    this.target = null;

    // Drops the fragment's references to the bound views. Code in the fragment that uses these
    // fields after unbind would find null.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvExpendType = null;
    target.llExpendType = null;
    target.tvClosing = null;
    target.tvEliminate = null;
    target.tvNewExpenditure = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.notAnyRecord = null;
    target.tvTotalAmount = null;
    target.tvQuery = null;
    target.tvShop = null;
    target.linShop = null;

    // Each listener holds this binding and the fragment, so clearing it removes those references
    // from the views before the views themselves are released.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    expendTypeView.setOnClickListener(null);
    expendTypeView = null;
    llExpendTypeView.setOnClickListener(null);
    llExpendTypeView = null;
    closingView.setOnClickListener(null);
    closingView = null;
    eliminateView.setOnClickListener(null);
    eliminateView = null;
    newExpenditureView.setOnClickListener(null);
    newExpenditureView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    linShopView.setOnClickListener(null);
    linShopView = null;
  }
}
