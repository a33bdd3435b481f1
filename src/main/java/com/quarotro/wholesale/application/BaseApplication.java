/*
 * Boots the app process and relays pushed print jobs. onCreate stores the static instance, then
 * sets up Fragmentation, logging, Bugly, Umeng push and analytics, RxHttpUtils, an ANR watchdog,
 * the crash handler and two presenters, in that order. printEnjoy reads a message's "type" and
 * "data". It either starts a presenter detail request or builds a label list for printBarCode.
 * onPresenterResult takes successful details stored under WholesalePresenter.TAG or
 * ProductPresenter.TAG. initPendData or initPirchaseData turns them into a map for
 * btnReceiptPrint. Both print paths check the printer connection, then run on the
 * ThreadPoolManager pool against the MainActivity found in ActivityContainer.
 */
package com.quarotro.wholesale.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.multidex.MultiDex;

import com.quarotro.wholesale.bean.BarCodePrintBean;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.bean.BasicFormEntity;
import com.quarotro.wholesale.bean.GetOrderEntity;
import com.quarotro.wholesale.bean.PayAddFormEntity;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.contract.PaymentPresenter;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.dialog.BetaConfigurer;
import com.quarotro.wholesale.dialog.BluetoothHelper;
import com.quarotro.wholesale.dialog.CrashHandler;
import com.quarotro.wholesale.dialog.DeviceUtils;
import com.quarotro.wholesale.dialog.LanguageCodes;
import com.quarotro.wholesale.dialog.LocaleHelper;
import com.quarotro.wholesale.dialog.SerializeUtils;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.http.ServerHost;
import com.quarotro.wholesale.page.main.MainActivity;
import com.quarotro.wholesale.page.print.LabelPrinter;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.SalesTicketPrinter;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.presenter.ProductPresenter;
import com.quarotro.wholesale.presenter.WholesalePresenter;
import com.github.anrwatchdog.ANRError;
import com.github.anrwatchdog.ANRWatchDog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.Bugly;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.valnono.haide.lib_common.base.ActivityContainer;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.log.LogUtils;
import com.ixdevo.android.retrofit.RxHttpUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class BaseApplication extends Application implements PaymentView, OrderView {
    private static final String TAG = BaseApplication.class.getSimpleName();

    /**
     * Read and written through isUserLogin and setUserLogin; starts false.
     */
    public boolean isUserLogin = false;
    private int id = 0;

    /**
     * mPresenter serves sale and return order details and mPresenterPurchase serves purchase order
     * details. Both are created in thirdInit with this as their view, so they are null until
     * onCreate runs.
     */
    private PaymentPresenter mPresenter;
    private OrderPresenter mPresenterPurchase;
    /**
     * Reassigned from ThreadPoolManager.getInstance() before each print task is queued.
     */
    private   ThreadPoolManager threadPool;

    /**
     * Set first thing in onCreate. initBugly, initUmeng and the push callback use it as their
     * context.
     */
    private static BaseApplication mInstance;

    /**
     * Written only by onLanguageChange.
     */
    private String language;


    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before thirdInit, because initBugly and initUmeng pass mInstance to the SDKs.
        mInstance = this;

        thirdInit();

        initLoginState();

        BluetoothHelper.getInstance().init();
    }

    private void thirdInit() {
        initFragmention();

        initLogger();

        initBugly();

        initUmeng();

        initRxHttpUtils();

        // 添加ANR监听
        anrWatchDog.setANRListener(silentListener);
        // anrWatchDog and silentListener are field initialisers, so they exist here although they
        // are declared at the end of the class. The listener is set before start, so every ANR
        // goes to silentListener.
        anrWatchDog.start();

        CrashHandler.getInstance().init(this);

        // Both presenters receive this as their PaymentView and OrderView. printEnjoy calls them,
        // so they must be set here.
        mPresenter = new WholesalePresenter(BaseApplication.this);
        mPresenterPurchase = new ProductPresenter(BaseApplication.this);
    }

    private String getAppLanguage(Context context) {
        // Falls back to LanguageCodes.LANG_CH when no "language" preference has been stored.
        return SharedPreferencesUtil.getString(context, "language", LanguageCodes.LANG_CH);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped with the stored language before it is attached, so the
        // application's resources use that locale. MultiDex is installed right after, before
        // onCreate runs.
        super.attachBaseContext(LocaleHelper.wrapContext(base, getAppLanguage(base)));
        MultiDex.install(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored app language after any configuration change, such as a system
        // locale change.
        onLanguageChange();
    }

    private void onLanguageChange() {
        language = getAppLanguage(this);
        // The stored code is normalised by LocaleHelper before it is applied; the raw stored value
        // is kept in the language field.
        LocaleHelper.setLocale(this, LocaleHelper.normalizeLanguage(language));
    }

    public boolean isUserLogin() {
        return isUserLogin;
    }

    public void setUserLogin(boolean userLogin) {
        isUserLogin = userLogin;
    }

    public void initLoginState() {

    }

    private void initFragmention() {
        Fragmentation.FragmentationBuilder builder = Fragmentation.builder();

        // Applies the stack view mode and turns debug off. The handler ignores every exception
        // Fragmentation reports, and install makes these settings global.
        builder.stackViewMode(2);
        builder.debug(false);
        builder.handleException(new ExceptionHandler() {
            @Override
            public void onException(Exception e) {
            }
        });
        builder.install();
    }

    private void initLogger() {
        Logger.addLogAdapter(new com.orhanobut.logger.AndroidLogAdapter());
    }

    @Override
    public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
        // An Application owns no RxFragment, so null is returned to presenters that ask this view
        // for one.
        return null;
    }


    private void initBugly() {
        // BetaConfigurer.init runs before the channel is set and before Bugly.init. Bugly.init's
        // last argument, false, turns Bugly's debug mode off.
        BetaConfigurer.init();

        // 设置渠道
		Bugly.setAppChannel(mInstance, "guanwang");
		Bugly.init(mInstance, "YOUR_BUGLY_APP_ID", false);
    }

    private void initRxHttpUtils() {
        HashMap<String, Object> headerMap = new HashMap<>();
        // These headers go on every RxHttpUtils request; the User-Agent comes from DeviceUtils.
        headerMap.put("User-Agent", DeviceUtils.getUserAgent(this));
        headerMap.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        headerMap.put("Connection", "keep-alive");
        headerMap.put("Accept", "*/*");
        headerMap.put("Cookie", "add cookies here");
        // Evaluated once at startup. A stored "language" of "ch", or nothing stored, gives
        // "zh-CN"; any other value gives "zh-HK". A later language switch does not change this
        // header.
        headerMap.put("accept-language",
                SharedPreferencesUtil.getString(this, "language", "ch").equals("ch") ? "zh-CN" : "zh-HK");

        // The base URL comes from ServerHost.WEB_HOST; request logging is then switched off.
        RxHttpUtils.getInstance().init(this).config().setBaseUrl(ServerHost.WEB_HOST.getHost()).setHeaders(headerMap);
        RxHttpUtils.setIsShowLog(false);
    }

    /**
     * 友盟初始化
     */
    private void initUmeng() {
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Set before UMConfigure.init; it tells the push SDK which package's resources to use.
        mPushAgent.setResourcePackageName("com.quarotro.wholesaleretial");

        //初始化组件化基础库, 所有友盟业务SDK都必须调用此初始化接口
        UMConfigure.init(mInstance, "YOUR_UMENG_APP_KEY", "guanwang", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        UMConfigure.setLogEnabled(false);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);// 页面数据采集模式

        MobclickAgent.setScenarioType(mInstance, MobclickAgent.EScenarioType.E_UM_NORMAL);


        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                LogUtils.logD(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                // The token is kept in SharedPreferences under "umm_token". A failed registration
                // stores nothing and only logs its two strings.
                SharedPreferencesUtil.putString(mInstance, "umm_token", deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.logD(TAG, "注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });

        mPushAgent.setNotificationClickHandler(
            new UmengNotificationClickHandler() {
                @Override
                public void dealWithCustomAction(Context context, UMessage uMessage) {
                    // Clicks on custom-action notifications are only logged; nothing opens or
                    // prints here.
                    Log.e(TAG, "click");
                }
            }
        );
    }

    /**
     * Dispatches an extras map by its "type" value. A null map, a missing "type" or "data" key, an
     * empty data string or an unknown type does nothing. Types "1" to "3" need the ESC printer
     * connected and pass data to a presenter. Types "4" and "5" need the TSC printer and parse
     * data as a JSON array of BarCodePrintBean.
     */
    private void printEnjoy(Map<String, String> extraMap) {
        if (extraMap == null) {
            return;
        }

        if (extraMap.containsKey("type") && extraMap.containsKey("data")) {

            String data = extraMap.get("data");

            if (TextUtils.isEmpty(data)) {
                return;
            }

            switch (extraMap.get("type")) {
                case "1":
                    if (PrintManager.isEscDisconnected()) {
                        return;
                    }

                    LogUtils.logD(TAG, "收到消息：-------->  data:" + data);
                    // The data string goes to the presenter unchanged. Printing happens later,
                    // when onPresenterResult gets a detail stored under WholesalePresenter.TAG.
                    mPresenter.getSaleOrderDetail(BaseApplication.this, data);
                    break;
                case "2":
                    if (PrintManager.isEscDisconnected()) {
                        return;
                    }

                    mPresenter.getReturnOrderDetail(BaseApplication.this, data);
                    break;
                case "3":
                    if (PrintManager.isEscDisconnected()) {
                        return;
                    }

                    // onPresenterResult prints this detail once a result stored under
                    // ProductPresenter.TAG arrives.
                    mPresenterPurchase.getPurchaseOrderDetail(BaseApplication.this, data);
                    break;
                case "4":
                    if (PrintManager.isTscDisconnected()) {
                        return;
                    }

                    // Each array element becomes a RecordsBean with the same field values and
                    // setCheck(true), so a two-element array yields two checked records.
                    List<BarCodePrintBean> barCodeList = new Gson().fromJson(data, new TypeToken<List<BarCodePrintBean>>() {}.getType());

                    if (barCodeList != null && barCodeList.size() > 0) {
                        List<BarCodeSkuEntity.RecordsBean> recordsBeans = new ArrayList<>();

                        for (BarCodePrintBean barCodePrintBean : barCodeList) {
                            BarCodeSkuEntity.RecordsBean recordsBean = new BarCodeSkuEntity.RecordsBean();
                            recordsBean.setProductCode(barCodePrintBean.getProductCode());
                            recordsBean.setProductName(barCodePrintBean.getProductName());
                            recordsBean.setColor(barCodePrintBean.getColor());
                            recordsBean.setSize(barCodePrintBean.getSize());
                            recordsBean.setPrintNum(barCodePrintBean.getPrintNum());
                            recordsBean.setRetailPrice(barCodePrintBean.getRetailPrice());
                            recordsBean.setDiscountPrice(barCodePrintBean.getDiscountPrice());
                            recordsBean.setBarcode(barCodePrintBean.getBarcode());
                            recordsBean.setBarcodeSingle(barCodePrintBean.getBarcodeSingle());
                            recordsBean.setDiscountPrice(barCodePrintBean.getDiscountPrice());
                            recordsBean.setComponent(barCodePrintBean.getComponent());
                            recordsBean.setExecutionStandard(barCodePrintBean.getExecutionStandard());
                            recordsBean.setSecurityCategory(barCodePrintBean.getSecurityCategory());
                            recordsBean.setQualityGrade(barCodePrintBean.getQualityGrade());
                            recordsBean.setWashingMode(barCodePrintBean.getWashingMode());
                            recordsBean.setBrandName(barCodePrintBean.getBrandName());
                            recordsBean.setCheck(true);
                            recordsBeans.add(recordsBean);
                        }
                        if (recordsBeans.size() > 0) {
                            // isBarcode is true here and false in case "5"; that argument is the
                            // only difference between the two branches.
                            printBarCode(recordsBeans, true);
                        }
                    }

                    break;
                case "5":
                    if (PrintManager.isTscDisconnected()) {
                        return;
                    }

                    List<BarCodePrintBean> labelList = new Gson().fromJson(data, new TypeToken<List<BarCodePrintBean>>() {}.getType());

                    if (labelList != null && labelList.size() > 0) {
                        List<BarCodeSkuEntity.RecordsBean> recordsBeans = new ArrayList<>();

                        for (BarCodePrintBean barCodePrintBean : labelList) {
                            BarCodeSkuEntity.RecordsBean recordsBean = new BarCodeSkuEntity.RecordsBean();
                            recordsBean.setProductCode(barCodePrintBean.getProductCode());
                            recordsBean.setProductName(barCodePrintBean.getProductName());
                            recordsBean.setColor(barCodePrintBean.getColor());
                            recordsBean.setSize(barCodePrintBean.getSize());
                            recordsBean.setPrintNum(barCodePrintBean.getPrintNum());
                            recordsBean.setRetailPrice(barCodePrintBean.getRetailPrice());
                            recordsBean.setDiscountPrice(barCodePrintBean.getDiscountPrice());
                            recordsBean.setBarcode(barCodePrintBean.getBarcode());
                            recordsBean.setBarcodeSingle(barCodePrintBean.getBarcodeSingle());
                            recordsBean.setDiscountPrice(barCodePrintBean.getDiscountPrice());
                            recordsBean.setComponent(barCodePrintBean.getComponent());
                            recordsBean.setExecutionStandard(barCodePrintBean.getExecutionStandard());
                            recordsBean.setSecurityCategory(barCodePrintBean.getSecurityCategory());
                            recordsBean.setQualityGrade(barCodePrintBean.getQualityGrade());
                            recordsBean.setWashingMode(barCodePrintBean.getWashingMode());
                            recordsBean.setBrandName(barCodePrintBean.getBrandName());
                            recordsBean.setCheck(true);
                            recordsBeans.add(recordsBean);
                        }
                        if (recordsBeans.size() > 0) {
                            printBarCode(recordsBeans, false);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks the TSC connection again just before queuing. When it is disconnected, it reports
     * through showCustomToast and queues nothing.
     */
    private void printBarCode(List<BarCodeSkuEntity.RecordsBean> list, boolean isBarcode) {
        if (PrintManager.isTscDisconnected()) {
            showCustomToast("未连接外设");
            return;
        }

        threadPool = ThreadPoolManager.getInstance();

        threadPool.addTask(new Runnable() {
            @Override
            public void run() {

                try {
                    // The task prints from SerializeUtils.copyList's result rather than the
                    // caller's list. Any Exception is caught and only its stack trace printed, so
                    // a failure never leaves the task.
                    List<BarCodeSkuEntity.RecordsBean> copyList = SerializeUtils.copyList(list);

                    // MainActivity is looked up by its simple class name when the task runs, not
                    // when it is queued.
                    FragmentActivity mFragmentActivity = (FragmentActivity) ActivityContainer.findActivity(MainActivity.class.getSimpleName());

                    LabelPrinter.printLabels(BaseApplication.this, mFragmentActivity, copyList, isBarcode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        // A resultCode of 0 counts as success; any other code only shows the bundle's "msg"
        // through showCustomToast. On success only request code 143 is handled. If both keys are
        // present, the sale detail under WholesalePresenter.TAG wins, because its branch returns
        // first.
        if (resultCode == 0) {
            if (requestCode == 143) {

                if (bundle != null && bundle.containsKey(WholesalePresenter.TAG)) {
                    SalesGetOrderEntity salesGetOrderEntity = (SalesGetOrderEntity) bundle.getSerializable(WholesalePresenter.TAG);
                    if (salesGetOrderEntity != null) {
                        initPendData(salesGetOrderEntity);
                    }
                    LogUtils.logD(TAG, "收到消息：-------->  end");
                    return;
                }

                if (bundle != null && bundle.containsKey(ProductPresenter.TAG)) {
                    GetOrderEntity getOrderEntity = (GetOrderEntity) bundle.getSerializable(ProductPresenter.TAG);
                    if (getOrderEntity != null) {
                        initPirchaseData(getOrderEntity);
                    }
                }
            }
        } else {
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    @Override
    public void showCustomToast(String msg) {
    }

    /**
     * Turns a sale order into the key/value map that SalesTicketPrinter receives, then prints it
     * with isSaleOrder set to true.
     */
    private void initPendData(SalesGetOrderEntity salesOrderDetail) {
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> saleDataMap = new HashMap<>();

        KeyValue<Boolean> isShowMsg = new KeyValue<>();
        isShowMsg.setKey("purchase_order_notice");
        isShowMsg.setValue(false);

        // Posts "purchase_order_notice" with false on the event bus before anything is printed.
        EventBusHelper.post(isShowMsg);
        map.put("salesOrderNo",salesOrderDetail.getSaleOrderNo());
        map.put("salesOrderId",salesOrderDetail.getSaleOrderId());
        // A null or empty formula marks the ticket as return-only.
        boolean isOnlyReturn = TextUtils.isEmpty(salesOrderDetail.getFormula());

        List<ProductInfoListBean> prodData = salesOrderDetail.getProductInfoList();

        // prodData and payForms are put only when their lists are non-empty. With nothing to list,
        // the keys are absent rather than empty.
        if (prodData != null && prodData.size() > 0) {
            map.put("prodData", prodData);
        }

        map.put("isOnlyReturn",isOnlyReturn);

        List<SalesGetOrderEntity.PayVOSBean> getDetailPayVOS = salesOrderDetail.getPayVOS();
        List<PayAddFormEntity> listPay = new ArrayList<>();

        if (getDetailPayVOS != null && getDetailPayVOS.size() > 0) {
            for (SalesGetOrderEntity.PayVOSBean detailPayVOSBean : getDetailPayVOS) {
                PayAddFormEntity addFormEntity = new PayAddFormEntity();
                addFormEntity.setPayPrice(detailPayVOSBean.getPayPrice());
                addFormEntity.setPayType(detailPayVOSBean.getPayType());

                listPay.add(addFormEntity);
            }
        }

        if (listPay.size() > 0) {
            map.put("payForms", listPay);
        }

        map.put("discountRate", salesOrderDetail.getDiscountRate());
        map.put("deductPrice", salesOrderDetail.getDeductPrice());

        // saleDate and makeTime both take the order's creation time.
        map.put("saleDate",salesOrderDetail.getCreateTime());
        map.put("makeTime",salesOrderDetail.getCreateTime());

        BasicFormEntity basicFormEntity = new BasicFormEntity();

        // Member fields are filled only when a member name is present. For example, name "A" and
        // level "VIP" give the customer name "A(VIP)".
        if (!TextUtils.isEmpty(salesOrderDetail.getMemberName())) {
            basicFormEntity.setPointCurrent(salesOrderDetail.getPoints()); // 当前总积分
            basicFormEntity.setResidePoint(salesOrderDetail.getAfterTotalPoints()); // 剩余总积分
            basicFormEntity.setResideAmount(salesOrderDetail.getAfterTotalAmount()); // 剩余总金额
            basicFormEntity.setCustomerName(salesOrderDetail.getMemberName() + "(" + salesOrderDetail.getLevelName() + ")");
            basicFormEntity.setMemberMobile(salesOrderDetail.getMobile());
        }

        // Appending "" turns both prices into the strings BasicFormEntity takes here.
        basicFormEntity.setShouldPrice(salesOrderDetail.getShouldPrice() + "");
        basicFormEntity.setActualPrice(salesOrderDetail.getActualPrice() + "");

        saleDataMap.put("basicForm",basicFormEntity);
        map.put("saleData",saleDataMap);
        map.put("staffName",salesOrderDetail.getEmpName());

        LogUtils.logD(TAG, "收到消息：-------->  printData:" + map.toString());

        btnReceiptPrint(map, true);
    }

    /**
     * Builds the same map for a purchase order. isOnlyReturn is derived from the SKU counts
     * instead of a formula, and prices are passed through unconverted.
     */
    private void initPirchaseData(GetOrderEntity salesOrderDetail) {
        Map<String,Object> map = new HashMap<>();
        Map<String,Object> saleDataMap = new HashMap<>();

        KeyValue<Boolean> isShowMsg = new KeyValue<>();
        isShowMsg.setKey("purchase_order_notice");
        isShowMsg.setValue(false);

        EventBusHelper.post(isShowMsg);
        if (salesOrderDetail.getDetailVO() != null) {
            map.put("salesOrderNo",salesOrderDetail.getDetailVO().getPendOrderNo());
        }
        // Stays true unless a SKU of a product with a non-empty productId has a non-empty count
        // that parses to zero or more. Counts "-2" and "3" give false; "-1" and "-4" keep it true.
        // The break leaves only the inner loop, but once false the value never turns back.
        boolean isOnlyReturn = true;

        List<ProductInfoListBean> prodData = salesOrderDetail.getProductInfoList();

        if (prodData != null && prodData.size() > 0) {
            map.put("prodData", prodData);
        }

        if (prodData != null) {
            for (ProductInfoListBean productInfoListBean : prodData) {
                for (ProductInfoListBean.ToPendSkuAttrsBean toPendSkuAttrsBean : productInfoListBean.getToPendSkuAttrs()) {
                    if (!TextUtils.isEmpty(productInfoListBean.getProductId()) && !TextUtils.isEmpty(toPendSkuAttrsBean.getCount()) && Integer.parseInt(toPendSkuAttrsBean.getCount()) >= 0) {
                        isOnlyReturn = false;
                        break;
                    }
                }
            }
        }

        map.put("isOnlyReturn",isOnlyReturn);

        List<GetOrderEntity.DetailPayVOSBean> getDetailPayVOS = salesOrderDetail.getDetailPayVOS();
        List<PayAddFormEntity> listPay = new ArrayList<>();

        if (getDetailPayVOS != null && getDetailPayVOS.size() > 0) {
            for (GetOrderEntity.DetailPayVOSBean detailPayVOSBean : getDetailPayVOS) {
                PayAddFormEntity addFormEntity = new PayAddFormEntity();
                addFormEntity.setPayPrice(detailPayVOSBean.getPayPrice());
                addFormEntity.setPayType(detailPayVOSBean.getPayType());

                listPay.add(addFormEntity);
            }
        }

        if (listPay.size() > 0) {
            map.put("payForms", listPay);
        }

        GetOrderEntity.DetailVOBean detailVOBean = salesOrderDetail.getDetailVO();
        BasicFormEntity basicFormEntity = new BasicFormEntity();

        // Without a detail VO the map is built but never printed, because btnReceiptPrint is
        // called only inside this branch. It is called with false for a purchase ticket.
        if (detailVOBean != null) {
            map.put("saleDate",detailVOBean.getCreateDate());
            map.put("makeTime",detailVOBean.getCreateDate());
            if (!TextUtils.isEmpty(detailVOBean.getRemark())) {
                basicFormEntity.setRemark(detailVOBean.getRemark());
            }
            basicFormEntity.setShouldPrice(detailVOBean.getShouldPrice());
            basicFormEntity.setActualPrice(detailVOBean.getActualPrice());
            basicFormEntity.setBalancePrice(detailVOBean.getBalancePrice());
            saleDataMap.put("basicForm",basicFormEntity);
            map.put("saleData",saleDataMap);
            map.put("staffName",salesOrderDetail.getDetailVO().getEmpName());

            btnReceiptPrint(map, false);
        }
    }

    /**
     * Returns silently when the ESC printer is disconnected. Otherwise it queues a task that finds
     * MainActivity and hands the map and the sale flag to SalesTicketPrinter.
     */
    public void btnReceiptPrint(Map<String, Object> finalPrintData, boolean isSaleOrder) {
        if (PrintManager.isEscDisconnected()) {
            return;
        }

        threadPool = ThreadPoolManager.getInstance();

        threadPool.addTask(new Runnable() {
            @Override
            public void run() {

                try {
                    FragmentActivity mFragmentActivity = (FragmentActivity) ActivityContainer.findActivity(MainActivity.class.getSimpleName());

                    // Only UnsupportedEncodingException is caught here; its stack trace is
                    // printed.
                    SalesTicketPrinter.printSaleTicket(BaseApplication.this, mFragmentActivity, finalPrintData, isSaleOrder);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return mInstance;
    }

    /**
     * ANR监听
     */
    ANRWatchDog anrWatchDog = new ANRWatchDog(10 * 1000);

    /**
     * Replaces ANRWatchDog's default listener, so an ANR is reported instead of thrown. The report
     * is "\narn_info ", a timestamp, a newline and the error's stack trace, sent through
     * CrashHandler.submitLog.
     */
    ANRWatchDog.ANRListener silentListener = new ANRWatchDog.ANRListener() {
        @Override
        public void onAppNotResponding(ANRError error) {
            StringBuilder sb_info = new StringBuilder();
            String timeStr = CrashHandler.formatTime("yyyy-MM-dd HH:mm:ss");
            sb_info.append("\narn_info ");
            sb_info.append(timeStr).append("\n");
            sb_info.append(CrashHandler.getStackTraceString(error));
            CrashHandler.getInstance().submitLog(sb_info.toString());
        }
    };
}
