/*
 * Lists StaffItemBean entries as rows showing the employee name, or "--" when the name is null. It
 * reuses the product search row layout, so the holder's fields keep its product-named ids and are
 * filled by SearchStaffListAdapter$ItemHolder_ViewBinding. Each bind attaches a listener made from
 * that row's bean, and onClick forwards a view's tag to OnStaffClickListener. setDatas replaces
 * the list and redraws all rows.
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
import com.quarotro.wholesale.bean.StaffItemBean;

import java.util.ArrayList;
import java.util.List;

public class SearchStaffListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<StaffItemBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    OnStaffClickListener listener;

    public SearchStaffListAdapter(Context context, List<StaffItemBean> items) {
        this.context = context;
        // Keeps the caller's list as is; a null list makes getItemCount throw.
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setOnStaffClickListener(OnStaffClickListener listener){
        this.listener = listener;
    }

    public interface OnStaffClickListener{
        void onStaffSelected(StaffItemBean item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, so the ItemHolder cast never meets another holder type.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StaffItemBean bean = this.items.get(position);
        ItemHolder holder = (ItemHolder) viewHolder;
        bean.getMobile();
        String name = bean.getEmpName() == null ? "--" : bean.getEmpName();
        holder.tv_product_name.setText(name);
        // The listener is reattached on each bind so recycled rows carry the bean they now show.
        holder.lin_product_item.setOnClickListener(new SearchStaffClickListener(this, bean));
    }

    @Override
    public void onClick(View view) {
        // A click with no listener registered is ignored; a tag of another type throws
        // ClassCastException.
        if (listener != null) {
            listener.onStaffSelected((StaffItemBean) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.layout_search_product_item, viewGroup,false);
        return new ItemHolder(view);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tv_product_name;
        LinearLayout lin_product_item;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setDatas(List<StaffItemBean> items) {
        this.items = items;
        // The list reference changes and the whole list is redrawn.
        notifyDataSetChanged();
    }
}
