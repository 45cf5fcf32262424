/*
 * Holds a list of after-sale log entries along with the inherited status fields.
 */
package com.wellavik.yiqilai.data.source.remote.response.afterSale;

import com.wellavik.yiqilai.data.model.AfterSalesLog;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class AfterSalesLogResponse extends Status {

    private List<AfterSalesLog> list;

    public List<AfterSalesLog> getList() {
        return list;
    }

    public void setList(List<AfterSalesLog> list) {
        this.list = list;
    }

    /**
     * Shows only the list, relying on each entry's own toString; inherited status fields are left
     * out.
     */
    @Override
    public String toString() {
        return "AfterSalesLogResponse{" +
                "list=" + list +
                '}';
    }
}
