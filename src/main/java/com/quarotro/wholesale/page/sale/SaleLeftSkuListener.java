/*
 * Keeps the SKU grid's selection and horizontal scrolling in step. A cell change leaves exactly
 * one cell checked across the stock attributes and tells the parent adapter which parent rows to
 * refresh. A horizontal scroll of the grid moves every title row to the same x offset.
 */
package com.quarotro.wholesale.page.sale;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.page.sale.adapter.SkuParentListAdapter;
import com.quarotro.wholesale.page.sale.adapter.SkuParentTitleListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

class SaleLeftSkuListener implements SkuParentListAdapter.OnSkuParentScrollListener {
    final SaleLeftFragment fragment;
    final List<StockAttrBean> stockAttrs;

    SaleLeftSkuListener(SaleLeftFragment fragment, List list) {
        this.fragment = fragment;
        stockAttrs = list;
    }

    @Override
    public void onItemChanged(int parentIndex, int childIndex) {
        fragment.selectedRow = parentIndex;
        fragment.selectedCol = childIndex;
        // Holds the parent index of the cell that was checked before this change, or -1 if none:
        // moving from a cell in parent 2 to (0, 1) notifies parents 2 and 0.
        int beforListSize = -1;
        for (int i = 0; i < stockAttrs.size(); i++) {
            List<AttrItemBean> listRow = stockAttrs.get(i).getListRow();
            for (int k = 0; k < listRow.size(); k++) {
                // The old check is read before this cell is overwritten, so the scan sees the
                // previous state; if several cells were checked, the last parent wins.
                if (stockAttrs.get(i).getListRow().get(k).isCheck()) {
                    beforListSize = i;
                }
                if (parentIndex == i && childIndex == k) {
                    stockAttrs.get(i).getListRow().get(k).setCheck(true);
                } else {
                    stockAttrs.get(i).getListRow().get(k).setCheck(false);
                }
            }
        }
        fragment.skuParentAdapter.notifyChildChanged(stockAttrs, beforListSize, parentIndex);
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
        List<SkuParentTitleListAdapter.ItemHolder> itemHolderList = fragment.skuTitleAdapter.getHolders();
        if (itemHolderList != null) {
            int count = itemHolderList.size();
            for (int i = 0; i < count; i++) {
                itemHolderList.get(i).horItemScrollview.scrollTo(x, 0);
            }
        }
    }
}
