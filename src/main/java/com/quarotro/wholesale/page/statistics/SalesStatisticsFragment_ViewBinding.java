/*
 * Binds six views of the sales-statistics layout to SalesStatisticsFragment's fields and clears
 * them. The constructor resolves each required id in the inflated view and assigns the cast
 * result; unbind nulls the target and all six fields, and calling it twice throws
 * IllegalStateException.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

/**
 * Located by ButterKnife.bind through the fragment's class name with the _ViewBinding suffix.
 */
public class SalesStatisticsFragment_ViewBinding implements Unbinder {
  private SalesStatisticsFragment target;
  
  public SalesStatisticsFragment_ViewBinding(SalesStatisticsFragment fragment, View view) {
    this.target = fragment;
    // Each lookup throws if its id is absent from the layout or has another view type, naming the
    // quoted field in the message.
    fragment.rbSalesStatistics = Utils.findRequiredViewAsType(view, R.id.rb_sales_statistics, "field 'rbSalesStatistics'", RadioButton.class);
    fragment.rbRechargeStatistics = Utils.findRequiredViewAsType(view, R.id.rb_recharge_statistics, "field 'rbRechargeStatistics'", RadioButton.class);
    fragment.rbOperatingProfit = Utils.findRequiredViewAsType(view, R.id.rb_operating_profit, "field 'rbOperatingProfit'", RadioButton.class);
    fragment.radioGroup = Utils.findRequiredViewAsType(view, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    fragment.fragmentContainerView = Utils.findRequiredViewAsType(view, R.id.fragmentContainerView, "field 'fragmentContainerView'", FragmentContainerView.class);
    fragment.rbProdSale = Utils.findRequiredViewAsType(view, R.id.rb_prod_sale, "field 'rbProdSale'", RadioButton.class);
  }
  
  @Override
  public void unbind() {
    SalesStatisticsFragment salesStatisticsFragment = this.target;
    if (salesStatisticsFragment != null) {
      // Nulling target first makes a repeated unbind reach the throw.
      this.target = null;
      salesStatisticsFragment.rbSalesStatistics = null;
      salesStatisticsFragment.rbRechargeStatistics = null;
      salesStatisticsFragment.rbOperatingProfit = null;
      salesStatisticsFragment.radioGroup = null;
      salesStatisticsFragment.fragmentContainerView = null;
      salesStatisticsFragment.rbProdSale = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
