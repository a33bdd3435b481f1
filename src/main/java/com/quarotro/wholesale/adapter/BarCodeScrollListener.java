/*
 * When one row's horizontal strip scrolls, pushes the same x offset to every other holder in
 * adapter.holders, reports it to the adapter listener if one is set, and stores it as
 * selectedPosition for rows laid out later.
 */
package com.quarotro.wholesale.adapter;

import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

class BarCodeScrollListener implements CustomHorizontalScrollView.OnScrollChangedListener {

    final BarCodeListAdapter adapter;
    final BarCodeListAdapter.ItemHolder holder;

    BarCodeScrollListener(BarCodeListAdapter adapter,BarCodeListAdapter.ItemHolder holder){
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView hsv, int x, int y,
                                int oldx, int oldy) {
        for(int i = 0; i<adapter.holders.size(); i++){
            BarCodeListAdapter.ItemHolder other = adapter.holders.get(i);
            // Skipping the source row avoids re-scrolling the view that raised the event.
            if(other != holder){
                other.horItemScrollview.scrollTo(x,0);
            }
        }
        if (adapter.listener != null) {
            adapter.listener.onPositionSelected(x);
        }
        //對外同步滑動距離
        adapter.selectedPosition = x;
    }

}
