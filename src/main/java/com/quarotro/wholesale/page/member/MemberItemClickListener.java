/*
 * Handles actions on the member list rows. A tap logs an event and passes the member id to the
 * fragment's view model. A delete passes permission, balance and points checks before a
 * confirmation dialog that performs the deletion.
 */
package com.quarotro.wholesale.page.member;

import com.quarotro.wholesale.adapter.member.MemberAdapter;
import com.quarotro.wholesale.base.BaseFragment;
import com.quarotro.wholesale.bean.MemberRecords;
import com.quarotro.wholesale.dialog.DialogHelper;

class MemberItemClickListener implements MemberAdapter.OnItemActionListener {
    final MemberManagementFragment fragment;
    MemberItemClickListener(MemberManagementFragment server){
        fragment=server;
    }
    @Override
    public void onDelete(int position, MemberRecords records) {
            // A deletePermission of 1 blocks deletion with a toast; any other value lets the
            // checks continue.
            if (fragment.deletePermission == 1) {
                fragment.showCustomToast("没有删除会员权限");
                return;
            }
            // Balance and points arrive as strings and must parse as int, since parseInt throws
            // otherwise. Only a positive value blocks, so zero or a negative figure lets the
            // delete go on.
            int totalAmount = Integer.parseInt(records.getTotalAmount());
            if (totalAmount > 0) {
                fragment.showCustomToast("该会员有余额无法删除");
                return;
            }

            int totalPoints = Integer.parseInt(records.getTotalPoints());
            if (totalPoints > 0) {
                fragment.showCustomToast("该会员有积分无法删除");
                return;
            }
            DialogHelper.showNoticeDialog(fragment.getActivity(), "确认删除会员吗", new DeleteConfirmListener(this,position,records));
    }

    @Override
    public void onItemClick(int position, MemberRecords records) {
            // Taps flagged by isFastDoubleClick are dropped, so a quick second tap neither logs
            // the event nor sets the tip again.
            if (BaseFragment.isFastDoubleClick()){
                return;
            }
            fragment.recordEvent("btn_user_details");
            fragment.viewModel.setTip(records.getMemberId());
    }
}
