/*
 * Reacts to events from NewInventoryFragment's SKU grid adapter, working on a shared list of
 * StockAttrBean rows whose listRow cells hold a check flag and a stock string. A cell click either
 * single-selects it or, when isAllRows or rowsChecked is set, toggles it. Deduct and add events
 * overwrite every cell's stock in one row. Each grid change ends with updateData on
 * parentSkuAdapter, and a row's horizontal scroll is copied to every title holder.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentTitleListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

class NewInventoryRowListener implements PurchaseSkuParentListAdapter.ParentEventListener{
        final NewInventoryFragment fragment;
        /**
         * Raw list whose elements each handler casts to StockAttrBean; the handlers change it in
         * place and pass the same list back to the adapter.
         */
        final List stockAttrs;

        NewInventoryRowListener(NewInventoryFragment fm, List stockAttrs) {
            this.fragment = fm;
            this.stockAttrs = stockAttrs;
        }

        @Override // com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter.ParentEventListener
        public void onChildItemClick(int parentPosition, int childPosition) {
            // Stored before branching so the toggle path indexes the clicked cell through lastPos
            // and lastSection.
            this.fragment.lastPos = parentPosition;
            this.fragment.lastSection = childPosition;
            // Single-select mode: across all rows only the clicked cell ends up checked and every
            // other cell is cleared. Out-of-range positions leave nothing checked and mStrKey
            // unchanged.
            if (!this.fragment.isAllRows && !this.fragment.rowsChecked) {
                for (int j = 0; j < this.stockAttrs.size(); j++) {
                    List<AttrItemBean> listRow = ((StockAttrBean) this.stockAttrs.get(j)).getListRow();
                    int k = 0;
                    while (true) {
                        if (k >= listRow.size()) {
                            break;
                        }
                        if (parentPosition == j && childPosition == k) {
                            // needRefresh is set only when the clicked cell is found; for example,
                            // clicking (0,1) sets it and copies that cell's stock into mStrKey.
                            this.fragment.needRefresh = true;
                            ((StockAttrBean) this.stockAttrs.get(j)).getListRow().get(k).setCheck(true);
                            this.fragment.mStrKey = ((StockAttrBean) this.stockAttrs.get(j)).getListRow().get(k).getStock();
                        } else {
                            ((StockAttrBean) this.stockAttrs.get(j)).getListRow().get(k).setCheck(false);
                        }
                        k++;
                    }
                }
            } else {
                // Toggle path: in isAllRows mode, clicking an already checked cell sets
                // cbSelectAll to checked, then the cell's flag is flipped whatever the mode.
                if (((StockAttrBean) this.stockAttrs.get(this.fragment.lastPos)).getListRow().get(this.fragment.lastSection).isCheck() && this.fragment.isAllRows) {
                    this.fragment.cbSelectAll.setChecked(true);
                }
                ((StockAttrBean) this.stockAttrs.get(this.fragment.lastPos)).getListRow().get(this.fragment.lastSection).setCheck(!((StockAttrBean) this.stockAttrs.get(this.fragment.lastPos)).getListRow().get(this.fragment.lastSection).isCheck());
            }
            // Runs on both paths so the grid redraws with the new check flags; showStockColumn is
            // passed through unchanged.
            this.fragment.parentSkuAdapter.updateData(this.stockAttrs, this.fragment.showStockColumn);
        }

        @Override // com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter.ParentEventListener
        public void onHorizontalScroll(CustomHorizontalScrollView cv_table, int l, int t, int oldl, int oldt) {
            // Moves each title holder's horizontal scroll view to the row's new x offset l so the
            // header follows the row; a null holder list skips this.
            List<PurchaseSkuParentTitleListAdapter.ItemHolder> holders = this.fragment.parentTitleAdapter.getHolders();
            if (holders != null) {
                int holderSize = holders.size();
                for (int i = 0; i < holderSize; i++) {
                    holders.get(i).horItemScrollview.scrollTo(l, 0);
                }
            }
        }

        @Override // com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter.ParentEventListener
        public void onStockDeduced(int parentPosition, int value) {
            // Only row parentPosition changes, and each of its cells gets value as its stock
            // string, so 3 becomes "3". A position outside the list changes nothing, but the
            // adapter is still refreshed.
            for (int j = 0; j < this.stockAttrs.size(); j++) {
                List<AttrItemBean> listRow = ((StockAttrBean) this.stockAttrs.get(j)).getListRow();
                if (parentPosition == j) {
                    int k = 0;
                    while (true) {
                        if (k >= listRow.size()) {
                            break;
                        }
                        ((StockAttrBean) this.stockAttrs.get(j)).getListRow().get(k).setStock("" + value);
                        k++;
                    }
                }
            }
            this.fragment.parentSkuAdapter.updateData(this.stockAttrs, this.fragment.showStockColumn);
        }

        @Override // com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter.ParentEventListener
        public void onStockAdded(int parentPosition, int value) {
            // Same rewrite as onStockDeduced: value replaces the stock of every cell in the row
            // and is not combined with the old stock.
            for (int j = 0; j < this.stockAttrs.size(); j++) {
                List<AttrItemBean> listRow = ((StockAttrBean) this.stockAttrs.get(j)).getListRow();
                if (parentPosition == j) {
                    int k = 0;
                    while (true) {
                        if (k >= listRow.size()) {
                            break;
                        }
                        ((StockAttrBean) this.stockAttrs.get(j)).getListRow().get(k).setStock("" + value);
                        k++;
                    }
                }
            }
            this.fragment.parentSkuAdapter.updateData(this.stockAttrs, this.fragment.showStockColumn);
        }
    }
