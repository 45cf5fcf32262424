/*
 * Carries one freight amount as a boxed Double, which stays null when never set, alongside the
 * inherited Status state.
 */
package com.wellavik.yiqilai.data.source.remote.response.order;

import com.wellavik.yiqilai.data.source.remote.response.Status;

public class FreightResponse extends Status{

    private Double freight;

    public Double getFreight() {
        return freight;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }
}
