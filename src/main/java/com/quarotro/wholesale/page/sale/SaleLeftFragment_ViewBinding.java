/*
 * Binds SaleLeftFragment's view fields from an inflated layout and wires click listeners on four
 * of them, with unbind() reversing both. Each lookup throws if an id is absent or of the wrong
 * widget class. The four tappable views are also held in this binding so unbind can detach their
 * listeners after it has nulled the fragment's fields. unbind throws if run a second time.
 */
package com.quarotro.wholesale.page.sale;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.EditTextWithDel;

/**
 * Implements Unbinder so the caller of the binding can later release the fragment's view
 * references and listeners.
 */
public class SaleLeftFragment_ViewBinding implements Unbinder {
  private SaleLeftFragment target;

  /**
   * Kept copies of the four clickable views, read only by unbind to remove their listeners.
   */
  private View viewDeleteProd;

  private View viewPendSave;

  private View viewPendOrder;

  private View viewChangeSale;

  /**
   * Fields are filled in layout-lookup order; tappable views use findRequiredView then castView so
   * the same View can be stored before its listener is attached.
   */
  public SaleLeftFragment_ViewBinding(final SaleLeftFragment target, View source) {
    this.target = target;

    View view;
    target.edtMemberSearch = Utils.findRequiredViewAsType(source, R.id.edt_member_search, "field 'edtMemberSearch'", EditTextWithDel.class);
    target.recyclerSelectProdList = Utils.findRequiredViewAsType(source, R.id.recycler_select_prod_list, "field 'recyclerSelectProdList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_prod, "field 'ivDeleteProd' and method 'onClicks'");
    target.ivDeleteProd = Utils.castView(view, R.id.iv_delete_prod, "field 'ivDeleteProd'", ImageView.class);
    viewDeleteProd = view;
    view.setOnClickListener(new SaleLeftClickListener1(this, target));
    // ivPendOrder gets no listener; taps for pending orders are handled on the fram_pend_order
    // FrameLayout bound below.
    target.ivPendOrder = Utils.findRequiredViewAsType(source, R.id.iv_pend_order, "field 'ivPendOrder'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pend_save, "field 'tvPendSave' and method 'onClicks'");
    target.tvPendSave = Utils.castView(view, R.id.tv_pend_save, "field 'tvPendSave'", TextView.class);
    viewPendSave = view;
    view.setOnClickListener(new SaleLeftClickListener2(this, target));
    target.tvPendOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_pend_ordernum, "field 'tvPendOrdernum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fram_pend_order, "field 'framPendOrder' and method 'onClicks'");
    target.framPendOrder = Utils.castView(view, R.id.fram_pend_order, "field 'framPendOrder'", FrameLayout.class);
    viewPendOrder = view;
    view.setOnClickListener(new SaleLeftClickListener3(this, target));
    target.linMemberSearch = Utils.findRequiredViewAsType(source, R.id.lin_member_search, "field 'linMemberSearch'", LinearLayout.class);
    // Here tv_delete is cast to TextView, while the account binding expects an ImageButton under
    // the same id; this works because each binding searches only its own source view.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.originalSellingPrice = Utils.findRequiredViewAsType(source, R.id.original_selling_price, "field 'originalSellingPrice'", TextView.class);
    target.linearLayoutOriginal = Utils.findRequiredViewAsType(source, R.id.linearLayout_original, "field 'linearLayoutOriginal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_change_sale, "field 'ivChangeSale' and method 'onClicks'");
    target.ivChangeSale = Utils.castView(view, R.id.iv_change_sale, "field 'ivChangeSale'", ImageView.class);
    viewChangeSale = view;
    view.setOnClickListener(new SaleLeftClickListener4(this, target));
  }

  @Override
  public void unbind() {
    SaleLeftFragment target = this.target;
    // A second unbind throws instead of calling setOnClickListener on view fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMemberSearch = null;
    target.recyclerSelectProdList = null;
    target.ivDeleteProd = null;
    target.ivPendOrder = null;
    target.tvPendSave = null;
    target.tvPendOrdernum = null;
    target.framPendOrder = null;
    target.linMemberSearch = null;
    target.tvDelete = null;
    target.originalSellingPrice = null;
    target.linearLayoutOriginal = null;
    target.ivChangeSale = null;

    // Detaching goes through the kept views, since the fragment's own fields are already null at
    // this point.
    viewDeleteProd.setOnClickListener(null);
    viewDeleteProd = null;
    viewPendSave.setOnClickListener(null);
    viewPendSave = null;
    viewPendOrder.setOnClickListener(null);
    viewPendOrder = null;
    viewChangeSale.setOnClickListener(null);
    viewChangeSale = null;
  }
}
