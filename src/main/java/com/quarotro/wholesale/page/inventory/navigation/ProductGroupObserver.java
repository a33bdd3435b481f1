/*
 * Rebuilds the fragment's pending products whenever the observed SKU list changes. It calls
 * resetForm, groups the SKU rows into one ProductInfoListBean per product id, then appends each
 * bean to pendingProds and calls refreshList.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.quarotro.wholesale.bean.ProductInfoListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ProductGroupObserver implements Observer<List<SKURecordsBean.RecordsBeans>> {
    final NewInventoryFragment f;

    ProductGroupObserver(NewInventoryFragment f) { this.f = f; }

    @Override public void onChanged(List<SKURecordsBean.RecordsBeans> skus) {
        // resetForm runs before any new beans are added to pendingProds.
        f.resetForm();
        // Groups the SKU records by product id, collecting each product's SKUs
        Map<String, ProductInfoListBean> grouped = new HashMap<>();
        // A null list would throw here. An empty list adds nothing but still refreshes the list.
        for (SKURecordsBean.RecordsBeans s : skus) {
            ProductInfoListBean p; List<ProductInfoListBean.ToPendSkuAttrsBean> skuList; ProductInfoListBean.ToPendSkuAttrsBean skuAttr;
            // The first row for a product creates a bean and a fresh SKU list. Later rows reuse
            // the stored bean and overwrite its code, name and image with that row's values.
            if (grouped.get(s.getProductId()) == null) {
                p = new ProductInfoListBean(); p.setProductId(s.getProductId()); p.setProductCode(s.getProductCode()); p.setProductName(s.getProductName()); p.setImg(s.getImg());
                skuList = new ArrayList<>(); skuAttr = new ProductInfoListBean.ToPendSkuAttrsBean();
            } else {
                p = grouped.get(s.getProductId()); p.setProductCode(s.getProductCode()); p.setProductId(s.getProductId()); p.setProductName(s.getProductName()); p.setImg(s.getImg());
                // A stored bean with no SKU list is given a new one.
                skuList = p.getToPendSkuAttrs() != null ? p.getToPendSkuAttrs() : new ArrayList<>();
                skuAttr = new ProductInfoListBean.ToPendSkuAttrsBean();
            }
            // The row's stock value becomes the SKU entry's count.
            skuAttr.setColourName(s.getColourName()); skuAttr.setSizeName(s.getSizeName()); skuAttr.setCount(s.getStock()); skuAttr.setSkuId(s.getSkuId());
            // Rows A/red, A/blue and B/red give two beans: A with two SKU entries and B with one.
            // put stores the same bean again each time.
            skuList.add(skuAttr); p.setToPendSkuAttrs(skuList); grouped.put(s.getProductId(), p);
        }
        // HashMap iteration order is unspecified, so products reach pendingProds in no set order,
        // not in the order the rows came in.
        for (String key : grouped.keySet()) {
            Log.e("qweq", grouped.get(key).toString());
            f.pendingProds.add(grouped.get(key));
        }
        f.refreshList();
    }
}
