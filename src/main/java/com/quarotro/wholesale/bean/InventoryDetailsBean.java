/*
 * Wraps one list of ProductInfoListBean.ToPendSkuAttrsBean that starts as an empty ArrayList, so
 * callers can add to it at once; the getter hands out that live list.
 */
package com.quarotro.wholesale.bean;

import java.util.ArrayList;
import java.util.List;

public class InventoryDetailsBean {

    private List<ProductInfoListBean.ToPendSkuAttrsBean> toPendSkuAttrsBeans = new ArrayList<>();

    public List<ProductInfoListBean.ToPendSkuAttrsBean> getToPendSkuAttrsBeans() {
        return toPendSkuAttrsBeans;
    }

    public void setToPendSkuAttrsBeans(List<ProductInfoListBean.ToPendSkuAttrsBean> toPendSkuAttrsBeans) {
        this.toPendSkuAttrsBeans = toPendSkuAttrsBeans;
    }
}
