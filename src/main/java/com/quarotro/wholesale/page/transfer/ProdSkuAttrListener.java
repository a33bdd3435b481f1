/*
 * Event handler for ProdTransferFragment's SKU stock grid. The grid's rows are StockAttrBean
 * groups whose listRow cells hold stock as strings. A cell click either toggles checks or selects
 * one cell and loads its stock into keyBuffer. onStockAdded and onStockDeduced shift every cell of
 * one row by one and recompute the quantity and amount summary. Each path writes into the shared
 * beans and redraws through skuParentAdapter. Horizontal scrolls are copied to every header holder
 * so the columns stay aligned.
 */
package com.quarotro.wholesale.page.transfer;

import android.text.TextUtils;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentTitleListAdapter;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.Iterator;
import java.util.List;

class ProdSkuAttrListener implements PurchaseSkuParentListAdapter.ParentEventListener {

    /**
     * Row list supplied by the fragment. Its cells are changed in place, while the summary totals
     * are summed from fragment.stockAttrs instead.
     */
    final List stockAttrs;

    ProdSkuAttrListener(ProdTransferFragment fragment, List list) {
        this.fragment = fragment;
        this.stockAttrs = list;
    }

    /**
     * Records the clicked row i and cell j on the fragment before either selection mode runs.
     */
    @Override
    public void onChildItemClick(int i, int j) {
        fragment.selectedGroup = i;
        fragment.selectedChild = j;
        // In isAllStock or isPriceCheck mode, a click flips only the clicked cell's check. If that
        // cell was already checked and isAllStock is on, checkAllStock is checked before the flip.
        if (fragment.isAllStock || fragment.isPriceCheck) {
            if (((StockAttrBean) stockAttrs.get(fragment.selectedGroup)).getListRow().get(fragment.selectedChild).isCheck() && fragment.isAllStock)
                fragment.checkAllStock.setChecked(true);
            ((StockAttrBean) stockAttrs.get(fragment.selectedGroup)).getListRow().get(fragment.selectedChild).setCheck(!((StockAttrBean) stockAttrs.get(fragment.selectedGroup)).getListRow().get(fragment.selectedChild).isCheck());
        }
        else {
            // single selection: only the clicked cell stays checked
            for (int k = 0; k < stockAttrs.size(); k++) {
                List list = ((StockAttrBean) stockAttrs.get(k)).getListRow();
                int l = 0;
                while (l < list.size()) {
                    if (i == k && j == l) {
                        // If i or j lies outside the grid, no cell matches. Every cell is then
                        // cleared, and keyBuffer and dirty are left untouched.
                        fragment.dirty = true;
                        ((StockAttrBean) stockAttrs.get(k)).getListRow().get(l).setCheck(true);
                        String stock = ((StockAttrBean) stockAttrs.get(k)).getListRow().get(l).getStock();
                        // A null stock becomes an empty keyBuffer, not the text null.
                        fragment.keyBuffer = stock == null ? "" : stock;
                    }
                    else {
                        ((StockAttrBean) stockAttrs.get(k)).getListRow().get(l).setCheck(false);
                    }
                    l++;
                }
            }

        }
        // Redraws the grid in either mode, and is skipped when the adapter is not set yet.
        if (fragment.skuParentAdapter != null)
            fragment.skuParentAdapter.updateData(stockAttrs, fragment.allowNegative);
    }

    @Override
    public void onHorizontalScroll(CustomHorizontalScrollView customhorizontalscrollview, int i, int j, int k, int l) {
        // Applies the scroll offset i to every header holder, with y fixed at 0, so the title rows
        // follow the grid.
        List list = fragment.skuTitleAdapter.getHolders();
        if (list != null) {
            int holderCount = list.size();
            for (int index = 0; index < holderCount; index++) {
                PurchaseSkuParentTitleListAdapter.ItemHolder itemholder = (PurchaseSkuParentTitleListAdapter.ItemHolder) list.get(index);
                itemholder.horItemScrollview.scrollTo(i, 0);
            }

        }
    }

