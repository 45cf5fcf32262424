/*
 * Single default delivery address. Callers must null-check defaultAddress before use.
 */
package com.wellavik.yiqilai.data.source.remote.response.order;

import com.wellavik.yiqilai.data.model.Address;
import com.wellavik.yiqilai.data.source.remote.response.Status;

/**
 * 默认收货地址，没有时为 null。
 */
public class DefaultAddressResponse extends Status {

    private Address defaultAddress;

    public Address getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(Address defaultAddress) {
        this.defaultAddress = defaultAddress;
    }
}
