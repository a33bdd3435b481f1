/*
 * Connects StockYkTableFragment to its inflated layout. The constructor finds each required view
 * by ID, casts it to the field's type and stores it in the fragment. It gives the two date fields,
 * the shop field and the search and clear buttons their own click listener objects. unbind
 * reverses this by nulling the fragment's fields and removing those listeners, and it may run only
 * once.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class StockYkTableFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private StockYkTableFragment target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View tvDateStartView;

  private View tvDateEndView;

  private View tvShopView;

  private View searchView;

  private View cleanView;

  public StockYkTableFragment_ViewBinding(StockYkTableFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the layout lacks the ID; the
    // description names the field and the onClicks method.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onClicks'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", CheckBox.class);
    tvDateStartView = view;
    view.setOnClickListener(new StockYkTableClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onClicks'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", CheckBox.class);
    tvDateEndView = view;
    view.setOnClickListener(new StockYkTableClickHandler(this, target));
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RefreshRecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.tvStockPdTotal = Utils.findRequiredViewAsType(source, R.id.tv_stock_pd_total, "field 'tvStockPdTotal'", TextView.class);
    target.linPdOrderList = Utils.findRequiredViewAsType(source, R.id.lin_pd_order_list, "field 'linPdOrderList'", LinearLayout.class);
    target.tvPdBeforeTotal = Utils.findRequiredViewAsType(source, R.id.tv_pd_before_total, "field 'tvPdBeforeTotal'", TextView.class);
    target.tvPdAfterTotal = Utils.findRequiredViewAsType(source, R.id.tv_pd_after_total, "field 'tvPdAfterTotal'", TextView.class);
    target.tvYkTableTotal = Utils.findRequiredViewAsType(source, R.id.tv_yk_table_total, "field 'tvYkTableTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onClicks'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    tvShopView = view;
    view.setOnClickListener(new StockYkTableClickBinder(this, target));
    // The search and clear buttons only get listeners; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.tv_searchs, "method 'onClicks'");
    searchView = view;
    view.setOnClickListener(new StockYkTableClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onClicks'");
    cleanView = view;
    view.setOnClickListener(new StockYkTableClickCallback(this, target));
  }

  @Override
  public void unbind() {
    StockYkTableFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.notAnyRecord = null;
    target.recyclerView = null;
    target.swiperefresh = null;
    target.tvStockPdTotal = null;
    target.linPdOrderList = null;
    target.tvPdBeforeTotal = null;
    target.tvPdAfterTotal = null;
    target.tvYkTableTotal = null;
    target.tvShop = null;

    // Removing the listeners stops the views from holding references to this binding and the
    // fragment.
    tvDateStartView.setOnClickListener(null);
    tvDateStartView = null;
    tvDateEndView.setOnClickListener(null);
    tvDateEndView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
