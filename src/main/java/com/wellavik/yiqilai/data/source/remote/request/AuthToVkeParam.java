/*
 * Carries the fields of a member authorisation request: member id and level, service-centre codes,
 * real name, identity document, bank and account details, and home and business districts. All
 * twelve fields are strings, so the Parcelable code writes each with writeString and reads it back
 * with readString in one fixed order. The Parcel constructor and writeToParcel must list the
 * fields in the same sequence, because a parcel holds values by position and not by name. Adding
 * or moving a field in only one of them shifts every later value.
 */
package com.wellavik.yiqilai.data.source.remote.request;

import android.os.Parcel;
import android.os.Parcelable;

public class AuthToVkeParam implements Parcelable {
    private String mallid;     //会员id
    private String viptype;    //会员等级
    private String stringcode; //服务中心 编码
    private String realname;   //真实姓名
    private String cardtype;   //证件类型
    private String idcard;     //证件号码
    private String bank;       //开户行
    private String openbank;   //开通业务银行
    private String bankcard;   //银行账号
    private String district;   //家庭地址中的地区
    private String livedistrict;//经商地址中的地区
    private String servicecenter;//服务中心code

    /**
     * Empty constructor for building a request and filling it through the setters; every field
     * starts as null.
     */
    public AuthToVkeParam() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them; a null written by writeString comes
     * back as null here.
     */
    protected AuthToVkeParam(Parcel in) {
        mallid = in.readString();
        viptype = in.readString();
        stringcode = in.readString();
        realname = in.readString();
        cardtype = in.readString();
        idcard = in.readString();
        bank = in.readString();
        openbank = in.readString();
        bankcard = in.readString();
        district = in.readString();
        livedistrict = in.readString();
        servicecenter = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a parcel,
     * so it must stay public static final.
     */
    public static final Creator<AuthToVkeParam> CREATOR = new Creator<AuthToVkeParam>() {
        @Override
        public AuthToVkeParam createFromParcel(Parcel in) {
            return new AuthToVkeParam(in);
        }

        @Override
        public AuthToVkeParam[] newArray(int size) {
            // newArray only allocates the array; its elements start as null.
            return new AuthToVkeParam[size];
        }
    };

    public String getMallid() {
        return mallid;
    }

    public void setMallid(String mallid) {
        this.mallid = mallid;
    }

    public String getViptype() {
        return viptype;
    }

    public void setViptype(String viptype) {
        this.viptype = viptype;
    }

    public String getStringcode() {
        return stringcode;
    }

    public void setStringcode(String stringcode) {
        this.stringcode = stringcode;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getOpenbank() {
        return openbank;
    }

    public void setOpenbank(String openbank) {
        this.openbank = openbank;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLivedistrict() {
        return livedistrict;
    }

    public void setLivedistrict(String livedistrict) {
        this.livedistrict = livedistrict;
    }

    public String getServicecenter() {
        return servicecenter;
    }

    public void setServicecenter(String servicecenter) {
        this.servicecenter = servicecenter;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the contract with the Parcel constructor: mallid first, servicecenter
        // last.
        parcel.writeString(mallid);
        parcel.writeString(viptype);
        parcel.writeString(stringcode);
        parcel.writeString(realname);
        parcel.writeString(cardtype);
        parcel.writeString(idcard);
        parcel.writeString(bank);
        parcel.writeString(openbank);
        parcel.writeString(bankcard);
        parcel.writeString(district);
        parcel.writeString(livedistrict);
        parcel.writeString(servicecenter);
    }
}
