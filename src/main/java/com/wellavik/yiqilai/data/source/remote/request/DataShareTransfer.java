package com.wellavik.yiqilai.data.source.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The two Creator methods and the parcel constructor depend on the field order in writeToParcel.
 */
public class DataShareTransfer implements Parcelable {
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
        return 0;
    }

    /**
     * writeLong takes primitives, so the four ids are unboxed here and must be set before the
     * object is parcelled. The commissions, appId and shareType may be null.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(goodsId);
        parcel.writeLong(mallId);
        parcel.writeLong(stationId);
        parcel.writeLong(centerId);
        parcel.writeValue(vCommissionShow);
        parcel.writeValue(dCommissionShow);
        parcel.writeString(appId);
        parcel.writeString(shareType);
    }

    public DataShareTransfer() {
    }

    /**
     * Same order as writeToParcel: four ids, two commissions, then two strings. A copy read back
     * always has non-null ids.
     */
    protected DataShareTransfer(Parcel in) {
        goodsId = in.readLong();
        mallId = in.readLong();
        stationId = in.readLong();
        centerId = in.readLong();
        vCommissionShow = (Double) in.readValue(Double.class.getClassLoader());
        dCommissionShow = (Double) in.readValue(Double.class.getClassLoader());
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


    /**
     * Quotes only the two string fields, e.g. appId='x'. The numbers print bare, or as null when
     * unset.
     */
    @Override
    public String toString() {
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
