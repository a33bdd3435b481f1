/*
 * Handles the normal option of the closing-type popup: it records closing status "0" on the
 * fragment, shows the matching label, highlights this option and dims the void option, then closes
 * the popup.
 */
package com.quarotro.wholesale.page.statistics;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

class ClosingTypeNormalClickListener implements View.OnClickListener {
  final ExpenditureSummaryFragment fragment;

  final TextView normalOptionView;

  final TextView voidOptionView;

  ClosingTypeNormalClickListener(ExpenditureSummaryFragment fragment, TextView normalOptionView,
      TextView voidOptionView) {
    this.fragment = fragment;
    this.normalOptionView = normalOptionView;
    this.voidOptionView = voidOptionView;
  }

  @Override
  public void onClick(View view) {
    fragment.closingStatus = "0";
        fragment.tvClosing.setText("正常");
        // The chosen option takes tv_cancel_color and the other goes back to title_text_color, so
        // the two stay opposite however often the user switches.
        normalOptionView.setTextColor(ContextCompat.getColor(fragment.context, R.color.tv_cancel_color));
        voidOptionView.setTextColor(ContextCompat.getColor(fragment.context, R.color.title_text_color));
        fragment.closingPopup.dismiss();
  }
}
