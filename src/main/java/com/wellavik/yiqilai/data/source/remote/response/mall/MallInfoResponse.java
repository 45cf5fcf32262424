/*
 * Mall details for one shop page, plus whether the current user has the shop among their
 * favourites.
 */
package com.wellavik.yiqilai.data.source.remote.response.mall;

import com.wellavik.yiqilai.data.model.Mall;
import com.wellavik.yiqilai.data.source.remote.response.Status;

/**
 * 店铺信息，mallCollected 表示是否已收藏。
 */
public class MallInfoResponse extends Status {

    private Mall mall;

    public Mall getMall() {
        return mall;
    }

    public void setMall(Mall mall) {
        this.mall = mall;
    }

    /**
     * Primitive, so a reply without the flag reads as not collected.
     */
    private boolean mallCollected;

    public boolean getMallCollected() {
        return mallCollected;
    }

    public void setMallCollected(boolean mallCollected) {
        this.mallCollected = mallCollected;
    }
}
