/*
 * Carries the list of boutique recommended banners under the name appBoutiqueRecommended, next to
 * inherited status fields; the list is null until set.
 */
package com.wellavik.yiqilai.data.source.remote.response.main;

import com.wellavik.yiqilai.data.model.BoutiqueBanner;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class BoutiqueBannerResponse extends Status {

    List<BoutiqueBanner> appBoutiqueRecommended;

    public List<BoutiqueBanner> getAppBoutiqueRecommended() {
        return appBoutiqueRecommended;
    }

    public void setAppBoutiqueRecommended(List<BoutiqueBanner> appBoutiqueRecommended) {
        this.appBoutiqueRecommended = appBoutiqueRecommended;
    }
}
