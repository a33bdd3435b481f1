/*
 * Binds the views of StockNavigationFragment's layout into the fragment's fields and attaches
 * click handlers to the eliminate and query texts. unbind reverses this by nulling every field and
 * detaching both handlers. Each lookup is by required id, so a layout without one of these ids
 * fails in the constructor instead of leaving a null field. Only one unbind is allowed per
 * binding.
 */
package com.quarotro.wholesale.page.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomAvatarView;
import com.quarotro.wholesale.widget.MyDrawerLayout;

public class StockNavigationFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind uses that to detect a second call.
   */
  private StockNavigationFragment target;

  /**
   * Kept so unbind can detach the click listener from exactly the view it was set on, even after
   * the fragment's field is nulled.
   */
  private View viewTvEliminate;

  private View viewTvQuery;

  /**
   * Every lookup searches under source; the quoted description is what ButterKnife puts in the
   * error when a view is missing or has the wrong type.
   */
  public StockNavigationFragment_ViewBinding(final StockNavigationFragment target, View source) {
    this.target = target;

    View view;
    target.rbProdStock = Utils.findRequiredViewAsType(source, R.id.rb_prod_stock, "field 'rbProdStock'", RadioButton.class);
    target.rbNewInventory = Utils.findRequiredViewAsType(source, R.id.rb_new_inventory, "field 'rbNewInventory'", RadioButton.class);
    target.rbCountingDocuments = Utils.findRequiredViewAsType(source, R.id.rb_counting_documents, "field 'rbCountingDocuments'", RadioButton.class);
    target.rbUnsoldGoods = Utils.findRequiredViewAsType(source, R.id.rb_unsold_goods, "field 'rbUnsoldGoods'", RadioButton.class);
    target.rgStock = Utils.findRequiredViewAsType(source, R.id.rg_stock, "field 'rgStock'", RadioGroup.class);
    target.ivSmallBell = Utils.findRequiredViewAsType(source, R.id.iv_small_bell, "field 'ivSmallBell'", ImageView.class);
    target.userHeadPortrait = Utils.findRequiredViewAsType(source, R.id.user_head_portrait, "field 'userHeadPortrait'", CustomAvatarView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.fragmentContainerView = Utils.findRequiredViewAsType(source, R.id.fragmentContainerView, "field 'fragmentContainerView'", FragmentContainerView.class);
    // Views that are both a field and a click target are looked up once as plain Views, then cast
    // for the field and given a listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_eliminate, "field 'tvEliminate' and method 'onClicks'");
    target.tvEliminate = Utils.castView(view, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
    viewTvEliminate = view;
    // The listener gets both this binding and the fragment; the eliminate and query texts each
    // have their own listener class.
    view.setOnClickListener(new StockNavigationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onClicks'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    viewTvQuery = view;
    view.setOnClickListener(new StockNavigationSecondClickListener(this, target));
    target.screenList = Utils.findRequiredViewAsType(source, R.id.screen_list, "field 'screenList'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", MyDrawerLayout.class);
    target.rbYkTable = Utils.findRequiredViewAsType(source, R.id.rb_yk_table, "field 'rbYkTable'", RadioButton.class);
  }

  @Override
  public void unbind() {
    StockNavigationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a second call fails fast at the check above.
    this.target = null;

    target.rbProdStock = null;
    target.rbNewInventory = null;
    target.rbCountingDocuments = null;
    target.rbUnsoldGoods = null;
    target.rgStock = null;
    target.ivSmallBell = null;
    target.userHeadPortrait = null;
    target.tvShopName = null;
    target.fragmentContainerView = null;
    target.tvEliminate = null;
    target.tvQuery = null;
    target.screenList = null;
    target.drawerLayout = null;
    target.rbYkTable = null;

    // Detaching the listeners stops the views from holding the listener objects, and through them
    // the fragment, after unbind.
    viewTvEliminate.setOnClickListener(null);
    viewTvEliminate = null;
    viewTvQuery.setOnClickListener(null);
    viewTvQuery = null;
  }
}
