/*
 * Carries one order as a mutable bean, with a nested FirstGoods bean made of five String fields.
 * Each private field has a setter that stores its argument and a getter that returns it, with no
 * validation, conversion or required call order, so any field can be set alone and fields never
 * set read back as null. Money amounts are boxed Doubles, times are raw Strings and statuses are
 * Integer codes whose meanings nothing here defines. toString prints every field and reaches into
 * FirstGoods through that class's own toString.
 */
package com.wellavik.yiqilai.data.model;

/**
 * Declares no constructor, so instances come from the implicit no-argument constructor and are
 * filled one field at a time through the setters.
 */
public class Order {

    /**
     * A boxed Long, so a missing id reads as null rather than 0; toString prints it without
     * quotes.
     */
    private Long orderId;
    private Long userId;
    private Long mallId;
    private String buyerMobile;
    private String payNo;
    private Long stationId;
    /**
     * A numeric Long, while payNo above is a String. toString still wraps this value in quotes, so
     * 1001 prints as orderNumber='1001'.
     */
    private Long orderNumber;
    /**
     * Four separate Integer status codes. No method here links them, so setting one never changes
     * another, and each can be null on its own.
     */
    private Integer payStatus;
    private Integer logisticsStatus;
    private Integer orderStatus;
    private Integer afterSaleStatus;
    /**
     * This time, and paymenttime, calcTime, deliveryLastTime, confirmTime, mallsettlementTime and
     * foundedTime, are stored as raw Strings; nothing in this class parses or compares them.
     */
    private String ordertime;
    /**
     * This amount, and freight, mallMoney, profitMoney, counterFee and actualPayAmt, are Doubles,
     * so binary rounding applies (0.1 + 0.2 gives 0.30000000000000004). A null value unboxed to
     * double throws NullPointerException.
     */
    private Double money;
    private Double freight;
    private String paymenttime;
    /**
     * Unlike the Long ids around it, this id is a String, and toString prints it in quotes.
     */
    private String wantLogisticsId;
    /**
     * The province, city and district ids are stored apart from the provinceName, cityName and
     * districtName fields below. No method keeps an id and its name in step, so setting one leaves
     * the other as it was.
     */
    private Long provinceId;
    private Long cityId;
    private Long districtId;
    private String deliversAddress;
    private String addressee;
    private String userNote;
    private String mallNote;
    private String zipCode;
    private String mobile;
    /**
     * An Integer, while most other ids in this class are Longs.
     */
    private Integer usertypeId;
    private Long paymentId;
    private Double mallMoney;
    private Double profitMoney;
    private Double counterFee;
    /**
     * An Integer flag rather than a boolean, so it can hold null or any int; isCumulative and
     * needInvoiceFlag are stored the same way, and nothing here gives meaning to their values.
     */
    private Integer isCalculateProfit;
    private String calcTime;
    private String deliveryLastTime;
    private String confirmTime;
    private Integer mallCheckStatus;
    private String mallsettlementTime;
    private Long sourceMallId;
    private Long sourceStationId;
    private Integer isCumulative;
    /**
     * The display strings from here to wantLogisticsName are set independently of the ids and
     * codes they sit beside; no method in this class fills or derives them.
     */
    private String username;
    private String nickname;
    private String realName;
    private String mallName;
    private String mallLogo;
    private String stationName;
    private String sourceMallName;
    private String sourceStationName;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String orderDesc;
    private String payDesc;
    private String logisticsDesc;
    private String wantLogisticsName;
    private Integer financeAuditStatus;
    private String auditRemark;
    /**
     * Stored like any other field; despite the name, nothing here computes it from the other
     * status codes.
     */
    private Integer derivedStatus;
    private String invoiceTitle;
    private Integer needInvoiceFlag;
    private Integer invoiceStatus;
    private Integer deliveryType;
    private Integer orderType;
    /**
     * A Long that toString still puts in quotes, so 7 prints as fightGroupId='7'.
     */
    private Long fightGroupId;
    private String foundedTime;
    /**
     * This count and groupUserNum are Strings. To use them as numbers they must go through
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    private String groupGoodNum;
    private String groupStatus;
    private String groupUserNum;
    private String remark;
    /**
     * Text stored apart from both status codes and never derived from either.
     */
    private String orderStatusText;
    /**
     * This is the second status field; toString prints both.
     */
    private Integer orderstatus;
    /**
     * Stored totals, not computed from firstGoods (which holds the fields of only one item); like
     * totalGoodsNum, it can be null.
     */
    private Integer totalGoodsCategoryNum;
    private Double actualPayAmt;
    private Integer totalGoodsNum;
    /**
     * Null until setFirstGoods is called. The field holds a reference, so later changes to the
     * FirstGoods object that was passed in show through this order.
     */
    private FirstGoods firstGoods;

