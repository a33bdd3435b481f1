/*
 * A tap on the last grid cell requests storage and camera permission to add photos; a tap on any
 * other cell opens the preview.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;

import com.quarotro.wholesale.recyclerView.BaseItemAdapter;

class UploadItemClickListener implements BaseItemAdapter.ItemClickListener {
    final UploadProductDialog dialog;

    UploadItemClickListener(UploadProductDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // 添加
        if (position == dialog.displayList.size() - 1) {
            dialog.requestStoragePermission();
        }
        // 预览
        else {
            // The preview always starts at the first photo, whichever cell was tapped.
            dialog.openPreview();
        }
    }
}
