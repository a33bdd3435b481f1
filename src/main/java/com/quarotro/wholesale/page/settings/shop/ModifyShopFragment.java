/*
 * Drives a form screen for editing an existing shop, identified by the merchantId argument read in
 * onCreate. afterInit asks StorePresenter for the shop's detail; the reply arrives in
 * onPresenterResult, is kept in storeDetail, and fillForm copies it into the inputs, the enabled
 * checkbox, the cover image and the QR preview. A picked image or scanned code then replaces the
 * loaded preview and wxQrCode. submitForm does nothing until storeDetail is loaded, then sends all
 * fields with the store id to updateStore. On success the edits are pushed to the activity-scoped
 * MainViewModel when the shop belongs to the logged-in merchant, a shop-list refresh is posted,
 * and the screen closes.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.StorePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.http.ServerHost;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.widget.ClearEditTextNew;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.valnono.haide.lib_common.util.CodeUtils;
import com.ixdevo.android.retrofit.interceptor.Transformer;
import com.ixdevo.android.retrofit.upload.UploadRetrofit;

import io.github.xudaojie.qrcodelib.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改门店
 */

public class ModifyShopFragment extends BaseFragment implements RefundView {
    /**
     * Package-visible so that the view binding can assign these fields directly from the layout.
     */
    ImageView ivDefaultStore;
    ClearEditText etMobile;
    ClearEditTextNew etShopName;
    ClearEditText etAddress;
    ClearEditText etTips;
    CheckBox cbOpen;
    ImageView ivStoreCode;
    ImageView ivDelStore;
    /**
     * The row around the enabled checkbox; fillForm hides it when the merchant type is 0.
     */
    LinearLayout linOpen;
    TextView tvCancel;
    TextView tvPreservation;
    LinearLayout llPreservation;

    /**
     * Replaced on each successful pick; only its first entry is uploaded.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();

    /**
     * The argument key the caller must set to choose the shop; a missing key leaves merchantId at
     * 0.
     */
    private static final String MERCHANT_ID_KEY = "merchantId";
    /**
     * Null until the detail request succeeds; submitForm and the success path for request type 133
     * depend on it.
     */
    private StoreDetialEntity storeDetail;
    private StorePresenter storePresenter;
    /**
     * Loaded from the shop detail and sent back as logoPic on save.
     */
    String logoPic = "";
    private String wxQrCode = "";
    //商户类型
    private int merchantType;

    /**
     * The logged-in user's merchant id, read in initListeners and compared with merchantId after a
     * successful update; it stays 0 when login info is absent.
     */
    private long loginMerchantId;
    private MainViewModel storeViewModel;

    private long merchantId;

    //商户名称
    String merchantName = "";

    /**
     * Prefers the compressed path over the original, shows the local file as a preview at once,
     * then uploads it as multipart field "file" to the common upload endpoint.
     */
    private void uploadSelectedImage() {
        if (selectedMedia.size() <= 0) {
            return;
        }

        List<String> filePth = new ArrayList<>();
        LocalMedia media = selectedMedia.get(0);
        String path = media.getPath();
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            path = media.getCompressPath();
        }

        filePth.add(path);

        Glide.with(context)
                .load(filePth.get(0))
                .placeholder(R.mipmap.ic_add_shop_pic)
                .into(ivDefaultStore);

