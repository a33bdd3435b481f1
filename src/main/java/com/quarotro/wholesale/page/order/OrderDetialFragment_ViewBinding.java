/*
 * Looks up the order-detail views inside a source view, casts each to its expected widget type and
 * stores it in the matching field of the OrderDetialFragment, then undoes all of that in unbind.
 * Four clickable views also get a listener object built from this binding and the target. Each of
 * those views is kept in a private field, so unbind can detach its listener after the target's
 * fields are cleared. The constructor must run before unbind, and unbind may run only once: it
 * clears target first, so a second call throws IllegalStateException.
 */
package com.quarotro.wholesale.page.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class OrderDetialFragment_ViewBinding implements Unbinder {
  private OrderDetialFragment target;

  /**
   * Kept here, not only in the target, so unbind can still reach the view and remove its listener
   * after target.tvPayAgain has been set to null.
   */
  private View payAgainView;

  private View printView;

  private View cancelPayView;

  private View cancelView;

  public OrderDetialFragment_ViewBinding(final OrderDetialFragment target, View source) {
    this.target = target;

    View view;
    // With ButterKnife's Utils, a missing id throws IllegalStateException whose message includes
    // this description string; castView does the same when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_pay_again, "field 'tvPayAgain' and method 'onClicks'");
    target.tvPayAgain = Utils.castView(view, R.id.tv_pay_again, "field 'tvPayAgain'", TextView.class);
    payAgainView = view;
    view.setOnClickListener(new OrderDetailClickBinding1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onClicks'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    printView = view;
    view.setOnClickListener(new OrderDetailClickBinding2(this, target));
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
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_pay, "field 'tvCancelPay' and method 'onClicks'");
    target.tvCancelPay = Utils.castView(view, R.id.tv_cancel_pay, "field 'tvCancelPay'", TextView.class);
    cancelPayView = view;
    view.setOnClickListener(new OrderDetailClickBinding3(this, target));
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    // The tv_cancle view has no field in the fragment, so only its listener is bound and
    // cancelView holds the only reference unbind needs.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClicks'");
    cancelView = view;
    view.setOnClickListener(new OrderDetailClickBinding4(this, target));
  }

  @Override
  public void unbind() {
    OrderDetialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the nulling steps is what makes a repeated unbind hit the check above
    // instead of running twice.
    this.target = null;

    target.tvPayAgain = null;
    target.tvPrint = null;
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
    target.tvRemark = null;
    target.tvCancelPay = null;
    target.llRemark = null;

    // Setting each listener to null drops the views' references to listener objects that hold this
    // binding and the fragment, so the fragment is not kept reachable through its old views.
    payAgainView.setOnClickListener(null);
    payAgainView = null;
    printView.setOnClickListener(null);
    printView = null;
    cancelPayView.setOnClickListener(null);
    cancelPayView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
