/*
 * Binds stock list rows with serial number, product code, name, count, picture, selection state
 * and warning icon. Total and per-unit stock cost are shown unless cost is masked, and the
 * per-unit value is computed here from the two string fields. Each bind also widens the check
 * box's tap area through expandTouchArea, which posts a TouchAreaExpander to the check box's
 * parent.
 */
package com.quarotro.wholesale.adapter.stock;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockListEntity;
import com.quarotro.wholesale.recyclerView.BaseItemAdapter;
import com.quarotro.wholesale.recyclerView.BaseViewHolder;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class StockListAdapter extends BaseItemAdapter<StockListEntity.RecordsBean, BaseViewHolder> {

    /**
     * A nonzero value replaces both cost columns with asterisks. It is read only in convert, so a
     * change shows on rows bound after it.
     */
    private int maskCost=0;

    public StockListAdapter(int layoutResId, List<StockListEntity.RecordsBean> data) {
        super(layoutResId, data);

    }

    /**
     * 扩展View的点击区域
     *
     * @param view    需要扩展的View
     * @param expandPx 需要扩展多少像素的点击范围（内缩传入负值即可）
     */
    public static void expandTouchArea(final View view, final int expandPx) {
        // 获取父容器
        final View parent = (View) view.getParent();

        // 投递到父容器的消息队列，待布局完成后执行
        parent.post(new TouchAreaExpander(view, expandPx, parent));
    }

    @Override
    protected void convert(BaseViewHolder helper, StockListEntity.RecordsBean item, int position) {
        helper.setText(R.id.tv_serial_number, String.valueOf(position + 1));
        helper.setText(R.id.tv_product_code, item.getProductCode());
        helper.setText(R.id.tv_product_name, item.getProductName());
        helper.setText(R.id.tv_stock_count, item.getStockCount());

        helper.addOnClickListener(R.id.iv_img);
        helper.addOnClickListener(R.id.check_box_bcp);

        if(maskCost==0){
            // Per-unit cost is stockCost divided by stockCount in long integer arithmetic, which
            // truncates: a cost of 1000 and a count of 3 give 333. It stays 0 when either string
            // is empty or exactly 0, which also avoids dividing by zero. Any other value must
            // parse as a long, or Long.parseLong throws.
            long singleCost = 0L;
            Log.e("convert0",item.getStockCount());
            Log.e("convert1",item.getStockCost());

            if(!"".equals(item.getStockCount()) && !"".equals(item.getStockCost())){
                if(!item.getStockCount().equals("0") && !item.getStockCost().equals("0")){
                    Log.e("convert3","convert3");
                    singleCost=Long.parseLong(item.getStockCost())/Long.parseLong(item.getStockCount());
                }
            }
            helper.setText(R.id.tv_stock_cost, StringUtil.formatAmountFen2Yuan(item.getStockCost()));
            helper.setText(R.id.tv_stock_cost_single, StringUtil.formatAmountFen2Yuan(singleCost+""));
        }else{
            helper.setText(R.id.tv_stock_cost, "******");
            helper.setText(R.id.tv_stock_cost_single, "******");
        }

        ImageView imageView=helper.getView(R.id.check_box_bcp);
        // The check box image follows isCheck on every bind, so a recycled row shows the current
        // item's state.
        imageView.setBackgroundResource(item.isCheck() ? R.mipmap.ic_prod_select : R.mipmap.ic_prod_select2);
        ImageView img=helper.getView(R.id.iv_img);
        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.icon_cloth_default).into(img);

        if(item.isEarlyWarning()){
            helper.setVisible(R.id.iv_warning);
        }else{
            // Invisible rather than gone keeps the icon's space, so the row layout does not shift
            // between warned and unwarned items.
            helper.setInvisible(R.id.iv_warning);
        }


        // Widens the check box's hit area by 30 pixels on each side. A parent holds only one
        // TouchDelegate, so each call replaces any delegate set earlier on the same parent.
        expandTouchArea(imageView, 30);

    }

    public void setMaskCost(int maskCost) {
        this.maskCost=maskCost;

    }
}
