/*
 * Fills one editable child SKU row of a purchase list and wires its actions. bindData sizes the
 * row, sets the stock field's input type, swaps in a fresh StockTextWatcher and focus listener,
 * and writes colour, size and stock. It then parses stock and price to show the subtotal. A
 * swipe-menu delete button and the stock watcher report back through ChildActionListener. The
 * watcher kept in textWatcher is what the next bindData removes, so a recycled row does not keep
 * the watcher built for its previous position.
 */
package com.quarotro.wholesale.page.purchase.holder;

import android.content.Context;
import android.text.InputType;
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
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

public class PurchaseProdChildHolder extends RecyclerView.ViewHolder {

    ImageView iv_product_picture;

    ImageView iv_product_add;

    TextView tv_product_sort;

    LinearLayout lin_product_title;

    TextView tv_product_title;

    TextView tv_prod_color;

    TextView tv_prod_size;

    EditText tv_prd_num;

    TextView tv_prd_price;

    TextView tv_prd_xj;

    LinearLayout lin_product_item;

    TextView tv_delete_all;

    TextView tv_delete_som;

    SwipeMenuLayout lin_product_item_sw;

    /**
     * Holds the watcher built by the latest bindData, so the next bind can detach it from
     * tv_prd_num.
     */
    TextWatcher textWatcher;
    public PurchaseProdChildHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void bindData(Context context, int type, final ProductInfoListBean.ToPendSkuAttrsBean attrsBean, List<ProductInfoListBean> beans, int parentPosition, int positions, boolean isdecimal, ChildActionListener callback){
        // positions 0 collapses the swipe container to zero height and hides it, and other rows
        // get the dp31 height. The height is set either way because a recycled holder may have
        // been the other kind.
        if(positions == 0){
            ViewGroup.LayoutParams layoutParams = lin_product_item_sw.getLayoutParams();
            layoutParams.height = 0;
            lin_product_item_sw.setLayoutParams(layoutParams);
            lin_product_item_sw.setVisibility(View.GONE);
        }else{
            ViewGroup.LayoutParams layoutParams = lin_product_item_sw.getLayoutParams();
            layoutParams.height = (int)context.getResources().getDimension(R.dimen.dp31);
            lin_product_item_sw.setLayoutParams(layoutParams);
            lin_product_item_sw.setVisibility(View.VISIBLE);
        }
        try {
            // The delete button in the swipe menu gets a listener bound to this row's attrsBean
            // and the caller's callback.
            tv_delete_som.setOnClickListener(new ChildSwipeClickListener(this, callback, attrsBean));

            // Without isdecimal the field takes plain digits; with it the signed flag is added,
            // which lets a minus sign be typed.
            if(!isdecimal)
                tv_prd_num.setInputType(InputType.TYPE_CLASS_NUMBER);
            else
                tv_prd_num.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_SIGNED);

            // The watcher of the last bind goes first; if the field keeps its focus, the new one is
            // attached below, after the text is set.
            tv_prd_num.removeTextChangedListener(textWatcher);
            // The watcher captures beans, parentPosition and positions, so it has to be rebuilt
            // for every bind of a reused holder.
            textWatcher = new StockTextWatcher(this, beans, parentPosition, positions, callback, context, type);
            tv_prd_num.setOnFocusChangeListener(new StockFocusListener(this));
            tv_delete_all.setVisibility(View.GONE);
            iv_product_picture.setVisibility(View.INVISIBLE);//图片
            lin_product_title.setVisibility(View.INVISIBLE);//标题

            tv_prod_color.setText(attrsBean.getColourName() == null ? "" : attrsBean.getColourName());
            tv_prod_size.setText(attrsBean.getSizeName() == null ? "" : attrsBean.getSizeName());
            // No watcher is attached at this point, so this programmatic text is not seen as a
            // user edit.
            tv_prd_num.setText( attrsBean.getStock()==null?"":attrsBean.getStock());
            if (tv_prd_num.hasFocus()) {
                tv_prd_num.addTextChangedListener(textWatcher);
            }

            // Stock and price must parse as whole numbers. A null or non-numeric value throws
            // here, and the catch clears the subtotal, shows the price as it stands and resets
            // the colours.
            long num = Long.parseLong(attrsBean.getStock());
            long money = MoneyUtils.multiply(num, Long.parseLong(attrsBean.getPrice()));
            // Type 0 shows the money value and the price through StringUtil.formatAmountFen2Yuan;
            // any other type masks both cells with six asterisks.
            if(type == 0){
                tv_prd_xj.setText(StringUtil.formatAmountFen2Yuan(money+""));
                tv_prd_price.setText( attrsBean.getPrice()==null?"":StringUtil.formatAmountFen2Yuan(attrsBean.getPrice()) );
            }else{
                tv_prd_xj.setText("******");
                tv_prd_price.setText("******");
            }
            // A negative stock paints all five text cells red_delete. Colours are set in both
            // branches so a recycled row drops the previous row's red.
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
            // Checks both attrsBean and its price for null, since either being null may be what
            // threw.
            tv_prd_price.setText(type != 0 ? "******" : attrsBean == null || attrsBean.getPrice() == null ? "" : StringUtil.formatAmountFen2Yuan(attrsBean.getPrice()));
            tv_prd_xj.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            tv_prd_price.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            tv_prd_num.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            tv_prod_color.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            tv_prod_size.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
        }

    }

    /**
     * Passed to ChildSwipeClickListener and StockTextWatcher; onItemClick takes the row's SKU
     * bean, and onDelete takes no arguments.
     */
    public interface ChildActionListener{
        public void onItemClick(ProductInfoListBean.ToPendSkuAttrsBean attrsBean);

        public void onDelete();
    }

}
