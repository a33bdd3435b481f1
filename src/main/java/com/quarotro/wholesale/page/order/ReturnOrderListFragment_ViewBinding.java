/*
 * Binds ReturnOrderListFragment's view fields to views found under a root view, attaches their
 * click listeners, and undoes both in unbind. The constructor looks up each required id, casts it
 * to the field's type and stores it on the target. Views that also take clicks are kept in private
 * fields so unbind can detach their listeners. unbind can run once: it nulls target first, so a
 * second call throws IllegalStateException.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.EditTextWithDel;
import com.quarotro.wholesale.widget.VerticalSwipeRefreshLayout;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class ReturnOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings are already
   * cleared.
   */
  private ReturnOrderListFragment target;

  /**
   * Kept only so unbind can remove its click listener. The other View fields below serve the same
   * purpose.
   */
  private View dateStartView;

  private View dateEndView;

  private View payTypeView;

  private View shopView;

  private View searchView;

  private View cleanView;

  /**
   * source is the root searched for each id. findRequiredView throws if an id is missing, naming
   * the field in its message, so a layout without any of these ids fails at bind time.
   */
  public ReturnOrderListFragment_ViewBinding(final ReturnOrderListFragment target, View source) {
    this.target = target;

    View view;
    target.etStaff = Utils.findRequiredViewAsType(source, R.id.et_staff, "field 'etStaff'", EditTextWithDel.class);
    // A view that is both a field and a click target is found once, cast for the field, and saved
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onClicks'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", CheckBox.class);
    dateStartView = view;
    // Each click target gets its own listener object, which holds this binding and the target.
    view.setOnClickListener(new ReturnOrderListClickBinding1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onClicks'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", CheckBox.class);
    dateEndView = view;
    view.setOnClickListener(new ReturnOrderListClickBinding2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onClicks'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", CheckBox.class);
    payTypeView = view;
    view.setOnClickListener(new ReturnOrderListClickBinding3(this, target));
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", EditTextWithDel.class);
    target.etSaleOrder = Utils.findRequiredViewAsType(source, R.id.et_sale_order, "field 'etSaleOrder'", EditTextWithDel.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RefreshRecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", VerticalSwipeRefreshLayout.class);
    target.tvPurTotal = Utils.findRequiredViewAsType(source, R.id.tv_pur_total, "field 'tvPurTotal'", TextView.class);
    target.tvPurNum = Utils.findRequiredViewAsType(source, R.id.tv_pur_num, "field 'tvPurNum'", TextView.class);
    target.tvPurJine = Utils.findRequiredViewAsType(source, R.id.tv_pur_jine, "field 'tvPurJine'", TextView.class);
    target.linDataBottom = Utils.findRequiredViewAsType(source, R.id.lin_data_bottom, "field 'linDataBottom'", LinearLayout.class);
    // tvShop is a field only and gets no listener. Taps on the shop row are taken by lin_shop
    // below.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    shopView = view;
    view.setOnClickListener(new ReturnOrderListClickBinding4(this, target));
    // tv_search and tv_clean are click targets only, so nothing is stored on the target for them.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClicks'");
    searchView = view;
    view.setOnClickListener(new ReturnOrderListClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'onClicks'");
    cleanView = view;
    view.setOnClickListener(new ReturnOrderListCheckClickListener(this, target));
  }

  @Override
  public void unbind() {
    ReturnOrderListFragment target = this.target;
    // A second call to unbind throws here before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment holds no view references after
    // unbind.
    target.etStaff = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.tvPayType = null;
    target.etMember = null;
    target.etSaleOrder = null;
    target.notAnyRecord = null;
    target.recyclerView = null;
    target.swiperefresh = null;
    target.tvPurTotal = null;
    target.tvPurNum = null;
    target.tvPurJine = null;
    target.linDataBottom = null;
    target.tvShop = null;
    target.linShop = null;

    // Each saved view was assigned in the constructor, so none is null on the first unbind.
    // Listeners are detached before the references are dropped.
    dateStartView.setOnClickListener(null);
    dateStartView = null;
    dateEndView.setOnClickListener(null);
    dateEndView = null;
    payTypeView.setOnClickListener(null);
    payTypeView = null;
    shopView.setOnClickListener(null);
    shopView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
