/*
 * Holds what an order submission sends: goods, item, quantity, address and delivery address, buyer
 * note, self-pickup and invoice flags with an invoice title, centre and station ids, and a token.
 * All fields are boxed types or strings, so each one stays null until its setter runs. The
 * accessors follow a different order from the fields and only store and return values without
 * checks.
 */
package com.wellavik.yiqilai.data.source.remote.request;

/**
 * 提交订单时候的参数
 */
public class SubmitOrderParam {
    private Long                    goodsId;              // 商品Id
    private Long                    goodsItemsId;         // 商品规格
    private Integer                 goodsNum;             // 商品数量
    /**
     * addressId is a Long while deliveryAddressId is an Integer, so one cannot be assigned to the
     * other without conversion.
     */
    private Long                    addressId;            // 地址id
    private Integer                 deliveryAddressId;    // 送至的地址id，根据此id展示地址信息
    private String                  userNote;             // 买家留言
    /**
     * Integer rather than int, so an optional flag left unset stays null instead of defaulting to
     * 0.
     */
    private Integer                 selfDelivery;         // 是否自提--选填--非1即0
    private Integer                 needInvoiceFlag;      // 是否需要发票--选填--非1即0
    private String                  invoiceTitle;         // 发票抬头--选填--needInvoiceFlag依赖
    /**
     * centerId and stationId are boxed Long ids that stay null until set.
     */
    private Long                    centerId;
    private Long                    stationId;
    private String                  token;                //--订单防止重复提交的掩码

    /**
     * token and its accessors come first even though the field is declared last.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Long getAddressId() {
        return addressId;
    }

    public void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public Integer getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public void setDeliveryAddressId(Integer deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public Integer getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public Long getGoodsItemsId() {
        return goodsItemsId;
    }

    public void setGoodsItemsId(Long goodsItemsId) {
        this.goodsItemsId = goodsItemsId;
    }

    public String getUserNote() {
        return userNote;
    }

    public void setUserNote(String userNote) {
        this.userNote = userNote;
    }

    public Integer getSelfDelivery() {
        return selfDelivery;
    }

    public void setSelfDelivery(Integer selfDelivery) {
        this.selfDelivery = selfDelivery;
    }

    public Integer getNeedInvoiceFlag() {
        return needInvoiceFlag;
    }

    public void setNeedInvoiceFlag(Integer needInvoiceFlag) {
        this.needInvoiceFlag = needInvoiceFlag;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public Long getCenterId() {
        return centerId;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }
}
