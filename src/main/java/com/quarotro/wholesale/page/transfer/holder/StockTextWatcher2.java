/*
 * Turns edits in a stock quantity field into a normalised stock string on the first pending SKU
 * entry of one list item, then tells the holder listener the stock changed and recolours the
 * field. The colour compares the stored stock with the entry's count, both read back as longs with
 * empty treated as zero. The position and list are fixed at construction, so the watcher writes to
 * the same item for its whole life.
 */
package com.quarotro.wholesale.page.transfer.holder;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;

import java.util.List;

class StockTextWatcher2 implements TextWatcher {
    final Context context;
    final int position;
    final List skuList;
    final TransProdParentHolder holder;
    final TransProdParentHolder.ParentHolderListener callback;

    StockTextWatcher2(TransProdParentHolder transProdParentHolder, List list, int position, TransProdParentHolder.ParentHolderListener parentHolderListener, Context context) {
        this.holder = transProdParentHolder;
        this.skuList = list;
        this.position = position;
        this.callback = parentHolderListener;
        this.context = context;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int colorRes;
        // Empty text or a lone sign or dot, as in the middle of typing "-5", stores an empty stock
        // rather than a number.
        if (charSequence.length() <= 0 || charSequence.toString().equals("-") || charSequence.toString().equals(".") || charSequence.toString().equals("+")) {
            ((ProductInfoListBean) this.skuList.get(this.position)).getToPendSkuAttrs().get(0).setStock("");
        } else {
            // The value is stored as the parsed number's decimal string, so leading zeros go:
            // "007" is stored as "7". Text that does not parse, such as "3.", clears the stock.
            try {
                long parsedStock = Long.parseLong(charSequence.toString().trim());
                ((ProductInfoListBean) this.skuList.get(this.position)).getToPendSkuAttrs().get(0).setStock(parsedStock + "");
            } catch (NumberFormatException e) {
                ((ProductInfoListBean) this.skuList.get(this.position)).getToPendSkuAttrs().get(0).setStock("");
            }
        }
        // The listener is told after the new stock is stored, so it reads the updated value; it
        // fires on every change, including ones that clear the stock.
        if (this.callback != null) {
            this.callback.onStockChanged();
        }
        EditText textView = this.holder.tv_prd_num;
        Context context = this.context;
        // Example: stock "12" and count "10" give 12 > 10, so the text turns red_delete; an empty
        // count reads as 0, so any positive stock is highlighted.
        long stock = !TextUtils.isEmpty(((ProductInfoListBean) this.skuList.get(this.position)).getToPendSkuAttrs().get(0).getStock()) ? Long.parseLong(((ProductInfoListBean) this.skuList.get(this.position)).getToPendSkuAttrs().get(0).getStock()) : 0L;
        long count = !TextUtils.isEmpty(((ProductInfoListBean) this.skuList.get(this.position)).getToPendSkuAttrs().get(0).getCount()) ? Long.parseLong(((ProductInfoListBean) this.skuList.get(this.position)).getToPendSkuAttrs().get(0).getCount()) : 0L;
        // Highlight the quantity when it exceeds the available count
        if (stock > count) {
            colorRes = R.color.red_delete;
        } else {
            colorRes = R.color.tab_unselect;
        }
        textView.setTextColor(ContextCompat.getColor(context, colorRes));
    }
}
