/*
 * Check of an entered code. The flag is primitive, so an absent value reads as not an invitation
 * code.
 */
package com.wellavik.yiqilai.data.source.remote.response.vAuth;

import com.wellavik.yiqilai.data.source.remote.response.Status;

/**
 * 邀请码检查：flag 为 true 表示是邀请码。
 */
public class AuthCodeInvitionCheckResponse extends Status {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
