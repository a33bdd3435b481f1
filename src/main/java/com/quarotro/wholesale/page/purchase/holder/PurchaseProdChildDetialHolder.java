/*
 * Fills one child SKU row of a read-only purchase list from a ToPendSkuAttrsBean. bindData sizes
 * the row, hides the picture, add icon and title cells, and writes colour, size and stock text. It
 * then parses stock and price to compute a subtotal through MoneyUtils.multiply. Type 0 shows
 * formatted amounts while any other type masks them, and a negative stock turns the row red. Views
 * reach the fields through ButterKnife.bind and PurchaseProdChildDetialHolder_ViewBinding.
 */
package com.quarotro.wholesale.page.purchase.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class PurchaseProdChildDetialHolder extends RecyclerView.ViewHolder {

    ImageView iv_product_picture;

    ImageView iv_product_add;

    TextView tv_product_sort;

    TextView tv_product_title;

    TextView tv_prod_color;

    TextView tv_prod_size;

    TextView tv_prd_num;

    TextView tv_prd_price;

    TextView tv_prd_xj;

    LinearLayout lin_product_item;

    LinearLayout lin_product_title;
    /**
     * Binding fills each field from itemView once per holder, before any bindData call.
     */
    public PurchaseProdChildDetialHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void bindData(Context context, int type, final ProductInfoListBean.ToPendSkuAttrsBean attrsBean, List<ProductInfoListBean> beans, int parentPosition, int positions, Callback callback){
        // The first child (positions 0) is collapsed to zero height and gone, and every other
        // child gets the dp31 height and is shown. Both branches set the height because a recycled
        // holder may arrive in either state.
        if(positions == 0){
            ViewGroup.LayoutParams layoutParams = lin_product_item.getLayoutParams();
            layoutParams.height = 0;
            lin_product_item.setLayoutParams(layoutParams);
            lin_product_item.setVisibility(View.GONE);
        }else{
            ViewGroup.LayoutParams layoutParams = lin_product_item.getLayoutParams();
            layoutParams.height = (int)context.getResources().getDimension(R.dimen.dp31);
            lin_product_item.setLayoutParams(layoutParams);
            lin_product_item.setVisibility(View.VISIBLE);
        }
        try {
            // INVISIBLE rather than GONE keeps these cells' space in the layout, so the remaining
            // columns do not shift left.
            lin_product_title.setVisibility(View.INVISIBLE);

            iv_product_add.setVisibility(View.INVISIBLE);
            iv_product_picture.setVisibility(View.INVISIBLE);//图片

            tv_prod_color.setText(attrsBean.getColourName() == null ? "" : attrsBean.getColourName());
            tv_prod_size.setText(attrsBean.getSizeName() == null ? "" : attrsBean.getSizeName());
            tv_prd_num.setText( attrsBean.getStock()==null?"":attrsBean.getStock());

            // Stock and price must parse as whole numbers. A null or non-numeric value throws
            // here, and the catch clears the subtotal, shows the price as it stands and resets
            // the colours. For example, stock "3" and price "1500" reach multiply as 3 and 1500.
            long num = Long.parseLong(attrsBean.getStock());
            long money = MoneyUtils.multiply(num, Long.parseLong(attrsBean.getPrice()));
            // With type 0 the subtotal is money turned into a string with money+"" and formatted
            // by StringUtil.formatAmountFen2Yuan, and the price is formatted the same way. Any
            // other type shows six asterisks in both cells.
            if(type == 0){
                tv_prd_xj.setText(StringUtil.formatAmountFen2Yuan(money+""));
                tv_prd_price.setText( attrsBean.getPrice()==null?"":StringUtil.formatAmountFen2Yuan(attrsBean.getPrice()) );
            }else{
                tv_prd_xj.setText("******");
                tv_prd_price.setText("******");
            }
            // Colours are set on every bind, in both branches, so a recycled row never keeps the
            // red of a previous negative stock.
            if(num<0){
                tv_prd_xj.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
                tv_prd_price.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
                tv_prd_num.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
                tv_prod_color.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
                tv_prod_size.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
            }else{
                tv_prd_xj.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
                tv_prd_price.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
                tv_prd_num.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
                tv_prod_color.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
                tv_prod_size.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            }
        }catch (Exception e){
            e.printStackTrace();
            tv_prd_xj.setText(type == 0 ? "" : "******");
            // The price cell checks both attrsBean and its price for null, since the exception may
            // have come from either being null.
            tv_prd_price.setText(type != 0 ? "******" : attrsBean == null || attrsBean.getPrice() == null ? "" : StringUtil.formatAmountFen2Yuan(attrsBean.getPrice()));
            tv_prd_xj.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            tv_prd_price.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            tv_prd_num.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            tv_prod_color.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            tv_prod_size.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
        }

    }

    public interface Callback{
    }

}
