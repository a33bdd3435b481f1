/*
 * Connects a LabelImpositionSelfFragment to its inflated layout. Each required view is looked up
 * by id, and the five size radio buttons and two RecyclerViews are cast into the fragment's
 * fields. The size buttons plus the save and print views each get their own click listener object,
 * built with this binding and the fragment. Save and print are bound for clicks only, with no
 * fragment field, so the binding's own references are the only way unbind can reach them. unbind
 * runs once, after construction, and clears fields before listeners.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class LabelImpositionSelfFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private LabelImpositionSelfFragment target;

  /**
   * Separate copy of the button, needed because unbind nulls the fragment field before removing
   * this listener.
   */
  private View rbLabelSize0View;

  private View rbLabelSize1View;

  private View rbLabelSize2View;

  private View rbLabelSize3View;

  private View rbLabelSize4View;

  /**
   * Save and print have no fragment field, so these references are all unbind has to drop their
   * listeners.
   */
  private View tvPreservationView;

  private View tvPrintView;

  public LabelImpositionSelfFragment_ViewBinding(final LabelImpositionSelfFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rb_label_size0, "field 'rbLabelSize0' and method 'onClicks'");
    target.rbLabelSize0 = Utils.castView(view, R.id.rb_label_size0, "field 'rbLabelSize0'", RadioButton.class);
    rbLabelSize0View = view;
    view.setOnClickListener(new LabelImpositionSelfFirstClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rb_label_size1, "field 'rbLabelSize1' and method 'onClicks'");
    target.rbLabelSize1 = Utils.castView(view, R.id.rb_label_size1, "field 'rbLabelSize1'", RadioButton.class);
    rbLabelSize1View = view;
    view.setOnClickListener(new LabelImpositionSelfSecondClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rb_label_size2, "field 'rbLabelSize2' and method 'onClicks'");
    target.rbLabelSize2 = Utils.castView(view, R.id.rb_label_size2, "field 'rbLabelSize2'", RadioButton.class);
    rbLabelSize2View = view;
    view.setOnClickListener(new LabelImpositionSelfThirdClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rb_label_size3, "field 'rbLabelSize3' and method 'onClicks'");
    target.rbLabelSize3 = Utils.castView(view, R.id.rb_label_size3, "field 'rbLabelSize3'", RadioButton.class);
    rbLabelSize3View = view;
    view.setOnClickListener(new LabelImpositionSelfFourthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rb_label_size4, "field 'rbLabelSize4' and method 'onClicks'");
    target.rbLabelSize4 = Utils.castView(view, R.id.rb_label_size4, "field 'rbLabelSize4'", RadioButton.class);
    rbLabelSize4View = view;
    view.setOnClickListener(new LabelImpositionSelfFifthClickListener(this,target));
    // Views bound only as fields: lookup and cast in one call, with no listener and no retained
    // reference.
    target.rgLabelSize = Utils.findRequiredViewAsType(source, R.id.rg_label_size, "field 'rgLabelSize'", RadioGroup.class);
    target.recyclerViewPreview = Utils.findRequiredViewAsType(source, R.id.recycler_view_preview, "field 'recyclerViewPreview'", RecyclerView.class);
    target.recyclerViewLable = Utils.findRequiredViewAsType(source, R.id.recycler_view_lable, "field 'recyclerViewLable'", RecyclerView.class);
    // Lookup without a cast, since only a click listener is set; a missing id still throws
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_preservation, "method 'onClicks'");
    tvPreservationView = view;
    view.setOnClickListener(new LabelImpositionSelfSixthClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onClicks'");
    tvPrintView = view;
    view.setOnClickListener(new LabelImpositionSelfSeventhClickListener(this,target));
  }

  @Override
  public void unbind() {
    LabelImpositionSelfFragment target = this.target;
    // Only the first unbind passes this check, because target is cleared right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbLabelSize0 = null;
    target.rbLabelSize1 = null;
    target.rbLabelSize2 = null;
    target.rbLabelSize3 = null;
    target.rbLabelSize4 = null;
    target.rgLabelSize = null;
    target.recyclerViewPreview = null;
    target.recyclerViewLable = null;

    // Listeners are removed through the binding's copies, because the fragment fields were nulled
    // above.
    rbLabelSize0View.setOnClickListener(null);
    rbLabelSize0View = null;
    rbLabelSize1View.setOnClickListener(null);
    rbLabelSize1View = null;
    rbLabelSize2View.setOnClickListener(null);
    rbLabelSize2View = null;
    rbLabelSize3View.setOnClickListener(null);
    rbLabelSize3View = null;
    rbLabelSize4View.setOnClickListener(null);
    rbLabelSize4View = null;
    tvPreservationView.setOnClickListener(null);
    tvPreservationView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
  }
}
