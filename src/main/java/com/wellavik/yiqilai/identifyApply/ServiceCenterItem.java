/*
 * Pairs a service centre's id with its name. The name is what the list shows, and the id is read
 * back from the chosen item.
 */
package com.wellavik.yiqilai.identifyApply;

/**
 * A service centre as the spinner lists it: toString gives the name, which the spinner shows.
 */
public class ServiceCenterItem {

    private String id;

    private String name;

    public ServiceCenterItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
