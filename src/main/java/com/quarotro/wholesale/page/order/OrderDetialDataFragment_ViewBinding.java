/*
 * Binds an order-detail fragment's layout views to its fields and attaches click listeners, then
 * undoes both in unbind. The constructor looks up each view by resource ID inside the source view
 * and writes it into the fragment. Three clickable views are also kept in this object's own fields
 * so that unbind can remove their listeners later. Unbind may run only once.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class OrderDetialDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a second unbind call is detected that way.
   */
  private OrderDetialDataFragment target;

  /**
   * Stored here so its listener can still be cleared after the fragment's matching field is
   * nulled.
   */
  private View viewPayAgain;

  private View viewPrint;

  private View viewCancle;

  public OrderDetialDataFragment_ViewBinding(final OrderDetialDataFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent from source, and this text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_pay_again, "field 'tvPayAgain' and method 'onClicks'");
    target.tvPayAgain = Utils.castView(view, R.id.tv_pay_again, "field 'tvPayAgain'", TextView.class);
    viewPayAgain = view;
    // Each of the three clickable views gets a listener of a different class, each built with this
    // binding and the target.
    view.setOnClickListener(new OrderDetialFragmentClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onClicks'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    viewPrint = view;
    view.setOnClickListener(new OrderDetialDataClickListener(this,target));
    // Does the lookup and the cast in one step, so a view of the wrong type fails here at bind
    // time.
    target.tvProfitTitleLable = Utils.findRequiredViewAsType(source, R.id.tv_profit_title_lable, "field 'tvProfitTitleLable'", TextView.class);
    target.rlPurOrderDetial = Utils.findRequiredViewAsType(source, R.id.rl_pur_order_detial, "field 'rlPurOrderDetial'", RelativeLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.etMember = Utils.findRequiredViewAsType(source, R.id.et_member, "field 'etMember'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.linDate = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'linDate'", LinearLayout.class);
    target.prodList = Utils.findRequiredViewAsType(source, R.id.prod_list, "field 'prodList'", RecyclerView.class);
    target.tvTotalPriceRule = Utils.findRequiredViewAsType(source, R.id.tv_total_price_rule, "field 'tvTotalPriceRule'", TextView.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalDiscoutNum = Utils.findRequiredViewAsType(source, R.id.tv_total_discout_num, "field 'tvTotalDiscoutNum'", TextView.class);
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderDateLable = Utils.findRequiredViewAsType(source, R.id.tv_order_date_lable, "field 'tvOrderDateLable'", TextView.class);
    target.tvPriceTitleLable = Utils.findRequiredViewAsType(source, R.id.tv_price_title_lable, "field 'tvPriceTitleLable'", TextView.class);
    target.tvTotalLable = Utils.findRequiredViewAsType(source, R.id.tv_total_lable, "field 'tvTotalLable'", TextView.class);
    // This view is not stored on the fragment, only in viewCancle, so this binding keeps it just
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClicks'");
    viewCancle = view;
    view.setOnClickListener(new OrderDetialDataTapListener(this,target));
  }

  @Override
  public void unbind() {
    OrderDetialDataFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so any later call trips the check above.
    this.target = null;

    target.tvPayAgain = null;
    target.tvPrint = null;
    target.tvProfitTitleLable = null;
    target.rlPurOrderDetial = null;
    target.tvOrderNo = null;
    target.etMember = null;
    target.tvDate = null;
    target.linDate = null;
    target.prodList = null;
    target.tvTotalPriceRule = null;
    target.tvTotalNum = null;
    target.tvTotalPrice = null;
    target.tvTotalDiscoutNum = null;
    target.tvOrderTitle = null;
    target.tvOrderDateLable = null;
    target.tvPriceTitleLable = null;
    target.tvTotalLable = null;

    // Removes the listeners that were built with the target, so these views no longer reach it.
    viewPayAgain.setOnClickListener(null);
    viewPayAgain = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
    viewCancle.setOnClickListener(null);
    viewCancle = null;
  }
}
