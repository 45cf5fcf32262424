/*
 * Shipment details: carrier name, tracking number and dispatch time. All are kept as the server's
 * strings with no parsing, so any of them may be null and deliveryTime keeps whatever format was
 * sent.
 */
package com.wellavik.yiqilai.data.model;

/**
 * 物流信息。
 */
public class Delivery {

    private String logisticsName;
    private String logisticsNo;
    private String deliveryTime;

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
