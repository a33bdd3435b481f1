/*
 * Shows the SKUs chosen for return as a RecyclerView list with one row layout. Each row shows a
 * name, colour/size, returned count, line amount and picture. Each bind attaches three small click
 * listeners that call the single OnItemActionListener set through setListener. The list is held by
 * reference, and setDatas swaps it and redraws every row.
 */
package com.quarotro.wholesale.page.returns.adapter;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ReturnDataListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private List<ProductInfoListBean.ToPendSkuAttrsBean> datas = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Package-visible so the three row click listeners can check it at click time; until
     * setListener is called it is null and taps are dropped.
     */
    OnItemActionListener listener;

    public interface OnItemActionListener {
        void onItemClick(int position, ProductInfoListBean.ToPendSkuAttrsBean productListBean);
        void onItemRemove(int position, ProductInfoListBean.ToPendSkuAttrsBean productListBean);
        void onImagePreview(ProductInfoListBean.ToPendSkuAttrsBean productListBean);
    }

    public ReturnDataListAdapter(Context context, List<ProductInfoListBean.ToPendSkuAttrsBean> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one view type serves all positions.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductInfoListBean.ToPendSkuAttrsBean bean = datas.get(position);
        ItemHolder itemHolder = (ItemHolder) holder;
        itemHolder.ivProdCode.setText(bean.getProductName());
        itemHolder.ivProdSku.setText(bean.getColourName() + "/" + bean.getSizeName());
        itemHolder.ivProdCount.setText("" + bean.getHasReturnCount());
        // The line amount is the unit price times the returned count, computed as a long and
        // passed as text to StringUtil.formatAmountFen2Yuan; a price of 1250 and a count of 3 give
        // 3750.
        long xiaoji = bean.getSkuActualPrice() * bean.getHasReturnCount();
        itemHolder.ivProdXiaoji.setText(StringUtil.formatAmountFen2Yuan(xiaoji + ""));
        try {
            // Only the text before the first comma of img is loaded. An empty or null img loads
            // the default cloth picture, which is also the placeholder during every load.
            if (!TextUtils.isEmpty(bean.getImg())) {
                if (bean.getImg().contains(",")) {
                    Picasso.with(context).load(bean.getImg().substring(0, bean.getImg().indexOf(",")))
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                            .into(((ItemHolder) holder).ivProdPic);
                } else {
                    Picasso.with(context).load(bean.getImg())
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                            .into(((ItemHolder) holder).ivProdPic);
                }
            } else {
                Picasso.with(context).load(R.mipmap.icon_cloth_default)
                        .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                        .into(((ItemHolder) holder).ivProdPic);
            }
        } catch (Exception e) {
            // A failure while starting the picture load is printed, and the listeners below are
            // still set.
            e.printStackTrace();
        }
        ((ItemHolder) holder).linProductItem.setOnClickListener(new ItemClickListener(this, position, bean));
        ((ItemHolder) holder).ivProdPic.setOnClickListener(new ImageClickListener(this, bean));
        ((ItemHolder) holder).tvDeleteSom.setOnClickListener(new DeleteClickListener((ItemHolder) holder, this, position, bean));
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        View itemView = inflater.inflate(R.layout.layout_retutn_data_item, viewGroup, false);
        ItemHolder viewHolder = new ItemHolder(itemView);
        return viewHolder;
    }

    public void setDatas(List<ProductInfoListBean.ToPendSkuAttrsBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor, so they are ready when
     * onCreateViewHolder returns.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lin_product_item_sw)
        SwipeMenuLayout linProductItemSw;
        @BindView(R.id.iv_prod_pic)
        ImageView ivProdPic;
        @BindView(R.id.iv_prod_code)
        TextView ivProdCode;
        @BindView(R.id.iv_prod_sku)
        TextView ivProdSku;
        @BindView(R.id.iv_prod_count)
        TextView ivProdCount;
        @BindView(R.id.iv_prod_xiaoji)
        TextView ivProdXiaoji;
        @BindView(R.id.tv_delete_som)
        TextView tvDeleteSom;
        @BindView(R.id.lin_product_item)
        LinearLayout linProductItem;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
