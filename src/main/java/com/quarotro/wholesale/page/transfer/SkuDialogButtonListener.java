/*
 * Handles the two buttons of the SKU quantity dialog and, on confirm, turns the colour/size grid
 * into pending SKU rows that are merged into fragment.selectedProds. Confirm resets every pending
 * SKU's price to "0". It then copies each non-zero grid quantity, together with the product's
 * entry price, onto the SKU whose colour and size ids match. Finally it keeps only the SKUs with a
 * non-zero stock. If none remain, a toast is shown and the dialog stays open. Otherwise the
 * product is merged into an existing entry with the same product id, or added at the top, after
 * which the list is refreshed and the views are cleared.
 */
package com.quarotro.wholesale.page.transfer;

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

class SkuDialogButtonListener implements DialogHelper.ViewButtonListener{
    final ProdTransferFragment fragment;
    final ProductInfoListBean bean;

    SkuDialogButtonListener(ProdTransferFragment fragment, ProductInfoListBean bean){
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog tDialog) {
        switch (view.getId()) {
            // Cancel clears the entered views and drops the fragment's reference to the dialog, so
            // nothing is added to selectedProds.
            case R.id.beta_cancel_button:
                fragment.clearViews();
                fragment.hideKeyboard(tDialog.getDialog());
                tDialog.dismiss();
                fragment.inputDialog = null;
                break;
            case R.id.beta_confirm_button:
                fragment.hideKeyboard(tDialog.getDialog());
                // Every price is zeroed first, so any SKU without an entered quantity ends with
                // price "0" rather than a stale price.
                for (int i = 0; i < fragment.pendingProd.getToPendSkuAttrs().size(); i++) {
                    fragment.pendingProd.getToPendSkuAttrs().get(i).setPrice("0");
                }
                // Copy the entered quantities onto the matching colour/size SKUs
                for (StockAttrBean stockAttrBean : fragment.stockAttrs) {
                    for (AttrItemBean ai : stockAttrBean.getListRow()) {
                        // Grid cells that are empty, "-" or zero are skipped. Only the remaining
                        // cells are copied to SKUs.
                        if (!TextUtils.isEmpty(ai.getStock()) && !ai.getStock().equals("-") && Long.parseLong(ai.getStock()) != 0) {
                            for (int i = 0; i < fragment.pendingProd.getToPendSkuAttrs().size(); i++) {
                                String colourid = fragment.pendingProd.getToPendSkuAttrs().get(i).getColourId();
                                String sizeid = fragment.pendingProd.getToPendSkuAttrs().get(i).getSizeId();
                                String specsid = "" + stockAttrBean.getSpecsAttrId();
                                String sSpecsId = "" + ai.getSpecsAttrId();
                                // A grid row's specsAttrId is matched against colourId and a
                                // cell's specsAttrId against sizeId. Both ids must be non-empty,
                                // and the values are compared as strings.
                                if (!TextUtils.isEmpty(colourid) && !TextUtils.isEmpty(sizeid) && colourid.equals(specsid) && sizeid.equals(sSpecsId)) {
                                    fragment.pendingProd.getToPendSkuAttrs().get(i).setStock(ai.getStock());
                                    // The price is taken from the field bean, not from the
                                    // shadowing local in the merge loop below.
                                    fragment.pendingProd.getToPendSkuAttrs().get(i).setPrice(""+bean.getEntryPrice());
                                }
                            }
                        }
                    }
                }
                ProductInfoListBean prodListBean = new ProductInfoListBean();
                prodListBean = fragment.pendingProd;
                List<ProductInfoListBean.ToPendSkuAttrsBean> newSkus = new ArrayList<ProductInfoListBean.ToPendSkuAttrsBean>();
                for (int i = 0; i < fragment.pendingProd.getToPendSkuAttrs().size(); i++) {
                    // newSkus holds the same SKU objects, so clearing the old list further down
                    // does not lose them.
                    if (!TextUtils.isEmpty(fragment.pendingProd.getToPendSkuAttrs().get(i).getStock()) && Long.parseLong(fragment.pendingProd.getToPendSkuAttrs().get(i).getStock()) != 0) {
                        newSkus.add(fragment.pendingProd.getToPendSkuAttrs().get(i));
                    }
                }
                // With no non-zero quantity the dialog stays open and selectedProds is left
                // unchanged.
                if (newSkus.size()>0) {
                    // The SKU adapters are dropped so the next dialog bind builds new ones.
                    fragment.skuParentAdapter = null;
                    fragment.skuTitleAdapter = null;
                    tDialog.dismiss();
                    // prodListBean refers to fragment.pendingProd, so the list is replaced on
                    // pendingProd itself.
                    prodListBean.getToPendSkuAttrs().clear();
                    prodListBean.setToPendSkuAttrs(newSkus);
                    // Merge into an existing entry of the same product, otherwise add it at the top
                    boolean isHadItem = false;
                    int itemPosition = 0;
                    // Only the first entry with the same non-empty product id is merged; the loop
                    // stops at the break after sorting.
                    for (int i = 0; i < fragment.selectedProds.size(); i++) {
                        ProductInfoListBean bean = fragment.selectedProds.get(i);
                        if (!TextUtils.isEmpty(bean.getProductId())) {
                            if (bean.getProductId().equals(prodListBean.getProductId())) {
                                isHadItem = true;
                                itemPosition = i;
                                for (int j = 0; j < prodListBean.getToPendSkuAttrs().size(); j++) {
                                    String sSkuId = prodListBean.getToPendSkuAttrs().get(j).getSkuId();
                                    long curStock = 0;
                                    if (!TextUtils.isEmpty(prodListBean.getToPendSkuAttrs().get(j).getStock())) {
                                        curStock = Long.parseLong(prodListBean.getToPendSkuAttrs().get(j).getStock());
                                    }
                                    // Positive and negative quantities of the same SKU are kept in separate rows
                                    boolean hadItem = false;
                                    // A positive quantity is added only to a row of the same SKU
                                    // that is zero or positive, and a negative quantity only to
                                    // one that is zero or negative. For example, existing +3 plus
                                    // new +2 gives 5, while existing +3 and new -2 stay as two
                                    // rows.
                                    if (curStock > 0) {
                                        for (int k = 0; k < bean.getToPendSkuAttrs().size(); k++) {
                                            long beforStock = 0;
                                            if (!TextUtils.isEmpty(bean.getToPendSkuAttrs().get(k).getStock())) {
                                                beforStock = Long.parseLong(bean.getToPendSkuAttrs().get(k).getStock());
                                            }
                                            if (sSkuId.equals(bean.getToPendSkuAttrs().get(k).getSkuId()) && beforStock >= 0) {
                                                hadItem = true;
                                                bean.getToPendSkuAttrs().get(k).setStock("" + (beforStock + curStock));
                                                bean.getToPendSkuAttrs().get(k).setPrice(prodListBean.getToPendSkuAttrs().get(j).getPrice());
                                                break;
                                            }
                                        }
                                    } else if (curStock < 0) {
                                        for (int k = 0; k < bean.getToPendSkuAttrs().size(); k++) {
                                            long beforStock = 0;
                                            if (!TextUtils.isEmpty(bean.getToPendSkuAttrs().get(k).getStock())) {
                                                beforStock = Long.parseLong(bean.getToPendSkuAttrs().get(k).getStock());
                                            }
                                            if (sSkuId.equals(bean.getToPendSkuAttrs().get(k).getSkuId()) && beforStock <= 0) {
                                                hadItem = true;
                                                bean.getToPendSkuAttrs().get(k).setStock("" + (beforStock + curStock));
                                                bean.getToPendSkuAttrs().get(k).setPrice(prodListBean.getToPendSkuAttrs().get(j).getPrice());
                                                break;
                                            }
                                        }
                                    }
                                    // A quantity that found no same-signed row of its SKU is
                                    // appended as a new row.
                                    if (!hadItem && curStock != 0) {
                                        bean.getToPendSkuAttrs().add(prodListBean.getToPendSkuAttrs().get(j));
                                    }
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // Rows are sorted in reverse order of their stock text,
                                    // compared as strings rather than numbers. Below API 24 the
                                    // order is left as it is.
                                    bean.getToPendSkuAttrs().sort(Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
                                }
                                break;
                            }
                        }
                    }
                    if (!isHadItem) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            prodListBean.getToPendSkuAttrs().sort(Comparator.comparing(ProductInfoListBean.ToPendSkuAttrsBean::getStock).reversed());
                        }
                        fragment.selectedProds.add(0, prodListBean);
                    } else {
                        // Collections.swap exchanges the two entries, so the previous first
                        // product moves to itemPosition rather than shifting down by one.
                        if (itemPosition!=0) {
                            Collections.swap(fragment.selectedProds, itemPosition, 0);
                        }
                    }
                    fragment.refreshProdList();
                    fragment.clearViews();
                }else {
                    fragment.showCustomToast("请输入数量");
                }
                break;
        }
    }
}
