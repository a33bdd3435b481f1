/*
 * Child-click handler for the fragment's filter list. It reads the bean at the clicked position
 * from screenItems and, only for beans whose isShow is true, flips the selection state of the
 * bean's name in screenAdapter. It then redraws the whole list.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;

import com.quarotro.wholesale.bean.ProdScreenListBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class StockNavigationItemChildClickListener implements BaseItemAdapter.ChildClickListener {
  final StockNavigationFragment fragment;

  StockNavigationItemChildClickListener(StockNavigationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
    ProdScreenListBean bean = this.fragment.screenItems.get(position);
    // Beans whose isShow is false ignore the click entirely, and nothing is redrawn.
    if (bean.isShow()) {
      String productNavigation = bean.getName();
      if (this.fragment.screenAdapter.isSelected(productNavigation)) {
        this.fragment.screenAdapter.deselect(productNavigation);
      } else {
        this.fragment.screenAdapter.select(productNavigation);
      }
      this.fragment.screenAdapter.notifyDataSetChanged();
    }
  }
}
