/*
 * One page of after-sale records, with pageCount giving how many pages exist so a list knows when
 * to stop loading more.
 */
package com.wellavik.yiqilai.data.source.remote.response.afterSale;

import com.wellavik.yiqilai.data.model.AfterSaleRecord;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import java.util.List;

/**
 * 售后记录列表及总页数。
 */
public class AfterSalesListResponse extends Status {

    private List<AfterSaleRecord> list;
    private Integer pageCount;

    public List<AfterSaleRecord> getList() {
        return list;
    }

    public void setList(List<AfterSaleRecord> list) {
        this.list = list;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }
}
