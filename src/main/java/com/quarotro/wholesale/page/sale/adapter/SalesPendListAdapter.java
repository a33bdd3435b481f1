/*
 * Shows a list of PendListBean records in a RecyclerView, one layout_sale_pend_item row each.
 * onCreateViewHolder inflates the row and lets ButterKnife fill the holder's views.
 * onBindViewHolder copies one bean's fields into those views and gives the row container a
 * SalesPendCheckListener carrying this adapter, the position and the bean. The adapter reads the
 * caller's list directly, so changes to that list appear only after the caller notifies the
 * adapter.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.PendListBean;
import com.quarotro.wholesale.R;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SalesPendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    List<PendListBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private OnPendItemClickListener listener;

    public SalesPendListAdapter(Context context, List<PendListBean> items) {
        this.context = context;
        // Keeps the caller's list reference, not the empty list from the field initializer. A null
        // list would make getItemCount throw.
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the single view type 0 is enough.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PendListBean pend = items.get(i);
        ItemHolder item_holder = (ItemHolder) holder;
        // Row numbers start at 1. i + 1 is computed before the string concatenation, so position 0
        // shows "1", not "01".
        item_holder.tv_pend_sort.setText(i + 1 + "");

        item_holder.tv_pend_time.setText(pend.getUpdateTime());
        item_holder.tv_pend_factory.setText(pend.getMemberName());
        item_holder.tv_pend_dy.setText(pend.getEmpName());
        item_holder.tv_pend_num.setText(pend.getCount() + "");
        // The price is turned into a string and passed through StringUtil.formatAmountFen2Yuan,
        // and the view shows whatever text that returns.
        item_holder.tv_pend_price.setText(StringUtil.formatAmountFen2Yuan(pend.getPrice() + ""));
        item_holder.tv_pend_renark.setText(pend.getRemark());
        item_holder.check_box_bcp.setChecked(pend.isCheck());
        // A new listener is made on each bind, so it carries the current position and bean of the
        // recycled row.
        item_holder.lin_pend_item.setOnClickListener(new SalesPendCheckListener(this, i, pend));

    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick((PendListBean) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.layout_sale_pend_item, viewGroup, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pend_sort)
        TextView tv_pend_sort;
        @BindView(R.id.tv_pend_time)
        TextView tv_pend_time;
        @BindView(R.id.tv_pend_factory)
        TextView tv_pend_factory;
        @BindView(R.id.tv_pend_dy)
        TextView tv_pend_dy;
        @BindView(R.id.tv_pend_num)
        TextView tv_pend_num;
        @BindView(R.id.tv_pend_price)
        TextView tv_pend_price;
        @BindView(R.id.tv_pend_renark)
        TextView tv_pend_renark;
        @BindView(R.id.tv_pend_maker)
        TextView tv_pend_maker;

        @BindView(R.id.check_box_bcp)
        CheckBox check_box_bcp;

        @BindView(R.id.lin_pend_item)
        LinearLayout lin_pend_item;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnPendItemClickListener {
        void onItemClick(PendListBean productDataBean);
    }

}
