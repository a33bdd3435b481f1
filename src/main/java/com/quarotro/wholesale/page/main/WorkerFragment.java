/*
 * Workbench home screen of the main activity. Each time it becomes visible, it replays the cached
 * workbench data and asks the presenters for settings, workbench, store detail and the store list.
 * onPresenterResult routes each response by request code into the activity-scoped MainViewModel or
 * into shared preferences, and LiveData observers then update the views. Tile clicks post
 * "change_menu_event" events, and a music panel with an embedded WebView can be swapped in over
 * the main layout. The fragment registers with EventBus in onCreateView and unregisters in
 * onDestroyView.
 */
package com.quarotro.wholesale.page.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.PayRegisterDetialBean;
import com.quarotro.wholesale.bean.PrantStoreConfigBean;
import com.quarotro.wholesale.bean.ServiceNoticeBean;
import com.quarotro.wholesale.bean.SettingEntity;
import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.bean.WorkBenchBean;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.contract.UserPresenter;
import com.quarotro.wholesale.contract.UserView;
import com.quarotro.wholesale.dialog.ExitDialogs;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.StorePresenter;
import com.quarotro.wholesale.presenter.SalePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.valnono.haide.lib_common.bean.CommonRespBean;
import com.valnono.haide.lib_common.util.SharedPreferencesUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkerFragment extends BaseFragment implements UserView, RefundView {
    TextView tvShopName;
    CheckBox cbYeyOpen;
    TextView tvSxs;
    TextView tvXse;
    TextView tv_profit;
    RelativeLayout rlPurchase;
    RelativeLayout rlSale;
    RelativeLayout rlStock;
    RelativeLayout rlData;
    ImageView ivProfit;
    RelativeLayout rlPrifit;
    WebView mWebView;
    LinearLayout layputWorkMain;
    LinearLayout layoutWorkMusic;
    ImageView qqMusic;

    /**
     * Created in onCreateView as a SalePresenter even though it is typed as UserPresenter; the
     * settings, workbench, store detail and profile requests go through it.
     */
    private UserPresenter settingsPresenter;
    /**
     * Runs the store search, whose result is handled under request code 249.
     */
    private StorePresenter shopListPresenter;
    /**
     * Null until afterInit assigns it; the result handlers write into it.
     */
    MainViewModel viewModel;
    int retryCount = 0;
    int pageCount = 0;
    /**
     * Set to the current time by each loadData call.
     */
    long lastRefreshTime = 0;
    /**
     * Null until afterInit reads it from the view model, which is why loadData checks it before
     * replaying.
     */
    private androidx.lifecycle.MutableLiveData<WorkBenchBean> workBenchData;

    /**
     * 工作台数据：由 WorkBenchObserver 在数据可见时保存，EyeToggleListener 重新显示
     */
    long salePiece = 0;
    long saleAmount = 0;
    long profitMargin = 0;

    long lastUpdateTime = 0;
    long lastSyncTime = 0;
    /**
     * Set from code 235 results: true only when the merchant audit status is 1. The same value is
     * also stored under "is_payauth".
     */
    boolean payAuthorized = false;
    String pendingMessage = "";
    /**
     * Stays -1 until afterInit reads the merchant type from the current login info. Only type 1
     * fetches the merchant "points_switch" setting after settings load.
     */
    private int merchantType = -1;


    /**
     * Posts a KeyValue with key "change_menu_event" and the given menu name; the tiles in onClicks
     * pass purchase, sale, data or stock.
     */
    private void postMenuEvent(String menu) {
        KeyValue keyValue = new KeyValue();
        keyValue.setKey("change_menu_event");
        keyValue.setValue(menu);
        EventBusHelper.post(keyValue);
    }


    /**
     * 页面再次可见时先显示已缓存的工作台数据，随后的请求结果回来再刷新
     */
    private void loadData() {
        lastRefreshTime = System.currentTimeMillis();
        // Replays only when the view model already holds a value; a fresh WorkBenchObserver
        // applies it directly, without waiting for LiveData.
        if (workBenchData != null && workBenchData.getValue() != null) {
            new WorkBenchObserver(this).onChanged(workBenchData.getValue());
        }
    }

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static WorkerFragment newInstance() {
        Bundle args = new Bundle();

        WorkerFragment fragment = new WorkerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Enables JavaScript and DOM storage, allows network images and sends a desktop browser user
     * agent, then loads the page shown in the music panel.
     */
    private void loadWebPage() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.requestFocus();
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/43.0.2357.134 Safari/537.36");
        mWebView.loadUrl("https://music.163.com/");

    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Returning true consumes the back press, so the only way out from here is the exit
     * confirmation dialog.
     */
    @Override
    public boolean onBackPressedSupport() {
        ExitDialogs.showExitConfirm(getActivity());
        return true;
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Cached data is shown first, then fresh requests start; their results arrive in
        // onPresenterResult.
        loadData();
        settingsPresenter.loadDeliveryInfo(context);

        settingsPresenter.fetchSettings(context);

        settingsPresenter.logout(context);
        settingsPresenter.fetchWorkbench(context);
        settingsPresenter.fetchStoreDetail(context);

        // The store search runs here and again on each "refresh_shop_list" event.
        shopListPresenter.searchStores(context);
    }


    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onBaseEvent(KeyValue keyValue){
        // Delivered on the main thread. Only the "refresh_shop_list" key acts; null events, empty
        // keys and other keys are ignored.
        if (keyValue != null && !TextUtils.isEmpty(keyValue.getKey())){
            if (keyValue.getKey().equals("refresh_shop_list")){
                shopListPresenter.searchStores(context);
            }
        }
    };


    /**
     * The four tiles post menu events. The music icon, cancel and back buttons switch visibility
     * between the main layout and the music panel.
     */
    public void onClicks(View view) {

        switch (view.getId()) {
            case R.id.rl_purchase:
                postMenuEvent("purchase");
                break;
            case R.id.rl_sale:
                postMenuEvent("sale");
                break;
            case R.id.rl_data:
                postMenuEvent("data");
                break;
            case R.id.rl_stock:
                postMenuEvent("stock");
                break;
            case R.id.qq_music:
                layputWorkMain.setVisibility(View.GONE);
                layoutWorkMusic.setVisibility(View.VISIBLE);
                break;
            case R.id.beta_cancel_button:
                layputWorkMain.setVisibility(View.VISIBLE);
                layoutWorkMusic.setVisibility(View.GONE);
                break;
            case R.id.back_btn:
                // Back walks the WebView history first and closes the music panel only when there
                // is no page to go back to.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }else{
                    layputWorkMain.setVisibility(View.VISIBLE);
                    layoutWorkMusic.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_worker, container, false);

        // Presenters are created anew with each view, taking this fragment as their view.
        settingsPresenter = new SalePresenter(this);
        shopListPresenter = new StorePresenter(this);

        ButterKnife.bind(this, view);

        // registerIfAbsent avoids a double registration when the view is recreated; onDestroyView
        // undoes it.
        EventBusHelper.registerIfAbsent(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
        // The WebView is destroyed with the view, so afterInit loads the page again on the next
        // view.
        mWebView.destroy();
    }


    @Override
    public void onPause() {
        super.onPause();


    }


    @Override
    public void onPresenterResult(int requestCode, int resultCode, Bundle result) {
        super.onPresenterResult(requestCode, resultCode, result);
        // resultCode 0 takes the success path keyed by requestCode. Any other code only shows the
        // "msg" string, when one is present.
        if (resultCode == 0) {
            switch (requestCode) {
                case 249:
                    if (result != null) {
                        // A store search result carries a CommonRespBean under
                        // StorePresenter.KEY_STORE, and its data is the store list.
                        CommonRespBean common = (CommonRespBean) result.getSerializable(StorePresenter.KEY_STORE);
                        if (common != null){

                            List stores = (List) common.getData();
                            if (stores != null)
                                viewModel.setShopSearchResults(stores);
                        }
                    }
                    break;
                case 132:
                    if (result != null) {
                        StoreDetialEntity storeEntity = (StoreDetialEntity) result.getSerializable(SalePresenter.TAG);
                        if (storeEntity != null) {
                            viewModel.setStoreDetail(storeEntity);
                        }
                    }
                    break;
                case 177:
                    // These returns leave the whole method; the switch is the method's last
                    // statement, so nothing else is skipped.
                    if (result == null) {
                        return;
                    }
                    if (!result.containsKey(SalePresenter.TAG)) {
                        return;
                    }
                    SettingEntity settingEntity = (SettingEntity) result.getSerializable(SalePresenter.TAG);
                    if (settingEntity == null)
                        return;
                    ((androidx.lifecycle.MutableLiveData) viewModel.getSetting()).setValue(settingEntity);

                    // The stored switch is cleared on every settings load. Only type 1 merchants
                    // get a value back, written by the code 270 result; for any other merchant it
                    // stays empty.
                    SharedPreferencesUtil.putString(context, "points_switch", "");
                    if (merchantType == 1){
                        settingsPresenter.fetchMerchantSettings(context, "points_switch");
                    }
                    break;
                case 235:
                    if (result != null && result.containsKey(SalePresenter.TAG)) {
                        PayRegisterDetialBean registerDetialBean = (PayRegisterDetialBean) result.getSerializable(SalePresenter.TAG);
                        if (registerDetialBean != null) {
                            PayRegisterDetialBean.MerchantDetailVOBean merchantDetailVO = registerDetialBean.getMerchantDetailVO();
                            if (merchantDetailVO != null) {
                                // Any audit status other than 1 counts as not authorized. When
                                // merchantDetailVO is missing, the previous flag and stored value
                                // are kept.
                                if (merchantDetailVO.getAuditStatus() == 1) {
                                    payAuthorized = true;
                                } else {
                                    payAuthorized = false;
                                }
                                SharedPreferencesUtil.putBoolean(context, "is_payauth", payAuthorized);
                            }
                        }
                    }
                    break;
                case 239:
                    if (result != null && result.containsKey(SalePresenter.TAG)) {
                        if (result.getBoolean(SalePresenter.TAG)) {
                            // A true flag under SalePresenter.TAG triggers a profile load; false
                            // or missing does nothing.
                            settingsPresenter.loadProfile(context);
                        }
                    }
                    break;

                // 服务到期提醒：交给观察 serviceNotice 的 MainActivity 显示
                case 234:
                    if (result != null && result.containsKey(SalePresenter.TAG)) {
                        ServiceNoticeBean notice = (ServiceNoticeBean) result.getSerializable(SalePresenter.TAG);
                        if (notice != null) {
                            viewModel.getServiceNotice().setValue(notice);
                        }
                    }
                    break;

                case 225:
                    if (result != null) {
                        WorkBenchBean workBench = (WorkBenchBean) result.getSerializable(SalePresenter.TAG);
                        if (workBench != null) {
                            // Pushes the workbench figures into the view model for its observers.
                            viewModel.setWorkBench(workBench);
                        }


                    }
                    break;
                case 270:
                    if (result != null) {
                        CommonRespBean config = (CommonRespBean) result.getSerializable(SalePresenter.TAG);
                        // The config data is cast to PrantStoreConfigBean, and its value becomes
                        // the "points_switch" preference, replacing the empty value set on
                        // settings load.
                        if (config.getData() != null) {
                            PrantStoreConfigBean bean = (PrantStoreConfigBean) config.getData();
                            SharedPreferencesUtil.putString(context, "points_switch", bean.getValue());
                        }
                    }
                    break;
            }

        } else {
            if (result != null && result.containsKey("msg")) {
                showCustomToast(result.getString("msg"));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Posts "home_load" with value "complete" on every resume, not only the first.
        KeyValue keyValue = new KeyValue<>();
        keyValue.setKey("home_load");
        keyValue.setValue("complete");
        EventBusHelper.post(keyValue);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }


    /**
     * The view model is scoped to the activity, so its LiveData is shared with other fragments of
     * that activity. The observers are tied to this fragment's view lifecycle.
     */
    @Override
    public void afterInit() {
        super.afterInit();

        viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);

        LiveData<LoginInfoBean> loginInfo = viewModel.getLoginInfo();
        if (loginInfo != null) {
            LoginInfoBean infoBean = loginInfo.getValue();
            if (infoBean != null) {
                // merchantType is private and written only here, so it holds the type from the
                // login value present at this moment; later login changes do not update it.
                merchantType = infoBean.getStoreInfo().getMerchantType();
                // The store name is shown at once when present, before the observer registered
                // below delivers its value.
                if (!TextUtils.isEmpty(infoBean.getStoreName())) {
                    String shopName = infoBean.getStoreName();
                    tvShopName.setText(shopName);
                }
            }
            loginInfo.observe(getViewLifecycleOwner(), new LoginInfoObserver2(this));
        }
        LiveData<StoreDetialEntity> storeDetail = viewModel.getStoreDetail();
        if (storeDetail != null) {
            storeDetail.observe(getViewLifecycleOwner(), new StoreDetailObserver2(this));
        }


        workBenchData = viewModel.getWorkBench();
        if (workBenchData != null) {
            // The observers use the view lifecycle owner, so they stop with the view and are added
            // again when it is recreated.
            workBenchData.observe(getViewLifecycleOwner(), new WorkBenchObserver(this));
        }


        cbYeyOpen.setOnCheckedChangeListener(new EyeToggleListener(this));

        loadWebPage();

    }

    @Override
    public void initListeners() {
        super.initListeners();
    }

    @Override
    public void initViews() {
        super.initViews();
        // Widens the tap area of the eye toggle and the music icon by 80 each.
        expandTouchArea(cbYeyOpen, 80);
        expandTouchArea(qqMusic, 80);
    }



}
