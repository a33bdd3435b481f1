/*
 * Shows and edits one store's profile: the name, mobile, shop name, address and tips fields, plus
 * a logo and a QR code. Store detail arrives through the activity-scoped MainViewModel, whose
 * observer copies it into storeDetail and fills the form; presenter command 132 pushes fresh
 * detail into that same ViewModel. tv_edit enables the fields, tv_cancel restores the stored
 * detail, and tv_preservation checks name and mobile before sending the form to StorePresenter. A
 * picked logo uploads at once and its URL lands in logoUrl, while scanned text goes into qrCodeUrl
 * for command 133.
 */
package com.quarotro.wholesale.page.settings;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.StoreDetialEntity;
import com.quarotro.wholesale.contract.RefundView;
import com.quarotro.wholesale.dialog.CameraUtils;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.http.ServerHost;
import com.quarotro.wholesale.presenter.StorePresenter;
import com.quarotro.wholesale.viewmodel.MainViewModel;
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

public class StoreManagementFragment extends BaseFragment implements RefundView {

    ClearEditText etMobile;
    ClearEditText etAddress;
    ClearEditText etShopName;
    ClearEditText etTips;
    ImageView ivDefaultStore;
    TextView tvEdit;
    TextView tvCancel;
    TextView tvPreservation;
    LinearLayout llPreservation;
    /**
     * Gates the logo, QR code and delete actions in onClicks. Only setEditing changes it.
     */
    private boolean editing = false;
    /**
     * The last detail delivered by the ViewModel observer, null until the first one arrives. While
     * it is null, showStoreDetail does nothing and saveStore sends nothing.
     */
    private StoreDetialEntity storeDetail;
    ClearEditText etName;
    /**
     * Holds the latest picker result. uploadLogo reads only its first entry.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Sent as logoPic on save. showStoreDetail resets it to the stored logo, and
     * LogoUploadObserver replaces it when an upload reply is parsed, so a failed upload keeps the
     * previous value.
     */
    String logoUrl = "";
    ImageView ivStoreCode;
    ImageView ivDelStore;
    /**
     * The text behind the QR image. It comes from the stored detail or a scan result, or is
     * emptied by the delete icon.
     */
    private String qrCodeUrl = "";
    private StorePresenter storePresenter;
    private MainViewModel viewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to the activity, so this screen shares its store detail with
        // other fragments in the same activity. It is assigned before init() so anything started
        // there can use it.
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or scanner return leaves all state as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    // The upload starts right after picking, not on save. Only saveStore sends the
                    // resulting logoUrl along with the other fields.
                    uploadLogo();
                    break;
                // Request code 2 is the one onClicks passes to startScanner for iv_store_code.
                case 2:
                    if (data != null) {
                        qrCodeUrl = data.getStringExtra("result");
                        // An empty or missing scan result leaves the image and the delete icon
                        // untouched. Otherwise the text is redrawn locally as a QR bitmap.
                        if (!TextUtils.isEmpty(qrCodeUrl)) {
                            ivDelStore.setVisibility(View.VISIBLE);
                            Bitmap map = CodeUtils.createQrcode(qrCodeUrl);
                            ((RequestBuilder) Glide.with(context).load(map).placeholder(R.mipmap.ic_add_pic)).into(ivStoreCode);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Every bound view arrives here through its debouncing handler. The three image actions are
     * ignored unless editing is on, while cancel, edit and save act in any state.
     */
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_del_store:
                if (editing) {
                    // The emptied qrCodeUrl is what case 133 of onPresenterResult later passes to
                    // updateQrCode.
                    qrCodeUrl="";
                    ivDelStore.setVisibility(View.GONE);
                    Glide.with(context).load(R.mipmap.ic_add_pic).into(ivStoreCode);
                }
                break;
            case R.id.iv_default_store:
                if (editing) {
                    hideKeyboard();
                    openImagePicker();
                }
                break;
            case R.id.iv_store_code:
                if (editing) {
                    startScanner(2);
                }
                break;
            case R.id.tv_cancel:
                // Cancel disables the fields and then refills them from storeDetail. This also
                // resets logoUrl and qrCodeUrl to the stored values, discarding unsaved changes.
                setEditing(false);
                showStoreDetail();
                break;
            case R.id.tv_edit:
                setEditing(true);
                break;
            case R.id.tv_preservation:
                saveStore();
                break;
            default:
                break;
        }
    }

