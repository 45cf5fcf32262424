/*
 * Goods-list reply nested two levels deep: goodsList wraps this page's records together with a
 * Pageindex range. Each Record is one product with its ids, picture, name, prices and sales count.
 * Callers read getGoodsList().getRecords() for rows and compare their page with
 * getGoodsList().getPageindex().getEndindex() to decide whether to ask for more.
 */
package com.wellavik.yiqilai.data.source.remote.response.product;

import com.wellavik.yiqilai.data.source.remote.response.Status;
import java.util.List;

/**
 * 商品列表：goodsList 含本页商品 records 及分页 pageindex（endindex 为最后一页）。
 */
public class ProductListResponse extends Status {

    private GoodsList goodsList;

    public GoodsList getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(GoodsList goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Mirrors the nested JSON object. Both fields are null if the server leaves them out.
     */
    public static class GoodsList {

        private List<Record> records;
        private Pageindex pageindex;

        public List<Record> getRecords() {
            return records;
        }

        public void setRecords(List<Record> records) {
            this.records = records;
        }

        public Pageindex getPageindex() {
            return pageindex;
        }

        public void setPageindex(Pageindex pageindex) {
            this.pageindex = pageindex;
        }
    }

    /**
     * Primitive ints, so missing values read as 0. A caller on page 2 with endindex 2 has reached
     * the last page.
     */
    public static class Pageindex {

        private int startindex;
        private int endindex;

        public int getStartindex() {
            return startindex;
        }

        public void setStartindex(int startindex) {
            this.startindex = startindex;
        }

        public int getEndindex() {
            return endindex;
        }

        public void setEndindex(int endindex) {
            this.endindex = endindex;
        }
    }

    /**
     * 一个商品。
     */
    public static class Record {

        /**
         * Boxed Long ids, so each stays null when absent.
         */
        private Long goodsId;
        private Long stationId;
        private Long centerId;
        private Long mallId;
        private String goodsPic;
        private String mallGoodsName;
        /**
         * Boxed Float, so either price is null when absent, and unboxing it then throws a
         * NullPointerException.
         */
        private Float salePrice;
        private Float marketPrice;
        /**
         * The value that the salesCount sort option in ProductListParam orders by.
         */
        private Integer salesCount;

        public Long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Long goodsId) {
            this.goodsId = goodsId;
        }

        public Long getStationId() {
            return stationId;
        }

        public void setStationId(Long stationId) {
            this.stationId = stationId;
        }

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

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public String getMallGoodsName() {
            return mallGoodsName;
        }

        public void setMallGoodsName(String mallGoodsName) {
            this.mallGoodsName = mallGoodsName;
        }

        public Float getSalePrice() {
            return salePrice;
        }

        public void setSalePrice(Float salePrice) {
            this.salePrice = salePrice;
        }

        public Float getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(Float marketPrice) {
            this.marketPrice = marketPrice;
        }

        public Integer getSalesCount() {
            return salesCount;
        }

        public void setSalesCount(Integer salesCount) {
            this.salesCount = salesCount;
        }
    }
}
