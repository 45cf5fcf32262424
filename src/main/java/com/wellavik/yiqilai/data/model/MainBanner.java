/*
 * Home carousel slide: the image, plus the ids a tap needs. targetId is a goods or shop id
 * depending on bannertType. bannertType is a boxed Integer, so compare it with equals after a null
 * check: == between two Integer objects compares identity, and a null type matches neither 1 nor
 * 3.
 */
package com.wellavik.yiqilai.data.model;

/**
 * 首页轮播图：bannertType 1 为商品，3 为店铺。
 */
public class MainBanner {

    private String bannerImg;
    private Integer bannertType;
    private Long targetId;
    private Long stationId;
    private Long centerId;

    public String getBannerImg() {
        return bannerImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public Integer getBannertType() {
        return bannertType;
    }

    public void setBannertType(Integer bannertType) {
        this.bannertType = bannertType;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public Long getCenterId() {
        return centerId;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }
}
