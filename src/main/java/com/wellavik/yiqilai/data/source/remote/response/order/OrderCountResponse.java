/*
 * Holds five per-status order counts next to the inherited Status state, and each accessor only
 * reads or writes one int field.
 */
package com.wellavik.yiqilai.data.source.remote.response.order;

import com.wellavik.yiqilai.data.source.remote.response.Status;

public class OrderCountResponse extends Status {

    /**
     * All five counts are primitive ints, so an unset count reads as 0, and nothing here rejects
     * negative values.
     */
    private int afterSaleCount;

    private int deliveredCount;

    /**
     * Unlike the other four fields, this one has no Count suffix, and its accessors follow the
     * field name as it stands.
     */
    private int notCommends;

    private int notDeliveryCount;

    private int notPayCount;

    public int getAfterSaleCount() {
        return afterSaleCount;
    }

    public void setAfterSaleCount(int afterSaleCount) {
        this.afterSaleCount = afterSaleCount;
    }

    public int getNotCommends() {
        return notCommends;
    }

    public void setNotCommends(int notCommends) {
        this.notCommends = notCommends;
    }

    public int getNotPayCount() {
        return notPayCount;
    }

    public void setNotPayCount(int notPayCount) {
        this.notPayCount = notPayCount;
    }

    public int getDeliveredCount() {
        return deliveredCount;
    }

    public void setDeliveredCount(int deliveredCount) {
        this.deliveredCount = deliveredCount;
    }

    public int getNotDeliveryCount() {
        return notDeliveryCount;
    }

    public void setNotDeliveryCount(int notDeliveryCount) {
        this.notDeliveryCount = notDeliveryCount;
    }
}
