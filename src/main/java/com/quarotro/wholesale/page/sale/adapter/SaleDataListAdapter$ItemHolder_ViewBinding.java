/*
 * Fills the fifteen view fields of SaleDataListAdapter.ItemHolder from an inflated sale row and
 * clears them again. ButterKnife.bind in that holder finds this class by the holder's binary name
 * with _ViewBinding added. The constructor has to run before any row is bound, because
 * onBindViewHolder reads these fields directly. unbind may be called once, and after it every
 * field is null.
 */
package com.quarotro.wholesale.page.sale.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.valnono.haide.lib_common.widget.progressbar.SimpleRoundProgress;

public class SaleDataListAdapter$ItemHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can null the same holder's fields; a null value marks that unbinding has
   * already happened.
   */
  private SaleDataListAdapter.ItemHolder target;

  public SaleDataListAdapter$ItemHolder_ViewBinding(SaleDataListAdapter.ItemHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another class in the row layout
    // throws when the holder is created rather than on first use.
    target.ivProdPic = Utils.findRequiredViewAsType(source, R.id.iv_prod_pic, "field 'ivProdPic'", ImageView.class);
    target.checkBoxBcp = Utils.findRequiredViewAsType(source, R.id.check_box_bcp, "field 'checkBoxBcp'", CheckBox.class);
    target.ivProdCode = Utils.findRequiredViewAsType(source, R.id.iv_prod_code, "field 'ivProdCode'", TextView.class);
    target.ivProdSku = Utils.findRequiredViewAsType(source, R.id.iv_prod_sku, "field 'ivProdSku'", TextView.class);
    target.ivProdCount = Utils.findRequiredViewAsType(source, R.id.iv_prod_count, "field 'ivProdCount'", TextView.class);
    target.ivProdXiaoji = Utils.findRequiredViewAsType(source, R.id.iv_prod_xiaoji, "field 'ivProdXiaoji'", TextView.class);
    target.ivProdOldprice = Utils.findRequiredViewAsType(source, R.id.iv_prod_oldprice, "field 'ivProdOldprice'", TextView.class);
    target.circleProgressBar = Utils.findRequiredViewAsType(source, R.id.circleProgressBar, "field 'circleProgressBar'", SimpleRoundProgress.class);
    target.tvPriceRate = Utils.findRequiredViewAsType(source, R.id.tv_price_rate, "field 'tvPriceRate'", TextView.class);
    target.tvDeleteSom = Utils.findRequiredViewAsType(source, R.id.tv_delete_som, "field 'tvDeleteSom'", TextView.class);
    target.linProductItemSw = Utils.findRequiredViewAsType(source, R.id.lin_product_item_sw, "field 'linProductItemSw'", SwipeMenuLayout.class);
    target.linProductItem = Utils.findRequiredViewAsType(source, R.id.lin_product_item, "field 'linProductItem'", LinearLayout.class);
    target.rl_round = Utils.findRequiredViewAsType(source, R.id.rl_round, "field 'rl_round'", RelativeLayout.class);
    target.rlOldprice = Utils.findRequiredViewAsType(source, R.id.rl_oldprice, "field 'rlOldprice'", RelativeLayout.class);
    // Looked up without a type check, so any View under this id fills the field.
    target.viewRed = Utils.findRequiredView(source, R.id.view_red, "field 'viewRed'");
  }

  @Override
  public void unbind() {
    SaleDataListAdapter.ItemHolder target = this.target;
    // A second call throws, so whoever keeps this Unbinder must call it at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProdPic = null;
    target.checkBoxBcp = null;
    target.ivProdCode = null;
    target.ivProdSku = null;
    target.ivProdCount = null;
    target.ivProdXiaoji = null;
    target.ivProdOldprice = null;
    target.circleProgressBar = null;
    target.tvPriceRate = null;
    target.tvDeleteSom = null;
    target.linProductItemSw = null;
    target.linProductItem = null;
    target.rl_round = null;
    target.rlOldprice = null;
    target.viewRed = null;
  }
}
