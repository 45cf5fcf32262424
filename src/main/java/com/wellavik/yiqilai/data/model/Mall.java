/*
 * Plain data holder for one mall template from the template module list, with a getter and setter
 * per field and no logic of its own. mallId, industryId, industryId2 and userId are boxed Long and
 * start as null. examineAdminId, the province, district and city ids, and every status and type
 * code are int and start at 0, so an unset int reads the same as a real 0. Times are kept as raw
 * Strings and are never parsed here.
 */
package com.wellavik.yiqilai.data.model;

/***
 *
 * 我的模板那，模块列表中，获取的模块实体。
 */

public class Mall {

    private Long mallId;//模板Id
    /**
     * industryId and industryId2 are independent fields, and setting one never changes the other.
     */
    private Long industryId;//模板行业Id
    /**
     * Stored as given; it is not looked up from industryId.
     */
    private String industryName;//模板行业Name
    private Long industryId2;
    private Long userId;
    /**
     * A plain int code with no named constants here; an unset value reads as 0.
     */
    private int mallType;//模板类型
    /**
     * Nothing here rejects values other than 0 and 1.
     */
    private int operationType;//经营方式 0工贸  1代理
    private String mallName;//商城名称
    private String mallLogo;//商城Logo
    private String mallIntro;//商城简介
    /**
     * examinestatus and deletestatus are unchecked ints, so a template never given a status reads
     * 0 for both.
     */
    private int examinestatus;//审核状态
    private int examineAdminId;
    private String mallNo;//商城编号
    private int deletestatus;//刪除状态
    /**
     * The three WeChat credential strings are carried as they are, with plain getters and setters.
     * No code here links them to isUsingCustomWeChatPayAccount.
     */
    private String weixinAppid;//微信APPID
    private String weixinAppkey;//微信APPKEY
    private String weixinAppsecret;//微信APPSECRET
    /**
     * Region ids are int, so a missing province, district or city is 0 rather than null.
     * detailAddress and zipCode are free Strings.
     */
    private int provinceId;
    private int districtId;
    private String detailAddress;
    private String zipCode;//邮政编码
    private int cityId;
    /**
     * minProfit and defaultFreight are int, so these fields hold only whole numbers.
     */
    private int minProfit;
    /**
     * creTime and expireTime are raw Strings, and this class does no comparison or expiry check.
     */
    private String creTime;
    private String expireTime;
    private int defaultFreight;
    private String serviceCenter;//客服中心
    /**
     * A value that was never set reads as 0, the first of the two listed cases.
     */
    private int selfDelivery;//配送方式 0物流 1自提
    private String mallImage;//商城图
    private String mallImageDesc;//商城图说明
    /**
     * Stored as int though named like a flag, so its getter is getIsUsingCustomWeChatPayAccount
     * returning int, not a boolean method.
     */
    private int isUsingCustomWeChatPayAccount;//是否使用自定义微信
    private String servicePhone;//客服电话
    private String qrcode;//二维码
    private String examineCause;//审核意见

    /**
     * mallLink and qrcode are plain Strings, and neither is built from mallNo or mallId here.
     */
    private String mallLink;//商城链接

    /**
     * Returns null when unset, and unboxing that null to long throws NullPointerException.
     */
    public Long getMallId() {
        return mallId;
    }

    public void setMallId(Long mallId) {
        this.mallId = mallId;
    }

    public Long getIndustryId() {
        return industryId;
    }

    public void setIndustryId(Long industryId) {
        this.industryId = industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public Long getIndustryId2() {
        return industryId2;
    }

    public void setIndustryId2(Long industryId2) {
        this.industryId2 = industryId2;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getMallNo() {
        return mallNo;
    }

    public void setMallNo(String mallNo) {
        this.mallNo = mallNo;
    }

    public int getMallType() {
        return mallType;
    }

    public void setMallType(int mallType) {
        this.mallType = mallType;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getMallLogo() {
        return mallLogo;
    }

    public void setMallLogo(String mallLogo) {
        this.mallLogo = mallLogo;
    }

    public String getMallLink() {
        return mallLink;
    }

    public void setMallLink(String mallLink) {
        this.mallLink = mallLink;
    }

    public String getMallIntro() {
        return mallIntro;
    }

    public void setMallIntro(String mallIntro) {
        this.mallIntro = mallIntro;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public int getExaminestatus() {
        return examinestatus;
    }

    public void setExaminestatus(int examinestatus) {
        this.examinestatus = examinestatus;
    }

    public String getExamineCause() {
        return examineCause;
    }

    public void setExamineCause(String examineCause) {
        this.examineCause = examineCause;
    }

    public int getExamineAdminId() {
        return examineAdminId;
    }

    public void setExamineAdminId(int examineAdminId) {
        this.examineAdminId = examineAdminId;
    }

    public int getDeletestatus() {
        return deletestatus;
    }

    public void setDeletestatus(int deletestatus) {
        this.deletestatus = deletestatus;
    }

    public String getWeixinAppid() {
        return weixinAppid;
    }

    public void setWeixinAppid(String weixinAppid) {
        this.weixinAppid = weixinAppid;
    }

    public String getWeixinAppkey() {
        return weixinAppkey;
    }

    public void setWeixinAppkey(String weixinAppkey) {
        this.weixinAppkey = weixinAppkey;
    }

    public String getWeixinAppsecret() {
        return weixinAppsecret;
    }

    public void setWeixinAppsecret(String weixinAppsecret) {
        this.weixinAppsecret = weixinAppsecret;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCreTime() {
        return creTime;
    }

    public void setCreTime(String creTime) {
        this.creTime = creTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getMinProfit() {
        return minProfit;
    }

    public void setMinProfit(int minProfit) {
        this.minProfit = minProfit;
    }

    public String getMallImage() {
        return mallImage;
    }

    public void setMallImage(String mallImage) {
        this.mallImage = mallImage;
    }

    public String getMallImageDesc() {
        return mallImageDesc;
    }

    public void setMallImageDesc(String mallImageDesc) {
        this.mallImageDesc = mallImageDesc;
    }

    public String getServiceCenter() {
        return serviceCenter;
    }

    public void setServiceCenter(String serviceCenter) {
        this.serviceCenter = serviceCenter;
    }

    public int getDefaultFreight() {
        return defaultFreight;
    }

    public void setDefaultFreight(int defaultFreight) {
        this.defaultFreight = defaultFreight;
    }

    public int getSelfDelivery() {
        return selfDelivery;
    }

    public void setSelfDelivery(int selfDelivery) {
        this.selfDelivery = selfDelivery;
    }

    public int getIsUsingCustomWeChatPayAccount() {
        return isUsingCustomWeChatPayAccount;
    }

    public void setIsUsingCustomWeChatPayAccount(int isUsingCustomWeChatPayAccount) {
        this.isUsingCustomWeChatPayAccount = isUsingCustomWeChatPayAccount;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    /**
     * Stored unformatted, with no check that it is a phone number.
     */
    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }


}
