/*
 * Binds product rows for stock lists. Each row gets a thumbnail of the first listed image, a
 * selection marker from the item's checked flag, an alternating background, a 1-based serial
 * number, and the product code, name and stock. The picture view is registered for child clicks so
 * the host can react to taps on it.
 */
package com.quarotro.wholesale.adapter.stock;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockNoPdEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class StockNoPdAdapter extends BaseItemAdapter<StockNoPdEntity.RecordsBean, BaseViewHolder> {

    public StockNoPdAdapter(int layoutResId, List<StockNoPdEntity.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockNoPdEntity.RecordsBean item, int pos) {
        ImageView img = helper.getView(R.id.iv_picture);
        String picture = item.getImg();
        // only the first of several comma-separated images is shown
        if (picture!=null&&picture.contains(",")){
            // Example: "a.jpg,b.jpg" keeps "a.jpg". A string with no comma or a null value is
            // passed on unchanged.
            picture = picture.substring(0,picture.indexOf(","));
        }
        Glide.with(getContext()).load(picture).placeholder(R.mipmap.icon_cloth_default)
                .into(img);
        ((ImageView) helper.getView(R.id.check_prod)).setBackgroundResource(item.isChecked() ? R.mipmap.ic_prod_select : R.mipmap.ic_prod_select2);
        // Even positions are white and odd ones tinted, so adjacent rows always differ.
        if (pos % 2 == 0) {
            helper.setBackgroundColor(R.id.view, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            helper.setBackgroundColor(R.id.view, ContextCompat.getColor(getContext(), R.color.warning_child_color));
        }
        // The integer sum is taken before the concatenation, so position 0 shows "1" and position
        // 9 shows "10".
        helper.setText(R.id.tv_serial_number, pos + 1 + "");
        helper.setText(R.id.tv_code, item.getProductCode());
        helper.setText(R.id.tv_name, item.getProductName());
        helper.setText(R.id.tv_stock, item.getStock());
        helper.addOnClickListener(R.id.iv_picture);
    }
}
