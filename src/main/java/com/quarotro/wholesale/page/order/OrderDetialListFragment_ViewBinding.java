/*
 * Binds the order-detail list screen: each id under the source view is looked up, cast to the
 * widget type the OrderDetialListFragment field declares, and written into that field, including
 * custom widgets such as EditTextWithDel, CustomHorizontalScrollView, PullToRefreshRecyclerView
 * and DragProgressView. Seven views get their own listener object, each constructed from this
 * binding and the target, and each of those views is also stored in a private field of this class.
 * unbind reverses the work in two passes: it first nulls every target field, then detaches and
 * drops the seven listener views. It throws IllegalStateException if called again.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;
import com.quarotro.wholesale.widget.DragProgressView;
import com.quarotro.wholesale.widget.EditTextWithDel;

public class OrderDetialListFragment_ViewBinding implements Unbinder {
  private OrderDetialListFragment target;

  /**
   * The seven View fields below exist only so unbind can detach click listeners; they point at the
   * same objects as the target's fields, which unbind clears first.
   */
  private View dateStartView;

  private View dateEndView;

  private View payTypeView;

  private View payStateView;

  private View searchView;

  private View cleanView;

  private View shopView;

  public OrderDetialListFragment_ViewBinding(final OrderDetialListFragment target, View source) {
    this.target = target;

    View view;
    // Plain lookups such as this one use findRequiredViewAsType, which finds and casts in one step
    // and throws IllegalStateException naming the field if either step fails.
    target.etFactory = Utils.findRequiredViewAsType(source, R.id.et_factory, "field 'etFactory'", EditText.class);
    target.etStaff = Utils.findRequiredViewAsType(source, R.id.et_staff, "field 'etStaff'", EditTextWithDel.class);
    // The date, pay-type and pay-state filters are bound as CheckBox, so castView throws
    // IllegalStateException with this description if the layout puts a widget that is not a
    // CheckBox under tv_date_start.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onClicks'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", CheckBox.class);
    dateStartView = view;
    // Each clickable view gets a listener of a different class, built only from the target and
    // this binding; all are installed with setOnClickListener, so each reacts to plain clicks
    // whatever its class name suggests.
    view.setOnClickListener(new OrderDetialListClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onClicks'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", CheckBox.class);
    dateEndView = view;
    view.setOnClickListener(new OrderDetialListFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onClicks'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", CheckBox.class);
    payTypeView = view;
    view.setOnClickListener(new OrderDetialListHoldListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pay_state, "field 'tvPayState' and method 'onClicks'");
    target.tvPayState = Utils.castView(view, R.id.tv_pay_state, "field 'tvPayState'", CheckBox.class);
    payStateView = view;
    view.setOnClickListener(new OrderDetialListLongClickListener(this, target));
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", EditTextWithDel.class);
    target.etSaleOrder = Utils.findRequiredViewAsType(source, R.id.et_sale_order, "field 'etSaleOrder'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClicks'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new OrderDetialListPressListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onClicks'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    cleanView = view;
    view.setOnClickListener(new OrderDetialListSwipeListener(this, target));
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.tvPurTotal = Utils.findRequiredViewAsType(source, R.id.tv_pur_total, "field 'tvPurTotal'", TextView.class);
    target.linDataBottom = Utils.findRequiredViewAsType(source, R.id.lin_data_bottom, "field 'linDataBottom'", LinearLayout.class);
    // Three separate CustomHorizontalScrollView fields are bound from the title, view and bottom
    // ids; this class only stores them and links nothing between them.
    target.horItemScrollviewTitle = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview_title, "field 'horItemScrollviewTitle'", CustomHorizontalScrollView.class);
    // The list is bound from id pullToRefreshRV into the field recyclerView; the names differ, so
    // a search by one will not find the other.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRV, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.horItemScrollviewView = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview_view, "field 'horItemScrollviewView'", CustomHorizontalScrollView.class);
    target.horItemScrollviewBottom = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview_bottom, "field 'horItemScrollviewBottom'", CustomHorizontalScrollView.class);
    target.dragProgressView = Utils.findRequiredViewAsType(source, R.id.drag_progress_view, "field 'dragProgressView'", DragProgressView.class);
    target.linPurOrder = Utils.findRequiredViewAsType(source, R.id.lin_pur_order, "field 'linPurOrder'", LinearLayout.class);
    target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'etProduct'", EditTextWithDel.class);
    target.tvCodeCount = Utils.findRequiredViewAsType(source, R.id.tv_codeCount, "field 'tvCodeCount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalSkuPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalSkuPrice, "field 'tvTotalSkuPrice'", TextView.class);
    target.tvTotalPriceDis = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice_dis, "field 'tvTotalPriceDis'", TextView.class);
    target.tvTotalPriceDk = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice_dk, "field 'tvTotalPriceDk'", TextView.class);
    target.tvTotalPriceActual = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice_actual, "field 'tvTotalPriceActual'", TextView.class);
    target.tvTotalPriceCoupon = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice_coupon, "field 'tvTotalPriceCoupon'", TextView.class);
    // tv_shop is bound without a listener; clicks are taken by its container lin_shop below, whose
    // view is kept in shopView.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    shopView = view;
    view.setOnClickListener(new OrderDetialListTapListener(this, target));
    target.providerSearch = Utils.findRequiredViewAsType(source, R.id.provider_search, "field 'providerSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetialListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above rather than run the
    // steps twice.
    this.target = null;

    target.etFactory = null;
    target.etStaff = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.tvPayType = null;
    target.tvPayState = null;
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
    target.tvCodeCount = null;
    target.tvCount = null;
    target.tvTotalPrice = null;
    target.tvTotalSkuPrice = null;
    target.tvTotalPriceDis = null;
    target.tvTotalPriceDk = null;
    target.tvTotalPriceActual = null;
    target.tvTotalPriceCoupon = null;
    target.tvShop = null;
    target.linShop = null;
    target.providerSearch = null;

    // Listeners are detached only after the field pass; this works because the seven views are
    // read from this class's own fields, not from the already-cleared target fields.
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    payTypeView.setOnClickListener(null);
    payTypeView = null;
    payStateView.setOnClickListener(null);
    payStateView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
    shopView.setOnClickListener(null);
    shopView = null;
  }
}
