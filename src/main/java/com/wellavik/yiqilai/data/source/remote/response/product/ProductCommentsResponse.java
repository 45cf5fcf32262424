/*
 * Carries a reply whose comments arrive nested: the outer object holds one GoodsCommentsListBean,
 * and that bean holds a total count and a list of GoodsComment rows. Callers go through
 * getGoodsCommentsList() and then getRows(), so a null outer bean has to be checked before the
 * rows are reached.
 */
package com.wellavik.yiqilai.data.source.remote.response.product;

import com.wellavik.yiqilai.data.model.GoodsComment;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class ProductCommentsResponse extends Status {

    private GoodsCommentsListBean goodsCommentsList;

    public GoodsCommentsListBean getGoodsCommentsList() {
        return goodsCommentsList;
    }

    public void setGoodsCommentsList(GoodsCommentsListBean goodsCommentsList) {
        this.goodsCommentsList = goodsCommentsList;
    }

    @Override
    public String toString() {
        return "ProductCommentsResponse{" +
                "goodsCommentsList=" + goodsCommentsList +
                '}';
    }

    /**
     * Static nested class, so it can be created without an outer ProductCommentsResponse.
     */
    public static class GoodsCommentsListBean {

        /**
         * Primitive int, so an omitted total reads as 0 rather than null, unlike the Integer total
         * in CollectionListResponse.
         */
        private int total;
        private List<GoodsComment> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<GoodsComment> getRows() {
            return rows;
        }

        public void setRows(List<GoodsComment> rows) {
            this.rows = rows;
        }

        @Override
        public String toString() {
            return "GoodsCommentsListBean{" +
                    "total=" + total +
                    ", rows=" + rows +
                    '}';
        }
    }
}
