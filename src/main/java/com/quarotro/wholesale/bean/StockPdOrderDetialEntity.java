/*
 * Describes one stock-take document as returned by the server: its flow number, time, status,
 * remark, the counting employee, afterStock and diffStock totals, an isThisStore int, and the
 * products counted. Each product holds its SKUs, and each SKU has the same fields as
 * StockPdAddDataEntity's SKU forms except lowerStock and upperStock. Every field is read-only.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /stock/invoice/detail.
 */
public class StockPdOrderDetialEntity implements Serializable {
    private List<StockPdOrderDetialEntity.DetailProductVOSBean> detailProductVOS;
    private String remark;
    private String stockCheckEmpName;
    /**
     * Document-wide afterStock and diffStock totals, as Strings.
     */
    private String afterStock;
    private String diffStock;
    /**
     * stockCheckEmpId is an int while the name beside it is a String; a missing id reads 0.
     */
    private int stockCheckEmpId;
    /**
     * checkStatus is text, not a number, so status checks compare Strings.
     */
    private String checkStatus;
    /**
     * isThisStore is an int, not a boolean, so the caller compares it with a number; it reads 0
     * when absent.
     */
    private int isThisStore;
    private String stockCheckFlowNo;
    private String stockCheckTime;

    public List<StockPdOrderDetialEntity.DetailProductVOSBean> getDetailProductVOS() {
        return detailProductVOS;
    }

    public String getRemark() {
        return remark;
    }

    public String getStockCheckEmpName() {
        return stockCheckEmpName;
    }

    public String getAfterStock() {
        return afterStock;
    }

    public String getDiffStock() {
        return diffStock;
    }

    public int getStockCheckEmpId() {
        return stockCheckEmpId;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public int getIsThisStore() {
        return isThisStore;
    }

    public String getStockCheckFlowNo() {
        return stockCheckFlowNo;
    }

    public String getStockCheckTime() {
        return stockCheckTime;
    }

    /**
     * One counted product with id, name, code, one image, an image list and its SKU forms.
     */
    public static class DetailProductVOSBean implements Serializable {
        private String productId;
        private String productName;
        private String productCode;
        private String img;
        private List<String> imgList;
        private List<StockPdOrderDetialEntity.DetailProductVOSBean.SkuFormsBean> skuForms;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getImg() {
            return img;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public List<StockPdOrderDetialEntity.DetailProductVOSBean.SkuFormsBean> getSkuForms() {
            return skuForms;
        }

        /**
         * Counts of one SKU, all Strings: beforeStock, afterStock and diffStock, with size and
         * colour ids and names and the skuId.
         */
        public static class SkuFormsBean implements Serializable {
            private String diffStock;
            private String afterStock;
            private String beforeStock;
            private String sizeName;
            private String colourName;
            private String sizeId;
            private String colourId;
            private String skuId;

            public String getDiffStock() {
                return diffStock;
            }

            public String getAfterStock() {
                return afterStock;
            }

            public String getBeforeStock() {
                return beforeStock;
            }

            public String getSizeName() {
                return sizeName;
            }

            public String getColourName() {
                return colourName;
            }

            public String getSizeId() {
                return sizeId;
            }

            public String getColourId() {
                return colourId;
            }

            public String getSkuId() {
                return skuId;
            }
        }
    }
}
