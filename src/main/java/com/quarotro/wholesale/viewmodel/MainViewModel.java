/*
 * Shared screen state for the main area, holding one LiveData per kind of data: sales, store
 * detail, login, settings, printers, staff, messages and more. Callers push values through the
 * setters and observe them through the getters. The setters use setValue, so they must run on the
 * main thread. Most getters expose read-only LiveData, but a few return the MutableLiveData
 * itself, so callers can write to those holders directly. getStoreName reads the current store
 * detail and login values without observing them.
 */
package com.quarotro.wholesale.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quarotro.wholesale.bean.BusinessOverviewBean;
import com.quarotro.wholesale.bean.CashierHandoverBean;
import com.quarotro.wholesale.bean.CloudPrintStatusBean;
import com.quarotro.wholesale.bean.CommissionSettingBean;
import com.quarotro.wholesale.bean.ExpenditureDetialBean;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.MemberLevelSettingBean;
import com.quarotro.wholesale.bean.PrinterBean;
import com.quarotro.wholesale.bean.SaleDataBean;
import com.quarotro.wholesale.bean.ServiceNoticeBean;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.bean.ShopSearchBean;
import com.quarotro.wholesale.bean.StaffBean;
import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.bean.WorkBenchBean;
import com.quarotro.wholesale.page.inventory.navigation.SKURecordsBean;

import java.util.List;

public class MainViewModel extends ViewModel {

    /**
     * Every holder is created here when the view model is built, so the setters, which have no
     * null check of their own, can call setValue at once.
     */
    private MutableLiveData<SaleDataBean> saleData=new MutableLiveData<>();
    private MutableLiveData<ServiceNoticeBean> serviceNotice=new MutableLiveData<>();
    private MutableLiveData<LoginInfoBean> loginInfo=new MutableLiveData<>();
    private MutableLiveData<StoreDetialEntity> storeDetail=new MutableLiveData<>();
    private MutableLiveData<SettingEntity> setting=new MutableLiveData<>();
    /**
     * tip, warning, notice and error each hold one message string; a new value replaces the last
     * one, and an observer that attaches later still receives the latest.
     */
    private MutableLiveData<String> tip=new MutableLiveData<>();
    private MutableLiveData<StaffBean> staff=new MutableLiveData<>();
    /**
     * Holds a boxed Integer, so getValue returns null until setCount first runs.
     */
    private MutableLiveData<Integer> count=new MutableLiveData<>();
    private MutableLiveData<String> remark=new MutableLiveData<>();

    private MutableLiveData<List<String>> stringList=new MutableLiveData<>();
    private MutableLiveData<List<SKURecordsBean.RecordsBeans>> skuRecords=new MutableLiveData<>();
    private MutableLiveData<MemberLevelSettingBean.ChildSetting> childSetting=new MutableLiveData<>();
    private MutableLiveData<String> warning=new MutableLiveData<>();
    private MutableLiveData<String> notice=new MutableLiveData<>();
    private MutableLiveData<String> error=new MutableLiveData<>();
    /**
     * The three printer holders are separate, so each printer slot is observed and updated on its
     * own.
     */
    private MutableLiveData<PrinterBean> printer=new MutableLiveData<>();

    private MutableLiveData<PrinterBean> secondPrinter=new MutableLiveData<>();
    private MutableLiveData<PrinterBean> thirdPrinter=new MutableLiveData<>();
    private MutableLiveData<CloudPrintStatusBean> cloudPrintStatus=new MutableLiveData<>();

    private MutableLiveData<BusinessOverviewBean> businessOverview=new MutableLiveData<>();
    private MutableLiveData<CommissionSettingBean> commissionSetting=new MutableLiveData<>();
    private MutableLiveData<ExpenditureDetialBean> expenditureDetail=new MutableLiveData<>();
    private MutableLiveData<CashierHandoverBean.Record> cashierHandover=new MutableLiveData<>();
    private MutableLiveData<String> banner=new MutableLiveData<>();
    private MutableLiveData<WorkBenchBean> workBench=new MutableLiveData<>();
    private MutableLiveData<List<ShopSearchBean>> shopSearchResults=new MutableLiveData<>();
    /**
     * Returns the mutable holder, so callers may set the notice directly as well as observe it; a
     * new holder is created if the field is null.
     */
    public MutableLiveData<ServiceNoticeBean> getServiceNotice() {
        if (serviceNotice==null){
            serviceNotice=new MutableLiveData<>();
        }
        return serviceNotice;
    }

    /**
     * Like getServiceNotice, this returns the mutable holder, so callers can write to it as well
     * as through setWorkBench.
     */
    public MutableLiveData<WorkBenchBean> getWorkBench() {
        if (workBench==null){
            workBench=new MutableLiveData<>();
        }
        return workBench;
    }
    /**
     * Autoboxes mCount; observers of getCount receive the new value.
     */
    public void setCount(int mCount) {
        this.count.setValue(mCount);
    }



    public void setBusinessOverview(BusinessOverviewBean key){

        businessOverview.setValue(key);
    }

    public void setCashierHandover(CashierHandoverBean.Record cashierHandover) {
        this.cashierHandover.setValue(cashierHandover);
    }

    public void setCloudPrintStatus(CloudPrintStatusBean cloudPrintStatus) {
        this.cloudPrintStatus.setValue(cloudPrintStatus);
    }

    public void setCommissionSetting(CommissionSettingBean commissionSetting) {
        this.commissionSetting.setValue(commissionSetting);
    }

    public void setExpenditureDetail(ExpenditureDetialBean expenditureDetail) {
        this.expenditureDetail.setValue(expenditureDetail);
    }

