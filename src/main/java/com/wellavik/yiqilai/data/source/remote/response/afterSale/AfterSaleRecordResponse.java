/*
 * Wraps a single after-sale record alongside the status fields inherited from Status; the field is
 * package-private and also reachable through its accessors.
 */
package com.wellavik.yiqilai.data.source.remote.response.afterSale;

import com.wellavik.yiqilai.data.model.AfterSaleRecord;
import com.wellavik.yiqilai.data.source.remote.response.Status;

public class AfterSaleRecordResponse extends Status {

    AfterSaleRecord data;

    public AfterSaleRecord getData() {
        return data;
    }

    public void setData(AfterSaleRecord data) {
        this.data = data;
    }
}
