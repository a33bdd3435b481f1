/*
 * Shows MemberDataBean entries as one-line rows holding the member name, or "--" when the name is
 * null. onCreateViewHolder inflates the shared search-item layout into an ItemHolder,
 * onBindViewHolder fills it and attaches a click listener that carries that row's bean, and
 * onClick passes a view's tag on to the registered OnCustomerClickListener. The adapter keeps the
 * list it is given, and setDatas swaps that list and redraws every row.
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
import com.quarotro.wholesale.bean.MemberDataBean;

import java.util.ArrayList;
import java.util.List;

public class SearchCustomerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<MemberDataBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    OnCustomerClickListener listener;

    public SearchCustomerListAdapter(Context context, List<MemberDataBean> items) {
        this.context = context;
        // Stores the caller's list, replacing the empty default, so later changes the caller makes
        // to it show up at the next redraw; a null list makes getItemCount throw.
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setOnCustomerClickListener(OnCustomerClickListener listener) {
        this.listener = listener;
    }

    public interface OnCustomerClickListener {
        void onCustomerSelected(MemberDataBean item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so every holder is an ItemHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MemberDataBean bean = this.items.get(position);
        ItemHolder holder = (ItemHolder) viewHolder;
        String name = bean.getMemberName() == null ? "--" : bean.getMemberName();
        holder.tv_product_name.setText(name);
        // The listener is set again on each bind because holders are recycled; without this a
        // reused row would report the bean it showed before.
        holder.lin_product_item.setOnClickListener(new SearchCustomerClickListener(this, bean));
    }

    @Override
    public void onClick(View view) {
        // Clicks that come before a listener is registered are dropped. The tag is cast to
        // MemberDataBean, so a tag of another type throws ClassCastException and a null tag
        // reaches the listener as null.
        if (listener != null) {
            listener.onCustomerSelected((MemberDataBean) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        View view = inflater.inflate(R.layout.layout_search_product_item, viewGroup,false);
        return new ItemHolder(view);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tv_product_name;
        LinearLayout lin_product_item;

        public ItemHolder(View itemView) {
            super(itemView);
            // Assigns tv_product_name and lin_product_item from itemView; without this both stay
            // null and onBindViewHolder fails on them.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setDatas(List<MemberDataBean> items) {
        // Replaces the list reference rather than copying it, and redraws all rows.
        this.items = items;
        notifyDataSetChanged();
    }
}
