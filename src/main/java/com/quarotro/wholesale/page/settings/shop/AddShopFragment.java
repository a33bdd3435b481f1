/*
 * Drives a form screen for creating a shop. The user types a name, phone, address and note, may
 * pick a square-cropped cover image, and may scan a code whose text is kept and redrawn as a QR
 * image. Picked images pass through onActivityResult to uploadSelectedImage, which previews the
 * file and uploads it; scan results come back under request code 2. submitForm sends the fields
 * plus logoPic, wxQrCode and merchantName to StorePresenter; afterInit fills merchantName from the
 * login info in the activity-scoped MainViewModel. Results arrive in onPresenterResult, which on
 * success posts a shop-list refresh and leaves the screen.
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
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.LoginInfoBean;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.event.KeyValue;
import com.quarotro.wholesale.presenter.StorePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
import com.quarotro.wholesale.http.ServerHost;
import com.quarotro.wholesale.widget.ClearEditText;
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
 * 新增店铺
 */

public class AddShopFragment extends BaseFragment implements RefundView {


    /**
     * The view fields are package-visible because AddShopFragment_ViewBinding assigns them
     * directly from the inflated layout; they stay null until onCreateView binds them.
     */
    ImageView ivDefaultStore;
    ClearEditText etMobile;
    ClearEditText etShopName;
    ClearEditText etAddress;
    ClearEditText etTips;
    ImageView ivStoreCode;
    ImageView ivDelStore;
    /**
     * Holds the picker's last result and is replaced on each successful pick; only its first entry
     * is uploaded.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private StorePresenter storePresenter;
    private MainViewModel storeViewModel;
    /**
     * Sent unchanged as the logoPic parameter on save; it starts empty.
     */
    String logoPic = "";
    /**
     * Holds the text decoded from the last scan, or is empty after the delete button is pressed;
     * it is sent as wxQrCode on save.
     */
    private String wxQrCode = "";
    //商户名称
    String merchantName = "";

    /**
     * Toggles all four text inputs together; it is called only with false, after request type 240
     * succeeds, which locks the form.
     */
    private void setInputsEnabled(boolean enabled) {
        etMobile.setEnabled(enabled);
        etAddress.setEnabled(enabled);
        etShopName.setEnabled(enabled);
        etTips.setEnabled(enabled);

    }

