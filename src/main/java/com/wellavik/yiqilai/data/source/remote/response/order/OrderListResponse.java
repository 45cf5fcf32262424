/*
 * One page of the user's orders. totalPage gives the number of pages, which a pager compares with
 * its page index to stop loading.
 */
package com.wellavik.yiqilai.data.source.remote.response.order;

import com.wellavik.yiqilai.data.model.Order;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import java.util.List;

/**
 * 订单列表及总页数。
 */
public class OrderListResponse extends Status {

    private List<Order> myOrders;
    private Integer totalPage;

    public List<Order> getMyOrders() {
        return myOrders;
    }

    public void setMyOrders(List<Order> myOrders) {
        this.myOrders = myOrders;
    }

    public Integer getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Integer totalPage) {
        this.totalPage = totalPage;
    }
}
