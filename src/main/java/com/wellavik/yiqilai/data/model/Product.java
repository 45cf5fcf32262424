/*
 * Goods fields shared by order items and similar lists. goodsPrice is a String, so it is shown as
 * sent. It must be parsed, e.g. new BigDecimal(getGoodsPrice()), before any arithmetic.
 */
package com.wellavik.yiqilai.data.model;

/**
 * 商品：订单商品等的公共字段。
 */
public class Product {

    private Long goodsId;
    private String goodsName;
    private String goodsPic;
    private String goodsPrice;
    private String spec;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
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

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
}
