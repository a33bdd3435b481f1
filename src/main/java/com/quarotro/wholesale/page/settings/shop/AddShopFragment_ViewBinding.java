/*
 * Connects AddShopFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and routes clicks on five views to onClicks through
 * debouncing listeners. Those five views are also kept here so that unbind can detach their
 * listeners and null every field; a second unbind throws.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class AddShopFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AddShopFragment target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View defaultStoreView;

  private View storeCodeView;

  private View delStoreView;

  private View cancelView;

  private View preservationView;

  public AddShopFragment_ViewBinding(final AddShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed view fails at
    // bind time rather than later; the description string feeds that error message.
    view = Utils.findRequiredView(source, R.id.iv_default_store, "field 'ivDefaultStore' and method 'onClicks'");
    target.ivDefaultStore = Utils.castView(view, R.id.iv_default_store, "field 'ivDefaultStore'", ImageView.class);
    defaultStoreView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // save does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The text fields are bound by type only and get no click handling.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", ClearEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
    target.etTips = Utils.findRequiredViewAsType(source, R.id.et_tips, "field 'etTips'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_store_code, "field 'ivStoreCode' and method 'onClicks'");
    target.ivStoreCode = Utils.castView(view, R.id.iv_store_code, "field 'ivStoreCode'", ImageView.class);
    storeCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_store, "field 'ivDelStore' and method 'onClicks'");
    target.ivDelStore = Utils.castView(view, R.id.iv_del_store, "field 'ivDelStore'", ImageView.class);
    delStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The cancel and save views are not stored on the fragment; only their listeners matter.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClicks'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preservation, "method 'onClicks'");
    preservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddShopFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDefaultStore = null;
    target.etMobile = null;
    target.etShopName = null;
    target.etAddress = null;
    target.etTips = null;
    target.ivStoreCode = null;
    target.ivDelStore = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners.
    defaultStoreView.setOnClickListener(null);
    defaultStoreView = null;
    storeCodeView.setOnClickListener(null);
    storeCodeView = null;
    delStoreView.setOnClickListener(null);
    delStoreView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    preservationView.setOnClickListener(null);
    preservationView = null;
  }
}
