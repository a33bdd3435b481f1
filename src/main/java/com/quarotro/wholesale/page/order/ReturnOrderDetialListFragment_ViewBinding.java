/*
 * Connects a ReturnOrderDetialListFragment to its layout's views and releases them again. The
 * constructor looks each id up in source and stores the view in the fragment's field of the same
 * name. For seven clickable views it also attaches a forwarder listener built from this binding
 * and the fragment, and keeps that view here too. unbind clears the fragment fields, then removes
 * those seven listeners, and may be called only once.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;
import com.quarotro.wholesale.widget.DragProgressView;
import com.quarotro.wholesale.widget.EditTextWithDel;

public class ReturnOrderDetialListFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first by unbind; a null here marks the bindings as already cleared.
   */
  private ReturnOrderDetialListFragment target;

  /**
   * The seven views carrying listeners. Each is stored on the fragment too, and these copies let
   * unbind still reach them after the fragment fields are nulled.
   */
  private View tvDateStartView;
  private View tvDateEndView;
  private View tvPayTypeView;
  private View tvPayStateView;
  private View tvSearchView;
  private View tvCleanView;
  private View linShopView;

  /**
   * A missing id, or a view of the wrong class, makes the Utils calls throw IllegalStateException.
   * The layout must therefore provide every id below with a matching type.
   */
  public ReturnOrderDetialListFragment_ViewBinding(final ReturnOrderDetialListFragment target,
      View source) {
    this.target = target;

    View view;
    target.etStaff = Utils.findRequiredViewAsType(source, R.id.et_staff, "field 'etStaff'", EditTextWithDel.class);
    // Clickable views follow one pattern: find as a plain View, cast into the fragment field,
    // remember here, then attach a listener. Forwarders A to G are assigned in binding order.
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onClicks'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", CheckBox.class);
    tvDateStartView = view;
    view.setOnClickListener(new ReturnOrderClickForwarderA(this, target));
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onClicks'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", CheckBox.class);
    tvDateEndView = view;
    view.setOnClickListener(new ReturnOrderClickForwarderB(this, target));
    // tvPayType and tvPayState are bound as CheckBoxes like the date fields, so their checked
    // state is available to the fragment.
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onClicks'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", CheckBox.class);
    tvPayTypeView = view;
    view.setOnClickListener(new ReturnOrderClickForwarderC(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pay_state, "field 'tvPayState' and method 'onClicks'");
    target.tvPayState = Utils.castView(view, R.id.tv_pay_state, "field 'tvPayState'", CheckBox.class);
    tvPayStateView = view;
    view.setOnClickListener(new ReturnOrderClickForwarderD(this, target));
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", EditTextWithDel.class);
    target.etSaleOrder = Utils.findRequiredViewAsType(source, R.id.et_sale_order, "field 'etSaleOrder'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClicks'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new ReturnOrderClickForwarderE(this, target));
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onClicks'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    tvCleanView = view;
    view.setOnClickListener(new ReturnOrderClickForwarderF(this, target));
    // From here on, views are only stored; none gets a listener until linShop at the end.
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.tvPurTotal = Utils.findRequiredViewAsType(source, R.id.tv_pur_total, "field 'tvPurTotal'", TextView.class);
    target.linDataBottom = Utils.findRequiredViewAsType(source, R.id.lin_data_bottom, "field 'linDataBottom'", LinearLayout.class);
    target.horItemScrollviewTitle = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview_title, "field 'horItemScrollviewTitle'", CustomHorizontalScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRV, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.horItemScrollviewView = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview_view, "field 'horItemScrollviewView'", CustomHorizontalScrollView.class);
    target.horItemScrollviewBottom = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview_bottom, "field 'horItemScrollviewBottom'", CustomHorizontalScrollView.class);
    target.dragProgressView = Utils.findRequiredViewAsType(source, R.id.drag_progress_view, "field 'dragProgressView'", DragProgressView.class);
    target.linPurOrder = Utils.findRequiredViewAsType(source, R.id.lin_pur_order, "field 'linPurOrder'", LinearLayout.class);
    // etProduct and the three count and price TextViews appear only in this binding; the
    // order-list binding binds none of them.
    target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'etProduct'", EditTextWithDel.class);
    target.tvCodeCount = Utils.findRequiredViewAsType(source, R.id.tv_codeCount, "field 'tvCodeCount'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    // tvShop gets no listener; clicks for it are taken by linShop, bound next.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    linShopView = view;
    view.setOnClickListener(new ReturnOrderClickForwarderG(this, target));
  }

  @Override
  public void unbind() {
    // The target is taken into a local and the field nulled before clearing, so a repeated unbind
    // fails at once with IllegalStateException.
    ReturnOrderDetialListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is cleared, in the same order as binding.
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
    target.tvShop = null;
    target.linShop = null;

    // All seven listener views were assigned by the constructor, so none is null on the first
    // call. Detaching them drops the forwarders built from this binding and the fragment.
    tvDateStartView.setOnClickListener(null);
    tvDateStartView = null;
    tvDateEndView.setOnClickListener(null);
    tvDateEndView = null;
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    tvPayStateView.setOnClickListener(null);
    tvPayStateView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvCleanView.setOnClickListener(null);
    tvCleanView = null;
    linShopView.setOnClickListener(null);
    linShopView = null;
  }
}
