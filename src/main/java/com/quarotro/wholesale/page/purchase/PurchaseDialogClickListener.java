/*
 * Handles the confirm and cancel buttons of a stock-entry dialog for one product. Confirm copies
 * the nonzero quantities from the fragment's stock grid onto the matching colour and size SKUs of
 * currentProduct, priced at the entry price of the given product, and keeps only SKUs with nonzero
 * stock. It then either merges them into the purchaseList entry with the same product id or adds
 * currentProduct at the top of the list, and moves that entry to index 0. Finally it refreshes the
 * list and clears the dialog views. Cancel closes the dialog without touching purchaseList.
 */
package com.quarotro.wholesale.page.purchase;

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

/**
 * One instance is built per product. The product supplies only the entry price, while all other
 * state is read from and written to the fragment.
 */
class PurchaseDialogClickListener implements DialogHelper.ViewButtonListener {
    final ProdPurchcseFragment fragment;
    final ProductInfoListBean product;

    PurchaseDialogClickListener(ProdPurchcseFragment fragment, ProductInfoListBean product) {
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public void onBindView(BindViewHolder holder, View v, TDialog dialog) {
        switch (v.getId()) {
            case R.id.beta_confirm_button:
                // The keyboard is hidden only when the TDialog still has its dialog window.
                if (dialog.getDialog() != null) fragment.hideKeyboard(dialog.getDialog());
                // Every pending SKU's price is reset to "0" first, so SKUs that no grid cell
                // matches below keep a zero price.
                for (int i = 0; i < fragment.currentProduct.getToPendSkuAttrs().size(); i++) {
                    fragment.currentProduct.getToPendSkuAttrs().get(i).setPrice("0");
                }
                for (StockAttrBean attrBean : fragment.stockAttrList) {
                    for (AttrItemBean itemBean : attrBean.getListRow()) {
                        // Empty cells and the "-" placeholder are skipped. Any other non-numeric
                        // text makes Long.parseLong throw NumberFormatException.
                        if (!TextUtils.isEmpty(itemBean.getStock()) && !itemBean.getStock().equals("-")) {
                            // Zero quantities are skipped here, while negative quantities go on to
                            // matching.
                            if (Long.parseLong(itemBean.getStock()) != 0) {
                                for (int i = 0; i < fragment.currentProduct.getToPendSkuAttrs().size(); i++) {
                                    String color = fragment.currentProduct.getToPendSkuAttrs().get(i).getColourId();
                                    String size = fragment.currentProduct.getToPendSkuAttrs().get(i).getSizeId();
                                    String stockColor = attrBean.getSpecsAttrId() + "";
                                    String stockSize = itemBean.getSpecsAttrId() + "";
                                    // A SKU matches a cell when its colour id equals the row's
                                    // specs attr id and its size id equals the cell's, compared as
                                    // strings. For example, colour "12" and size "7" match row id
                                    // 12 and cell id 7.
                                    if (!TextUtils.isEmpty(color) && !TextUtils.isEmpty(size) && color.equals(stockColor) && size.equals(stockSize)) {
                                        fragment.currentProduct.getToPendSkuAttrs().get(i).setStock(itemBean.getStock());
                                        // A matched SKU takes the cell's quantity as text and the
                                        // listener's product entry price.
                                        fragment.currentProduct.getToPendSkuAttrs().get(i).setPrice(product.getEntryPrice() + "");
                                    }
                                }

                            }

                        }
                    }
                }

                ProductInfoListBean prod = new ProductInfoListBean();
                // prod is the same object as fragment.currentProduct, so the clear and set below
                // replace currentProduct's SKU list as well.
                prod = fragment.currentProduct;
                // Only SKUs with non-empty, nonzero stock are kept, so both positive and negative
                // quantities survive.
                List<ProductInfoListBean.ToPendSkuAttrsBean> skuAttrsBeans = new ArrayList<>();
                for (int i = 0; i < fragment.currentProduct.getToPendSkuAttrs().size(); i++) {
                    if (!TextUtils.isEmpty(fragment.currentProduct.getToPendSkuAttrs().get(i).getStock()) && Long.parseLong(fragment.currentProduct.getToPendSkuAttrs().get(i).getStock()) != 0) {
                        skuAttrsBeans.add(fragment.currentProduct.getToPendSkuAttrs().get(i));
                    }
                }
                // If no quantity was entered, the dialog stays open and a prompt toast asks for a
                // quantity.
                if (skuAttrsBeans.size() > 0) {
                    fragment.skuTitleAdapter = null;
                    fragment.skuParentAdapter = null;
                    dialog.dismiss();
                    // skuAttrsBeans is a separate list, so clearing the old SKU list does not
                    // empty it before setToPendSkuAttrs installs it.
                    prod.getToPendSkuAttrs().clear();
                    prod.setToPendSkuAttrs(skuAttrsBeans);
                    // isH records whether the product is already in purchaseList, and pos records
                    // its index.
                    boolean isH = false;
                    int pos = 0;
                    // A product already in purchaseList gets the new SKUs merged into its entry
                    // instead of being added a second time.
                    for (int i = 0; i < fragment.purchaseList.size(); i++) {
                        ProductInfoListBean bean = fragment.purchaseList.get(i);
                        if (!TextUtils.isEmpty(bean.getProductId()) && bean.getProductId().equals(prod.getProductId())) {
                            // Each submitted SKU is merged by sku id into the existing entry.
                            // Positive and negative quantities are handled by separate branches.
                            for (int j = 0; j < prod.getToPendSkuAttrs().size(); j++) {
                                String skuId = prod.getToPendSkuAttrs().get(j).getSkuId();
                                long stock = 0;
                                if (!TextUtils.isEmpty(prod.getToPendSkuAttrs().get(j).getStock()))
                                    stock = Long.parseLong(prod.getToPendSkuAttrs().get(j).getStock());
                                // A positive quantity merges only into a same-id SKU whose stock
                                // is zero or more. For example, 3 plus 2 becomes 5 and takes the
                                // new price. With no such SKU, the new one is appended.
                                if (stock > 0) {
                                    boolean merged = false;
                                    for (int k = 0; k < bean.getToPendSkuAttrs().size(); k++) {
                                        long lastStock = 0;
                                        if (!TextUtils.isEmpty(bean.getToPendSkuAttrs().get(k).getStock()))
                                            lastStock = Long.parseLong(bean.getToPendSkuAttrs().get(k).getStock());
                                        if (skuId.equals(bean.getToPendSkuAttrs().get(k).getSkuId()) && lastStock >= 0) {
                                            bean.getToPendSkuAttrs().get(k).setStock((lastStock + stock) + "");
                                            bean.getToPendSkuAttrs().get(k).setPrice(prod.getToPendSkuAttrs().get(j).getPrice());
                                            merged = true;
                                            break;
                                        }
                                    }
                                    if (!merged && stock != 0)
                                        bean.getToPendSkuAttrs().add(prod.getToPendSkuAttrs().get(j));
                                } else if (stock < 0) {
                                    // A negative quantity merges only into a same-id SKU whose
                                    // stock is zero or less, so -2 plus -1 becomes -3. Against an
                                    // existing +3 nothing merges and the SKU is appended as its
                                    // own row.
                                    boolean merged = false;
                                    for (int k = 0; k < bean.getToPendSkuAttrs().size(); k++) {
                                        long lastStock = 0;
                                        if (!TextUtils.isEmpty(bean.getToPendSkuAttrs().get(k).getStock()))
                                            lastStock = Long.parseLong(bean.getToPendSkuAttrs().get(k).getStock());
                                        if (skuId.equals(bean.getToPendSkuAttrs().get(k).getSkuId()) && lastStock <= 0) {
                                            bean.getToPendSkuAttrs().get(k).setStock((lastStock + stock) + "");
                                            bean.getToPendSkuAttrs().get(k).setPrice(prod.getToPendSkuAttrs().get(j).getPrice());
                                            merged = true;
                                            break;
                                        }
                                    }
                                    if (!merged && stock != 0)
                                        bean.getToPendSkuAttrs().add(prod.getToPendSkuAttrs().get(j));
                                }
                            }
                            // On API 24 and above, SKUs are sorted by their stock text in
                            // descending string order. The comparison is lexicographic, so "9"
                            // comes before "10". On older versions the order is left as is.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                bean.getToPendSkuAttrs().sort(Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
                            }
                            isH = true;
                            pos = i;
                            break;

                        }
                    }
                    // A product not yet listed is inserted at index 0 with its SKUs sorted the
                    // same way.
                    if (!isH) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            prod.getToPendSkuAttrs().sort(Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
                        }
                        // When this is the first product in the list, both payment radio buttons
                        // are checked.
                        if (fragment.purchaseList.size() == 0) {
                            fragment.rbPayCard.setChecked(true);
                            fragment.rbPayCarsh.setChecked(true);
                        }
                        fragment.purchaseList.add(0, prod);
                    } else if (pos != 0) {
                        // Swapping with index 0 brings the merged entry to the top. The old first
                        // entry takes its former place, so entries at 3 and 0 trade positions.
                        Collections.swap(fragment.purchaseList, pos, 0);
                    }
                    // The refresh runs only after all merging and reordering are done, followed by
                    // clearing the dialog's input views.
                    fragment.refreshPurchaseList();
                    fragment.clearDialogViews();
                } else {
                    fragment.showCustomToast("请输入数量");
                }
                break;
            // Cancel discards the pending entry and clears stockDialog.
            case R.id.beta_cancel_button:
                // Only cancel clears the fragment's stockDialog reference; confirm leaves it set.
                fragment.clearDialogViews();
                if (dialog.getDialog() != null) fragment.hideKeyboard(dialog.getDialog());
                dialog.dismiss();
                fragment.stockDialog = null;
                break;
        }

    }
}
