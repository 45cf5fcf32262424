/*
 * Operating center for selection lists: numeric id, name and region name. centerId has the same
 * boxed Long type as the centerId in MainBanner and MainContentItem, so compare with equals, not
 * ==.
 */
package com.wellavik.yiqilai.data.model;

/**
 * 运营中心。
 */
public class OperatingCenter {

    private Long centerId;
    private String centerName;
    private String regionName;

    public Long getCenterId() {
        return centerId;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }
}
