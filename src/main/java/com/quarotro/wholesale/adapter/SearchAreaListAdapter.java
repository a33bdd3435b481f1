/*
 * Shows a tappable list of AreaBean names in a RecyclerView and reports the tapped area through
 * OnItemClickListener. setDatas replaces the list and redraws it, and a null list is shown as an
 * empty one.
 */
package com.quarotro.wholesale.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class SearchAreaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    OnItemClickListener itemClickListener;
    private List<AreaBean> areas = new ArrayList<>();

    public SearchAreaListAdapter(Context context, List<AreaBean> areas) {
        this.context = context;
        this.areas = areas;
        inflater = LayoutInflater.from(this.context);
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so setDatas(null) just empties the view.
        if (null != areas) {
            return areas.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // This local shadows the field and holds the single AreaBean for this row; the click
        // handler below captures it.
        AreaBean areas = this.areas.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.tv_product_name.setText(areas.getName());
        // Logs the bound name at error level on every bind.
        Log.e("onBindViewHolder", String.valueOf(areas.getName()));
        itemHolder.lin_product_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // itemClickListener has to be set before a row is tapped, as it is called here
                // without a check.
                itemClickListener.onItemClick(areas);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Reads the area from the clicked view's tag and forwards it only when a listener is set.
        if(itemClickListener != null){
            AreaBean area = (AreaBean) view.getTag();
            itemClickListener.onItemClick(area);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_search_product_item, parent, false);
        return new ItemHolder(view);
    }
    public void setDatas(List<AreaBean> areas) {
        this.areas = areas;
        notifyDataSetChanged();
    }
    public interface OnItemClickListener{
        void onItemClick(AreaBean area);
    }
    /**
     * A static nested class, so it holds no adapter reference; ButterKnife.bind in the constructor
     * fills its two fields.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_product_name)
        TextView tv_product_name;
        @BindView(R.id.lin_product_item)
        LinearLayout lin_product_item;
        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }



}
