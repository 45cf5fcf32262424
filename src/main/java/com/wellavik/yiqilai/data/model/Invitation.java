/*
 * Invitation code with a user type and its creation time. usertypeId is a primitive int, so it is
 * 0 when unset. It is a number while User.UserType ids are strings, so compare with
 * String.valueOf(getUsertypeId()); for example, 2 matches VIP's "2".
 */
package com.wellavik.yiqilai.data.model;

/**
 * 邀请码。
 */
public class Invitation {

    private String invitationCode;
    private int usertypeId;
    private String usertypeName;
    private String createTime;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public int getUsertypeId() {
        return usertypeId;
    }

    public void setUsertypeId(int usertypeId) {
        this.usertypeId = usertypeId;
    }

    public String getUsertypeName() {
        return usertypeName;
    }

    public void setUsertypeName(String usertypeName) {
        this.usertypeName = usertypeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
