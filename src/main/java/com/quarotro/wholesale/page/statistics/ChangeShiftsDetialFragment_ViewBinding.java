/*
 * Butter Knife binding for ChangeShiftsDetialFragment. The constructor stores four required views
 * in the fragment's fields and gives the back and print views their own click listeners, each
 * built with this binding and the fragment. unbind clears those fields, detaches both listeners
 * and may run only once.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class ChangeShiftsDetialFragment_ViewBinding implements Unbinder {
  private ChangeShiftsDetialFragment target;

  /**
   * Kept so unbind can remove the click listener installed in the constructor.
   */
  private View tvBack;

  private View tvPrint;

  public ChangeShiftsDetialFragment_ViewBinding(final ChangeShiftsDetialFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the given class, and the quoted description appears in that error.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
    target.tvBoxAmount = Utils.findRequiredViewAsType(source, R.id.tv_box_amount, "field 'tvBoxAmount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClicks'");
    tvBack = view;
    view.setOnClickListener(new ChangeShiftsFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_print, "method 'onClicks'");
    tvPrint = view;
    view.setOnClickListener(new ChangeShiftsSecondClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChangeShiftsDetialFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before anything else makes a second unbind fail at the null check above.
    this.target = null;

    target.swipeRefresh = null;
    target.tvSubmitTime = null;
    target.tvBoxAmount = null;
    target.recyclerView = null;

    // The listeners hold this binding and the fragment, so removing them drops those references
    // from the views.
    tvBack.setOnClickListener(null);
    tvBack = null;
    tvPrint.setOnClickListener(null);
    tvPrint = null;
  }
}
