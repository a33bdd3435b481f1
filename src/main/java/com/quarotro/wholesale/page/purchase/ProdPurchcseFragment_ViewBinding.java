/*
 * Binds ProdPurchcseFragment's view fields from an inflated layout. The constructor looks up each
 * required id under source and stores it in the fragment field. For six of the views it also sets
 * a click listener built with this binding and the fragment. unbind must follow the constructor
 * exactly once: it clears the fragment fields, then detaches the six listeners through the view
 * references kept here.
 */
package com.quarotro.wholesale.page.purchase;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class ProdPurchcseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ProdPurchcseFragment fragment;

  /**
   * These six fields keep the views that got click listeners, so unbind can detach them after the
   * fragment fields are nulled.
   */
  private View viewTvDate;

  private View viewTvPurchaseCancle;

  private View viewTvPurchaseComit;

  private View viewCheckBoxBcpCode;

  private View viewLinProdImageList;

  private View viewTvProdList;

  public ProdPurchcseFragment_ViewBinding(final ProdPurchcseFragment fragment, View source) {
    this.fragment = fragment;
    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // or the view is not of the given class.
    fragment.etStaff = Utils.findRequiredViewAsType(source, R.id.et_staff, "field 'etStaff'", EditText.class);
    fragment.etFactory = Utils.findRequiredViewAsType(source, R.id.et_factory, "field 'etFactory'", EditText.class);
    fragment.tvPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'", TextView.class);
    fragment.tvPurchaseMoney = Utils.findRequiredViewAsType(source, R.id.tv_purchase_money, "field 'tvPurchaseMoney'", TextView.class);
    // Views that also get a listener are found untyped first, cast for the fragment field, then
    // kept here; the local view is reused for each of them.
    View view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClicks'");
    // tvDate is bound as a CheckBox.
    fragment.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", CheckBox.class);
    viewTvDate = view;
    // Each listener gets both this binding and the fragment.
    view.setOnClickListener(new ProdRootClickListener(this, fragment));
    fragment.linDate = Utils.findRequiredViewAsType(source, R.id.lin_date, "field 'linDate'", LinearLayout.class);
    fragment.edtMark = Utils.findRequiredViewAsType(source, R.id.edt_mark, "field 'edtMark'", EditText.class);
    fragment.linMark = Utils.findRequiredViewAsType(source, R.id.lin_mark, "field 'linMark'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_purchase_cancle, "field 'tvPurchaseCancle' and method 'onClicks'");
    fragment.tvPurchaseCancle = Utils.castView(view, R.id.tv_purchase_cancle, "field 'tvPurchaseCancle'", TextView.class);
    viewTvPurchaseCancle = view;
    view.setOnClickListener(new ProdSecondaryClickListener(this, fragment));
    view = Utils.findRequiredView(source, R.id.tv_purchase_comit, "field 'tvPurchaseComit' and method 'onClicks'");
    fragment.tvPurchaseComit = Utils.castView(view, R.id.tv_purchase_comit, "field 'tvPurchaseComit'", TextView.class);
    viewTvPurchaseComit = view;
    view.setOnClickListener(new ProdTertiaryClickListener(this, fragment));
    fragment.etProd = Utils.findRequiredViewAsType(source, R.id.et_prod, "field 'etProd'", EditText.class);
    fragment.prod_list = Utils.findRequiredViewAsType(source, R.id.prod_list, "field 'prod_list'", RecyclerView.class);
    fragment.rbPayCarsh = Utils.findRequiredViewAsType(source, R.id.rb_pay_carsh, "field 'rbPayCarsh'", RadioButton.class);
    fragment.rbPayCard = Utils.findRequiredViewAsType(source, R.id.rb_pay_card, "field 'rbPayCard'", RadioButton.class);
    fragment.rbPayHui = Utils.findRequiredViewAsType(source, R.id.rb_pay_hui, "field 'rbPayHui'", RadioButton.class);
    fragment.rbPayWechart = Utils.findRequiredViewAsType(source, R.id.rb_pay_wechart, "field 'rbPayWechart'", RadioButton.class);
    fragment.rbPayAli = Utils.findRequiredViewAsType(source, R.id.rb_pay_ali, "field 'rbPayAli'", RadioButton.class);
    fragment.rgpPayType = Utils.findRequiredViewAsType(source, R.id.rgp_pay_type, "field 'rgpPayType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.check_box_bcp_code, "field 'checkBoxBcpCode' and method 'onClicks'");
    // checkBoxBcpCode is cast to TextView.
    fragment.checkBoxBcpCode = Utils.castView(view, R.id.check_box_bcp_code, "field 'checkBoxBcpCode'", TextView.class);
    viewCheckBoxBcpCode = view;
    view.setOnClickListener(new ProdQuaternaryClickListener(this, fragment));
    view = Utils.findRequiredView(source, R.id.tv_prod_list, "field 'tvProdList' and method 'onClicks'");
    fragment.tvProdList = Utils.castView(view, R.id.tv_prod_list, "field 'tvProdList'", TextView.class);
    viewTvProdList = view;
    view.setOnClickListener(new ProdQuinaryClickListener(this, fragment));
    fragment.tvProdNum = Utils.findRequiredViewAsType(source, R.id.tv_prod_num, "field 'tvProdNum'", TextView.class);
    fragment.tvProdImageList = Utils.findRequiredViewAsType(source, R.id.tv_prod_image_list, "field 'tvProdImageList'", TextView.class);
    fragment.etProdImg = Utils.findRequiredViewAsType(source, R.id.et_prod_img, "field 'etProdImg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.lin_prod_image_list, "field 'linProdImageList' and method 'onClicks'");
    fragment.linProdImageList = Utils.castView(view, R.id.lin_prod_image_list, "field 'linProdImageList'", LinearLayout.class);
    viewLinProdImageList = view;
    view.setOnClickListener(new ProdSenaryClickListener(this, fragment));
    fragment.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    fragment.prodListImage = Utils.findRequiredViewAsType(source, R.id.prod_list_image, "field 'prodListImage'", RefreshRecyclerView.class);
    fragment.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    fragment.rlImageProdList = Utils.findRequiredViewAsType(source, R.id.rl_image_prod_list, "field 'rlImageProdList'", RelativeLayout.class);
    fragment.linProdTitle = Utils.findRequiredViewAsType(source, R.id.lin_prod_title, "field 'linProdTitle'", LinearLayout.class);
    fragment.linProdSearch = Utils.findRequiredViewAsType(source, R.id.lin_prod_search, "field 'linProdSearch'", LinearLayout.class);
  }

  /**
   * Calling unbind a second time throws IllegalStateException, since this.fragment is null after
   * the first call.
   */
  @Override
  public void unbind() {
    ProdPurchcseFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later call hits the check above.
    this.fragment = null;
    // All 30 view fields set in the constructor are nulled here.
    fragment.etStaff = null;
    fragment.etFactory = null;
    fragment.tvPurchaseNum = null;
    fragment.tvPurchaseMoney = null;
    fragment.tvDate = null;
    fragment.linDate = null;
    fragment.edtMark = null;
    fragment.linMark = null;
    fragment.tvPurchaseCancle = null;
    fragment.tvPurchaseComit = null;
    fragment.etProd = null;
    fragment.prod_list = null;
    fragment.rbPayCarsh = null;
    fragment.rbPayCard = null;
    fragment.rbPayHui = null;
    fragment.rbPayWechart = null;
    fragment.rbPayAli = null;
    fragment.rgpPayType = null;
    fragment.checkBoxBcpCode = null;
    fragment.tvProdList = null;
    fragment.tvProdNum = null;
    fragment.tvProdImageList = null;
    fragment.etProdImg = null;
    fragment.linProdImageList = null;
    fragment.notAnyRecord = null;
    fragment.prodListImage = null;
    fragment.swiperefresh = null;
    fragment.rlImageProdList = null;
    fragment.linProdTitle = null;
    fragment.linProdSearch = null;

    // Listeners are removed through this binding's own view references, which stay valid after the
    // fragment fields were nulled above.
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
    viewTvPurchaseCancle.setOnClickListener(null);
    viewTvPurchaseCancle = null;
    viewTvPurchaseComit.setOnClickListener(null);
    viewTvPurchaseComit = null;
    viewCheckBoxBcpCode.setOnClickListener(null);
    viewCheckBoxBcpCode = null;
    viewTvProdList.setOnClickListener(null);
    viewTvProdList = null;
    viewLinProdImageList.setOnClickListener(null);
    viewLinProdImageList = null;
  }
}
