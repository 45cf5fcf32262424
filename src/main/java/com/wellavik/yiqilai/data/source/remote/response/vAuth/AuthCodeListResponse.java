/*
 * One page of invitation codes with totalPage. InviteCodeFragment appends invitationList to its
 * adapter and ends load-more once its page index reaches totalPage.
 */
package com.wellavik.yiqilai.data.source.remote.response.vAuth;

import com.wellavik.yiqilai.data.model.Invitation;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import java.util.List;

/**
 * 邀请码列表及总页数。
 */
public class AuthCodeListResponse extends Status {

    private List<Invitation> invitationList;
    private Integer totalPage;

    public List<Invitation> getInvitationList() {
        return invitationList;
    }

    public void setInvitationList(List<Invitation> invitationList) {
        this.invitationList = invitationList;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
