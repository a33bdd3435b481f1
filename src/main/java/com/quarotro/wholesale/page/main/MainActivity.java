/*
 * Runs the app's main screen: it hosts MainFragment, creates three presenters and a MainViewModel,
 * and listens for date-change and Bluetooth link broadcasts. Push messages go through
 * handlePushMessage: the order types ask a presenter for the order detail, and onPresenterResult
 * then turns the returned order into a field map for printData. The barcode types are parsed from
 * JSON right away and sent to printBarCodes. Key events from hardware devices build up in
 * keyBuffer until Enter, and the text is then posted on the event bus. onCreate must create the
 * presenters before it registers the push handler, and onDestroy unregisters the receivers that
 * onCreate registered.
 */
package com.quarotro.wholesale.page.main;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModelProvider;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseActivity;
import com.quarotro.wholesale.util.KeyCharMapper;
import com.quarotro.wholesale.bean.BarCodePrintBean;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.quarotro.wholesale.bean.BasicFormEntity;
import com.quarotro.wholesale.bean.GetOrderEntity;
import com.quarotro.wholesale.bean.PayAddFormEntity;
import com.quarotro.wholesale.bean.PrinterBean;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.bean.SalesGetOrderEntity;
import com.quarotro.wholesale.bean.ServiceNoticeBean;
import com.quarotro.wholesale.contract.OrderPresenter;
import com.quarotro.wholesale.contract.OrderView;
import com.quarotro.wholesale.contract.PaymentPresenter;
import com.quarotro.wholesale.contract.PaymentView;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.page.guide.GuidePageActivity;
import com.quarotro.wholesale.page.login.LoginActivity;
import com.quarotro.wholesale.page.print.PrintManager;
import com.quarotro.wholesale.page.print.ThreadPoolManager;
import com.quarotro.wholesale.presenter.ProductPresenter;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.presenter.WholesalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.widget.CommonServiceNoticeDialog;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.valnono.haide.lib_common.util.log.LogUtils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the user, payment and order view callbacks, so all three presenters report to
 * onPresenterResult on this one activity.
 */
public class MainActivity extends BaseActivity implements UserView, PaymentView, OrderView {
    static final String TAG = "MainActivity";
    /**
     * Holds characters typed on a hardware key source since the last Enter; it is read and then
     * emptied each time Enter is released.
     */
    StringBuffer keyBuffer = new StringBuffer();

    private MainViewModel viewModel;
    /**
     * Set by a left-shift release and cleared after the next key that maps to a non-empty
     * character, so it shifts only that one character.
     */
    boolean shiftPressed = false;
    private UserPresenter userPresenter;
    private PaymentPresenter paymentPresenter;
    private OrderPresenter orderPresenter;

    /**
     * The view model's notice LiveData; the observer added in onCreate shows each new value, and
     * onPresenterResult writes to it.
     */
    androidx.lifecycle.MutableLiveData<ServiceNoticeBean> serviceNotice;

    /**
     * Both receivers are created and registered in onCreate and unregistered in onDestroy.
     */
    DateChangeReceiver dateChangeReceiver;
    BluetoothReceiver bluetoothReceiver;
    /**
     * Created on the first notice that needs showing and reused afterwards, together with the
     * listener that was built for that first notice.
     */
    CommonServiceNoticeDialog serviceNoticeDialog;
    /**
     * Finishes the calling activity after starting this one, so Back from the main screen does not
     * return to the caller.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    /**
     * Refreshed from ThreadPoolManager.getInstance() before each print job is queued.
     */
    private ThreadPoolManager printManager;

