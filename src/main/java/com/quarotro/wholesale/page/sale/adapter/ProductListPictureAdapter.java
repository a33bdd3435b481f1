/*
 * Shows sale product records as picture cards in a RecyclerView that uses a single row layout.
 * onCreateViewHolder inflates the card, and ItemHolder binds its views through ButterKnife.
 * onBindViewHolder then writes the code, name and price text, loads the first image URL with
 * Picasso (or the default picture when there is none or loading is off) and attaches a click
 * listener built from the adapter and the row's record. The records list is shared with the caller
 * rather than copied, and setDatas swaps it and redraws every row.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.SaleProductListEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductListPictureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    private Context context;
    private List<SaleProductListEntity.RecordsBean> records = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * When true, every row shows the default picture instead of the record's image. It only
     * affects rows bound after the change, because the setter does not refresh rows already shown.
     */
    protected boolean imageLoadingDisabled = false;

    OnItemClickListener itemClickListener;

    public ProductListPictureAdapter(Context context, List<SaleProductListEntity.RecordsBean> records) {
        this.context = context;
        this.records = records;
        inflater = LayoutInflater.from(context);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setImageLoadingDisabled(boolean imageLoadingDisabled) {
        this.imageLoadingDisabled = imageLoadingDisabled;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, which is why onCreateViewHolder ignores its type argument.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        SaleProductListEntity.RecordsBean recordsBean = records.get(position);

        ItemHolder holder = (ItemHolder) viewHolder;
        holder.tvProdCode.setText(recordsBean.getProductCode());
        holder.tvProdName.setText(recordsBean.getProductName());
        // The retail price is turned into a string before it goes through formatAmountFen2Yuan,
        // and the ￥ sign is put in front.
        holder.tvProdPrice.setText("￥"+ StringUtil.formatAmountFen2Yuan(recordsBean.getRetailPrice()+""));
        try {
            if(!TextUtils.isEmpty(recordsBean.getImg()) && !imageLoadingDisabled){
                // When the image field holds a comma-separated list, only the text before the
                // first comma is loaded; for example "a.jpg,b.jpg" loads "a.jpg".
                if(recordsBean.getImg().contains(",")){
                    RequestCreator requestCreator = Picasso.with(context).load( recordsBean.getImg().substring(0,recordsBean.getImg().indexOf(",")));
                    // Picasso's centerCrop needs a target size on the same request, which is why
                    // every branch calls resize with the two dimension resources before into.
                    requestCreator.resize((int)context.getResources().getDimension(R.dimen.dp105),
                            (int)context.getResources().getDimension(R.dimen.dp132));
                    requestCreator.centerCrop();
                    requestCreator.placeholder(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.pic_prod_defaule));
                    requestCreator.into(holder.ivProdImage);
                }else {
                    RequestCreator requestCreator = Picasso.with(context).load( recordsBean.getImg());
                    requestCreator.resize((int)context.getResources().getDimension(R.dimen.dp105),
                            (int)context.getResources().getDimension(R.dimen.dp132));
                    requestCreator.centerCrop();
                    requestCreator.placeholder(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.pic_prod_defaule));
                    requestCreator.into(holder.ivProdImage);
                }
            }else {

                RequestCreator requestCreator = Picasso.with(context).load(R.mipmap.pic_prod_defaule);
                requestCreator.resize((int)context.getResources().getDimension(R.dimen.dp105),
                        (int)context.getResources().getDimension(R.dimen.dp132));
                requestCreator.centerCrop();
                requestCreator.placeholder(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.pic_prod_defaule));
                requestCreator.into(holder.ivProdImage);
            }
        }catch (Exception e){
            // Any exception from the image request is printed and swallowed, so the text is still
            // shown and the click listener below is still attached.
            e.printStackTrace();
        }
        // The listener is set on every bind rather than at creation, so a recycled card refers to
        // the record it now shows.
        holder.linProductItem.setOnClickListener(new ProductPictureClickListener(this,recordsBean));

    }

    @Override
    public void onClick(View view) {
        // The view's tag must be a RecordsBean or null, or the cast throws. With no listener
        // registered, the click does nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClick((SaleProductListEntity.RecordsBean) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.layout_product_image_item, viewGroup, false);
        return new ItemHolder(view);
    }

    /**
     * Takes the given list itself rather than a copy and redraws every row; getItemCount and
     * onBindViewHolder read it from then on.
     */
    public void setDatas(List<SaleProductListEntity.RecordsBean> list) {
        this.records = list;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(SaleProductListEntity.RecordsBean recordsBean);
    }


    public static class ItemHolder extends RecyclerView.ViewHolder {
        ImageView ivProdImage;
        TextView tvProdNum;
        TextView tvProdCode;
        TextView tvProdPrice;
        TextView tvProdName;
        RelativeLayout linProductItem;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind( this, itemView);

        }
    }
}
