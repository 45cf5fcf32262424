package com.wellavik.yiqilai.data.source.remote.response.main;

import com.wellavik.yiqilai.data.model.MainBanner;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

/**
 * The accessors are named AppModuleAdverts but read and write the field banneres.
 */
public class MainBannerResponse extends Status {

    List<MainBanner> banneres;

    public List<MainBanner> getAppModuleAdverts() {
        return banneres;
    }

    public void setAppModuleAdverts(List<MainBanner> appModuleAdverts) {
        this.banneres = appModuleAdverts;
    }
}