	/**
	 * Flattens a purchase order into the key/value map that printData queues, marked as a first
	 * print (isReprint false); an event saying purchase_order_notice is false is posted before any
	 * field is read.
	 */
	private void printPurchaseOrder(GetOrderEntity printEntity) {
		Map<String, Object> maps = new HashMap<>();
		Map<String, Object> saleDataMap = new HashMap<>();
		KeyValue keyValue = new KeyValue();
		keyValue.setKey("purchase_order_notice");
		keyValue.setValue(false);
		EventBusHelper.post(keyValue);
        // The order number is read from the detail VO when it is present.
        maps.put("salesOrderNo", printEntity.getDetailVO() != null ? printEntity.getDetailVO().getPendOrderNo() : null);
        List<ProductInfoListBean> printProducts = printEntity.getProductInfoList();
		if (printProducts != null && printProducts.size() > 0) {
			maps.put("prodData", printProducts);
		}
        // Starts true and becomes false once any SKU of a product with a non-empty id has a count
        // of zero or more; for example, counts "-2" and "-1" keep it true, but "-2" and "3" make
        // it false. A count that is not an integer makes parseInt throw NumberFormatException out
        // of this method.
        boolean isOnlyReturn = true;
        // A null product list is replaced by an empty one, so the loop does not run and
        // isOnlyReturn stays true.
        for (ProductInfoListBean bean : printProducts != null ? printProducts : new ArrayList<ProductInfoListBean>()) {
            for (ProductInfoListBean.ToPendSkuAttrsBean sku : bean.getToPendSkuAttrs()) {
                if (!TextUtils.isEmpty(bean.getProductId()) && !TextUtils.isEmpty(sku.getCount())) {
                    if (Integer.parseInt(sku.getCount()) >= 0) {
                        isOnlyReturn = false;
                        break;
                    }
                }
            }
        }
        maps.put("isOnlyReturn", isOnlyReturn);
        // Only the price and type of each payment row are copied, and payForms is added only when
        // at least one row exists.
        List<GetOrderEntity.DetailPayVOSBean> useListBean = printEntity.getDetailPayVOS();
        List<PayAddFormEntity> payBeanList = new ArrayList<>();
        if (useListBean != null && useListBean.size() > 0) {
            for (GetOrderEntity.DetailPayVOSBean pays : useListBean) {
                PayAddFormEntity da = new PayAddFormEntity();
                da.setPayPrice(pays.getPayPrice());
                da.setPayType(pays.getPayType());
                payBeanList.add(da);
            }
        }
        if (payBeanList.size() > 0) {
            maps.put("payForms", payBeanList);
        }
        BasicFormEntity basicForm = new BasicFormEntity();
        GetOrderEntity.DetailVOBean detailVO = printEntity.getDetailVO();
        // The remaining fields and the print call depend on the detail VO, so with no detail VO
        // nothing is printed, though the notice event has already been posted.
        if (detailVO != null) {
            maps.put("saleDate", detailVO.getCreateDate());
            // saleDate and makeTime both take the order's creation date.
            maps.put("makeTime", detailVO.getCreateDate());
            if (!TextUtils.isEmpty(detailVO.getRemark())) {
                basicForm.setRemark(detailVO.getRemark());
            }
            basicForm.setShouldPrice(detailVO.getShouldPrice());
            basicForm.setActualPrice(detailVO.getActualPrice());
            basicForm.setBalancePrice(detailVO.getBalancePrice());

            saleDataMap.put("basicForm", basicForm);
            maps.put("saleData", saleDataMap);
            maps.put("staffName", printEntity.getDetailVO().getEmpName());
            printData(maps, false);
        }
    }

