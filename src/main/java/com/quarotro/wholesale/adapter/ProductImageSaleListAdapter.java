/*
 * Lists ProductInfoListBean items as image rows, each with a code, a name, a count badge, a price
 * label and a picture. onBindViewHolder reads the bean at the position and sets every view, so a
 * recycled holder shows nothing from its previous row. priceType picks the entry or the retail
 * price, and priceMode masks it; both are read only at bind time. A row tap goes through a
 * ProductImageClickListener built on each bind, and onClick forwards the tagged bean to the
 * optional ProductImageActionListener.
 */
package com.quarotro.wholesale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.squareup.picasso.Picasso;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductImageSaleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The constructor argument and setDatas replace this value, and the caller's list is used as
     * is.
     */
    private List<ProductInfoListBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private int priceType = 0;//0:entryPrice  其他:retailPrice
    private int priceMode = 0;//0:显示价格  其他:隐藏价格
    ProductImageActionListener listener;

    public ProductImageSaleListAdapter(Context context, List<ProductInfoListBean> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setListener(ProductImageActionListener listener) {
        this.listener = listener;
    }

    /**
     * Neither setter notifies the RecyclerView, so rows already on screen keep their old price
     * until they are bound again.
     */
    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setPriceMode(int priceMode) {
        this.priceMode = priceMode;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        final ProductInfoListBean productInfoListBean = datas.get(position);
        ItemHolder holder = (ItemHolder) viewHolder;
        // A null code or name shows as --.
        holder.tvProdCode.setText(productInfoListBean.getProductCode() == null ? "--" : productInfoListBean.getProductCode());
        holder.tvProdName.setText(productInfoListBean.getProductName() != null ? productInfoListBean.getProductName() : "--");
        // getCount must hold a decimal integer; null or any other text makes Long.parseLong throw
        // out of the bind.
        long num = Long.parseLong(productInfoListBean.getCount());

        // Zero hides the badge with GONE. Above 999 the badge reads 999+, so 1500 shows 999+.
        // Otherwise the count string itself is shown, so 42 shows 42.
        if (num != 0) {
            holder.tv_prod_num.setVisibility(View.VISIBLE);
            if (num > 999) {
                holder.tv_prod_num.setText("999+");
            } else {
                holder.tv_prod_num.setText(productInfoListBean.getCount());
            }
        } else {
            holder.tv_prod_num.setVisibility(View.GONE);
        }
        // The price text is set only when an entry price is present, and cleared otherwise. This
        // holds even when the retail price is shown or prices are hidden.
        if(!TextUtils.isEmpty(productInfoListBean.getEntryPrice())){
            if(priceMode == 0){
                if(priceType==0){
                    holder.tvProdPrice.setText("¥" + StringUtil.formatAmountFen2Yuan(productInfoListBean.getEntryPrice() + ""));
                }else{
                    holder.tvProdPrice.setText("¥" + StringUtil.formatAmountFen2Yuan(productInfoListBean.getRetailPrice() + ""));
                }
            }else{
                holder.tvProdPrice.setText("¥***");
            }
        }else{
            holder.tvProdPrice.setText("");
        }
        // Images are scaled to the dp105 by dp132 dimensions, truncated to whole pixels, and
        // center-cropped to fill that box. Only the text before a first comma is loaded, so
        // a.jpg,b.jpg loads a.jpg. Errors are printed, and the click listener is still set.
        try {
            if (!TextUtils.isEmpty(productInfoListBean.getImg())) {
                if (productInfoListBean.getImg().contains(",")) {
                    Picasso.with(context).load(productInfoListBean.getImg().substring(0, productInfoListBean.getImg().indexOf(",")))
                            .resize((int) context.getResources().getDimension(R.dimen.dp105) , (int) context.getResources().getDimension(R.dimen.dp132))
                            .centerCrop()
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.pic_prod_defaule))
                            .into(holder.iv_prod_image);
                } else {
                    Picasso.with(context).load(productInfoListBean.getImg())
                            .resize((int) context.getResources().getDimension(R.dimen.dp105) , (int) context.getResources().getDimension(R.dimen.dp132))
                            .centerCrop()
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.pic_prod_defaule))
                            .into(holder.iv_prod_image);
                }
            } else {
                Picasso.with(context).load(R.mipmap.pic_prod_defaule)
                        .resize((int) context.getResources().getDimension(R.dimen.dp105) , (int) context.getResources().getDimension(R.dimen.dp132))
                        .centerCrop()
                        .placeholder(ContextCompat.getDrawable(context, R.mipmap.pic_prod_defaule))
                        .into(holder.iv_prod_image);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener on each bind ties the row to this bean.
        holder.linProductItem.setOnClickListener(new ProductImageClickListener(this, productInfoListBean));
    }

    @Override
    public void onClick(View v) {
        // Expects the clicked view's tag to be a ProductInfoListBean; the click is dropped when no
        // listener is set.
        if (listener != null) {
            listener.onItemClick((ProductInfoListBean) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View convertView = inflater.inflate(R.layout.layout_product_image_item, parent, false);
        return new ProductImageSaleListAdapter.ItemHolder(convertView);
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setDatas(List<ProductInfoListBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public interface ProductImageActionListener {
        void onItemClick(ProductInfoListBean productInfoListBean);
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        ImageView iv_prod_image;//产品图片
        TextView tvProdCode;//产品代号
        TextView tv_prod_num;     //  产品数量
        TextView tvProdPrice;  //  产品价格
        TextView tvProdName; //  产品名称
        RelativeLayout linProductItem;//整个条目

        /**
         * ButterKnife.bind fills the six view fields through the matching ViewBinding class.
         */
        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
