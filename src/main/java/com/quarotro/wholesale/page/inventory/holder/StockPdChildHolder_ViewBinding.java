/*
 * Connects each view field of StockPdChildHolder to its view in the row layout, and clears them
 * later. ButterKnife.bind in the holder's constructor finds this class by its name. The
 * constructor looks up every field by resource ID through Utils.findRequiredViewAsType, which
 * throws if a view is missing or of another type and names the field in the message. unbind nulls
 * the same fields and may be called once only.
 */
package com.quarotro.wholesale.page.inventory.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class StockPdChildHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private StockPdChildHolder target;

  public StockPdChildHolder_ViewBinding(StockPdChildHolder target, View source) {
    this.target = target;

    // Each ID must exist in the view passed as source. The quoted string is used only in the error
    // message.
    target.iv_product_picture = Utils.findRequiredViewAsType(source, R.id.iv_product_picture, "field 'iv_product_picture'", ImageView.class);
    target.iv_product_add = Utils.findRequiredViewAsType(source, R.id.iv_product_add, "field 'iv_product_add'", ImageView.class);
    target.tv_product_sort = Utils.findRequiredViewAsType(source, R.id.tv_product_sort, "field 'tv_product_sort'", TextView.class);
    target.tv_product_title = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tv_product_title'", TextView.class);
    target.tv_prod_color = Utils.findRequiredViewAsType(source, R.id.tv_prod_color, "field 'tv_prod_color'", TextView.class);
    target.tv_prod_size = Utils.findRequiredViewAsType(source, R.id.tv_prod_size, "field 'tv_prod_size'", TextView.class);
    target.tv_prod_stock = Utils.findRequiredViewAsType(source, R.id.tv_prod_stock, "field 'tv_prod_stock'", TextView.class);
    // Both count fields are bound as EditText, so the layout must use EditText or a subclass for
    // these two IDs.
    target.tv_stock_pd = Utils.findRequiredViewAsType(source, R.id.tv_stock_pd, "field 'tv_stock_pd'", EditText.class);
    target.tv_stock_yk = Utils.findRequiredViewAsType(source, R.id.tv_stock_yk, "field 'tv_stock_yk'", EditText.class);
    target.lin_product_item = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'lin_product_item'", LinearLayout.class);
    target.lin_prod_title = Utils.findRequiredViewAsType(source, R.id.lin_prod_title, "field 'lin_prod_title'", LinearLayout.class);
    target.tv_delete_all = Utils.findRequiredViewAsType(source, R.id.tv_delete_all, "field 'tv_delete_all'", TextView.class);
    target.tv_delete_som = Utils.findRequiredViewAsType(source, R.id.tv_delete_som, "field 'tv_delete_som'", TextView.class);
    target.lin_product_item_sw = Utils.findRequiredViewAsType(source, R.id.lin_product_item_sw, "field 'lin_product_item_sw'", SwipeMenuLayout.class);
  }

  @Override
  public void unbind() {
    StockPdChildHolder target = this.target;
    // A repeated unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the holder no longer refers to the row's views.
    target.iv_product_picture = null;
    target.iv_product_add = null;
    target.tv_product_sort = null;
    target.tv_product_title = null;
    target.tv_prod_color = null;
    target.tv_prod_size = null;
    target.tv_prod_stock = null;
    target.tv_stock_pd = null;
    target.tv_stock_yk = null;
    target.lin_product_item = null;
    target.lin_prod_title = null;
    target.tv_delete_all = null;
    target.tv_delete_som = null;
    target.lin_product_item_sw = null;
  }
}
