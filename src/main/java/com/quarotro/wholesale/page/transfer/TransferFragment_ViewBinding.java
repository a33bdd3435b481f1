/*
 * Binds TransferFragment's view fields to layout views by id and attaches click listeners to the
 * search and reset views. unbind reverses both, clearing the fields and detaching the listeners.
 */
package com.quarotro.wholesale.page.transfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.NoScrollViewPager;

public class TransferFragment_ViewBinding implements Unbinder {
  private TransferFragment target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View resetView;

  private View searchView;

  /**
   * Each findRequired call throws if the layout lacks the id or if the view has a different type,
   * so the layout must contain every bound view.
   */
  public TransferFragment_ViewBinding(final TransferFragment target, View source) {
    this.target = target;

    View view;
    target.rbProdTransfer = Utils.findRequiredViewAsType(source, R.id.rb_prod_transfer, "field 'rbProdTransfer'", RadioButton.class);
    target.rbTransferTo = Utils.findRequiredViewAsType(source, R.id.rb_transfer_to, "field 'rbTransferTo'", RadioButton.class);
    target.rbTreansferGet = Utils.findRequiredViewAsType(source, R.id.rb_treansfer_get, "field 'rbTreansferGet'", RadioButton.class);
    target.rbTransfer = Utils.findRequiredViewAsType(source, R.id.rb_transfer, "field 'rbTransfer'", RadioGroup.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.bodyVpTransfer = Utils.findRequiredViewAsType(source, R.id.body_vp_transfer, "field 'bodyVpTransfer'", NoScrollViewPager.class);
    target.rvSelect = Utils.findRequiredViewAsType(source, R.id.rv_select, "field 'rvSelect'", RecyclerView.class);
    target.rlProdFliter = Utils.findRequiredViewAsType(source, R.id.rl_prod_fliter, "field 'rlProdFliter'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClicks'");
    searchView = view;
    view.setOnClickListener(new TransferBindClick1(this, target));
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onClicks'");
    resetView = view;
    view.setOnClickListener(new FragmentClickListener(this, target));
  }

  @Override
  public void unbind() {
    TransferFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbProdTransfer = null;
    target.rbTransferTo = null;
    target.rbTreansferGet = null;
    target.rbTransfer = null;
    target.ivHead = null;
    target.tvShopName = null;
    target.bodyVpTransfer = null;
    target.rvSelect = null;
    target.rlProdFliter = null;
    target.drawerLayout = null;

    // Detaching the listeners drops their references to the fragment, which is held by the
    // listener objects created in the constructor.
    searchView.setOnClickListener(null);
    searchView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
