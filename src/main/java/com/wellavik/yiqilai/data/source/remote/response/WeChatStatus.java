/*
 * Error envelope for WeChat replies, extended by the token, user-info and authorisation results,
 * since WeChat uses its own field names.
 */
package com.wellavik.yiqilai.data.source.remote.response;

/**
 * 微信接口与 SDK 回调的状态：errcode 为空表示成功，errmsg 为错误信息。
 */
public class WeChatStatus {

    private String errcode;
    private String errmsg;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }
}