    /**
     * Takes no arguments but still attaches an empty Bundle, so getArguments() is non-null for
     * this fragment.
     */
    public static AddShopFragment newInstance() {

        Bundle args = new Bundle();

        AddShopFragment fragment = new AddShopFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 选择封面图片
     */
    private void openImagePicker() {

        // Limits the gallery to one image with camera capture allowed, forces a 1:1 crop that can
        // still be adjusted free-style, and compresses at quality 80 with a minimum size of 100;
        // the result returns to onActivityResult under PictureConfig.CHOOSE_REQUEST.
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Obtains the MainViewModel shared with the host activity so that it exists before init()
        // is called.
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
                    // The picker returns a list even for a single selection; an empty list makes
                    // uploadSelectedImage return early.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    uploadSelectedImage();
                    break;
                // 2 is the request code that onClicks passes to startScan, so this branch receives
                // scanner results.
                case 2:
                    if (data != null) {
                        // The scanner text is stored even when it is empty, which clears any
                        // earlier code; only a non-empty value is redrawn and shows the delete
                        // button.
                        wxQrCode = data.getStringExtra("result");
                        if (!TextUtils.isEmpty(wxQrCode)) {
                            ivDelStore.setVisibility(View.VISIBLE);
                            // Re-encodes the scanned text as a QR bitmap rather than keeping a
                            // camera image.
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

    private void uploadSelectedImage() {
        // Guards against an empty pick, since get(0) below would throw.
        if (selectedMedia.size() <= 0) {
            return;
        }

        List<String> filePth = new ArrayList<>();
        LocalMedia media = selectedMedia.get(0);
        // Prefers the compressed file when the picker produced one. For example, an original at
        // /a.jpg with compress path /b.jpg uploads /b.jpg, while an empty compress path falls back
        // to /a.jpg.
        String path = media.getPath();
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            path = media.getCompressPath();
        }

        filePth.add(path);

        // Shows the local file at once as a preview, before and regardless of the upload's
        // outcome.
        Glide.with(context)
                .load(filePth.get(0))
                .placeholder(R.mipmap.ic_add_shop_pic)
                .into(ivDefaultStore);

        // Uploads the single path as multipart field "file", with no extra parameters, to the
        // common upload endpoint on WEB_HOST; the observer is given this fragment and a progress
        // message string.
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
                .subscribe(new AddShopRequestObserver(this, context, getString(R.string.process_update)));
    }

    /**
     * A single click dispatcher that the view binding wires to all five clickable views.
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
                // Hides the keyboard first so it does not cover the picker.
                hideSoftInput();
                openImagePicker();
                break;
            case R.id.iv_store_code:
                // The request code 2 here must match the case in onActivityResult.
                startScan(2);
                break;
            case R.id.iv_del_store:
                // Clearing wxQrCode means the next save sends an empty code; the preview falls
                // back to the placeholder image.
                wxQrCode = "";
                ivDelStore.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.ic_add_shop_pic).into(ivStoreCode);
                break;
        }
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_store_management_add, container, false);
        // Binding must come before the presenter is created and the view is returned, since every
        // click path and submitForm read the bound fields.
        ButterKnife.bind(this, rootView);
        storePresenter = new StorePresenter(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes this fragment from the event bus if it is registered, so events are not
        // delivered to a destroyed view.
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPresenterResult(int requestType, int resultCode, Bundle bundle) {
        super.onPresenterResult(requestType, resultCode, bundle);
        // A resultCode of 0 means success; any other code shows the bundle's "msg" if present and
        // otherwise shows nothing.
        if (resultCode == 0) {//成功
            switch (requestType) {
                case 250:
                    showCustomToast("新增成功");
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
                case 240:
                    setInputsEnabled(false);
                    break;
            }
        } else {
            if (bundle != null && bundle.containsKey("msg")) {
                showCustomToast(bundle.getString("msg"));
            }
        }
    }

    /**
     * 新增保存
     */
    private void submitForm() {
        // Only the store name is required; phone, address and note may be sent as empty strings
        // after trimming.
        String storeName = etShopName.getText().toString().trim();
        if (TextUtils.isEmpty(storeName)) {
            showCustomToast("请输入店铺名称");
            return;
        }
        String phone = etMobile.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String warnDesc = etTips.getText().toString().trim();
        Map<String, Object> params = new HashMap<>();
        params.put("storeName", storeName);
        params.put("contactPhone", phone);
        params.put("address", address);
        params.put("warnDesc", warnDesc);
        params.put("logoPic", logoPic);
        params.put("wxQrCode", wxQrCode);
        // storeType is always sent as 1 from this form.
        params.put("storeType", 1);
        params.put("merchantName", merchantName);
        storePresenter.saveStore(context, params);

    }

    @Override
    public void afterInit() {
        super.afterInit();
        // Re-reads the activity-scoped view model, which resolves to the same instance obtained in
        // onActivityCreated.
        storeViewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
        LiveData<LoginInfoBean> loginInfoLiveData = storeViewModel.getLoginInfo();
        // merchantName keeps its empty default when the login info, or its user name, is missing
        // or empty.
        if (loginInfoLiveData != null) {
            LoginInfoBean loginInfo = loginInfoLiveData.getValue();
            if (loginInfo != null) {
                if (!TextUtils.isEmpty(loginInfo.getUserName())) {
                    merchantName = loginInfo.getUserName();
                }
            }
        }

    }

    @Override
    public void initListeners() {
        super.initListeners();

    }

    @Override
    public void initViews() {
        super.initViews();
        // Enlarges the small delete icon's touch target by 30.
        BaseFragment.expandTouchArea(ivDelStore, 30);
    }
}
