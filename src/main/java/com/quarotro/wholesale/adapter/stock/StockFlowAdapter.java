/*
 * Binds stock movement records. Each row shows an image, a type line (optional sales number, sales
 * type and update time), the product code and name, and the colour and size. The signed quantity
 * is coloured by direction. The image view is registered for child clicks.
 */
package com.quarotro.wholesale.adapter.stock;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockFlowListEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class StockFlowAdapter extends BaseItemAdapter<StockFlowListEntity.RecordsBean, BaseViewHolder> {

    public StockFlowAdapter(int layoutResId, List<StockFlowListEntity.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StockFlowListEntity.RecordsBean item, int pos) {
        ImageView img = helper.getView(R.id.iv_flow_picture);
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_prod_picture)
                .into(img);
        // An empty or null sales number is dropped. "A12" becomes the prefix "A12,", so the line
        // reads like "A12,type,time".
        String salesNo = TextUtils.isEmpty(item.getSalesNo()) ? "" : item.getSalesNo() + ",";
        helper.setText(R.id.tv_type, salesNo + item.getSalesType() + "," + item.getUpdateTime());
        helper.setText(R.id.tv_name, item.getProductCode() + "," + item.getProductName());
        helper.setText(R.id.tv_attr, item.getColourName() + "," + item.getSizeName());
        helper.addOnClickListener(R.id.iv_flow_picture);
        String salesCount = item.getSalesCount();
        // Any "-" marks an outgoing quantity: "-3" keeps its text and gets the sales count colour.
        // "5" gets the other colour and is shown as "+5".
        if (salesCount.contains("-")) {
            helper.setTextColor(R.id.tv_sales_count, ContextCompat.getColor(getContext(), R.color.sales_count_color));
        }else {
            helper.setTextColor(R.id.tv_sales_count, ContextCompat.getColor(getContext(), R.color.member_details_color));
            salesCount = "+" + salesCount;
        }
        helper.setText(R.id.tv_sales_count, salesCount);
    }
}
