/*
 * Connects a LabelImpositionFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it and stores it in the fragment's fields. The four size radio
 * buttons and the save text view each get their own click listener object, built with this binding
 * and the fragment. The binding keeps its own references to those five clickable views. That lets
 * unbind, which must run once after the constructor, detach their listeners after it has already
 * nulled the fragment's fields.
 */
package com.quarotro.wholesale.page.settings.bill;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class LabelImpositionFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and a null here is how a second unbind call is
   * detected.
   */
  private LabelImpositionFragment target;

  /**
   * Kept apart from target.rbLabelSize0 because unbind clears that field before it removes this
   * view's listener; the same holds for the other four View fields here.
   */
  private View rbLabelSize0View;

  private View rbLabelSize1View;

  private View rbLabelSize2View;

  private View rbLabelSize3View;

  private View tvPreservationView;

  public LabelImpositionFragment_ViewBinding(final LabelImpositionFragment target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener. findRequiredView throws
    // IllegalStateException, quoting the field and method text, when the id is absent from source.
    // castView throws the same when the view is not of the stated class.
    View view;
    view = Utils.findRequiredView(source, R.id.rb_label_size0, "field 'rbLabelSize0' and method 'onClicks'");
    target.rbLabelSize0 = Utils.castView(view, R.id.rb_label_size0, "field 'rbLabelSize0'", RadioButton.class);
    rbLabelSize0View = view;
    // Each clickable view gets a separate listener class, each constructed with this binding and
    // the fragment.
    view.setOnClickListener(new LabelImpositionClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rb_label_size1, "field 'rbLabelSize1' and method 'onClicks'");
    target.rbLabelSize1 = Utils.castView(view, R.id.rb_label_size1, "field 'rbLabelSize1'", RadioButton.class);
    rbLabelSize1View = view;
    view.setOnClickListener(new LabelImpositionClickListenerAlt(this,target));
    view = Utils.findRequiredView(source, R.id.rb_label_size2, "field 'rbLabelSize2' and method 'onClicks'");
    target.rbLabelSize2 = Utils.castView(view, R.id.rb_label_size2, "field 'rbLabelSize2'", RadioButton.class);
    rbLabelSize2View = view;
    view.setOnClickListener(new LabelImpositionFirstClickListener(this,target));
    view = Utils.findRequiredView(source, R.id.rb_label_size3, "field 'rbLabelSize3' and method 'onClicks'");
    target.rbLabelSize3 = Utils.castView(view, R.id.rb_label_size3, "field 'rbLabelSize3'", RadioButton.class);
    rbLabelSize3View = view;
    view.setOnClickListener(new LabelImpositionSecondClickListener(this,target));
    // The views from here on get only fields and no listener, so findRequiredViewAsType does
    // lookup and cast in one step and the binding keeps no reference.
    target.rgLabelSize = Utils.findRequiredViewAsType(source, R.id.rg_label_size, "field 'rgLabelSize'", RadioGroup.class);
    target.cbShopName = Utils.findRequiredViewAsType(source, R.id.cb_shop_name, "field 'cbShopName'", CheckBox.class);
    target.cbModelNumber = Utils.findRequiredViewAsType(source, R.id.cb_model_number, "field 'cbModelNumber'", CheckBox.class);
    target.cbName = Utils.findRequiredViewAsType(source, R.id.cb_name, "field 'cbName'", CheckBox.class);
    target.cbColor = Utils.findRequiredViewAsType(source, R.id.cb_color, "field 'cbColor'", CheckBox.class);
    target.cbSize = Utils.findRequiredViewAsType(source, R.id.cb_size, "field 'cbSize'", CheckBox.class);
    target.cbPrice = Utils.findRequiredViewAsType(source, R.id.cb_price, "field 'cbPrice'", CheckBox.class);
    target.cbBarCode = Utils.findRequiredViewAsType(source, R.id.cb_bar_code, "field 'cbBarCode'", CheckBox.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    // The save view gets a field, a listener and a retained reference, like the size buttons.
    view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onClicks'");
    target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
    tvPreservationView = view;
    view.setOnClickListener(new LabelImpositionThirdClickListener(this,target));
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvModelNumber = Utils.findRequiredViewAsType(source, R.id.tv_model_number, "field 'tvModelNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'tvColor'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBarCode = Utils.findRequiredViewAsType(source, R.id.tv_bar_code, "field 'tvBarCode'", TextView.class);
    target.cbPriceDis = Utils.findRequiredViewAsType(source, R.id.cb_price_dis, "field 'cbPriceDis'", CheckBox.class);
    target.tvPriceDis = Utils.findRequiredViewAsType(source, R.id.tv_price_dis, "field 'tvPriceDis'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelImpositionFragment target = this.target;
    // Guards against double unbinding; target is cleared right after, so only the first call gets
    // past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbLabelSize0 = null;
    target.rbLabelSize1 = null;
    target.rbLabelSize2 = null;
    target.rbLabelSize3 = null;
    target.rgLabelSize = null;
    target.cbShopName = null;
    target.cbModelNumber = null;
    target.cbName = null;
    target.cbColor = null;
    target.cbSize = null;
    target.cbPrice = null;
    target.cbBarCode = null;
    target.ivBarCode = null;
    target.tvPreservation = null;
    target.tvShopName = null;
    target.tvModelNumber = null;
    target.tvName = null;
    target.tvColor = null;
    target.tvSize = null;
    target.tvPrice = null;
    target.tvBarCode = null;
    target.cbPriceDis = null;
    target.tvPriceDis = null;

    // Listeners are removed through the binding's own references, because the matching fragment
    // fields were already nulled above.
    rbLabelSize0View.setOnClickListener(null);
    rbLabelSize0View = null;
    rbLabelSize1View.setOnClickListener(null);
    rbLabelSize1View = null;
    rbLabelSize2View.setOnClickListener(null);
    rbLabelSize2View = null;
    rbLabelSize3View.setOnClickListener(null);
    rbLabelSize3View = null;
    tvPreservationView.setOnClickListener(null);
    tvPreservationView = null;
  }
}
