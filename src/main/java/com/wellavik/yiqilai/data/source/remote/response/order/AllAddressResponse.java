/*
 * All of the user's delivery addresses in a single list, with no paging fields.
 */
package com.wellavik.yiqilai.data.source.remote.response.order;

import com.wellavik.yiqilai.data.model.Address;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import java.util.List;

/**
 * 我的收货地址列表。
 */
public class AllAddressResponse extends Status {

    private List<Address> addresses;

    public List<Address> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }
}
