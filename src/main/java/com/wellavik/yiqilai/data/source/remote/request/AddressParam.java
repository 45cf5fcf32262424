/*
 * Request body for creating or editing a delivery address. The setters fill the recipient, phone,
 * three region levels, street line and default flag before it is sent.
 */
package com.wellavik.yiqilai.data.source.remote.request;

/**
 * 收货地址请求参数，ifDefault 为 1 表示默认地址；新增时没有 addressId。
 */
public class AddressParam {

    /**
     * Left null when adding a new address. Holds the id of the existing address when one is being
     * edited.
     */
    private Long addressId;
    private String addressee;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String address;
    /**
     * Boxed Integer, so an unset flag stays null rather than reading as 0.
     */
    private Integer ifDefault;

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getIfDefault() {
        return ifDefault;
    }

    public void setIfDefault(Integer ifDefault) {
        this.ifDefault = ifDefault;
    }
}
