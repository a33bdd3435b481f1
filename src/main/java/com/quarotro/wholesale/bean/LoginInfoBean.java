/*
 * Holds user, employee and store data as a Serializable object graph. It has identifiers, a token,
 * names, a LoginMenuBean list, ClassVOSBean groups each carrying CodeVOSBean codes, and a
 * StoreInfoBean with a nested CardFormBean. Every member is a plain field with a getter and setter
 * and no checks, so lists are handed out live and stay null until set. The Gson SerializedName
 * annotation marks the graph for field-based JSON mapping, and storeNameX is the only field whose
 * key differs from its name.
 */
package com.quarotro.wholesale.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoginInfoBean implements Serializable {

    private int userId;
    private String userName;
    private String mobile;
    private int userType;
    /**
     * This starts at -1 rather than the default of 0, so an instance never given a merchantId can
     * be told from one with id 0. Because the class has the implicit no-arg constructor, Gson runs
     * this initializer, so JSON without the key also leaves -1.
     */
    private long merchantId = -1;
    private int empId;
    private String token;
    private String empName;
    /**
     * This outer storeName and StoreInfoBean.storeNameX both map to a JSON key named storeName.
     * They sit in different classes, so Gson reads each one at its own nesting level.
     */
    private String storeName;
    /**
     * menuList and classVOS are null until set; no empty lists are created, so loops over them
     * need a null test.
     */
    private List<LoginMenuBean> menuList;
    private List<ClassVOSBean> classVOS;
    private StoreInfoBean storeInfo;

    public List<ClassVOSBean> getClassVOS() {
        return classVOS;
    }

    public int getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }

    public List<LoginMenuBean> getMenuList() {
        return menuList;
    }

    public long getMerchantId() {
        return merchantId;
    }

    public String getMobile() {
        return mobile;
    }

    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getToken() {
        return token;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setClassVOS(List<ClassVOSBean> classVOS) {
        this.classVOS = classVOS;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public void setMenuList(List<LoginMenuBean> menuList) {
        this.menuList = menuList;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }


    /**
     * defaultValue and codeVOS are set separately. Any link between the default and an entry's
     * codeId is left to the caller, because nothing here compares them.
     */
    public static class ClassVOSBean implements Serializable {

        private String defaultValue;
        private String enumClassId;
        private String enumClassName;
        private String key;
        private List<CodeVOSBean> codeVOS;

        public List<CodeVOSBean> getCodeVOS() {
            return codeVOS;
        }

        public String getDefaultValue() {
            return defaultValue;
        }

        public String getEnumClassId() {
            return enumClassId;
        }

        public String getEnumClassName() {
            return enumClassName;
        }

        public String getKey() {
            return key;
        }

        public void setCodeVOS(List<CodeVOSBean> codeVOS) {
            this.codeVOS = codeVOS;
        }

        public void setDefaultValue(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        public void setEnumClassId(String enumClassId) {
            this.enumClassId = enumClassId;
        }

        public void setEnumClassName(String enumClassName) {
            this.enumClassName = enumClassName;
        }

        public void setKey(String key) {
            this.key = key;
        }


        /**
         * status is an int that stays 0 when never set, and this class gives its values no
         * meaning.
         */
        public static class CodeVOSBean implements Serializable {

            private String codeId;
            private String name;
            private int status;

            public String getCodeId() {
                return codeId;
            }

            public String getName() {
                return name;
            }

            public int getStatus() {
                return status;
            }

            public void setCodeId(String codeId) {
                this.codeId = codeId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }



    /**
     * defaultPriceType, enabled, merchantType and multiStoreFlag are ints that this class does not
     * interpret, and each is 0 when never set.
     */
    public static class StoreInfoBean implements Serializable {

        private String address;
        private CardFormBean cardForm;
        private String contactPhone;
        private int defaultPriceType;
        private int enabled;
        private String logoPic;
        private String merchantName;
        private int merchantType;
        private int multiStoreFlag;
        private String remarks;
        /**
         * Gson reads and writes this field under the JSON key storeName, while the field and
         * accessors use storeNameX. Renaming the field keeps the key, but changing the annotation
         * value changes which key is read.
         */
        @SerializedName("storeName")
        private String storeNameX;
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

        public int getMultiStoreFlag() {
            return multiStoreFlag;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getStoreNameX() {
            return storeNameX;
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

        public void setMultiStoreFlag(int multiStoreFlag) {
            this.multiStoreFlag = multiStoreFlag;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setStoreNameX(String storeNameX) {
            this.storeNameX = storeNameX;
        }

        public void setWarnDesc(String warnDesc) {
            this.warnDesc = warnDesc;
        }

        public void setWxQrCode(String wxQrCode) {
            this.wxQrCode = wxQrCode;
        }


        /**
         * Card details nested in the store info. storeCardId is an int and version is a String,
         * and like the other members neither is checked or parsed here.
         */
        public static class CardFormBean implements Serializable {

            private String bankCardNo;
            private String bankName;
            private String holder;
            private int storeCardId;
            private String version;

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

            public String getVersion() {
                return version;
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

            public void setVersion(String version) {
                this.version = version;
            }
        }
    }
}
