/*
 * Connects PurchaseOrderDetialFragment to its inflated layout through ButterKnife. The constructor
 * looks up each view by id, stores it in the fragment's fields and attaches click listeners to the
 * print, void and cancel views. unbind clears those fields, detaches the three listeners and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class PurchaseOrderDetialFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the fragment's view fields; setting it to null there marks the binding
   * as cleared.
   */
  private PurchaseOrderDetialFragment target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View printView;

  private View cancelView;

  private View removeView;

  public PurchaseOrderDetialFragment_ViewBinding(final PurchaseOrderDetialFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or the view has another type, naming the field
    // from the description string, so a layout change fails here at bind time.
    target.etFactorys = Utils.findRequiredViewAsType(source, R.id.et_factorys, "field 'etFactorys'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.etStaffs = Utils.findRequiredViewAsType(source, R.id.et_staffs, "field 'etStaffs'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.linDate = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'linDate'", LinearLayout.class);
    // Clickable views are found first and cast separately, so the same View can fill its field and
    // also be kept for detaching its listener.
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onClicks'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    printView = view;
    // Each listener receives this binding and the fragment; the print, void and cancel views each
    // get their own listener class.
    view.setOnClickListener(new PurchaseOrderRootClickListener(
      this, target));
    view = Utils.findRequiredView(source, R.id.tv_purchase_remove, "field 'tvPurchaseRemove' and method 'onClicks'");
    target.tvPurchaseRemove = Utils.castView(view, R.id.tv_purchase_remove, "field 'tvPurchaseRemove'", TextView.class);
    removeView = view;
    view.setOnClickListener(new PurchaseOrderSecondaryClickListener(
      this, target));
    target.tvPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'", TextView.class);
    target.tvPurchaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_purchase_money, "field 'tvPurchaseMoney'", TextView.class);
    target.edtMark = Utils.findRequiredViewAsType(source, R.id.edt_mark, "field 'edtMark'", TextView.class);
    target.linMark = Utils.findRequiredViewAsType(source, R.id.lin_mark, "field 'linMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_purchase_cancle, "field 'tvPurchaseCancle' and method 'onClicks'");
    target.tvPurchaseCancle = Utils.castView(view, R.id.tv_purchase_cancle, "field 'tvPurchaseCancle'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new PurchaseOrderTertiaryClickListener(
      this, target));
    target.prodList = Utils.findRequiredViewAsType(source, R.id.prod_list, "field 'prodList'", RecyclerView.class);
    target.ivOrderState = Utils.findRequiredViewAsType(source, R.id.iv_order_state, "field 'ivOrderState'", ImageView.class);
    target.rlPurOrderDetial = Utils.findRequiredViewAsType(source, R.id.rl_pur_order_detial, "field 'rlPurOrderDetial'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseOrderDetialFragment target = this.target;
    // Refuses a second unbind, since target is nulled right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFactorys = null;
    target.tvOrderNo = null;
    target.etStaffs = null;
    target.tvDate = null;
    target.linDate = null;
    target.tvPrint = null;
    target.tvPurchaseRemove = null;
    target.tvPurchaseNum = null;
    target.tvPurchaseMoney = null;
    target.edtMark = null;
    target.linMark = null;
    target.tvPurchaseCancle = null;
    target.prodList = null;
    target.ivOrderState = null;
    target.rlPurOrderDetial = null;

    // Removing the listeners before dropping the references means the views no longer hold the
    // binding or the fragment.
    printView.setOnClickListener(null);
    printView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
