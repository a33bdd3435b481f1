/*
 * Lists transfer orders in a RecyclerView, one row per DeploymentDocumentsBean.RecordsBean,
 * showing order number, time, count, source and target store, a status label, an amount and a
 * direction icon. direction decides whether statuses 0 and 1 read as receive or dispatch states,
 * and priceMode decides whether the total is shown or masked. Rows get their click handling from
 * TransferOrderClickListener, and setDatas swaps the whole list and redraws it.
 */
package com.quarotro.wholesale.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.DeploymentDocumentsBean;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class TransferOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater inflater;
    private Context context;
    private List<DeploymentDocumentsBean.RecordsBean> items = new ArrayList<>();
    /**
     * 0 shows the real total in each row; any other value replaces it with asterisks.
     */
    int priceMode = 0;
    /**
     * 1 selects receiving wording for the status labels; any other value, including the default 2,
     * selects dispatch wording.
     */
    int direction = 2;

    public interface OnItemClickListener {
        void onItemClick(DeploymentDocumentsBean.RecordsBean rows);
    }

    /**
     * Stays null until setOnItemClickListener is called; onClick checks for null before using it.
     */
    OnItemClickListener listener;

    public TransferOrderListAdapter(Context context,int direction,int priceMode,List<DeploymentDocumentsBean.RecordsBean> items){
        this.context = context;
        this.items = items;
        this.direction = direction;
        this.priceMode = priceMode;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(TransferOrderListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only NumberFormatException is caught: it is printed and the rest of this row's binding
        // is skipped, so views set after the failing step keep their previous content.
        try {
            DeploymentDocumentsBean.RecordsBean orderRecord = items.get(position);
            final ItemHolder viewHolder = (ItemHolder) holder;
            viewHolder.linProductItem.setOnClickListener(new TransferOrderClickListener(this,orderRecord));
            // Rows alternate colours by position: row 0 is white, row 1 uses warning_child_color,
            // row 2 is white again.
            if (position % 2 == 0){
                viewHolder.linProductItem.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            }else {
                viewHolder.linProductItem.setBackgroundColor(ContextCompat.getColor(context, R.color.warning_child_color));
            }

            // The sequence number is one-based, so position 0 shows 1.
            viewHolder.tvPurSort.setText(""+(position+1));

            viewHolder.tvPurOrder.setText(""+orderRecord.getDispatchOrderNo());
            viewHolder.tvPurDate.setText(orderRecord.getDispatchTime());
            viewHolder.tvPurNum.setText(""+orderRecord.getDispatchCount());
            viewHolder.tvTransGetStore.setText(orderRecord.getStoreName());
            viewHolder.tvTransToStore.setText(orderRecord.getTargetStoreName());

            int statusType = orderRecord.getTradeStatus();
            // Status codes other than 0 to 3 set no text, so a recycled row keeps the label of the
            // record it showed before.
            switch (statusType){
                case 0:
                    if (direction==1){
                        viewHolder.tvTransState.setText("未接收");
                    }else {
                        viewHolder.tvTransState.setText("未调出");
                    }
                    break;
                case  1://已调出/已接收
                    if (direction==1){
                        viewHolder.tvTransState.setText("已接收");
                    }else {
                        viewHolder.tvTransState.setText("已调出");
                    }
                    break;
                case 2://拒绝
                    viewHolder.tvTransState.setText("已拒绝");
                    break;
                case 3://作废
                    viewHolder.tvTransState.setText("已作废");
                    break;
            }

            if(priceMode == 0 ){
                // With priceMode 0 the numeric total is concatenated into a string and passed to
                // StringUtil.formatAmountFen2Yuan for display.
                viewHolder.tvPurJine.setText(StringUtil.formatAmountFen2Yuan(""+orderRecord.getDispatchTotalPrice()));
            }else{
                viewHolder.tvPurJine.setText("******");
            }
            Drawable stateDrawable = null;
            orderRecord.getDispatchType();
            // isMyOrder picks ic_trans_order_to when true and ic_trans_order_get otherwise; the
            // drawable is set on each completed bind, so a recycled row's icon is always replaced.
            if (orderRecord.isMyOrder()){
                stateDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_trans_order_to);
            }else {
                stateDrawable = ContextCompat.getDrawable(context, R.mipmap.ic_trans_order_get);
            }
            viewHolder.ivTransState.setImageDrawable(stateDrawable);

        }catch (NumberFormatException exception){
            exception.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (listener!=null){
            // The clicked view's tag is cast to a RecordsBean, so this handler only works for
            // views whose tag holds one; any other tag makes the cast throw.
            listener.onItemClick((DeploymentDocumentsBean.RecordsBean)v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_transfer_get_order_item, parent, false);
        return new TransferOrderListAdapter.ItemHolder(view);
    }

    public void setDatas(List<DeploymentDocumentsBean.RecordsBean> items) {
        // The new list replaces the old reference and notifyDataSetChanged redraws every row;
        // passing null would make getItemCount throw.
        this.items = items;
        notifyDataSetChanged();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivTransState;
        TextView tvPurSort;
        TextView tvPurOrder;
        TextView tvPurDate;
        TextView tvTransGetStore;
        TextView tvTransToStore;
        TextView tvPurNum;
        TextView tvPurJine;
        TextView tvTransState;
        ImageView ivOrderState;
        RelativeLayout linProductItem;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
