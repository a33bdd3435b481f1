package com.quarotro.wholesale.adapter.attrs;

import android.widget.CheckBox;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.UnitBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

/**
 * 单位选择列表：每项是一个显示单位名的勾选框，勾选状态来自 UnitBean.isCheck。
 * The box itself does not take taps, so a tap or long press reaches the row listeners.
 */
public class UnitAdapter extends BaseItemAdapter<UnitBean, BaseViewHolder> {

    public UnitAdapter(int layoutResId, List<UnitBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitBean item, int position) {
        CheckBox box = helper.getView(R.id.mCbSub);
        box.setClickable(false);
        box.setLongClickable(false);
        box.setText(item.getUnitName());
        box.setChecked(item.isCheck());
    }
}
