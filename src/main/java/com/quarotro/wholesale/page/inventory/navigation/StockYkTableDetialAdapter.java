/*
 * Shows stock-count records in a RecyclerView, one row per record: a 1-based row number, the code
 * and name, colour and size with fallbacks for null, stock before and after, the difference, and
 * the difference amount. The item list is held by reference, both from the constructor and from
 * setDatas, so the caller and the adapter share it. A picture tap is passed to
 * StockYkTableDetailClickListener together with the adapter and that row's record.
 */
package com.quarotro.wholesale.page.inventory.navigation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.StockYkTableDetialEntity;
import com.squareup.picasso.Picasso;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 盈亏明细：每行一个盘点过的 SKU，显示盘点前库存、盘点数、盈亏数和盈亏金额。
 */
public class StockYkTableDetialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument, which may be null.
     */
    private List<StockYkTableDetialEntity.RecordsBean> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public interface OnImageClickListener {
        void onImageClick(StockYkTableDetialEntity.RecordsBean item);
    }

    /**
     * Package-private, so other classes in this package can read it. It stays null until
     * setOnImageClickListener is called.
     */
    OnImageClickListener listener;

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the list passed in rather than a copy, so rows added by the fragment show after setDatas.
     */
    public StockYkTableDetialAdapter(Context context, List<StockYkTableDetialEntity.RecordsBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so setDatas(null) shows no rows instead of failing.
        // RecyclerView binds only positions below this count.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        return new ItemHolder(inflater.inflate(R.layout.item_stock_yk_table_detial, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StockYkTableDetialEntity.RecordsBean item = items.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        // Position 0 shows "1".
        itemHolder.tvPurSort.setText((position + 1) + "");
        // A null part becomes empty, so a record with code A1 and no name shows "A1,".
        itemHolder.tvProdName.setText(textOf(item.getProductCode()) + "," + textOf(item.getProductName()));
        // Only null falls back to 均色; an empty colour name shows blank.
        itemHolder.tvProdColor.setText(item.getColourName() == null ? "均色" : item.getColourName());
        // Same rule for size: only null gives 均码.
        itemHolder.tvProdSize.setText(item.getSizeName() == null ? "均码" : item.getSizeName());
        itemHolder.tvPdBefore.setText(textOf(item.getBeforeStock()));
        itemHolder.tvPdAfter.setText(textOf(item.getAfterStock()));
        itemHolder.tvYkTable.setText(textOf(item.getDiffStock()));
        itemHolder.tvAmount.setText(StringUtil.formatAmountFen2Yuan(item.getDiffAmount()));
        // Only the first of several comma-separated pictures is shown; a tap previews all of them.
        String img = item.getImg();
        if (!TextUtils.isEmpty(img)) {
            // For "a.jpg,b.jpg" only "a.jpg" is loaded, and the placeholder shows until it
            // arrives.
            Picasso.with(context)
                    .load(img.contains(",") ? img.substring(0, img.indexOf(",")) : img)
                    .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                    .into(itemHolder.ivProductPicture);
        } else {
            // Rows are recycled, so without this a reused holder would keep the previous record's
            // picture.
            itemHolder.ivProductPicture.setImageResource(R.mipmap.icon_cloth_default);
        }
        // A new listener on each bind ties the tap to the record now in this row, not to the
        // record from an earlier bind.
        itemHolder.ivProductPicture.setOnClickListener(new StockYkTableDetailClickListener(this, item));
    }

    /**
     * Turns null into an empty string so a TextView never shows "null".
     */
    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setDatas(List<StockYkTableDetialEntity.RecordsBean> datas) {
        // After this, changes to the list given earlier are no longer shown.
        this.items = datas;
        notifyDataSetChanged();
    }

    /**
     * Static, so it holds no reference to the adapter. Views are looked up once per holder, not on
     * every bind.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvPurSort;
        ImageView ivProductPicture;
        TextView tvProdName;
        TextView tvProdColor;
        TextView tvProdSize;
        TextView tvPdBefore;
        TextView tvPdAfter;
        TextView tvYkTable;
        TextView tvAmount;

        public ItemHolder(View itemView) {
            super(itemView);
            tvPurSort = itemView.findViewById(R.id.tv_pur_sort);
            ivProductPicture = itemView.findViewById(R.id.iv_product_picture);
            tvProdName = itemView.findViewById(R.id.tv_prod_name);
            tvProdColor = itemView.findViewById(R.id.tv_prod_color);
            tvProdSize = itemView.findViewById(R.id.tv_prod_size);
            tvPdBefore = itemView.findViewById(R.id.tv_pd_before);
            tvPdAfter = itemView.findViewById(R.id.tv_pd_after);
            tvYkTable = itemView.findViewById(R.id.tv_yk_table);
            tvAmount = itemView.findViewById(R.id.tv_amount);
        }
    }
}
