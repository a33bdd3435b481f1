/*
 * Binds UploadProductDialog's two image buttons, its title and its grid from the inflated layout.
 * Clicks on both buttons go to the dialog's onClicks through debounced anonymous listeners. The
 * clickable views are also kept here, so unbind can remove their listeners after the dialog's
 * fields are cleared. unbind clears everything once and throws if it is called again.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class UploadProductDialog_ViewBinding implements Unbinder {
  private UploadProductDialog target;

  private View viewSignOut;

  private View viewConfirm;

  public UploadProductDialog_ViewBinding(final UploadProductDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at bind time if the layout lacks this id, and the description names
    // the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_sign_out, "field 'ivSignOut' and method 'onClicks'");
    target.ivSignOut = Utils.castView(view, R.id.iv_sign_out, "field 'ivSignOut'", ImageView.class);
    viewSignOut = view;
    // The anonymous listener captures the final target, so it keeps the dialog reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm' and method 'onClicks'");
    target.ivConfirm = Utils.castView(view, R.id.iv_confirm, "field 'ivConfirm'", ImageView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UploadProductDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSignOut = null;
    target.ivConfirm = null;
    target.tvTitleName = null;
    target.recyclerView = null;

    // Detaching the listeners releases their captured dialog reference, so the views no longer
    // keep it reachable.
    viewSignOut.setOnClickListener(null);
    viewSignOut = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
