/*
 * Binds CommodityFragment's view fields from an inflated layout, wires three text views to the
 * fragment's onClicks, and undoes all of it in unbind. The constructor looks up each id in source
 * with Butter Knife's required-view helpers, which fail with an exception naming the field when a
 * view is missing or of the wrong type, then stores it on the fragment. For the clickable views it
 * also keeps its own reference, so unbind can detach their listeners after the fragment fields are
 * cleared. unbind may run only once per binding.
 */
package com.quarotro.wholesale.page.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomAvatarView;
import com.quarotro.wholesale.widget.MyDrawerLayout;

public class CommodityFragment_ViewBinding implements Unbinder {
  /**
   * A null value here marks the binding as already cleared.
   */
  private CommodityFragment target;

  /**
   * Kept apart from target.tvAddProduct so unbind can still reach the view after that fragment
   * field has been nulled.
   */
  private View viewTvAddProduct;

  private View viewTvEliminate;

  private View viewTvQuery;

  /**
   * source is the root view searched for every id; the fragment's fields are usable only after
   * this constructor returns.
   */
  public CommodityFragment_ViewBinding(final CommodityFragment target, View source) {
    this.target = target;

    View view;
    target.rbProductList = Utils.findRequiredViewAsType(source, R.id.rb_product_list, "field 'rbProductList'", RadioButton.class);
    // The view is fetched untyped first so one reference can be cast into the fragment field and
    // also stored in viewTvAddProduct.
    view = Utils.findRequiredView(source, R.id.tv_add_product, "field 'tvAddProduct' and method 'onClicks'");
    target.tvAddProduct = Utils.castView(view, R.id.tv_add_product, "field 'tvAddProduct'", TextView.class);
    viewTvAddProduct = view;
    // All three listeners call the same onClicks and pass the clicked view; the debounce base
    // drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.rbPrintBarcode = Utils.findRequiredViewAsType(source, R.id.rb_print_barcode, "field 'rbPrintBarcode'", RadioButton.class);
    target.rbProduct = Utils.findRequiredViewAsType(source, R.id.rb_product, "field 'rbProduct'", RadioGroup.class);
    target.fragmentContainerView = Utils.findRequiredViewAsType(source, R.id.fragmentContainerView, "field 'fragmentContainerView'", FragmentContainerView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.userHeadPortrait = Utils.findRequiredViewAsType(source, R.id.user_head_portrait, "field 'userHeadPortrait'", CustomAvatarView.class);
    target.ivSmallBell = Utils.findRequiredViewAsType(source, R.id.iv_small_bell, "field 'ivSmallBell'", ImageView.class);
    // Same pattern as tvAddProduct: find, cast, keep a reference and attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_eliminate, "field 'tvEliminate' and method 'onClicks'");
    target.tvEliminate = Utils.castView(view, R.id.tv_eliminate, "field 'tvEliminate'", TextView.class);
    viewTvEliminate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query, "field 'tvQuery' and method 'onClicks'");
    target.tvQuery = Utils.castView(view, R.id.tv_query, "field 'tvQuery'", TextView.class);
    viewTvQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    // Plain fields with no click handling are bound in one step by findRequiredViewAsType.
    target.screenList = Utils.findRequiredViewAsType(source, R.id.screen_list, "field 'screenList'", RecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", MyDrawerLayout.class);
  }

  @Override
  public void unbind() {
    CommodityFragment target = this.target;
    // A second unbind call throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above rejects every later call.
    this.target = null;

    target.rbProductList = null;
    target.tvAddProduct = null;
    target.rbPrintBarcode = null;
    target.rbProduct = null;
    target.fragmentContainerView = null;
    target.tvShopName = null;
    target.userHeadPortrait = null;
    target.ivSmallBell = null;
    target.tvEliminate = null;
    target.tvQuery = null;
    target.screenList = null;
    target.drawerLayout = null;

    // Listeners are removed through the kept references, since the fragment fields pointing at the
    // same views were nulled above.
    viewTvAddProduct.setOnClickListener(null);
    viewTvAddProduct = null;
    viewTvEliminate.setOnClickListener(null);
    viewTvEliminate = null;
    viewTvQuery.setOnClickListener(null);
    viewTvQuery = null;
  }
}
