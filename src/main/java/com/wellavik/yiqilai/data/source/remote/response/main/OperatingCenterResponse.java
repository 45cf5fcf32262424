/*
 * Adds a list of OperatingCenter entries, named myRegion, to the inherited status fields; the list
 * is package-private and null until set.
 */
package com.wellavik.yiqilai.data.source.remote.response.main;

import com.wellavik.yiqilai.data.model.OperatingCenter;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class OperatingCenterResponse extends Status {

    List<OperatingCenter> myRegion;

    public List<OperatingCenter> getMyRegion() {
        return myRegion;
    }

    public void setMyRegion(List<OperatingCenter> myRegion) {
        this.myRegion = myRegion;
    }
}
