/*
 * Login reply. On success it carries the session token and the same seven profile fields that the
 * seven-argument UserDetail constructor takes, so a caller can copy them straight across.
 */
package com.wellavik.yiqilai.data.source.remote.response.login;

import com.wellavik.yiqilai.data.source.remote.response.Status;

/**
 * 登录结果：token 及用户信息，usertypeId 为用户类型编号。
 */
public class LoginResponse extends Status {

    private String token;
    private Long userId;
    private String userName;
    private String headPic;
    /**
     * Kept as a String so it can be passed to UserDetail, whose getUserType matches it against the
     * type ids.
     */
    private String usertypeId;
    private String nickname;
    private String mobile;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getUsertypeId() {
        return usertypeId;
    }

    public void setUsertypeId(String usertypeId) {
        this.usertypeId = usertypeId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
