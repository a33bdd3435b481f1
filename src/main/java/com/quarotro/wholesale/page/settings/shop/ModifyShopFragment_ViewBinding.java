/*
 * Wires ModifyShopFragment to its layout. The constructor looks up every view by id and stores it
 * in the fragment's fields. It also attaches a debounced listener to each of the five clickable
 * views, and every one of those listeners calls the fragment's onClicks with the clicked view.
 * unbind undoes this: it nulls the fragment's view fields and detaches the listeners, and it may
 * run only once for each binding.
 */
package com.quarotro.wholesale.page.settings.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;
import com.quarotro.wholesale.widget.ClearEditTextNew;

public class ModifyShopFragment_ViewBinding implements Unbinder {

    /**
     * Set to null once unbind has run, and a second unbind call detects that through this field.
     */
    private ModifyShopFragment target;

    /**
     * This field and the four below keep the clickable views, so that unbind can still remove
     * their listeners after the fragment's own view fields are cleared.
     */
    private View defaultStoreView;

    private View cancelView;

    private View preservationView;

    private View storeCodeView;

    private View delStoreView;

    /**
     * source is the fragment's root view, and every view looked up here must exist in it with the
     * expected type.
     */
    public ModifyShopFragment_ViewBinding(ModifyShopFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is missing from source, and
        // the description string names the field in that message.
        view = Utils.findRequiredView(source, R.id.iv_default_store, "field 'ivDefaultStore' and method 'onClicks'");
        // castView throws if the view it found is not an ImageView.
        target.ivDefaultStore = Utils.castView(view, R.id.iv_default_store, "field 'ivDefaultStore'", ImageView.class);
        defaultStoreView = view;
        view.setOnClickListener(new ModifyShopClickListener(this, target));
        // Views without a click handler are found and cast in a single step.
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", ClearEditTextNew.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
        target.etTips = Utils.findRequiredViewAsType(source, R.id.et_tips, "field 'etTips'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClicks'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new ModifyShopCancelListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onClicks'");
        target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
        preservationView = view;
        view.setOnClickListener(new ModifyShopPreservationListener(this, target));
        target.llPreservation = Utils.findRequiredViewAsType(source, R.id.ll_preservation, "field 'llPreservation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_store_code, "field 'ivStoreCode' and method 'onClicks'");
        target.ivStoreCode = Utils.castView(view, R.id.iv_store_code, "field 'ivStoreCode'", ImageView.class);
        storeCodeView = view;
        view.setOnClickListener(new ModifyShopStoreCodeListener(this, target));
        view = Utils.findRequiredView(source, R.id.iv_del_store, "field 'ivDelStore' and method 'onClicks'");
        target.ivDelStore = Utils.castView(view, R.id.iv_del_store, "field 'ivDelStore'", ImageView.class);
        delStoreView = view;
        view.setOnClickListener(new ModifyShopDelStoreListener(this, target));
        target.cbOpen = Utils.findRequiredViewAsType(source, R.id.cb_open, "field 'cbOpen'", CheckBox.class);
        target.linOpen = Utils.findRequiredViewAsType(source, R.id.lin_open, "field 'linOpen'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ModifyShopFragment target = this.target;
        // A second call fails here at once instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later unbind call is stopped by the check above.
        this.target = null;

        target.ivDefaultStore = null;
        target.etMobile = null;
        target.etShopName = null;
        target.etAddress = null;
        target.etTips = null;
        target.tvCancel = null;
        target.tvPreservation = null;
        target.llPreservation = null;
        target.ivStoreCode = null;
        target.ivDelStore = null;
        target.cbOpen = null;
        target.linOpen = null;

        // Detaching each listener drops that listener's references to this binding and to the
        // fragment.
        defaultStoreView.setOnClickListener(null);
        defaultStoreView = null;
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
