/*
 * Binds the editor dialog's views by id into its package-visible fields and attaches a click
 * listener to each of the five interactive views. unbind reverses both. unbind may run only once,
 * because it clears the target reference before nulling the fields, so a second call fails fast.
 */
package com.quarotro.wholesale.page.member.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class MemberEditorDialog_ViewBinding implements Unbinder {
  private MemberEditorDialog target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the target's fields
   * have been cleared.
   */
  private View memberLevelView;
  private View birthdayView;
  private View empView;
  private View saveView;
  private View rootView;

  @UiThread
  public MemberEditorDialog_ViewBinding(final MemberEditorDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type, so the layout and the dialog's fields must stay in step.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.etMemberName = Utils.findRequiredViewAsType(source, R.id.et_member_name, "field 'etMemberName'", ClearEditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    // Views with a click handler are looked up once, then cast and stored both in the target and
    // in a local field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_member_level, "field 'tvMemberLevel' and method 'onClicks'");
    target.tvMemberLevel = Utils.castView(view, R.id.tv_member_level, "field 'tvMemberLevel'", CheckBox.class);
    memberLevelView = view;
    view.setOnClickListener(new MemberEditorClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClicks'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    birthdayView = view;
    view.setOnClickListener(new MemberEditorClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.tv_emp, "field 'tvEmp' and method 'onClicks'");
    target.tvEmp = Utils.castView(view, R.id.tv_emp, "field 'tvEmp'", CheckBox.class);
    empView = view;
    view.setOnClickListener(new MemberEditorClickListenerThree(this, target));
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearEditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_member_save, "field 'tvMemberSave' and method 'onClicks'");
    target.tvMemberSave = Utils.castView(view, R.id.tv_member_save, "field 'tvMemberSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new MemberEditorClickListenerFour(this, target));
    view = Utils.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout' and method 'onClicks'");
    target.constraintLayout = Utils.castView(view, R.id.constraintLayout, "field 'constraintLayout'", ConstraintLayout.class);
    rootView = view;
    view.setOnClickListener(new MemberEditorClickListenerFive(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberEditorDialog target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.etMemberName = null;
    target.etMobile = null;
    target.tvMemberLevel = null;
    target.tvBirthday = null;
    target.tvEmp = null;
    target.etAddress = null;
    target.etRemark = null;
    target.tvMemberSave = null;
    target.constraintLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that were built with the dialog.
    memberLevelView.setOnClickListener(null);
    memberLevelView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    empView.setOnClickListener(null);
    empView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
