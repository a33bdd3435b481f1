/*
 * Holds one menu or function entry together with a nested set of permission flags, as a plain
 * serializable data holder with a getter and setter per field and no other logic. A LoginMenuBean
 * carries the entry's own identity, display and ordering values, and refers to one Perms object
 * whose int fields are each read back exactly as they were set. Nothing here checks ranges, links
 * entries through parentId or sorts by orderNum. Any tree building, ordering or permission
 * decision happens in whatever code fills and reads these objects.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * Serialization uses the default serialVersionUID that the JVM computes from the class shape.
 * Adding, removing or retyping a field therefore changes that value, and instances serialized
 * before the change then fail to deserialize with InvalidClassException. Perms must also be
 * Serializable because perms is a non-transient field of this class, and it is.
 */
public class LoginMenuBean implements Serializable {

    /**
     * Any String is kept and returned unchanged, and the value is null until setIcon is called.
     */
    private String icon;/*图标*/
    /**
     * Primitive int, so an entry that never receives a value reads 0, which under the 0/1 scheme
     * means not common. setIsCommon does no check, so any other int is stored as well.
     */
    private int isCommon;/*是否常用 0否,1是*/
    /**
     * Defaults to 0, so a newly created entry counts as not deleted. The flag is only stored here,
     * and dropping entries whose value is 1 is left to the code reading them.
     */
    private int isDelete;/*是否删除 0否,1是*/
    /**
     * Null until setMenuCode is called; no format or uniqueness is enforced.
     */
    private String menuCode;/*功能菜单编码*/
    /**
     * An unset key reads 0, so a value of 0 cannot tell an unset entry apart from one whose key
     * really is 0.
     */
    private int menuId;/*主键id*/
    private String menuName;/*功能名称*/
    /**
     * Only 0, 1 and 2 carry the meanings listed beside the field. The setter accepts any int, and
     * an unset entry reads 0, which is the function type.
     */
    private int menuType;/*类型 0功能,1菜单,2按钮*/
    /**
     * Only stored. Nothing in this class compares entries by it, so a list of entries keeps the
     * order it was built in unless a caller sorts on this value.
     */
    private int orderNum;/*排序*/
    /**
     * An unset value reads 0. This class does not decide whether 0 marks a top-level entry or look
     * up the entry the value refers to.
     */
    private int parentId;/*父类ID*/
    /**
     * Object reference, so it stays null until setPerms is called, and getPerms then returns null.
     * A chained read such as getPerms().getCatalogMember() throws NullPointerException in that
     * case, so callers need a null check first.
     */
    private Perms perms;/*权限*/

