package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Data of GET /stock/profitLoss/detail.
 */
public class StockYkTableDetialEntity implements Serializable {
    private List<StockYkTableDetialEntity.RecordsBean> records;
    private int currentPage;
    private StockYkTableDetialEntity.ObjBean obj;

    public List<StockYkTableDetialEntity.RecordsBean> getRecords() {
        return records;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public StockYkTableDetialEntity.ObjBean getObj() {
        return obj;
    }

    public static class ObjBean implements Serializable {
        private String checkFlowNo;
        private String checkOrderNo;
        private String totalDiffStock;
        private String totalBeforeStock;
        private String totalAfterStock;

        public String getCheckFlowNo() {
            return checkFlowNo;
        }

        public String getCheckOrderNo() {
            return checkOrderNo;
        }

        public String getTotalDiffStock() {
            return totalDiffStock;
        }

        public String getTotalBeforeStock() {
            return totalBeforeStock;
        }

        public String getTotalAfterStock() {
            return totalAfterStock;
        }
    }

    public static class RecordsBean implements Serializable {
        private List<String> imgList;

        public List<String> getImgList() {
            return imgList;
        }
    }
}
