/*
 * Binds the product row of a stock-count list: 1-based number, code and name, picture, and the
 * product's first SKU (index 0) with its counted stock and the difference stock minus count,
 * written back with setXiaoji. When stockType is "0", it sets swipe-delete, add and delete-all
 * handlers plus a text watcher and focus listener on the count field, all reporting to a
 * ParentActionListener. Exceptions are caught and logged, so a failure leaves the row partly
 * filled.
 */
package com.quarotro.wholesale.page.inventory.holder;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StockPdParentHolder extends RecyclerView.ViewHolder {

	ImageView iv_product_picture;
	ImageView iv_product_add;
	TextView tv_product_sort;
	TextView tv_product_title;
	TextView tv_prod_color;
	TextView tv_prod_size;
	TextView tv_prod_stock;
	EditText tv_stock_pd;
	EditText tv_stock_yk;
	LinearLayout lin_product_item;
	TextView tv_delete_all;
	TextView tv_delete_som;
	SwipeMenuLayout lin_product_item_sw;

	/**
	 * Fixed per holder. "0" enables the edit, add and delete handlers.
	 */
	private String stockType = "";
	/**
	 * Held between binds so the next bind can detach it.
	 */
	TextWatcher stockTextWatcher;

	public StockPdParentHolder(View view, String type) {
		super(view);
		this.stockType = type;
		ButterKnife.bind(this, view);
	}

	public void bindProduct(Context context,
							ProductInfoListBean pdlistBean,
							List<ProductInfoListBean> productInfoListBeans,
							int parentPosition,
							ProductInfoListBean.ToPendSkuAttrsBean pdslistBean,
							ParentActionListener listener) {
		try {
			// The watcher of the last bind goes first, so the texts below cannot reach its row; if
			// the field keeps its focus, the new one is attached further down.
			tv_stock_pd.removeTextChangedListener(stockTextWatcher);
			// Shown numbering starts at 1, so parentPosition 0 displays "1".
			tv_product_sort.setText((parentPosition + 1) + "");

			//盘点删除按钮
			if (stockType.equals("0")) {
				//滑动删除
				tv_delete_som.setOnClickListener(new ParentSkuClickListener(this, listener, pdslistBean));
				//添加一级sku
				iv_product_add.setOnClickListener(new ParentProductClickListener(this, listener, pdlistBean));
				//删除所有子sku
				tv_delete_all.setOnClickListener(new ParentSkuDeleteListener(this, listener, pdslistBean));
			}
			//点击sku的商品item
			iv_product_picture.setOnClickListener(new ParentSkuItemClickListener(this, listener, pdslistBean));

			// Colour, size, count and title are set only when pdslistBean is given. Here a null
			// count shows "0".
			if (pdslistBean != null) {

				tv_prod_color.setText(pdslistBean.getColourName() == null ? "均色" : pdslistBean.getColourName());
				tv_prod_size.setText(pdslistBean.getSizeName() == null ? "均码" : pdslistBean.getSizeName());
				tv_prod_stock.setText(pdslistBean.getCount() == null ? "0" : pdslistBean.getCount());
				tv_product_title.setText(pdlistBean.getProductCode() + "," + pdlistBean.getProductName());
			}
			// A null count is read as 0 here rather than failing. The counted stock must still
			// parse as a whole number, e.g. stock "8" with count "10" gives -2.
			long count = productInfoListBeans.get(parentPosition).getToPendSkuAttrs().get(0).getCount() == null ? 0 : Long.parseLong(productInfoListBeans.get(parentPosition).getToPendSkuAttrs().get(0).getCount());
			//盘点：盘点数量
			if (!TextUtils.isEmpty(productInfoListBeans.get(parentPosition).getToPendSkuAttrs().get(0).getStock())) {
				tv_stock_pd.setText(productInfoListBeans.get(parentPosition).getToPendSkuAttrs().get(0).getStock());
				long stock = Long.parseLong(productInfoListBeans.get(parentPosition).getToPendSkuAttrs().get(0).getStock());
				// A stock of 0, like an empty stock, gets the red background, and any other value
				// gets the gray one.
				if (stock == 0) {
					tv_stock_pd.setBackgroundResource(R.mipmap.ic_red_rectangle);
				} else {
					tv_stock_pd.setBackgroundResource(R.mipmap.ic_gray_rectangle);
				}
				long xiaoji = stock - count;
				productInfoListBeans.get(parentPosition).getToPendSkuAttrs().get(0).setXiaoji("" + xiaoji);
				tv_stock_yk.setText("" + xiaoji);
			} else {
				tv_stock_pd.setBackgroundResource(R.mipmap.ic_red_rectangle);
				tv_stock_pd.setText("");
				tv_stock_yk.setText("");
			}

			// Delete-all appears only when the product has more than one SKU, e.g. three sizes.
			if (productInfoListBeans.get(parentPosition).getToPendSkuAttrs().size() > 1) {
				tv_delete_all.setVisibility(View.VISIBLE);
			} else {
				tv_delete_all.setVisibility(View.GONE);
			}
			iv_product_picture.setVisibility(View.VISIBLE);
			if (stockType.equals("0")) {
				// Built fresh on each bind so it carries this row's parentPosition.
				stockTextWatcher = new ParentStockTextWatcher(this, productInfoListBeans, parentPosition, listener);
				tv_stock_pd.setOnFocusChangeListener(new ParentStockFocusListener(this));
				if (tv_stock_pd.hasFocus()) {
					tv_stock_pd.addTextChangedListener(stockTextWatcher);
				}
			}
			//加载商品图片
			try {
				// Of a comma-separated image list only the first entry loads, e.g. "a.jpg,b.jpg"
				// loads "a.jpg". An empty value loads the default cloth icon. Errors here hit the
				// inner catch, so the texts set above stay.
				if (!TextUtils.isEmpty(pdlistBean.getImg())) {
					if (pdlistBean.getImg().contains(",")) {
						Picasso.with(context)
								.load(pdlistBean.getImg().substring(0, pdlistBean.getImg().indexOf(",")))
								.placeholder(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
								.into(iv_product_picture);
					} else {
						Picasso.with(context)
								.load(pdlistBean.getImg())
								.placeholder(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
								.into(iv_product_picture);
					}
				} else {
					Picasso.with(context)
							.load(R.mipmap.icon_cloth_default)
							.placeholder(androidx.core.content.ContextCompat.getDrawable(context, R.mipmap.icon_cloth_default))
							.into(iv_product_picture);
				}

				// On an enabled field, a selected SKU takes focus. Select-all-on-focus is set in
				// both branches, so a typed count replaces the old one.
				if (tv_stock_pd.isEnabled()) {
					if (pdslistBean.isSelected()) {
						tv_stock_pd.requestFocus();
						tv_stock_pd.setSelectAllOnFocus(true);
					} else {
						tv_stock_pd.setSelectAllOnFocus(true);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Receives the row's actions. Only the picture listener is set for every stockType; the delete
	 * and add handlers exist only for "0".
	 */
	public interface ParentActionListener {

		void onSkuClick(ProductInfoListBean.ToPendSkuAttrsBean bean);

		void onAddProduct();

		void onSkuDelete(ProductInfoListBean.ToPendSkuAttrsBean bean);

		void onSkuPictureClick(ProductInfoListBean.ToPendSkuAttrsBean bean);

		void onProductClick(ProductInfoListBean pdlistBean);
	}

}
