/*
 * Connects StoreManagementFragment to its layout. The constructor finds each required view by id,
 * stores it in the fragment's field, and gives the six clickable views a debouncing handler that
 * calls onClicks. unbind reverses this once by clearing the fields and the listeners; a second
 * call throws IllegalStateException.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class StoreManagementFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private StoreManagementFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields have been cleared.
   */
  private View defaultStoreView;

  private View editView;

  private View cancelView;

  private View preservationView;

  private View storeCodeView;

  private View delStoreView;

  public StoreManagementFragment_ViewBinding(final StoreManagementFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string is what
    // its error message names.
    view = Utils.findRequiredView(source, R.id.iv_default_store, "field 'ivDefaultStore' and method 'onClicks'");
    // castView checks the view's type. The same view object is then kept so its listener can be
    // removed later.
    target.ivDefaultStore = Utils.castView(view, R.id.iv_default_store, "field 'ivDefaultStore'", ImageView.class);
    defaultStoreView = view;
    view.setOnClickListener(new StoreImageClickHandler(this, target));
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", ClearEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
    target.etTips = Utils.findRequiredViewAsType(source, R.id.et_tips, "field 'etTips'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClicks'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new StoreEditClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClicks'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new StoreCancelClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onClicks'");
    target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
    preservationView = view;
    // This handler leads to the tv_preservation case in onClicks, which calls saveStore.
    view.setOnClickListener(new StorePreservationClickHandler(this, target));
    // The row gets no listener here; only setEditing shows or hides it.
    target.llPreservation = Utils.findRequiredViewAsType(source, R.id.ll_preservation, "field 'llPreservation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_store_code, "field 'ivStoreCode' and method 'onClicks'");
    target.ivStoreCode = Utils.castView(view, R.id.iv_store_code, "field 'ivStoreCode'", ImageView.class);
    storeCodeView = view;
    view.setOnClickListener(new StoreCodeClickHandler(this, target));
    view = Utils.findRequiredView(source, R.id.iv_del_store, "field 'ivDelStore' and method 'onClicks'");
    target.ivDelStore = Utils.castView(view, R.id.iv_del_store, "field 'ivDelStore'", ImageView.class);
    delStoreView = view;
    view.setOnClickListener(new StoreDelClickHandler(this, target));
  }

  @Override
  public void unbind() {
    StoreManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of running the cleanup again.
    this.target = null;

    target.ivDefaultStore = null;
    target.etName = null;
    target.etMobile = null;
    target.etShopName = null;
    target.etAddress = null;
    target.etTips = null;
    target.tvEdit = null;
    target.tvCancel = null;
    target.tvPreservation = null;
    target.llPreservation = null;
    target.ivStoreCode = null;
    target.ivDelStore = null;

    // Removing the listeners stops the views from holding handlers that refer to the fragment.
    defaultStoreView.setOnClickListener(null);
    defaultStoreView = null;
    editView.setOnClickListener(null);
    editView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    preservationView.setOnClickListener(null);
    preservationView = null;
    storeCodeView.setOnClickListener(null);
    storeCodeView = null;
    delStoreView.setOnClickListener(null);
    delStoreView = null;
  }
}
