package com.quarotro.wholesale.page.member;

import android.view.View;

import com.quarotro.wholesale.R;
import com.quarotro.wholesale.bean.MemberRecords;
import com.quarotro.wholesale.dialog.DialogHelper;
import com.timmy.tdialog.a_2;
import com.timmy.tdialog.base.c_2;

/**
 * Handles the confirm and cancel buttons of the delete notice. Clicks on any other view are
 * ignored and leave the dialog open.
 */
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
    public void onBindView(c_2 holder, View view, a_2 dialog) {
        switch (view.getId()) {
            case R.id.beta_confirm_button:
                // The row position is stored on the fragment before the delete request is issued.
                outer.fragment.selectedIndex2 = position;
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
