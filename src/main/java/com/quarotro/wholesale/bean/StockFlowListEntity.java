/*
 * Holds one page of the stock flow list: the page number, a list of RecordsBean rows and one
 * ObjBean of summary figures. Each row names a product SKU, its type, count and time. The summary
 * carries one String per kind of movement plus overall sums. Every field is read-only, and a
 * missing String reads null.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /stock/flow/list.
 */
public class StockFlowListEntity implements Serializable {
    /**
     * Summary figures returned beside the rows; null if the response has no obj.
     */
    private StockFlowListEntity.ObjBean obj;
    /**
     * currentPage is an int, so a missing value reads 0.
     */
    private int currentPage;
    private List<StockFlowListEntity.RecordsBean> records;

    public StockFlowListEntity.ObjBean getObj() {
        return obj;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<StockFlowListEntity.RecordsBean> getRecords() {
        return records;
    }

    /**
     * Summary of the listed flows: total, bottomTotal and two grand totals, then one figure per
     * kind of movement. These cover purchase, purchase return, sales out, sales return, surplus,
     * loss, product add, transfer in and out, and picking in and out. All are Strings, left as the
     * server formats them.
     */
    public static class ObjBean implements Serializable {
        private String total;
        private String bottomTotal;
        private String grandTotalSum;
        private String grandTotalLess;
        private String purchase;
        private String returnedPurchase;
        private String salesOutBound;
        private String salesReturnedPurchase;
        private String inSurplus;
        private String loss;
        private String productAdd;
        private String transferGoodsIntoStorage;
        private String transferGoodsOutOfWarehouse;
        private String pickingAndWarehousing;
        private String pickingOutOfWarehouse;

        public String getTotal() {
            return total;
        }

        public String getBottomTotal() {
            return bottomTotal;
        }

        public String getGrandTotalSum() {
            return grandTotalSum;
        }

        public String getGrandTotalLess() {
            return grandTotalLess;
        }

        public String getPurchase() {
            return purchase;
        }

        public String getReturnedPurchase() {
            return returnedPurchase;
        }

        public String getSalesOutBound() {
            return salesOutBound;
        }

        public String getSalesReturnedPurchase() {
            return salesReturnedPurchase;
        }

        public String getInSurplus() {
            return inSurplus;
        }

        public String getLoss() {
            return loss;
        }

        public String getProductAdd() {
            return productAdd;
        }

        public String getTransferGoodsIntoStorage() {
            return transferGoodsIntoStorage;
        }

        public String getTransferGoodsOutOfWarehouse() {
            return transferGoodsOutOfWarehouse;
        }

        public String getPickingAndWarehousing() {
            return pickingAndWarehousing;
        }

        public String getPickingOutOfWarehouse() {
            return pickingOutOfWarehouse;
        }
    }

    /**
     * One flow line: the document number, product code, name, colour, size, one image and a list
     * of images, the type, the count and the update time, all kept as text.
     */
    public static class RecordsBean implements Serializable {
        private String salesNo;
        private List<String> imgList;
        private String img;
        private String salesType;
        private String updateTime;
        private String productCode;
        private String productName;
        private String colourName;
        private String sizeName;
        private String salesCount;

        public String getSalesNo() {
            return salesNo;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getImg() {
            return img;
        }

        public String getSalesType() {
            return salesType;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductName() {
            return productName;
        }

        public String getColourName() {
            return colourName;
        }

        public String getSizeName() {
            return sizeName;
        }

        public String getSalesCount() {
            return salesCount;
        }
    }
}
