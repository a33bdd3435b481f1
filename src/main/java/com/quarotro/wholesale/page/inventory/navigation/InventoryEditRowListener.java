/*
 * Reacts to events from InventoryEditFragment's SKU grid adapter, working on a shared list of
 * StockAttrBean rows whose listRow cells carry a check flag and a stock string. A cell click
 * either single-selects that cell or, in select-all or edited mode, toggles it. Deduct and add
 * events overwrite the stock of every cell in one row. Each grid change ends with updateData on
 * the fragment's parent adapter, and a row's horizontal scroll is mirrored onto the title holders.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentTitleListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

class InventoryEditRowListener implements PurchaseSkuParentListAdapter.ParentEventListener {
    final InventoryEditFragment fragment;
    /**
     * Raw list whose elements each handler casts to StockAttrBean; it is changed in place and then
     * handed back to the adapter.
     */
    final List stockAttrs;

    InventoryEditRowListener(InventoryEditFragment fm, List stockAttrs) {
        this.fragment = fm;
        this.stockAttrs = stockAttrs;
    }

    @Override
    // com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter.ParentEventListener
    public void onChildItemClick(int parentPosition, int childPosition) {
        // Stored first so the toggle branch below reads the same cell through the fragment fields.
        this.fragment.productIndex = parentPosition;
        this.fragment.skuIndex = childPosition;
        // Single-select path: every cell in every row is cleared except the clicked one, which is
        // checked and whose stock becomes numberInput with keyInputDecimal set. For example,
        // clicking (1,2) in a 2x3 grid leaves only that cell checked. Positions outside the grid
        // leave nothing checked and numberInput unchanged.
        if (!this.fragment.selectAllStock && !this.fragment.skuStockEdited) {
            for (int j = 0; j < this.stockAttrs.size(); j++) {
                List<AttrItemBean> listRow = ((StockAttrBean) this.stockAttrs.get(j)).getListRow();
                int k = 0;
                while (true) {
                    if (k >= listRow.size()) {
                        break;
                    }
                    if (parentPosition == j && childPosition == k) {
                        this.fragment.keyInputDecimal = true;
                        ((StockAttrBean) this.stockAttrs.get(j)).getListRow().get(k).setCheck(true);
                        this.fragment.numberInput = ((StockAttrBean) this.stockAttrs.get(j)).getListRow().get(k).getStock();
                    } else {
                        ((StockAttrBean) this.stockAttrs.get(j)).getListRow().get(k).setCheck(false);
                    }
                    k++;
                }
            }
        } else {
            // Toggle path: in select-all mode, clicking an already checked cell sets checkStockMul
            // to checked, then the cell's flag is flipped.
            if (((StockAttrBean) this.stockAttrs.get(this.fragment.productIndex)).getListRow().get(this.fragment.skuIndex).isCheck() && this.fragment.selectAllStock) {
                this.fragment.checkStockMul.setChecked(true);
            }
            ((StockAttrBean) this.stockAttrs.get(this.fragment.productIndex)).getListRow().get(this.fragment.skuIndex).setCheck(!((StockAttrBean) this.stockAttrs.get(this.fragment.productIndex)).getListRow().get(this.fragment.skuIndex).isCheck());
        }
        // Runs on both paths so the grid redraws with the new check flags; showEmptyStock is
        // passed through unchanged.
        this.fragment.skuParentAdapter.updateData(this.stockAttrs, this.fragment.showEmptyStock);
    }

    @Override
    // com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter.ParentEventListener
    public void onHorizontalScroll(CustomHorizontalScrollView cv_table, int l, int t, int oldl, int oldt) {
        // Moves every title holder's horizontal scroll view to the row's new x offset l so the
        // header stays aligned; a null holder list skips this.
        List<PurchaseSkuParentTitleListAdapter.ItemHolder> holders = this.fragment.skuTitleAdapter.getHolders();
        if (holders != null) {
            int holderSize = holders.size();
            for (int i = 0; i < holderSize; i++) {
                holders.get(i).horItemScrollview.scrollTo(l, 0);
            }
        }
    }

    @Override
    // com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter.ParentEventListener
    public void onStockDeduced(int parentPosition, int value) {
        // Only row parentPosition changes, and each of its cells gets value as its stock string,
        // so 5 becomes "5". A position outside the list changes nothing, but the adapter is still
        // refreshed.
        for (int j = 0; j < this.stockAttrs.size(); j++) {
            List<AttrItemBean> listRow = ((StockAttrBean) this.stockAttrs.get(j)).getListRow();
            if (parentPosition == j) {
                int k = 0;
                while (true) {
                    if (k >= listRow.size()) {
                        break;
                    }
                    ((StockAttrBean) this.stockAttrs.get(j)).getListRow().get(k).setStock(value + "");
                    k++;
                }
            }
        }
        this.fragment.skuParentAdapter.updateData(this.stockAttrs, this.fragment.showEmptyStock);
    }

    @Override
    // com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter.ParentEventListener
    public void onStockAdded(int parentPosition, int value) {
        // Like onStockDeduced, this writes value itself into every cell of the row rather than
        // combining it with the current stock.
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
        this.fragment.skuParentAdapter.updateData(this.stockAttrs, this.fragment.showEmptyStock);
    }
}
