/*
 * Binds SKU record rows. Each row gets a thumbnail of the first listed image, a selection marker
 * drawn from the item's checked flag, an alternating background, a 1-based serial number and the
 * product code, name, stock, colour and size. The picture view is also registered for child
 * clicks.
 */
package com.quarotro.wholesale.adapter.stock;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.page.inventory.navigation.SKURecordsBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class SkuRecordsAdapter extends BaseItemAdapter<SKURecordsBean.RecordsBeans, BaseViewHolder> {

    public SkuRecordsAdapter(int layoutResId, List<SKURecordsBean.RecordsBeans> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SKURecordsBean.RecordsBeans bean, int i) {
        ImageView img = holder.getView(R.id.iv_picture);
        String picture = bean.getImg();
        // only the first of several comma-separated images is shown
        if (picture!=null&&picture.contains(",")){
            // Example: "a.jpg,b.jpg" keeps "a.jpg". A string with no comma is passed on unchanged.
            picture = picture.substring(0,picture.indexOf(","));
        }
        Glide.with(getContext()).load(picture).placeholder(R.mipmap.icon_cloth_default)
                .into(img);
        // The marker is redrawn from the item's flag on every bind, so flipping the flag and
        // rebinding the row updates it.
        if (bean.isChecked()) {
            ((ImageView)holder.getView(R.id.check_prod)).setBackgroundResource(R.mipmap.ic_prod_select);
        }else {
            ((ImageView)holder.getView(R.id.check_prod)).setBackgroundResource(R.mipmap.ic_prod_select2);
        }
        // Even positions get white and odd ones the tinted colour: position 0 is white, position 1
        // is tinted.
        if (i % 2 == 0) {
            holder.setBackgroundColor(R.id.view, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            holder.setBackgroundColor(R.id.view,ContextCompat.getColor(getContext(), R.color.warning_child_color));
        }
        // The addition runs before the string concatenation, so position 0 shows "1", not "01".
        holder.setText(R.id.tv_serial_number,i+1+"");
        holder.setText(R.id.tv_code, bean.getProductCode());
        holder.setText(R.id.tv_name, bean.getProductName());
        holder.setText(R.id.tv_stock, bean.getStock());
        holder.setText(R.id.tv_color, bean.getColourName());
        holder.setText(R.id.tv_size, bean.getSizeName());
        holder.addOnClickListener(R.id.iv_picture);
    }
}
