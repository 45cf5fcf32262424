/*
 * Adds a list of NavigationModule entries, under the name navigationcenter, to the inherited
 * status fields; the setter keeps the passed list reference and the getter returns it unchanged.
 */
package com.wellavik.yiqilai.data.source.remote.response.main;

import com.wellavik.yiqilai.data.model.NavigationModule;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class NavigationModuleResponse extends Status{

    private List<NavigationModule> navigationcenter;

    public List<NavigationModule> getNavigationcenter() {
        return navigationcenter;
    }

    public void setNavigationcenter(List<NavigationModule> navigationcenter) {
        this.navigationcenter = navigationcenter;
    }
}
