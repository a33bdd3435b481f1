package com.quarotro.wholesale.adapter.product;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductItemBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

/**
 * 商品列表（商品管理页）：序号、勾选框、图片、供应商、货号、品名、进价 / 批发价 / 零售价、类别、上下架状态。
 * Prices are in fen and shown in yuan. The supplier name shows only when the item allows it
 * (getShowProductName). Taps on the check box, supplier, picture and the product block go to the
 * child click listener; a row can be swiped open to a delete button while the list is editable.
 */
public class ProductListAdapter2 extends BaseItemAdapter<ProductItemBean, BaseViewHolder> {

    private OnDeleteClickListener deleteListener;
    /** 可编辑时才能侧滑删除 */
    private boolean editable = false;

    public ProductListAdapter2(int layoutResId, List<ProductItemBean> data) {
        super(layoutResId, data);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(SwipeMenuLayout swipeMenuLayout, int position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Takes effect on the rows bound after this call; callers refresh the list themselves.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductItemBean item, int position) {
        helper.setText(R.id.tv_product_sort, String.valueOf(position + 1));
        CheckBox check = helper.getView(R.id.check_box_bcp);
        check.setChecked(item.isCheck());
        helper.setText(R.id.tv_product_factory, item.getShowProductName() && item.getProviderName() != null ? item.getProviderName() : "");
        helper.setText(R.id.tv_product_title, item.getProductCode() == null ? "" : item.getProductCode());
        helper.setText(R.id.tv_product_name, item.getProductName() == null ? "" : item.getProductName());
        helper.setText(R.id.tv_product_jprice, StringUtil.formatAmountFen2Yuan(item.getEntryPrice() + ""));
        helper.setText(R.id.tv_product_pprice, StringUtil.formatAmountFen2Yuan(item.getWholesalePrice() + ""));
        helper.setText(R.id.tv_product_lprice, StringUtil.formatAmountFen2Yuan(item.getRetailPrice() + ""));
        helper.setText(R.id.tv_product_type, item.getCategoryName() == null ? "" : item.getCategoryName());
        helper.setText(R.id.tv_product_state, item.getOnsales() == 1 ? "上架" : "下架");

        ImageView picture = helper.getView(R.id.iv_product_picture);
        String img = item.getImg();
        if (!TextUtils.isEmpty(img)) {
            // Only the first of several comma-separated images is shown.
            if (img.contains(",")) {
                img = img.substring(0, img.indexOf(","));
            }
            Glide.with(picture.getContext()).load(img).into(picture);
        } else {
            picture.setImageResource(R.mipmap.icon_cloth_default);
        }

        helper.addOnClickListener(R.id.check_box_bcp, R.id.tv_product_factory, R.id.fl_product_picture, R.id.ll_prod);

        SwipeMenuLayout swipeMenu = helper.getView(R.id.swipeMenuLayout);
        swipeMenu.setSwipeEnable(editable);
        helper.getView(R.id.tv_delete).setOnClickListener(new ProductDeleteClickListener(this, swipeMenu, position));
    }

    OnDeleteClickListener getDeleteListener() {
        return deleteListener;
    }
}