    /**
     * Adds 1 to each cell of row i only, then stops scanning. An i outside the list changes no
     * cell, but the totals and redraw still run.
     */
    @Override
    public void onStockAdded(int i, int j) {
        boolean flag = false;
        int k = 0;
        while (k < stockAttrs.size()) {
            List list = ((StockAttrBean) stockAttrs.get(k)).getListRow();
            if (i == k) {
                // flag stays false, so the scan starts at cell 0.
                for (int l = ((flag) ? 1 : 0); l < list.size(); l++)
                    if (!TextUtils.isEmpty(((AttrItemBean) list.get(l)).getStock()) && !((AttrItemBean) list.get(l)).getStock().equals("-"))
                    {
                        // Worked cases: "4" becomes "5". "-3" becomes "-2" with allowNegative, and
                        // otherwise "0", because any result at or below zero is clamped. Empty or
                        // "-" cells become "1".
                        long newStock = Long.parseLong(((AttrItemBean) list.get(l)).getStock()) + 1L;
                        if (fragment.allowNegative)
                        {
                            ((StockAttrBean) stockAttrs.get(k)).getListRow().get(l).setStock(newStock + "");
                        } else
                        if (newStock <= 0L)
                            ((StockAttrBean) stockAttrs.get(k)).getListRow().get(l).setStock("0");
                        else
                            ((StockAttrBean) stockAttrs.get(k)).getListRow().get(l).setStock(newStock + "");
                    } else
                    {
                        ((StockAttrBean) stockAttrs.get(k)).getListRow().get(l).setStock("1");
                    }

                break;
            }
            k++;
        }
        // Totals are recomputed over stockAttrs, skipping empty and "-" cells. With
        // nothing checked, the summary views keep their old text.
        if (fragment.stockAttrs != null && fragment.stockAttrs.size() > 0)
        {
            // Example: cells "3", "-", "" and "-2" give a totalStock of 1. The summary views are
            // rewritten only when fragment.stockAttrs is non-null and non-empty.
            long totalStock = 0L;
            for (Iterator iterator = fragment.stockAttrs.iterator(); iterator.hasNext(); )
            {
                StockAttrBean stockattrbean = (StockAttrBean)iterator.next();
                for (AttrItemBean attritembean : stockattrbean.getListRow())
                {
                    if(!TextUtils.isEmpty(attritembean.getStock()) && !attritembean.getStock().equals("-"))
                    {
                        totalStock += Long.parseLong(attritembean.getStock());
                    }
                }
            }
            fragment.tvStockSum.setText("\u6570\u91CF\uFF1A" + totalStock);
            // The amount shows a fixed zero when unitPrice is empty. When priceMode is 0 it shows
            // the MoneyUtils product of unitPrice and totalStock, and for any other priceMode a
            // masked value.
            if (TextUtils.isEmpty(fragment.unitPrice)) {
                fragment.tvAmountSum.setText("\u91D1\u989D\uFF1A0");
            }else if(fragment.priceMode == 0){
                // The multiply result keeps any fraction before calcTotal sees it.
                fragment.tvAmountSum.setText("\u91D1\u989D\uFF1A" + MoneyUtils.multiply(MoneyUtils.multiply(Double.parseDouble(fragment.unitPrice), 1.0D), totalStock));
            }else{
                fragment.tvAmountSum.setText("\u91D1\u989D\uFF1A******");
            }
        }
        // Redraws with the local row list and the current allowNegative flag.
        fragment.skuParentAdapter.updateData(stockAttrs, fragment.allowNegative);
    }

    /**
     * Mirror of onStockAdded that subtracts 1 from each cell of row i.
     */
    @Override
    public void onStockDeduced(int i, int j)
    {
        boolean flag = false;
        int k = 0;
        while (k < stockAttrs.size())
        {
            List list = ((StockAttrBean)stockAttrs.get(k)).getListRow();
            if (i == k)
            {
                for (int l = ((flag) ? 1 : 0); l < list.size(); l++)
                    if (!TextUtils.isEmpty(((AttrItemBean)list.get(l)).getStock()) && !((AttrItemBean)list.get(l)).getStock().equals("-"))
                    {
                        // Worked cases: "5" becomes "4" and "1" becomes "0". "0" becomes "-1" with
                        // allowNegative, and otherwise stays "0". Empty or "-" cells become "-1"
                        // only with allowNegative, and are otherwise left as they are.
                        long newStock = Long.parseLong(((AttrItemBean)list.get(l)).getStock()) - 1L;
                        if (fragment.allowNegative)
                        {
                            ((StockAttrBean)stockAttrs.get(k)).getListRow().get(l).setStock(newStock + "");
                        } else
                        if (newStock <= 0L)
                            ((StockAttrBean)stockAttrs.get(k)).getListRow().get(l).setStock("0");
                        else
                            ((StockAttrBean)stockAttrs.get(k)).getListRow().get(l).setStock(newStock + "");
                    } else
                    if (fragment.allowNegative)
                        ((StockAttrBean)stockAttrs.get(k)).getListRow().get(l).setStock("-1");
                break;
            }
            k++;
        }
        // Same recomputation as in onStockAdded, run after the decrement.
        if (fragment.stockAttrs != null && fragment.stockAttrs.size() > 0)
        {
            long totalStock = 0L;
            for (Iterator iterator = fragment.stockAttrs.iterator(); iterator.hasNext(); )
            {
                StockAttrBean stockattrbean = (StockAttrBean)iterator.next();
                for (AttrItemBean attritembean : stockattrbean.getListRow())
                {
                    if(!TextUtils.isEmpty(attritembean.getStock()) && !attritembean.getStock().equals("-"))
                    {
                        totalStock += Long.parseLong(attritembean.getStock());
                    }
                }
            }
            fragment.tvStockSum.setText("\u6570\u91CF\uFF1A" + totalStock);
            if (TextUtils.isEmpty(fragment.unitPrice)) {
                fragment.tvAmountSum.setText("\u91D1\u989D\uFF1A0");
            }else if(fragment.priceMode == 0){
                fragment.tvAmountSum.setText("\u91D1\u989D\uFF1A" + MoneyUtils.multiply(MoneyUtils.multiply(Double.parseDouble(fragment.unitPrice), 1.0D), totalStock));
            }else{
                fragment.tvAmountSum.setText("\u91D1\u989D\uFF1A******");
            }
        }
        fragment.skuParentAdapter.updateData(stockAttrs, fragment.allowNegative);
    }

    final ProdTransferFragment fragment;
}
