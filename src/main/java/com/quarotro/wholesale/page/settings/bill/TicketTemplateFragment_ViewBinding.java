/*
 * Finds the four template views in the inflated layout and assigns them to the fragment's fields.
 * A lookup fails with the given field description if a view is missing or has the wrong type.
 * unbind nulls all four fields again.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class TicketTemplateFragment_ViewBinding implements Unbinder {
  private TicketTemplateFragment target;

  public TicketTemplateFragment_ViewBinding(TicketTemplateFragment target, View source) {
    this.target = target;

    target.ivSizeHorizontal = Utils.findRequiredViewAsType(source, R.id.iv_size_horizontal, "field 'ivSizeHorizontal'", ImageView.class);
    target.ivSingleSize = Utils.findRequiredViewAsType(source, R.id.iv_single_size, "field 'ivSingleSize'", ImageView.class);
    target.rbSizeHorizontal = Utils.findRequiredViewAsType(source, R.id.rb_size_horizontal, "field 'rbSizeHorizontal'", RadioButton.class);
    target.rbSingleSize = Utils.findRequiredViewAsType(source, R.id.rb_single_size, "field 'rbSingleSize'", RadioButton.class);
  }

  @Override
  public void unbind() {
    TicketTemplateFragment target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSizeHorizontal = null;
    target.ivSingleSize = null;
    target.rbSizeHorizontal = null;
    target.rbSingleSize = null;
  }
}
