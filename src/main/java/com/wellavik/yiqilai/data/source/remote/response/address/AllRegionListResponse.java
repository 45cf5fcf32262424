/*
 * Holds a province-level Region tree and converts it lazily into the three-level province, city
 * and county lists used by AddressPicker. The first getProvinceList call walks proList once, tags
 * each province with an uppercase initial, builds picker nodes with placeholders for empty levels,
 * caches them in mProvinceList, and then sorts proList with RegionComparator.
 */
package com.wellavik.yiqilai.data.source.remote.response.address;

import cn.qqtheme.framework.picker.AddressPicker;

import com.wellavik.yiqilai.data.model.Region;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.utils.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.RegionComparator;

public class AllRegionListResponse extends Status {
    /**
     * Cache filled by processRegion; it starts empty, so the first read builds it.
     */
    private ArrayList<AddressPicker.Province> mProvinceList = new ArrayList<>();
    private List<Region> proList;

    public List<Region> getProList() {
        return proList;
    }

    public void setProList(List<Region> proList) {
        this.proList = proList;
    }

    public ArrayList<AddressPicker.Province> getProvinceList() {
        // Emptiness is the only built flag, so an empty proList makes every call walk it again and
        // append to whatever list is held.
        if (mProvinceList.isEmpty()) {
            processRegion();
        }
        return mProvinceList;
    }

    public void setProvinceList(ArrayList<AddressPicker.Province> list) {
        this.mProvinceList = list;
    }

    private void processRegion() {
        PinyinHelper pinyinHelper = PinyinHelper.getInstance();
        for (Region region : proList) {
            // First letter of the name's pinyin, uppercased; an empty pinyin result makes
            // substring throw.
            String pinyin = pinyinHelper.toPinyin(region.getRegionName()).substring(0, 1).toUpperCase();
            if (pinyin.matches("[A-Z]")) {
                region.setAleph(pinyin.toUpperCase());
            } else {
                // Initials outside A to Z, such as digits, get "#".
                region.setAleph("#");
            }
            AddressPicker.Province province = new AddressPicker.Province();
            province.setAreaId(String.valueOf(region.getRegionId()));
            province.setAreaName(region.getRegionName());
            mProvinceList.add(province);
            ArrayList<AddressPicker.City> cityList = new ArrayList<>();
            for (Region city : region.getCityList()) {
                ArrayList<AddressPicker.County> countyList = new ArrayList<>();
                AddressPicker.City pickerCity = new AddressPicker.City();
                pickerCity.setAreaName(city.getRegionName());
                pickerCity.setAreaId(String.valueOf(city.getRegionId()));
                cityList.add(pickerCity);
                for (Region country : city.getCountryList()) {
                    AddressPicker.County county = new AddressPicker.County();
                    county.setAreaId(String.valueOf(country.getRegionId()));
                    county.setAreaName(country.getRegionName());
                    countyList.add(county);
                }
                // A city with no counties gets one county named "无" with id "-1", so each city
                // carries at least one county.
                if (countyList.isEmpty()) {
                    AddressPicker.County county = new AddressPicker.County();
                    county.setAreaName("无");
                    county.setAreaId("-1");
                    countyList.add(county);
                }
                pickerCity.setCounties(countyList);
            }
            // Likewise a province with no cities gets one placeholder city holding one placeholder
            // county, both with id "-1".
            if (cityList.isEmpty()) {
                AddressPicker.City pickerCity = new AddressPicker.City();
                pickerCity.setAreaName("无");
                pickerCity.setAreaId("-1");
                pickerCity.setCounties(new ArrayList<AddressPicker.County>());
                AddressPicker.County county = new AddressPicker.County();
                county.setAreaName("无");
                county.setAreaId("-1");
                pickerCity.getCounties().add(county);
                cityList.add(pickerCity);
            }
            province.setCities(cityList);
        }
        // Sorting runs after the loop, so mProvinceList keeps proList's incoming order rather than
        // comparator order.
        Collections.sort(proList, new RegionComparator());
    }
}
