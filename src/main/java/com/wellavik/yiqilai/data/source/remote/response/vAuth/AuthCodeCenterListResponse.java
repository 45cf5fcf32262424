/*
 * Carries a reply with a list of CenterInfo entries alongside the Status fields, with a getter, a
 * setter and a toString that prints only that list.
 */
package com.wellavik.yiqilai.data.source.remote.response.vAuth;

import com.wellavik.yiqilai.data.model.CenterInfo;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

/**
 * 验证码中心列表
 */
public class AuthCodeCenterListResponse extends Status {

    /**
     * Null until set, in which case toString prints centerList=null.
     */
    private List<CenterInfo> centerList;

    public List<CenterInfo> getCenterList() {
        return centerList;
    }

    public void setCenterList(List<CenterInfo> centerList) {
        this.centerList = centerList;
    }

    @Override
    public String toString() {
        return "AuthCodeCenterListResponse{" +
                "centerList=" + centerList +
                '}';
    }

}
