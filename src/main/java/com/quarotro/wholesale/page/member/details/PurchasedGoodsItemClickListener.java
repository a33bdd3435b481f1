/*
 * Handles a tap on any child view of a purchased-goods row by passing that row's image list to
 * showPictures. The view id is not checked.
 */
package com.quarotro.wholesale.page.member.details;

import android.view.View;

import com.quarotro.wholesale.bean.PurchasedGoodsBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class PurchasedGoodsItemClickListener implements BaseItemAdapter.ChildClickListener {
  final PurchasedGoodsFragment fragment;

  PurchasedGoodsItemClickListener(PurchasedGoodsFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
    // position indexes goodsList, which must line up with the adapter's rows.
    PurchasedGoodsBean bean = fragment.goodsList.get(position);
    fragment.showPictures(bean.getImgList());
  }
}
