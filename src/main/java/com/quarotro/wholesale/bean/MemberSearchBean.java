/*
 * Holds member search criteria: an int id, an int level and a name string, set and read through
 * plain accessors. Unset ints read 0, so a 0 cannot be told apart from a value that was left out.
 */
package com.quarotro.wholesale.bean;

import java.io.Serializable;

/**
 * 会员搜索
 */

public class MemberSearchBean implements Serializable{

    private int memberId;
    private int memberLevel;
    private String memberName;

    public int getMemberId() {
        return memberId;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
