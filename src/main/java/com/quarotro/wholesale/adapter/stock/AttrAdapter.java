/*
 * Binds product attribute cells. The first position gets a distinct background and no text, and
 * each later position gets its attribute name on another background.
 */
package com.quarotro.wholesale.adapter.stock;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class AttrAdapter extends BaseItemAdapter<ProductInfoListBean.AttrBean, BaseViewHolder> {

    public AttrAdapter(int layoutResId, List<ProductInfoListBean.AttrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductInfoListBean.AttrBean item, int position) {
        // str starts empty on each bind, so position 0 always shows blank text even if its item
        // has a name. Both branches set the background, so recycled views are reset.
        String str="";
        if(position==0){
            helper.setBackgroundRes(R.id.tv_color,R.mipmap.ic_inventory_details);
        }else{
            helper.setBackgroundRes(R.id.tv_color,R.mipmap.ic_inventory_details_color);
            str=item.getAttrName();
        }
        helper.setText(R.id.tv_color,str);
    }

}
