/*
 * Presenter for a UserView that turns each user action into one network call. Every method takes a
 * request from one of three API clients (user, store or sale), applies
 * Transformer.switchSchedulers and subscribes a dedicated observer, passing it this presenter and
 * the caller's Context. The view is held only through a WeakReference, so the presenter never
 * keeps it alive. Both login overloads and switchServer call RxHttpUtils.resetAllApiServices, and
 * switchServer stores the new address in shared preferences before it resets. No method returns a
 * result; outcomes are delivered only to the observers.
 */
package com.quarotro.wholesale.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.model.StoreApiClient;
import com.quarotro.wholesale.model.UserApiClient;
import com.quarotro.wholesale.page.sale.callback.SaleApi;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;
import com.ixdevo.android.retrofit.RxHttpUtils;
import com.ixdevo.android.retrofit.interceptor.Transformer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The only fields are the view reference and the three clients, so the presenter keeps no
 * per-request state; each call creates its own observer instance.
 */
public class SalePresenter implements UserPresenter {
    public static final String TAG = "com.quarotro.wholesale.f.sc";
    /**
     * Package-private, so other classes in this package can read it; because the reference is
     * weak, get() can return null once the view is gone, including while a request is still
     * running.
     */
    WeakReference<UserView> viewRef;

    private UserApiClient userApi;
    private StoreApiClient storeApi;
    private SaleApi saleApi;

    /**
     * Each presenter creates its own user, store and sale clients; this code does not share them
     * between presenter instances.
     */
    public SalePresenter(UserView view) {
        this.viewRef = new WeakReference<>(view);
        this.userApi = new UserApiClient();
        this.storeApi = new StoreApiClient();
        this.saleApi = new SaleApi();
    }

    @Override
    public void fetchWorkbench(Context context) {
        // This method only fetches the workbench. It shows no loading dialog and does not reset
        // the API services.
        userApi.fetchWorkbench()
                .compose(Transformer.switchSchedulers())
                .subscribe(new WorkBenchObserver(this, context, "", false, false));
    }

    /**
     * Password-only login: passes an empty string as the verification code and reports through
     * AutoLoginObserver with the logging message and both flags set to true.
     */
    @Override
    public void login(Context context, int countryCode, String account, String password) {
        // The reset runs before login is called, so the login request is created after the reset.
        RxHttpUtils.resetAllApiServices();
        userApi.login(countryCode, account, password, "")
                .compose(Transformer.switchSchedulers())
                .subscribe(new AutoLoginObserver(this, context,
                        context.getString(R.string.process_logging), true, true, context));
    }

    /**
     * Code-based login: performs the same reset and request as the overload above, but subscribes
     * LoginObserver with its second flag false and also passes it the account and password.
     */
    @Override
    public void login(Context context, int countryCode, String account, String password, String verifyCode) {
        RxHttpUtils.resetAllApiServices();
        userApi.login(countryCode, account, password, verifyCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new LoginObserver(this, context,
                        context.getString(R.string.process_logging), true, false, context, account, password));
    }

    /**
     * Reports through SaleCodeObserver with no message and both flags false.
     */
    public void checkMemberUpdate(Context context, String memberId) {
        userApi.checkMemberUpdate(memberId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SaleCodeObserver(this, context, "", false, false));
    }

