/*
 * Lists ProductInfoListBean entries as rows showing the product code and name joined by a comma,
 * with "--" standing in for either value when it is null. The flow is the same as in the other
 * search adapters: inflate the shared row layout, bind the text and a per-row click listener, and
 * pass a clicked view's tag to OnProdClickListener. setDatas swaps the list and redraws
 * everything. The holder's views are filled by SearchProdListAdapter$ItemHolder_ViewBinding.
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
import com.quarotro.wholesale.bean.ProductInfoListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchProdListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<ProductInfoListBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    OnProdClickListener listener;

    public SearchProdListAdapter(Context context, List<ProductInfoListBean> items) {
        this.context = context;
        // Holds the caller's list directly; a null list breaks getItemCount.
        this.items = items;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setOnProdClickListener(OnProdClickListener listener){
        this.listener = listener;
    }

    public interface OnProdClickListener{
        void onProdSelected(ProductInfoListBean item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is one view type only, which keeps the ItemHolder cast in onBindViewHolder valid.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductInfoListBean bean = this.items.get(position);
        ItemHolder holder = (ItemHolder) viewHolder;
        String proudctCode = bean.getProductCode() == null ? "--" : bean.getProductCode();
        String productName = bean.getProductName() == null ? "--" : bean.getProductName();
        // For example, code "A01" with a null name displays "A01,--", and a bean whose fields are
        // both null displays "--,--".
        holder.tv_product_name.setText(proudctCode+","+productName);
        // The listener is rebuilt on each bind so that recycled rows carry the current bean.
        holder.lin_product_item.setOnClickListener(new SearchProdClickListener(this, bean));
    }

    @Override
    public void onClick(View view) {
        // A click with no listener does nothing; a tag of another type throws ClassCastException.
        if (listener != null) {
            listener.onProdSelected((ProductInfoListBean) view.getTag());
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
            // ButterKnife finds the binding class from this holder's class name, which here
            // resolves to SearchProdListAdapter$ItemHolder_ViewBinding, and that class assigns the
            // two fields.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setDatas(List<ProductInfoListBean> items) {
        // Swaps the list reference and refreshes all rows.
        this.items = items;
        notifyDataSetChanged();
    }
}
