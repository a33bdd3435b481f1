/*
 * Passes the add-member dialog's save event back to the member list fragment, which then reloads
 * its members.
 */
package com.quarotro.wholesale.page.member;

import com.quarotro.wholesale.page.member.dialog.AddMemberDialog;

class AddMemberCallback implements  AddMemberDialog.OnSaveListener{
    final MemberManagementFragment fragment;
    AddMemberCallback(MemberManagementFragment server){
        fragment=server;
    }
    @Override
    public void onSaveSuccess() {

            // A successful add reloads the list from page 1.
            fragment.reloadMembers();

    }
}
