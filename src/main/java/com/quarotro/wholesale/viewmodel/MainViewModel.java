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

    private MutableLiveData<SaleDataBean> saleData=new MutableLiveData<>();
    private MutableLiveData<ServiceNoticeBean> serviceNotice=new MutableLiveData<>();
    private MutableLiveData<LoginInfoBean> loginInfo=new MutableLiveData<>();
    private MutableLiveData<StoreDetialEntity> storeDetail=new MutableLiveData<>();
    private MutableLiveData<SettingEntity> setting=new MutableLiveData<>();
    private MutableLiveData<String> tip=new MutableLiveData<>();
    private MutableLiveData<StaffBean> staff=new MutableLiveData<>();
    private MutableLiveData<Integer> count=new MutableLiveData<>();
    private MutableLiveData<String> remark=new MutableLiveData<>();

    private MutableLiveData<List<String>> stringList=new MutableLiveData<>();
    private MutableLiveData<List<SKURecordsBean.RecordsBeans>> skuRecords=new MutableLiveData<>();
    private MutableLiveData<MemberLevelSettingBean.ChildSetting> childSetting=new MutableLiveData<>();
    private MutableLiveData<String> warning=new MutableLiveData<>();
    private MutableLiveData<String> notice=new MutableLiveData<>();
    private MutableLiveData<String> error=new MutableLiveData<>();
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
    public MutableLiveData<ServiceNoticeBean> getServiceNotice() {
        if (serviceNotice==null){
            serviceNotice=new MutableLiveData<>();
        }
        return serviceNotice;
    }

    public MutableLiveData<WorkBenchBean> getWorkBench() {
        if (workBench==null){
            workBench=new MutableLiveData<>();
        }
        return workBench;
    }
    public void setCount(int mCount) {
        this.count.a(mCount);
    }



    public void setBusinessOverview(BusinessOverviewBean key){

        businessOverview.a(key);
    }

    public void setCashierHandover(CashierHandoverBean.Record cashierHandover) {
        this.cashierHandover.a(cashierHandover);
    }

    public void setCloudPrintStatus(CloudPrintStatusBean cloudPrintStatus) {
        this.cloudPrintStatus.a(cloudPrintStatus);
    }

    public void setCommissionSetting(CommissionSettingBean commissionSetting) {
        this.commissionSetting.a(commissionSetting);
    }

    public void setExpenditureDetail(ExpenditureDetialBean expenditureDetail) {
        this.expenditureDetail.a(expenditureDetail);
    }

    public void setLoginInfo(LoginInfoBean loginInfo) {
        this.loginInfo.a(loginInfo);
    }

    public void setChildSetting(MemberLevelSettingBean.ChildSetting childSetting) {
        this.childSetting.a(childSetting);
    }

    public void setPrinter(PrinterBean printer) {
        this.printer.a(printer);
    }

    public void setSetting(SettingEntity setting) {
        this.setting.a(setting);
    }

    public void setStaff(StaffBean bean){

        staff.a(bean);
    }
    public void setStoreDetail(StoreDetialEntity storeDetail) {
        this.storeDetail.a(storeDetail);
    }

    public void setWorkBench(WorkBenchBean workBench) {
        this.workBench.a(workBench);
    }

    public void setStringList(List<String> stringList) {
        this.stringList.a(stringList);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public void setSecondPrinter(PrinterBean secondPrinter) {
        this.secondPrinter.a(secondPrinter);
    }

    public void setBanner(String key){
        banner.a(key);
    }
    public void setSkuRecords(List<SKURecordsBean.RecordsBeans> skuRecords) {
        this.skuRecords.a(skuRecords);
    }
    public LiveData<BusinessOverviewBean> getBusinessOverview() {
        return businessOverview;
    }

    public void setThirdPrinter(PrinterBean thirdPrinter) {
        this.thirdPrinter.a(thirdPrinter);
    }

    public void setRemark(String remark) {
        this.remark.a(remark);
    }

    public void setShopSearchResults(List<ShopSearchBean> shopSearchResults) {
        this.shopSearchResults.a(shopSearchResults);
    }

    public MutableLiveData<CashierHandoverBean.Record> getCashierHandover() {
        return cashierHandover;
    }

    public void setTip(String msg){
        tip.a(msg);
    }
    public LiveData<List<String>> getStringList() {
        return stringList;
    }

    public void setError(String key) {
        error.a(key);
    }

    public LiveData<List<SKURecordsBean.RecordsBeans>> getSkuRecords() {
        return skuRecords;
    }

    public void setWarning(String key) {
        warning.a(key);
    }

    public LiveData<String> getBanner() {
        if (banner==null){
            banner=new MutableLiveData<>();
        }
        return banner;
    }

    public void setNotice(String key) {
        notice.a(key);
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

    public MutableLiveData<CloudPrintStatusBean> getCloudPrintStatus() {
        return cloudPrintStatus;

    }

    public LiveData<PrinterBean> getSecondPrinter() {
        return secondPrinter;
    }

    public LiveData<PrinterBean> getThirdPrinter() {
        return thirdPrinter;
    }

    public LiveData<LoginInfoBean> getLoginInfo() {
        if (loginInfo==null)
            loginInfo=new MutableLiveData<>();
        return loginInfo;
    }
}
