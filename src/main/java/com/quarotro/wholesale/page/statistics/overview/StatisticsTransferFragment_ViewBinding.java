/*
 * Binds the recyclerView field of StatisticsTransferFragment when ButterKnife.bind runs, and
 * clears it again on unbind.
 */
package com.quarotro.wholesale.page.statistics.overview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class StatisticsTransferFragment_ViewBinding implements Unbinder {
  private StatisticsTransferFragment target;

  public StatisticsTransferFragment_ViewBinding(StatisticsTransferFragment target, View source) {
    this.target = target;

    // Throws if the layout has no RecyclerView with this id, so the layout must provide one.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StatisticsTransferFragment target = this.target;
    // A cleared binding rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
