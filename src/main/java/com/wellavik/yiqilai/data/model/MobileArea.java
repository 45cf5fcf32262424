/*
 * Phone area choice: a display name and its dialing code. Both are strings, so the code keeps any
 * leading "+" or zeros exactly as sent.
 */
package com.wellavik.yiqilai.data.model;

/**
 * 手机号码区号。
 */
public class MobileArea {

    private String areaName;
    private String phoneCode;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
