/*
 * Payload for reviewing the goods of one order: the order and mall ids plus one CommentsBean per
 * reviewed item. Each bean carries text, a score and up to three image addresses from earlier
 * uploads. Because the whole object is serialised as JSON, its field names are the keys that are
 * sent.
 */
package com.wellavik.yiqilai.data.source.remote.request;

import java.util.List;

/**
 * 订单商品评价，整体以 JSON 提交。
 */
public class ProductCommentsParam {

    private String orderId;
    private String mallId;
    /**
     * One entry per reviewed goods item. It is null until setComments is called.
     */
    private List<CommentsBean> comments;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMallId() {
        return mallId;
    }

    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * 单个商品的评价：score 为评分，image1-image3 为上传后的图片地址。
     */
    public static class CommentsBean {

        private String goodsId;
        private String goodsItemsId;
        private String content;
        /**
         * Image slots that are not used keep their default null.
         */
        private String image1;
        private String image2;
        private String image3;
        /**
         * Primitive int, so an unset score is 0 rather than absent, and Gson always writes it.
         */
        private int score;

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsItemsId() {
            return goodsItemsId;
        }

        public void setGoodsItemsId(String goodsItemsId) {
            this.goodsItemsId = goodsItemsId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage1() {
            return image1;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public String getImage2() {
            return image2;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public String getImage3() {
            return image3;
        }

        public void setImage3(String image3) {
            this.image3 = image3;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
