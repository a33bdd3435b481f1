/*
 * Handles a tapped cell in the SKU attribute grid and keeps the horizontal scroll of the title
 * rows in step. A tap records row and col on the fragment and leaves only the tapped cell checked
 * across all attrRows. It then tells the parent adapter which row was checked before and which is
 * checked now. Each attrRows element is used as a StockAttrBean.
 */
package com.quarotro.wholesale.page.sale;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.page.sale.adapter.SkuParentListAdapter;
import com.quarotro.wholesale.page.sale.adapter.SkuParentTitleListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

class SaleRightAttrSelectListener implements SkuParentListAdapter.OnSkuParentScrollListener {
    SaleRightAttrSelectListener(SaleRightFragment fragment, List attrRows) {
        this.fragment = fragment;
        this.attrRows = attrRows;
    }

    @Override
    public void onItemChanged(int row, int col) {
        // beginNumber and lastNumber keep the tapped row and column on the fragment.
        fragment.beginNumber = row;
        fragment.lastNumber = col;
        int previousRow = -1;

        // Each cell's old isCheck is read before that same cell is overwritten, so previousRow
        // reflects the state before the tap. If several rows had a checked cell, the last one
        // wins. If none did, previousRow stays -1.
        for (int rowIndex = 0; rowIndex < this.attrRows.size(); ++rowIndex) {
            List<AttrItemBean> listRow = ((StockAttrBean) this.attrRows.get(rowIndex)).getListRow();

            for (int colIndex = 0; colIndex < listRow.size(); ++colIndex) {
                if (((StockAttrBean) this.attrRows.get(rowIndex)).getListRow().get(colIndex).isCheck()) {
                    previousRow = rowIndex;
                }

                // Only the cell at (row, col) ends up checked. If row or col is out of range,
                // every cell ends up unchecked.
                if (row == rowIndex && col == colIndex) {
                    ((StockAttrBean) this.attrRows.get(rowIndex)).getListRow().get(colIndex).setCheck(true);
                } else {
                    ((StockAttrBean) this.attrRows.get(rowIndex)).getListRow().get(colIndex).setCheck(false);
                }
            }
        }

        // Example: with (1,2) checked, a tap on (0,3) calls notifyChildChanged(attrRows, 1, 0).
        this.fragment.adapter_parent.notifyChildChanged(this.attrRows, previousRow, row);
    }

    @Override
    public void onScrollChanged(CustomHorizontalScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Every title holder's horizontal scroll view is moved to the new scrollX. The vertical
        // offset is always 0.
        List<SkuParentTitleListAdapter.ItemHolder> holders = fragment.adapter_title.getHolders();
        if (holders != null) {
            int size = holders.size();

            for (int index = 0; index < size; ++index) {
                holders.get(index).horItemScrollview.scrollTo(scrollX, 0);
            }
        }

    }

    final SaleRightFragment fragment;
    final List attrRows;
}
