/*
 * Binds the bar code row's ImageView by id when a holder is built and clears it on unbind;
 * findRequiredViewAsType fails if the layout lacks iv_bar_code or it is not an ImageView.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class LableLeftListAdapter$ItemCodeHolder_ViewBinding implements Unbinder {
  private LableLeftListAdapter.ItemCodeHolder target;

  public LableLeftListAdapter$ItemCodeHolder_ViewBinding(LableLeftListAdapter.ItemCodeHolder target,
      View source) {
    this.target = target;

    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    LableLeftListAdapter.ItemCodeHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarCode = null;
  }
}
