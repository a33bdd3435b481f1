/*
 * Binds the text row's TextView by id into tvNormalName when a holder is built and clears it on
 * unbind; findRequiredViewAsType fails if tv_name_normal is absent or not a TextView.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class LableLeftListAdapter$ItemNormalHolder_ViewBinding implements Unbinder {
  private LableLeftListAdapter.ItemNormalHolder target;

  public LableLeftListAdapter$ItemNormalHolder_ViewBinding(LableLeftListAdapter.ItemNormalHolder target,
      View source) {
    this.target = target;

    target.tvNormalName = Utils.findRequiredViewAsType(source, R.id.tv_name_normal, "field 'tvNormalName'", TextView.class);
  }

  @Override
  public void unbind() {
    LableLeftListAdapter.ItemNormalHolder target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNormalName = null;
  }
}
