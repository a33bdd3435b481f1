/*
 * Handles taps on child views inside an upload grid cell. The remove icon drops a photo from both
 * the adapter and the dialog's selectedPhotos. The cover area makes that cell the only checked
 * one. Both paths keep the dialog's checkedIndex in step with the checked cell.
 */
package com.quarotro.wholesale.page.commodity.dialog;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.luck.picture.lib.entity.LocalMedia;

class UploadItemChildClickListener implements BaseItemAdapter.ChildClickListener {
    final UploadProductDialog dialog;

    UploadItemChildClickListener(UploadProductDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemChildClick(BaseItemAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // 删除
            case R.id.iv_item_sign_out:
                // 如果已经达到最大值，先删除再添加占位符
                if (dialog.selectedPhotos.size() == 9) {
                    // At nine photos the grid has no add placeholder, so one is appended after the
                    // removal and the adapter is told the limit is no longer reached; for example,
                    // 9 photos minus 1 shows 8 photos plus the add cell.
                    dialog.adapter.remove(position);
                    dialog.selectedPhotos.remove(position);


                    dialog.adapter.add(dialog.createEmptyMedia());

                    dialog.adapter.setMaxReached(false);
                } else {
                    dialog.adapter.remove(position);
                    dialog.selectedPhotos.remove(position);
                }

                // 如果删除的刚好是选中的那一张，则更新选中逻辑
                if (dialog.checkedIndex == position) {
                    // 更新索引为0及更新选中事件
                    if (dialog.displayList.size() > 0) {
                        // The first entry of displayList becomes the checked one, and only that
                        // cell is redrawn; if displayList is empty, nothing is checked.
                        dialog.checkedIndex = 0;
                        dialog.displayList.get(dialog.checkedIndex).setChecked(true);
                        dialog.adapter.notifyItemChanged(dialog.checkedIndex);
                    }
                }
                break;
            case R.id.rl_cover:
                // The counter matches each entry's index, so only the tapped cell stays checked;
                // the grid then redraws and checkedIndex records the position.
                int i = 0;
                for (LocalMedia attrBean : dialog.displayList) {
                    if (i == position)
                        attrBean.setChecked(true);
                    else
                        attrBean.setChecked(false);
                    i++;
                }

                dialog.adapter.notifyDataSetChanged();
                dialog.checkedIndex = position;
                break;
        }
    }
}
