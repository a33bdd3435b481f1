/*
 * Shows FliterItemBean entries as a single-type list whose rows are inflated from
 * layout_type_product_item, with each entry's name as text and the selected entry in them_color.
 * The caller sets the selection as a string through setSelectedValue, and each bind compares it
 * with the item's id. When that string is empty, the entry named "全部" is highlighted instead.
 * Every bind gives the row container a fresh ProdTypeItemClickListener built from the adapter and
 * the bean. The adapter's own onClick passes the bean held in a view's tag to the registered
 * OnItemClickListener.
 */
package com.quarotro.wholesale.page.purchase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.FliterItemBean;

import java.util.ArrayList;
import java.util.List;

public class ProdTypePopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * The constructor replaces this empty list with the caller's list, and keeps that same
     * reference. Changes the caller makes to it show up in getItemCount and on the next bind.
     */
    private List<FliterItemBean> items = new ArrayList<>();
    private Context context;
    OnItemClickListener itemClickListener;
    private LayoutInflater inflater;
    /**
     * The empty string means nothing is selected; in that case onBindViewHolder highlights the
     * "全部" entry.
     */
    private String selectedValue ="";

    public ProdTypePopListAdapter(Context mContext,List<FliterItemBean> items) {
        this.context = mContext;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener =listener;
    }

    /**
     * Nothing here requests a redraw, so the new value only shows on rows as they are bound again.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_type_product_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so every holder comes from onCreateViewHolder and
        // the ItemHolder cast in onBindViewHolder holds.
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FliterItemBean itemBeans = items.get(position);
        final ItemHolder itemHolder = (ItemHolder) holder;
        // A null name shows as "--" instead of a blank row.
        String attrName="--";
        if(itemBeans.getAttrName() != null){
            attrName= itemBeans.getAttrName();
        }
        itemHolder.tv_poup_item.setText(attrName);
        if (selectedValue.equals("")) {
            if ("全部".equals(itemBeans.getAttrName())) {
                itemHolder.tv_poup_item.setTextColor(ContextCompat.getColor(context, R.color.them_color));
            }else {
                itemHolder.tv_poup_item.setTextColor(ContextCompat.getColor(context, R.color.textColor));
            }
        }else {
            // Concatenation turns the id into text, so an id of 12 matches a selectedValue of
            // "12", while "012" or " 12" do not.
            if (selectedValue.equals(itemBeans.getAttrId() + "")) {
                itemHolder.tv_poup_item.setTextColor(ContextCompat.getColor(context, R.color.them_color));
            }else {
                itemHolder.tv_poup_item.setTextColor(ContextCompat.getColor(context, R.color.textColor));
            }
        }
        // Each bind attaches a new listener, so a recycled row takes the current bean and never
        // keeps the one it showed before.
        itemHolder.lin_product_item.setOnClickListener(new ProdTypeItemClickListener(this, itemBeans));
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped while no listener is registered. The view's tag must hold a
        // FliterItemBean, or the cast throws.
        if (itemClickListener != null) {
            itemClickListener.onItemClick((FliterItemBean) view.getTag());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(FliterItemBean itemBeans);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_poup_item)
        TextView tv_poup_item;
        @BindView(R.id.lin_product_item)
        LinearLayout lin_product_item;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            // Fills both @BindView fields from itemView. Binding fails if either id is missing
            // from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

}
