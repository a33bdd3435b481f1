/*
 * Shows the AttrItemBean cells of one row in a RecyclerView, in one of two looks chosen by
 * showTitle. In title mode each cell shows only the attribute name. Otherwise it shows the stock
 * text and a check box whose text is the bean's count and whose state is the bean's check flag. A
 * click on the check box goes to a SkuChildClickListener holding this adapter, the bean and the
 * position. updateData swaps the list and the mode together and rebinds every cell.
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

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AttrItemBean;

import java.util.ArrayList;
import java.util.List;

public class SkuChildListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private List<AttrItemBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    OnSkuChildClickListener listener;
    /**
     * Chooses the look for all cells at once. true hides the stock area and shows the title.
     */
    boolean showTitle = true;

    public SkuChildListAdapter(Context context, List<AttrItemBean> items,boolean showTitle) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.showTitle = showTitle;
    }

    public void setOnItemClickListener(OnSkuChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnSkuChildClickListener {
        void onItemClick(int proisition);
    }

    public void updateData(List<AttrItemBean> items, boolean showTitle) {
        this.items = items;
        this.showTitle = showTitle;
        // Both values change before the single notifyDataSetChanged, so no cell is drawn with the
        // new list and the old mode.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // A NumberFormatException raised while binding is printed, and the cell keeps whatever it
        // had been given up to that point.
        try {
            AttrItemBean sku = items.get(i);
            ItemHolder itemHolder = (ItemHolder) holder;
            // Visibility is set in both branches because holders are recycled between binds.
            // Without it, a cell could keep the visible parts of the other mode.
            if(showTitle){
                itemHolder.linInputStock.setVisibility(View.GONE);
                itemHolder.tvProdSizeTitle.setVisibility(View.VISIBLE);
                itemHolder.tvProdSizeTitle.setText(sku.getAttrName());
            }else{
                itemHolder.linInputStock.setVisibility(View.VISIBLE);
                itemHolder.tvProdSizeTitle.setVisibility(View.GONE);
                String stock = sku.getStock();
                itemHolder.tvStock.setText(stock);
                String attrName = sku.getCount();
                itemHolder.checkProdSize.setText(attrName);
                itemHolder.checkProdSize.setChecked(sku.isCheck());
                // A new listener on each bind keeps the bean and position current for a recycled
                // holder.
                itemHolder.checkProdSize.setOnClickListener(new SkuChildClickListener(this, sku,i));
           }
        }catch (NumberFormatException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.layout_sku_child_item, viewGroup, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    /**
     * Non-static, so each holder keeps a reference to the adapter that created it.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_prod_size_title) TextView tvProdSizeTitle;
        @BindView(R.id.tv_stock) TextView tvStock;
        @BindView(R.id.check_prod_size) CheckBox checkProdSize;
        @BindView(R.id.lin_input_stock)
        LinearLayout linInputStock;
        @BindView(R.id.lin_product_item) LinearLayout linProductItem;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
