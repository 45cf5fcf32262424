package com.wellavik.yiqilai.data.source.remote.response.main;

import com.wellavik.yiqilai.data.model.MainBanner;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

/**
 * The accessors are named Banners but read and write the field banneres.
 */
public class MainBannerResponse extends Status {

    List<MainBanner> banneres;

    public List<MainBanner> getBanners() {
        return banneres;
    }

    public void setBanners(List<MainBanner> banners) {
        this.banneres = banners;
    }
}
