/*
 * Shows a list of product sales records in a RecyclerView, each row with a 1-based index, code,
 * name, sales count, sales amount, profit and a picture. The list and display mode come from the
 * constructor or setData and are read each time a row is bound. A tap on the whole row goes to
 * listener.onItemSelect. A tap on the picture goes to a ProdSaleClickListener holding the row's
 * position and record. Profit is masked by the display mode alone.
 */
package com.quarotro.wholesale.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProdSaleDetialEntity;
import com.squareup.picasso.Picasso;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品销售收银统计 排行适配器
 */
public class ProdSalelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Must be set through setOnItemActionListener before rows are tapped, because the row click
     * calls it without a null check.
     */
    OnItemActionListener listener;

    private LayoutInflater inflater;

    /**
     * The constructor and setData replace this with the caller's list; getItemCount reads its size
     * directly.
     */
    private List<ProdSaleDetialEntity.RecordsBean> items = new ArrayList<>();

    private Context context;

    /**
     * 0 shows the profit amount; any other value shows "***".
     */
    int displayMode = 0; // 0 表示显示
    /**
     * Creates the inflater once from the given context for reuse in onCreateViewHolder.
     */
    public ProdSalelListAdapter(Context context, boolean isSelectable, List<ProdSaleDetialEntity.RecordsBean> items, int mode) {
        this.context = context;
        this.items = items;
        enabled = isSelectable;
        displayMode = mode;
        inflater = LayoutInflater.from(this.context);
    }

    /**
     * Set from isSelectable and not read elsewhere in this class.
     */
    boolean enabled = true;

    /**
     * Written by setCurrentOffset and not read elsewhere in this class.
     */
    private int currentOffset = 0;

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list and mode and redraws every row, since the profit mask is applied at bind
     * time.
     */
    public void setData(List<ProdSaleDetialEntity.RecordsBean> items, int mode) {
        this.items = items;
        displayMode = mode;
        notifyDataSetChanged();
    }

    public void setCurrentOffset(int offset) {
        currentOffset = offset;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every row uses the layout from onCreateViewHolder.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here; RecyclerView adds it, and the parent only supplies layout
        // params.
        View view = inflater.inflate(R.layout.layout_prod_sale_item, parent, false);
        return new ItemHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recViewHolder, int position) {
        try {
            ProdSaleDetialEntity.RecordsBean entity = items.get(position);
            ItemHolder holder = (ItemHolder) recViewHolder;

            // The lambda captures this bind's record, so a recycled row reports the record now
            // shown in it.
            holder.itemView.setOnClickListener(view -> {
                listener.onItemSelect(entity);
            });

            holder.flProductPicture.setOnClickListener(new ProdSaleClickListener(this, position, entity));

            // The index is 1-based: position 4 shows "5".
            holder.tvOrderSort.setText(position + 1 + "");
            // A null code or name shows as an empty string.
            holder.tvProdCode.setText(entity.getProductCode()==null?"":entity.getProductCode());
            holder.tvProdName.setText(entity.getProductName()==null?"":entity.getProductName());
            holder.tvSaleMaoli.setText(StringUtil.formatAmountFen2Yuan("" + entity.getProfit()));
            holder.tvSaleSxe.setText(StringUtil.formatAmountFen2Yuan("" + entity.getSalesAmount()));
            holder.tvSaleSxs.setText("" + entity.getSalesCount());
            // This call sets the final profit text; for example mode 0 shows the formatted profit
            // and mode 1 shows "***".
            holder.tvSaleMaoli.setText(displayMode==0?StringUtil.formatAmountFen2Yuan("" + entity.getProfit()):"***");

            // Picture errors are caught and logged here, so they do not undo the text already
            // bound.
            try {
                String imgPath = entity.getImg();
                if(!TextUtils.isEmpty(imgPath)){
                    // Only the path before the first comma is loaded; "x.png,y.png" loads "x.png".
                    if(imgPath.contains(",")){

                        // The image is center-cropped to the dp28 by dp33 dimensions, with the
                        // default cloth icon shown while it loads.
                        Picasso.with(context)
                                .load(entity.getImg().substring(0,entity.getImg().indexOf(",")))
                                .centerCrop()
                                .resize((int) context.getResources().getDimension(R.dimen.dp28), (int) context.getResources().getDimension(R.dimen.dp33))
                                .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                                .into(holder.ivProductPicture);
                    }else{
                        Picasso.with(context)
                                .load(entity.getImg())
                                .centerCrop()
                                .resize((int) context.getResources().getDimension(R.dimen.dp28), (int) context.getResources().getDimension(R.dimen.dp33))
                                .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                                .into(holder.ivProductPicture);
                    }

                }else{
                    // With no path, the default icon is loaded into the view, so a reused row does
                    // not keep an old picture.
                    Picasso.with(context)
                            .load(R.mipmap.icon_cloth_default)
                            .centerCrop()
                            .resize((int) context.getResources().getDimension(R.dimen.dp28), (int) context.getResources().getDimension(R.dimen.dp33))
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                            .into(holder.ivProductPicture);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (NumberFormatException e) {
            // Only NumberFormatException is swallowed; any other exception thrown while binding
            // reaches the caller.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
    }


    /**
     * View fields are filled by ButterKnife.bind through the generated binding class.
     */
    public class ItemHolder extends RecyclerView.ViewHolder{

        TextView tvOrderSort;

        ImageView ivProductPicture;

        FrameLayout flProductPicture;

        TextView tvProdCode;

        TextView tvProdName;

        TextView tvSaleSxs;

        TextView tvSaleSxe;

        TextView tvSaleMaoli;

        LinearLayout linProductItem;

        public ItemHolder(View itemView) {
            super(itemView);
            // Binding in the constructor ensures the fields exist before the first
            // onBindViewHolder.
            ButterKnife.bind(this,itemView);

        }
    }

    public interface OnItemActionListener {
        /**
         * Not called from this class; only onItemSelect is invoked, on a whole-row tap.
         */
        void onItemClick(int position, ProdSaleDetialEntity.RecordsBean bean);
        void onItemSelect(ProdSaleDetialEntity.RecordsBean bean); // 条目选中
    }


}
