/*
 * Binds one SKU line of a sale product list into a RecyclerView row, with view fields wired by
 * ButterKnife through the matching _ViewBinding class during construction. bindChild first sizes
 * or collapses the row by group position. It then fills colour, size, count, price, discount,
 * profit, discounted price and subtotal text. Last, it picks a return-state badge by comparing the
 * return count with the sales count. parseCount gives a count parse that tolerates bad input, and
 * a broad catch keeps any other failure inside bindChild.
 */
package com.quarotro.wholesale.page.sale.holder;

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
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class SaleProdChildDetialHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the binding class in this package can assign them; they are null until
     * the constructor binds them and again after unbind.
     */
    ImageView iv_product_picture;
    TextView tv_prod_color;
    TextView tv_prod_size;
    TextView tv_prd_num;
    TextView tv_prd_price;
    TextView tv_prd_xj;
    TextView tv_prd_discout;
    TextView tv_prd_return_state;
    TextView tv_prd_discout_price;
    LinearLayout lin_product_item;
    LinearLayout lin_product_title;
    TextView tv_prd_profit_price;


    public interface DetailCallback {
    }

    public SaleProdChildDetialHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindChild(Context context, boolean isInList, ProductInfoListBean.ToPendSkuAttrsBean bean, List<ProductInfoListBean> productLists, int position, int groupPosition,
                          SaleProdChildDetialHolder.DetailCallback callback, boolean hasFocus) {
        // Both branches set height and visibility because holders are recycled: a row collapsed
        // for group 0 has to be restored explicitly when it is reused, for example for group 2.
        if (groupPosition == 0) {
            ViewGroup.LayoutParams layoutParams = lin_product_item.getLayoutParams();
            layoutParams.height =0;
            lin_product_item.setLayoutParams(layoutParams);
            lin_product_item.setVisibility(View.GONE);
        }else{
            ViewGroup.LayoutParams layoutParams = lin_product_item.getLayoutParams();
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp31);
            lin_product_item.setLayoutParams(layoutParams);
            lin_product_item.setVisibility(View.VISIBLE);
        }

        try {
            // INVISIBLE rather than GONE, so the picture and title still take up their layout
            // space.
            iv_product_picture.setVisibility(View.INVISIBLE);

            lin_product_title.setVisibility(View.INVISIBLE);
            tv_prod_size.setText(bean.getSizeName() == null ? "均码" : bean.getSizeName());
            // Overwritten below by the parsed count; this text only remains if the count does not
            // parse.
            tv_prd_num.setText(bean.getStock() == null? "" : bean.getCount());

            tv_prod_color.setText(bean.getColourName() == null ? "均色" : bean.getColourName());
            // Null when the count is null or non-numeric; the other views are still filled in.
            Long count = parseCount(bean.getCount());
            // The price string is parsed as a double and truncated before formatting, so "1999.9"
            // becomes 1999. A non-numeric price throws here, and the catch then skips every view
            // set after this line, which keep their previous text.
            long price = bean.getPrice() == null ? 0 : (long) Double.parseDouble(bean.getPrice());
            tv_prd_discout.setText(bean.getDiscountRate() + "%");
            tv_prd_profit_price.setText(StringUtil.formatAmountFen2Yuan("" + bean.getProfit()));
            tv_prd_discout_price.setText(StringUtil.formatAmountFen2Yuan("" + bean.getDiscountPrice()));
            tv_prd_xj.setText(StringUtil.formatAmountFen2Yuan("" + bean.getTotalPrice()));
            tv_prd_price.setText(bean.getPrice() == null ? "" : StringUtil.formatAmountFen2Yuan("" + price));
            if (count != null) {
                tv_prd_num.setText("" + count);
            }

//退货状态
            int returnCount = bean.getReturnCount();
            //销售总量
            long salesCount = bean.getSalesCount() > 0 ? bean.getSalesCount() : (count == null ? 0 : count);
            // salesCount is the bean's value when positive, otherwise the parsed count, otherwise
            // 0. With sales count 0 and count "5", 2 returns show the partial badge and 5 or more
            // the full one. With no usable count, any return shows the full badge.
            if (returnCount > 0) {
                tv_prd_return_state.setVisibility(View.VISIBLE);
                if (returnCount < salesCount) {
                    tv_prd_return_state.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_some_return));
                } else {
                    tv_prd_return_state.setBackground(ContextCompat.getDrawable(context, R.mipmap.ic_all_return));
                }
            } else {
                tv_prd_return_state.setVisibility(View.GONE);
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Long.parseLong rejects null, blank and decimal text, so "12" gives 12 while "12.0" or " 12"
     * give null.
     */
    private static Long parseCount(String count) {
        try {
            return Long.parseLong(count);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
