/*
 * Holds the list of guide pages, each a Banner pairing an id with an image string, next to
 * inherited status fields.
 */
package com.wellavik.yiqilai.data.source.remote.response.launch;

import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class DebutBannerResponse extends Status {

    private List<Banner> guidePageList;

    public List<Banner> getGuidePageList() {
        return guidePageList;
    }

    public void setGuidePageList(List<Banner> guidePageList) {
        this.guidePageList = guidePageList;
    }

    /**
     * Static nested class, so instances exist without an outer response; guidePageId is a boxed
     * Long and is null until set.
     */
    public static class Banner {

        private Long guidePageId;
        private String guidePageImg;

        public String getGuidePageImg() {
            return guidePageImg;
        }

        public void setGuidePageImg(String guidePageImg) {
            this.guidePageImg = guidePageImg;
        }

        public Long getGuidePageId() {
            return guidePageId;
        }

        public void setGuidePageId(Long guidePageId) {
            this.guidePageId = guidePageId;
        }
    }

}
