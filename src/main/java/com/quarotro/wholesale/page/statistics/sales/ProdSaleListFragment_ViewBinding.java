/*
 * Connects the sales list fragment to its layout: the constructor finds each view by id in source,
 * casts it to the fragment field's type and stores it on the target. Eight views also get a click
 * listener made from this binding and the target, and are kept here so unbind can detach them. A
 * missing id or a wrong view class throws while binding. unbind may run only once: it nulls the
 * fragment's view fields and every listener, and throws IllegalStateException on a repeat call.
 * Unlike the sales-detail binding, no size or color views are bound.
 */
package com.quarotro.wholesale.page.statistics.sales;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.EditTextWithDel;

public class ProdSaleListFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind, which uses its null value to detect a repeated call.
   */
  private ProdSaleListFragment target;

  /**
   * The view* fields hold only the eight views that were given listeners, so unbind can remove
   * those listeners.
   */
  private View viewDateStart;

  private View viewDateEnd;

  private View viewPayType;

  private View viewShop;

  private View viewBrand;

  private View viewSeason;

  private View viewSearch;

  private View viewClean;

  public ProdSaleListFragment_ViewBinding(final ProdSaleListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent, and this string names the field and method in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onClicks'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", CheckBox.class);
    viewDateStart = view;
    // Three separate listener classes serve the date start, date end and pay type views, one
    // instance each.
    view.setOnClickListener(new ListFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onClicks'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", CheckBox.class);
    viewDateEnd = view;
    view.setOnClickListener(new ListFragmentClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onClicks'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", CheckBox.class);
    viewPayType = view;
    view.setOnClickListener(new ListFragmentClickListener3(this, target));
    // The views bound from here down to tv_shop get no listener in this class.
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.tvPurTotal = Utils.findRequiredViewAsType(source, R.id.tv_pur_total, "field 'tvPurTotal'", TextView.class);
    target.linDataBottom = Utils.findRequiredViewAsType(source, R.id.lin_data_bottom, "field 'linDataBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRV, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'etProduct'", EditTextWithDel.class);
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", EditTextWithDel.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    // The tap target for the shop filter is the lin_shop container rather than the tv_shop
    // CheckBox bound above it.
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    viewShop = view;
    view.setOnClickListener(new ProdSaleListClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onClicks'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", CheckBox.class);
    viewBrand = view;
    // The brand and season listeners debounce the tap and then call target.onClicks with the
    // tapped view.
    view.setOnClickListener(new ProdSaleListFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_season, "field 'tvSeason' and method 'onClicks'");
    target.tvSeason = Utils.castView(view, R.id.tv_season, "field 'tvSeason'", CheckBox.class);
    viewSeason = view;
    view.setOnClickListener(new ProdSaleListSecondClickListener(this, target));
    // The sort controls and totals are only assigned, and clicks on them are not wired here.
    target.sortSaleNum = Utils.findRequiredViewAsType(source, R.id.sort_sale_num, "field 'sortSaleNum'", CheckBox.class);
    target.sortSaleAmount = Utils.findRequiredViewAsType(source, R.id.sort_sale_amount, "field 'sortSaleAmount'", CheckBox.class);
    target.sortSaleProfit = Utils.findRequiredViewAsType(source, R.id.sort_sale_profit, "field 'sortSaleProfit'", CheckBox.class);
    target.tvSaleCountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_count_total, "field 'tvSaleCountTotal'", TextView.class);
    target.tvSaleAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount_total, "field 'tvSaleAmountTotal'", TextView.class);
    target.tvSaleProfitTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_profit_total, "field 'tvSaleProfitTotal'", TextView.class);
    target.sortSaleNumNormal = Utils.findRequiredViewAsType(source, R.id.sort_sale_num_normal, "field 'sortSaleNumNormal'", ImageView.class);
    target.sortSaleAmountNormal = Utils.findRequiredViewAsType(source, R.id.sort_sale_amount_normal, "field 'sortSaleAmountNormal'", ImageView.class);
    target.sortSaleProfitNormal = Utils.findRequiredViewAsType(source, R.id.sort_sale_profit_normal, "field 'sortSaleProfitNormal'", ImageView.class);
    // Search and clean have no field on the target, so the fields here are what unbind uses to
    // reach them.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClicks'");
    viewSearch = view;
    view.setOnClickListener(new ProdSaleClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onClicks'");
    viewClean = view;
    view.setOnClickListener(new ProdSaleListClickListener2(this, target));
  }

  @Override
  public void unbind() {
    ProdSaleListFragment target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields stay null until it is bound again.
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.tvPayType = null;
    target.notAnyRecord = null;
    target.tvPurTotal = null;
    target.linDataBottom = null;
    target.recyclerView = null;
    target.etProduct = null;
    target.etMember = null;
    target.tvShop = null;
    target.linShop = null;
    target.tvBrand = null;
    target.tvSeason = null;
    target.sortSaleNum = null;
    target.sortSaleAmount = null;
    target.sortSaleProfit = null;
    target.tvSaleCountTotal = null;
    target.tvSaleAmountTotal = null;
    target.tvSaleProfitTotal = null;
    target.sortSaleNumNormal = null;
    target.sortSaleAmountNormal = null;
    target.sortSaleProfitNormal = null;

    // Each listener holds this binding and the fragment, so removing it before clearing the field
    // drops those references from the view.
    viewDateStart.setOnClickListener(null);
    viewDateStart = null;
    viewDateEnd.setOnClickListener(null);
    viewDateEnd = null;
    viewPayType.setOnClickListener(null);
    viewPayType = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
    viewBrand.setOnClickListener(null);
    viewBrand = null;
    viewSeason.setOnClickListener(null);
    viewSeason = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClean.setOnClickListener(null);
    viewClean = null;
  }
}
