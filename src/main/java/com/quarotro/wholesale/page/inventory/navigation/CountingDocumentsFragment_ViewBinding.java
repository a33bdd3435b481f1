/*
 * Connects a CountingDocumentsFragment to its inflated layout. The constructor finds each view by
 * id under source, casts it to the expected widget type and stores it in the fragment's field. It
 * also attaches a separate click listener to five of those views, and keeps those five here so
 * unbind can detach their listeners. The fragment's view fields are filled only between
 * construction and unbind, and unbind may run only once.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;
import com.valnono.haide.lib_common.widget.refreshView.RefreshRecyclerView;

public class CountingDocumentsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a second unbind call is detected.
   */
  private CountingDocumentsFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the four view
   * fields below.
   */
  private View startTimeView;

  private View endTimeView;

  private View eliminateView;

  private View queryView;

  private View shopView;

  public CountingDocumentsFragment_ViewBinding(final CountingDocumentsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with a message built from this field and method text, if the id is
    // absent under source, so a layout missing any of these ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClicks'");
    // castView checks that the found view is a CheckBox; the uncast view is what receives the
    // click listener.
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", CheckBox.class);
    startTimeView = view;
    view.setOnClickListener(new CountingDocumentsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClicks'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", CheckBox.class);
    endTimeView = view;
    view.setOnClickListener(new CountingDocumentsClickHandler(this, target));
    target.etOddNumbers = Utils.findRequiredViewAsType(source, R.id.et_odd_numbers, "field 'etOddNumbers'", ClearEditText.class);
    target.llOddNumbers = Utils.findRequiredViewAsType(source, R.id.ll_odd_numbers, "field 'llOddNumbers'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_eliminate, "field 'tvEliminate' and method 'onClicks'");
    target.tvEliminate = Utils.castView(view, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
    eliminateView = view;
    view.setOnClickListener(new CountingDocumentsClickCallback(this, target));
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshRecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.notAnyRecord = Utils.findRequiredViewAsType(source, R.id.notAnyRecord, "field 'notAnyRecord'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onClicks'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    queryView = view;
    view.setOnClickListener(new CountingDocumentsClickAction(this, target));
    // tvShop is bound as a field only; shop clicks are taken by the linShop row below.
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.lin_shop, "field 'linShop' and method 'onClicks'");
    target.linShop = Utils.castView(view, R.id.lin_shop, "field 'linShop'", LinearLayout.class);
    shopView = view;
    view.setOnClickListener(new CountingDocumentsClickBinder(this, target));
  }

  @Override
  public void unbind() {
    CountingDocumentsFragment target = this.target;
    // Clearing this.target before anything else makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etOddNumbers = null;
    target.llOddNumbers = null;
    target.tvEliminate = null;
    target.recyclerView = null;
    target.swipeRefresh = null;
    target.notAnyRecord = null;
    target.tvQuery = null;
    target.tvShop = null;
    target.linShop = null;

    // Removing each listener drops its references to this binding and the fragment before the view
    // field is cleared.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    eliminateView.setOnClickListener(null);
    eliminateView = null;
    queryView.setOnClickListener(null);
    queryView = null;
    shopView.setOnClickListener(null);
    shopView = null;
  }
}
