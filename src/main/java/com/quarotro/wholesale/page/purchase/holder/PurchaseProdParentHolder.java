/*
 * Binds one SKU line of a product list into a swipeable RecyclerView row and routes its actions to
 * an OnProductActionListener. bindData runs on each bind: it fills the index, title, colour, size,
 * price, subtotal and quantity views, chooses the image to load, and attaches new click listeners
 * that capture the current bean and SKU. The delete and delete-all listeners close the swipe menu
 * through lin_product_item_sw before calling back. Quantity edits go to a PurchaseStockWatcher
 * kept in stockWatcher, which each bind detaches and replaces.
 */
package com.quarotro.wholesale.page.purchase.holder;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.dialog.DecimalDigitsFilter;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class PurchaseProdParentHolder extends RecyclerView.ViewHolder {

    ImageView iv_product_picture;
    ImageView iv_product_add;
    TextView tv_product_sort;
    TextView tv_product_title;
    TextView tv_prod_color;
    TextView tv_prod_size;
    EditText tv_prd_num;
    TextView tv_prd_price;
    TextView tv_prd_xj;
    LinearLayout lin_product_item;
    TextView tv_delete_all;
    TextView tv_delete_som;
    /**
     * Swipe container of the row; the delete and delete-all listeners call quickClose on it before
     * invoking their callbacks.
     */
    SwipeMenuLayout lin_product_item_sw;

    /**
     * Watcher built by the most recent bindData, kept so the next bind can detach it from
     * tv_prd_num before replacing it.
     */
    TextWatcher stockWatcher;

    /**
     * onAddProduct receives the whole product bean, while the delete, delete-all and picture
     * actions receive the SKU captured when the row was last bound.
     */
    public interface OnProductActionListener {
        void onAddProduct(ProductInfoListBean bean);
        void onSkuDelete(ProductInfoListBean.ToPendSkuAttrsBean sku);
        void onSkuDeleteAll(ProductInfoListBean.ToPendSkuAttrsBean sku);
        void onPictureClick(ProductInfoListBean.ToPendSkuAttrsBean sku);
        void onRefresh();
    }

    /**
     * ButterKnife.bind fills the view fields through PurchaseProdParentHolder_ViewBinding, which
     * throws if itemView lacks any required id.
     */
    public PurchaseProdParentHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The delete-all visibility and the stock watcher read list by position, while the texts come
     * from bean and childSku, so list.get(position) must be the same product as bean.
     */
    public void bindData(Context context, int mSelectType, ProductInfoListBean bean,
                         List<ProductInfoListBean> list, int position,
                         ProductInfoListBean.ToPendSkuAttrsBean childSku,
                         boolean stockPointFlag, OnProductActionListener listener) {
        tv_prd_price.setFilters(new InputFilter[]{new DecimalDigitsFilter(2)});
        try {
            // Shows a 1-based index: position 0 displays "1".
            tv_product_sort.setText((position + 1) + "");

            // Click listeners are rebuilt on every bind because each one captures childSku or
            // bean; a reused holder would otherwise report the SKU of its earlier position.
            tv_delete_som.setOnClickListener(new ParentSwipeClickListener(this, listener, childSku));
            if (childSku != null) {
                tv_prod_color.setText(childSku.getColourName() == null ? "" : childSku.getColourName());
                tv_prod_size.setText(childSku.getSizeName() == null ? "" : childSku.getSizeName());
            }
            tv_product_title.setText(bean.getProductCode() + "," + bean.getProductName());
            iv_product_add.setOnClickListener(new ParentAddClickListener(this, listener, bean));
            iv_product_picture.setOnClickListener(new ParentPictureClickListener(this, listener, childSku));
            tv_delete_all.setOnClickListener(new ParentDeleteAllClickListener(this, listener, childSku));
            // Signed numeric input when the flag is set, plain numeric otherwise
            tv_prd_num.setInputType(stockPointFlag ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED : InputType.TYPE_CLASS_NUMBER);
            // The watcher of the last bind goes first; if the field keeps its focus, the new one is
            // attached at the end, after the text is set.
            tv_prd_num.removeTextChangedListener(stockWatcher);
            stockWatcher = new PurchaseStockWatcher(this, list, position, listener, context, mSelectType);
            tv_prd_num.setOnFocusChangeListener(new StockFocusListener2(this));

            // Delete-all is offered only when the product has more than one SKU: two SKUs show it,
            // a single SKU hides it.
            if (list.get(position).getToPendSkuAttrs().size() > 1) {
                tv_delete_all.setVisibility(View.VISIBLE);
            } else {
                tv_delete_all.setVisibility(View.GONE);
            }

            // Visibility, and the colours below, are set on every bind because RecyclerView reuses
            // holders and would otherwise keep the values of an earlier row.
            iv_product_add.setVisibility(View.VISIBLE);
            iv_product_picture.setVisibility(View.VISIBLE);
            tv_prd_price.setVisibility(View.VISIBLE);
            tv_prd_num.setVisibility(View.VISIBLE);

            try {
                String img = bean.getImg();
                if (!TextUtils.isEmpty(img)) {
                    // img may hold several comma-separated entries; only the part before the first
                    // comma is loaded, so "a.jpg,b.jpg" loads "a.jpg".
                    if (img.contains(",")) {
                        Picasso.with(context).load(img.substring(0, bean.getImg().indexOf(",")))
                                .centerCrop()
                                .resize((int) context.getResources().getDimension(R.dimen.dp20), (int) context.getResources().getDimension(R.dimen.dp22))
                                .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                                .into(iv_product_picture);
                    } else {
                        Picasso.with(context).load(img)
                                .centerCrop()
                                .resize((int) context.getResources().getDimension(R.dimen.dp20), (int) context.getResources().getDimension(R.dimen.dp22))
                                .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                                .into(iv_product_picture);
                    }
                } else {
                    // Without an image, the default cloth drawable is loaded with the same crop,
                    // resize and placeholder.
                    Picasso.with(context).load(R.mipmap.icon_cloth_default)
                            .centerCrop()
                            .resize((int) context.getResources().getDimension(R.dimen.dp20), (int) context.getResources().getDimension(R.dimen.dp22))
                            .placeholder(ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
                            .into(iv_product_picture);
                }
            } catch (Exception e) {
                // An image failure is only printed; the price, colour and quantity steps below
                // still run.
                e.printStackTrace();
            }

            // Stock and price must be whole-number strings; a value such as "2.5" or null makes
            // Long.parseLong throw into the outer catch, so the remaining texts and colours keep
            // their earlier values.
            long stock = Long.parseLong(childSku.getStock());
            long xiaoji = MoneyUtils.multiply(stock, Long.parseLong(childSku.getPrice()));

            // Only mSelectType 0 shows amounts, through formatAmountFen2Yuan; any other value
            // masks both price and subtotal with asterisks, while the quantity stays visible.
            if (mSelectType == 0) {
                tv_prd_xj.setText(StringUtil.formatAmountFen2Yuan(xiaoji + ""));
                tv_prd_price.setText(childSku.getPrice() == null ? "" : StringUtil.formatAmountFen2Yuan(childSku.getPrice()));
            } else {
                tv_prd_xj.setText("******");
                tv_prd_price.setText("******");
            }

            // A negative stock turns all six texts, the title included, red_delete; zero or a
            // positive stock uses tab_unselect.
            if (stock < 0) {
                tv_prd_xj.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
                tv_prd_price.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
                tv_prd_num.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
                tv_prod_color.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
                tv_prod_size.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
                tv_product_title.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
            } else {
                tv_prd_xj.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
                tv_prd_price.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
                tv_prd_num.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
                tv_prod_color.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
                tv_prod_size.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
                tv_product_title.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            }

            tv_prd_num.setText(childSku.getStock() != null ? childSku.getStock() : "");
            // The setText above ran while this bind's watcher was still detached, so loading the
            // stored stock does not trigger an edit callback.
            if (tv_prd_num.hasFocus()) {
                tv_prd_num.addTextChangedListener(stockWatcher);
            }

        } catch (Exception ex) {
            // Any failure during binding is printed and swallowed, so the exception does not reach
            // the adapter.
            ex.printStackTrace();
        }
    }
}
