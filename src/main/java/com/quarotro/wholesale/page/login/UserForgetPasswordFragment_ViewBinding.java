/*
 * Links the fragment's fields to views in the inflated layout and sets click listeners on the
 * send-code link, the confirm button and the title back button. It then undoes all of that in
 * unbind. Lookups use ButterKnife's Utils, which throw when a required id is missing or its view
 * has the wrong type.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.EditTextWithDel;

public class UserForgetPasswordFragment_ViewBinding implements Unbinder {
  private UserForgetPasswordFragment target;

  /**
   * These three views are kept here, not only on the target, so unbind can remove their listeners
   * after the target's fields are cleared.
   */
  private View tvValidateView;

  private View btnSureView;

  private View backView;

  /**
   * Views are found by id in source; the description strings name onClicks as the method tied to
   * the three clickable views.
   */
  public UserForgetPasswordFragment_ViewBinding(final UserForgetPasswordFragment target,
      View source) {
    this.target = target;

    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditTextWithDel.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    target.et_validate = Utils.findRequiredViewAsType(source, R.id.et_validate, "field 'et_validate'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_validate, "field 'tv_validate' and method 'onClicks'");
    target.tv_validate = Utils.castView(view, R.id.tv_validate, "field 'tv_validate'", TextView.class);
    tvValidateView = view;
    // Each listener is built with this binding and the target fragment.
    view.setOnClickListener(new AliFocusListener(this, target));
    target.et_set_password = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'et_set_password'", EditText.class);
    target.et_set_password_com = Utils.findRequiredViewAsType(source, R.id.et_set_password_com, "field 'et_set_password_com'", EditText.class);
    View view2;
    view2 = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClicks'");
    target.btn_sure = Utils.castView(view2, R.id.btn_sure, "field 'btn_sure'", Button.class);
    btnSureView = view2;
    view2.setOnClickListener(new LabelDocument(this, target));
    // tv_title_back gets a listener but no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_title_back, "method 'onClicks'");
    backView = view;
    view.setOnClickListener(new HuiFocusListener(this, target));
  }

  @Override
  public void unbind() {
    UserForgetPasswordFragment target = this.target;
    // The target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.et_mobile = null;
    target.et_validate = null;
    target.tv_validate = null;
    target.et_set_password = null;
    target.et_set_password_com = null;
    target.btn_sure = null;

    tvValidateView.setOnClickListener(null);
    tvValidateView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
