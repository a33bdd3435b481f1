/*
 * Lists products with their per-SKU stock. Each RecordsBean carries a product code, name and
 * images plus a SkuListBean list, and one ObjBean gives a productCount. No page number is
 * included, and every field is read-only.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /stock/preview/earlyWarningList.
 */
public class StockNoticeEntity implements Serializable {
    private List<StockNoticeEntity.RecordsBean> records;
    private StockNoticeEntity.ObjBean obj;

    public List<StockNoticeEntity.RecordsBean> getRecords() {
        return records;
    }

    public StockNoticeEntity.ObjBean getObj() {
        return obj;
    }

    /**
     * productCount arrives as a String, so it needs parsing before use as a number.
     */
    public static class ObjBean implements Serializable {
        private String productCount;

        public String getProductCount() {
            return productCount;
        }
    }

    /**
     * A product entry; skuList nests its SKUs one level deeper, and the list itself reads null if
     * the data leaves it out.
     */
    public static class RecordsBean implements Serializable {
        private String productCode;
        private String productName;
        private String img;
        private List<String> imgList;
        private List<StockNoticeEntity.RecordsBean.SkuListBean> skuList;

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getImg() {
            return img;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public List<StockNoticeEntity.RecordsBean.SkuListBean> getSkuList() {
            return skuList;
        }

        /**
         * One SKU: colour name, size name, stock, and the stockUp and stockDown values. All are
         * Strings, so comparing stock with them needs parsing first.
         */
        public static class SkuListBean implements Serializable {
            private String stockUp;
            private String stockDown;
            private String colourName;
            private String sizeName;
            private String stock;

            public String getStockUp() {
                return stockUp;
            }

            public String getStockDown() {
                return stockDown;
            }

            public String getColourName() {
                return colourName;
            }

            public String getSizeName() {
                return sizeName;
            }

            public String getStock() {
                return stock;
            }
        }
    }
}
