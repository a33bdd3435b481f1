/*
 * Mirrors the child watcher for a parent row, but always edits the first sku (index 0) of the
 * product at groupIndex. Each change stores the parsed counted stock and calls onAddProduct. When
 * a stock is stored it recolours the field and writes the gain/loss, counted stock minus the sku's
 * count, to the model and to tv_stock_yk.
 */
package com.quarotro.wholesale.page.inventory.holder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;

import java.util.List;

/** 父項 stock EditText 動態 watcher：更新 model + 盈虧數據 + callback */
class ParentStockTextWatcher implements android.text.TextWatcher {
    final StockPdParentHolder holder;
    final List skuList;
    final int groupIndex;
    final StockPdParentHolder.ParentActionListener callback;

    ParentStockTextWatcher(StockPdParentHolder h, List list, int g,
                           StockPdParentHolder.ParentActionListener cb) {
        this.holder = h; this.skuList = list; this.groupIndex = g; this.callback = cb;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A lone "-" or "." cannot parse, so it goes straight to the empty case instead of through
        // the exception path.
        if (s.length() > 0 && !s.toString().equals("-") && !s.toString().equals(".")) {
            String inputStr = s.toString().trim();
            try {
                // Parsing and then re-stringifying normalises the input, so "007" is stored as
                // "7".
                long tempSum = Long.parseLong(inputStr);
                ((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                        .get(0).setStock(tempSum + "");
            } catch (NumberFormatException e) {
                // Text that is not a whole number stores "" as the stock.
                ((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                        .get(0).setStock("");
            }
        } else {
            ((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                    .get(0).setStock("");
        }
        // onAddProduct runs on every change, before the background and gain/loss are updated.
        if (callback != null) callback.onAddProduct();
        long bookCount = Long.parseLong(((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                .get(0).getCount());
        if (!TextUtils.isEmpty(((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                .get(0).getStock())) {
            long countedStock = Long.parseLong(((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                    .get(0).getStock());
            if (countedStock == 0) holder.tv_stock_pd.setBackgroundResource(R.mipmap.ic_red_rectangle);
            else holder.tv_stock_pd.setBackgroundResource(R.mipmap.ic_gray_rectangle);
            // Example: count "5" and typed "8" store and show 3, while typed "0" shows -5 on a red
            // background.
            long diff = countedStock - bookCount;
            ((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                    .get(0).setXiaoji(diff + "");
            holder.tv_stock_yk.setText(diff + "");
        } else {
            ((ProductInfoListBean) skuList.get(groupIndex)).getToPendSkuAttrs()
                    .get(0).setXiaoji("");
            // Unlike the child watcher, this branch clears the model's gain/loss to "" while the
            // field still shows minus the count, e.g. -5 for count "5".
            holder.tv_stock_yk.setText(0 - bookCount + "");
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }
}
