/*
 * Binds stock-check document lines, where the parent flag marks the line that opens a product.
 * Such rows show the serial number, picture and product title, while other rows hide them. Every
 * row, parent or not, fills colour, size, and the before, after and difference stock from its
 * SkuFormsBean.
 */
package com.quarotro.wholesale.adapter.stock;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.DocumentDetailsBean;
import com.quarotro.wholesale.bean.StockPdOrderDetialEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class DocumentDetailsAdapter extends BaseItemAdapter<DocumentDetailsBean, BaseViewHolder> {

    public DocumentDetailsAdapter(int layoutResId, List<DocumentDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DocumentDetailsBean item, int position) {
        if (item.isFather()) {
            helper.setVisible(R.id.tv_serial_number);
            helper.setVisible(R.id.iv_picture);
            helper.setVisible(R.id.ll_product);
            helper.setText(R.id.tv_serial_number, item.getSerialNumber() + "");
            helper.setText(R.id.tv_product_title, item.getProductCode() + "," + item.getProductName());
            ImageView imageView = helper.getView(R.id.iv_picture);
            // The title joins product code and name with a comma. Glide shows icon_cloth_default
            // until the image has loaded.
            Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.icon_cloth_default).into(imageView);

        } else {
            // setGone rather than invisible, so on child rows the product block collapses and
            // takes no space.
            helper.setGone(R.id.tv_serial_number);
            helper.setGone(R.id.iv_picture);
            helper.setGone(R.id.ll_product);
        }

        // The bean is read without a null check, so every item must carry one.
        StockPdOrderDetialEntity.DetailProductVOSBean.SkuFormsBean bean = item.getSkuFormsBean();

        helper.setText(R.id.tv_prod_color, bean.getColourName());
        helper.setText(R.id.tv_prod_size, bean.getSizeName());
        helper.setText(R.id.tv_prod_stock, bean.getBeforeStock());
        helper.setText(R.id.tv_stock_pd, bean.getAfterStock());
        helper.setText(R.id.tv_stock_yk, bean.getDiffStock());
    }

}
