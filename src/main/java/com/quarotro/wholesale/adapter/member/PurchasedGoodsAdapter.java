/*
 * Fills one purchased-goods row with a striped background, a Glide image with a default
 * placeholder, a one-based serial number, "code,name", colour, size, count and the formatted
 * price. It also reports taps on the picture.
 */
package com.quarotro.wholesale.adapter.member;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.PurchasedGoodsBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class PurchasedGoodsAdapter extends BaseItemAdapter<PurchasedGoodsBean, BaseViewHolder> {

    public PurchasedGoodsAdapter(int layoutId, List<PurchasedGoodsBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PurchasedGoodsBean item, int position) {
        // Even positions get white and odd positions get warning_child_color, which gives a
        // striped list.
        helper.setBackgroundColor(R.id.view, ContextCompat.getColor(getContext(), position%2 == 0 ? R.color.white : R.color.warning_child_color));

        ImageView imageView = helper.getView(R.id.iv_picture);
        ((RequestBuilder) Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.icon_cloth_default)).into(imageView);

        // Evaluated left to right, so position 0 first becomes the integer 1 and then the string
        // "1", not "01".
        helper.setText(R.id.tv_serial_number, position+1 + "");
        helper.setText(R.id.tv_product, item.getProductCode() + "," + item.getProductName());
        helper.setText(R.id.tv_color, item.getColor());
        helper.setText(R.id.tv_size, item.getSize());
        helper.setText(R.id.tv_count, item.getCount() + "");
        // The raw price goes through StringUtil.formatAmountFen2Yuan before it is shown.
        helper.setText(R.id.tv_price, StringUtil.formatAmountFen2Yuan(item.getPrice()));

        // Only the picture is registered here for child clicks.
        helper.addOnClickListener(R.id.iv_picture);
    }
}