    public void setLoginInfo(LoginInfoBean loginInfo) {
        this.loginInfo.setValue(loginInfo);
    }

    public void setChildSetting(MemberLevelSettingBean.ChildSetting childSetting) {
        this.childSetting.setValue(childSetting);
    }

    public void setPrinter(PrinterBean printer) {
        this.printer.setValue(printer);
    }

    public void setSetting(SettingEntity setting) {
        this.setting.setValue(setting);
    }

    public void setStaff(StaffBean bean){

        staff.setValue(bean);
    }
    public void setStoreDetail(StoreDetialEntity storeDetail) {
        this.storeDetail.setValue(storeDetail);
    }

    public void setWorkBench(WorkBenchBean workBench) {
        this.workBench.setValue(workBench);
    }

    /**
     * Stores the list reference as given; later edits to that same list do not reach observers,
     * because only setValue triggers delivery.
     */
    public void setStringList(List<String> stringList) {
        this.stringList.setValue(stringList);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void setSecondPrinter(PrinterBean secondPrinter) {
        this.secondPrinter.setValue(secondPrinter);
    }

    public void setBanner(String key){
        banner.setValue(key);
    }
    public void setSkuRecords(List<SKURecordsBean.RecordsBeans> skuRecords) {
        this.skuRecords.setValue(skuRecords);
    }
    /**
     * Typed as LiveData, so holders of this reference cannot call setValue without a cast.
     */
    public LiveData<BusinessOverviewBean> getBusinessOverview() {
        return businessOverview;
    }

    public void setThirdPrinter(PrinterBean thirdPrinter) {
        this.thirdPrinter.setValue(thirdPrinter);
    }

    public void setRemark(String remark) {
        this.remark.setValue(remark);
    }

    public void setShopSearchResults(List<ShopSearchBean> shopSearchResults) {
        this.shopSearchResults.setValue(shopSearchResults);
    }

    /**
     * Unlike most getters here, this returns the mutable holder.
     */
    public MutableLiveData<CashierHandoverBean.Record> getCashierHandover() {
        return cashierHandover;
    }

    public void setTip(String msg){
        tip.setValue(msg);
    }
    public LiveData<List<String>> getStringList() {
        return stringList;
    }

    public void setError(String key) {
        error.setValue(key);
    }

    public LiveData<List<SKURecordsBean.RecordsBeans>> getSkuRecords() {
        return skuRecords;
    }

    public void setWarning(String key) {
        warning.setValue(key);
    }

    /**
     * The return type hides setValue, but this is the same holder that setBanner writes to.
     */
    public LiveData<String> getBanner() {
        if (banner==null){
            banner=new MutableLiveData<>();
        }
        return banner;
    }

    public void setNotice(String key) {
        notice.setValue(key);
    }

    public LiveData<String> getRemark() {
        return remark;
    }

    public LiveData<StaffBean> getStaff() {
        return staff;
    }

    public LiveData<ExpenditureDetialBean> getExpenditureDetail() {
        return expenditureDetail;
    }

    public LiveData<String> getTip() {
        return tip;
    }

    public LiveData<CommissionSettingBean> getCommissionSetting() {
        return commissionSetting;
    }

    public LiveData<MemberLevelSettingBean.ChildSetting> getChildSetting() {
        return childSetting;
    }

    public LiveData<String> getError() {
        return error;
    }

    public LiveData<PrinterBean> getPrinter() {
        return printer;
    }

    public LiveData<String> getWarning() {
        return warning;
    }

    public LiveData<SaleDataBean> getSaleData() {
        if (saleData==null){
            saleData=new MutableLiveData<>();
        }
        return saleData;
    }

    public LiveData<SettingEntity> getSetting() {
        if (setting==null){
            setting=new MutableLiveData<>();
        }
        return setting;
    }

    /**
     * Returns the mutable holder, so callers can publish search results without going through
     * setShopSearchResults.
     */
    public MutableLiveData<List<ShopSearchBean>> getShopSearchResults() {
        if (shopSearchResults==null){
            shopSearchResults=new MutableLiveData<>();
        }
        return shopSearchResults;
    }

    public LiveData<Integer> getCount() {
        return count;
    }

    public LiveData<StoreDetialEntity> getStoreDetail() {
        if (storeDetail==null){
            storeDetail=new MutableLiveData<>();
        }
        return storeDetail;
    }

    public LiveData<String> getNotice() {
        return notice;
    }

    /**
     * Returns the mutable holder, the same object that setCloudPrintStatus writes to.
     */
    public MutableLiveData<CloudPrintStatusBean> getCloudPrintStatus() {
        return cloudPrintStatus;

    }

    public LiveData<PrinterBean> getSecondPrinter() {
        return secondPrinter;
    }

    public LiveData<PrinterBean> getThirdPrinter() {
        return thirdPrinter;
    }

    /**
     * getStoreName also reads this holder, so it sees whatever setLoginInfo last stored.
     */
    public LiveData<LoginInfoBean> getLoginInfo() {
        if (loginInfo==null)
            loginInfo=new MutableLiveData<>();
        return loginInfo;
    }

    /**
     * 页头的店铺名：the store detail's, once loaded, else the login's; null before either arrives.
     */
    public String getStoreName() {
        // Only the current values are read, and no observer is registered, so a view that needs
        // the name to stay current must observe both holders. Example: with only login set, detail
        // is null and the login's name is returned. Once setStoreDetail runs, the detail's name
        // wins, even if its getStoreName returns null.
        StoreDetialEntity detail = getStoreDetail().getValue();
        LoginInfoBean login = getLoginInfo().getValue();
        return detail != null ? detail.getStoreName() : login != null ? login.getStoreName() : null;
    }
}
