/*
 * Writes the quantity typed into a child row back into the matching SKU of the product list and
 * refreshes that row's subtotal. On each change, onTextChanged stores the parsed stock in
 * list.get(position).getToPendSkuAttrs().get(childIndex) and notifies the listener. It then
 * recomputes the subtotal from the stored stock and price, saves it with setXiaoji and shows it.
 * The holder's views are recoloured by the sign of the stock.
 */
package com.quarotro.wholesale.page.purchase.holder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.quarotro.wholesale.dialog.MoneyUtils;
import com.valnono.haide.lib_common.util.StringUtil;

import java.util.List;

class StockTextWatcher implements TextWatcher {
    /**
     * Raw list; each element is cast to ProductInfoListBean, and position together with childIndex
     * picks the SKU to update.
     */
    final List list;
    final int position;
    final int childIndex;
    final Context context;
    /**
     * 0 shows the formatted subtotal; any other value masks it.
     */
    final int type;
    final PurchaseProdChildHolder.ChildActionListener listener;
    final PurchaseProdChildHolder holder;

    StockTextWatcher(PurchaseProdChildHolder holder, List list, int position, int childIndex, PurchaseProdChildHolder.ChildActionListener listener, Context context, int type) {
        this.holder = holder;
        this.list = list;
        this.position = position;
        this.childIndex = childIndex;
        this.listener = listener;
        this.context = context;
        this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        long stock;
        // Empty text and a lone "-", "+" or "." are stored as an empty stock instead of being
        // parsed, so typing the first character of "-3" does not fail. "007" is stored as "7", and
        // "1.5" is stored as empty because only whole numbers parse.
        if (s.length() > 0 && !s.toString().equals("-") && !s.toString().equals(".") && !s.toString().equals("+")) {
            String stockStr = s.toString().trim();
            try {
                stock = Long.parseLong(stockStr);
                ((ProductInfoListBean) list.get(position)).getToPendSkuAttrs().get(childIndex).setStock(stock + "");
            } catch (NumberFormatException e) {
                ((ProductInfoListBean) list.get(position)).getToPendSkuAttrs().get(childIndex).setStock("");
            }
        } else {
            ((ProductInfoListBean) list.get(position)).getToPendSkuAttrs().get(childIndex).setStock("");
        }

        // Called after the new stock is stored and before the subtotal is recomputed.
        if (listener != null) {
            listener.onDelete();
        }

        // Recompute the subtotal from the stored quantity and price
        stock = !TextUtils.isEmpty(((ProductInfoListBean) list.get(position)).getToPendSkuAttrs().get(childIndex).getStock())
                ? Long.parseLong(((ProductInfoListBean) list.get(position)).getToPendSkuAttrs().get(childIndex).getStock())
                : 0;

        // An empty stock or price counts as 0, so clearing the field multiplies the price by 0.
        long price = !TextUtils.isEmpty(((ProductInfoListBean) list.get(position)).getToPendSkuAttrs().get(childIndex).getPrice())
                ? Long.parseLong(((ProductInfoListBean) list.get(position)).getToPendSkuAttrs().get(childIndex).getPrice())
                : 0;

        long xiaoji = MoneyUtils.multiply(price, stock);

        // A negative stock marks five views red_delete; otherwise they go back to tab_unselect.
        if (stock < 0) {
            holder.tv_prd_xj.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
            holder.tv_prd_price.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
            holder.tv_prd_num.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
            holder.tv_prod_color.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
            holder.tv_prod_size.setTextColor(ContextCompat.getColor(context, R.color.red_delete));
        } else {
            holder.tv_prd_xj.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            holder.tv_prd_price.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            holder.tv_prd_num.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            holder.tv_prod_color.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
            holder.tv_prod_size.setTextColor(ContextCompat.getColor(context, R.color.tab_unselect));
        }

        ((ProductInfoListBean) list.get(position)).getToPendSkuAttrs().get(childIndex).setXiaoji(xiaoji + "");

        // The subtotal has already been stored on the SKU whatever type is; only the displayed
        // text is masked when type is not 0.
        holder.tv_prd_xj.setText(type == 0 ? StringUtil.formatAmountFen2Yuan(xiaoji + "") : "******");
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