    /**
     * Flattens a sales order into the print map and queues it with isReprint true; member details
     * go into basicForm, which sits inside the saleData map.
     */
    private void printSalesOrder(SalesGetOrderEntity printEntity) {
        Map<String, Object> maps = new HashMap<>();
        Map<String, Object> saleDataMap = new HashMap<>();
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("purchase_order_notice");
        keyValue.setValue(false);
        EventBusHelper.post(keyValue);

        maps.put("salesOrderNo", printEntity.getSaleOrderNo());
        maps.put("salesOrderId", printEntity.getSaleOrderId());
        if (!TextUtils.isEmpty(printEntity.getRemark())) {
            maps.put("remark", printEntity.getRemark());
        }
        // A null or empty formula counts as return-only, so any non-empty formula gives false.
        boolean isOnlyReturn = TextUtils.isEmpty(printEntity.getFormula());
        List<ProductInfoListBean> printProducts = printEntity.getProductInfoList();
        if (printProducts != null && printProducts.size() > 0) {
            maps.put("prodData", printProducts);
        }
        maps.put("isOnlyReturn", isOnlyReturn);

        List<SalesGetOrderEntity.PayVOSBean> useListBean = printEntity.getPayVOS();
        List<PayAddFormEntity> payBeanList = new ArrayList<>();
        if (useListBean != null && useListBean.size() > 0) {
            for (SalesGetOrderEntity.PayVOSBean pays : useListBean) {
                PayAddFormEntity da = new PayAddFormEntity();
                da.setPayPrice(pays.getPayPrice());
                da.setPayType(pays.getPayType());
                payBeanList.add(da);
            }
        }
        if (payBeanList.size() > 0) {
            maps.put("payForms", payBeanList);
        }

        // The discount, deduction and time fields are stored as returned, with no null check;
        // createTime feeds both createTime and makeTime.
        maps.put("discountRate", printEntity.getDiscountRate());
        maps.put("deductPrice", printEntity.getDeductPrice());
        maps.put("saleDate", printEntity.getSalesTime());
        maps.put("createTime", printEntity.getCreateTime());
        maps.put("makeTime", printEntity.getCreateTime());

        BasicFormEntity basicForm = new BasicFormEntity();
        // Member points, balances and contact are filled only for a named member; the customer
        // name is written as name(level), so "A" and "VIP" give "A(VIP)".
        if (!TextUtils.isEmpty(printEntity.getMemberName())) {
            basicForm.setPointCurrent(printEntity.getPoints());
            basicForm.setResidePoint(printEntity.getAfterTotalPoints());
            basicForm.setResideAmount(printEntity.getAfterTotalAmount());
            basicForm.setCustomerName(printEntity.getMemberName() + "(" + printEntity.getLevelName() + ")");
            basicForm.setMemberMobile(printEntity.getMobile());
        }
        // Concatenating with an empty string turns the price values into their text form before
        // they are stored.
        basicForm.setShouldPrice("" + printEntity.getShouldPrice());
        basicForm.setActualPrice("" + printEntity.getActualPrice());

        saleDataMap.put("basicForm", basicForm);
        maps.put("saleData", saleDataMap);
        maps.put("staffName", printEntity.getEmpName());
        LogUtils.logD(TAG, "收到消息：" + "-------->  " + "printData:" + maps.toString());
        printData(maps, true);
    }

    /**
     * Ignores a null notice and a notice whose term type is "1"; while the dialog is already
     * showing, a newer notice does not replace it.
     */
    private void showServiceNotice(ServiceNoticeBean notice) {
        if (notice != null && !notice.getTermType().equals("1")) {
            if (serviceNoticeDialog == null) {
                serviceNoticeDialog = new CommonServiceNoticeDialog(this,
                        new ServiceNoticeListener(this, notice));
            } else if (serviceNoticeDialog.isShowing()) {
                return;
            }
            serviceNoticeDialog.showNotice(R.layout.dialog_service_notice, notice);
        }
    }

    /**
     * 处理发送打印信息
     */
    private void printBarCodes(List<BarCodeSkuEntity.RecordsBean> barCodePrintBeanList,
                               boolean isUsePreview) {
        // The label printer connection is checked first; with none, the user gets a toast and
        // nothing is queued.
        if (PrintManager.isTscDisconnected()) {
            showCustomToast("未连接外设");
            return;
        }
        printManager = ThreadPoolManager.getInstance();
        // The rows and the preview flag are handed to a BarCodePrintTask queued on the
        // ThreadPoolManager singleton.
        printManager.addTask(new BarCodePrintTask(this, barCodePrintBeanList,
                isUsePreview));
    }

