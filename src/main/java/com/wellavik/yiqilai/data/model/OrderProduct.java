/*
 * Adds order-item fields to Product, which this class neither reads nor overrides. Every field has
 * a plain getter and setter with no checks and no derived values.
 */
package com.wellavik.yiqilai.data.model;

public class OrderProduct extends Product {
    /**
     * A primitive int, so it reads 0 before any set and cannot hold null, unlike the boxed Long
     * ids below.
     */
    private int commentStatus; // 订单的评价标记
    /**
     * Also a primitive: a quantity never set reads 0, and nothing stops a negative value.
     */
    private int goodsNum;   // 购买的商品数量
    private Long orderGoodsId;
    private Long sourceStationId;
    private Long goodsItemsId;
    private Long afterSaleId; //售后订单id
    private String doAfterStr;
    /**
     * Held as a String rather than a boolean; nothing here interprets its text.
     */
    private String canAfter;
    private String statusDesc; //对应的流程描述字段
    /**
     * Null until set; the setter takes a primitive long.
     */
    private Long userId;
    private Long sourceMallId;
    private String goodsItemsName;

    public int getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(int commentStatus) {
        this.commentStatus = commentStatus;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Long getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(Long orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public Long getSourceStationId() {
        return sourceStationId;
    }

    public void setSourceStationId(Long sourceStationId) {
        this.sourceStationId = sourceStationId;
    }

    public Long getGoodsItemsId() {
        return goodsItemsId;
    }

    public void setGoodsItemsId(Long goodsItemsId) {
        this.goodsItemsId = goodsItemsId;
    }

    public Long getSourceMallId() {
        return sourceMallId;
    }

    public void setSourceMallId(Long sourceMallId) {
        this.sourceMallId = sourceMallId;
    }

    /**
     * Null until setUserId is called or a reply carries it.
     */
    public Long getUserId() {
        return userId;
    }

    /**
     * The parameter is a primitive, so passing a null Long unboxes at the call and throws
     * NullPointerException. This means userId can never be set back to null through this setter.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Long getAfterSaleId() {
        return afterSaleId;
    }

    public void setAfterSaleId(Long afterSaleId) {
        this.afterSaleId = afterSaleId;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public String getCanAfter() {
        return canAfter;
    }

    public void setCanAfter(String canAfter) {
        this.canAfter = canAfter;
    }

    public String getDoAfterStr() {
        return doAfterStr;
    }

    public void setDoAfterStr(String doAfterStr) {
        this.doAfterStr = doAfterStr;
    }

    public String getGoodsItemsName() {
        return goodsItemsName;
    }

    public void setGoodsItemsName(String goodsItemsName) {
        this.goodsItemsName = goodsItemsName;
    }
}
