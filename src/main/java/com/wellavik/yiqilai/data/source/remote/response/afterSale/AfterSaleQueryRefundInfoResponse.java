/*
 * Groups what the refund-info query returns for one after-sale case: the returnable count, the
 * postage, the after-sale record itself and the ordered item's details.
 */
package com.wellavik.yiqilai.data.source.remote.response.afterSale;

import com.wellavik.yiqilai.data.model.AfterSaleRecord;
import com.wellavik.yiqilai.data.model.OrderProductDetail;
import com.wellavik.yiqilai.data.source.remote.response.Status;

public class AfterSaleQueryRefundInfoResponse extends Status {
    //可退数量
    private Integer canReturnNum;
    //邮费
    private Double freight;
    //售后信息
    private AfterSaleRecord data;
    //订单商品详情
    private OrderProductDetail orderGoodsDetail;

    /**
     * Boxed Integer, so it can be null when unset; assigning it to an int without a check throws
     * NullPointerException.
     */
    public Integer getCanReturnNum() {
        return canReturnNum;
    }

    public void setCanReturnNum(Integer canReturnNum) {
        this.canReturnNum = canReturnNum;
    }

    public AfterSaleRecord getData() {
        return data;
    }

    public void setData(AfterSaleRecord data) {
        this.data = data;
    }

    public OrderProductDetail getOrderGoodsDetail() {
        return orderGoodsDetail;
    }

    public void setOrderGoodsDetail(OrderProductDetail orderGoodsDetail) {
        this.orderGoodsDetail = orderGoodsDetail;
    }

    public Double getFreight() {
        return freight;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }
}
