/*
 * Binds a two-level stock warning list in which each item's view type is a layout resource.
 * Product header rows show the picture and the code joined to the name. Child rows show one SKU's
 * colour, size, stock and warning limits. Child rows alternate background colour by the item's own
 * position value, not by the adapter position.
 */
package com.quarotro.wholesale.adapter.stock;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.EarlyWarningBean;
import com.quarotro.wholesale.bean.StockNoticeEntity;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.quarotro.wholesale.recyclerView.MultiItemAdapter;

import java.util.List;

public class EarlyWarningAdapter extends MultiItemAdapter<EarlyWarningBean, BaseViewHolder> {

    public EarlyWarningAdapter(List<EarlyWarningBean> data) {
        super(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarlyWarningBean item, int position) {
        switch (helper.getItemViewType()) {
            case R.layout.item_early_warning:
                ImageView imageView=helper.getView(R.id.iv_picture);
                Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.icon_cloth_default).into(imageView);
                helper.setText(R.id.tv_name, item.getProductCode()+","+item.getProductName());
                // The picture is registered through addOnClickListener, so its taps are reported
                // apart from taps on the rest of the row.
                helper.addOnClickListener(R.id.iv_picture);
                break;
            case R.layout.item_early_warning_child:
                // The upper and lower limits arrive as strings, and the literal text null is
                // displayed as empty. A real null from getStockUp or getStockDown would throw on
                // equals.
                StockNoticeEntity.RecordsBean.SkuListBean skuListBean=item.getSkuListBean();
                //颜色
                helper.setText(R.id.tv_color_name, skuListBean.getColourName());
                //尺码
                helper.setText(R.id.tv_size_name, skuListBean.getSizeName());
                //库存数量
                helper.setText(R.id.tv_stock, skuListBean.getStock());
                //预警上限
                helper.setText(R.id.tv_stock_up,skuListBean.getStockUp().equals("null")? "" : skuListBean.getStockUp());
                //预警下限
                helper.setText(R.id.tv_stock_down,skuListBean.getStockDown().equals("null")? "" : skuListBean.getStockDown());

                // Even position values get white and odd ones get warning_child_color, so 0 is
                // white, 1 is tinted and 2 is white. Both colours are set explicitly, so a
                // recycled row never keeps a stale colour.
                helper.setBackgroundColor(R.id.view, item.getPosition() %2==0? ContextCompat.getColor(getContext(), R.color.white) : ContextCompat.getColor(getContext(), R.color.warning_child_color));
                break;
        }
    }
}
