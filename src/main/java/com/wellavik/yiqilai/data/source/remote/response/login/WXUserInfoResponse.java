/*
 * WeChat profile reply whose unionid, head image and nickname line up with the four-argument
 * UserDetail constructor.
 */
package com.wellavik.yiqilai.data.source.remote.response.login;

import com.google.gson.Gson;
import com.wellavik.yiqilai.data.source.remote.response.WeChatStatus;

/**
 * 微信用户信息，toJson 为注册时提交的 wxInfoJson。
 */
public class WXUserInfoResponse extends WeChatStatus {

    private String unionid;
    private String headimgurl;
    private String nickname;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Serialises the whole object with a fresh Gson. The inherited errcode and errmsg appear only
     * when non-null, because Gson omits null fields by default.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
