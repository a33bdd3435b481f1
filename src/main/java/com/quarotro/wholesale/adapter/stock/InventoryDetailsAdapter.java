/*
 * Builds each inventory detail row at bind time by refilling the ll_data container with one blank,
 * fixed-size cell. The cell is created in code rather than taken from the layout.
 */
package com.quarotro.wholesale.adapter.stock;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.InventoryDetailsBean;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;

import java.util.List;

public class InventoryDetailsAdapter extends BaseItemAdapter<InventoryDetailsBean, BaseViewHolder> {

    public InventoryDetailsAdapter(int layoutResId, List<InventoryDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InventoryDetailsBean item, int position) {

        // Each bind adds one empty, centred TextView sized dp150 by dp47s to ll_data.
        // Existing children are removed first.
        LinearLayout linearLayout=helper.getView(R.id.ll_data);
        // Clearing is needed because holders are recycled. Without it, each rebind would append
        // one more cell to the same container.
        linearLayout.removeAllViews();
        TextView textView=new TextView(getContext());
        // getDimension returns pixels as a float, and the int cast drops any fraction.
        textView.setWidth((int) getContext().getResources().getDimension(R.dimen.dp150));
        textView.setHeight((int) getContext().getResources().getDimension(R.dimen.dp47s));
        textView.setGravity(Gravity.CENTER);
        linearLayout.addView(textView);
    }
}
