/*
 * Lists ProductItemBean entries as rows reading code, then a slash, then name, with "--" in place
 * of any null part. Each row is inflated from the shared search layout into an ItemHolder that
 * ButterKnife fills through SearchProductListAdapter$ItemHolder_ViewBinding. Binding sets the text
 * and a per-row click listener holding the bean, and onClick sends a view's tag to
 * OnProductClickListener. setDatas replaces the list and refreshes every row.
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
import com.quarotro.wholesale.bean.ProductItemBean;

import java.util.ArrayList;
import java.util.List;

public class SearchProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<ProductItemBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    OnProductClickListener listener;

    public SearchProductListAdapter(Context context, List<ProductItemBean> items) {
        this.context = context;
        // Stores the given list without copying it; passing null makes getItemCount throw.
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setOnProductClickListener(OnProductClickListener listener){
        this.listener = listener;
    }

    public interface OnProductClickListener{
        void onProductSelected(ProductItemBean item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means onCreateViewHolder only ever produces ItemHolder, which the
        // cast in onBindViewHolder relies on.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductItemBean bean = this.items.get(position);
        ItemHolder holder = (ItemHolder) viewHolder;
        String proudctCode = bean.getProductCode() == null ? "--" : bean.getProductCode();
        String productName = bean.getProductName() == null ? "--" : bean.getProductName();
        // For example, code "P7" and name "Bolt" give "P7/Bolt", and a null code gives "--/Bolt";
        // SearchProdListAdapter uses a comma here instead.
        holder.tv_product_name.setText(proudctCode+"/"+productName);
        // A fresh listener on every bind stops a reused row from acting for its old bean.
        holder.lin_product_item.setOnClickListener(new SearchProductClickListener(this, bean));
    }

    @Override
    public void onClick(View view) {
        // The click is dropped when no listener is set; a tag that is not a ProductItemBean throws
        // ClassCastException.
        if (listener != null) {
            listener.onProductSelected((ProductItemBean) view.getTag());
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

    public void setDatas(List<ProductItemBean> items) {
        // All rows are redrawn after the list reference changes.
        this.items = items;
        notifyDataSetChanged();
    }
}
