/*
 * Pairs a UserStatus with a UserDetail. Only the two-argument constructor sets the fields, and
 * there are no setters, so a built event cannot change through this class.
 */
package com.wellavik.yiqilai.data.manage.event;

import com.wellavik.yiqilai.data.model.UserDetail;

public class UserEvent {
    private UserStatus status;
    private UserDetail detail;

    public enum UserStatus {
        USER_STATUS_LOGINED, // 表示用户已登录
        USER_STATUS_WECHATLOGIN, // 表示用户微信登陆
        USER_STATUS_UNLOGIN, //表示用户未登录
        USER_STATUS_UPDATEUSER, //用户信息状态发生改变
    }

    /**
     * Leaves both status and detail null, so both getters return null.
     */
    public UserEvent() {

    }

    public UserEvent(UserStatus status, UserDetail detail) {
        this.status = status;
        this.detail = detail;
    }



    public UserStatus getStatus() {
        return status;
    }


    public UserDetail getDetail() {
        return detail;
    }

}
