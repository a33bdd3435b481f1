/*
 * Binds the views of the unsold-goods screen's layout to fields of an UnsoldGoodsFragment and
 * attaches click listeners to nine of them. The constructor looks up each view by id under the
 * given source view and stores it in the target's fields. It also keeps each clickable view in a
 * private field of this binding. A later single call to unbind clears the target's fields,
 * detaches those listeners and drops this binding's references.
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
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class UnsoldGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private UnsoldGoodsFragment target;

  /**
   * Each of these nine view fields holds a view that received a click listener, so unbind can
   * detach it later.
   */
  private View categoryView;

  private View startTimeView;

  private View endTimeView;

  private View eliminateView;

  private View continueCountView;

  private View checkProdView;

  private View queryView;

  private View bcpCodeView;

  private View shopView;

  public UnsoldGoodsFragment_ViewBinding(final UnsoldGoodsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the raw View can be both cast into a target field and
    // kept in a private field.
    View view;
    // A required lookup fails when the id is absent or the type does not match; the quoted
    // description names the field in that error.
    target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'etProduct'", ClearEditText.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    // Looked up as a plain View first, then cast separately, because the uncast view is needed for
    // the private field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClicks'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", CheckBox.class);
    categoryView = view;
    // Each listener is built with this binding and the target; every clickable view gets its own
    // listener class.
    view.setOnClickListener(new UnsoldGoodsBindingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClicks'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", CheckBox.class);
    startTimeView = view;
    view.setOnClickListener(new UnsoldGoodsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClicks'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", CheckBox.class);
    endTimeView = view;
    view.setOnClickListener(new UnsoldGoodsClickListenerAlt(this, target));
    view = Utils.findRequiredView(source, R.id.tv_eliminate, "field 'tvEliminate' and method 'onClicks'");
    target.tvEliminate = Utils.castView(view, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
    eliminateView = view;
    view.setOnClickListener(new UnsoldGoodsFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_continue_count, "field 'tvContinueCount' and method 'onClicks'");
    target.tvContinueCount = Utils.castView(view, R.id.tv_continue_count, "field 'tvContinueCount'", TextView.class);
    continueCountView = view;
    view.setOnClickListener(new UnsoldGoodsFragmentClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.check_prod, "field 'checkProd' and method 'onClicks'");
    target.checkProd = Utils.castView(view, R.id.check_prod, "field 'checkProd'", CheckBox.class);
    checkProdView = view;
    view.setOnClickListener(new UnsoldGoodsFragmentClickActionTwo(this, target));
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onClicks'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    queryView = view;
    view.setOnClickListener(new UnsoldGoodsSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.check_box_bcp_code, "field 'checkBoxBcpCode' and method 'onClicks'");
    target.checkBoxBcpCode = Utils.castView(view, R.id.check_box_bcp_code, "field 'checkBoxBcpCode'", TextView.class);
    bcpCodeView = view;
    view.setOnClickListener(new UnsoldGoodsThirdClickListener(this, target));
    // Bound without a listener; clicks in the shop area are taken by the lin_shop container below
    // instead.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    shopView = view;
    // Last listener; after this the nine private view fields are all non-null, which unbind relies
    // on.
    view.setOnClickListener(new ViewClickListener(this, target));
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled before cleanup, so a second call throws
    // instead of repeating the work.
    UnsoldGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding views of a layout that is no
    // longer in use.
    target.etProduct = null;
    target.llProduct = null;
    target.tvCategory = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvEliminate = null;
    target.tvContinueCount = null;
    target.checkProd = null;
    target.tvTips = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.notAnyRecord = null;
    target.tvQuery = null;
    target.checkBoxBcpCode = null;
    target.tvShop = null;
    target.linShop = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into
    // this binding and the fragment.
    categoryView.setOnClickListener(null);
    categoryView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    eliminateView.setOnClickListener(null);
    eliminateView = null;
    continueCountView.setOnClickListener(null);
    continueCountView = null;
    checkProdView.setOnClickListener(null);
    checkProdView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    bcpCodeView.setOnClickListener(null);
    bcpCodeView = null;
    shopView.setOnClickListener(null);
    shopView = null;
  }
}
