/*
 * Reacts to events from the purchase dialog's SKU grid. Rows are StockAttrBean entries in list,
 * and cells are their AttrItemBean quantities. A horizontal scroll of the grid is mirrored onto
 * the title rows. Cell clicks update the fragment's selected position and the check marks. Plus
 * and minus change each quantity in one row by one and then recount the fragment's total quantity
 * and amount from stockAttrList. The click and stock handlers each end by pushing list back into
 * skuParentAdapter together with the allowNegativeStock flag.
 */
package com.quarotro.wholesale.page.purchase;

import android.text.TextUtils;

import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentListAdapter;
import com.quarotro.wholesale.page.purchase.adapter.PurchaseSkuParentTitleListAdapter;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.quarotro.wholesale.widget.CustomHorizontalScrollView;

import java.util.List;

class SkuSelectionListener implements PurchaseSkuParentListAdapter.ParentEventListener {
    final ProdPurchcseFragment fragment;
    /**
     * This is a raw list; every element is cast to StockAttrBean when read.
     */
    final List list;

    SkuSelectionListener(ProdPurchcseFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onHorizontalScroll(CustomHorizontalScrollView scrollView, int x, int oldx, int y, int oldy) {
        // skuTitleAdapter must be non-null whenever the grid scrolls horizontally; a null holder
        // list leaves the titles as they are.
        List<PurchaseSkuParentTitleListAdapter.ItemHolder> titleItems = fragment.skuTitleAdapter.getHolders();
        if (titleItems != null) {
            for (int i = 0, size = titleItems.size(); i < size; i++) {
                PurchaseSkuParentTitleListAdapter.ItemHolder tmp = titleItems.get(i);
                tmp.horItemScrollview.scrollTo(x, 0);
            }
        }

    }
    /**
     * Outside fill-all and multi-select mode exactly one cell ends up checked, the clicked one, and
     * its stock becomes the key input to edit. Otherwise the clicked cell's check state toggles.
     */
    @Override
    public void onChildItemClick(int row, int col) {
        // Row and column are stored before the branch because the toggle path reads them back from
        // the fragment.
        fragment.parentPosition = row;
        fragment.childPosition = col;
        if (!fragment.fillAll && !fragment.multiSelect) {
            for (int i = 0; i < list.size(); i++) {
                List<AttrItemBean> itemBeans = ((StockAttrBean)list.get(i)).getListRow();
                for (int j = 0; j < itemBeans.size(); j++) {
                    if (row == i && col == j) {
                        fragment.isEditingStock = true;
                        ((StockAttrBean)list.get(i)).getListRow().get(j).setCheck(true);
                        String stock = ((StockAttrBean)list.get(i)).getListRow().get(j).getStock();
                        // A null stock becomes an empty input string.
                        fragment.inputText = stock == null ? "" : stock;
                    } else {
                        ((StockAttrBean)list.get(i)).getListRow().get(j).setCheck(false);

                    }
                }
            }
        } else {
            // In fill-all mode, clicking a cell that is already checked also checks checkBoxZm
            // before the cell's state is flipped to unchecked.
            if (((StockAttrBean)list.get(fragment.parentPosition)).getListRow().get(fragment.childPosition).isCheck() && fragment.fillAll)
                fragment.checkBoxZm.setChecked(true);
            ((StockAttrBean)list.get(fragment.parentPosition)).getListRow().get(fragment.childPosition).setCheck(!((StockAttrBean)list.get(fragment.parentPosition)).getListRow().get(fragment.childPosition).isCheck());


        }
        // The adapter is refreshed only if it exists, so clicks while it is null change the data
        // without redrawing.
        if (fragment.skuParentAdapter != null)
            fragment.skuParentAdapter.updateData(list, fragment.allowNegativeStock);

    }

    /**
     * Adds one to every cell of the given row, not only the clicked cell, then recomputes the
     * totals.
     */
    @Override
    public void onStockAdded(int row, int col) {
        long newStock;
        for (int i = 0; i < list.size(); i++) {
            List<AttrItemBean> itemBeans = ((StockAttrBean) list.get(i)).getListRow();
            if (row == i) {
                for (int j = 0; j < itemBeans.size(); j++) {
                    // A numeric cell goes up by one, while an empty or "-" cell becomes "1".
                    if (!TextUtils.isEmpty(itemBeans.get(j).getStock()) && !itemBeans.get(j).getStock().equals("-")) {
                        newStock = Long.parseLong(itemBeans.get(j).getStock()) + 1;
                        if (fragment.allowNegativeStock) {
                            (((StockAttrBean) list.get(i)).getListRow()).get(j).setStock(newStock + "");
                        } else {
                            // When negative stock is not allowed, a result at or below zero is
                            // stored as "0". For example, -3 plus 1 gives -2, which is stored as
                            // "0".
                            if (newStock <= 0)
                                (((StockAttrBean) list.get(i)).getListRow()).get(j).setStock("0");
                            else
                                (((StockAttrBean) list.get(i)).getListRow()).get(j).setStock(newStock + "");
                        }
                    } else {
                        (((StockAttrBean) list.get(i)).getListRow()).get(j).setStock("1");
                    }

                }
                // Only the matching row is changed; the loop stops right after it.
                break;
            } else {
                continue;
            }
        }
        // The totals are summed over stockAttrList, skipping empty and "-" cells. For example,
        // cells 2, -1 and "-" give a quantity of 1.
        if (fragment.stockAttrList != null && fragment.stockAttrList.size() > 0) {
            // 重新计算金额与数量
            long q = 0;
            for (StockAttrBean attrBean : fragment.stockAttrList) {
                for (AttrItemBean itemBean : attrBean.getListRow()) {
                    if (!TextUtils.isEmpty(itemBean.getStock()) && !itemBean.getStock().equals("-")) {
                        q += Long.parseLong(itemBean.getStock());
                    }
                }
            }
            String quality = "数量：" + q;
            fragment.tvGoodNum.setText(quality);
            // An empty unit price shows an amount of 0 whatever the quantity.
            if (!TextUtils.isEmpty(fragment.unitPrice)) {
                // Mode 0 shows unit price times quantity, so 12.5 and 4 give 50. Any other mode
                // masks the amount with asterisks.
                if (fragment.costPriceMode == 0) {
                    String price = "金额：" + MoneyUtils.multiply(MoneyUtils.multiply(Double.parseDouble(fragment.unitPrice), 1.0d), q);
                    fragment.tvSizeNum.setText(price);
                } else
                    fragment.tvSizeNum.setText("金额：******");
            } else
                fragment.tvSizeNum.setText("金额：0");
        }
        if (fragment.skuParentAdapter != null)
            fragment.skuParentAdapter.updateData(list, fragment.allowNegativeStock);

    }

    /**
     * Takes one from every cell of the given row, then recomputes the totals.
     */
    @Override
    public void onStockDeduced(int row, int col) {

        long newStock;
        for (int i = 0; i < list.size(); i++) {
            List<AttrItemBean> itemBeans = ((StockAttrBean) list.get(i)).getListRow();
            if (row == i) {
                for (int j = 0; j < itemBeans.size(); j++) {
                    if (!TextUtils.isEmpty(itemBeans.get(j).getStock()) && !itemBeans.get(j).getStock().equals("-")) {
                        newStock = Long.parseLong(itemBeans.get(j).getStock()) - 1;
                        if (fragment.allowNegativeStock) {
                            (((StockAttrBean) list.get(i)).getListRow()).get(j).setStock(newStock + "");
                        } else {
                            // When negative stock is not allowed, a result at or below zero
                            // becomes "0". For example, 1 minus 1 and 0 minus 1 both store "0".
                            if (newStock <= 0)
                                (((StockAttrBean) list.get(i)).getListRow()).get(j).setStock("0");
                            else
                                (((StockAttrBean) list.get(i)).getListRow()).get(j).setStock(newStock + "");
                        }
                    } else {
                        // An empty or "-" cell becomes "-1" only when negative stock is allowed;
                        // otherwise it is left unchanged.
                        if (fragment.allowNegativeStock)
                            (((StockAttrBean) list.get(i)).getListRow()).get(j).setStock("-1");
                        else {
                            continue;
                        }
                    }

                }
                break;
            } else {
                continue;
            }
        }
        // The quantity and amount are recounted over all of stockAttrList, using the same rules as
        // after an addition.
        if (fragment.stockAttrList != null && fragment.stockAttrList.size() > 0) {
            // 重新计算金额与数量
            long q = 0;
            for (StockAttrBean attrBean : fragment.stockAttrList) {
                for (AttrItemBean itemBean : attrBean.getListRow()) {
                    if (!TextUtils.isEmpty(itemBean.getStock()) && !itemBean.getStock().equals("-")) {
                        q += Long.parseLong(itemBean.getStock());
                    }
                }
            }
            String quality = "数量：" + q;
            fragment.tvGoodNum.setText(quality);
            if (!TextUtils.isEmpty(fragment.unitPrice)) {
                if (fragment.costPriceMode == 0) {
                    String price = "金额：" + MoneyUtils.multiply(MoneyUtils.multiply(Double.parseDouble(fragment.unitPrice), 1.0d), q);
                    fragment.tvSizeNum.setText(price);
                } else
                    fragment.tvSizeNum.setText("金额：******");
            } else
                fragment.tvSizeNum.setText("金额：0");
        }
        if (fragment.skuParentAdapter != null)
            fragment.skuParentAdapter.updateData(list, fragment.allowNegativeStock);
    }
}
