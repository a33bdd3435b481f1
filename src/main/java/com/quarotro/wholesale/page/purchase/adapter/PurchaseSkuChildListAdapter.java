/*
 * Renders one horizontal strip of size or color cells for a single StockAttrBean, either as header
 * labels or as stock cells with a count and a checkbox. titleMode, fixed at construction, selects
 * which half of the shared cell layout is visible. In stock mode, clicks on a cell's checkbox
 * reach itemClickListener through ChildCheckClickListener, which reads the listener from this
 * adapter when the click happens.
 */
package com.quarotro.wholesale.page.purchase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.AttrItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchase SKU 子项列表适配器，用于在尺码/颜色列中渲染标题或库存录入。
 */

public class PurchaseSkuChildListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;

    private LayoutInflater inflater;

    /**
     * The list passed to the constructor replaces this empty default and is used directly, not
     * copied, so later changes to it show on the next bind.
     */
    private List<AttrItemBean> items = new ArrayList<>();

    public PurchaseSkuChildListAdapter(Context context, List<AttrItemBean> items, boolean titleMode) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        this.titleMode = titleMode;
    }

    /**
     * The initializer true runs before the constructor body, so the constructor's titleMode
     * argument always decides the mode.
     */
    boolean titleMode = true;

    /**
     * This is read by ChildCheckClickListener at click time; null means cell clicks are ignored.
     */
    OnItemClickListener itemClickListener;

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 返回尺码或颜色数量.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getItemViewType(int position) {
        // There is only one view type: both modes share layout_purchase_sku_child_item and differ
        // only in which parts are visible.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int TYPE) {
        View view = inflater.inflate(R.layout.layout_purchase_sku_child_item, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Any exception while binding, such as a failed cast or a position past the list end, is
        // printed and stops binding that cell at the failing step.
        try {
            AttrItemBean bean = items.get(position);
            ItemHolder itemHolder = (ItemHolder) holder;
            if (titleMode) {
                //标题部分，显示尺码编号或颜色编号
                itemHolder.linInputStock.setVisibility(View.GONE);
                itemHolder.tvProdSizeTitle.setVisibility(View.VISIBLE);
                itemHolder.tvProdSizeTitle.setText(bean.getAttrName());
            } else {
                //库存部分，显示尺码数量或颜色数量
                itemHolder.linInputStock.setVisibility(View.VISIBLE);
                itemHolder.tvProdSizeTitle.setVisibility(View.GONE);
                // The count goes into the stock text and the stock becomes the checkbox label. The
                // checked state is set from the bean on every bind, because a recycled holder
                // still shows the previous cell's state.
                String count = bean.getCount();
                itemHolder.tvStock.setText(count);
                String stock = bean.getStock();
                itemHolder.checkProdSize.setText(stock);
                itemHolder.checkProdSize.setChecked(bean.isCheck());

                // A new listener replaces the old one on each bind, so the captured position
                // matches the current cell. Clicking toggles the CheckBox itself, but bean.isCheck
                // is not changed here.
                itemHolder.checkProdSize.setOnClickListener(new ChildCheckClickListener(this, position));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 顶部标题
     * 尺码或颜色列表
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvProdSizeTitle;
        TextView tvStock;
        CheckBox checkProdSize;
        LinearLayout linInputStock;
        LinearLayout linProductItem;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This receives the cell position within this strip only; the parent adapter adds the row
     * position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
