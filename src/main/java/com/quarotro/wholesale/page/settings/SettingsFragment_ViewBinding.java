/*
 * ButterKnife binding for SettingsFragment. The constructor looks up each view by id in the
 * inflated layout and writes it into the target's package-visible fields. unbind() nulls those
 * fields and drops the target, so the binding can be cleared only once.
 */
package com.quarotro.wholesale.page.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.CustomAvatarView;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing or the view has
    // another type. The quoted field name goes into that message.
    target.rgSettings = Utils.findRequiredViewAsType(source, R.id.rg_settings, "field 'rgSettings'", RadioGroup.class);
    target.rbGlobalSettings = Utils.findRequiredViewAsType(source, R.id.rb_global_settings, "field 'rbGlobalSettings'", RadioButton.class);
    target.rbBillSetting = Utils.findRequiredViewAsType(source, R.id.rb_bill_setting, "field 'rbBillSetting'", RadioButton.class);
    target.rbStaffManagement = Utils.findRequiredViewAsType(source, R.id.rb_staff_management, "field 'rbStaffManagement'", RadioButton.class);
    target.rbSmsSettings = Utils.findRequiredViewAsType(source, R.id.rb_sms_settings, "field 'rbSmsSettings'", RadioButton.class);
    target.rbStoreManagement = Utils.findRequiredViewAsType(source, R.id.rb_store_management, "field 'rbStoreManagement'", RadioButton.class);
    target.ivSmallBell = Utils.findRequiredViewAsType(source, R.id.iv_small_bell, "field 'ivSmallBell'", ImageView.class);
    target.userHeadPortrait = Utils.findRequiredViewAsType(source, R.id.user_head_portrait, "field 'userHeadPortrait'", CustomAvatarView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.fragmentContainerView = Utils.findRequiredViewAsType(source, R.id.fragmentContainerView, "field 'fragmentContainerView'", FragmentContainerView.class);
    target.rbSoftwareDownload = Utils.findRequiredViewAsType(source, R.id.rb_software_download, "field 'rbSoftwareDownload'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind() call finds target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind() takes the exception path.
    this.target = null;

    target.rgSettings = null;
    target.rbGlobalSettings = null;
    target.rbBillSetting = null;
    target.rbStaffManagement = null;
    target.rbSmsSettings = null;
    target.rbStoreManagement = null;
    target.ivSmallBell = null;
    target.userHeadPortrait = null;
    target.tvShopName = null;
    target.fragmentContainerView = null;
    target.rbSoftwareDownload = null;
  }
}
