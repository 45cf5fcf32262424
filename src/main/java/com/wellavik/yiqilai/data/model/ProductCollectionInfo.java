/*
 * Holds one collected product entry as seventeen boxed fields, with a getter and setter for each
 * field and a toString that prints them all. The fields cover goods, collection, station, mall and
 * center identifiers, prices, counts, names and image references. Every field is a wrapper type,
 * so each stays null until its setter runs, and any getter can return null.
 */
package com.wellavik.yiqilai.data.model;

public class ProductCollectionInfo {
    /**
     * Because these are wrapper types, unboxing a getter result into a primitive, as in float p =
     * getSalePrice(), throws NullPointerException while the field is still null.
     */
    private Long goodsId;
    private Float dMount;
    private Float marketPrice;
    private Long collectionId;
    private Long stationId;
    private Integer isFreeMail;
    private Integer salesCount;
    private String mallGoodsName;
    private Float favourable;
    private Float vMount;
    private String goodsPic;
    /**
     * totalCount is a Long while salesCount is an Integer, so their getter results need a
     * conversion before one can stand in for the other.
     */
    private Long totalCount;
    private Float salePrice;
    private String mallName;
    private Long mallId;
    private Long centerId;
    private String mallLogo;


    public Long getCenterId() {
        return centerId;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public Long getMallId() {
        return mallId;
    }

    public void setMallId(Long mallId) {
        this.mallId = mallId;
    }


    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * The accessor keeps the field name's lowercase second letter, as getdMount rather than a
     * capitalised form; getvMount and setvMount follow the same pattern.
     */
    public Float getdMount() {
        return dMount;
    }

    public void setdMount(Float dMount) {
        this.dMount = dMount;
    }

    public Float getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Float marketPrice) {
        this.marketPrice = marketPrice;
    }

    public Long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(Long collectionId) {
        this.collectionId = collectionId;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public Integer getIsFreeMail() {
        return isFreeMail;
    }

    public void setIsFreeMail(Integer isFreeMail) {
        this.isFreeMail = isFreeMail;
    }

    public Integer getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(Integer salesCount) {
        this.salesCount = salesCount;
    }

    public String getMallGoodsName() {
        return mallGoodsName;
    }

    public void setMallGoodsName(String mallGoodsName) {
        this.mallGoodsName = mallGoodsName;
    }

    public Float getFavourable() {
        return favourable;
    }

    public void setFavourable(Float favourable) {
        this.favourable = favourable;
    }

    public Float getvMount() {
        return vMount;
    }

    public void setvMount(Float vMount) {
        this.vMount = vMount;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public Float getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(Float salePrice) {
        this.salePrice = salePrice;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getMallLogo() {
        return mallLogo;
    }

    public void setMallLogo(String mallLogo) {
        this.mallLogo = mallLogo;
    }

    /**
     * Lists all seventeen fields in declaration order, so a new field shows up here only if it is
     * added by hand. String fields are wrapped in single quotes and numbers are not. With only
     * goodsId set to 5, the output starts ProductCollectionInfo{goodsId=5, dMount=null and shows
     * mallGoodsName='null', because a null String concatenates as the text null.
     */
    @Override
    public String toString() {
        return "ProductCollectionInfo{" +
                "goodsId=" + goodsId +
                ", dMount=" + dMount +
                ", marketPrice=" + marketPrice +
                ", collectionId=" + collectionId +
                ", stationId=" + stationId +
                ", isFreeMail=" + isFreeMail +
                ", salesCount=" + salesCount +
                ", mallGoodsName='" + mallGoodsName + '\'' +
                ", favourable=" + favourable +
                ", vMount=" + vMount +
                ", goodsPic='" + goodsPic + '\'' +
                ", totalCount=" + totalCount +
                ", salePrice=" + salePrice +
                ", mallName='" + mallName + '\'' +
                ", mallId=" + mallId +
                ", centerId=" + centerId +
                ", mallLogo='" + mallLogo + '\'' +
                '}';
    }
}
