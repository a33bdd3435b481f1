/*
 * Connects the sales-detail list fragment to its layout: each view is looked up by id in source,
 * cast to the field's type and stored on the target fragment. Ten of the views also get their own
 * click listener, built from this binding and the target. Those ten are kept in private fields
 * here so the listeners can be detached later. The lookups are required, so a missing id or a view
 * of the wrong class throws during construction. unbind reverses the work once, clearing the
 * fragment's view fields and every listener, and calling it again throws IllegalStateException.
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

public class ProdSaleDetialListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards marks the binding as already
   * cleared.
   */
  private ProdSaleDetialListFragment target;

  /**
   * Each view* field holds a view that was given a listener, so unbind can remove that listener
   * again.
   */
  private View viewDateStart;

  private View viewDateEnd;

  private View viewPayType;

  private View viewShop;

  private View viewSize;

  private View viewColor;

  private View viewBrand;

  private View viewSeason;

  /**
   * tv_search and tv_clean are not stored on the fragment, so viewSearch and viewClean are how
   * unbind reaches them.
   */
  private View viewSearch;

  private View viewClean;

  public ProdSaleDetialListFragment_ViewBinding(final ProdSaleDetialListFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message if tv_date_start is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onClicks'");
    // castView checks the class, so a tv_date_start that is not a CheckBox fails here rather than
    // at first use.
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", CheckBox.class);
    viewDateStart = view;
    // Each clickable view gets a separate listener instance holding this binding and the target.
    view.setOnClickListener(new ProdSaleDetialClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onClicks'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", CheckBox.class);
    viewDateEnd = view;
    view.setOnClickListener(new ProdSaleDetialClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onClicks'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", CheckBox.class);
    viewPayType = view;
    view.setOnClickListener(new ProdSaleDetialClickListener4(this, target));
    // The views bound from here down to tv_shop get no click handling in this class.
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.tvPurTotal = Utils.findRequiredViewAsType(source, R.id.tv_pur_total, "field 'tvPurTotal'", TextView.class);
    target.linDataBottom = Utils.findRequiredViewAsType(source, R.id.lin_data_bottom, "field 'linDataBottom'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRV, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'etProduct'", EditTextWithDel.class);
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", EditTextWithDel.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    // Taps on the shop filter go to the lin_shop container, not to the tv_shop CheckBox bound just
    // above, which has no listener here.
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    viewShop = view;
    view.setOnClickListener(new ProdSaleDetialClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.tv_size, "field 'tvSize' and method 'onClicks'");
    target.tvSize = Utils.castView(view, R.id.tv_size, "field 'tvSize'", CheckBox.class);
    viewSize = view;
    view.setOnClickListener(new ProdSaleDetialClickListener6(this, target));
    view = Utils.findRequiredView(source, R.id.tv_color, "field 'tvColor' and method 'onClicks'");
    target.tvColor = Utils.castView(view, R.id.tv_color, "field 'tvColor'", CheckBox.class);
    viewColor = view;
    view.setOnClickListener(new ProdSaleDetialClickListener7(this, target));
    view = Utils.findRequiredView(source, R.id.tv_brand, "field 'tvBrand' and method 'onClicks'");
    target.tvBrand = Utils.castView(view, R.id.tv_brand, "field 'tvBrand'", CheckBox.class);
    viewBrand = view;
    view.setOnClickListener(new ProdSaleDetialClickListener8(this, target));
    view = Utils.findRequiredView(source, R.id.tv_season, "field 'tvSeason' and method 'onClicks'");
    target.tvSeason = Utils.castView(view, R.id.tv_season, "field 'tvSeason'", CheckBox.class);
    viewSeason = view;
    view.setOnClickListener(new ProdSaleDetialClickListener9(this, target));
    // The three sort CheckBoxes and their ImageViews are assigned as fields only, and no listener
    // is attached to them in this class.
    target.sortSaleNum = Utils.findRequiredViewAsType(source, R.id.sort_sale_num, "field 'sortSaleNum'", CheckBox.class);
    target.sortSaleAmount = Utils.findRequiredViewAsType(source, R.id.sort_sale_amount, "field 'sortSaleAmount'", CheckBox.class);
    target.sortSaleProfit = Utils.findRequiredViewAsType(source, R.id.sort_sale_profit, "field 'sortSaleProfit'", CheckBox.class);
    target.tvSaleCountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_count_total, "field 'tvSaleCountTotal'", TextView.class);
    target.tvSaleAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount_total, "field 'tvSaleAmountTotal'", TextView.class);
    target.tvSaleProfitTotal = Utils.findRequiredViewAsType(source, R.id.tv_sale_profit_total, "field 'tvSaleProfitTotal'", TextView.class);
    target.sortSaleNumNormal = Utils.findRequiredViewAsType(source, R.id.sort_sale_num_normal, "field 'sortSaleNumNormal'", ImageView.class);
    target.sortSaleAmountNormal = Utils.findRequiredViewAsType(source, R.id.sort_sale_amount_normal, "field 'sortSaleAmountNormal'", ImageView.class);
    target.sortSaleProfitNormal = Utils.findRequiredViewAsType(source, R.id.sort_sale_profit_normal, "field 'sortSaleProfitNormal'", ImageView.class);
    // Search and clean are bound for clicks alone, with nothing assigned on the target.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClicks'");
    viewSearch = view;
    view.setOnClickListener(new ProdSaleDetialClickListener10(this, target));
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onClicks'");
    viewClean = view;
    // The clean view uses the unnumbered ProdSaleDetialClickListener class.
    view.setOnClickListener(new ProdSaleDetialClickListener(this, target));
  }

  @Override
  public void unbind() {
    ProdSaleDetialListFragment target = this.target;
    // unbind is one-shot: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because the reference is cleared before anything else, the binding stays marked as spent
    // even if a later step throws.
    this.target = null;

    // After these assignments the fragment's view fields stay null until a new binding sets them.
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
    target.tvSize = null;
    target.tvColor = null;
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

    // Removing each listener drops the view's path back to this binding and the fragment before
    // the binding's own reference to the view is cleared.
    viewDateStart.setOnClickListener(null);
    viewDateStart = null;
    viewDateEnd.setOnClickListener(null);
    viewDateEnd = null;
    viewPayType.setOnClickListener(null);
    viewPayType = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
    viewSize.setOnClickListener(null);
    viewSize = null;
    viewColor.setOnClickListener(null);
    viewColor = null;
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
