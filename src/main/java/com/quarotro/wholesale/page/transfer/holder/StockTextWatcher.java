/*
 * Writes the quantity typed in a row's number field into the stock of one SKU, the one at skuIndex
 * of the product at productIndex in the shared list. After each write it tells the listener the
 * stock changed and recolors the holder's field, red when the stored stock exceeds that SKU's
 * available count. The context only resolves the colors. The child holder builds a new watcher on
 * every bind, and its focus listener attaches the watcher only while the field is focused.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;

import java.util.List;

class StockTextWatcher implements TextWatcher {
    final Context context;
    final int skuIndex;
    final TransProdChildHolder.ChildHolderListener listener;
    final List products;
    final int productIndex;
    final TransProdChildHolder holder;

    StockTextWatcher(TransProdChildHolder transProdChildHolder, List list, int productIndex, int skuIndex, TransProdChildHolder.ChildHolderListener childHolderListener, Context context) {
        this.holder = transProdChildHolder;
        this.products = list;
        this.productIndex = productIndex;
        this.skuIndex = skuIndex;
        this.listener = childHolderListener;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, or a lone minus, plus or decimal point, is a partial entry. It is stored as
        // an empty stock instead of being handed to the parser.
        if (s.length() <= 0 || s.toString().equals("-") || s.toString().equals(".") || s.toString().equals("+")) {
            ((ProductInfoListBean) this.products.get(this.productIndex)).getToPendSkuAttrs().get(this.skuIndex).setStock("");
        } else {
            // The text is parsed and re-stored, so "007" is saved as "7". Text that is not a whole
            // number is stored as an empty stock.
            String stock;
            try {
                stock = Long.parseLong(s.toString().trim()) + "";
            } catch (NumberFormatException e) {
                stock = "";
            }
            ((ProductInfoListBean) this.products.get(this.productIndex)).getToPendSkuAttrs().get(this.skuIndex).setStock(stock);
        }
        // The listener is told even when the stored stock is empty, so totals that depend on it
        // can drop that SKU's quantity.
        if (this.listener != null) {
            this.listener.onStockChanged();
        }
        // An empty stock or count counts as 0. For example, stock 12 against count 10 turns the
        // field red, stock 10 against count 10 keeps the unselected color, and an empty stock
        // against count 5 also keeps it.
        if ((TextUtils.isEmpty(((ProductInfoListBean) this.products.get(this.productIndex)).getToPendSkuAttrs().get(this.skuIndex).getStock()) ? 0 : Long.parseLong(((ProductInfoListBean) this.products.get(this.productIndex)).getToPendSkuAttrs().get(this.skuIndex).getStock())) > (TextUtils.isEmpty(((ProductInfoListBean) this.products.get(this.productIndex)).getToPendSkuAttrs().get(this.skuIndex).getCount()) ? 0 : Long.parseLong(((ProductInfoListBean) this.products.get(this.productIndex)).getToPendSkuAttrs().get(this.skuIndex).getCount()))) {
            this.holder.tv_prd_num.setTextColor(ContextCompat.getColor(this.context, R.color.red_delete));
        } else {
            this.holder.tv_prd_num.setTextColor(ContextCompat.getColor(this.context, R.color.tab_unselect));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
