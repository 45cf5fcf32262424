/*
 * Carries one ordered product's extended record on top of OrderProduct: order and delivery
 * identifiers, quantities, price, after-sales and audit codes, and an order time, each held in a
 * private field behind a plain getter and setter. No method reads another field or checks a value,
 * so any consistency between the counts and the status codes must come from whoever fills the
 * object.
 */
package com.wellavik.yiqilai.data.model;

public class OrderProductDetail extends OrderProduct {

    /**
     * Identifier fields use boxed Long, so an unset id stays null. The int fields below read 0
     * when never set, so they cannot tell an unset value from a real zero.
     */
    private Long orderId;
    private int returnNum;
    private String mallName;
    private String itemNo;
    private int price;
    private Long deliveryGoodsId;
    private Long deliveryId;
    private int afterSalesType;
    private int status;
    private int financeAuditStatus;
    private String auditRemark;
    private int deliveryNum;
    /**
     * Order time is kept as the raw String it was set with; nothing here parses or validates it.
     */
    private String ordertime;
    /**
     * Only the setter writes this value; this class computes it from none of the other status
     * fields.
     */
    private int derivedStatus;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public int getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }

    public int getDeliveryNum() {
        return deliveryNum;
    }

    public void setDeliveryNum(int deliveryNum) {
        this.deliveryNum = deliveryNum;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public Long getDeliveryGoodsId() {
        return deliveryGoodsId;
    }

    public void setDeliveryGoodsId(Long deliveryGoodsId) {
        this.deliveryGoodsId = deliveryGoodsId;
    }

    public Long getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(Long deliveryId) {
        this.deliveryId = deliveryId;
    }

    public int getAfterSalesType() {
        return afterSalesType;
    }

    public void setAfterSalesType(int afterSalesType) {
        this.afterSalesType = afterSalesType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFinanceAuditStatus() {
        return financeAuditStatus;
    }

    public void setFinanceAuditStatus(int financeAuditStatus) {
        this.financeAuditStatus = financeAuditStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public int getDerivedStatus() {
        return derivedStatus;
    }

    public void setDerivedStatus(int derivedStatus) {
        this.derivedStatus = derivedStatus;
    }
}