        UploadRetrofit
                .uploadImgsWithParams(ServerHost.WEB_HOST.getHost() + "/common/upload",
                        //传入上传图片的key
                        "file",
                        //传入需要上传到服务器的参数
                        null,
                        //传入需要上传到服务器的图片路径
                        filePth
                )
                //过渡器，该方法是用于切换线程的
                .compose(Transformer.switchSchedulers())
                //订阅
                .subscribe(new ModifyShopRequestObserver(this, context, getString(R.string.process_update)));
    }

    /**
     * The caller's Bundle is attached as-is and should carry a long under "merchantId".
     */
    public static ModifyShopFragment newInstance(Bundle extra) {

        ModifyShopFragment fragment = new ModifyShopFragment();
        fragment.setArguments(extra);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getLong with a default of 0 means a Bundle without the key yields 0 rather than
            // failing.
            merchantId = bundle.getLong(MERCHANT_ID_KEY, 0);
        }
    }

    /**
     * 填充页面数据
     */
    private void fillForm() {
        // Does nothing when the detail has not loaded.
        if (storeDetail != null) {
            etShopName.setText(storeDetail.getStoreName());
            etMobile.setText(storeDetail.getContactPhone());
            etAddress.setText(storeDetail.getAddress());
            etTips.setText(storeDetail.getWarnDesc());
            logoPic = storeDetail.getLogoPic();
            merchantType = storeDetail.getMerchantType();
            //商户类型为0时隐藏
            if (merchantType == 0) {
                // INVISIBLE keeps the row's space in the layout; nothing here makes it visible
                // again, so it stays hidden for type 0.
                linOpen.setVisibility(View.INVISIBLE);
            }
            // Only an enabled value of exactly 1 checks the box; 0 or any other value leaves it
            // unchecked.
            if (storeDetail.getEnabled() == 1) {
                cbOpen.setChecked(true);
            } else {
                cbOpen.setChecked(false);
            }
            // An empty logo URL leaves whatever the image view already shows.
            if (!TextUtils.isEmpty(logoPic)) {
                Glide.with(context)
                        .load(logoPic)
                        .placeholder(R.mipmap.ic_add_shop_pic)
                        .into(ivDefaultStore);
            }
            // The stored code is text, so it is redrawn as a QR bitmap in the same way as a fresh
            // scan.
            wxQrCode = storeDetail.getWxQrCode();
            if (!TextUtils.isEmpty(wxQrCode)) {
                ivDelStore.setVisibility(View.VISIBLE);
                Bitmap bitmap = CodeUtils.createQrcode(wxQrCode);
                Glide.with(context)
                        .load(bitmap)
                        .placeholder(R.mipmap.ic_add_shop_pic)
                        .into(ivStoreCode);
            }

        }
    }

    /**
     * 选择封面图片
     */
    private void openImagePicker() {

        // Limits the gallery to one image with camera capture allowed, a 1:1 crop and compression
        // at quality 80; the result returns under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideImageEngine.getInstance())
                .isWeChatStyle(true)
                .maxSelectNum(1)
                .imageSpanCount(4)
                .isReturnEmpty(true)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(true)
                .isDragFrame(false)
                .scaleEnabled(true)
                .rotateEnabled(false)
                .isZoomAnim(true)
                .compress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private void loadStoreDetail() {
        // The long id is passed as a string: 42 becomes "42", and with no argument the value sent
        // is "0".
        storePresenter.fetchStoreDetail(context, "" + merchantId);
    }

    /**
     * 修改保存
     */
    private void submitForm() {
        // Save is ignored silently until the detail has loaded, since storeId comes from it.
        if (storeDetail == null) {
            return;
        }
        String storeName = etShopName.getText().toString().trim();
        if (TextUtils.isEmpty(storeName)) {
            showCustomToast("请输入店铺名称");
            return;
        }
        String phone = etMobile.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String warnDesc = etTips.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("merchantName", merchantName);
        params.put("merchantId", merchantId);
        params.put("storeName", storeName);
        params.put("contactPhone", phone);
        params.put("address", address);
        params.put("warnDesc", warnDesc);
        params.put("storeType", 1);
        // The checkbox maps to enabled 1 when checked and 0 otherwise, matching how fillForm reads
        // the value.
        params.put("enabled", cbOpen.isChecked() ? 1 : 0);
        // storeId comes from the loaded detail, while merchantId comes from the fragment's
        // arguments.
        params.put("storeId", storeDetail.getStoreId());
        params.put("logoPic", logoPic);
        params.put("wxQrCode", wxQrCode);
        storePresenter.updateStore(context, params);

    }

    public void startScan(int code) {
        //验证是否有相机
        if (!CameraUtils.hasAnyCamera()) {
            showCustomToast("未检测到摄像头");
            return;
        }

        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, code);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Obtains the activity-scoped view model before init() is called.
        storeViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择、扫码结果回调
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    uploadSelectedImage();
                    break;
                // 2 is the request code that onClicks passes to startScan.
                case 2:
                    if (data != null) {
                        // An empty scan result is still stored, clearing the loaded code; only a
                        // non-empty value is redrawn.
                        wxQrCode = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(wxQrCode)) {
                            ivDelStore.setVisibility(View.VISIBLE);
                            Bitmap bitmap = CodeUtils.createQrcode(wxQrCode);
                            Glide.with(context)
                                    .load(bitmap)
                                    .placeholder(R.mipmap.ic_add_shop_pic)
                                    .into(ivStoreCode);
                        }
                    }
                    break;
            }
        }

    }

    /**
     * A single click dispatcher that the view binding wires to the clickable views.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                pop();
                break;
            case R.id.tv_preservation:
                submitForm();
                break;
            case R.id.iv_default_store:
                hideSoftInput();
                openImagePicker();
                break;
            case R.id.iv_store_code:
                startScan(2);
                break;
            case R.id.iv_del_store:
                wxQrCode = "";
                ivDelStore.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.ic_add_shop_pic).into(ivStoreCode);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before the presenter is created, since fillForm and submitForm read
        // the bound fields.
        View rootView = inflater.inflate(R.layout.fragment_store_management_modify, container, false);
        ButterKnife.bind(this, rootView);
        storePresenter = new StorePresenter(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes this fragment from the event bus if it is registered.
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPresenterResult(int requestType, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestType, resultCode, bundle);
        // A resultCode of 0 means success; otherwise the bundle's "msg" is shown if present.
        if (resultCode == 0) {//成功
            switch (requestType) {
                // Request type 132 carries the detail as a Serializable under
                // StorePresenter.KEY_STORE; without a bundle the form stays empty.
                case 132:
                    if (bundle != null) {
                        storeDetail = (StoreDetialEntity) bundle.getSerializable(StorePresenter.KEY_STORE);
                        fillForm();
                    }
                    break;
                case 133:
                    // Only when the edited shop belongs to the logged-in merchant is the cached
                    // detail updated and published. Because loginMerchantId stays 0 without login
                    // info, it then matches only a merchantId of 0.
                    if (loginMerchantId == merchantId) {
                        // Copies the untrimmed field text into the cached detail before publishing
                        // it to the activity-scoped view model.
                        storeDetail.setStoreName(etShopName.getText().toString());
                        storeDetail.setAddress(etAddress.getText().toString());
                        storeDetail.setContactPhone(etMobile.getText().toString());
                        storeDetail.setWarnDesc(etTips.getText().toString());
                        if (storeDetail != null) {
                            storeViewModel.setStoreDetail(storeDetail);
                        }
                    }


                    showCustomToast("修改成功");
                    // Posts a keyed event with a null value so that listeners on
                    // "refresh_shop_list" can reload.
                    KeyValue<Object> key = new KeyValue<>();
                    key.setKey("refresh_shop_list");
                    key.setValue(null);
                    EventBusHelper.post(key);
                    // The activity check avoids touching the fragment manager after the fragment
                    // is detached.
                    if (getActivity() != null) {
                        getParentFragmentManager().popBackStack();
                    }
                    break;
            }
        } else {
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }

    }

    @Override
    public void afterInit() {
        super.afterInit();
        // The detail request is issued here, so the form is filled later, when the presenter
        // reports request type 132.
        loadStoreDetail();

    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Reads the login info for the merchant id, and for the user name when it is non-empty;
        // otherwise merchantName keeps its empty default.
        storeViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        LiveData<LoginInfoBean> loginInfoLiveData = storeViewModel.getLoginInfo();
        if (loginInfoLiveData != null) {
            LoginInfoBean loginInfo = loginInfoLiveData.getValue();
            if (loginInfo != null) {
                loginMerchantId = loginInfo.getMerchantId();
                if (!TextUtils.isEmpty(loginInfo.getUserName())) {
                    merchantName = loginInfo.getUserName();
                }
            }
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        // Enlarges the small delete icon's touch target by 30.
        BaseFragment.expandTouchArea(ivDelStore, 30);
    }
}
