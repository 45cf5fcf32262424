/*
 * Carries the data for an after-sale request form on one ordered item: how many units can be
 * returned, the default reason, the return postage, the offered after-sale types, the item's price
 * and its order identifiers.
 */
package com.wellavik.yiqilai.data.source.remote.response.afterSale;

import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class AfterSaleCreateFormResponse extends Status {
    //可退数量
    private int canReturnNum;
    //默认退回理由
    private String returnMsg;
    //商品退回邮费
    private Double freight;
    //售后类型
    private List<String> asTypes;
    //订单商品tiem
    private long orderId;
    /**
     * Together with orderId this identifies the ordered item; both are primitives and read 0 when
     * unset.
     */
    private long orderGoodsId;

    /**
     * Boxed like freight, so it is null rather than 0 when no price was set; callers must check
     * before unboxing.
     */
    private Double goodsPrice;

    public Double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(Double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(long orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public int getCanReturnNum() {
        return canReturnNum;
    }

    public void setCanReturnNum(int canReturnNum) {
        this.canReturnNum = canReturnNum;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public Double getFreight() {
        return freight;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }

    public List<String> getAsTypes() {
        return asTypes;
    }

    public void setAsTypes(List<String> asTypes) {
        this.asTypes = asTypes;
    }

    /**
     * Prints all seven fields on one line, leaving out the inherited status fields.
     */
    @Override
    public String toString() {
        return "AfterSaleCreateFormResponse{" +
                "canReturnNum=" + canReturnNum +
                ", returnMsg='" + returnMsg + '\'' +
                ", freight=" + freight +
                ", asTypes=" + asTypes +
                ", goodsPrice=" + goodsPrice +
                ", orderId=" + orderId +
                ", orderGoodsId=" + orderGoodsId +
                '}';
    }
}
