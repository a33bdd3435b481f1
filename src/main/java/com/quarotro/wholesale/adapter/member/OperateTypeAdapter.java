/*
 * Shows each OperateTypeBean's name in a list row, coloured product_color at the adapter's
 * selected position and title_text_color everywhere else.
 */
package com.quarotro.wholesale.adapter.member;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.OperateTypeBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class OperateTypeAdapter extends BaseItemAdapter<OperateTypeBean, BaseViewHolder> {

    public OperateTypeAdapter(int layoutId, List<OperateTypeBean> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperateTypeBean item, int position) {

        helper.setText(R.id.tv_name, item.getName());


        // Both branches set a colour because rows are reused, so a row that was highlighted before
        // must be reset when it is bound at another position.
        if (getSelectedPosition() == position){
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.product_color));
        } else {
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(), R.color.title_text_color));
        }
    }
}
