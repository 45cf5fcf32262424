/*
 * After-sale record for list display: the order and goods concerned, the shop, an amount and
 * quantity, and a status. Every numeric field is boxed, so one never set stays null. Unboxing such
 * a field, as in int n = getGoodNum(), throws NullPointerException, so check for null first.
 */
package com.wellavik.yiqilai.data.model;

/**
 * 售后记录。
 */
public class AfterSaleRecord {

    private Long afterSalesId;
    /**
     * The time is kept as the server's text and is not parsed here.
     */
    private String afterSalesTime;
    private String afterSalesTypeDesc;
    /**
     * amount is a Double, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     * Format it before showing.
     */
    private Double amount;
    private Integer goodNum;
    private String goodsName;
    private String goodsPic;
    private String mallLogo;
    private String mallName;
    private String orderNumber;
    private String remark;
    /**
     * status is a raw Integer that this class does not interpret. statusDesc is the matching text
     * to show.
     */
    private Integer status;
    private String statusDesc;

    public Long getAfterSalesId() {
        return afterSalesId;
    }

    public void setAfterSalesId(Long afterSalesId) {
        this.afterSalesId = afterSalesId;
    }

    public String getAfterSalesTime() {
        return afterSalesTime;
    }

    public void setAfterSalesTime(String afterSalesTime) {
        this.afterSalesTime = afterSalesTime;
    }

    public String getAfterSalesTypeDesc() {
        return afterSalesTypeDesc;
    }

    public void setAfterSalesTypeDesc(String afterSalesTypeDesc) {
        this.afterSalesTypeDesc = afterSalesTypeDesc;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Integer getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(Integer goodNum) {
        this.goodNum = goodNum;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getMallLogo() {
        return mallLogo;
    }

    public void setMallLogo(String mallLogo) {
        this.mallLogo = mallLogo;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }
}
