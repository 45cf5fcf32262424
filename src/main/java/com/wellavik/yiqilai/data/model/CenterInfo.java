/*
 * Service center as an id and a display name. The id is a String here, while OperatingCenter uses
 * a Long centerId, so the two cannot be compared directly.
 */
package com.wellavik.yiqilai.data.model;

/**
 * 认证服务中心。
 */
public class CenterInfo {

    private String serviceCenterId;
    private String serviceCenterName;

    public String getServiceCenterId() {
        return serviceCenterId;
    }

    public void setServiceCenterId(String serviceCenterId) {
        this.serviceCenterId = serviceCenterId;
    }

    public String getServiceCenterName() {
        return serviceCenterName;
    }

    public void setServiceCenterName(String serviceCenterName) {
        this.serviceCenterName = serviceCenterName;
    }
}
