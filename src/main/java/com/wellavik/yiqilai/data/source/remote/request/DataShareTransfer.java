/*
 * Carries the data of a share action between Android components: goods, member, station and centre
 * ids, two commission figures, an app id and a share type. The ids and commissions are boxed Long
 * and Double, so each can be null. The Parcelable code moves them with writeValue and readValue,
 * which keep null, while the two strings use writeString and readString. toString lists every
 * field as text.
 */
package com.wellavik.yiqilai.data.source.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

public class DataShareTransfer implements Parcelable {
    /**
     * Boxed rather than long, so an unset id stays null instead of turning into 0.
     */
    private Long goodsId;           //商品编码
    private Long mallId;            //会员编码
    private Long stationId;         //服务站
    private Long centerId;          //服务中心
    private Double vCommissionShow; //V佣
    private Double dCommissionShow; //动销佣
    private String appId;
    private String shareType;       //分享类型

    //getter setter
    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    public Long getMallId() {
        return mallId;
    }

    public void setMallId(Long mallId) {
        this.mallId = mallId;
    }

    public Long getStationId() {
        return stationId;
    }

    public void setStationId(Long stationId) {
        this.stationId = stationId;
    }

    public Long getCenterId() {
        return centerId;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public Double getvCommissionShow() {
        return vCommissionShow;
    }

    public void setvCommissionShow(Double vCommissionShow) {
        this.vCommissionShow = vCommissionShow;
    }

    public Double getdCommissionShow() {
        return dCommissionShow;
    }

    public void setdCommissionShow(Double dCommissionShow) {
        this.dCommissionShow = dCommissionShow;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    //parcel的read write
    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Every field may be null: a mall share has no goods id, and a reply may leave out the
     * commissions.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue puts a type tag before each value, which lets readValue return a Long, a
        // Double or null.
        parcel.writeValue(goodsId);
        parcel.writeValue(mallId);
        parcel.writeValue(stationId);
        parcel.writeValue(centerId);
        parcel.writeValue(vCommissionShow);
        parcel.writeValue(dCommissionShow);
        parcel.writeString(appId);
        parcel.writeString(shareType);
    }

    public DataShareTransfer() {
    }

    /**
     * Same order as writeToParcel: four ids, two commissions, then two strings.
     */
    protected DataShareTransfer(Parcel in) {
        // Each cast must match what was written at the same position; a Double read where a Long
        // is expected throws ClassCastException. Long and Double come from the bootstrap loader,
        // so getClassLoader() returns null here, and readValue accepts that for these built-in
        // types.
        goodsId = (Long) in.readValue(Long.class.getClassLoader());
        mallId = (Long) in.readValue(Long.class.getClassLoader());
        stationId = (Long) in.readValue(Long.class.getClassLoader());
        centerId = (Long) in.readValue(Long.class.getClassLoader());
        vCommissionShow = (Double) in.readValue(Double.class.getClassLoader());
        dCommissionShow = (Double) in.readValue(Double.class.getClassLoader());
        // The strings follow the six boxed values, matching the tail of writeToParcel.
        appId = in.readString();
        shareType = in.readString();
    }

    public static final Creator<DataShareTransfer> CREATOR = new Creator<DataShareTransfer>() {
        @Override
        public DataShareTransfer createFromParcel(Parcel in) {
            return new DataShareTransfer(in);
        }

        @Override
        public DataShareTransfer[] newArray(int size) {
            return new DataShareTransfer[size];
        }
    };


    @Override
    public String toString() {
        // Numbers print bare and strings print in quotes, so unset fields show as goodsId=null and
        // appId='null'.
        return "DataShareTransfer{" +
                "goodsId=" + goodsId +
                ", mallId=" + mallId +
                ", stationId=" + stationId +
                ", centerId=" + centerId +
                ", vCommissionShow=" + vCommissionShow +
                ", dCommissionShow=" + dCommissionShow +
                ", appId='" + appId + '\'' +
                ", shareType='" + shareType + '\'' +
                '}';
    }
}