    /**
     * Getter and setter names follow the JavaBeans pattern, so reflection-based tools see
     * properties named icon, isCommon, isDelete and so on. Renaming one of these methods changes
     * the property name those tools read or write.
     */
    public String getIcon() {
        return icon;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public int getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getMenuType() {
        return menuType;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public int getParentId() {
        return parentId;
    }

    /**
     * Returns the stored Perms instance itself, not a copy, so setting a flag on the returned
     * object changes this bean's permissions directly.
     */
    public Perms getPerms() {
        return perms;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIsCommon(int isCommon) {
        this.isCommon = isCommon;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setMenuType(int menuType) {
        this.menuType = menuType;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }


    /**
     * Replaces the whole Perms reference. Passing null is accepted and makes later getPerms calls
     * return null.
     */
    public void setPerms(Perms perms) {
        this.perms = perms;
    }

    /**
     * Flat set of int flags, one field per function or view, each with its own getter and setter.
     * Every field starts at 0 when a Perms is created and keeps 0 until its setter runs. The
     * fields are independent of each other: setting a group flag such as catalogMember to 0 does
     * not clear related flags like catalogMemberAdd, so any parent and child rule between them has
     * to be applied by the reader.
     */
    public static class Perms implements Serializable {

        /**
         * Stored and returned exactly like the other flags in this class. Nothing here treats it
         * as a sum or derives it from other fields.
         */
        private int actualSalesAmount;/*实际销售金额*/
        /**
         * The catalog fields from here to catalogWarehousing share a prefix but are each read and
         * written on their own. No getter combines them into one value.
         */
        private int catalogBill;/*单据*/

        private int catalogCommodity;/*商品*/

        private int catalogMember;/*会员*/

        /**
         * catalogMemberAdd, catalogMemberDelete, catalogMemberRecharge and catalogMemberUpdate are
         * separate from catalogMember. A Perms can hold 1 in catalogMemberAdd while catalogMember
         * is 0, and this class accepts that combination without complaint.
         */
        private int catalogMemberAdd;/*会员新增*/

        private int catalogMemberDelete;/*会员删除*/

        private int catalogMemberRecharge;/*会员新增充值*/

        private int catalogMemberUpdate;/*会员更新*/

        private int catalogOrder;/*订单*/

        private int catalogReturnGoods;/*退货*/

        private int catalogSetUp;/*设置*/

        private int catalogStatistics;/*统计*/

        private int catalogStock;/*库存*/

        private int catalogSupplier;/*供应商*/

        private int catalogWarehousing;/*入库*/

        /**
         * The crossStore fields up to crossStoreSummary are each their own int. For example,
         * crossStoreCheckStockOrder and crossStoreNoCheckStockOrder are distinct fields, and
         * setting one leaves the other at its previous value.
         */
        private int crossStoreCheckStockOrder;/*可查看已盘点其他门店盘点单*/

        private int crossStoreEmp;/*可查看其他门店员工*/

        private int crossStoreMember;/*可查看其他门店会员*/

        /**
         * Handled like the other crossStore fields: a plain int that reads 0 until set.
         */
        private int crossStoreMerchant;

        private int crossStoreNoCheckStockOrder;/*可查看其他门店未盘点其他门店盘点单*/

        private int crossStoreOrder;/*可查看其他门店订单*/

        private int crossStoreProduct;/*可查看其他门店商品*/

        private int crossStoreProvider;/*可查看其他门店供应商*/

        private int crossStorePurchase;/*可查看其他门店入库单*/

        private int crossStoreReturnOrder;/*可查看其他门店退货单*/

        private int crossStoreStaffAchievement;/*可查看其他门店员工业绩*/

        private int crossStoreStock;/*可查看其他门店库存*/

        private int crossStoreSummary;/*可查看其他门店首页汇总*/

        /**
         * distributionOrder, saveDispatch and transferOrder are three separate fields. None is
         * derived from another, so each must be set on its own.
         */
        private int distributionOrder;/*调拨*/

        private int importProduct;/*导入商品*/

        private int modifyEmp;/*编辑员工*/

        private int modifyPoints;/*积分增减*/

        private int orderOrderList;/*订单列表*/

        private int orderReturnList;/*退货单列表*/

        private int productCommodityOverview;/*商品总览*/

        private int productModifyProduct;/*修改商品*/

        private int productNewProducts;/*新增商品*/

        private int productPrintLabel;/*打印标签*/

        private int productViewCostPrice;/*查看成本价*/

        private int productViewDelete;/*查看回收单*/

        /**
         * purchaseOfGoods and purchaseReceipt are unrelated to catalogWarehousing as far as this
         * class goes, and a value in one implies nothing about the others.
         */
        private int purchaseOfGoods;/*入库单*/

        private int purchaseReceipt;/*盘点器*/

        private int removeEmp;/*删除员工*/

        private int returnDetail;/*退货详情*/

        private int saleDetail;/*销售详情*/

        private int saveDispatch;/*新建调拨单*/

        private int saveEmp;/*添加员工*/

        private int saveStore;/*新建门店*/

        private int seeProvider;/*查看供应商*/

        /**
         * The statistics fields through statisticsViewOperatingProfit are independent of
         * catalogStatistics above, and no getter folds them together.
         */
        private int statisticsBusinessSummary;/*营业汇总*/
        private int statisticsCashRegisterHandover;/*收银交接*/
        private int statisticsCommissionSetting; /*设置提成*/
        private int statisticsEmployeeCommission; /*员工提成汇总*/
        private int statisticsExpenditureSummary; /*支出汇总*/
        private int statisticsPersonnelPerformance; /*人员业绩*/
        private int statisticsRecharge; /*充值统计*/
        private int statisticsSalesStatistics; /*销售统计*/
        private int statisticsTaskQuotaSetting; /*设置任务定额*/
        private int statisticsViewOperatingProfit;/*可查看经营毛利*/
        /**
         * stockCountingDocuments through stockUnsoldGoods are likewise independent of
         * catalogStock.
         */
        private int stockCountingDocuments;/* 盘点单*/
        private int stockMerchandiseInventory; /*商品库存*/
        private int stockModify; /*调整库存*/
        private int stockNewInventory; /*新增库存*/
        private int stockUnsoldGoods; /*无销售货品*/
        /**
         * systemBillManagement and the three systemSetting view fields are plain ints like the
         * rest, and catalogSetUp places no limit on them.
         */
        private int systemBillManagement; /*单据管理*/
        private int systemSettingEmpManageView; /*员工管理*/
        private int systemSettingGlobalView; /*全局设置*/
        private int systemSettingStoreManageView; /*门店管理*/
        private int transferOrder; /*调拨单*/
        private int warehouseDetail; /*已回收商品*/

        /**
         * Each getter returns the field as stored, with no mapping to boolean, so callers compare
         * the int themselves. A test such as getX() == 1 and one such as getX() != 0 give
         * different answers if a value like 2 or -1 was set.
         */
        public int getActualSalesAmount() {
            return actualSalesAmount;
        }

        public int getCatalogBill() {
            return catalogBill;
        }

        public int getCatalogCommodity() {
            return catalogCommodity;
        }

        public int getCatalogMember() {
            return catalogMember;
        }

        public int getCatalogMemberAdd() {
            return catalogMemberAdd;
        }

        public int getCatalogMemberDelete() {
            return catalogMemberDelete;
        }

        public int getCatalogMemberRecharge() {
            return catalogMemberRecharge;
        }

        public int getCatalogMemberUpdate() {
            return catalogMemberUpdate;
        }

        public int getCatalogOrder() {
            return catalogOrder;
        }

        public int getCatalogReturnGoods() {
            return catalogReturnGoods;
        }

        public int getCatalogSetUp() {
            return catalogSetUp;
        }

        public int getCatalogStatistics() {
            return catalogStatistics;
        }

        public int getCatalogStock() {
            return catalogStock;
        }

        public int getCatalogSupplier() {
            return catalogSupplier;
        }

        public int getCatalogWarehousing() {
            return catalogWarehousing;
        }

        public int getCrossStoreCheckStockOrder() {
            return crossStoreCheckStockOrder;
        }

        public int getCrossStoreEmp() {
            return crossStoreEmp;
        }

        public int getCrossStoreMember() {
            return crossStoreMember;
        }

        public int getCrossStoreMerchant() {
            return crossStoreMerchant;
        }

        public int getCrossStoreNoCheckStockOrder() {
            return crossStoreNoCheckStockOrder;
        }

        public int getCrossStoreOrder() {
            return crossStoreOrder;
        }

        public int getCrossStoreProduct() {
            return crossStoreProduct;
        }

        public int getCrossStoreProvider() {
            return crossStoreProvider;
        }

        public int getCrossStorePurchase() {
            return crossStorePurchase;
        }

        public int getCrossStoreReturnOrder() {
            return crossStoreReturnOrder;
        }

        public int getCrossStoreStaffAchievement() {
            return crossStoreStaffAchievement;
        }

        public int getCrossStoreStock() {
            return crossStoreStock;
        }

        public int getCrossStoreSummary() {
            return crossStoreSummary;
        }

        public int getDistributionOrder() {
            return distributionOrder;
        }

        public int getImportProduct() {
            return importProduct;
        }

        public int getModifyEmp() {
            return modifyEmp;
        }

        public int getModifyPoints() {
            return modifyPoints;
        }

        public int getOrderOrderList() {
            return orderOrderList;
        }

        public int getOrderReturnList() {
            return orderReturnList;
        }

        public int getProductCommodityOverview() {
            return productCommodityOverview;
        }

        public int getProductModifyProduct() {
            return productModifyProduct;
        }

        public int getProductNewProducts() {
            return productNewProducts;
        }

        public int getProductPrintLabel() {
            return productPrintLabel;
        }

        public int getProductViewCostPrice() {
            return productViewCostPrice;
        }

        public int getProductViewDelete() {
            return productViewDelete;
        }

        public int getPurchaseOfGoods() {
            return purchaseOfGoods;
        }

        public int getPurchaseReceipt() {
            return purchaseReceipt;
        }

        public int getRemoveEmp() {
            return removeEmp;
        }

        public int getReturnDetail() {
            return returnDetail;
        }

        public int getSaleDetail() {
            return saleDetail;
        }

        public int getSaveDispatch() {
            return saveDispatch;
        }

        public int getSaveEmp() {
            return saveEmp;
        }

        public int getSaveStore() {
            return saveStore;
        }

        public int getSeeProvider() {
            return seeProvider;
        }

        public int getStatisticsBusinessSummary() {
            return statisticsBusinessSummary;
        }

        public int getStatisticsCashRegisterHandover() {
            return statisticsCashRegisterHandover;
        }

        public int getStatisticsCommissionSetting() {
            return statisticsCommissionSetting;
        }

        public int getStatisticsEmployeeCommission() {
            return statisticsEmployeeCommission;
        }

        public int getStatisticsExpenditureSummary() {
            return statisticsExpenditureSummary;
        }

        public int getStatisticsPersonnelPerformance() {
            return statisticsPersonnelPerformance;
        }

        public int getStatisticsRecharge() {
            return statisticsRecharge;
        }

        public int getStatisticsSalesStatistics() {
            return statisticsSalesStatistics;
        }

        public int getStatisticsTaskQuotaSetting() {
            return statisticsTaskQuotaSetting;
        }

        public int getStatisticsViewOperatingProfit() {
            return statisticsViewOperatingProfit;
        }

        public int getStockCountingDocuments() {
            return stockCountingDocuments;
        }

        public int getStockMerchandiseInventory() {
            return stockMerchandiseInventory;
        }

        public int getStockModify() {
            return stockModify;
        }

        public int getStockNewInventory() {
            return stockNewInventory;
        }

        public int getStockUnsoldGoods() {
            return stockUnsoldGoods;
        }

        public int getSystemBillManagement() {
            return systemBillManagement;
        }

        public int getSystemSettingEmpManageView() {
            return systemSettingEmpManageView;
        }

        public int getSystemSettingGlobalView() {
            return systemSettingGlobalView;
        }

        public int getSystemSettingStoreManageView() {
            return systemSettingStoreManageView;
        }

        public int getTransferOrder() {
            return transferOrder;
        }

        public int getWarehouseDetail() {
            return warehouseDetail;
        }

        /**
         * Each setter stores its argument unchanged and touches no other field. Negative values or
         * values above 1 are kept, and the order of setter calls never affects the result.
         */
        public void setActualSalesAmount(int actualSalesAmount) {
            this.actualSalesAmount = actualSalesAmount;
        }

        public void setCatalogBill(int catalogBill) {
            this.catalogBill = catalogBill;
        }

        public void setCatalogCommodity(int catalogCommodity) {
            this.catalogCommodity = catalogCommodity;
        }

        public void setCatalogMember(int catalogMember) {
            this.catalogMember = catalogMember;
        }

        public void setCatalogMemberAdd(int catalogMemberAdd) {
            this.catalogMemberAdd = catalogMemberAdd;
        }

        public void setCatalogMemberDelete(int catalogMemberDelete) {
            this.catalogMemberDelete = catalogMemberDelete;
        }

        public void setCatalogMemberRecharge(int catalogMemberRecharge) {
            this.catalogMemberRecharge = catalogMemberRecharge;
        }

        public void setCatalogMemberUpdate(int catalogMemberUpdate) {
            this.catalogMemberUpdate = catalogMemberUpdate;
        }

        public void setCatalogOrder(int catalogOrder) {
            this.catalogOrder = catalogOrder;
        }

        public void setCatalogReturnGoods(int catalogReturnGoods) {
            this.catalogReturnGoods = catalogReturnGoods;
        }

        public void setCatalogSetUp(int catalogSetUp) {
            this.catalogSetUp = catalogSetUp;
        }

        public void setCatalogStatistics(int catalogStatistics) {
            this.catalogStatistics = catalogStatistics;
        }

        public void setCatalogStock(int catalogStock) {
            this.catalogStock = catalogStock;
        }

        public void setCatalogSupplier(int catalogSupplier) {
            this.catalogSupplier = catalogSupplier;
        }

        public void setCatalogWarehousing(int catalogWarehousing) {
            this.catalogWarehousing = catalogWarehousing;
        }

        public void setCrossStoreCheckStockOrder(int crossStoreCheckStockOrder) {
            this.crossStoreCheckStockOrder = crossStoreCheckStockOrder;
        }

        public void setCrossStoreEmp(int crossStoreEmp) {
            this.crossStoreEmp = crossStoreEmp;
        }

        public void setCrossStoreMember(int crossStoreMember) {
            this.crossStoreMember = crossStoreMember;
        }

        public void setCrossStoreMerchant(int crossStoreMerchant) {
            this.crossStoreMerchant = crossStoreMerchant;
        }

        public void setCrossStoreNoCheckStockOrder(int crossStoreNoCheckStockOrder) {
            this.crossStoreNoCheckStockOrder = crossStoreNoCheckStockOrder;
        }

        public void setCrossStoreOrder(int crossStoreOrder) {
            this.crossStoreOrder = crossStoreOrder;
        }

        public void setCrossStoreProduct(int crossStoreProduct) {
            this.crossStoreProduct = crossStoreProduct;
        }

        public void setCrossStoreProvider(int crossStoreProvider) {
            this.crossStoreProvider = crossStoreProvider;
        }

        public void setCrossStorePurchase(int crossStorePurchase) {
            this.crossStorePurchase = crossStorePurchase;
        }

        public void setCrossStoreReturnOrder(int crossStoreReturnOrder) {
            this.crossStoreReturnOrder = crossStoreReturnOrder;
        }

        public void setCrossStoreStaffAchievement(int crossStoreStaffAchievement) {
            this.crossStoreStaffAchievement = crossStoreStaffAchievement;
        }

        public void setCrossStoreStock(int crossStoreStock) {
            this.crossStoreStock = crossStoreStock;
        }

        public void setCrossStoreSummary(int crossStoreSummary) {
            this.crossStoreSummary = crossStoreSummary;
        }

        public void setDistributionOrder(int distributionOrder) {
            this.distributionOrder = distributionOrder;
        }

        public void setImportProduct(int importProduct) {
            this.importProduct = importProduct;
        }

        public void setModifyEmp(int modifyEmp) {
            this.modifyEmp = modifyEmp;
        }

        public void setModifyPoints(int modifyPoints) {
            this.modifyPoints = modifyPoints;
        }

        public void setOrderOrderList(int orderOrderList) {
            this.orderOrderList = orderOrderList;
        }

        public void setOrderReturnList(int orderReturnList) {
            this.orderReturnList = orderReturnList;
        }

        public void setProductCommodityOverview(int productCommodityOverview) {
            this.productCommodityOverview = productCommodityOverview;
        }

        public void setProductModifyProduct(int productModifyProduct) {
            this.productModifyProduct = productModifyProduct;
        }

        public void setProductNewProducts(int productNewProducts) {
            this.productNewProducts = productNewProducts;
        }

        public void setProductPrintLabel(int productPrintLabel) {
            this.productPrintLabel = productPrintLabel;
        }

        public void setProductViewCostPrice(int productViewCostPrice) {
            this.productViewCostPrice = productViewCostPrice;
        }

        public void setProductViewDelete(int productViewDelete) {
            this.productViewDelete = productViewDelete;
        }

        public void setPurchaseOfGoods(int purchaseOfGoods) {
            this.purchaseOfGoods = purchaseOfGoods;
        }

        public void setPurchaseReceipt(int purchaseReceipt) {
            this.purchaseReceipt = purchaseReceipt;
        }

        public void setRemoveEmp(int removeEmp) {
            this.removeEmp = removeEmp;
        }

        public void setReturnDetail(int returnDetail) {
            this.returnDetail = returnDetail;
        }

        public void setSaleDetail(int saleDetail) {
            this.saleDetail = saleDetail;
        }

        public void setSaveDispatch(int saveDispatch) {
            this.saveDispatch = saveDispatch;
        }

        public void setSaveEmp(int saveEmp) {
            this.saveEmp = saveEmp;
        }

        public void setSaveStore(int saveStore) {
            this.saveStore = saveStore;
        }

        public void setSeeProvider(int seeProvider) {
            this.seeProvider = seeProvider;
        }

        public void setStatisticsBusinessSummary(int statisticsBusinessSummary) {
            this.statisticsBusinessSummary = statisticsBusinessSummary;
        }

        public void setStatisticsCashRegisterHandover(int statisticsCashRegisterHandover) {
            this.statisticsCashRegisterHandover = statisticsCashRegisterHandover;
        }

        public void setStatisticsCommissionSetting(int statisticsCommissionSetting) {
            this.statisticsCommissionSetting = statisticsCommissionSetting;
        }

        public void setStatisticsEmployeeCommission(int statisticsEmployeeCommission) {
            this.statisticsEmployeeCommission = statisticsEmployeeCommission;
        }

        public void setStatisticsExpenditureSummary(int statisticsExpenditureSummary) {
            this.statisticsExpenditureSummary = statisticsExpenditureSummary;
        }

        public void setStatisticsPersonnelPerformance(int statisticsPersonnelPerformance) {
            this.statisticsPersonnelPerformance = statisticsPersonnelPerformance;
        }

        public void setStatisticsRecharge(int statisticsRecharge) {
            this.statisticsRecharge = statisticsRecharge;
        }

        public void setStatisticsSalesStatistics(int statisticsSalesStatistics) {
            this.statisticsSalesStatistics = statisticsSalesStatistics;
        }

        public void setStatisticsTaskQuotaSetting(int statisticsTaskQuotaSetting) {
            this.statisticsTaskQuotaSetting = statisticsTaskQuotaSetting;
        }

        public void setStatisticsViewOperatingProfit(int statisticsViewOperatingProfit) {
            this.statisticsViewOperatingProfit = statisticsViewOperatingProfit;
        }

        public void setStockCountingDocuments(int stockCountingDocuments) {
            this.stockCountingDocuments = stockCountingDocuments;
        }

        public void setStockMerchandiseInventory(int stockMerchandiseInventory) {
            this.stockMerchandiseInventory = stockMerchandiseInventory;
        }

        public void setStockModify(int stockModify) {
            this.stockModify = stockModify;
        }

        public void setStockNewInventory(int stockNewInventory) {
            this.stockNewInventory = stockNewInventory;
        }

        public void setStockUnsoldGoods(int stockUnsoldGoods) {
            this.stockUnsoldGoods = stockUnsoldGoods;
        }

        public void setSystemBillManagement(int systemBillManagement) {
            this.systemBillManagement = systemBillManagement;
        }

        public void setSystemSettingEmpManageView(int systemSettingEmpManageView) {
            this.systemSettingEmpManageView = systemSettingEmpManageView;
        }

        public void setSystemSettingGlobalView(int systemSettingGlobalView) {
            this.systemSettingGlobalView = systemSettingGlobalView;
        }

        public void setSystemSettingStoreManageView(int systemSettingStoreManageView) {
            this.systemSettingStoreManageView = systemSettingStoreManageView;
        }

        public void setTransferOrder(int transferOrder) {
            this.transferOrder = transferOrder;
        }

        /**
         * warehouseDetail is the last flag. A new flag needs its own field, getter and setter, and
         * adding it changes the computed serialVersionUID of Perms and of nothing else.
         */
        public void setWarehouseDetail(int warehouseDetail) {
            this.warehouseDetail = warehouseDetail;
        }


    }
}
