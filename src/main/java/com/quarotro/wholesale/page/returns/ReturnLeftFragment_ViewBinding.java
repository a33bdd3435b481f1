/*
 * Wires ReturnLeftFragment to its layout: it looks up required views by id, stores them in the
 * fragment's fields, and attaches click listeners to the delete and save views that lead to
 * onClicks. unbind clears those fields and listeners and may run only once.
 */
package com.quarotro.wholesale.page.returns;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.EditTextWithDel;

public class ReturnLeftFragment_ViewBinding implements Unbinder {
  private ReturnLeftFragment target;

  private View ivDeleteProdView;

  private View tvReturnSaveView;

  /**
   * Each lookup fails if its view is missing. The popup's member list views are not bound here;
   * showSearchPopup finds them.
   */
  public ReturnLeftFragment_ViewBinding(final ReturnLeftFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerSelectProdList = Utils.findRequiredViewAsType(source, R.id.recycler_select_prod_list, "field 'recyclerSelectProdList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_prod, "field 'ivDeleteProd' and method 'onClicks'");
    target.ivDeleteProd = Utils.castView(view, R.id.iv_delete_prod, "field 'ivDeleteProd'", ImageView.class);
    ivDeleteProdView = view;
    // The delete and save views are kept in fields so unbind can detach their listeners.
    view.setOnClickListener(new ReturnLeftClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_return_save, "field 'tvReturnSave' and method 'onClicks'");
    target.tvReturnSave = Utils.castView(view, R.id.tv_return_save, "field 'tvReturnSave'", TextView.class);
    tvReturnSaveView = view;
    view.setOnClickListener(new ReturnLeftClickListener2(this, target));
    target.tvTotalReturn = Utils.findRequiredViewAsType(source, R.id.tv_total_return, "field 'tvTotalReturn'", TextView.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.edtMemberSearch = Utils.findRequiredViewAsType(source, R.id.edt_member_search, "field 'edtMemberSearch'", EditTextWithDel.class);
    target.linMemberSearch = Utils.findRequiredViewAsType(source, R.id.lin_member_search, "field 'linMemberSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReturnLeftFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSelectProdList = null;
    target.ivDeleteProd = null;
    target.tvReturnSave = null;
    target.tvTotalReturn = null;
    target.notAnyRecord = null;
    target.viewOne = null;
    target.edtMemberSearch = null;
    target.linMemberSearch = null;

    // Detaching the listeners releases the binding and fragment they reference.
    ivDeleteProdView.setOnClickListener(null);
    ivDeleteProdView = null;
    tvReturnSaveView.setOnClickListener(null);
    tvReturnSaveView = null;
  }
}
