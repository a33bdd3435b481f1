/*
 * Looks up PurchasedGoodsFragment's list, refresh layout and empty view by id in the inflated
 * layout and assigns them to the fragment's fields. unbind later sets those fields back to null.
 */
package com.quarotro.wholesale.page.member.details;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class PurchasedGoodsFragment_ViewBinding implements Unbinder {
  private PurchasedGoodsFragment target;

  public PurchasedGoodsFragment_ViewBinding(PurchasedGoodsFragment target, View source) {
    this.target = target;

    // Fails if the id is missing from the layout or the view has another type, so layout ids and
    // field types must agree.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PurchasedGoodsFragment target = this.target;
    // Calling unbind a second time throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefresh = null;
    target.notAnyRecord = null;
  }
}
