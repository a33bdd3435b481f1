/*
 * Fills AddLevelFragment's view fields from the inflated layout and routes the save and cancel
 * buttons to its onClicks through debounced listeners. The debouncing base drops further clicks
 * until the main thread re-enables it, so a double tap acts once. unbind reverses all of this.
 */
package com.quarotro.wholesale.page.settings.global.level;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class AddLevelFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; a second unbind finds it null and throws.
   */
  private AddLevelFragment target;

  private View preservationView;
  private View cancelView;

  public AddLevelFragment_ViewBinding(AddLevelFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and castView throws when the
    // view has another type, so a layout mismatch fails at bind time with the quoted field name in
    // the message.
    view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onClicks'");
    target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
    // The clickable views are kept so that unbind can detach their listeners.
    preservationView = view;
    view.setOnClickListener(new AddLevelPreservationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClicks'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new AddLevelCancelClickListener(this, target));
    target.etLevelName = Utils.findRequiredViewAsType(source, R.id.et_level_name, "field 'etLevelName'", ClearEditText.class);
    target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", ClearEditText.class);
    target.etGrowthValue = Utils.findRequiredViewAsType(source, R.id.et_growth_value, "field 'etGrowthValue'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    AddLevelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreservation = null;
    target.tvCancel = null;
    target.etLevelName = null;
    target.etDiscount = null;
    target.etGrowthValue = null;

    // Detaching the listeners stops clicks from reaching a fragment whose view fields were just
    // cleared.
    preservationView.setOnClickListener(null);
    preservationView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
