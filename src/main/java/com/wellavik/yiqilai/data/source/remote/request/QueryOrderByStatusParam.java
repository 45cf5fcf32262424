/*
 * Paging and a status filter for the order list. page and rows choose the slice, and one status
 * field picks which orders come back.
 */
package com.wellavik.yiqilai.data.source.remote.request;

/**
 * 按状态查询订单请求参数：每个标签页只设置其中一个状态，其余为 null 不发送。
 */
public class QueryOrderByStatusParam {

    private Integer page;
    /**
     * Page size. It is named rows here but row in ProductListParam.
     */
    private Integer rows;
    private Integer payStatus;
    private Integer logisticsStatus;
    private Integer commentsStatus;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getRows() {
        return rows;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(Integer logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public Integer getCommentsStatus() {
        return commentsStatus;
    }

    public void setCommentsStatus(Integer commentsStatus) {
        this.commentsStatus = commentsStatus;
    }
}
