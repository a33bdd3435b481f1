/*
 * Shows count-order records as numbered rows in a RecyclerView, all inflated from one layout with
 * a single view type. The list it shows is the caller's own instance, taken in the constructor and
 * replaced through setDatas, which redraws every row. onBindViewHolder fills text from the record,
 * picks status icons by checkStatus, and forwards a tap on the row body to the
 * OnItemClickListener.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockPdOrderListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘点单列表
 */
public class StockPdOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private LayoutInflater inflater;
    /**
     * The initial empty list is replaced by the constructor argument, so the adapter reads the
     * caller's list directly and sees its later changes.
     */
    private List<StockPdOrderListEntity.RecordsBean> records = new ArrayList<>();
    private Context context;

    public StockPdOrderListAdapter(Context context, List<StockPdOrderListEntity.RecordsBean> datas) {
        this.context = context;
        this.records = datas;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = inflater.inflate(R.layout.layout_stock_pd_order_item, parent, false);
        return new ItemHolder(v);
    }

    /**
     * Receives the record shown in the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(StockPdOrderListEntity.RecordsBean bean);
    }

    OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            StockPdOrderListEntity.RecordsBean bean = records.get(position);
            final ItemHolder itemHolder = (ItemHolder) holder;
            // A fresh listener on each bind makes a recycled row report the record it now shows,
            // captured in bean.
            itemHolder.linProductItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(bean);
                    }
                }
            });
            // Row numbers are 1-based, so position 0 shows 1.
            itemHolder.tvPurSort.setText((position + 1) + "");
            itemHolder.tvPdMan.setText(bean.getStockCheckEmpName() == null ? "" : bean.getStockCheckEmpName());
            itemHolder.tvPdTime.setText(bean.getStockCheckTime() == null ? "" : bean.getStockCheckTime());
            // Turned into text by string concatenation.
            itemHolder.tvPdNum.setText(bean.getAfterStock() + "");
            itemHolder.tvPdFlowNo.setText(bean.getCheckFlowNo() == null ? "" : bean.getCheckFlowNo());
            // Null and empty order numbers both show as blank.
            itemHolder.tvPdNo.setText(TextUtils.isEmpty(bean.getCheckOrderNo()) ? "" : bean.getCheckOrderNo());
            itemHolder.tvPdMakeMan.setText(bean.getConfirmEmpName() == null ? "" : bean.getConfirmEmpName());
            itemHolder.tvPdMakeTime.setText(bean.getCheckOrderTime() == null ? "" : bean.getCheckOrderTime());
            itemHolder.tvStoreName.setText(bean.getStoreName());          //店铺名
            // A null checkStatus is mapped to "" so it falls to the default branch instead of
            // throwing NullPointerException, which is not caught below.
            String attStatus = bean.getCheckStatus() == null ? "" : bean.getCheckStatus();
            // Every branch sets both icon visibilities and the text color, because a recycled
            // holder may still carry another row's state, such as the theme color from a status 0
            // row. Status 0 also replaces the handler name with 未处理, and unknown values blank it.
            switch (attStatus) {
                case "0":
                    itemHolder.ivOrderYichuli.setVisibility(View.VISIBLE);
                    itemHolder.ivOrderState.setVisibility(View.GONE);
                    itemHolder.tvPdMakeMan.setText("未处理");
                    itemHolder.tvPdMakeMan.setTextColor(ContextCompat.getColor(context, R.color.them_color));
                    break;
                case "1":
                    itemHolder.ivOrderYichuli.setVisibility(View.GONE);
                    itemHolder.ivOrderState.setVisibility(View.GONE);
                    itemHolder.tvPdMakeMan.setTextColor(ContextCompat.getColor(context, R.color.textColor));
                    break;
                case "2":
                    itemHolder.ivOrderYichuli.setVisibility(View.GONE);
                    itemHolder.ivOrderState.setVisibility(View.VISIBLE);
                    itemHolder.tvPdMakeMan.setTextColor(ContextCompat.getColor(context, R.color.textColor));
                    break;
                default:
                    itemHolder.ivOrderYichuli.setVisibility(View.GONE);
                    itemHolder.ivOrderState.setVisibility(View.GONE);
                    itemHolder.tvPdMakeMan.setText("");
                    itemHolder.tvPdMakeMan.setTextColor(ContextCompat.getColor(context, R.color.textColor));
                    break;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick((StockPdOrderListEntity.RecordsBean) v.getTag());
        }

    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, through the ItemHolder binding.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        //盘点单信息
        TextView tvPurSort;
        TextView tvPdMan;
        TextView tvPdTime;
        TextView tvPdNum;
        TextView tvPdFlowNo;
        TextView tvPdShoper;
        TextView tvPdMakeMan;
        TextView tvPdMakeTime;
        TextView tvPdNo;
        TextView tvStoreName;
        ImageView ivOrderYichuli;
        ImageView ivOrderState;
        LinearLayout linProductItem;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Swaps in the given list and redraws every row; the fragment passes its same records list
     * again after changing it.
     */
    public void setDatas(List<StockPdOrderListEntity.RecordsBean> records) {
        this.records = records;
        notifyDataSetChanged();
    }

}
