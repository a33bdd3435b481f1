/*
 * Holds the full detail of one dispatch order across three levels. The top level holds header
 * fields for creator, times, count, total price, type, stores, merchants, the receiving side and
 * trade status. Below it sits a list of DetailForm products, and each product has
 * DispatchSKUDetail rows giving a colour, size, count, price and subtotal. All three levels
 * implement Serializable and are filled through setters without checks.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class DispatchDetailBean implements Serializable {

    private String createEmpName;
    private String createTime;
    private int dispatchCount;
    /**
     * One product list reached through two accessor pairs, getDetailForms/setDetailForms and
     * getDispatchDetailVOS/setDispatchDetailVOS. Both pairs read and write this single field, so a
     * value set through either pair is seen by both getters.
     */
    private List<DetailForm> dispatchDetailVOS;
    private String dispatchOrderNo;
    private String dispatchTime;
    /**
     * Held as a long, unlike the int in DeploymentDocumentsBean rows. Nothing here sums the SKU
     * subtotals into it.
     */
    private long dispatchTotalPrice;
    private int dispatchType;
    private String storeName;
    private String targetStoreName;
    private int tradeStatus;
    /**
     * Starts true, so an instance whose myOrder is never set reads as true;
     * DeploymentDocumentsBean rows start at false.
     */
    private boolean myOrder = true;

    /**
     * The fields from empName down to targetMerchantName describe the merchants and people on both
     * sides. Merchant ids are longs and read 0 when unset.
     */
    private String empName;
    private long merchantId;
    private String merchantName;
    private String receiveTime;
    private String remark;
    private long targetMerchantId;
    private String targetEmpName;
    private String targetMerchantName;

    public String getEmpName() {
        return empName;
    }

    public long getMerchantId() {
        return merchantId;
    }

    /**
     * 商家名称
     */
    public String getMerchantName() {
        return merchantName;
    }

    /*
    * 接收时间
    * */
    public String getReceiveTime() {
        return receiveTime;
    }

    public String getRemark() {
        return remark;
    }

    public long getTargetMerchantId() {
        return targetMerchantId;
    }

    /**
     * 接收人名称
     */
    public String getTargetEmpName() {
        return targetEmpName;
    }

    /**
     * 接收商家名称
     */
    public String getTargetMerchantName() {
        return targetMerchantName;
    }

    public String getCreateEmpName() {
        return createEmpName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDispatchCount() {
        return dispatchCount;
    }

    /**
     * Alias of getDispatchDetailVOS that returns the same list reference.
     */
    public List<DetailForm> getDetailForms() {
        return dispatchDetailVOS;
    }

    public List<DetailForm> getDispatchDetailVOS() {
        return dispatchDetailVOS;
    }

    public String getDispatchOrderNo() {
        return dispatchOrderNo;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public long getDispatchTotalPrice() {
        return dispatchTotalPrice;
    }

    public int getDispatchType() {
        return dispatchType;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getTargetStoreName() {
        return targetStoreName;
    }

    public int getTradeStatus() {
        return tradeStatus;
    }

    public boolean isMyOrder() {
        return myOrder;
    }

    public void setCreateEmpName(String createEmpName) {
        this.createEmpName = createEmpName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Writes the same field as setDispatchDetailVOS, so whichever setter is called last decides
     * the list.
     */
    public void setDetailForms(List<DetailForm> dispatchDetailVOS) {
        this.dispatchDetailVOS = dispatchDetailVOS;
    }

    public void setDispatchCount(int dispatchCount) {
        this.dispatchCount = dispatchCount;
    }

    public void setDispatchDetailVOS(List<DetailForm> dispatchDetailVOS) {
        this.dispatchDetailVOS = dispatchDetailVOS;
    }

    public void setDispatchOrderNo(String dispatchOrderNo) {
        this.dispatchOrderNo = dispatchOrderNo;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public void setDispatchTotalPrice(long dispatchTotalPrice) {
        this.dispatchTotalPrice = dispatchTotalPrice;
    }

    public void setDispatchType(int dispatchType) {
        this.dispatchType = dispatchType;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMyOrder(boolean myOrder) {
        this.myOrder = myOrder;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTargetEmpName(String targetEmpName) {
        this.targetEmpName = targetEmpName;
    }

    public void setTargetMerchantId(long targetMerchantId) {
        this.targetMerchantId = targetMerchantId;
    }

    public void setTargetMerchantName(String targetMerchantName) {
        this.targetMerchantName = targetMerchantName;
    }

    public void setTargetStoreName(String targetStoreName) {
        this.targetStoreName = targetStoreName;
    }

    public void setTradeStatus(int tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    /**
     * One product in the dispatch, with its images and its per-variant rows in
     * dispatchSKUDetailVOS.
     */
    public static class DetailForm implements Serializable {
        private String img;
        private String productCode;
        private int productId;
        private String productName;
        private List<DispatchSKUDetail> dispatchSKUDetailVOS;

        /**
         * imgList and img are separate fields; nothing here keeps img in step with the list.
         */
        private List<String> imgList;

        public List<DispatchSKUDetail> getDispatchSKUDetailVOS() {
            return dispatchSKUDetailVOS;
        }

        public String getImg() {
            return img;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public String getProductCode() {
            return productCode;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setDispatchSKUDetailVOS(List<DispatchSKUDetail> dispatchSKUDetailVOS) {
            this.dispatchSKUDetailVOS = dispatchSKUDetailVOS;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * One colour and size variant of a product, with its count, price and subtotal.
         */
        public static class DispatchSKUDetail implements Serializable {
            private String color;
            private int count;
            private long price;
            private String remark;
            private String size;
            /**
             * The subtotal is stored, not computed, and nothing checks it against count times
             * price. For example, a row with count 3 at price 500 keeps whatever subtotal the data
             * carries, not necessarily 1500.
             */
            private long subtotal;

            public String getColor() {
                return color;
            }

            public int getCount() {
                return count;
            }

            public long getPrice() {
                return price;
            }

            public String getRemark() {
                return remark;
            }

            public String getSize() {
                return size;
            }

            public long getSubtotal() {
                return subtotal;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setPrice(long price) {
                this.price = price;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSize(String size) {
                this.size = size;
            }

            public void setSubtotal(long subtotal) {
                this.subtotal = subtotal;
            }
        }
    }
}
