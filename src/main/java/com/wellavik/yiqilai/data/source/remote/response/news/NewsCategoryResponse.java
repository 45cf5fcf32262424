/*
 * Carries a list of news categories, each an int id and a String name, on top of the inherited
 * Status state. Its toString prints the list through each NewsCategory's own toString.
 */
package com.wellavik.yiqilai.data.source.remote.response.news;

import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class NewsCategoryResponse extends Status {

    /**
     * This is null until setNewsCategory is called, so code that iterates it needs a null check
     * first.
     */
    private List<NewsCategory> newsCategory;

    public void setNewsCategory(List<NewsCategory> newsCategory) {
        this.newsCategory = newsCategory;
    }

    public List<NewsCategory> getNewsCategory() {
        return newsCategory;
    }

    @Override
    public String toString() {
        return "NewsCategoryResponse{" +
                "newsCategory=" + newsCategory +
                '}';
    }

    /**
     * NewsCategory is a static nested class, so it can be created without a NewsCategoryResponse
     * instance.
     */
    public static class NewsCategory {

        /**
         * This is a primitive int, so an unset id reads as 0, while an unset name reads as null.
         */
        private int newsCategoryId;

        private String newsCategoryName;

        public void setNewsCategoryId(int newsCategoryId) {
            this.newsCategoryId = newsCategoryId;
        }

        public int getNewsCategoryId() {
            return newsCategoryId;
        }

        public void setNewsCategoryName(String newsCategoryName) {
            this.newsCategoryName = newsCategoryName;
        }

        public String getNewsCategoryName() {
            return newsCategoryName;
        }

        @Override
        public String toString() {
            return
                    "NewsCategory{" +
                            "newsCategoryId=" + newsCategoryId +
                            ", newsCategoryName='" + newsCategoryName + '\'' +
                            "}";
        }
    }
}
