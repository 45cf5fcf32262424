/*
 * Gathers one order's detail view next to the inherited Status state: the Order itself, its
 * OrderProduct lines, an Address, a list of Delivery entries and scalar fields such as a flag, a
 * delivery type, a logo, a time string and a total. Every field is a boxed value or a reference,
 * so each one is null until it is set. The accessors read or write one field with no checks.
 * toString prints the scalar fields and embeds the nested objects' own toString output.
 */
package com.wellavik.yiqilai.data.source.remote.response.order;

import com.wellavik.yiqilai.data.model.Address;
import com.wellavik.yiqilai.data.model.Delivery;
import com.wellavik.yiqilai.data.model.Order;
import com.wellavik.yiqilai.data.model.OrderProduct;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class OrderDetailResponse extends Status{

    /**
     * This is Boolean, not boolean, so an unset flag is null. Using getCommented() directly in a
     * condition unboxes it and throws NullPointerException in that case.
     */
    private Boolean isCommented;

    private Integer orderDeliveryType;

    private String mallLogo;

    /**
     * The time is kept as a raw String, and no parsing or format check is done here.
     */
    private String ordertime;

    private Integer selfDelivery;

    /**
     * Float stores the total as binary floating point, so sums or comparisons of these amounts can
     * carry rounding error.
     */
    private Float totalMoney;

    private String deliveryAddress;

    private List<OrderProduct> goodsList;

    private Order order;

    /**
     * Despite the name, this is typed as a single Address object rather than a Map.
     */
    private Address addressMap;

    private List<Delivery> deliveryList;

    /**
     * Because the accessors are named getCommented/setCommented, the JavaBeans property is
     * commented rather than isCommented.
     */
    public Boolean getCommented() {
        return isCommented;
    }

    public void setCommented(Boolean commented) {
        isCommented = commented;
    }

    public Integer getOrderDeliveryType() {
        return orderDeliveryType;
    }

    public void setOrderDeliveryType(Integer orderDeliveryType) {
        this.orderDeliveryType = orderDeliveryType;
    }

    public String getMallLogo() {
        return mallLogo;
    }

    public void setMallLogo(String mallLogo) {
        this.mallLogo = mallLogo;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    public Integer getSelfDelivery() {
        return selfDelivery;
    }

    public void setSelfDelivery(Integer selfDelivery) {
        this.selfDelivery = selfDelivery;
    }

    public Float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(Float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public List<OrderProduct> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<OrderProduct> goodsList) {
        this.goodsList = goodsList;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public Address getAddressMap() {
        return addressMap;
    }

    public void setAddressMap(Address addressMap) {
        this.addressMap = addressMap;
    }

    public List<Delivery> getDeliveryList() {
        return deliveryList;
    }

    public void setDeliveryList(List<Delivery> deliveryList) {
        this.deliveryList = deliveryList;
    }

    /**
     * Lists and nested objects are rendered through their own toString, and String fields are
     * single-quoted, so a null one prints as 'null'.
     */
    @Override
    public String toString() {
        return
                "OrderDetailResponse{" +
                        "isCommented=" + isCommented +
                        ", orderDeliveryType=" + orderDeliveryType +
                        ", mallLogo='" + mallLogo + '\'' +
                        ", ordertime='" + ordertime + '\'' +
                        ", selfDelivery=" + selfDelivery +
                        ", totalMoney=" + totalMoney +
                        ", deliveryAddress='" + deliveryAddress + '\'' +
                        ", goodsList=" + goodsList +
                        ", order=" + order +
                        ", addressMap=" + addressMap +
                        "}";
    }
}
