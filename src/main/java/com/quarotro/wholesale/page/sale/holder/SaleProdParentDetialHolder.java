/*
 * Binds a product header row of a sale list: sort number, code-and-name title, first product
 * image, colour and size of the SKU passed in, and that SKU's quantities and amounts with a
 * return-state badge. bindData runs in one pass under a broad catch. The first failure stops it,
 * and the remaining views keep whatever they last showed. The amount views are blanked just before
 * the parse that can fail. Tapping the picture is routed through a SkuClickHandler to the
 * SkuSelectListener with this bind's SKU.
 */
package com.quarotro.wholesale.page.sale.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class SaleProdParentDetialHolder extends RecyclerView.ViewHolder {

    ImageView iv_product_picture;
    TextView tv_product_sort;
    TextView tv_product_title;
    TextView tv_prod_color;
    TextView tv_prod_size;
    TextView tv_prd_num;
    TextView tv_prd_price;
    TextView tv_prd_xj;
    TextView tv_prd_discout;
    TextView tv_prd_return_state;
    TextView tv_prd_discout_price;
    TextView tv_prd_profit_price;
    LinearLayout lin_product_item;



    /**
     * Receives the SKU bean of the row whose picture was tapped; that bean may be null when the
     * row was bound without one.
     */
    public interface SkuSelectListener {
        void onSkuSelected(ProductInfoListBean.ToPendSkuAttrsBean bean);
    }

    public SaleProdParentDetialHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * bean may be null. Color and size are then cleared, and the count parse below throws, and the
     * catch leaves the price fields empty.
     */
    public void bindData(Context context, boolean isInList, ProductInfoListBean productBean, List<ProductInfoListBean> productLists, int position, ProductInfoListBean.ToPendSkuAttrsBean bean, SaleProdParentDetialHolder.SkuSelectListener callback, boolean hasFocus) {
        try {
            // Evaluated left to right as int addition before string concatenation, so position 0
            // shows "1", not "01".
            tv_product_sort.setText(position + 1 + "");
            // A null productBean throws here and the catch skips the rest of the binding. A null
            // code or name becomes empty, so a null code with name "Coat" shows ",Coat".
            String productCode = productBean.getProductCode() == null ? "":productBean.getProductCode();
            String productName = productBean.getProductName() == null ? "":productBean.getProductName();
            tv_product_title.setText(productCode+","+productName );
            if (bean != null){
                tv_prod_color.setText(bean.getColourName()== null ? "" :bean.getColourName());
                tv_prod_size.setText(bean.getSizeName()== null ? "":bean.getSizeName());
            } else {
                tv_prod_color.setText("");
                tv_prod_size.setText("");
            }
            // Set on each bind so a recycled row forwards the current SKU rather than the one it
            // held before.
            iv_product_picture.setOnClickListener(new SkuClickHandler(this, callback, bean));

                try {
                    RequestCreator picasso=null;

                    // Only the text before the first comma is loaded, so "a.jpg,b.jpg" loads
                    // "a.jpg"; an empty or null value loads the default cloth image resource
                    // instead. Every branch resizes to dp20 by dp22, which centerCrop needs. The
                    // inner catch keeps an image failure from stopping the rest of the binding.
                    if (!TextUtils.isEmpty(productBean.getImg()) ) {
                        if(productBean.getImg().contains(",")){
                           picasso = Picasso.with(context).load(productBean.getImg().substring(0, productBean.getImg().indexOf(",")));
                            picasso.centerCrop();
                            picasso.resize((int) context.getResources().getDimension(R.dimen.dp20), (int) context.getResources().getDimension(R.dimen.dp22));
                            picasso.placeholder(ContextCompat.getDrawable(context,R.mipmap.icon_cloth_default));
                            picasso.into(iv_product_picture);
                        }else{
                             picasso = Picasso.with(context).load(productBean.getImg());
                            picasso.centerCrop();
                            picasso.resize((int) context.getResources().getDimension(R.dimen.dp20), (int) context.getResources().getDimension(R.dimen.dp22));
                            picasso.placeholder(ContextCompat.getDrawable(context,R.mipmap.icon_cloth_default));
                            picasso.into(iv_product_picture);
                        }
                    } else {
                        picasso = Picasso.with(context).load(R.mipmap.icon_cloth_default);
                        picasso.centerCrop();
                        picasso.resize((int) context.getResources().getDimension(R.dimen.dp20), (int) context.getResources().getDimension(R.dimen.dp22));
                        picasso.placeholder(ContextCompat.getDrawable(context,R.mipmap.icon_cloth_default));
                        picasso.into(iv_product_picture);
                    }
                } catch (Exception e) {
                  e.printStackTrace();
                }

                // All amount and count views are blanked and the badge hidden before parsing, so a
                // failed parse below leaves empty fields rather than a recycled row's values.
                tv_prd_price.setEnabled(false);
                tv_prd_num.setEnabled(false);
                tv_prd_price.setVisibility(View.VISIBLE);
                tv_prd_num.setVisibility(View.VISIBLE);
                tv_prd_discout.setText("");
                tv_prd_profit_price.setText("");
                tv_prd_discout_price.setText("");
                tv_prd_xj.setText("");
                tv_prd_price.setText("");
                tv_prd_num.setText("");
                tv_prd_return_state.setVisibility(View.GONE);

                // Throws NumberFormatException for a count such as "3.0" or an empty string, and
                // everything from here on is then skipped.
                long count = Long.parseLong(bean.getCount());
                // Truncated as in the child row: "250.8" is displayed from 250.
                long price = bean.getPrice() == null ? 0 : (long) Double.parseDouble(bean.getPrice());
                tv_prd_discout.setText(bean.getDiscountRate() + "%");
                tv_prd_profit_price.setText(StringUtil.formatAmountFen2Yuan("" + bean.getProfit()));
                tv_prd_discout_price.setText(StringUtil.formatAmountFen2Yuan("" + bean.getDiscountPrice()));
                tv_prd_xj.setText(StringUtil.formatAmountFen2Yuan("" + bean.getTotalPrice()));
                tv_prd_price.setText(bean.getPrice() == null ? "" : StringUtil.formatAmountFen2Yuan("" + price));
                tv_prd_num.setText("" + count);
                int returnCount = bean.getReturnCount();
                //销售总量
                long salesCount=bean.getSalesCount()>0? bean.getSalesCount():Long.parseLong(bean.getCount());
                // With sales count 0 and count "4", 1 to 3 returns show the partial badge and 4 or
                // more the full one.
                if(returnCount>0){
                    tv_prd_return_state.setVisibility(View.VISIBLE);
                    if(returnCount<salesCount){
                        tv_prd_return_state.setBackground(ContextCompat.getDrawable(context,R.mipmap.ic_some_return));
                    }else{
                        tv_prd_return_state.setBackground(ContextCompat.getDrawable(context,R.mipmap.ic_all_return));
                    }
                }else{
                    tv_prd_return_state.setVisibility(View.GONE);
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
