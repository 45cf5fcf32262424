/*
 * Query options for one page of the mall list, optionally narrowed to a centre and a name search.
 * All fields are boxed, so unset options stay null.
 */
package com.wellavik.yiqilai.data.source.remote.request;

/**
 * 店铺列表请求参数。
 */
public class MallListParam {

    private Long centerId;
    private Integer page;
    private String mallName;

    public Long getCenterId() {
        return centerId;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }
}
