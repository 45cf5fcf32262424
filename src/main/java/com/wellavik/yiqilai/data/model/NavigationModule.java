/*
 * Plain holder for one navigation entry, with a getter and setter per field and no logic. All
 * fields are boxed types, so each is null until set.
 */
package com.wellavik.yiqilai.data.model;

/***
 * 导航
 */

public class NavigationModule {

    private String navigationName;
    private String imgUrl;
    private Integer scope;
    /**
     * navigationType and scope are boxed Integer with no named values here. A missing one stays
     * null rather than 0, and unboxing it throws NullPointerException.
     */
    private Integer navigationType;
    private Long centerId;

    /**
     * 导航代表的id，标识。图片id <商品图，类别，网址>
     */
    private Long targetId;
    /**
     * navigationCenterId is a separate field from centerId, and neither setter touches the other.
     */
    private Long navigationCenterId;

    public String getNavigationName() {
        return navigationName;
    }

    public void setNavigationName(String navigationName) {
        this.navigationName = navigationName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public Integer getScope() {
        return scope;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public Integer getNavigationType() {
        return navigationType;
    }

    public void setNavigationType(Integer navigationType) {
        this.navigationType = navigationType;
    }

    public Long getCenterId() {
        return centerId;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public Long getNavigationCenterId() {
        return navigationCenterId;
    }

    public void setNavigationCenterId(Long navigationCenterId) {
        this.navigationCenterId = navigationCenterId;
    }
}
