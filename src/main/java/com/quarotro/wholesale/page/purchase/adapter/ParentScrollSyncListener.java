/*
 * Keeps all bound parent rows scrolled together. When one row's scroll view moves, every other
 * known holder is moved to the same x, the offset is stored on the adapter and two listeners are
 * told. The vertical offset is ignored, because rows are only moved horizontally.
 */
package com.quarotro.wholesale.page.purchase.adapter;

import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

class ParentScrollSyncListener implements CustomHorizontalScrollView.OnScrollChangedListener {
  final PurchaseSkuParentListAdapter owner;
  final PurchaseSkuParentListAdapter.ItemHolder holder;

  ParentScrollSyncListener(PurchaseSkuParentListAdapter owner, PurchaseSkuParentListAdapter.ItemHolder holder) {
    this.owner = owner;
    this.holder = holder;
  }

  @Override
  public void onScrollChanged(CustomHorizontalScrollView scroll, int x, int y, int oldx, int oldy) {
    //同个pos位置上的列表都一起滑动
    for (int i = 0; i < owner.holders.size(); i++) {
      PurchaseSkuParentListAdapter.ItemHolder viewholder = owner.holders.get(i);
      if (viewholder != holder) {//不是自己，需要滑动
        viewholder.horItemScrollview.scrollTo(x, 0);
      }
    }

    // This is called before scrollX is updated, so during this callback owner.scrollX still holds
    // the previous offset.
    if (owner.scrollListener != null) {
      owner.scrollListener.onScrollOffsetChanged(x);
    }
    // 记录当前滚动位置
    owner.scrollX = x;
    if (owner.itemClickListener != null) {
      owner.itemClickListener.onHorizontalScroll(scroll, x, y, oldx, oldy);
    }
  }
}
