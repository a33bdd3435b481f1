/*
 * Binds the add-member dialog's views by id into its fields and attaches a separate click listener
 * object to each of its five clickable views. The clickable views are also kept here. That way
 * unbind can detach their listeners after it has cleared the dialog's own view fields.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class AddMemberDialog_ViewBinding implements Unbinder {
  private AddMemberDialog target;

  private View memberLevelView;

  private View birthdayView;

  private View empView;

  private View saveView;

  private View constraintLayoutView;

  public AddMemberDialog_ViewBinding(AddMemberDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the source view, and the quoted text
    // names the field and method in that error. Clickable views are looked up first and then cast,
    // because the same view serves as a field and a click target.
    target.etMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'etMemberName'", ClearEditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_member_level, "field 'tvMemberLevel' and method 'onClicks'");
    target.tvMemberLevel = Utils.castView(view, R.id.tv_member_level, "field 'tvMemberLevel'", CheckBox.class);
    memberLevelView = view;
    view.setOnClickListener(new AddMemberClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClicks'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new AddMemberClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.tv_emp, "field 'tvEmp' and method 'onClicks'");
    target.tvEmp = Utils.castView(view, R.id.tv_emp, "field 'tvEmp'", CheckBox.class);
    empView = view;
    view.setOnClickListener(new AddMemberClickListenerThree(this, target));
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_member_save, "field 'tvMemberSave' and method 'onClicks'");
    target.tvMemberSave = Utils.castView(view, R.id.tv_member_save, "field 'tvMemberSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new AddMemberClickListenerFour(this, target));
    view = Utils.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout' and method 'onClicks'");
    target.constraintLayout = Utils.castView(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    constraintLayoutView = view;
    view.setOnClickListener(new AddMemberClickListenerFive(this, target));
  }

  @Override
  public void unbind() {
    AddMemberDialog target = this.target;
    // A second unbind finds the target already null and throws, so each binding may be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMemberName = null;
    target.etMobile = null;
    target.tvMemberLevel = null;
    target.tvBirthday = null;
    target.tvEmp = null;
    target.etAddress = null;
    target.etRemark = null;
    target.tvMemberSave = null;
    target.constraintLayout = null;

    // Listeners are removed through the stored views, because the dialog's own fields are already
    // null at this point.
    memberLevelView.setOnClickListener(null);
    memberLevelView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    empView.setOnClickListener(null);
    empView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    constraintLayoutView.setOnClickListener(null);
    constraintLayoutView = null;
  }
}