    /**
     * Both trade passwords go to the user client unchanged; the result reaches
     * ShopVoidResultObserver with both flags true.
     */
    public void modifyPassword(Context context, String oldTradePass, String newTradePass) {
        userApi.modifyPassword(oldTradePass, newTradePass)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ShopVoidResultObserver(this, context, "", true, true));
    }

    /**
     * deleteSettings, addSettingsChild and checkSettingsWithName all report through
     * SaleMsgObserver with no message and both flags false.
     */
    public void deleteSettings(Context context, String memberId, String content, int type) {
        userApi.deleteSettings(memberId, content, type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SaleMsgObserver(this, context, "", false, false));
    }

    @Override
    public void checkSettings(Context context, String tradePass, String confirmPass, String verifyCode) {
        // The trade password and its confirmation are sent unchanged; this method does not compare
        // them.
        userApi.checkSettings(tradePass, confirmPass, verifyCode)
                .compose(Transformer.switchSchedulers())
                .subscribe(new VoidOperationObserver(this, context, "", false, false));
    }

    public void addSettingsChild(Context context, String book_id, String public_key, String user_key, int type) {
        userApi.addSettingsChild(book_id, public_key, user_key, type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SaleMsgObserver(this, context, "", false, false));
    }

    public void checkSettingsWithName(Context context, String dataId, String unitType, String book_id, String user_key) {
        userApi.checkSettingsWithName(dataId, unitType, book_id, user_key)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SaleMsgObserver(this, context, "", false, false));
    }

    /**
     * All five arguments go to the request unchanged, and MessageObserver shows the sending
     * message.
     */
    @Override
    public void sendManMachineVerifyCode(Context context, String phoneNo, String countryCode, String dataId, String token, String smsSign) {
        userApi.sendManMachineVerifyCode(phoneNo, countryCode, dataId, token, smsSign)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MessageObserver(this, context, context.getString(R.string.process_sending),
                        true, true, context));
    }

    @Override
    public void register(Context context, HashMap<String, Object> params) {
        // This method hands params to register unchanged.
        userApi.register(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new StringResultObserver2(this, context, context.getString(R.string.process_submitting),
                        true, true, context));
    }

    /**
     * The params map is passed as given; UserDataObserver receives the submitting message with its
     * first flag false and its second flag true.
     */
    public void fetchUserData(Context context, Map<String, Object> params) {
        userApi.fetchUserData(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new UserDataObserver(this, context,
                        context.getString(R.string.process_submitting), false, true, context));
    }

    /**
     * Sends the sale client's pay-permission request and passes the reply to FlagResultObserver.
     */
    @Override
    public void logout(Context context) {
        saleApi.getPayPermission()
                .compose(Transformer.switchSchedulers())
                .subscribe(new FlagResultObserver(this, context, "", false, false));
    }

    /**
     * SaleResponseObserver receives the submitting message, but both flags are false here, unlike
     * the register and retrievePassword calls.
     */
    @Override
    public void bindPrinter(Context context, String ymdTime, int platform) {
        userApi.bindPrinter(ymdTime, platform)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SaleResponseObserver(this, context,
                        context.getString(R.string.process_submitting), false, false, context));
    }

    @Override
    public void sendHeartbeat(Context context, String oldPass, String newPass, int type) {
        userApi.sendHeartbeat(oldPass, newPass, type)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ShopResultObserver(this, context, "", false, false));
    }

    @Override
    public void loadProfile(Context context) {
        // Requests the sale client's pay-register detail; PayRegisterDetailObserver receives the
        // result.
        saleApi.getPayRegisterDetail()
                .compose(Transformer.switchSchedulers())
                .subscribe(new PayRegisterDetailObserver(this, context, "", false, false));
    }

    @Override
    public void fetchStoreDetail(Context context) {
        // StoreDetailObserver3 receives the Context twice: once as the second argument and once as
        // the last.
        storeApi.fetchStoreDetail()
                .compose(Transformer.switchSchedulers())
                .subscribe(new StoreDetailObserver3(this, context, "", false, false, context));
    }

    @Override
    public void queryPrinterStatus(Context context) {
        userApi.queryPrinterStatus()
                .compose(Transformer.switchSchedulers())
                .subscribe(new CloudPrintStatusObserver(this, context, "", false, true));
    }

    /**
     * Switches the server the way the host picker does: the address is stored under key (ServerHost
     * reads "SERVER_URL") and the API services are rebuilt. An empty address changes nothing.
     */
    @Override
    public void switchServer(Context context, int loginFlag, String serverUrl, String key) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either one returns
        // here before anything is stored or reset.
        if (TextUtils.isEmpty(serverUrl)) {
            return;
        }
        // The address is written first, so the reset below never runs while the old value is still
        // the stored one.
        SharedPreferencesUtil.putString(context, key, serverUrl);
        RxHttpUtils.resetAllApiServices();
    }

    public void fetchQrCodes(Context context) {
        userApi.fetchQrCodes()
                .compose(Transformer.switchSchedulers())
                .subscribe(new QRListObserver(this, context, "", false, false));
    }

    @Override
    public void loadDeliveryInfo(Context context) {
        userApi.fetchServiceNotice()
                .compose(Transformer.switchSchedulers())
                .subscribe(new ServiceNoticeObserver(this, context, "", false, false));
    }

    /**
     * SettingObserver receives the loading message, with its first flag false and its second flag
     * true.
     */
    @Override
    public void fetchSettings(Context context) {
        userApi.fetchSettings()
                .compose(Transformer.switchSchedulers())
                .subscribe(new SettingObserver(this, context,
                        context.getString(R.string.process_loading), false, true, context));
    }

    @Override
    public void fetchMerchantSettings(Context context, String token) {
        // The token goes to the store client as given; PrintStoreConfigObserver also receives the
        // Context a second time.
        storeApi.fetchMerchantSettings(token)
                .compose(Transformer.switchSchedulers())
                .subscribe(new PrintStoreConfigObserver(this, context, "", false, true, context));
    }

    @Override
    public void getSubmitDetailById(Context context, String pageToken) {
        // Results go to SaleDataObserver2, kept separate from getSubmitDetail's SaleDataObserver.
        saleApi.getSubmitDetailById(pageToken)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SaleDataObserver2(this, context, "", false, false));
    }

    @Override
    public void sendVerifyCode(Context context, String pageSize) {
        // The pageSize string is the only argument passed to sendVerifyCode; BooleanResultObserver
        // shows the sending message.
        userApi.sendVerifyCode(pageSize)
                .compose(Transformer.switchSchedulers())
                .subscribe(new BooleanResultObserver(this, context,
                        context.getString(R.string.process_sending), true, true, context));
    }

    @Override
    public void queryAreaList(Context context, String pageIndex) {
        // The pageIndex string goes to queryAreaList unchanged; ResultBeanObserver receives the
        // sending message with both flags false.
        userApi.queryAreaList(pageIndex)
                .compose(Transformer.switchSchedulers())
                .subscribe(new ResultBeanObserver(this, context,
                        context.getString(R.string.process_sending), false, false, context));
    }

    @Override
    public void getSubmitDetail(Context context, String supplier_key) {
        // supplier_key is sent to the sale client as given, and the result goes to
        // SaleDataObserver.
        saleApi.getSubmitDetail(supplier_key)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SaleDataObserver(this, context, "", false, false));
    }

    @Override
    public void retrievePassword(Context context, Map<String, Object> params) {
        // The params map is passed as given; SimpleResultObserver2 shows the submitting message
        // with both flags true.
        userApi.retrievePassword(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SimpleResultObserver2(this, context,
                        context.getString(R.string.process_submitting), true, true, context));
    }

    @Override
    public void saveSubmit(Context context, Map<String, Object> params) {
        // Saving an order uses the sale client and reports through SaleResultObserver with the
        // submitting message and both flags true.
        saleApi.saveSubmit(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new SaleResultObserver(this, context,
                        context.getString(R.string.process_submitting), true, true, context));
    }

    @Override
    public void isMobileRegistered(Context context, String supplier_key) {
        // DialogResultObserver receives the submitting message with its first flag true and its
        // second flag false.
        userApi.isMobileRegistered(supplier_key)
                .compose(Transformer.switchSchedulers())
                .subscribe(new DialogResultObserver(this, context,
                        context.getString(R.string.process_submitting), true, false, context));
    }

    @Override
    public void loadByName(Context context, String versionName) {
        // versionName is sent to the user client's fetchLatestVersion, and AppVersionObserver
        // receives the reply.
        userApi.fetchLatestVersion(versionName)
                .compose(Transformer.switchSchedulers())
                .subscribe(new AppVersionObserver(this, context, "", false, false));
    }
}
