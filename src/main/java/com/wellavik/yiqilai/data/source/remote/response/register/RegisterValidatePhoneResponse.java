/*
 * Phone check before registration. isFlag reads false both when the number cannot register and
 * when the flag is absent.
 */
package com.wellavik.yiqilai.data.source.remote.response.register;

import com.wellavik.yiqilai.data.source.remote.response.Status;

/**
 * 注册手机号检查：flag 为 true 表示该号码可以注册。
 */
public class RegisterValidatePhoneResponse extends Status {

    private boolean flag;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