    /**
     * Both the type and data keys must be present and the data non-empty, or the message is
     * dropped; the type then chooses which printer to check and which job to build.
     */
    final void handlePushMessage(Map<String, String> message) {
        if (message == null) {
            return;
        }
        String typeKey = "type";
        String dataKey = "data";
        if (!message.containsKey(typeKey) || !message.containsKey(dataKey)) {
            return;
        }
        String data = message.get(dataKey);
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // 按推送类型分发打印
        switch (message.get(typeKey)) {
            // Types 1 to 3 print nothing here; they only request the order detail, which is
            // printed when a sales or purchase order bundle reaches onPresenterResult. Each of
            // these types is dropped while the receipt printer is disconnected.
            case "1":
                if (PrintManager.isEscDisconnected()) {
                    return;
                }
                LogUtils.logD(TAG, "收到消息：" + "-------->  " + "data:" + data);
                paymentPresenter.getSaleOrderDetail(context, data);
                return;
            case "2":
                if (PrintManager.isEscDisconnected()) {
                    return;
                }
                paymentPresenter.getReturnOrderDetail(context, data);
                return;
            case "3":
                if (PrintManager.isEscDisconnected()) {
                    return;
                }
                orderPresenter.getPurchaseOrderDetail(context, data);
                return;
            // Types 4 and 5 carry a JSON array of BarCodePrintBean that Gson parses through a type
            // token; a null or empty list ends handling.
            case "4":
                if (PrintManager.isTscDisconnected()) {
                    return;
                }
                List<BarCodePrintBean> barCodePrintBeanList = new Gson().fromJson(
                        data, new BarCodeListTypeTokenOne(this).getType());
                if (barCodePrintBeanList == null || barCodePrintBeanList.size() <= 0) {
                    return;
                }
                List<BarCodeSkuEntity.RecordsBean> skuListBeans = new ArrayList<>();
                // Each bean is copied field by field into the record type that BarCodePrintTask
                // takes.
                for (BarCodePrintBean bean : barCodePrintBeanList) {
                    BarCodeSkuEntity.RecordsBean skuListBean = new BarCodeSkuEntity.RecordsBean();
                    skuListBean.setProductCode(bean.getProductCode());
                    skuListBean.setProductName(bean.getProductName());
                    skuListBean.setColor(bean.getColor());
                    skuListBean.setSize(bean.getSize());
                    skuListBean.setPrintNum(bean.getPrintNum());
                    skuListBean.setRetailPrice(bean.getRetailPrice());
                    skuListBean.setDiscountPrice(bean.getDiscountPrice());
                    skuListBean.setBarcode(bean.getBarcode());
                    skuListBean.setBarcodeSingle(bean.getBarcodeSingle());
                    skuListBean.setDiscountPrice(bean.getDiscountPrice());
                    skuListBean.setComponent(bean.getComponent());
                    skuListBean.setExecutionStandard(bean.getExecutionStandard());
                    skuListBean.setSecurityCategory(bean.getSecurityCategory());
                    skuListBean.setQualityGrade(bean.getQualityGrade());
                    skuListBean.setWashingMode(bean.getWashingMode());
                    skuListBean.setBrandName(bean.getBrandName());
                    // Every converted row is marked as checked, so all of them are selected for
                    // printing.
                    skuListBean.setCheck(true);
                    skuListBeans.add(skuListBean);
                }
                if (skuListBeans.size() > 0) {
                    // Type 4 prints with preview enabled, while type 5 prints the same rows
                    // without preview.
                    printBarCodes(skuListBeans, true);
                }
                return;
            case "5":
                if (PrintManager.isTscDisconnected()) {
                    return;
                }
                List<BarCodePrintBean> barCodePrintBeanListTwo = new Gson().fromJson(
                        data, new BarCodeListTypeTokenTwo(this).getType());
                if (barCodePrintBeanListTwo == null || barCodePrintBeanListTwo.size() <= 0) {
                    return;
                }
                List<BarCodeSkuEntity.RecordsBean> skuListBeansTwo = new ArrayList<>();
                for (BarCodePrintBean bean : barCodePrintBeanListTwo) {
                    BarCodeSkuEntity.RecordsBean skuListBean = new BarCodeSkuEntity.RecordsBean();
                    skuListBean.setProductCode(bean.getProductCode());
                    skuListBean.setProductName(bean.getProductName());
                    skuListBean.setColor(bean.getColor());
                    skuListBean.setSize(bean.getSize());
                    skuListBean.setPrintNum(bean.getPrintNum());
                    skuListBean.setRetailPrice(bean.getRetailPrice());
                    skuListBean.setDiscountPrice(bean.getDiscountPrice());
                    skuListBean.setBarcode(bean.getBarcode());
                    skuListBean.setBarcodeSingle(bean.getBarcodeSingle());
                    skuListBean.setDiscountPrice(bean.getDiscountPrice());
                    skuListBean.setComponent(bean.getComponent());
                    skuListBean.setExecutionStandard(bean.getExecutionStandard());
                    skuListBean.setSecurityCategory(bean.getSecurityCategory());
                    skuListBean.setQualityGrade(bean.getQualityGrade());
                    skuListBean.setWashingMode(bean.getWashingMode());
                    skuListBean.setBrandName(bean.getBrandName());
                    skuListBean.setCheck(true);
                    skuListBeansTwo.add(skuListBean);
                }
                if (skuListBeansTwo.size() > 0) {
                    printBarCodes(skuListBeansTwo, false);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Message 1 clears the showGuide flag before it opens the guide, so a later launch does not
     * show it again; returning false lets the message go on to default handling.
     */
    private final Handler handler = new Handler(new WeakReference<Handler.Callback>(msg -> {
        if (msg.what == 1) {
            SharedPreferencesUtil.putBoolean(context, "showGuide", false);//首次运行，显示指引页
            startActivity(new Intent(this, GuidePageActivity.class));
        }
        return false;
    }).get());

    /**
     * Listens for Bluetooth ACL connect and disconnect broadcasts; a failure to register is only
     * logged.
     */
    private void registerBluetoothReceiver() {
        try {
            bluetoothReceiver = new BluetoothReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
            filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
            registerReceiver(bluetoothReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void registerDateReceiver() {
        try {
            dateChangeReceiver = new DateChangeReceiver();
            // The receiver reacts only to the system date-change action.
            IntentFilter filter = new IntentFilter("android.intent.action.DATE_CHANGED");
            registerReceiver(dateChangeReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showGuideIfFirstRun() {
        // The flag defaults to true when it was never stored, so on first run the guide opens 1500
        // ms after onCreate through message 1.
        if (SharedPreferencesUtil.getBoolean(context, "showGuide", true)) {
            handler.sendEmptyMessageDelayed(1, 1500);//首次运行，显示指引页
        }
    }

    final void goToLogin() {
		LoginActivity.start(this);
    }

	@Override
	public com.trello.rxlifecycle2.components.support.RxFragment getRxFragmentLife() {
		// This activity provides no RxFragment for lifecycle binding.
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_container_nostatus);
        // The presenters are created before the push handler is registered, because
        // handlePushMessage calls paymentPresenter and orderPresenter.
        userPresenter = new SalePresenter(this);
        paymentPresenter = new WholesalePresenter(this);
        orderPresenter = new ProductPresenter(this);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        serviceNotice = viewModel.getServiceNotice();
        // Every value set on the notice LiveData while the activity is active goes to
        // showServiceNotice.
        serviceNotice.observe(this, serviceNoticeBean -> MainActivity.this.showServiceNotice(serviceNoticeBean));
        registerDateReceiver();
        registerBluetoothReceiver();
        // The root fragment is loaded only when none exists, so when the activity is recreated the
        // restored MainFragment is kept and no second one is added.
        if (findFragment(MainFragment.class) == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
        showGuideIfFirstRun();
        PushMessageHandler pushMessageHandler = new PushMessageHandler(this);
        // Push messages are routed to PushMessageHandler, which is built around this activity.
        PushAgent.getInstance(getApplicationContext()).setMessageHandler(pushMessageHandler);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down what this activity set up: the event bus registration, both broadcast
        // receivers and the voice player.
        EventBusHelper.unregisterIfPresent(this);
        unregisterReceiver(bluetoothReceiver);
        unregisterReceiver(dateChangeReceiver);
        com.yzy.voice.VoicePlay.release();
        // Removing pending messages stops the delayed guide from starting after the activity has
        // been destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestCode, resultCode, bundle);
        // A result code of 0 is treated as success and is routed by request code; any other code
        // only shows the bundle's "msg" text, if it has one.
        if (resultCode == 0) {
            switch (requestCode) {
                case 143:
                    if (bundle != null) {
                        // The bundle key tells the two order kinds apart: a WholesalePresenter.TAG
                        // entry holds a sales order, and a ProductPresenter.TAG entry holds a
                        // purchase order.
                        if (bundle.containsKey(WholesalePresenter.TAG)) {
                            SalesGetOrderEntity salesOrderEntity = (SalesGetOrderEntity) bundle.getSerializable(WholesalePresenter.TAG);
                            if (salesOrderEntity != null) {
                                printSalesOrder(salesOrderEntity);
                            }
                            LogUtils.logD(TAG, "收到消息：" + "-------->  " + "end");
                        } else if (bundle.containsKey(ProductPresenter.TAG)) {
                            GetOrderEntity purchaseOrderEntity = (GetOrderEntity) bundle.getSerializable(ProductPresenter.TAG);
                            if (purchaseOrderEntity != null) {
                                printPurchaseOrder(purchaseOrderEntity);
                            }
                        }
                    }
                    break;
                case 234:
                    if(bundle != null && bundle.containsKey(SalePresenter.TAG)){
                        ServiceNoticeBean notice = (ServiceNoticeBean) bundle.getSerializable(SalePresenter.TAG);
                        if(null!=notice){
                            // setValue already delivers the notice to the active observer, so the
                            // direct call that follows finds the dialog showing and returns early.
                            serviceNotice.setValue(notice);
                            showServiceNotice(notice);
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    public void printData(Map<String, Object> maps, boolean isReprint) {
        // With no receipt printer connected, the job is dropped without telling the user.
        if (PrintManager.isEscDisconnected()) {
            return;
        }
        printManager = ThreadPoolManager.getInstance();
        // PrintTask gets the field map and the reprint flag and runs on the shared
        // ThreadPoolManager.
        printManager.addTask(new PrintTask(this, maps, isReprint));
    }

    public void dialPhone(String phoneNum) {
        try {
            // The dial action only opens the dialer with the number filled in; if no app can
            // handle it, startActivity throws and a toast is shown instead.
            Intent phoneIntent = new Intent("android.intent.action.DIAL");
            phoneIntent.setData(Uri.parse("tel:" + phoneNum));
            startActivity(phoneIntent);
        } catch (Exception e) {
            e.printStackTrace();
            showCustomToast("未检测到电话程序");
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try{
            Log.d("dispatchKeyEvent", "dispatchKeyEvent: " + event.toString());
            if (event.getDeviceId() == KeyCharacterMap.VIRTUAL_KEYBOARD) {
                // 手动输入，不需要处理
                Log.d("dispatchKeyEvent", "手动输入: " + event.toString());
                return super.dispatchKeyEvent(event);
            }
            // 隐藏打开的键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any hardware key event hides an open soft keyboard, so scanned input does not leave
            // the keyboard on screen.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            // Volume keys are passed through so hardware volume still works.
            if(event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP){
                return super.dispatchKeyEvent(event);
            }
            if( event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN || event.getAction() == KeyEvent.ACTION_DOWN){
                // 只在按键抬起时处理
                return true;
            }
            // Because key-down events were already consumed, this branch normally sees the release
            // of left shift and sets the flag for the next character.
            if(event.getKeyCode() == KeyEvent.KEYCODE_SHIFT_LEFT ){
                if(event.getAction() == KeyEvent.ACTION_UP){
                    shiftPressed = true;
                }else{
                    shiftPressed = false;
                }
               return true ;
            }
            // Enter posts the collected text under the key "sale_input" and empties the buffer;
            // for example, keys 1, 2, 3 and then Enter post "123", and an Enter on an empty buffer
            // posts "".
            if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER ){
                Log.d("dispatchKeyEvent", "dispatchKeyEvent: "+keyBuffer.toString());
                KeyValue keyValue = new KeyValue();
                keyValue.setKey("sale_input");
                keyValue.setValue(keyBuffer.toString());
                EventBusHelper.post(keyValue);
                keyBuffer.setLength(0);
            }else{
                // 自动输入法
                Log.d("dispatchKeyEvent", "自动输入: " + KeyCharMapper.mapKeyToChar(event));
                // Shift 状态下 8 键对应 *，其余字符转大写
                if(shiftPressed){
                    if(event.getKeyCode() == KeyEvent.KEYCODE_8){
                        keyBuffer.append("*");
                    }else {
                        keyBuffer.append(KeyCharMapper.mapKeyToChar(event).toUpperCase());
                    }
                }else {
                    // A key that maps to no character adds nothing to the buffer.
                    keyBuffer.append(KeyCharMapper.mapKeyToChar(event));
                }
                // The flag is cleared only after a key that produced text, so shift, a, b give
                // "Ab" and a non-character key in between leaves shift pending.
                if (!TextUtils.isEmpty(KeyCharMapper.mapKeyToChar(event))) {
                    shiftPressed = false;
                }
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
            Log.d("dispatchKeyEvent", "Exception: " + e.getMessage());
            return true;
        }

    }

    /**
     * On each date change, sets the banner text to today's date in yyyy-MM-dd form and asks the
     * user presenter to reload delivery info.
     */
    public class DateChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("android.intent.action.DATE_CHANGED")) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                java.util.Date date = new java.util.Date(System.currentTimeMillis());
                viewModel.setBanner(simpleDateFormat.format(date));
                userPresenter.loadDeliveryInfo(context);
            }
        }
    }

    /**
     * Only disconnects are acted on; connect broadcasts are received but fall to the default case.
     */
    public class BluetoothReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    if ((null != viewModel.getPrinter())
                            && (viewModel.getPrinter().getValue() != null)) {
                        PrinterBean bean = viewModel.getPrinter().getValue();
                        // A new PrinterBean of type "TicketPrinter" with the old name and false as
                        // its third argument replaces the current value, so observers of the
                        // printer LiveData are notified.
                        viewModel.setPrinter(new PrinterBean("TicketPrinter", bean.getName(), false));
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
