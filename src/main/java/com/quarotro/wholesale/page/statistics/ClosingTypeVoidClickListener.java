/*
 * Handles the void option of the closing-type popup, mirroring the normal option: closing status
 * becomes "1", the label changes, this option is highlighted while the normal one is dimmed, and
 * the popup closes.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class ClosingTypeVoidClickListener implements View.OnClickListener {
  final ExpenditureSummaryFragment fragment;

  final TextView voidOptionView;

  final TextView normalOptionView;

  ClosingTypeVoidClickListener(ExpenditureSummaryFragment fragment, TextView voidOptionView,
      TextView normalOptionView) {
    this.fragment = fragment;
    this.voidOptionView = voidOptionView;
    this.normalOptionView = normalOptionView;
  }

  @Override
  public void onClick(View view) {
    fragment.closingStatus = "1";
        fragment.tvClosing.setText("作废");
        voidOptionView.setTextColor(ContextCompat.getColor(fragment.context, R.color.tv_cancel_color));
        normalOptionView.setTextColor(ContextCompat.getColor(fragment.context, R.color.title_text_color));
        // Dismissing last means the status, label and colours are already set when the popup's
        // dismiss listener runs.
        fragment.closingPopup.dismiss();
  }
}
