/*
 * Binds one SKU row under a product in the transfer list. The row shows color, size, an editable
 * quantity, the available count and a remark field, while the product picture and title are
 * hidden. Edits flow back into the shared product list through text watchers rebuilt on each bind,
 * and focus listeners attach those watchers only while a field is focused. Deletions and stock
 * changes go out through ChildHolderListener. bind relies on the constructor having filled the
 * view fields through ButterKnife first.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class TransProdChildHolder extends RecyclerView.ViewHolder {
    ImageView iv_product_add;
    ImageView iv_product_picture;
    SwipeMenuLayout lin_product_item_sw;
    LinearLayout lin_product_title;
    TextWatcher markWatcher;
    TextWatcher numWatcher;
    TextView tv_delete_all;
    TextView tv_delete_som;
    EditText tv_prd_mark;
    EditText tv_prd_num;
    TextView tv_prd_stock;
    TextView tv_prod_color;
    TextView tv_prod_size;
    TextView tv_product_sort;
    TextView tv_product_title;

    /**
     * These are the callbacks a child row reports through. onDeleteSome receives the SKU whose
     * delete button was tapped, and onStockChanged fires after each quantity edit is stored.
     */
    public interface ChildHolderListener {
        void onDeleteSome(ProductInfoListBean.ToPendSkuAttrsBean toPendSkuAttrsBean);

        void onStockChanged();
    }

    public TransProdChildHolder(View itemView) {
        super(itemView);
        // This fills every view field from itemView through the matching generated binding, and
        // all later use of those fields depends on it.
        ButterKnife.bind(this, itemView);
    }

    /**
     * productIndex and skuIndex locate the SKU in products, and signedInput decides whether the
     * quantity keyboard accepts a minus sign.
     */
    public void bind(Context context, int position, ProductInfoListBean.ToPendSkuAttrsBean bean, List<ProductInfoListBean> products,
            int productIndex, int skuIndex, boolean signedInput, ChildHolderListener listener) {
        // the row of the first SKU is collapsed
        if (skuIndex == 0) {
            ViewGroup.LayoutParams layoutParams = lin_product_item_sw.getLayoutParams();
            layoutParams.height = 0;
            lin_product_item_sw.setLayoutParams(layoutParams);
            lin_product_item_sw.setVisibility(View.GONE);
        } else {
            // Height and visibility are restored here because a recycled holder may last have
            // shown SKU 0 and still be collapsed to height 0 and GONE.
            ViewGroup.LayoutParams layoutParams = lin_product_item_sw.getLayoutParams();
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp31);
            lin_product_item_sw.setLayoutParams(layoutParams);
            lin_product_item_sw.setVisibility(View.VISIBLE);
        }
        // Any exception below, such as a non-numeric stock or count reaching parseLong, is printed
        // and leaves the row partly bound.
        try {
            tv_delete_som.setOnClickListener(new ChildDeleteClickListener(this, listener, bean));
            // The input type is reset on every bind, since a recycled holder may carry the other
            // setting from a different row.
            tv_prd_num.setInputType(signedInput
                    ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                    : InputType.TYPE_CLASS_NUMBER);
            // New watchers are built on every bind so that they point at this row's current
            // indices. They are attached only while a field has focus; those of the last bind go
            // first, and a field that keeps its focus gets the new one once its text is set.
            tv_prd_num.removeTextChangedListener(numWatcher);
            tv_prd_mark.removeTextChangedListener(markWatcher);
            numWatcher = new StockTextWatcher(this, products, productIndex, skuIndex, listener, context);
            markWatcher = new RemarkTextWatcher(this, products, productIndex);
            // The focus listeners read the holder's watcher fields at the moment focus changes, so
            // they always pick up the watchers made on the latest bind.
            tv_prd_mark.setOnFocusChangeListener(new MarkFocusListener(this));
            tv_prd_num.setOnFocusChangeListener(new NumFocusListener(this));
            // INVISIBLE hides the picture and title area but keeps their space in the layout,
            // unlike GONE used for delete-all.
            tv_delete_all.setVisibility(View.GONE);
            iv_product_picture.setVisibility(View.INVISIBLE);
            lin_product_title.setVisibility(View.INVISIBLE);
            tv_prod_color.setText(bean.getColourName() == null ? "" : bean.getColourName());
            tv_prod_size.setText(bean.getSizeName() == null ? "" : bean.getSizeName());
            // At this point the old watcher is removed and the new one not yet added, so this text
            // neither writes back nor fires onStockChanged.
            tv_prd_num.setText(bean.getStock() == null ? "" : bean.getStock());
            if (tv_prd_num.hasFocus()) {
                tv_prd_num.addTextChangedListener(numWatcher);
            }
            if (tv_prd_mark.hasFocus()) {
                tv_prd_mark.addTextChangedListener(markWatcher);
            }
            tv_prd_stock.setText(bean.getCount() != null ? bean.getCount() : "");
            // highlight a quantity above the available count
            if ((!TextUtils.isEmpty(bean.getStock()) ? Long.parseLong(bean.getStock()) : 0L)
                    > (!TextUtils.isEmpty(bean.getCount()) ? Long.parseLong(bean.getCount()) : 0L)) {
                tv_prd_num.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
            } else {
                tv_prd_num.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
