/*
 * Handles the actions of one SKU row under a product in the new-inventory list. It stores the
 * product's group index and the SKU's index from when the row was bound, and it works directly on
 * the fragment's pendingProds list. After each change it shows the groups again and recomputes the
 * stock summary.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.page.inventory.holder.StockPdChildHolder;

class NewInventoryChildHolderListener implements StockPdChildHolder.ChildActionListener {
    final int childPosition;
    final int position;

    final NewInventoryProductAdapter outer;

    NewInventoryChildHolderListener(NewInventoryProductAdapter outer, int position, int childPosition) {
        this.outer = outer;
        this.position = position;
        this.childPosition = childPosition;
    }

    @Override // com.quarotro.wholesale.page.inventory.holder.StockPdChildHolder.ChildActionListener
    public void onAddSku() {
        // Adding only changes quantities, so the summary is recomputed and the list is left as it
        // is.
        outer.fragment.updateStockSummary();
    }


    @Override
    public void onDeleteSku(ProductInfoListBean.ToPendSkuAttrsBean sku) {
        // Removes by the stored indexes, not by the sku argument, so they must still match the
        // list; the groups are then shown again and the summary updated.
        outer.fragment.pendingProds.get(position).getToPendSkuAttrs().remove(childPosition);
        outer.fragment.groupAdapter.setGroups(outer.fragment.pendingProds);
        outer.fragment.updateStockSummary();
    }
}
