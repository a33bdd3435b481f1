/*
 * Binds the header row's TextView by id when a holder is built and clears it on unbind;
 * findRequiredViewAsType fails if the layout lacks tv_name_head or the view is not a TextView.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class LableLeftListAdapter$ItemHeadHolder_ViewBinding implements Unbinder {
  private LableLeftListAdapter.ItemHeadHolder target;

  public LableLeftListAdapter$ItemHeadHolder_ViewBinding(LableLeftListAdapter.ItemHeadHolder target,
      View source) {
    this.target = target;

    target.tvNameHead = Utils.findRequiredViewAsType(source, R.id.tv_name_head, "field 'tvNameHead'", TextView.class);
  }

  @Override
  public void unbind() {
    LableLeftListAdapter.ItemHeadHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNameHead = null;
  }
}
