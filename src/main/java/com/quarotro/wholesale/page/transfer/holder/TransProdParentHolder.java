/*
 * Binds a product's row in the transfer list. The row shows the product's number, code, name and
 * picture together with one SKU's color, size, quantity and available count, plus actions to add,
 * open the picture, delete all or delete some. Quantity and remark edits flow back into the shared
 * product list through watchers rebuilt on every bind, and focus listeners attach those watchers
 * only while a field is focused. All actions and stock changes go out through
 * ParentHolderListener. The view fields are filled by ButterKnife in the constructor before any
 * bind.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class TransProdParentHolder extends RecyclerView.ViewHolder {
    ImageView iv_product_add;
    ImageView iv_product_picture;
    SwipeMenuLayout lin_product_item_sw;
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
     * These are the row's callbacks. The add icon's listener is built with the product, while the
     * picture, delete-all and delete-some listeners are built with the row's SKU. onStockChanged
     * follows quantity edits.
     */
    public interface ParentHolderListener {
        void onAddProduct(ProductInfoListBean productInfoListBean);

        void onDeleteAll(ProductInfoListBean.ToPendSkuAttrsBean toPendSkuAttrsBean);

        void onDeleteSome(ProductInfoListBean.ToPendSkuAttrsBean toPendSkuAttrsBean);

        void onPictureClick(ProductInfoListBean.ToPendSkuAttrsBean toPendSkuAttrsBean);

        void onStockChanged();
    }

    public TransProdParentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Context context, int position, ProductInfoListBean product, List<ProductInfoListBean> products, int productIndex,
            ProductInfoListBean.ToPendSkuAttrsBean sku, boolean signedInput, ParentHolderListener listener) {
        // Any exception, such as a non-numeric stock or count reaching parseLong, is printed and
        // leaves the row partly bound.
        try {
            // The number shown is 1-based, so productIndex 2 displays 3.
            tv_product_sort.setText("" + (productIndex + 1));
            tv_delete_som.setOnClickListener(new ParentDeleteClickListener(this, listener, sku));
            if (sku != null) {
                tv_prod_color.setText(sku.getColourName() == null ? "" : sku.getColourName());
                tv_prod_size.setText(sku.getSizeName() == null ? "" : sku.getSizeName());
            }
            tv_product_title.setText(product.getProductCode() + "," + product.getProductName());
            iv_product_add.setOnClickListener(new ProductClickListener(this, listener, product));
            iv_product_picture.setOnClickListener(new SkuClickListener(this, listener, sku));
            tv_delete_all.setOnClickListener(new SkuDeleteClickListener(this, listener, sku));
            // The input type is reset on each bind, so a recycled holder does not keep another
            // row's signed or unsigned setting.
            tv_prd_num.setInputType(signedInput
                    ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
                    : InputType.TYPE_CLASS_NUMBER);
            // Watchers are rebuilt on every bind so they point at this row's current productIndex.
            // The focus listeners attach them only while a field is focused; those of the last bind
            // go first, and a field that keeps its focus gets the new one once its text is set.
            tv_prd_num.removeTextChangedListener(numWatcher);
            tv_prd_mark.removeTextChangedListener(markWatcher);
            numWatcher = new StockTextWatcher2(this, products, productIndex, listener, context);
            markWatcher = new RemarkTextWatcher2(this, products, productIndex);
            // The focus listeners read the holder's watcher fields when focus changes, so they
            // pick up the watchers built just above.
            tv_prd_mark.setOnFocusChangeListener(new MarkFocusListener2(this));
            tv_prd_num.setOnFocusChangeListener(new NumFocusListener2(this));
            // Delete-all appears only for a product with two or more SKUs. Both branches set the
            // visibility because holders are recycled between products.
            if (products.get(productIndex).getToPendSkuAttrs().size() > 1) {
                tv_delete_all.setVisibility(View.VISIBLE);
            } else {
                tv_delete_all.setVisibility(View.GONE);
            }
            iv_product_add.setVisibility(View.VISIBLE);
            iv_product_picture.setVisibility(View.VISIBLE);
            tv_prd_num.setVisibility(View.VISIBLE);
            // Image loading has its own catch, so a failed load still lets the quantity and count
            // below be bound.
            try {
                String img = product.getImg();
                RequestCreator creator;
                if (!TextUtils.isEmpty(img)) {
                    // only the first of several comma-separated images is shown
                    if (img.contains(",")) {
                        // For example, an img of "a.jpg,b.jpg" loads "a.jpg".
                        creator = Picasso.with(context).load(img.substring(0, product.getImg().indexOf(",")));
                    } else {
                        creator = Picasso.with(context).load(img);
                    }
                } else {
                    // With no image the default cloth icon is loaded, and the same icon also
                    // serves as the placeholder while a remote image loads.
                    creator = Picasso.with(context).load(R.mipmap.icon_cloth_default);
                }
                creator.centerCrop();
                // The image is scaled to the dp20 by dp22 dimensions and center-cropped so that it
                // fills them.
                creator.resize((int) context.getResources().getDimension(R.dimen.dp20),
                        (int) context.getResources().getDimension(R.dimen.dp22));
                creator.placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default));
                creator.into(iv_product_picture);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The old watcher is already removed and the new one not yet added, so this text
            // neither writes back into the list nor fires onStockChanged.
            tv_prd_num.setText(sku.getStock() == null ? "" : sku.getStock());
            if (tv_prd_num.hasFocus()) {
                tv_prd_num.addTextChangedListener(numWatcher);
            }
            if (tv_prd_mark.hasFocus()) {
                tv_prd_mark.addTextChangedListener(markWatcher);
            }
            tv_prd_stock.setText(sku.getCount() != null ? sku.getCount() : "");
            // highlight a quantity above the available count
            if ((!TextUtils.isEmpty(sku.getStock()) ? Long.parseLong(sku.getStock()) : 0L)
                    > (!TextUtils.isEmpty(sku.getCount()) ? Long.parseLong(sku.getCount()) : 0L)) {
                // An empty stock or count counts as 0. For example, stock 12 against count 10
                // turns the field red, and 10 against 10 keeps the unselected color.
                tv_prd_num.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
            } else {
                tv_prd_num.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
