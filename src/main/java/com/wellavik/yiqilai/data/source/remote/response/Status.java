/*
 * Common envelope for server replies. Every response class extends it to inherit the result code
 * and message, such as the message InviteCodeFragment shows on failure.
 */
package com.wellavik.yiqilai.data.source.remote.response;

/**
 * 接口返回状态：code 为 "0000" 表示成功，msg 为提示信息。所有 Response 都继承它。
 */
public class Status {

    private String code;

    private String msg;

    /**
     * No-argument form for JSON reading. Both fields start null.
     */
    public Status() {
    }

    public Status(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "Status{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
