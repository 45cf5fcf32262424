/*
 * Plain holder for one recommended goods entry, with a getter and setter per field and no logic.
 * Every field is a boxed type, so each starts as null and its getter returns null until its setter
 * runs.
 */
package com.wellavik.yiqilai.data.model;

/***
 * 精品推荐
 */

public class BoutiqueBanner {

    private Long goodsId;
    /**
     * Prices are boxed Float, so unboxing an unset one throws NullPointerException. A float keeps
     * about seven significant digits, so a price such as 19.99 is stored only approximately.
     */
    private Float marketPrice;
    private Long recommendedId;
    /**
     * Integer rather than int, so a missing scope stays null instead of turning into 0.
     */
    private Integer scope;
    private String goodsPic;
    private String centerName;
    private Float salePrice;
    private Long centerId;
    private String mallGoodsName;
    /**
     * goodsId, recommendedId, centerId and stationId are separate Long fields, and no setter
     * checks one against another.
     */
    private Long stationId;

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Long getRecommendedId() {
        return recommendedId;
    }

    public void setRecommendedId(Long recommendedId) {
        this.recommendedId = recommendedId;
    }

    public Integer getScope() {
        return scope;
    }

    public void setScope(Integer scope) {
        this.scope = scope;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public Float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Float salePrice) {
        this.salePrice = salePrice;
    }

    public Long getCenterId() {
        return centerId;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public String getMallGoodsName() {
        return mallGoodsName;
    }

    public void setMallGoodsName(String mallGoodsName) {
        this.mallGoodsName = mallGoodsName;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }
}
