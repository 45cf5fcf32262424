/*
 * Token-exchange reply in WeChat's own field names, with access_token and openid. Errors arrive
 * through the inherited errcode and errmsg.
 */
package com.wellavik.yiqilai.data.source.remote.response.login;

import com.wellavik.yiqilai.data.source.remote.response.WeChatStatus;

/**
 * 微信访问令牌。
 */
public class WXAccessTokenResponse extends WeChatStatus {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
