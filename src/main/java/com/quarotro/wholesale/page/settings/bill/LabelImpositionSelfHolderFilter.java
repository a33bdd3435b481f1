/*
 * Starts a drag when a row in the label order list is long-pressed, handing the row's holder to
 * the ItemTouchHelper. The first and last rows stay where they are.
 */
package com.quarotro.wholesale.page.settings.bill;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.quarotro.wholesale.page.settings.bill.touch.RecyclerTouchListener;

class LabelImpositionSelfHolderFilter extends RecyclerTouchListener {
  final LabelImpositionSelfFragment fragment;

  final ItemTouchHelper callback;

  LabelImpositionSelfHolderFilter(LabelImpositionSelfFragment fragment, RecyclerView recyclerView,
      ItemTouchHelper callback) {
    super(recyclerView);
    this.fragment = fragment;
    this.callback = callback;
  }

  /**
   * The last position is selectedValue.length() minus one. With a length of 5, long presses on
   * rows 1 to 3 start a drag, while rows 0 and 4 do nothing.
   */
  @Override
  public void onItemLongPress(RecyclerView.ViewHolder holder) {
    // the first and the last item cannot be moved
    if (holder.getLayoutPosition() != 0 && holder.getLayoutPosition() != fragment.selectedValue.length()-1) {
      this.callback.startDrag(holder);
    }
  }
}
