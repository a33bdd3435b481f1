/*
 * Binds UnitDialog's views from the inflated layout and routes clicks on its three image buttons
 * to UnitDialog.onClicks through debounced click actions. The constructor fills the dialog's
 * package fields directly. Each clickable view is also kept here, so unbind can detach its
 * listener after the dialog's fields are cleared. Every lookup uses a required-view helper, so a
 * layout without one of these ids fails at bind time rather than later.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class UnitDialog_ViewBinding implements Unbinder {
  private UnitDialog target;

  private View viewSignOut;

  private View viewConfirm;

  private View viewAddRectangle;

  public UnitDialog_ViewBinding(final UnitDialog target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_sign_out, "field 'ivSignOut' and method 'onClicks'");
    target.ivSignOut = Utils.castView(view, R.id.iv_sign_out, "field 'ivSignOut'", ImageView.class);
    // This reference is kept separately because unbind nulls target.ivSignOut before it removes
    // the listener.
    viewSignOut = view;
    view.setOnClickListener(new UnitSignOutClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onClicks'");
    target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    viewConfirm = view;
    view.setOnClickListener(new UnitConfirmClickAction(this, target));
    view = Utils.findRequiredView(source, R.id.iv_add_rectangle, "field 'ivAddRectangle' and method 'onClicks'");
    target.ivAddRectangle = Utils.castView(view, R.id.iv_add_rectangle, "field 'ivAddRectangle'", ImageView.class);
    viewAddRectangle = view;
    view.setOnClickListener(new UnitAddClickAction(this, target));
    // etAddAttr must be a ClearEditText in the layout, or the typed lookup fails during binding.
    target.etAddAttr = Utils.findRequiredViewAsType(source, R.id.et_add_attr, "field 'etAddAttr'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAttrsTips = Utils.findRequiredViewAsType(source, R.id.tv_attrs_tips, "field 'tvAttrsTips'", TextView.class);
  }

  @Override
  public void unbind() {
    UnitDialog target = this.target;
    // unbind may run only once: target is nulled on the first call, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.ivSignOut = null;
    target.ivConfirm = null;
    target.ivAddRectangle = null;
    target.etAddAttr = null;
    target.recyclerView = null;
    target.tvAttrsTips = null;

    // Removing the listeners drops the click actions, which hold the dialog, so the views no
    // longer keep it reachable.
    viewSignOut.setOnClickListener(null);
    viewSignOut = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewAddRectangle.setOnClickListener(null);
    viewAddRectangle = null;
  }
}
