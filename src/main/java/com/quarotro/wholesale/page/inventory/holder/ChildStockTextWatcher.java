/*
 * Keeps one sku in step with the counted stock typed into a child row. Each edit writes the parsed
 * stock back to that sku and notifies the callback. It then derives the gain/loss as counted stock
 * minus the sku's count, stores it with setXiaoji and shows it in tv_stock_yk. The sku is looked
 * up again on every edit: groupIndex picks the product in skuList and skuIndex picks the sku in
 * that product's ToPendSkuAttrs list.
 */
package com.quarotro.wholesale.page.inventory.holder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;

import java.util.List;

/** 子項 stock EditText 動態 watcher：更新 model + 盈虧數據 + callback */
class ChildStockTextWatcher implements android.text.TextWatcher {
    final StockPdChildHolder holder;
    /**
     * Raw list whose elements are cast to ProductInfoListBean on every access.
     */
    final List skuList;
    final int groupIndex, skuIndex;
    final StockPdChildHolder.ChildActionListener callback;

    ChildStockTextWatcher(StockPdChildHolder h, List list, int g, int s, StockPdChildHolder.ChildActionListener cb) {
        this.holder = h; this.skuList = list; this.groupIndex = g;
        this.skuIndex = s; this.callback = cb;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, or text that is not a whole number, stores "" as the stock.
        if (s.length() > 0 && !s.toString().equals("-") && !s.toString().equals(".")) {
            // Long.parseLong accepts a leading sign, so "-3" is stored as "-3", while a lone "-"
            // or "." never gets here. Re-stringifying the parsed value normalises the text, so
            // "007" is stored as "7".
            String inputStr = s.toString().trim();
            try {
                long tempSum = Long.parseLong(inputStr);
                ((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                        .get(skuIndex).setStock(tempSum + "");
            } catch (NumberFormatException e) {
                ((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                        .get(skuIndex).setStock("");
            }
        } else {
            ((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                    .get(skuIndex).setStock("");
        }
        // The callback fires on every change, including one that clears the stock, and before the
        // gain/loss is worked out.
        if (callback != null) callback.onAddSku();
        long bookCount = Long.parseLong(((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                .get(skuIndex).getCount());
        if (!TextUtils.isEmpty(((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                .get(skuIndex).getStock())) {
            long countedStock = Long.parseLong(((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                    .get(skuIndex).getStock());
            if (countedStock == 0) holder.tv_stock_pd.setBackgroundResource(R.mipmap.ic_red_rectangle);
            else holder.tv_stock_pd.setBackgroundResource(R.mipmap.ic_gray_rectangle);
            // Example: count "10" and typed "12" give diff 2, while typed "0" gives -10 and a red
            // background instead of gray.
            long diff = countedStock - bookCount;
            ((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                    .get(skuIndex).setXiaoji(diff + "");
            holder.tv_stock_yk.setText(diff + "");
        } else {
            // With no stock stored, the whole count is a loss: count "10" gives -10 both in the
            // model and on screen.
            long diff = 0 - bookCount;
            ((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                    .get(skuIndex).setXiaoji(diff + "");
            holder.tv_stock_yk.setText(diff + "");
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
