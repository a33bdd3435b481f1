/*
 * Handles the two buttons of the delete-member confirmation dialog. Confirm stores the row
 * position on the fragment, asks it to delete the member by id, and closes the dialog. Cancel only
 * closes the dialog, and any other view id is ignored.
 */
package com.quarotro.wholesale.page.member;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberRecords;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;

class DeleteConfirmListener implements DialogHelper.ViewButtonListener {
    final MemberItemClickListener outer;
    final int position;
    final MemberRecords records;

    DeleteConfirmListener(MemberItemClickListener memberItemClickListener, int idx, MemberRecords memRecord) {
        outer=memberItemClickListener;
        position=idx;
        records=memRecord;
    }
    @Override
    public void onBindView(BindViewHolder holder, View view, TDialog dialog) {
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                // The position is stored on the fragment before deleteMemberById runs, so
                // deletePosition is already set when that call, or anything it triggers, reads it.
                outer.fragment.deletePosition = position;
                outer.fragment.deleteMemberById(records.getMemberId());
                dialog.dismiss();
                break;
            case R.id.beta_cancel_button:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
