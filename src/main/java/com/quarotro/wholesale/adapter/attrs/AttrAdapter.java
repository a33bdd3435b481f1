package com.quarotro.wholesale.adapter.attrs;

import android.widget.CheckBox;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.NormalAttrBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

/**
 * 属性选择列表（品牌、类别等）：每项是一个显示属性名的勾选框，勾选状态来自 NormalAttrBean.isCheck。
 * The box itself does not take taps, so a tap or long press reaches the row listeners set with
 * setOnItemClickListener / setOnItemLongClickListener.
 */
public class AttrAdapter extends BaseItemAdapter<NormalAttrBean, BaseViewHolder> {

    public AttrAdapter(int layoutResId, List<NormalAttrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NormalAttrBean item, int position) {
        CheckBox box = helper.getView(R.id.mCbSub);
        box.setClickable(false);
        box.setLongClickable(false);
        box.setText(item.getAttrName());
        box.setChecked(item.isCheck());
    }
}
