/*
 * Holds one order's details as a plain data object: a single summary bean, several lists of nested
 * beans, and a PurchaseOrderEntity.RecordsBean. Nothing here computes or checks anything. Each
 * getter returns the stored reference and each setter replaces it, so a list obtained from a
 * getter is the live list. Every field starts null until a setter fills it, so callers must test
 * for null before walking a list. All the nested classes here implement Serializable, so a filled
 * instance can go through Java object serialization.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;
import java.util.List;

public class GetOrderEntity implements Serializable {

    /**
     * This list is null until set; unlike InventoryDetailsBean, no empty list is created here, so
     * an order never given these rows reads as null rather than empty.
     */
    private List<DetailExtVOBean> detailExtVO;

    private List<DetailPayVOSBean> detailPayVOS;

    private DetailVOBean detailVO;

    private List<FlatAccountVOSBean> flatAccountVOS;

    private List<ProductInfoListBean> productInfoList;
    /**
     * The setter keeps the caller's object by reference rather than a copy, so later changes to
     * that object show through getRecordsBean.
     */
    private PurchaseOrderEntity.RecordsBean recordsBean;

    public List<DetailExtVOBean> getDetailExtVO() {
        return detailExtVO;
    }

    public List<DetailPayVOSBean> getDetailPayVOS() {
        return detailPayVOS;
    }

    public DetailVOBean getDetailVO() {
        return detailVO;
    }

    public List<FlatAccountVOSBean> getFlatAccountVOS() {
        return flatAccountVOS;
    }

    public List<ProductInfoListBean> getProductInfoList() {
        return productInfoList;
    }

    public PurchaseOrderEntity.RecordsBean getRecordsBean() {
        return recordsBean;
    }

    public void setDetailExtVO(List<DetailExtVOBean> detailExtVO) {
        this.detailExtVO = detailExtVO;
    }

    public void setDetailPayVOS(List<DetailPayVOSBean> detailPayVOS) {
        this.detailPayVOS = detailPayVOS;
    }

    public void setDetailVO(DetailVOBean detailVO) {
        this.detailVO = detailVO;
    }

    public void setFlatAccountVOS(List<FlatAccountVOSBean> flatAccountVOS) {
        this.flatAccountVOS = flatAccountVOS;
    }

    public void setProductInfoList(List<ProductInfoListBean> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public void setRecordsBean(PurchaseOrderEntity.RecordsBean recordsBean) {
        this.recordsBean = recordsBean;
    }

    /**
     * Accessor names and field names differ here: getEnumCodeId, getEnumCodeName and
     * getEnumCodeValue read settingsId, settingsName and settingsValue, and the matching setters
     * write them. A mapper that works on fields sees the settings names, while one that works on
     * bean properties sees the enumCode names, so renaming either side changes which keys match.
     */
    public static class DetailExtVOBean implements Serializable {
        private String settingsId;
        private String settingsName;
        private String settingsValue;
        private String remark;

        public String getEnumCodeId() {
            return settingsId;
        }

        public String getEnumCodeName() {
            return settingsName;
        }

        public String getEnumCodeValue() {
            return settingsValue;
        }

        public String getRemark() {
            return remark;
        }

        public void setEnumCodeId(String settingsId) {
            this.settingsId = settingsId;
        }

        public void setEnumCodeName(String settingsName) {
            this.settingsName = settingsName;
        }

        public void setEnumCodeValue(String settingsValue) {
            this.settingsValue = settingsValue;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    /**
     * Both payPrice and payType are strings here, unlike the long and int used for the same names
     * in HistoricalOrdersBean.PayList, so values cannot pass between the two classes without
     * conversion.
     */
    public static class DetailPayVOSBean implements Serializable {
        private String payPrice;
        private String payType;

        public String getPayPrice() {
            return payPrice;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }

    /**
     * Amounts are kept as strings, so any sum or comparison, such as shouldPrice against
     * actualPrice, needs the caller to parse them first. An absent value stays null because
     * nothing here supplies a default.
     */
    public static class DetailVOBean implements Serializable {
        private String actualPrice;//实付款

        public String getActualPrice() {
            return actualPrice;
        }

        public String getBalancePrice() {
            return balancePrice;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEmpName() {
            return empName;
        }

        public String getFlatAccountPrice() {
            return flatAccountPrice;
        }

        public String getPendOrderNo() {
            return pendOrderNo;
        }

        public String getProviderId() {
            return providerId;
        }

        public String getProviderName() {
            return providerName;
        }

        public String getProviderPrice() {
            return providerPrice;
        }

        public String getPurchaseTime() {
            return purchaseTime;
        }

        public String getRemark() {
            return remark;
        }

        public String getShouldPrice() {
            return shouldPrice;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setBalancePrice(String balancePrice) {
            this.balancePrice = balancePrice;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setEmpName(String empName) {
            this.empName = empName;
        }

        public void setFlatAccountPrice(String flatAccountPrice) {
            this.flatAccountPrice = flatAccountPrice;
        }

        public void setPendOrderNo(String pendOrderNo) {
            this.pendOrderNo = pendOrderNo;
        }

        public void setProviderId(String providerId) {
            this.providerId = providerId;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public void setProviderPrice(String providerPrice) {
            this.providerPrice = providerPrice;
        }

        public void setPurchaseTime(String purchaseTime) {
            this.purchaseTime = purchaseTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShouldPrice(String shouldPrice) {
            this.shouldPrice = shouldPrice;
        }

        /**
         * The remaining fields are declared after the accessors; Java allows members in any order,
         * so the getters above compile against them unchanged.
         */
        private String balancePrice;//余额
        private String createDate;
        private String empName;
        private String flatAccountPrice;
        private String pendOrderNo;
        private String providerId;
        private String providerName;
        private String providerPrice;//供应商付款
        private String purchaseTime;
        private String remark;
        private String shouldPrice;
    }

    /**
     * Repeats actualPrice, balancePrice, shouldPrice, pendOrderNo, providerId and providerName
     * from DetailVOBean as one entry per list item, without the dates, empName, remark,
     * flatAccountPrice or providerPrice.
     */
    public static class FlatAccountVOSBean implements Serializable {
        /**
         * 实付款
         */
        private String actualPrice;
        /**
         * 余额
         */
        private String balancePrice;
        /**
         * 订单号
         */
        private String pendOrderNo;
        private String providerId;
        private String providerName;
        /**
         * 应付款
         */
        private String shouldPrice;

        public String getActualPrice() {
            return actualPrice;
        }

        public String getBalancePrice() {
            return balancePrice;
        }

        public String getPendOrderNo() {
            return pendOrderNo;
        }

        public String getProviderId() {
            return providerId;
        }

        public String getProviderName() {
            return providerName;
        }

        public String getShouldPrice() {
            return shouldPrice;
        }

        public void setActualPrice(String actualPrice) {
            this.actualPrice = actualPrice;
        }

        public void setBalancePrice(String balancePrice) {
            this.balancePrice = balancePrice;
        }

        public void setPendOrderNo(String pendOrderNo) {
            this.pendOrderNo = pendOrderNo;
        }

        public void setProviderId(String providerId) {
            this.providerId = providerId;
        }

        public void setProviderName(String providerName) {
            this.providerName = providerName;
        }

        public void setShouldPrice(String shouldPrice) {
            this.shouldPrice = shouldPrice;
        }
    }


}
