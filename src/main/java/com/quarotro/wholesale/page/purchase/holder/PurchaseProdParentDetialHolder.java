/*
 * Fills the parent row of a purchase detail list with the product's position, code, name and
 * picture, and the colour, size, stock, price and subtotal of one SKU. Image loading sits in its
 * own try, so a Picasso failure is logged without stopping the rest of the bind. Any other failure
 * ends bindData in the outer catch. Tapping the picture hands the SKU to a SkuSelectListener
 * through ParentDetailClickListener.
 */
package com.quarotro.wholesale.page.purchase.holder;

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
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.squareup.picasso.Picasso;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class PurchaseProdParentDetialHolder extends RecyclerView.ViewHolder {

    ImageView iv_product_picture;

    TextView tv_product_sort;

    TextView tv_product_title;

    TextView tv_prod_color;

    TextView tv_prod_size;

    TextView tv_prd_num;

    TextView tv_prd_price;

    TextView tv_prd_xj;

    LinearLayout lin_product_item;
    public PurchaseProdParentDetialHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void bindData(Context context, int type, final ProductInfoListBean detail, List<ProductInfoListBean> beans, final int positions, final ProductInfoListBean.ToPendSkuAttrsBean attrsBean, SkuSelectListener listener){
        try {
            // Positions are zero-based, so the first row shows "1".
            tv_product_sort.setText((positions+1)+"");

            // Colour and size are written only when attrsBean is present.
            if(attrsBean!=null){
                tv_prod_color.setText(attrsBean.getColourName()==null?"":attrsBean.getColourName());
                tv_prod_size.setText(attrsBean.getSizeName()==null?"":attrsBean.getSizeName());
            }
            // The title joins product code and name with a comma. A null part appears as the text
            // null through string concatenation.
            tv_product_title.setText(detail.getProductCode() + "," + detail.getProductName());

            // The click listener is rebuilt on every bind so it carries this row's attrsBean and
            // listener.
            iv_product_picture.setOnClickListener(new ParentDetailClickListener(this,listener, attrsBean ));
            iv_product_picture.setVisibility(View.VISIBLE);

            tv_prd_num.setVisibility(View.VISIBLE);

            try {
                String url;
                if(!TextUtils.isEmpty(detail.getImg())){
                    // Only the first of several comma-separated images is shown
                    if(detail.getImg().contains(",")){
                        // For "a.jpg,b.jpg", indexOf finds the comma at 5 and substring(0,5) loads
                        // "a.jpg".
                        url = detail.getImg().substring(0,detail.getImg().indexOf(","));
                        Picasso.with(context).load(url)
                                .centerCrop()
                                .resize((int) context.getResources().getDimension(R.dimen.dp20), (int) context.getResources().getDimension(R.dimen.dp22) )
                                .placeholder( ContextCompat.getDrawable(context,R.mipmap.icon_cloth_default))
                                .into(iv_product_picture);
                    }else{
                        // A single URL is loaded as is, with the same dp20 by dp22 centre-cropped
                        // size and placeholder.
                        Picasso.with(context).load(detail.getImg())
                                .centerCrop()
                                .resize((int) context.getResources().getDimension(R.dimen.dp20), (int) context.getResources().getDimension(R.dimen.dp22) )
                                .placeholder( ContextCompat.getDrawable(context,R.mipmap.icon_cloth_default))
                                .into(iv_product_picture);
                    }

                }else{
                    // With no image, the default cloth drawable is loaded through Picasso too, so
                    // the view gets the same resize and crop as a loaded picture.
                    Picasso.with(context).load(R.mipmap.icon_cloth_default)
                            .centerCrop()
                            .resize((int) context.getResources().getDimension(R.dimen.dp20), (int) context.getResources().getDimension(R.dimen.dp22) )
                            .placeholder( ContextCompat.getDrawable(context,R.mipmap.icon_cloth_default) )
                            .into(iv_product_picture);
                }
            }catch (Exception e){
                e.printStackTrace();
            }


            // Stock and price must parse as whole numbers. A null value is shown blank; a
            // non-numeric value throws into the outer catch, so the amounts, colours and stock
            // text stay as the previous binding left them.
            long num = attrsBean.getStock()==null?0:Long.parseLong(attrsBean.getStock());
            // A null price gives money 0, and a null stock gives num 0. With stock "2" and price
            // "500", multiply receives 2 and 500.
            long money = attrsBean.getPrice()==null?0:MoneyUtils.multiply(num, Long.parseLong(attrsBean.getPrice()));
            if(type == 0){
                // For type 0 the subtotal is left blank when either stock or price is null, since
                // money then does not come from both values.
                tv_prd_xj.setText(attrsBean.getStock()==null||attrsBean.getPrice()==null?"":StringUtil.formatAmountFen2Yuan(money+""));
                tv_prd_price.setText( attrsBean.getPrice()==null?"":StringUtil.formatAmountFen2Yuan(attrsBean.getPrice()) );
            }else{
                tv_prd_xj.setText("******");
                tv_prd_price.setText("******");
            }
            // A negative stock turns the title red too, which the child rows do not colour. Both
            // branches set all six colours so recycled rows are reset.
            if(num<0){
                tv_prd_xj.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
                tv_prd_price.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
                tv_prd_num.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
                tv_prod_color.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
                tv_prod_size.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
                tv_product_title.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
            }else{
                tv_prd_xj.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
                tv_prd_price.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
                tv_prd_num.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
                tv_prod_color.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
                tv_prod_size.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
                tv_product_title.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            }
            tv_prd_num.setText(attrsBean.getStock()==null?"":attrsBean.getStock());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Receives a ToPendSkuAttrsBean; ParentDetailClickListener is built with this listener and the
     * row's bean.
     */
    public interface SkuSelectListener{
        public void onSkuClick(ProductInfoListBean.ToPendSkuAttrsBean attrsBean);
    }
}