    public String getMallLogo() {
        return mallLogo;
    }

    public void setMallLogo(String mallLogo) {
        this.mallLogo = mallLogo;
    }

    /**
     * Reads orderStatus with a capital S. getOrderstatus further down differs only in the case of
     * one letter and reads a separate field.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getMallId() {
        return mallId;
    }

    public void setMallId(Long mallId) {
        this.mallId = mallId;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public String getPayNo() {
        return payNo;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public Long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(Integer logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public Integer getAfterSaleStatus() {
        return afterSaleStatus;
    }

    public void setAfterSaleStatus(Integer afterSaleStatus) {
        this.afterSaleStatus = afterSaleStatus;
    }

    public String getOrdertime() {
        return ordertime;
    }

    public void setOrdertime(String ordertime) {
        this.ordertime = ordertime;
    }

    /**
     * Returns the stored Double as it is, null included, so code that reads it into a double needs
     * a null check first.
     */
    public Double getMoney() {
        return money;
    }

    public Double getMallMoney() {
        return mallMoney;
    }

    public void setMallMoney(Double mallMoney) {
        this.mallMoney = mallMoney;
    }

    public Double getProfitMoney() {
        return profitMoney;
    }

    public void setProfitMoney(Double profitMoney) {
        this.profitMoney = profitMoney;
    }

    public Double getFreight() {
        return freight;
    }

    public void setFreight(Double freight) {
        this.freight = freight;
    }

    public String getPaymenttime() {
        return paymenttime;
    }

    public void setPaymenttime(String paymenttime) {
        this.paymenttime = paymenttime;
    }

    public String getWantLogisticsId() {
        return wantLogisticsId;
    }

