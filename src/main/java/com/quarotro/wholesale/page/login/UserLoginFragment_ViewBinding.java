/*
 * Binds the login layout's views into the fragment's fields and attaches click listeners to five
 * of them. Utils.findRequiredView fails with an exception when an id is missing, so the layout
 * must contain every id used here. The five clickable views are kept in fields so that unbind can
 * remove their listeners. unbind clears every fragment field it set and may be called once only.
 */
package com.quarotro.wholesale.page.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.EditTextWithDel;

/**
 * The type User login fragment _view binding.
 */
public class UserLoginFragment_ViewBinding implements Unbinder {
  /**
   * The Target.
   */
  private UserLoginFragment target;
  /**
   * References to the clicked views are kept here because the fragment fields are cleared first
   * and would no longer reach them.
   */
  private View forgetPasswordView;
  private View registerView;
  private View loginView;
  private View hostView;
  private View tryView;

  /**
   * Instantiates a new User login fragment _view binding.
   *
   * @param target the target
   * @param source the source
   */
  public UserLoginFragment_ViewBinding(UserLoginFragment target, View source) {
    this.target = target;

    // The local view is reused for each clickable view: the field, the cast and the listener all
    // take it from the same lookup.
    View view;
    target.rbShoper = Utils.findRequiredViewAsType(source, R.id.rb_shoper, "field 'rbShoper'", RadioButton.class);
    target.rbWorker = Utils.findRequiredViewAsType(source, R.id.rb_worker, "field 'rbWorker'", RadioButton.class);
    target.rgLoginType = Utils.findRequiredViewAsType(source, R.id.rg_login_type, "field 'rgLoginType'", RadioGroup.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.linArguement = Utils.findRequiredViewAsType(source, R.id.lin_arguement, "field 'linArguement'", LinearLayout.class);
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // plain View is needed for the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClicks'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new ForgetPasswordClickListener(this, target));
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.tvTry = Utils.findRequiredViewAsType(source, R.id.tv_try, "field 'tvTry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_register, "field 'linRegister' and method 'onClicks'");
    target.linRegister = Utils.castView(view, R.id.lin_register, "field 'linRegister'", LinearLayout.class);
    registerView = view;
    view.setOnClickListener(new RegisterClickListener(this, target));
    target.et_loginName = Utils.findRequiredViewAsType(source, R.id.et_loginName, "field 'et_loginName'", EditTextWithDel.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditTextWithDel.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onClicks'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    loginView = view;
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_host, "field 'tv_host' and method 'onClicks'");
    target.tv_host = Utils.castView(view, R.id.tv_host, "field 'tv_host'", TextView.class);
    hostView = view;
    view.setOnClickListener(new HostClickListener(this, target));
    // lin_try is looked up only to attach a click listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.lin_try, "method 'onClicks'");
    tryView = view;
    view.setOnClickListener(new TryClickListener(this, target));
  }

  @Override
  public void unbind() {
    UserLoginFragment target = this.target;
    // A second call finds target already null and throws, so the bindings are released only once.
    if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    } else {
        // The target is cleared first, so any later unbind call takes the exception branch above.
        this.target = null;
        target.rbShoper = null;
        target.rbWorker = null;
        target.rgLoginType = null;
        target.checkBox = null;
        target.linArguement = null;
        target.tvForgetPassword = null;
        target.tvRegister = null;
        target.tvTry = null;
        target.linRegister = null;
        target.et_loginName = null;
        target.et_password = null;
        target.btn_login = null;
        target.tv_host = null;
        // Removing each listener drops its reference to this binding and the fragment before the
        // field is cleared.
        this.forgetPasswordView.setOnClickListener(null);
        this.forgetPasswordView = null;
        this.registerView.setOnClickListener(null);
        this.registerView = null;
        this.loginView.setOnClickListener(null);
        this.loginView = null;
        this.hostView.setOnClickListener(null);
        this.hostView = null;
        this.tryView.setOnClickListener(null);
        this.tryView = null;
        return;
    }
  }
}
