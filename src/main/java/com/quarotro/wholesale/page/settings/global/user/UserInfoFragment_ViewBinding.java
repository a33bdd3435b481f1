/*
 * Fills UserInfoFragment's five text view fields from the inflated user-info layout and clears
 * them again in unbind. Every lookup is required, so a missing id fails the constructor. It
 * attaches no listeners; the fragment wires its own click in initListeners.
 */
package com.quarotro.wholesale.page.settings.global.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;

public class UserInfoFragment_ViewBinding implements Unbinder {
  private UserInfoFragment target;

  public UserInfoFragment_ViewBinding(UserInfoFragment target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvChangePassword = Utils.findRequiredViewAsType(source, R.id.tv_change_password, "field 'tvChangePassword'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInfoFragment target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvStoreName = null;
    target.tvPost = null;
    target.tvMobile = null;
    target.tvChangePassword = null;
  }
}