    public void setWantLogisticsId(String wantLogisticsId) {
        this.wantLogisticsId = wantLogisticsId;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(Long districtId) {
        this.districtId = districtId;
    }

    public String getDeliversAddress() {
        return deliversAddress;
    }

    public void setDeliversAddress(String deliversAddress) {
        this.deliversAddress = deliversAddress;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getUserNote() {
        return userNote;
    }

    public void setUserNote(String userNote) {
        this.userNote = userNote;
    }

    public String getMallNote() {
        return mallNote;
    }

    public void setMallNote(String mallNote) {
        this.mallNote = mallNote;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Integer getUsertypeId() {
        return usertypeId;
    }

    public void setUsertypeId(Integer usertypeId) {
        this.usertypeId = usertypeId;
    }

    public Long getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Long paymentId) {
        this.paymentId = paymentId;
    }

    /**
     * Stores the amount with no rounding, range or sign check, so a negative or NaN value is kept
     * exactly.
     */
    public void setMoney(Double money) {
        this.money = money;
    }

    public Double getCounterFee() {
        return counterFee;
    }

    public void setCounterFee(Double counterFee) {
        this.counterFee = counterFee;
    }

    public Integer getIsCalculateProfit() {
        return isCalculateProfit;
    }

    public void setIsCalculateProfit(Integer isCalculateProfit) {
        this.isCalculateProfit = isCalculateProfit;
    }

    public String getCalcTime() {
        return calcTime;
    }

    public void setCalcTime(String calcTime) {
        this.calcTime = calcTime;
    }

    public String getDeliveryLastTime() {
        return deliveryLastTime;
    }

    public void setDeliveryLastTime(String deliveryLastTime) {
        this.deliveryLastTime = deliveryLastTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public Integer getMallCheckStatus() {
        return mallCheckStatus;
    }

    public void setMallCheckStatus(Integer mallCheckStatus) {
        this.mallCheckStatus = mallCheckStatus;
    }

    public String getMallsettlementTime() {
        return mallsettlementTime;
    }

    public void setMallsettlementTime(String mallsettlementTime) {
        this.mallsettlementTime = mallsettlementTime;
    }

    public Long getSourceMallId() {
        return sourceMallId;
    }

    public void setSourceMallId(Long sourceMallId) {
        this.sourceMallId = sourceMallId;
    }

    public Long getSourceStationId() {
        return sourceStationId;
    }

    public void setSourceStationId(Long sourceStationId) {
        this.sourceStationId = sourceStationId;
    }

    public Integer getIsCumulative() {
        return isCumulative;
    }

    public void setIsCumulative(Integer isCumulative) {
        this.isCumulative = isCumulative;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getSourceMallName() {
        return sourceMallName;
    }

    public void setSourceMallName(String sourceMallName) {
        this.sourceMallName = sourceMallName;
    }

    public String getSourceStationName() {
        return sourceStationName;
    }

    public void setSourceStationName(String sourceStationName) {
        this.sourceStationName = sourceStationName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public String getPayDesc() {
        return payDesc;
    }

    public void setPayDesc(String payDesc) {
        this.payDesc = payDesc;
    }

    public String getLogisticsDesc() {
        return logisticsDesc;
    }

    public void setLogisticsDesc(String logisticsDesc) {
        this.logisticsDesc = logisticsDesc;
    }

    public String getWantLogisticsName() {
        return wantLogisticsName;
    }

    public void setWantLogisticsName(String wantLogisticsName) {
        this.wantLogisticsName = wantLogisticsName;
    }

    public Integer getFinanceAuditStatus() {
        return financeAuditStatus;
    }

    public void setFinanceAuditStatus(Integer financeAuditStatus) {
        this.financeAuditStatus = financeAuditStatus;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public Integer getDerivedStatus() {
        return derivedStatus;
    }

    public void setDerivedStatus(Integer derivedStatus) {
        this.derivedStatus = derivedStatus;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public Integer getNeedInvoiceFlag() {
        return needInvoiceFlag;
    }

    public void setNeedInvoiceFlag(Integer needInvoiceFlag) {
        this.needInvoiceFlag = needInvoiceFlag;
    }

    public Integer getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(Integer invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Long getFightGroupId() {
        return fightGroupId;
    }

    public void setFightGroupId(Long fightGroupId) {
        this.fightGroupId = fightGroupId;
    }

    public String getFoundedTime() {
        return foundedTime;
    }

    public void setFoundedTime(String foundedTime) {
        this.foundedTime = foundedTime;
    }

    public String getGroupGoodNum() {
        return groupGoodNum;
    }

    public void setGroupGoodNum(String groupGoodNum) {
        this.groupGoodNum = groupGoodNum;
    }

    public String getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(String groupStatus) {
        this.groupStatus = groupStatus;
    }

    public String getGroupUserNum() {
        return groupUserNum;
    }

    public void setGroupUserNum(String groupUserNum) {
        this.groupUserNum = groupUserNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public void setOrderStatusText(String orderStatusText) {
        this.orderStatusText = orderStatusText;
    }

    /**
     * Returns the lower-case orderstatus field, never orderStatus, so a value stored with
     * setOrderStatus does not appear here.
     */
    public Integer getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(Integer orderstatus) {
        this.orderstatus = orderstatus;
    }

    /**
     * Returns the very object held by this order, not a copy, so edits made through it change this
     * order's data.
     */
    public FirstGoods getFirstGoods() {
        return firstGoods;
    }

    /**
     * Accepts null, which clears the item; toString then prints firstGoods=null.
     */
    public void setFirstGoods(FirstGoods firstGoods) {
        this.firstGoods = firstGoods;
    }

    public Integer getTotalGoodsCategoryNum() {
        return totalGoodsCategoryNum;
    }

    public void setTotalGoodsCategoryNum(Integer totalGoodsCategoryNum) {
        this.totalGoodsCategoryNum = totalGoodsCategoryNum;
    }

    public Double getActualPayAmt() {
        return actualPayAmt;
    }

    public void setActualPayAmt(Double actualPayAmt) {
        this.actualPayAmt = actualPayAmt;
    }

    public Integer getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(Integer totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    /**
     * Lists the fields nearly in declaration order: firstGoods comes before the three totals
     * instead of after them, and mallLogo is moved to the end.
     */
    @Override
    public String toString() {
        // Whether a value is quoted depends on the field, not its type. userId, orderNumber and
        // fightGroupId are Longs but printed quoted, while mallId and stationId print bare; so
        // userId 5 appears as userId='5' next to mallId=5.
        return "Order{" +
                "orderId=" + orderId +
                ", userId='" + userId + '\'' +
                ", mallId=" + mallId +
                ", buyerMobile='" + buyerMobile + '\'' +
                ", payNo='" + payNo + '\'' +
                ", stationId=" + stationId +
                ", orderNumber='" + orderNumber + '\'' +
                ", payStatus=" + payStatus +
                ", logisticsStatus=" + logisticsStatus +
                ", orderStatus=" + orderStatus +
                ", afterSaleStatus=" + afterSaleStatus +
                ", ordertime='" + ordertime + '\'' +
                ", money=" + money +
                ", freight=" + freight +
                ", paymenttime='" + paymenttime + '\'' +
                ", wantLogisticsId='" + wantLogisticsId + '\'' +
                ", provinceId=" + provinceId +
                ", cityId=" + cityId +
                ", districtId=" + districtId +
                ", deliversAddress='" + deliversAddress + '\'' +
                ", addressee='" + addressee + '\'' +
                ", userNote='" + userNote + '\'' +
                ", mallNote='" + mallNote + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", mobile='" + mobile + '\'' +
                ", usertypeId=" + usertypeId +
                ", paymentId=" + paymentId +
                ", mallMoney=" + mallMoney +
                ", profitMoney=" + profitMoney +
                ", counterFee=" + counterFee +
                ", isCalculateProfit=" + isCalculateProfit +
                ", calcTime='" + calcTime + '\'' +
                ", deliveryLastTime='" + deliveryLastTime + '\'' +
                ", confirmTime='" + confirmTime + '\'' +
                ", mallCheckStatus=" + mallCheckStatus +
                ", mallsettlementTime='" + mallsettlementTime + '\'' +
                ", sourceMallId=" + sourceMallId +
                ", sourceStationId=" + sourceStationId +
                ", isCumulative=" + isCumulative +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", realName='" + realName + '\'' +
                ", mallName='" + mallName + '\'' +
                ", stationName='" + stationName + '\'' +
                ", sourceMallName='" + sourceMallName + '\'' +
                ", sourceStationName='" + sourceStationName + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", cityName='" + cityName + '\'' +
                ", districtName='" + districtName + '\'' +
                ", orderDesc='" + orderDesc + '\'' +
                ", payDesc='" + payDesc + '\'' +
                ", logisticsDesc='" + logisticsDesc + '\'' +
                ", wantLogisticsName='" + wantLogisticsName + '\'' +
                ", financeAuditStatus=" + financeAuditStatus +
                ", auditRemark='" + auditRemark + '\'' +
                ", derivedStatus=" + derivedStatus +
                ", invoiceTitle='" + invoiceTitle + '\'' +
                ", needInvoiceFlag=" + needInvoiceFlag +
                ", invoiceStatus=" + invoiceStatus +
                ", deliveryType=" + deliveryType +
                ", orderType=" + orderType +
                ", fightGroupId='" + fightGroupId + '\'' +
                ", foundedTime='" + foundedTime + '\'' +
                ", groupGoodNum='" + groupGoodNum + '\'' +
                ", groupStatus='" + groupStatus + '\'' +
                ", groupUserNum='" + groupUserNum + '\'' +
                ", remark='" + remark + '\'' +
                ", orderStatusText='" + orderStatusText + '\'' +
                ", orderstatus=" + orderstatus +
                ", firstGoods=" + firstGoods +
                ", totalGoodsCategoryNum=" + totalGoodsCategoryNum +
                ", actualPayAmt=" + actualPayAmt +
                ", totalGoodsNum=" + totalGoodsNum +
                ", mallLogo='" + mallLogo + '\'' +
                '}';
    }

    /**
     * A static nested class, so it can be created without an Order as new Order.FirstGoods(). All
     * five fields, price and quantity included, are Strings stored exactly as given.
     */
    public static class FirstGoods {
        private String spec;
        private String goodsPic;
        /**
         * Text, so arithmetic on the price needs new BigDecimal or Double.parseDouble, and both
         * throw on null or non-numeric input.
         */
        private String goodsPrice;
        /**
         * Also text, whereas OrderProduct keeps its goodsNum as an int.
         */
        private String goodsNum;
        private String goodsName;

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getGoodsPic() {
            return goodsPic;
        }

        public void setGoodsPic(String goodsPic) {
            this.goodsPic = goodsPic;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Starts with the lower-case label firstGoods{ rather than the class name, so inside
         * Order.toString a set item shows as firstGoods=firstGoods{spec='...', ...}.
         */
        @Override
        public String toString() {
            return "firstGoods{" +
                    "spec='" + spec + '\'' +
                    ", goodsPic='" + goodsPic + '\'' +
                    ", goodsPrice='" + goodsPrice + '\'' +
                    ", goodsNum='" + goodsNum + '\'' +
                    ", goodsName='" + goodsName + '\'' +
                    '}';
        }
    }
}
