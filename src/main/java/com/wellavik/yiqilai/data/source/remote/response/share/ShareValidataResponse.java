/*
 * Result of checking a share: who shared it and when. time stays the server's string, so a caller
 * parses it if it needs a date.
 */
package com.wellavik.yiqilai.data.source.remote.response.share;

import com.wellavik.yiqilai.data.source.remote.response.Status;

/**
 * 分享验证结果：分享人 userId 及分享时间 time。
 */
public class ShareValidataResponse extends Status {

    private Long userId;
    private String time;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
