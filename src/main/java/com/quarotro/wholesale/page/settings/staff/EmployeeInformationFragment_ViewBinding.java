/*
 * Binds the employee-information layout to the fields of EmployeeInformationFragment and attaches
 * the click listener for the editor icon. The constructor looks up each view by id and assigns it
 * to its field. unbind reverses this once: it nulls every field and removes the listener, and it
 * must follow construction.
 */
package com.quarotro.wholesale.page.settings.staff;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.widget.ClearEditText;

public class EmployeeInformationFragment_ViewBinding implements Unbinder {
  private EmployeeInformationFragment target;

  private View editorView;

  public EmployeeInformationFragment_ViewBinding(EmployeeInformationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this field description if the id is
    // missing, so a layout change fails fast at binding time.
    view = Utils.findRequiredView(source, R.id.iv_employee_editor, "field 'ivEmployeeEditor' and method 'onClicks'");
    target.ivEmployeeEditor = Utils.castView(view, R.id.iv_employee_editor, "field 'ivEmployeeEditor'", ImageView.class);
    // The editor view is kept here because unbind must detach its listener after the field on the
    // fragment has already been cleared.
    editorView = view;
    view.setOnClickListener(new EmployeeInformationClickListener(this, target));
    target.tvUserLable = Utils.findRequiredViewAsType(source, R.id.tv_user_lable, "field 'tvUserLable'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearEditText.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", ClearEditText.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.ivPostArrow = Utils.findRequiredViewAsType(source, R.id.iv_post_arrow, "field 'ivPostArrow'", ImageView.class);
    target.rvJurisdiction = Utils.findRequiredViewAsType(source, R.id.rv_jurisdiction, "field 'rvJurisdiction'", RecyclerView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", CheckBox.class);
  }

  @Override
  public void unbind() {
    EmployeeInformationFragment target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmployeeEditor = null;
    target.tvUserLable = null;
    target.etUserName = null;
    target.tvPassword = null;
    target.etName = null;
    target.etMobile = null;
    target.tvPost = null;
    target.ivPostArrow = null;
    target.rvJurisdiction = null;
    target.tvShop = null;

    // Removing the listener breaks the reference from the view back to this binding and the
    // fragment.
    editorView.setOnClickListener(null);
    editorView = null;
  }
}
