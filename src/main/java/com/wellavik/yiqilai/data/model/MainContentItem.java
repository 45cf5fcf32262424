/*
 * Home page content module: an operating center id and an AdverstJson holding one large banner and
 * a list of small tiles, each a TemplateInfo. Readers walk getAdverstJson(), then
 * getTemplateBanner() or getTemplateInfo(). Any of these may be null when unset, so each step
 * needs a null check.
 */
package com.wellavik.yiqilai.data.model;

import java.util.List;

/**
 * 首页内容模块。
 */
public class MainContentItem {

    private AdverstJson adverstJson;
    private Long centerId;

    public AdverstJson getAdverstJson() {
        return adverstJson;
    }

    public void setAdverstJson(AdverstJson adverstJson) {
        this.adverstJson = adverstJson;
    }

    public Long getCenterId() {
        return centerId;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    /**
     * 模块内容：templateBanner 为大图，templateInfo 为小图。
     */
    public static class AdverstJson {

        private TemplateInfo templateBanner;
        /**
         * A null list and an empty list both mean there are no small tiles. Callers that iterate
         * must check for null first.
         */
        private List<TemplateInfo> templateInfo;

        public TemplateInfo getTemplateBanner() {
            return templateBanner;
        }

        public void setTemplateBanner(TemplateInfo templateBanner) {
            this.templateBanner = templateBanner;
        }

        public List<TemplateInfo> getTemplateInfo() {
            return templateInfo;
        }

        public void setTemplateInfo(List<TemplateInfo> templateInfo) {
            this.templateInfo = templateInfo;
        }
    }

    /**
     * 模板项：type 1 打开商品（targetId、stationId），2 打开网页（connectUrl、name）。
     */
    public static class TemplateInfo {

        /**
         * type is boxed, so a tile without one matches neither 1 nor 2. The fields belonging to
         * the other type may be null.
         */
        private Integer type;
        private Long targetId;
        private Long stationId;
        private String connectUrl;
        private String name;
        /**
         * imgUrl is the tile's picture, used whatever the type.
         */
        private String imgUrl;

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Long getTargetId() {
            return targetId;
        }

        public void setTargetId(Long targetId) {
            this.targetId = targetId;
        }

        public Long getStationId() {
            return stationId;
        }

        public void setStationId(Long stationId) {
            this.stationId = stationId;
        }

        public String getConnectUrl() {
            return connectUrl;
        }

        public void setConnectUrl(String connectUrl) {
            this.connectUrl = connectUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
