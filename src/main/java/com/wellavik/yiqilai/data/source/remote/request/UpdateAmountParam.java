/*
 * Holds the ids and count of an after-sales amount update: after-sales record, order line,
 * quantity, order, and a field named Integer. Every field is a boxed Integer that stays null until
 * set, and toString prints all five.
 */
package com.wellavik.yiqilai.data.source.remote.request;

public class UpdateAmountParam {
    private Integer             afterSalesId;   //数据编号
    private Integer             orderGoodsId;   //订单明细id
    private Integer             goodNum;        //数量
    private Integer             orderId;        //订单id
    /**
     * The field is named Integer. In this declaration the first Integer is the type and the second
     * is the field, and inside the class's expressions the bare name means the field.
     */
    private Integer             Integer;        //是否删除

    public Integer getAfterSalesId() {
        return afterSalesId;
    }

    public void setAfterSalesId(Integer afterSalesId) {
        this.afterSalesId = afterSalesId;
    }

    public Integer getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(Integer orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public Integer getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(Integer goodNum) {
        this.goodNum = goodNum;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getInteger() {
        return Integer;
    }

    /**
     * Integer = integer assigns the field; the parameter is lowercase, so the two names stay
     * distinct.
     */
    public void setInteger(Integer integer) {
        Integer = integer;
    }

    @Override
    public String toString() {
        // The label uses the field name as declared, so an unset value prints as Integer=null.
        return "UpdateAmountParam{" +
                "afterSalesId=" + afterSalesId +
                ", orderGoodsId=" + orderGoodsId +
                ", goodNum=" + goodNum +
                ", orderId=" + orderId +
                ", Integer=" + Integer +
                '}';
    }
}
