/*
 * Handles the Cancel and Confirm buttons of InventoryEditFragment's stock-entry dialog. Cancel
 * drops the fragment's references to the dialog's views and adapters, then closes it. Confirm
 * copies each quantity typed into the stockAttrs grid onto the SKU of currentProduct with the same
 * colour and size ids, and keeps only the SKUs that have a quantity. It then merges the product
 * into selectedProducts and places it first, either as a new entry or by swapping an existing one
 * to the front. These are the fields that InventoryEditDialogViewHandler.onResult sets, so they
 * hold values only while a dialog is bound.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AttrItemBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.StockAttrBean;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class InventoryEditDialogClickListener implements DialogHelper.ViewButtonListener {
    final InventoryEditFragment fragment;

    InventoryEditDialogClickListener(InventoryEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBindView(BindViewHolder dialogViewHolder, View v, final TDialog tDialog) {
        switch (v.getId()) {
            case R.id.beta_cancel_button:
                // Code that reads these fields after a cancel must expect null until a new dialog
                // is bound through onResult.
                fragment.skuParentAdapter = null;
                fragment.skuTitleAdapter = null;
                fragment.etSearchInput = null;
                fragment.tvTitle = null;
                fragment.checkStockMul = null;
                fragment.checkStockAll = null;
                fragment.selectDialog = null;
                fragment.skuTitleList = null;
                fragment.skuParentList = null;
                fragment.hideKeyboard(tDialog.getDialog());
                tDialog.dismiss();
                break;
            case R.id.beta_confirm_button:
                fragment.hideKeyboard(tDialog.getDialog());
                // Each row is one colour, keyed by stockAttr's specsAttrId, and each cell is one
                // size. A cell whose stock is empty or "-" is skipped, so its SKU keeps whatever
                // stock it already had.
                for (StockAttrBean stockAttr : fragment.stockAttrs) {
                    for (AttrItemBean item : stockAttr.getListRow()) {
                        if (!TextUtils.isEmpty(item.getStock()) && !item.getStock().equals("-")) {
                            for (int i = 0; i < fragment.currentProduct.getToPendSkuAttrs().size(); i++) {
                                String colourId = fragment.currentProduct.getToPendSkuAttrs().get(i).getColourId();
                                String sizeId = fragment.currentProduct.getToPendSkuAttrs().get(i).getSizeId();
                                // Ids are compared as strings, so specsAttrId 12 matches a SKU
                                // colourId of "12". A SKU with either id empty is never updated.
                                String colourIds = stockAttr.getSpecsAttrId() + "";
                                String sizeIds = item.getSpecsAttrId() + "";
                                if (!TextUtils.isEmpty(colourId) && !TextUtils.isEmpty(sizeId)) {
                                    if (colourId.equals(colourIds) && sizeId.equals(sizeIds)) {
                                        fragment.currentProduct.getToPendSkuAttrs().get(i).setStock(item.getStock());
                                    }
                                }
                            }
                        }
                    }
                }
                ProductInfoListBean product = new ProductInfoListBean();
                product = fragment.currentProduct;
                // These SKUs go into a new list, so clearing the product's own list below leaves
                // them intact.
                List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrsBeans = new ArrayList<>();
                for (int i = 0; i < fragment.currentProduct.getToPendSkuAttrs().size(); i++) {
                    if (!TextUtils.isEmpty(fragment.currentProduct.getToPendSkuAttrs().get(i).getStock()))
                    skuAttrsBeans.add(fragment.currentProduct.getToPendSkuAttrs().get(i));
                }
                if (skuAttrsBeans.size() > 0) {
                    fragment.hideKeyboard(tDialog.getDialog());
                    fragment.skuParentAdapter = null;
                    fragment.skuTitleAdapter = null;
                    tDialog.dismiss();
                    // product is the same object as currentProduct, so currentProduct itself is
                    // cut down to the SKUs that have a quantity.
                    product.getToPendSkuAttrs().clear();
                    product.setToPendSkuAttrs(skuAttrsBeans);

                    //筛选此货品是否已添加过
                    boolean isPurchased =false;
                    int index = 0;
                    // Only the first pending entry whose non-empty productId matches is merged,
                    // because the loop breaks after it.
                    for (int i = 0; i < fragment.selectedProducts.size(); i++) {
                        ProductInfoListBean pendingProduct = fragment.selectedProducts.get(i);
                        if (TextUtils.isEmpty(pendingProduct.getProductId()))
                            continue;
                        if (!pendingProduct.getProductId().equals(product.getProductId()))
                            continue;
                        index = i;
                        isPurchased = true;
                        for (int j = 0; j < product.getToPendSkuAttrs().size(); j++) {
                            String skuId= product.getToPendSkuAttrs().get(j).getSkuId();
                            // Parsing and printing the number again normalises the value, so "007"
                            // is stored as "7".
                            long num=Long.parseLong(product.getToPendSkuAttrs().get(j).getStock());
                            boolean isExit = false;
                            // Every pending SKU with this skuId has its quantity replaced, not
                            // added to. A skuId not found there is appended as the same SKU
                            // object.
                            for (int n = 0; n < pendingProduct.getToPendSkuAttrs().size(); n++) {
                                if (skuId.equals(pendingProduct.getToPendSkuAttrs().get(n).getSkuId())) {
                                    pendingProduct.getToPendSkuAttrs().get(n).setStock(num+ "");
                                    isExit = true;
                                }
                            }
                            if (!isExit) {
                                pendingProduct.getToPendSkuAttrs().add(product.getToPendSkuAttrs().get(j));
                            }
                        }
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // From API 24 the merged SKUs are sorted by their stock strings in
                            // reverse String order. On older devices they keep the order of the
                            // merge.
                            pendingProduct.getToPendSkuAttrs().sort(Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
                        }
                        break;
                    }
                    if (!isPurchased) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                product.getToPendSkuAttrs().sort(Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
                            }
                        fragment.selectedProducts.add(0, product);
                    } else {
                        if (index != 0) {
                            // This swaps rather than moves: with [A, B, C] and the match at index
                            // 2, the list becomes [C, B, A].
                            Collections.swap(fragment.selectedProducts, index, 0);
                        }
                    }
                    fragment.refreshProductList();
                    fragment.etSearchInput = null;
                    fragment.tvTitle = null;
                    fragment.checkStockMul = null;
                    fragment.checkStockAll = null;
                    fragment.selectDialog = null;
                    fragment.skuTitleList = null;
                    fragment.skuParentList = null;
                } else {
                    // No SKU has a quantity. Returning here keeps the dialog and its view fields
                    // so the user can go on typing.
                    fragment.showCustomToast("请输入数量");
                    return;
                }
                break;
        }
    }
}
