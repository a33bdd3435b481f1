/*
 * Handles row actions from the return list adapter for a ReturnLeftFragment, working directly on
 * that fragment's state. A removal takes the row out of the fragment's returnSkuList and asks the
 * fragment to redraw. In the normal return type, it first sets the SKU's returned count to zero
 * and passes the bean to skuReturnData. An image preview turns the bean's image paths into
 * LocalMedia entries and opens PictureSelector's external preview at the first image, or shows a
 * toast when there are none.
 */
package com.quarotro.wholesale.page.returns;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.dialog.GlideImageEngine;
import com.quarotro.wholesale.dialog.PictureStyleFactory;
import com.quarotro.wholesale.page.returns.adapter.ReturnDataListAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

class ReturnItemListener implements ReturnDataListAdapter.OnItemActionListener {
    final ReturnLeftFragment fragment;

    ReturnItemListener(ReturnLeftFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, ProductInfoListBean.ToPendSkuAttrsBean bean) {

    }

    @Override
    public void onItemRemove(int position, ProductInfoListBean.ToPendSkuAttrsBean bean) {
        if (fragment.isReturnTypeNormal) {
            bean.setHasReturnCount(0);
            fragment.skuReturnData.setValue(bean);
        }
        // The row is removed at the position the adapter captured when it last bound the row. It
        // is removed after skuReturnData has been given the zeroed bean.
        fragment.returnSkuList.remove(position);
        fragment.refreshReturnList(false);
    }

    @Override
    public void onImagePreview(ProductInfoListBean.ToPendSkuAttrsBean bean) {
        try {
            List<LocalMedia> selectList = new ArrayList<>();
            List<String> images = bean.getImgList();
            if (images != null && images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    String path = images.get(i);
                    // An entry that holds a comma keeps only the text before its first comma, so
                    // "a.jpg,b.jpg" becomes "a.jpg".
                    if (images.get(i).contains(",")) {
                        path = path.substring(0, images.get(i).indexOf(","));
                    }
                    localMedia.setPath(path);
                    localMedia.setCut(false);
                    selectList.add(localMedia);
                }
                PictureSelector.create(fragment)
                        .setPictureStyle(PictureStyleFactory.createStyle(fragment.context))
                        .loadImageEngine(GlideImageEngine.getInstance())
                        .openExternalPreview(0, selectList);
            } else {
                fragment.showCustomToast(fragment.getString(R.string.notice_no_picture));
            }
        } catch (Exception e) {
            // Any exception while the list is built or the preview opens is printed, and the tap
            // then does nothing more.
            e.printStackTrace();
        }
    }
}
