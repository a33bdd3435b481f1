/*
 * Holds the details of one store and its merchant, plus a nested CardFormBean with bank card
 * fields. It only stores and returns values. Unset strings are null and unset ints are 0, except
 * enabled, which starts at 1. The card form is a separate object held by reference, so it stays
 * null until setCardForm is called and must be null-checked before its fields are read.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

public class StoreDetialEntity implements Serializable {
    private String address;
    private CardFormBean cardForm;
    private String contactPhone;
    /**
     * defaultPriceType, merchantType and storeType are bare ints. No constants or checks here
     * limit which values they take.
     */
    private int defaultPriceType;
    /**
     * This is the only field with a non-zero start. A freshly constructed store holds 1 here, and
     * 0 must be set explicitly through setEnabled.
     */
    private int enabled = 1;
    private String logoPic;
    private String merchantName;
    private int merchantType;
    private String remarks;
    /**
     * storeId is an int, so ids above Integer.MAX_VALUE cannot be held. By contrast,
     * StoreListBean.Records carries merchantId as a long.
     */
    private int storeId;
    private String storeName;
    private int storeType;
    private String warnDesc;
    private String wxQrCode;


    public String getAddress() {
        return address;
    }

    public CardFormBean getCardForm() {
        return cardForm;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public int getDefaultPriceType() {
        return defaultPriceType;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getLogoPic() {
        return logoPic;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getMerchantType() {
        return merchantType;
    }

    public String getRemarks() {
        return remarks;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public int getStoreType() {
        return storeType;
    }

    public String getWarnDesc() {
        return warnDesc;
    }

    public String getWxQrCode() {
        return wxQrCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCardForm(CardFormBean cardForm) {
        this.cardForm = cardForm;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setDefaultPriceType(int defaultPriceType) {
        this.defaultPriceType = defaultPriceType;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setLogoPic(String logoPic) {
        this.logoPic = logoPic;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantType(int merchantType) {
        this.merchantType = merchantType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public void setWarnDesc(String warnDesc) {
        this.warnDesc = warnDesc;
    }

    public void setWxQrCode(String wxQrCode) {
        this.wxQrCode = wxQrCode;
    }

    /**
     * Bank card details for the store. bankCardNo is a String, so leading zeros and long digit
     * runs are kept, which an int or long could not do. storeCardId reads 0 when unset.
     */
    public static class CardFormBean implements Serializable {

        private String bankCardNo;
        private String bankName;
        private String holder;
        private int storeCardId;

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getHolder() {
            return holder;
        }

        public int getStoreCardId() {
            return storeCardId;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setHolder(String holder) {
            this.holder = holder;
        }

        public void setStoreCardId(int storeCardId) {
            this.storeCardId = storeCardId;
        }
    }
}
