/*
 * Lets the user pick up to nine product photos in a three-column grid, mark one as checked, and
 * return image URLs with the checked entry's index. Photos come from the "photos" argument or the
 * picker result. selectedPhotos holds only the photos, while the grid's list adds one empty
 * placeholder cell when there are fewer than nine. On confirm, empty entries and entries already
 * containing "http" are kept as they are and the rest are uploaded; UploadCallback then receives
 * the kept entries followed by the uploaded URLs. The click listeners read and change this
 * dialog's package fields directly.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.adapter.commodity.UploadImageAdapter;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.event.EventBusHelper;
import com.quarotro.wholesale.http.ServerHost;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixdevo.android.retrofit.interceptor.Transformer;
import com.ixdevo.android.retrofit.upload.UploadRetrofit;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class UploadProductDialog extends DialogFragment {
    ImageView ivSignOut;
    ImageView ivConfirm;
    TextView tvTitleName;
    RecyclerView recyclerView;

    /**
     * RxPermissions helper used by requestStoragePermission; it is created in onCreateView, so
     * permission requests need the view to exist first.
     */
    private RxPermissions loadingDialog;
    /**
     * Real photos only, without the placeholder, in the same order as the first cells of the grid.
     */
    List<LocalMedia> selectedPhotos = new ArrayList<>();
    UploadImageAdapter adapter;
    /**
     * Index of the checked photo; uploadAndFinish rewrites it as a position in the returned URL
     * list.
     */
    int checkedIndex = 0;
    /**
     * The photos plus, when there are fewer than nine, one trailing empty placeholder for the add
     * cell.
     */
    List<LocalMedia> displayList = new ArrayList<>();

    // 是否已有 9 张图
    private boolean maxReached = false;

    /**
     * When this is null, results and errors are not delivered anywhere.
     */
    UploadProductDialog.UploadCallback callback;

    public void setCallback(UploadProductDialog.UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * 内部回调接口
     */
    public interface UploadCallback {
        /**
         * uploadedUrls lists the kept entries first and then the uploaded URLs; selectIndex points
         * into that same list.
         */
        void onUploadSuccess(List<String> uploadedUrls, int selectIndex);

        void onError(String errorMsg);
    }

    /**
     * Photos travel in the arguments under "photos", so onCreate can rebuild both lists from them.
     */
    public static UploadProductDialog newInstance(ArrayList<LocalMedia> selectedPhotos) {
        UploadProductDialog dialog = new UploadProductDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("photos", selectedPhotos);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * 申请存储权限后执行相关操作
     */
    @SuppressLint("CheckResult")
    void requestStoragePermission() {
        // Requests write-storage and camera permission together; GalleryPickConsumer receives the
        // grant result on the main thread.
        loadingDialog.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GalleryPickConsumer(this));
    }

    /**
     * Placeholder for the add cell, with no path. It is added to the grid's lists, not to
     * selectedPhotos.
     */
    LocalMedia createEmptyMedia() {
        LocalMedia localMedia = new LocalMedia();
        localMedia.setCutPath("");
        localMedia.setPath(null);
        localMedia.setCut(false);
        return localMedia;
    }

    void openPreview() {
        PictureSelector.create(this)
                .setPictureStyle(PictureStyleFactory.createStyle(getContext()))
                .loadImageEngine(GlideImageEngine.getInstance())
                .openExternalPreview(0, selectedPhotos);
    }

    /**
     * 上传图片并返回结果
     */
    private void uploadAndFinish() {
        List<String> uploadFinishUrlList = new ArrayList<>();
        List<String> uploadUrlList = new ArrayList<>();

        try {
            String photoPath;
            int checkedKept = -1;
            int checkedUpload = -1;
            for (int i = 0; i < selectedPhotos.size(); i++) {
                LocalMedia media = selectedPhotos.get(i);
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    photoPath = media.getCompressPath();
                } else {
                    photoPath = media.getPath();
                }

                // Empty paths and paths containing "http" count as already uploaded and are passed
                // through unchanged.
                boolean kept = TextUtils.isEmpty(photoPath) || photoPath.contains("http");
                if (kept) {
                    uploadFinishUrlList.add(photoPath);
                } else {
                    uploadUrlList.add(photoPath);
                }

                // If several entries are checked, the last one wins, because each checked entry
                // overwrites both markers.
                if (media.isChecked()) {
                    checkedKept = kept ? uploadFinishUrlList.size() - 1 : -1;
                    checkedUpload = kept ? -1 : uploadUrlList.size() - 1;
                }
            }
            // checkedIndex follows the result order: kept entries first, then uploaded ones.
            if (checkedKept >= 0) {
                checkedIndex = checkedKept;
            } else if (checkedUpload >= 0) {
                // Example: [local A, remote B, local C checked] gives kept [B] and upload [A, C],
                // so checkedUpload is 1 and checkedIndex is 1 + 1 = 2. With no checked entry,
                // checkedIndex keeps its earlier value.
                checkedIndex = uploadFinishUrlList.size() + checkedUpload;
            }
        } catch (Exception e) {
            // A failure while sorting paths is only logged, and the code below runs with whatever
            // the lists hold so far.
            e.printStackTrace();
        }

        // Nothing local to send, so the kept list goes to the callback at once and no request is
        // made.
        if (uploadUrlList.size() == 0) {
            if (callback != null) callback.onUploadSuccess(uploadFinishUrlList, checkedIndex);
            return;
        }

        // Uploads the local paths under the "files" field; UploadRequestObserver appends the
        // returned URLs to uploadFinishUrlList before calling back.
        UploadRetrofit
                .uploadImgsWithParams(ServerHost.WEB_HOST.getHost() + "/common/uploadPics", "files", null, uploadUrlList)
                // 统一线程处理
                .compose(Transformer.switchSchedulers())
                .subscribe(new UploadRequestObserver(UploadProductDialog.this, getContext(), getString(R.string.process_update), uploadFinishUrlList));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            selectedPhotos = bundle.getParcelableArrayList("photos");
            displayList.clear();
            displayList.addAll(selectedPhotos);
            // Fewer than nine photos adds one placeholder cell, so 4 photos give 5 cells; with
            // nine or more there is no add cell and maxReached is set.
            if (displayList.size() < 9) {
                displayList.add(createEmptyMedia());
                maxReached = false;
            } else
                maxReached = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_upload_product, container, false);
        ButterKnife.bind(this, view);

        loadingDialog = new RxPermissions(getActivity());

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is given displayList, which onCreate has already filled.
        adapter = new UploadImageAdapter(R.layout.item_upload_product, displayList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);

        // Tells the adapter whether the nine-photo limit was reached when the dialog opened.
        adapter.setMaxReached(maxReached);

        adapter.setOnItemClickListener(new UploadItemClickListener(this));
        adapter.setChildClickListener(new UploadItemChildClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 选择的图片返回
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // selectedPhotos is refilled before the placeholder is appended to selectList,
                    // so it does not get the placeholder.
                    selectedPhotos.clear();
                    selectedPhotos.addAll(selectList);

                    // 添加占位符
                    if (selectList.size() < 9) {
                        selectList.add(createEmptyMedia());
                        adapter.setMaxReached(false);
                    } else {
                        adapter.setMaxReached(true);
                    }

                    // 默认第一个选中
                    boolean isChecked = false;
                    // If no entry is already checked, the first one is checked. With an empty
                    // pick, the list holds only the placeholder, so the placeholder is what gets
                    // checked.
                    for (LocalMedia media : selectList) {
                        if (media.isChecked()) {
                            isChecked = true;
                            break;
                        }
                    }

                    if (!isChecked) {
                        selectList.get(0).setChecked(true);
                    }
                    adapter.setData(selectList);
                    break;

            }
        }
    }


    /**
     * Both ButterKnife bindings route clicks here and the view id picks the action; any other id
     * is ignored.
     */
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.iv_confirm:
                uploadAndFinish();
                // 上传后继续关闭弹窗
            case R.id.iv_sign_out:
                // Also reached from confirm, so the upload started there keeps running and reports
                // through callback after the dialog is gone.
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusHelper.unregisterIfPresent(this);
    }
}
