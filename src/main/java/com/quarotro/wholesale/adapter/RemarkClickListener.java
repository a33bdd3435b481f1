/*
 * Click handler for a sale order row's remark: when the bean's remark is non-empty it opens a
 * one-button dialog showing it, dismissed through DismissDialogListener. adapter.context must be a
 * FragmentActivity or the cast throws.
 */
package com.quarotro.wholesale.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.quarotro.wholesale.bean.SaleOrderEntity;
import com.quarotro.wholesale.dialog.DialogHelper;

class RemarkClickListener implements View.OnClickListener {
  final SaleOrderListAdapter adapter;
  final SaleOrderEntity.RecordsBean bean;

  RemarkClickListener(SaleOrderListAdapter adapter, SaleOrderEntity.RecordsBean bean) {
    this.adapter = adapter;
    this.bean = bean;
  }

  @Override
  public void onClick(View view) {
    if (!TextUtils.isEmpty(bean.getRemark())) {
        DialogHelper.showOneDialog((FragmentActivity) adapter.context, bean.getRemark(), new DismissDialogListener(this));
    }

  }
}
