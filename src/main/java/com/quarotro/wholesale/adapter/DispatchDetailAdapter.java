/*
 * Binds one dispatch SKU line per row: color, size, count and remark, plus unit price and subtotal
 * converted from fen to yuan by StringUtil. When priceMasked is nonzero, both amounts show six
 * asterisks instead. Rows flagged first in their product group also show a serial number, the code
 * and name joined by a comma, and an image loaded with Glide; later rows hide those views but keep
 * their space.
 */
package com.quarotro.wholesale.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.DispatchDetailBean;
import com.quarotro.wholesale.bean.DispatchDetailItemBean;
import com.quarotro.wholesale.recyclerView.BaseAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class DispatchDetailAdapter extends BaseAdapter<DispatchDetailItemBean,BaseViewHolder>{
    /**
     * 0 shows prices and any other value masks them; setPriceMasked does not refresh, so rows
     * already drawn change only when rebound.
     */
    private int priceMasked=0;
    public DispatchDetailAdapter(int layoutResId, List<DispatchDetailItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DispatchDetailItemBean dispatchSkuDetailBean,int position) {
        DispatchDetailBean.DetailForm.DispatchSKUDetail item=dispatchSkuDetailBean.getDispatchSKUDetail();
        baseViewHolder.setText(R.id.tv_color,item.getColor());
        baseViewHolder.setText(R.id.tv_size,item.getSize());
        baseViewHolder.setText(R.id.tv_count,item.getCount()+"");
        baseViewHolder.setText(R.id.tv_remark,item.getRemark());
        String price="******";
        if(priceMasked==0){
            price=  StringUtil.formatAmountFen2Yuan(item.getSubtotal()+"");
            baseViewHolder.setText(R.id.tv_price,  StringUtil.formatAmountFen2Yuan(item.getPrice()+""));
        }else{
            baseViewHolder.setText(R.id.tv_price,"******");
        }
        baseViewHolder.setText(R.id.tv_subtotal,price);
        ImageView ivImg= (ImageView) baseViewHolder.getView(R.id.iv_img);
        if(dispatchSkuDetailBean.isFirst()){
            baseViewHolder.setAllVisible(R.id.tv_serial_number,R.id.tv_product_code);
            // position+1 gives a one-based serial, so the row at position 0 shows 1.
            baseViewHolder.setText(R.id.tv_serial_number,(position+1)+"");
            baseViewHolder.setText(R.id.tv_product_code,dispatchSkuDetailBean.getProductCode()+","+dispatchSkuDetailBean.getProductName());
            ivImg.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(dispatchSkuDetailBean.getImg()).placeholder(R.mipmap.icon_cloth_default).into(ivImg);
        }else{
            baseViewHolder.setAllInvisible(R.id.tv_serial_number,R.id.tv_product_code);
            // INVISIBLE rather than GONE keeps the image's space, so later rows keep the first
            // row's layout.
            ivImg.setVisibility(View.INVISIBLE);
        }
    }

    public void setPriceMasked(int priceMasked) {
        this.priceMasked=priceMasked;
    }
}
