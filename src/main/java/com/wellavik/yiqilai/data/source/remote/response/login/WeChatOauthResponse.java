/*
 * Result of the WeChat authorisation step: code is exchanged for an access token, state echoes the
 * value sent with the request, and country and lang describe the user's settings.
 */
package com.wellavik.yiqilai.data.source.remote.response.login;

import com.wellavik.yiqilai.data.source.remote.response.WeChatStatus;

/**
 * 微信授权结果：code 用来换取访问令牌。
 */
public class WeChatOauthResponse extends WeChatStatus {

    private String code;
    private String state;
    private String country;
    private String lang;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
