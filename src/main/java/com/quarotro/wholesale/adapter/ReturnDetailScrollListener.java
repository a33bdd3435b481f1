/*
 * Keeps all return-detail rows scrolled together: a scroll in one row's strip moves each other
 * holder in adapter.holders to the same x, notifies the optional scrollListener, and saves x in
 * adapter.position.
 */
package com.quarotro.wholesale.adapter;

import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

class ReturnDetailScrollListener implements CustomHorizontalScrollView.OnScrollChangedListener{

    final SaleOrderReturnDetialListAdapter adapter;
    final SaleOrderReturnDetialListAdapter.ItemHolder holder;
    ReturnDetailScrollListener(SaleOrderReturnDetialListAdapter adapter,SaleOrderReturnDetialListAdapter.ItemHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        for(int i = 0; i<adapter.holders.size(); i++){
            SaleOrderReturnDetialListAdapter.ItemHolder other = adapter.holders.get(i);
            if(other != holder){
                other.horItemScrollview.scrollTo(x,0);
            }
        }
        if (adapter.scrollListener != null) {
            adapter.scrollListener.onItemScroll(x);
        }
        // Saving x lets ReturnDetailLayoutListener place rows laid out afterwards at the same
        // offset.
        adapter.position = x;
    }

}
