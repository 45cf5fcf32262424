/*
 * Region tree node used at three levels: a province fills cityList, a city fills countryList, and
 * a county normally has neither. Walking the tree goes province.getCityList(), then
 * city.getCountryList(), with a null check at each step.
 */
package com.wellavik.yiqilai.data.model;

import java.util.List;

/**
 * 地区：省含 cityList，市含 countryList；aleph 为拼音首字母（"A"-"Z" 或 "#"）。
 */
public class Region {

    private Integer regionId;
    private String regionName;
    private String aleph;
    private List<Region> cityList;
    private List<Region> countryList;

    public Integer getRegionId() {
        return regionId;
    }

    public void setRegionId(Integer regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getAleph() {
        return aleph;
    }

    public void setAleph(String aleph) {
        this.aleph = aleph;
    }

    public List<Region> getCityList() {
        return cityList;
    }

    public void setCityList(List<Region> cityList) {
        this.cityList = cityList;
    }

    public List<Region> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<Region> countryList) {
        this.countryList = countryList;
    }
}
