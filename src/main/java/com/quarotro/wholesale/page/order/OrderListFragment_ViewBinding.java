/*
 * Connects an OrderListFragment to the views of its inflated layout and later releases them. The
 * constructor looks each view up by id and stores it in the fragment's matching field. For eleven
 * clickable views it also attaches a separate listener object built from this binding and the
 * fragment. It keeps its own reference to each clickable view so unbind can detach those
 * listeners. unbind may run only once after construction; it clears the fragment's fields first
 * and the listeners second.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.PullToRefreshRecyclerView;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;
import com.quarotro.wholesale.widget.DragProgressView;
import com.quarotro.wholesale.widget.EditTextWithDel;

public class OrderListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects a second
   * call.
   */
  private OrderListFragment target;

  /**
   * Views that received a click listener. They are kept so unbind can remove each listener, even
   * for a view the fragment holds no field for, as with tvMoreView.
   */
  private View tvDateStartView;
  private View tvDateEndView;
  private View tvCreateTimeStartView;
  private View tvCreateTimeEndView;
  private View tvPayTypeView;
  private View tvPayStateView;
  private View tvSearchView;
  private View tvCleanView;
  private View linShopView;
  private View dateCleanView;
  private View tvMoreView;

  /**
   * findRequiredView and findRequiredViewAsType throw IllegalStateException when an id is absent
   * from source, and castView throws when the view is not of the requested class. The layout must
   * therefore contain every id below with a compatible type.
   */
  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: found once as a plain View, cast into the fragment field,
    // remembered in this binding, then given its listener.
    View view;
    // Views without a click handler are fetched and cast in a single call and stored only on the
    // fragment.
    target.etStaff = Utils.findRequiredViewAsType(source, R.id.et_staff, "field 'etStaff'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.tv_date_start, "field 'tvDateStart' and method 'onClicks'");
    target.tvDateStart = Utils.castView(view, R.id.tv_date_start, "field 'tvDateStart'", CheckBox.class);
    tvDateStartView = view;
    // Each clickable view gets its own listener class, built from this binding and the fragment.
    // The description string names the fragment method 'onClicks'.
    view.setOnClickListener(new OrderListFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_date_end, "field 'tvDateEnd' and method 'onClicks'");
    target.tvDateEnd = Utils.castView(view, R.id.tv_date_end, "field 'tvDateEnd'", CheckBox.class);
    tvDateEndView = view;
    view.setOnClickListener(new OrderListFragmentClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_create_time_start, "field 'tvCreateTimeStart' and method 'onClicks'");
    target.tvCreateTimeStart = Utils.castView(view, R.id.tv_create_time_start, "field 'tvCreateTimeStart'", CheckBox.class);
    tvCreateTimeStartView = view;
    view.setOnClickListener(new OrderListFragmentClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_create_time_end, "field 'tvCreateTimeEnd' and method 'onClicks'");
    target.tvCreateTimeEnd = Utils.castView(view, R.id.tv_create_time_end, "field 'tvCreateTimeEnd'", CheckBox.class);
    tvCreateTimeEndView = view;
    view.setOnClickListener(new OrderListFragmentClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onClicks'");
    // tvPayType must be a CheckBox because OrderListPayPopupListener.onDismiss calls
    // setChecked(false) on it when the pay-type popup closes.
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", CheckBox.class);
    tvPayTypeView = view;
    view.setOnClickListener(new OrderListFragmentClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.tv_pay_state, "field 'tvPayState' and method 'onClicks'");
    target.tvPayState = Utils.castView(view, R.id.tv_pay_state, "field 'tvPayState'", CheckBox.class);
    tvPayStateView = view;
    view.setOnClickListener(new OrderListFragmentClickListener6(this, target));
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", EditTextWithDel.class);
    target.etSaleOrder = Utils.findRequiredViewAsType(source, R.id.et_sale_order, "field 'etSaleOrder'", EditTextWithDel.class);
    // The search and clean buttons are plain TextViews rather than CheckBoxes, so they carry no
    // checked state, only a click listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClicks'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new OrderListClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_clean, "field 'tvClean' and method 'onClicks'");
    target.tvClean = Utils.castView(view, R.id.tv_clean, "field 'tvClean'", TextView.class);
    tvCleanView = view;
    view.setOnClickListener(new OrderListTapListener(this, target));
    // The summary labels, list, scroll views and progress view that follow are stored on the
    // fragment with no listener attached here.
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.tvPurTotal = Utils.findRequiredViewAsType(source, R.id.tv_pur_total, "field 'tvPurTotal'", TextView.class);
    target.tvPurNum = Utils.findRequiredViewAsType(source, R.id.tv_pur_num, "field 'tvPurNum'", TextView.class);
    target.tvPurJine = Utils.findRequiredViewAsType(source, R.id.tv_pur_jine, "field 'tvPurJine'", TextView.class);
    target.linDataBottom = Utils.findRequiredViewAsType(source, R.id.lin_data_bottom, "field 'linDataBottom'", LinearLayout.class);
    target.horItemScrollviewTitle = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview_title, "field 'horItemScrollviewTitle'", CustomHorizontalScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.pullToRefreshRV, "field 'recyclerView'", PullToRefreshRecyclerView.class);
    target.horItemScrollviewView = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview_view, "field 'horItemScrollviewView'", CustomHorizontalScrollView.class);
    target.tvPurScan = Utils.findRequiredViewAsType(source, R.id.tv_pur_scan, "field 'tvPurScan'", TextView.class);
    target.tvPurYue = Utils.findRequiredViewAsType(source, R.id.tv_pur_yue, "field 'tvPurYue'", TextView.class);
    target.tvPurCarsh = Utils.findRequiredViewAsType(source, R.id.tv_pur_carsh, "field 'tvPurCarsh'", TextView.class);
    target.tvPurCard = Utils.findRequiredViewAsType(source, R.id.tv_pur_card, "field 'tvPurCard'", TextView.class);
    target.tvPurWechart = Utils.findRequiredViewAsType(source, R.id.tv_pur_wechart, "field 'tvPurWechart'", TextView.class);
    target.tvPurAli = Utils.findRequiredViewAsType(source, R.id.tv_pur_ali, "field 'tvPurAli'", TextView.class);
    target.horItemScrollviewBottom = Utils.findRequiredViewAsType(source, R.id.hor_item_scrollview_bottom, "field 'horItemScrollviewBottom'", CustomHorizontalScrollView.class);
    target.dragProgressView = Utils.findRequiredViewAsType(source, R.id.drag_progress_view, "field 'dragProgressView'", DragProgressView.class);
    target.linPurOrder = Utils.findRequiredViewAsType(source, R.id.lin_pur_order, "field 'linPurOrder'", LinearLayout.class);
    // tvShop is bound without a listener; taps for it are taken by linShop, which is bound next.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    linShopView = view;
    view.setOnClickListener(new OrderListSwipeListener(this, target));
    view = Utils.findRequiredView(source, R.id.date_clean, "field 'dateClean' and method 'onClicks'");
    target.dateClean = Utils.castView(view, R.id.date_clean, "field 'dateClean'", ImageView.class);
    dateCleanView = view;
    view.setOnClickListener(new OrderListHoldListener(this, target));
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    // tv_more is bound for its click only: the description names no field and nothing is stored on
    // the fragment. tvMoreView is therefore the only reference this binding holds to it.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClicks'");
    tvMoreView = view;
    view.setOnClickListener(new OrderListPressListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field nulled before any other work, so a second
    // unbind throws IllegalStateException instead of clearing twice.
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared in the order they were bound; the field-less tv_more view has
    // nothing to clear on the fragment.
    target.etStaff = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.tvCreateTimeStart = null;
    target.tvCreateTimeEnd = null;
    target.tvPayType = null;
    target.tvPayState = null;
    target.etMember = null;
    target.etSaleOrder = null;
    target.tvSearch = null;
    target.tvClean = null;
    target.notAnyRecord = null;
    target.tvPurTotal = null;
    target.tvPurNum = null;
    target.tvPurJine = null;
    target.linDataBottom = null;
    target.horItemScrollviewTitle = null;
    target.recyclerView = null;
    target.horItemScrollviewView = null;
    target.tvPurScan = null;
    target.tvPurYue = null;
    target.tvPurCarsh = null;
    target.tvPurCard = null;
    target.tvPurWechart = null;
    target.tvPurAli = null;
    target.horItemScrollviewBottom = null;
    target.dragProgressView = null;
    target.linPurOrder = null;
    target.tvShop = null;
    target.linShop = null;
    target.dateClean = null;
    target.llDate = null;

    // Listeners are removed through the remembered views. All eleven were assigned in the
    // constructor, so none is null on the first call, and each listener built from this binding
    // and the fragment is dropped.
    tvDateStartView.setOnClickListener(null);
    tvDateStartView = null;
    tvDateEndView.setOnClickListener(null);
    tvDateEndView = null;
    tvCreateTimeStartView.setOnClickListener(null);
    tvCreateTimeStartView = null;
    tvCreateTimeEndView.setOnClickListener(null);
    tvCreateTimeEndView = null;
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
    dateCleanView.setOnClickListener(null);
    dateCleanView = null;
    // tv_more is detached like the others, even though the fragment never held a field for it.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
