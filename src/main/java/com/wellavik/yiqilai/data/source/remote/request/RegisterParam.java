/*
 * Collects what a registration submits: mobile number, captcha, password and its repeat, the
 * recommender's mobile and user id, an app id, a recommend time, a union id, wxInfoJson and an
 * area. It only stores values. No method compares passWord with repassWord or checks any format.
 * All fields except recomUserId are strings, and every field starts as null.
 */
package com.wellavik.yiqilai.data.source.remote.request;

/**
 * 注册时需要提交的参数
 */
public class RegisterParam {
    private String regiMobile;
    private String captcha;
    private String passWord;
    private String repassWord;
    private String recomMobile;
    /**
     * The only non-string field is a boxed Long, which stays null when no recommender id is set.
     */
    private Long recomUserId;
    private String appId;
    /**
     * Kept as a string, so no date format is enforced here.
     */
    private String recomTime;
    private String unionId;
    /**
     * Held as a plain string; no parsing or validation happens in this class.
     */
    private String wxInfoJson;
    private String area;

    public String getRegiMobile() {
        return regiMobile;
    }

    public void setRegiMobile(String regiMobile) {
        this.regiMobile = regiMobile;
    }

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getRepassWord() {
        return repassWord;
    }

    public void setRepassWord(String repassWord) {
        this.repassWord = repassWord;
    }

    public String getRecomMobile() {
        return recomMobile;
    }

    public void setRecomMobile(String recomMobile) {
        this.recomMobile = recomMobile;
    }

    public Long getRecomUserId() {
        return recomUserId;
    }

    public void setRecomUserId(Long recomUserId) {
        this.recomUserId = recomUserId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getRecomTime() {
        return recomTime;
    }

    public void setRecomTime(String recomTime) {
        this.recomTime = recomTime;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getWxInfoJson() {
        return wxInfoJson;
    }

    public void setWxInfoJson(String wxInfoJson) {
        this.wxInfoJson = wxInfoJson;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
