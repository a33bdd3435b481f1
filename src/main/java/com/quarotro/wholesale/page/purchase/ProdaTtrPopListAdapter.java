/*
 * Lists ApecsAttrEntity.ColorBean entries using the same row layout as the filter-item adapter.
 * The highlight here follows each bean's own isCheck flag, not a shared selected value, so the
 * checked state lives in the data list. Every bind attaches a ColorItemCheckClickListener built
 * from the adapter and the bean. onClick forwards the bean held in a view's tag to the registered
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
import com.quarotro.wholesale.bean.ApecsAttrEntity;

import java.util.ArrayList;
import java.util.List;

public class ProdaTtrPopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * The constructor replaces this with the caller's list reference, so the adapter reflects that
     * list's current contents and size.
     */
    private List<ApecsAttrEntity.ColorBean> items = new ArrayList<>();
    private Context context;
    OnItemClickListener itemClickListener;
    private LayoutInflater inflater;
    private String selectedValue ="";

    public ProdaTtrPopListAdapter(Context mContext,List<ApecsAttrEntity.ColorBean> items) {
        this.context = mContext;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener =listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_type_product_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one row type, which keeps the cast to ItemHolder in onBindViewHolder
        // valid.
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ApecsAttrEntity.ColorBean itemBeans = items.get(position);
        final ItemHolder itemHolder = (ItemHolder) holder;
        // A bean without a name is shown as "--".
        String attrName="--";
        if(itemBeans.getAttrName() != null){
            attrName= itemBeans.getAttrName();
        }
        itemHolder.tv_poup_item.setText(attrName);
        // Each row reads its own flag, so any number of beans can appear highlighted at once. A
        // flag change only shows after the row is bound again.
        if (itemBeans.isCheck()) {
            itemHolder.tv_poup_item.setTextColor(ContextCompat.getColor(context, R.color.them_color));
        }else {
            itemHolder.tv_poup_item.setTextColor(ContextCompat.getColor(context, R.color.textColor));
        }
        // A new listener is set on each bind, so recycled rows always refer to the bean now at
        // their position.
        itemHolder.lin_product_item.setOnClickListener(new ColorItemCheckClickListener(this, itemBeans));
    }

    @Override
    public void onClick(View view) {
        // Clicks are ignored until a listener is set. The tag must be a ColorBean, or the cast
        // throws.
        if (itemClickListener != null) {
            itemClickListener.onItemClick((ApecsAttrEntity.ColorBean) view.getTag());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(ApecsAttrEntity.ColorBean itemBeans);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_poup_item)
        TextView tv_poup_item;
        @BindView(R.id.lin_product_item)
        LinearLayout lin_product_item;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
