/*
 * Lists the SKUs of an order for return, one editable row each. onBindViewHolder derives each
 * row's returnable quantity from the SKU's count minus its already returned count, enables or
 * disables the quantity controls by it, and hands it to the increase listener and the text watcher
 * as their limit. Clicks on the picture, minus and plus buttons, focus changes and edits of the
 * number field go to separate listener classes that receive this adapter plus the row's item,
 * position or holder.
 */
package com.quarotro.wholesale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.squareup.picasso.Picasso;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ReturnOrderDetialListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;

    /**
     * products.get(position) is the item for a row; setDatas replaces the reference, so any list
     * passed in must be non-null.
     */
    List<ProductInfoListBean.ToPendSkuAttrsBean> products = new ArrayList<>();

    public ReturnOrderDetialListAdapter(Context context, List<ProductInfoListBean.ToPendSkuAttrsBean> products) {
        this.context = context;
        this.products = products;
        inflater = LayoutInflater.from(this.context);
    }

    OnProductActionListener listener;

    public void setOnProductActionListener(OnProductActionListener listener) {
        this.listener = listener;
    }

    public interface OnProductActionListener {
        void onProductSelected(ProductInfoListBean.ToPendSkuAttrsBean bean);
        void onQuantityChanged(int quantity);
    }


    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Marks the holder not recyclable, so RecyclerView does not reuse it from the recycled
        // view pool for another position once it scrolls away.
        holder.setIsRecyclable(false);
        ProductInfoListBean.ToPendSkuAttrsBean item = products.get(pos);

        ItemHolder itemHolder = ((ItemHolder) holder);

        // Empty or null colour and size names show fixed fallback labels; the size label carries a
        // trailing space.
        itemHolder.tvProductColor.setText(TextUtils.isEmpty(item.getColourName()) ? "均色" : item.getColourName());
        itemHolder.tvProductSize.setText(TextUtils.isEmpty(item.getSizeName()) ? "均码 " : item.getSizeName());

        itemHolder.tvProductSort.setText("" + (pos + 1));
        // Code and name are joined by a comma, with null parts shown empty: both null gives ",".
        itemHolder.tvProductTitle.setText((item.getProductCode() == null ? "" : item.getProductCode())+","+(item.getProductName() == null ? "" : item.getProductName()));


        // getCount must be numeric text, and this parse sits outside the try, so a non-numeric
        // count fails the bind. Example: count "5" with 2 already returned gives 3; count "2" with
        // 2 returned gives 0.
        int canreturncount = Integer.parseInt(item.getCount()) - item.getReturnCount();

        itemHolder.tvProductCanNum.setText("" + canreturncount);

        // A limit of zero or less disables minus, plus and typing; both branches set all three, so
        // a reused holder never keeps the previous row's state.
        if (canreturncount <= 0) {
            itemHolder.tvCodeAdd.setEnabled(false);
            itemHolder.tvCodeDeduce.setEnabled(false);
            itemHolder.tvCodeNum.setEnabled(false);
        } else {
            itemHolder.tvCodeAdd.setEnabled(true);
            itemHolder.tvCodeDeduce.setEnabled(true);
            itemHolder.tvCodeNum.setEnabled(true);
        }
        itemHolder.tvProductPrice.setText(StringUtil.formatAmountFen2Yuan(item.getPrice()));
        // The subtotal shows the SKU's actual price as given, not a value computed from price and
        // quantity here.
        itemHolder.tvProductXiaoji.setText(StringUtil.formatAmountFen2Yuan(item.getSkuActualPrice()+""));
        // The number field starts at the quantity already chosen for return in this row. The
        // watcher of the holder's last bind goes first, so this text cannot reach its row.
        itemHolder.tvCodeNum.removeTextChangedListener(itemHolder.watcher);
        itemHolder.tvCodeNum.setText("" + item.getHasReturnCount());
        try {
            String imgUrl = item.getImg();
            if (!TextUtils.isEmpty(imgUrl)) {
                // Only the URL before the first comma is loaded, so "a.jpg,b.jpg" shows a.jpg;
                // every branch crops to the dp25 by dp30 dimensions, truncated to whole pixels.
                if (imgUrl.contains(",")) {
                    Picasso.with(context)
                            .load(imgUrl.substring(0, item.getImg().indexOf(",")))
                            .centerCrop()
                            .resize((int) (context.getResources().getDimension(R.dimen.dp25)),
                                    (int) (context.getResources().getDimension(R.dimen.dp30))
                            )
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                            .into(itemHolder.ivProductPicture);
                } else {
                    Picasso.with(context)
                            .load(imgUrl)
                            .centerCrop()
                            .resize((int) (context.getResources().getDimension(R.dimen.dp25)),
                                    (int) (context.getResources().getDimension(R.dimen.dp30))
                            )
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                            .into(itemHolder.ivProductPicture);
                }


            } else {
                // An empty or null URL loads the default drawable, so a rebound holder does not
                // keep a picture from its previous item.
                Picasso.with(context)
                        .load(R.mipmap.icon_cloth_default)
                        .centerCrop()
                        .resize((int) (context.getResources().getDimension(R.dimen.dp25)),
                                (int) (context.getResources().getDimension(R.dimen.dp30))
                        )
                        .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                        .into(itemHolder.ivProductPicture);
            }


        } catch (Exception e) {
            // Image failures are only logged; the listeners below are still attached.
            e.printStackTrace();
        }

        //减少退货
        itemHolder.tvCodeDeduce.setOnClickListener(new ReturnDecreaseClickListener(this,item , pos, itemHolder));

        //增加退货
        itemHolder.tvCodeAdd.setOnClickListener(new ReturnIncreaseClickListener(this,item , canreturncount, pos, itemHolder));

        // Each bind creates new listeners, so the minus, plus and picture handlers carry the
        // current row's item, position and limit.
        itemHolder.ivProductPicture.setOnClickListener(new ReturnSkuClickListener(this,item));
        // The watcher receives this row's returnable limit and position. It is handed to the focus
        // listener, and attached here only if the field kept its focus through this bind.
        ReturnCountWatcher watcher = new ReturnCountWatcher(this, canreturncount, itemHolder, pos);
        // The focus listener is given this bind's watcher directly rather than reading the holder
        // field.
        itemHolder.tvCodeNum.setOnFocusChangeListener(new ReturnOrderDetialFocusListener(this, itemHolder, watcher));
        // Stored on the holder so the next bind can remove exactly this instance before it resets
        // the number field.
        itemHolder.watcher = watcher;
        if (itemHolder.tvCodeNum.hasFocus()) {
            itemHolder.tvCodeNum.addTextChangedListener(watcher);
        }

    }


    @Override
    public void onClick(View view) {
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = this.inflater.inflate(R.layout.layout_return_detial_item, viewGroup, false);
        return new ItemHolder(view);
    }


    public void setDatas(List<ProductInfoListBean.ToPendSkuAttrsBean> datas) {
        this.products = datas;
        // Rebinds every visible row, which resets each number field to the item's chosen return
        // count.
        notifyDataSetChanged();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tvProductSort;
        ImageView ivProductPicture;
        TextView tvProductTitle;
        TextView tvProductColor;
        TextView tvProductSize;
        TextView tvProductCanNum;
        TextView tvProductPrice;
        TextView tvProductXiaoji;
        TextView tvCodeDeduce;
        EditText tvCodeNum;
        TextView tvCodeAdd;
        LinearLayout linNum;
        LinearLayout linProductItem;
        /**
         * Watcher set by the latest bind; null until the first bind, since ButterKnife does not
         * assign it.
         */
        TextWatcher watcher;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
