/*
 * Carries a reply holding a list of MobileArea country or region entries alongside the Status
 * fields, through a plain getter and setter.
 */
package com.wellavik.yiqilai.data.source.remote.response.user;

import com.wellavik.yiqilai.data.model.MobileArea;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class MobileAreaListResponse extends Status {

    /**
     * Null until set; the getter returns this same reference.
     */
    private List<MobileArea> countryRegionList;

    public List<MobileArea> getCountryRegionList() {
        return countryRegionList;
    }

    public void setCountryRegionList(List<MobileArea> countryRegionList) {
        this.countryRegionList = countryRegionList;
    }
}
