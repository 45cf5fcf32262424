/*
 * Plain holder for a service centre's id, name and update time, all kept as strings behind getters
 * and setters that only read and assign, with no Parcelable support.
 */
package com.wellavik.yiqilai.data.model;

public class ServiceCenter {

    private String updTime;
    private String serviceCenterId;
    private String centerName;

    public String getUpdTime() {
        return updTime;
    }

    public void setUpdTime(String updTime) {
        this.updTime = updTime;
    }

    public String getServiceCenterId() {
        return serviceCenterId;
    }

    public void setServiceCenterId(String serviceCenterId) {
        this.serviceCenterId = serviceCenterId;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }
}
