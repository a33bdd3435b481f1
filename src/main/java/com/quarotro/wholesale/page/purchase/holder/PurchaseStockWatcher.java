/*
 * Keeps the first pending SKU of one product row in step with the quantity typed into that row,
 * then redraws the row from it. On each change, onTextChanged stores the parsed quantity as the
 * SKU's stock and calls the listener's onRefresh. It then reads the stock back, multiplies it by
 * the SKU price into a subtotal, recolours six row views by the sign of the quantity, and stores
 * and shows the subtotal. The holder, item list, position and callback are shared with the holder
 * that owns this row.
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

class PurchaseStockWatcher implements TextWatcher {
	final PurchaseProdParentHolder holder;
	final List items;
	final int position;
	final PurchaseProdParentHolder.OnProductActionListener callback;
	final Context context;
	final int displayMode;

	PurchaseStockWatcher(PurchaseProdParentHolder holder, List items, int position,
						 PurchaseProdParentHolder.OnProductActionListener callback, Context context,
						 int displayMode) {
		this.holder = holder;
		this.items = items;
		this.position = position;
		this.callback = callback;
		this.context = context;
		this.displayMode = displayMode;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// A lone sign or dot is an unfinished entry, so it and empty text clear the stock instead
		// of reaching Long.parseLong.
		if (s.length() > 0 && !s.toString().equals("-") && !s.toString().equals(".") && !s.toString().equals("+")) {
			String quantityStr = s.toString().trim();
			try {
				long quantity = Long.parseLong(quantityStr);
				((ProductInfoListBean) items.get(position))
						.getToPendSkuAttrs().get(0).setStock("" + quantity);
			} catch (NumberFormatException e) {
				((ProductInfoListBean) items.get(position))
						.getToPendSkuAttrs().get(0).setStock("");
			}
		} else {
			((ProductInfoListBean) items.get(position))
					.getToPendSkuAttrs().get(0).setStock("");
		}
		// onRefresh runs after the stock is written but before the subtotal is stored, so a
		// listener sees the new stock with the previous xiaoji value.
		if (callback != null) {
			callback.onRefresh();
		}

		// Reading the stock back gives 0 when it was cleared; typing "-3" stores "-3" and yields
		// quantity -3.
		long quantity = 0;
		if (!TextUtils.isEmpty(((ProductInfoListBean) items.get(position))
				.getToPendSkuAttrs().get(0).getStock())) {
			quantity = Long.parseLong(((ProductInfoListBean) items.get(position))
					.getToPendSkuAttrs().get(0).getStock());
		}

		String unitPriceStr = ((ProductInfoListBean) items.get(position))
				.getToPendSkuAttrs().get(0).getPrice();
		// The price string is parsed as a double and truncated, so "1250.7" becomes 1250; an empty
		// price counts as 0.
		long unitPrice = !TextUtils.isEmpty(unitPriceStr)
				? (long) Double.parseDouble(unitPriceStr) : 0;
		long subtotal = MoneyUtils.multiply(unitPrice, quantity);

		// Negative quantities are shown in red
		int colorRes;
		if (quantity < 0) {
			colorRes = R.color.red_delete;
		} else {
			colorRes = R.color.tab_unselect;
		}
		holder.tv_prd_xj.setTextColor(ContextCompat.getColor(context, colorRes));
		holder.tv_prd_price.setTextColor(ContextCompat.getColor(context, colorRes));
		holder.tv_prd_num.setTextColor(ContextCompat.getColor(context, colorRes));
		holder.tv_prod_color.setTextColor(ContextCompat.getColor(context, colorRes));
		holder.tv_prod_size.setTextColor(ContextCompat.getColor(context, colorRes));
		holder.tv_product_title.setTextColor(ContextCompat.getColor(context, colorRes));

		((ProductInfoListBean) items.get(position))
				.getToPendSkuAttrs().get(0).setXiaoji("" + subtotal);
		// Any displayMode other than 0 hides the subtotal behind asterisks, though it is still
		// stored on the SKU above.
		if (displayMode == 0) {
			holder.tv_prd_xj.setText(StringUtil.formatAmountFen2Yuan("" + subtotal));
		} else {
			holder.tv_prd_xj.setText("******");
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
