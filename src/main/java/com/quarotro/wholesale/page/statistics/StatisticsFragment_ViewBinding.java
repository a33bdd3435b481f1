/*
 * Links StatisticsFragment's view fields to the inflated layout: the constructor looks up each id
 * in the root view and assigns it to the matching field, and unbind() clears them again.
 * ButterKnife.bind in StatisticsFragment.onCreateView finds and uses this class by its name.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomAvatarView;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  /**
   * findRequiredViewAsType throws IllegalStateException naming the quoted field when an id is
   * absent or the view has another type, so a layout mismatch fails here rather than later.
   */
  public StatisticsFragment_ViewBinding(StatisticsFragment target, View source) {
    this.target = target;

    target.rbBusinessOverview = Utils.findRequiredViewAsType(source, R.id.rb_business_overview, "field 'rbBusinessOverview'", RadioButton.class);
    target.rbSalesStatistics = Utils.findRequiredViewAsType(source, R.id.rb_sales_statistics, "field 'rbSalesStatistics'", RadioButton.class);
    target.rbPersonnelPerformance = Utils.findRequiredViewAsType(source, R.id.rb_personnel_performance, "field 'rbPersonnelPerformance'", RadioButton.class);
    target.rbCashierHandover = Utils.findRequiredViewAsType(source, R.id.rb_cashier_handover, "field 'rbCashierHandover'", RadioButton.class);
    target.rbExpenditureSummary = Utils.findRequiredViewAsType(source, R.id.rb_expenditure_summary, "field 'rbExpenditureSummary'", RadioButton.class);
    target.rgSettings = Utils.findRequiredViewAsType(source, R.id.rg_settings, "field 'rgSettings'", RadioGroup.class);
    target.ivSmallBell = Utils.findRequiredViewAsType(source, R.id.iv_small_bell, "field 'ivSmallBell'", ImageView.class);
    target.userHeadPortrait = Utils.findRequiredViewAsType(source, R.id.user_head_portrait, "field 'userHeadPortrait'", CustomAvatarView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.fragmentContainerView = Utils.findRequiredViewAsType(source, R.id.fragmentContainerView, "field 'fragmentContainerView'", FragmentContainerView.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind() throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is set to null so the fragment holds no view from a layout that has gone.
    target.rbBusinessOverview = null;
    target.rbSalesStatistics = null;
    target.rbPersonnelPerformance = null;
    target.rbCashierHandover = null;
    target.rbExpenditureSummary = null;
    target.rgSettings = null;
    target.ivSmallBell = null;
    target.userHeadPortrait = null;
    target.tvShopName = null;
    target.fragmentContainerView = null;
  }
}
