/*
 * Binds one SKU row shown beneath its product in a stock-count list. Index 0 is collapsed because
 * StockPdParentHolder shows that SKU on the product row. The row shows colour, size and recorded
 * count, the counted stock, and the difference stock minus count, which is also written back into
 * the SKU bean with setXiaoji. When stockType is "0", the row gets delete and count-editing
 * handling through ChildSkuClickListener, ChildStockTextWatcher and ChildStockFocusListener, all
 * given the ChildActionListener.
 */
package com.quarotro.wholesale.page.inventory.holder;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.ProductInfoListBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class StockPdChildHolder extends RecyclerView.ViewHolder {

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
    LinearLayout lin_prod_title;
    TextView tv_delete_all;
    TextView tv_delete_som;
    SwipeMenuLayout lin_product_item_sw;

    /**
     * Set once by the constructor. Only "0" turns on the delete button and the editable-count
     * handling in bindSku.
     */
    private String stockType = "";
    /**
     * Watcher from the latest bind, kept so the next bind can detach it before the recycled row
     * gets new text.
     */
    TextWatcher stockTextWatcher;

    public StockPdChildHolder(View view, String type) {
        super(view);
        this.stockType = type;
        ButterKnife.bind(this, view);
    }


    /**
     * Colour, size and count text come from pdslistBean. The counted stock and the difference come
     * from the SKU at index position inside productInfoListBeans[parentPosition].
     */
    public void bindSku(Context context,
                        ProductInfoListBean.ToPendSkuAttrsBean pdslistBean,
                        List<ProductInfoListBean> productInfoListBeans,
                        int parentPosition,
                        int position,
                        ChildActionListener listener) {

        // Height goes to 0 as well as GONE, and is restored to dp32 otherwise, because a recycled
        // holder may have been collapsed by an earlier bind.
        if (position == 0) {
            ViewGroup.LayoutParams lp = lin_product_item_sw.getLayoutParams();
            lp.height = 0;
            lin_product_item_sw.setLayoutParams(lp);
            lin_product_item_sw.setVisibility(View.GONE);
            return;
        } else {
            ViewGroup.LayoutParams lp = lin_product_item_sw.getLayoutParams();
            lp.height = (int) context.getResources().getDimension(R.dimen.dp32);
            lin_product_item_sw.setLayoutParams(lp);
            lin_product_item_sw.setVisibility(View.VISIBLE);
        }

		// Any exception in this block, a non-numeric stock included, goes to the catch below,
		// which shows the raw stock and a blank difference.
		try {
			//删除按钮面板
			if (stockType.equals("0")){
				//滑动删除
				tv_delete_som.setOnClickListener(new ChildSkuClickListener(this, listener, pdslistBean));
				//盘点数量change
				// The watcher of the last bind goes first; if the field keeps its focus, the new one is
				// attached below, after the text is set.
				tv_stock_pd.removeTextChangedListener(stockTextWatcher);
				// A new watcher is built on each bind so its parentPosition and position match the
				// row now shown.
				stockTextWatcher = new ChildStockTextWatcher(this, productInfoListBeans, parentPosition, position, listener);
                tv_stock_pd.setOnFocusChangeListener(new ChildStockFocusListener(this));
            }

            // Product-level controls are hidden on SKU rows. INVISIBLE, unlike GONE, keeps their
            // space in the layout.
            tv_delete_all.setVisibility(View.GONE);
            //第一级面板隐藏
            lin_prod_title.setVisibility(View.INVISIBLE);
            iv_product_add.setVisibility(View.INVISIBLE);
            iv_product_picture.setVisibility(View.INVISIBLE);

            // A null colour or size name shows a fallback label, and a null count shows blank
            // text.
            tv_prod_color.setText(pdslistBean.getColourName() == null ? "均色" : pdslistBean.getColourName());
            tv_prod_size.setText(pdslistBean.getSizeName() == null ? "均码" : pdslistBean.getSizeName());
            tv_prod_stock.setText(pdslistBean.getCount() == null ? "" : pdslistBean.getCount());

            // count must be a whole number. A null or non-numeric value throws, and the catch
            // shows the counted value with a blank difference.
            long count = Long.parseLong(productInfoListBeans.get(parentPosition).getToPendSkuAttrs().get(position).getCount());
            //盘点：盘点数量
            if (!TextUtils.isEmpty(productInfoListBeans.get(parentPosition).getToPendSkuAttrs().get(position).getStock())) {
                tv_stock_pd.setText(productInfoListBeans.get(parentPosition).getToPendSkuAttrs().get(position).getStock());
                long stock = Long.parseLong(productInfoListBeans.get(parentPosition).getToPendSkuAttrs().get(position).getStock());
                // Example: stock "12" with count "10" gives a difference of 2, stored and shown. A
                // stock of 0, like an empty one, gets the red background, and any other value gets
                // the gray one.
                if (stock == 0) {
                    tv_stock_pd.setBackgroundResource(R.mipmap.ic_red_rectangle);
                } else {
                    tv_stock_pd.setBackgroundResource(R.mipmap.ic_gray_rectangle);
                }
                long xiaoji = stock - count;
                productInfoListBeans.get(parentPosition).getToPendSkuAttrs().get(position).setXiaoji("" + xiaoji);
                tv_stock_yk.setText("" + xiaoji);
            } else {
                tv_stock_pd.setBackgroundResource(R.mipmap.ic_red_rectangle);
                tv_stock_pd.setText("");
                tv_stock_yk.setText("");
            }
            if (stockType.equals("0") && tv_stock_pd.hasFocus()) {
                tv_stock_pd.addTextChangedListener(stockTextWatcher);
            }
            // On an enabled field, a selected SKU takes focus. Select-all-on-focus is set in both
            // branches, so typing replaces the whole number.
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
            // Falls back to the bean's own stock text. The difference stays blank because it could
            // not be worked out.
            tv_stock_pd.setText(pdslistBean.getStock() == null ? "" : pdslistBean.getStock());
            tv_stock_yk.setText("");
        }
    }

    /**
     * Passed on to ChildSkuClickListener and ChildStockTextWatcher, which call it for the row's
     * actions.
     */
    public interface ChildActionListener {
        void onAddSku();

        void onDeleteSku(ProductInfoListBean.ToPendSkuAttrsBean bean);
    }


}
