/*
 * Binds UnsoldGoodsSKUFragment's view fields to its layout and implements ButterKnife's Unbinder.
 * The constructor finds each view by id in the given root, casts it to the field's type, stores it
 * in the fragment, and gives the nine clickable ones their own click listener built with this
 * binding and the fragment. Those nine views are also kept here so that unbind can detach their
 * listeners. unbind clears both sets of references and may run only once per binding.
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

public class UnsoldGoodsSKUFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that is how a repeat unbind is detected.
   */
  private UnsoldGoodsSKUFragment target;

  /**
   * Each of these nine fields holds a clickable view, kept only so unbind can remove its listener.
   */
  private View viewTvCategory;

  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewTvEliminate;

  private View viewTvContinueCount;

  private View viewCheckProd;

  private View viewTvQuery;

  private View viewCheckBoxBcpCode;

  private View viewLinShop;

  public UnsoldGoodsSKUFragment_ViewBinding(final UnsoldGoodsSKUFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws with the quoted field name when an id is missing or the view has
    // another type, so the layout must contain every id used here.
    target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'etProduct'", ClearEditText.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    // A clickable view is first found as a plain View, then cast for the fragment field and saved,
    // so the listener goes on that same instance.
    view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onClicks'");
    target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", CheckBox.class);
    viewTvCategory = view;
    view.setOnClickListener(new UnsoldGoodsClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClicks'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", CheckBox.class);
    viewTvStartTime = view;
    view.setOnClickListener(new UnsoldGoodsTapListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClicks'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", CheckBox.class);
    viewTvEndTime = view;
    view.setOnClickListener(new UnsoldGoodsSelectListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_eliminate, "field 'tvEliminate' and method 'onClicks'");
    target.tvEliminate = Utils.castView(view, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
    viewTvEliminate = view;
    view.setOnClickListener(new UnsoldGoodsPressListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_continue_count, "field 'tvContinueCount' and method 'onClicks'");
    target.tvContinueCount = Utils.castView(view, R.id.tv_continue_count, "field 'tvContinueCount'", TextView.class);
    viewTvContinueCount = view;
    view.setOnClickListener(new UnsoldGoodsToggleListener(this, target));
    view = Utils.findRequiredView(source, R.id.check_prod, "field 'checkProd' and method 'onClicks'");
    target.checkProd = Utils.castView(view, R.id.check_prod, "field 'checkProd'", CheckBox.class);
    viewCheckProd = view;
    view.setOnClickListener(new UnsoldGoodsHoldListener(this, target));
    // tvTips, recyclerView, swipeRefresh and notAnyRecord are bound without listeners.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onClicks'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    viewTvQuery = view;
    view.setOnClickListener(new UnsoldGoodsLongPressListener(this, target));
    view = Utils.findRequiredView(source, R.id.check_box_bcp_code, "field 'checkBoxBcpCode' and method 'onClicks'");
    target.checkBoxBcpCode = Utils.castView(view, R.id.check_box_bcp_code, "field 'checkBoxBcpCode'", TextView.class);
    viewCheckBoxBcpCode = view;
    view.setOnClickListener(new UnsoldGoodsClickListener3(this, target));
    // tvShop itself gets no listener; the listener is set on linShop.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    viewLinShop = view;
    view.setOnClickListener(new UnsoldGoodsClickHandler(this, target));
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the fragment's fields can still
    // be nulled below.
    UnsoldGoodsSKUFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the views.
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

    // Each saved view loses its listener before its reference is dropped, following the
    // constructor's order.
    viewTvCategory.setOnClickListener(null);
    viewTvCategory = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewTvEliminate.setOnClickListener(null);
    viewTvEliminate = null;
    viewTvContinueCount.setOnClickListener(null);
    viewTvContinueCount = null;
    viewCheckProd.setOnClickListener(null);
    viewCheckProd = null;
    viewTvQuery.setOnClickListener(null);
    viewTvQuery = null;
    viewCheckBoxBcpCode.setOnClickListener(null);
    viewCheckBoxBcpCode = null;
    viewLinShop.setOnClickListener(null);
    viewLinShop = null;
  }
}
