package com.baidu.location;

// Stands in for the Baidu location SDK (com.baidu.location), which no registry serves here: a plain
// stand-in with no positioning device. Only the members the project calls.

/** One fix: the city and district the device is in. */
public class BDLocation {

    private final String city;

    private final String district;

    /**
     * This constructor is package-private, unlike the SDK's public no-argument constructor.
     */
    BDLocation(String city, String district) {
        this.city = city;
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