    /**
     * Uploads only the first picked image. Because isReturnEmpty is true, the picker can return
     * nothing, and then nothing happens.
     */
    private void uploadLogo() {
        if (selectedMedia.size() > 0) {
            List<String> upImgs = new ArrayList<>();
            LocalMedia localMedia = selectedMedia.get(0);
            // The compressed file is used when one exists. When getCompressPath is empty, for
            // example for an image under the 100 KB minimumCompressSize, getPath is used instead.
            String path = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
            upImgs.add(path);
            ((RequestBuilder) Glide.with(context).load(upImgs.get(0)).placeholder(R.mipmap.ic_add_pic)).into(ivDefaultStore);
            // Posts the file as the multipart part named "file" to /common/upload on the web host.
            // The reply goes to LogoUploadObserver, which sets logoUrl.
            UploadRetrofit.uploadImgsWithParams(ServerHost.WEB_HOST.getHost() + "/common/upload", "file", null, upImgs)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new LogoUploadObserver(this, context, getString(R.string.process_update)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_store_management, container, false);
        // Binding fills the view fields and attaches the click handlers through
        // StoreManagementFragment_ViewBinding, so it must run before anything touches those
        // fields.
        ButterKnife.bind(this, view);
        // The fragment passes itself as the view, so the presenter's results come back through
        // onPresenterResult.
        storePresenter = new StorePresenter(this);
        return view;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Widens the tap area of the delete icon by 30 through expandTouchArea.
        BaseFragment.expandTouchArea(ivDelStore,30);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }

    @Override
    public void onPresenterResult(int command, int resultCode, Bundle bundle) {
        super.onPresenterResult(command, resultCode, bundle);
        // Result code 0 counts as success. Any other code only shows the bundle's "msg" text when
        // that key is present.
        if (resultCode == 0) {
            switch (command) {
                case 132:
                    if (bundle != null) {
                        // Fresh detail goes into the shared ViewModel rather than straight into
                        // the form. The observer in initListeners then updates storeDetail and the
                        // fields.
                        StoreDetialEntity detail = (StoreDetialEntity) bundle.getSerializable(StorePresenter.KEY_STORE);
                        if (detail != null) {
                            viewModel.setStoreDetail(detail);
                        }
                    }
                    break;
                case 133:
                    // The current qrCodeUrl, whether scanned, emptied or unchanged, is what gets
                    // sent here.
                    storePresenter.updateQrCode(context, qrCodeUrl);
                    break;
                case 240:
                    // Ends editing, shows a toast and sets a warning naming UserInfoFragment in
                    // the ViewModel. storeDetail itself is not refreshed here.
                    setEditing(false);
                    showCustomToast("修改成功");
                    onSaveSucceeded();
                    viewModel.setWarning("UserInfoFragment");
                    break;
            }
        } else {
            if (bundle != null) {
                if (bundle.containsKey("msg")) {
                    showCustomToast(bundle.getString("msg"));
                }
            }
        }
    }

    private void onSaveSucceeded() {
    }

    @Override
    public void afterInit() {
        super.afterInit();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        // Observed with the view lifecycle, so delivery stops once the view is destroyed. Each
        // emitted detail replaces storeDetail and refills the form, overwriting any unsaved edits.
        viewModel.getStoreDetail().observe(getViewLifecycleOwner(), detial -> {
            storeDetail = detial;
            showStoreDetail();
        });
    }

    /**
     * 保存店铺
     */
    private void saveStore() {
        // Only name and mobile are required. Shop name, address and tips may be empty and are then
        // sent as empty strings.
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showCustomToast("请输入姓名");
            return;
        }
        String mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            showCustomToast("请输入手机号码");
            return;
        }
        String shopName = etShopName.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String tips = etTips.getText().toString().trim();
        // Without a loaded detail there is no storeId, so nothing is sent and no message is shown.
        if (storeDetail == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("merchantName", name);
        map.put("storeName", shopName);
        map.put("contactPhone", mobile);
        map.put("address", address);
        map.put("warnDesc", tips);
        map.put("storeId", storeDetail.getStoreId());
        // Holds whatever the last upload or the stored detail set. The QR code is not part of this
        // map; it goes through updateQrCode instead.
        map.put("logoPic", logoUrl);
        storePresenter.updateStore(context, map);

    }

    public void startScanner(int requestCode) {
        // With no camera, a toast is shown and the scanner never starts, so onActivityResult never
        // receives the request code.
        if (!CameraUtils.hasAnyCamera()) {
            showCustomToast("未检测到摄像头");
            return;
        }
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // The result returns to onActivityResult, which handles only code 2 besides the picker's
        // code.
        startActivityForResult(intent, requestCode);
    }

    private void showStoreDetail() {
        // Fills every field and both images from storeDetail and resets logoUrl and qrCodeUrl to
        // its values. A null storeDetail leaves everything unchanged.
        if (storeDetail != null) {
            etName.setText(storeDetail.getMerchantName());
            etShopName.setText(storeDetail.getStoreName());
            etMobile.setText(storeDetail.getContactPhone());
            etAddress.setText(storeDetail.getAddress());
            etTips.setText(storeDetail.getWarnDesc());
            logoUrl = storeDetail.getLogoPic();
            ((RequestBuilder) Glide.with(context).load(storeDetail.getLogoPic()).placeholder(R.mipmap.ic_add_pic)).into(ivDefaultStore);
            qrCodeUrl = storeDetail.getWxQrCode();
            if(!TextUtils.isEmpty(qrCodeUrl)){
                ivDelStore.setVisibility(View.VISIBLE);
                // The QR image is regenerated from the stored text by CodeUtils rather than loaded
                // as a remote picture.
                Bitmap map = CodeUtils.createQrcode(qrCodeUrl);
                ((RequestBuilder) Glide.with(context).load(map).placeholder(R.mipmap.ic_add_pic)).into(ivStoreCode);
            } else {
                // With no code, the delete icon hides and the add placeholder is shown.
                ivDelStore.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.ic_add_pic).into(ivStoreCode);
            }
        }
    }

    /**
     * Switches the five text fields and the buttons together. In edit mode the llPreservation row
     * shows and tv_edit hides; otherwise the reverse.
     */
    private void setEditing(boolean editing) {
        this.editing = editing;
        etName.setEnabled(editing);
        etMobile.setEnabled(editing);
        etAddress.setEnabled(editing);
        etShopName.setEnabled(editing);
        etTips.setEnabled(editing);
        if (editing) {
            llPreservation.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.GONE);
        } else {
            llPreservation.setVisibility(View.GONE);
            tvEdit.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 打开相册
     */
    private void openImagePicker() {
        // maxSelectNum(1) caps the MULTIPLE selection mode at one image, which uploadLogo reads as
        // the first entry. The image is cropped to 1:1, compressed at quality 80, and returned
        // under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideImageEngine.getInstance())//外部传入图片加载引擎，必传项
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)// 设置相册Activity方向，不设置默认使用系统
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .withAspectRatio(1, 1)//比例
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .rotateEnabled(false)// 裁剪是否可旋转图片
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .compress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }
}
