/*
 * Holds a member id and a three-level tree. Each product has a discount-change value and a SKU
 * list, and each SKU has a count, an id and a discount rate. All values are read through getters
 * only, and the lists come back as the stored references.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /sales/pend/detail, GET /sales/pend/pickOrder.
 */
public class PendDetialEntity implements Serializable {
    private int memberId;
    private List<PendDetialEntity.ProductListBean> productList;

    public int getMemberId() {
        return memberId;
    }

    public List<PendDetialEntity.ProductListBean> getProductList() {
        return productList;
    }

    public static class ProductListBean implements Serializable {
        private int productId;
        /**
         * An int rather than a boolean, and 0 when unset.
         */
        private int discountChange;
        private List<PendDetialEntity.ProductListBean.SkuListBean> skuList;

        public int getProductId() {
            return productId;
        }

        public int getDiscountChange() {
            return discountChange;
        }

        public List<PendDetialEntity.ProductListBean.SkuListBean> getSkuList() {
            return skuList;
        }

        public static class SkuListBean implements Serializable {
            private int count;
            private int skuId;
            /**
             * Stored as a long, so a caller that narrows it to int must allow for values outside
             * the int range.
             */
            private long discountRate;

            public int getCount() {
                return count;
            }

            public int getSkuId() {
                return skuId;
            }

            public long getDiscountRate() {
                return discountRate;
            }
        }
    }
}
