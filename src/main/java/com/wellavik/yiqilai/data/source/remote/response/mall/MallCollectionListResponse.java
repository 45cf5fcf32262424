/*
 * Wraps a list of MallCollectionInfo items and a total count on top of the state inherited from
 * Status. Each accessor only reads or writes one field.
 */
package com.wellavik.yiqilai.data.source.remote.response.mall;

import com.wellavik.yiqilai.data.model.MallCollectionInfo;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class MallCollectionListResponse extends Status {

    private List<MallCollectionInfo> mallCollectionList;
    /**
     * This is a boxed Integer, so total is null rather than 0 when it is never set, and unboxing
     * it in that state throws NullPointerException.
     */
    private Integer total;

    public List<MallCollectionInfo> getMallCollectionList() {
        return mallCollectionList;
    }

    public void setMallCollectionList(List<MallCollectionInfo> mallCollectionList) {
        this.mallCollectionList = mallCollectionList;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
