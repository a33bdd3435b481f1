/*
 * Shows a list of filter options, one text row each, and turns a tap on a row into an
 * OnItemClickListener callback through StockPdRightClickListener. The list passed to the
 * constructor is kept by reference, so later changes to it appear only after the caller notifies
 * the adapter.
 */
package com.quarotro.wholesale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.FliterItemBean;

import java.util.ArrayList;
import java.util.List;

public class StockPdSelectRightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<FliterItemBean> items = new ArrayList<>();
    /**
     * Package-private so StockPdRightClickListener can read it at click time, which means a
     * listener set after binding still takes effect.
     */
    OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(FliterItemBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public StockPdSelectRightAdapter(Context context, List<FliterItemBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Every row uses the single child-item layout, so one view type is enough.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final FliterItemBean bean = items.get(position);
        final ItemHolder holder = (ItemHolder) viewHolder;
        // A null attribute name shows the fixed label 全部 instead.
        holder.tv_stock_type_name.setText(bean.getAttrName()==null?"全部":bean.getAttrName());
        // A new click listener is created on every bind, so a recycled row reports its current
        // bean and not the one it showed before.
        holder.linProductItem.setOnClickListener(new StockPdRightClickListener(this,bean));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.layout_stock_select_child_item, viewGroup, false);
        return new ItemHolder(view);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tv_stock_type_name;
        LinearLayout linProductItem;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
