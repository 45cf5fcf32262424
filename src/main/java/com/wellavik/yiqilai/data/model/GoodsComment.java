/*
 * Holds one goods comment as nine String fields and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. The CREATOR field is how the platform reaches that constructor.
 * The write order (spec, content, image1 to image3, usertypeName, nickname, commentsTime, headPic)
 * differs from the declaration order, so a new field must go at the same position in both methods.
 */
package com.wellavik.yiqilai.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品评论实体
 *
 */

public class GoodsComment implements Parcelable{

    private String headPic;
    private String image3;
    private String image2;
    private String image1;
    private String nickname;
    private String content;
    private String spec;
    private String usertypeName;
    private String commentsTime;

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUsertypeName() {
        return usertypeName;
    }

    public void setUsertypeName(String usertypeName) {
        this.usertypeName = usertypeName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }




    public String getCommentsTime() {
        return commentsTime;
    }

    public void setCommentsTime(String commentsTime) {
        this.commentsTime = commentsTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so an unset field shows as 'null' in the text.
        return "GoodsComment{" +
                "spec='" + spec + '\'' +
                ", content='" + content + '\'' +
                ", image1='" + image1 + '\'' +
                ", image2='" + image2 + '\'' +
                ", image3='" + image3 + '\'' +
                ", usertypeName='" + usertypeName + '\'' +
                ", nickname='" + nickname + '\'' +
                ", commentsTime='" + commentsTime + '\'' +
                ", headPic='" + headPic + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which holds while only strings are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel values carry no names, so this sequence alone ties each value to its field.
        // Reordering a line here without the same change in the Parcel constructor shifts every
        // later value into the wrong field; swapping the first two, for example, would put content
        // into spec.
        dest.writeString(this.spec);
        dest.writeString(this.content);
        dest.writeString(this.image1);
        dest.writeString(this.image2);
        dest.writeString(this.image3);
        dest.writeString(this.usertypeName);
        dest.writeString(this.nickname);
        dest.writeString(this.commentsTime);
        dest.writeString(this.headPic);
    }

    public GoodsComment() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote. A null written by writeString comes back
     * as null.
     */
    protected GoodsComment(Parcel in) {
        this.spec = in.readString();
        this.content = in.readString();
        this.image1 = in.readString();
        this.image2 = in.readString();
        this.image3 = in.readString();
        this.usertypeName = in.readString();
        this.nickname = in.readString();
        this.commentsTime = in.readString();
        this.headPic = in.readString();
    }

    public static final Creator<GoodsComment> CREATOR = new Creator<GoodsComment>() {
        @Override
        public GoodsComment createFromParcel(Parcel source) {
            return new GoodsComment(source);
        }

        @Override
        public GoodsComment[] newArray(int size) {
            return new GoodsComment[size];
        }
    };
}
