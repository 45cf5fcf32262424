/*
 * Filter, sort and paging options for the goods list. A caller sets only the options it needs.
 * Every field is a boxed type or a String, so an unset option is null and stays distinct from a
 * real 0.
 */
package com.wellavik.yiqilai.data.source.remote.request;

/**
 * 商品列表请求参数（经 UiUtils.toMap 按字段名发送，null 字段不发送）。sort 为 salePrice/salesCount，order 为 asc/desc。
 */
public class ProductListParam {

    private Long centerId;
    private Long mallId;
    private Integer page;
    private Integer row;
    private String sort;
    private String order;
    private Integer categoryId;
    /**
     * Price bounds are whole numbers, while Record prices in the reply are Float.
     */
    private Integer minprice;
    private Integer maxprice;
    private String mallGoodsName;
    /**
     * Integer here, while UserDetail and LoginResponse hold usertypeId as a String, so a caller
     * has to convert between the two.
     */
    private Integer usertypeId;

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

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getRow() {
        return row;
    }

    public void setRow(Integer row) {
        this.row = row;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getMinprice() {
        return minprice;
    }

    public void setMinprice(Integer minprice) {
        this.minprice = minprice;
    }

    public Integer getMaxprice() {
        return maxprice;
    }

    public void setMaxprice(Integer maxprice) {
        this.maxprice = maxprice;
    }

    public String getMallGoodsName() {
        return mallGoodsName;
    }

    public void setMallGoodsName(String mallGoodsName) {
        this.mallGoodsName = mallGoodsName;
    }

    public Integer getUsertypeId() {
        return usertypeId;
    }

    public void setUsertypeId(Integer usertypeId) {
        this.usertypeId = usertypeId;
    }
}
