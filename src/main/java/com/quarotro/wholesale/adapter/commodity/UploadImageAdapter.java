/*
 * Binds each cell of the picture grid from a LocalMedia: a real picture is loaded by path with
 * Glide and gets its delete button and cover marker, while the trailing empty-path entry is drawn
 * as the add tile. The host must keep maxReached in step with the list through setMaxReached,
 * because convert only treats the last entry as the add tile while the limit is not reached.
 */
package com.quarotro.wholesale.adapter.commodity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

/**
 * 商品图片上传网格（最多 9 张）。列表最后一项在未满 9 张时是“添加”占位（path 为空），显示添加图标，
 * 没有删除按钮和封面标记。被勾选（isChecked）的图片是封面，rl_cover 处于选中状态。
 * Taps on iv_item_sign_out (delete) and rl_cover (set as cover) go to the child click listener;
 * a tap elsewhere on the cell goes to the item click listener.
 */
public class UploadImageAdapter extends BaseItemAdapter<LocalMedia, BaseViewHolder> {

    /** 已选满 9 张，此时列表里没有占位项 */
    private boolean maxReached;

    public UploadImageAdapter(int layoutResId, List<LocalMedia> data) {
        super(layoutResId, data);
    }

    public void setMaxReached(boolean maxReached) {
        this.maxReached = maxReached;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item, int position) {
        ImageView image = helper.getView(R.id.iv_product_picture);
        View cover = helper.getView(R.id.rl_cover);
        // A cell is the add tile only if all three hold: the limit is not reached, it is the last
        // entry, and its path is empty. With 3 pictures plus the add entry, data.size() is 4 and
        // only position 3 qualifies.
        boolean placeholder = !maxReached && position == data.size() - 1 && TextUtils.isEmpty(item.getPath());
        if (placeholder) {
            // Clears any Glide request left on a recycled cell so a late picture load cannot
            // overwrite the add icon.
            Glide.with(image.getContext()).clear(image);
            image.setImageResource(R.mipmap.ic_add_pic);
            helper.setInvisible(R.id.iv_item_sign_out);
            cover.setVisibility(View.INVISIBLE);
            return;
        }
        Glide.with(image.getContext()).load(item.getPath()).into(image);
        helper.setVisible(R.id.iv_item_sign_out);
        cover.setVisibility(View.VISIBLE);
        cover.setSelected(item.isChecked());
        helper.addOnClickListener(R.id.iv_item_sign_out, R.id.rl_cover);
    }
}
