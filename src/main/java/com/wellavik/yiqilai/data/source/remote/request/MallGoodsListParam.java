/*
 * Holds the query of a paged goods list: member and centre ids, a user type, page number, row
 * count, and sort and order strings. The numeric fields are boxed, but their getters and setters
 * use primitives, so values are unboxed on every read.
 */
package com.wellavik.yiqilai.data.source.remote.request;

public class MallGoodsListParam {
    /**
     * Boxed fields start as null and each getter unboxes, so reading mallId, centerId, usertypeId,
     * page or row before its setter has run throws NullPointerException.
     */
    private Long mallId;
    private Long centerId;
    private Integer usertypeId;
    private Integer page;
    private Integer row;
    private String sort;
    private String order;

    public long getMallId() {
        return mallId;
    }

    /**
     * The setters take primitives, so once set, a numeric field cannot be put back to null through
     * them.
     */
    public void setMallId(long mallId) {
        this.mallId = mallId;
    }

    public long getCenterId() {
        return centerId;
    }

    public void setCenterId(long centerId) {
        this.centerId = centerId;
    }

    public int getUsertypeId() {
        return usertypeId;
    }

    public void setUsertypeId(int usertypeId) {
        this.usertypeId = usertypeId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    /**
     * sort and order are plain strings, and no value is checked here.
     */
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
}
