/*
 * Holds the goods, goods item, quantity and address of a freight request, with getters, setters
 * and a toString that prints all four.
 */
package com.wellavik.yiqilai.data.source.remote.request;

/**
 * 运费请求参数
 */
public class FreightParam {
    private Long  goodsId;      // 商品Id
    private Long  goodsItemsId; // 商品产品m
    /**
     * A primitive int, unlike the boxed ids, so an unset quantity reads as 0 rather than null.
     */
    private int   goodsNum;     // 商品数量
    private Long  addressId;    // 地址id
    // getter and setter

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getGoodsItemsId() {
        return goodsItemsId;
    }

    public void setGoodsItemsId(Long goodsItemsId) {
        this.goodsItemsId = goodsItemsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    @Override
    public String toString() {
        // An unset id prints as null and an unset count as 0, e.g. FreightParam{goodsId=null,
        // goodsItemsId=null, goodsNum=0, addressId=null}.
        return "FreightParam{" +
                "goodsId=" + goodsId +
                ", goodsItemsId=" + goodsItemsId +
                ", goodsNum=" + goodsNum +
                ", addressId=" + addressId +
                '}';
    }
}
