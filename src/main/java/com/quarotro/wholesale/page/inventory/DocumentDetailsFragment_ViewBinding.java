/*
 * Looks up DocumentDetailsFragment's views by id, stores them in its package-visible fields and
 * routes back-button clicks to onClicks; unbind reverses all of this. Every lookup is required, so
 * a layout lacking any of these ids makes the constructor throw.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class DocumentDetailsFragment_ViewBinding implements Unbinder {
  private DocumentDetailsFragment target;

  private View viewBack;

  public DocumentDetailsFragment_ViewBinding(final DocumentDetailsFragment target, View source) {
    this.target = target;

    View view;
    // tvBack is looked up once for both the field and the click listener, and the raw view is kept
    // so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClicks'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new DocumentDetailsClickListener(this, target));
    target.tvOddNumbers = Utils.findRequiredViewAsType(source, R.id.tv_odd_numbers, "field 'tvOddNumbers'", TextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    target.tvCheckers = Utils.findRequiredViewAsType(source, R.id.tv_checkers, "field 'tvCheckers'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentDetailsFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvOddNumbers = null;
    target.tvSold = null;
    target.recyclerView = null;
    target.notAnyRecord = null;
    target.tvCheckers = null;
    target.tvRemarks = null;
    target.tvDate = null;

    // Removing the listener drops its reference to the fragment from the view.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
