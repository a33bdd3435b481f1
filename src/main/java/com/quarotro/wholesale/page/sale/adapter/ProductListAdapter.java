/*
 * Lists sale products as rows showing a 1-based sequence number, code and name, category,
 * formatted retail price, total stock and a thumbnail loaded with Picasso. Each bind attaches two
 * listeners that carry that row's record: a tap on the row goes to onProductSelected, and a tap on
 * the picture goes to onProductPicClicked of the OnProductActionListener. The listener is read
 * when the click happens, not when the row is bound, so one set later still reaches rows already
 * on screen. setDatas replaces the held list reference and redraws all rows.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.squareup.picasso.Picasso;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * Holds the caller's list rather than a copy of it; it must not be null because getItemCount
     * calls size on it.
     */
    private List<SaleProductListEntity.RecordsBean> records = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    OnProductActionListener listener;

    public ProductListAdapter(Context context, List<SaleProductListEntity.RecordsBean> records) {
        this.context = context;
        this.records = records;
        inflater = LayoutInflater.from(context);
    }

    public void setOnProductActionListener(OnProductActionListener listener){
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so the row keeps whatever the
        // earlier steps or a previous binding had set.
        try{
            SaleProductListEntity.RecordsBean record = records.get(position);
            ItemHolder itemHolder = (ItemHolder) holder;
            // Position is zero-based, so the first row shows 1; the addition runs before the
            // string concatenation, so position 4 shows 5 rather than 41.
            itemHolder.tvSort.setText(position + 1 + "");
            // Code and name are joined by a comma, so code A01 and name Shirt give A01,Shirt; a
            // null part appears as the text null through Java string concatenation.
            itemHolder.ivProdCode.setText(record.getProductCode() + "," + record.getProductName());
            itemHolder.ivProdType.setText(record.getCategoryName() == null ? "" : record.getCategoryName());
            // The price is turned into text and passed to StringUtil.formatAmountFen2Yuan, and the
            // returned string is displayed unchanged.
            itemHolder.ivProdPrice.setText(StringUtil.formatAmountFen2Yuan(record.getRetailPrice() + ""));
            itemHolder.ivProdStock.setText(record.getTotalStock() + "");
            if (!TextUtils.isEmpty(record.getImg())){
                // For a comma-separated image field, only the part before the first comma is
                // loaded; for example, a.jpg,b.jpg loads a.jpg.
                if (record.getImg().contains(",")){
                    // Picasso's centerCrop needs a target size, which resize supplies from the
                    // dp24 and dp40 dimensions truncated to whole pixels; the default cloth icon
                    // is the placeholder while the image loads.
                    Picasso.with(context)
                            .load(record.getImg().substring(0,record.getImg().indexOf(",")))
                            .centerCrop()
                            .resize((int)context.getResources().getDimension(R.dimen.dp24), (int)context.getResources().getDimension(R.dimen.dp40))
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                            .into(itemHolder.ivProdPic);
                }else{
                    Picasso.with(context)
                            .load(record.getImg())
                            .centerCrop()
                            .resize((int)context.getResources().getDimension(R.dimen.dp24), (int)context.getResources().getDimension(R.dimen.dp40))
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                            .into(itemHolder.ivProdPic);
                }
            }else{
                // With no image path, the default icon itself is loaded through the same crop and
                // size, so every row's picture has the same dimensions.
                Picasso.with(context).load(R.mipmap.icon_cloth_default)
                        .centerCrop()
                        .resize((int)context.getResources().getDimension(R.dimen.dp24), (int)context.getResources().getDimension(R.dimen.dp40))
                        .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                        .into(itemHolder.ivProdPic);
            }

            // Both listeners are recreated on each bind, so a recycled holder reports the record
            // it now shows.
            itemHolder.linProductItem.setOnClickListener(new ProductItemClickListener(record));
            itemHolder.ivProdPic.setOnClickListener(new ProductSecondaryClickListener(record));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = inflater.inflate(R.layout.layout_sale_prod_item, parent, false);
        return new ItemHolder(item);
    }

    public void setDatas(List<SaleProductListEntity.RecordsBean> records){
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (listener != null){
            // Relies on the clicked view's tag holding a RecordsBean; the row and picture
            // listeners set in onBindViewHolder call the listener directly and do not go through
            // here.
            listener.onProductSelected((SaleProductListEntity.RecordsBean) v.getTag());
        }
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        TextView tvSort;

        ImageView ivProdPic;

        TextView ivProdCode;

        TextView ivProdType;

        TextView ivProdPrice;

        TextView ivProdStock;

        LinearLayout linProductItem;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnProductActionListener{
        void onProductSelected(SaleProductListEntity.RecordsBean record);

        /**
         * Sent when the picture inside a row is tapped; onProductSelected is sent for a tap on the
         * row container.
         */
        void onProductPicClicked(SaleProductListEntity.RecordsBean record);
    }

    /**
     * Captures one record at bind time and checks the adapter's listener field only when the click
     * arrives.
     */
    class ProductItemClickListener implements View.OnClickListener{
        private SaleProductListEntity.RecordsBean record;
        public ProductItemClickListener(SaleProductListEntity.RecordsBean record) {
            this.record = record;

        }

        @Override
        public void onClick(View v) {
            if (listener != null){
                listener.onProductSelected(record);
            }
        }
    }

    class ProductSecondaryClickListener implements View.OnClickListener{
        private SaleProductListEntity.RecordsBean record;

        public ProductSecondaryClickListener(SaleProductListEntity.RecordsBean record) {
            this.record = record;
        }

        @Override
        public void onClick(View v) {
            if (listener != null){
                listener.onProductPicClicked(record);
            }
        }
    }
}
