/*
 * Carries a reply that pairs a total count with a list of product collection entries, alongside
 * whatever Status holds, as a plain bean filled through its setters and read through its getters.
 */
package com.wellavik.yiqilai.data.source.remote.response.product;

import com.wellavik.yiqilai.data.model.ProductCollectionInfo;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class CollectionListResponse extends Status {

    /**
     * Boxed Integer, so it stays null when the reply omits it, and unboxing it into an int would
     * then throw.
     */
    private Integer total;
    private List<ProductCollectionInfo> collectionList;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<ProductCollectionInfo> getCollectionList() {
        return collectionList;
    }

    public void setCollectionList(List<ProductCollectionInfo> collectionList) {
        this.collectionList = collectionList;
    }

    @Override
    public String toString() {
        return "CollectionListResponse{" +
                "total=" + total +
                ", productCollectionInfoList=" + collectionList +
                '}';
    }
}
