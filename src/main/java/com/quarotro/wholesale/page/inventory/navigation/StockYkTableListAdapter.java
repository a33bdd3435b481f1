/*
 * Shows stock records as a RecyclerView list whose rows all share one layout. The record list
 * comes from the constructor or setDatas and is read directly at bind time; each row shows a
 * one-based sequence number, order number, before and after stock, difference, time and store
 * name. A row's product area gets its own ProductItemClickListener for that record, and onClick
 * passes a view's tag to the registered OnItemClickListener.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockYkTableEntity;

import java.util.ArrayList;
import java.util.List;

public class StockYkTableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<StockYkTableEntity.RecordsBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public interface OnItemClickListener {
        void onItemClick(StockYkTableEntity.RecordsBean productInfo);
    }

    OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public StockYkTableListAdapter(Context context, List<StockYkTableEntity.RecordsBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(this.context);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type for every row, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        try {
            StockYkTableEntity.RecordsBean info = items.get(position);

            ((ItemHolder) v).linProductItem.setOnClickListener(new ProductItemClickListener(this, info));

            ((ItemHolder) v).tvPurSort.setText((position + 1) + "");
            ((ItemHolder) v).tvPdNo.setText(TextUtils.isEmpty(info.getCheckOrderNo()) ? "" : info.getCheckOrderNo());
            ((ItemHolder) v).tvPdBefore.setText(info.getBeforeStock() == null ? "" : info.getBeforeStock()+"");
            ((ItemHolder) v).tvPdAfter.setText(info.getAfterStock() == null ? "" : info.getAfterStock()+"");
            ((ItemHolder) v).tvPdMakeTime.setText((info.getCheckOrderTime()==null ? "" : info.getCheckOrderTime())+"");
            ((ItemHolder) v).tvYkTable.setText((info.getDiffStock()!=null ? info.getDiffStock() : "")+"");
            ((ItemHolder) v).tvStoreName.setText(info.getStoreName());
        } catch (NumberFormatException e) {
            // The exception is only printed, and fields after the failing one keep the recycled
            // holder's earlier text.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            // The tag must be a RecordsBean or the cast throws, and a null tag passes null on.
            listener.onItemClick((StockYkTableEntity.RecordsBean) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies layout params.
        View itemView = inflater.inflate(R.layout.layout_stock_yk_table_item, parent, false);
        return new ItemHolder(itemView);
    }

    public void setDatas(List<StockYkTableEntity.RecordsBean> datas) {
        // Replaces the list and redraws every row; datas must not be null, since getItemCount
        // calls size on it.
        this.items = datas;
        notifyDataSetChanged();
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvPurSort;
        TextView tvPdNo;
        TextView tvPdBefore;
        TextView tvPdAfter;
        TextView tvYkTable;
        TextView tvPdMakeTime;
        TextView tvStoreName;
        LinearLayout linProductItem;

        public ItemHolder(View itemView) {
            super(itemView);
            // Fills the fields above through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }


    }


}
