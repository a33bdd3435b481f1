/*
 * Handles the weight checkbox in AddCommodityDialogListener2's dialog. It stores the checked state
 * in attrChanged, sets submitting so the keypad and clear listeners start acting, and tints the
 * WeightNoteView's content labels gray when checked and white when unchecked.
 */
package com.quarotro.wholesale.page.commodity;

import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;

import com.quarotro.wholesale.R;

import www.linwg.org.WeightNoteView;

class WeightCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AddCommodityDialogListener2 owner;
    final WeightNoteView noteView;

    WeightCheckListener(AddCommodityDialogListener2 owner, WeightNoteView noteView) {
        this.owner = owner;
        this.noteView = noteView;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        this.owner.activity.attrChanged = checked;
        // submitting is set on both check and uncheck, so after the first toggle the keypad and
        // clear buttons stay active.
        this.owner.activity.submitting = true;
        if (checked) {
            this.noteView.setContentLabelBackgroundColor(ContextCompat.getColor(owner.activity.context, R.color.item_gray));
        } else {
            this.noteView.setContentLabelBackgroundColor(ContextCompat.getColor(owner.activity.context, R.color.white));
        }
        // The colour change shows only after the view is redrawn, which postInvalidate schedules.
        this.noteView.postInvalidate();
    }
}
