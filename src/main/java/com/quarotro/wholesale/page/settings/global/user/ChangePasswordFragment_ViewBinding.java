/*
 * Binds the change-password layout's views into the fragment's fields and gives the save and
 * cancel views debounced click listeners that both end in the fragment's onClicks. unbind undoes
 * all of this. Every lookup is required, so the source must be an inflated view that contains each
 * id. unbind may run only once; a second call throws IllegalStateException.
 */
package com.quarotro.wholesale.page.settings.global.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View preservationView;

  private View cancelView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_preservation, "field 'tvPreservation' and method 'onClicks'");
    target.tvPreservation = Utils.castView(view, R.id.tv_preservation, "field 'tvPreservation'", TextView.class);
    // The clicked views are kept here so that unbind can detach their listeners later.
    preservationView = view;
    view.setOnClickListener(new PreservationClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClicks'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
    target.cbNewPassword = Utils.findRequiredViewAsType(source, R.id.cb_new_password, "field 'cbNewPassword'", CheckBox.class);
    target.cbConfirmPassword = Utils.findRequiredViewAsType(source, R.id.cb_confirm_password, "field 'cbConfirmPassword'", CheckBox.class);
    target.etNewPassWord = Utils.findRequiredViewAsType(source, R.id.et_new_passWord, "field 'etNewPassWord'", ClearEditText.class);
    target.etOldPassWord = Utils.findRequiredViewAsType(source, R.id.et_old_passWord, "field 'etOldPassWord'", ClearEditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // target is nulled on the first call, which is what makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreservation = null;
    target.tvCancel = null;
    target.cbNewPassword = null;
    target.cbConfirmPassword = null;
    target.etNewPassWord = null;
    target.etOldPassWord = null;
    target.etConfirmPassword = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbinding.
    preservationView.setOnClickListener(null);
    preservationView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
