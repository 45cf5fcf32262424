/*
 * One batch of news items. total counts items across all pages, so a list can tell it has shown
 * everything when its size reaches total.
 */
package com.wellavik.yiqilai.data.source.remote.response.news;

import com.wellavik.yiqilai.data.model.News;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import java.util.List;

/**
 * 资讯列表，total 为总条数。
 */
public class NewsResponse extends Status {

    private List<News> news;
    private Integer total;

    public List<News> getNews() {
        return news;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
