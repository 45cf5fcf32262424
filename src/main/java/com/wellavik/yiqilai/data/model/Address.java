/*
 * Shipping address model passed between screens as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel is read back by
 * position. A new field has to be added at the same place in both, or every later field shifts.
 */
package com.wellavik.yiqilai.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址：province/city/county 为省市县名称，ifDefault 为 "1" 表示默认地址。在 Bundle 中以 Parcelable 传递。
 */
public class Address implements Parcelable {

    private Long addressId;
    private String addressee;
    private String mobile;
    private String province;
    private String city;
    private String county;
    private String address;
    private String ifDefault;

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

    public String getIfDefault() {
        return ifDefault;
    }

    public void setIfDefault(String ifDefault) {
        this.ifDefault = ifDefault;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue, unlike a primitive write, tags the value with its type and also records
        // null. A missing addressId therefore survives the round trip, and readValue returns it as
        // Long or null.
        dest.writeValue(this.addressId);
        dest.writeString(this.addressee);
        dest.writeString(this.mobile);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.county);
        dest.writeString(this.address);
        dest.writeString(this.ifDefault);
    }

    public Address() {
    }

    protected Address(Parcel in) {
        this.addressId = (Long) in.readValue(Long.class.getClassLoader());
        this.addressee = in.readString();
        this.mobile = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.county = in.readString();
        this.address = in.readString();
        this.ifDefault = in.readString();
    }

    /**
     * Android rebuilds an Address from a Bundle through this public static field, which must keep
     * exactly this name.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };
}
