/*
 * Connects PurchaseDetialListFragment to its layout. The constructor finds every view the fragment
 * declares and stores it in the fragment's fields. For the clickable ones it also installs a
 * DebouncingOnClickListener that calls target.onClicks with the clicked view, so a single handler
 * has to tell them apart by view. The clickable views are also kept in this object's own fields,
 * so unbind can remove their listeners after the fragment's fields have been cleared. The
 * constructor must run before the fragment touches any bound field, and unbind only once.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;
import com.quarotro.wholesale.widget.DragProgressView;
import com.quarotro.wholesale.widget.EditTextWithDel;

public class PurchaseDetialListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; while it is null the binding counts as released.
   */
  private PurchaseDetialListFragment target;

  /**
   * The clickable views are held here because unbind removes their listeners through these
   * references, after the fragment's own fields are already null.
   */
  private View viewDateStart;

  private View viewDateEnd;

  private View viewPayType;

  private View viewPayState;

  private View viewStockFkc;

  private View viewClean;

  private View viewShop;

  private View viewSearch;

  @UiThread
  public PurchaseDetialListFragment_ViewBinding(final PurchaseDetialListFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it once, castView checks its type
    // for the field, and the listener goes on the same instance.
    View view;
    target.etStaff = Utils.findRequiredViewAsType(source, R.id.et_staff, "field 'etStaff'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onClicks'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", CheckBox.class);
    viewDateStart = view;
    // The debouncing wrapper drops repeat clicks that come in rapid succession, so onClicks runs
    // once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onClicks'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", CheckBox.class);
    viewDateEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onClicks'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", CheckBox.class);
    viewPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_state, "field 'tvPayState' and method 'onClicks'");
    target.tvPayState = Utils.castView(view, R.id.tv_pay_state, "field 'tvPayState'", CheckBox.class);
    viewPayState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stock_fkc, "field 'tvStockFkc' and method 'onClicks'");
    target.tvStockFkc = Utils.castView(view, R.id.tv_stock_fkc, "field 'tvStockFkc'", CheckBox.class);
    viewStockFkc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The member, sale order, product and staff fields are bound without listeners; their input is
    // only read by the fragment.
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", EditTextWithDel.class);
    target.etSaleOrder = Utils.findRequiredViewAsType(source, R.id.et_sale_order, "field 'etSaleOrder'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClicks'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onClicks'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    viewClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // These views get no click handling here, only a field assignment. A missing id or wrong type
    // still throws at bind time.
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.tvPurTotal = Utils.findRequiredViewAsType(source, R.id.tv_pur_total, "field 'tvPurTotal'", TextView.class);
    target.linDataBottom = Utils.findRequiredViewAsType(source, R.id.lin_data_bottom, "field 'linDataBottom'", LinearLayout.class);
    target.horItemScrollviewTitle = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview_title, "field 'horItemScrollviewTitle'", CustomHorizontalScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRV, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.horItemScrollviewView = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview_view, "field 'horItemScrollviewView'", CustomHorizontalScrollView.class);
    target.horItemScrollviewBottom = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview_bottom, "field 'horItemScrollviewBottom'", CustomHorizontalScrollView.class);
    target.dragProgressView = Utils.findRequiredViewAsType(source, R.id.drag_progress_view, "field 'dragProgressView'", DragProgressView.class);
    target.linPurOrder = Utils.findRequiredViewAsType(source, R.id.lin_pur_order, "field 'linPurOrder'", LinearLayout.class);
    target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'etProduct'", EditTextWithDel.class);
    // tvShop is bound only as a field. Taps in the shop area reach onClicks through the
    // surrounding linShop container.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    // linShop is looked up last, so every earlier view is already assigned when its listener is
    // installed.
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDetialListFragment target = this.target;
    // Guards against a second unbind, which would otherwise find the listener views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding its old view tree after the view
    // is destroyed.
    target.etStaff = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.tvPayType = null;
    target.tvPayState = null;
    target.tvStockFkc = null;
    target.etMember = null;
    target.etSaleOrder = null;
    target.tvSearch = null;
    target.tvClean = null;
    target.notAnyRecord = null;
    target.tvPurTotal = null;
    target.linDataBottom = null;
    target.horItemScrollviewTitle = null;
    target.recyclerView = null;
    target.horItemScrollviewView = null;
    target.horItemScrollviewBottom = null;
    target.dragProgressView = null;
    target.linPurOrder = null;
    target.etProduct = null;
    target.tvShop = null;
    target.linShop = null;

    // Listeners are removed before the references are dropped, so the detached views no longer
    // point back to the fragment through onClicks.
    viewDateStart.setOnClickListener(null);
    viewDateStart = null;
    viewDateEnd.setOnClickListener(null);
    viewDateEnd = null;
    viewPayType.setOnClickListener(null);
    viewPayType = null;
    viewPayState.setOnClickListener(null);
    viewPayState = null;
    viewStockFkc.setOnClickListener(null);
    viewStockFkc = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewClean.setOnClickListener(null);
    viewClean = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
  }
}
