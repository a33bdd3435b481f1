/*
 * Shows one RecyclerView row per BarCodeSkuEntity.RecordsBean and hands row actions to small
 * listener objects built on each bind. onBindViewHolder fills a recycled ItemHolder from the bean
 * at its position: the one-based row number, the checked state with its background and quantity
 * block, the title, the retail price, the barcode image and the product picture. Each bind
 * replaces the holder's click, focus and text listeners with new ones that carry this row's bean
 * and position. It also drops the TextWatcher left by the previous bind before writing the
 * quantity text. The list given to the constructor or setDatas is used as is, and the optional
 * ProductCodeActionListener receives the callbacks.
 */
package com.quarotro.wholesale.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.BarCodeSkuEntity;
import com.squareup.picasso.Picasso;
import com.valnono.haide.lib_common.util.CodeUtils;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductCodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * The constructor argument replaces this value. A list changed elsewhere shows on screen only
     * after a notify call, such as the one in setDatas.
     */
    List<BarCodeSkuEntity.RecordsBean> datas = new ArrayList<>();
    Context context;
    private LayoutInflater inflater;

    /**
     * Null until setListener is called; onClick skips the callback while it is null.
     */
    ProductCodeActionListener listener;

    public ProductCodeListAdapter(Context context, List<BarCodeSkuEntity.RecordsBean> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(this.context);
    }

    public void setListener(ProductCodeActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * There is only one view type, so every holder comes from onCreateViewHolder as an ItemHolder
     * and the cast in onBindViewHolder holds.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        final BarCodeSkuEntity.RecordsBean productInfoSkuListBean = datas.get(position);

        ItemHolder holder = (ItemHolder) viewHolder;

        // Position 0 is shown as row 1.
        final int sort = position + 1;
        holder.checkBoxBcp.setChecked(productInfoSkuListBean.isCheck());
        // INVISIBLE rather than GONE keeps the quantity block's space, so checking a row does not
        // change its layout.
        if (productInfoSkuListBean.isCheck()) {
            holder.linNum.setVisibility(View.VISIBLE);
            holder.linProductItem.setBackgroundColor(ContextCompat.getColor(context, R.color.warning_child_color));
        } else {
            holder.linNum.setVisibility(View.INVISIBLE);
            holder.linProductItem.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        // The watcher of the holder's last bind goes first, so this text cannot reach its row.
        holder.tvCodeNum.removeTextChangedListener(holder.textWatcher);
        holder.tvCodeNum.setText(productInfoSkuListBean.getPrintNum());
        holder.tvProductSort.setText(sort + "");
        // Posts a ViewTouchAreaExpander for the checkbox with space 30 on every bind, so a
        // recycled holder gets a new one each time it is reused.
        focusViewDelayed(holder.checkBoxBcp, 30);
        // A null code or name becomes empty text; code A1 with a null name reads 商品A1,.
        holder.tvProductTitle.setText("商品" + (productInfoSkuListBean.getProductCode() == null ? "" : productInfoSkuListBean.getProductCode())
                + ","
                + (productInfoSkuListBean.getProductName() == null ? "" : productInfoSkuListBean.getProductName()));
        // The retail price is turned into a string and formatted by
        // StringUtil.formatAmountFen2Yuan before the label prefix is added.
        holder.tvProductPprice.setText("零售价 ￥" + StringUtil.formatAmountFen2Yuan(productInfoSkuListBean.getRetailPrice() + ""));
        // Both branches set the barcode text and the image visibility, so a reused holder never
        // keeps the barcode of its previous row. The bitmap is sized from the dp200 by dp40
        // dimensions.
        if (!TextUtils.isEmpty(productInfoSkuListBean.getBarcode())) {
            holder.ivBarCode.setVisibility(View.VISIBLE);
            holder.tv_bar_code.setText(productInfoSkuListBean.getBarcode());
            holder.ivBarCode.setImageBitmap(CodeUtils.createBarcode(productInfoSkuListBean.getBarcode(), context.getResources().getDimensionPixelSize(R.dimen.dp200),
                    context.getResources().getDimensionPixelSize(R.dimen.dp40)));
        } else {
            holder.tv_bar_code.setText("");
            holder.ivBarCode.setVisibility(View.INVISIBLE);
        }
        // Only the text before the first comma is loaded, so a value of a.jpg,b.jpg loads a.jpg;
        // an empty value loads the default picture itself. An exception here is printed, and the
        // bind still goes on to set the listeners.
        try {
            if (!TextUtils.isEmpty(productInfoSkuListBean.getImg())) {
                if (productInfoSkuListBean.getImg().contains(",")) {
                    Picasso.with(context).load(productInfoSkuListBean.getImg().substring(0, productInfoSkuListBean.getImg().indexOf(",")))
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                            .into(holder.ivProductPicture);
                } else {
                    Picasso.with(context).load(productInfoSkuListBean.getImg())
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                            .into(holder.ivProductPicture);
                }

            } else {
                Picasso.with(context).load(R.mipmap.icon_cloth_default)
                        .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                        .into(holder.ivProductPicture);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // New listener objects on each bind tie the views to this row's bean and position,
        // replacing those left from the holder's previous row.
        holder.linProductItem.setOnClickListener(new ProductCodeClickListener(this, productInfoSkuListBean));
        holder.checkBoxBcp.setOnClickListener(new ProductCodeCheckListener(this, productInfoSkuListBean, holder, position));
        holder.tvCodeDeduce.setOnClickListener(new ProductCodeMinusListener(this, productInfoSkuListBean, position, holder));
        holder.tvCodeAdd.setOnClickListener(new ProductCodePlusListener(this, productInfoSkuListBean, position, holder));

        holder.ivProductPicture.setOnClickListener(new ProductCodeDeleteListener(this, productInfoSkuListBean));


        // The watcher is handed to ProductCodeFocusListener; it is added here only if the field
        // kept its focus through this bind.
        ProductCodeTextWatcher textWatcher = new ProductCodeTextWatcher(this, position);

        holder.tvCodeNum.setOnFocusChangeListener(new ProductCodeFocusListener(this, holder, textWatcher));
        // Kept on the holder so the next bind can remove this watcher before it sets new text.
        holder.textWatcher = textWatcher;
        if (holder.tvCodeNum.hasFocus()) {
            holder.tvCodeNum.addTextChangedListener(textWatcher);
        }

    }

    /**
     * Expects the clicked view's tag to be a RecordsBean; nothing happens when no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick((BarCodeSkuEntity.RecordsBean) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View convertView = inflater.inflate(R.layout.layout_product_code_item, parent, false);
        return new ItemHolder(convertView);
    }

    /**
     * Replaces the whole list and redraws every row.
     */
    public void setDatas(List<BarCodeSkuEntity.RecordsBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * ButterKnife fills the view fields through the matching ViewBinding class. textWatcher is set
     * by onBindViewHolder and stays null before the first bind.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {

        TextView tvProductSort;
        CheckBox checkBoxBcp;
        ImageView ivProductPicture;
        TextView tvProductTitle;
        TextView tvProductPprice;
        TextView tvCodeDeduce;
        EditText tvCodeNum;
        TextView tvCodeAdd;

        ImageView ivBarCode;
        TextView tv_bar_code;
        LinearLayout linNum;
        LinearLayout linProductItem;
        TextWatcher textWatcher;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Posted to the parent so it runs once the parent has been laid out.
    public static void focusViewDelayed(final View view, final int space) {
        // The view must already sit in a parent View, or the cast or the post call fails.
        View parent = (View) view.getParent();
        parent.post(new ViewTouchAreaExpander(view, space, parent));
    }

    /**
     * Callbacks for the host. This class's own methods call only onItemClick, from onClick.
     */
    public interface ProductCodeActionListener {
        void onItemClick(BarCodeSkuEntity.RecordsBean productInfoListBean);

        void onDataChanged();

        void onCodeChanged(BarCodeSkuEntity.RecordsBean productInfoListBean);
    }

}
