/*
 * Adds one MainContentItem list to the inherited status fields; the setter stores the passed list
 * reference itself, and it is null until set.
 */
package com.wellavik.yiqilai.data.source.remote.response.main;

import com.wellavik.yiqilai.data.model.MainContentItem;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

/**
 * Content items kept under appModuleAdverts.
 */
public class MainContentItemResponse extends Status{

    private List<MainContentItem> appModuleAdverts;

    public List<MainContentItem> getAppModuleAdverts() {
        return appModuleAdverts;
    }

    public void setAppModuleAdverts(List<MainContentItem> appModuleAdverts) {
        this.appModuleAdverts = appModuleAdverts;
    }
}
