/*
 * Carries a product detail reply, made Parcelable so it can be passed between Android components.
 * The reply holds a ProductDetail, two commission figures, three flags and a list of comments.
 * writeToParcel and the Parcel constructor must handle fields in one fixed order: detail, the
 * three flags as bytes, the two commission values, then the comment list. CREATOR is what Android
 * calls to rebuild an instance. writeToParcel writes only the fields declared in this class.
 */
package com.wellavik.yiqilai.data.source.remote.response.product;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellavik.yiqilai.data.model.GoodsComment;
import com.wellavik.yiqilai.data.model.ProductDetail;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.List;

public class ProductDetailResponse extends Status implements Parcelable {

    private ProductDetail detail;

    /**
     * Boxed Double, so a figure the reply omits stays null rather than 0.
     */
    private Double vCommissionShow;
    private Double dCommissionShow;
    /**
     * Primitive flags read as false when unset, and each travels through the parcel as a single
     * byte.
     */
    private boolean isCollected;
    private boolean isMallCollected;
    private boolean isInShelve;

    private List<GoodsComment> goodsCommentsList;


    public ProductDetail getDetail() {
        return detail;
    }

    public void setDetail(ProductDetail detail) {
        this.detail = detail;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public boolean isMallCollected() {
        return isMallCollected;
    }

    public void setMallCollected(boolean mallCollected) {
        isMallCollected = mallCollected;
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

    public List<GoodsComment> getGoodsCommentsList() {
        return goodsCommentsList;
    }

    public void setGoodsCommentsList(List<GoodsComment> goodsCommentsList) {
        this.goodsCommentsList = goodsCommentsList;
    }

    public boolean isInShelve() {
        return isInShelve;
    }

    public void setInShelve(boolean inShelve) {
        isInShelve = inShelve;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly, so a new field has to go in at the
        // same position in both methods.
        dest.writeParcelable(this.detail, flags);
        // Writes true as 1 and false as 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.isCollected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMallCollected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isInShelve ? (byte) 1 : (byte) 0);
        // Both commission values are written as values, so one the reply left out stays null.
        dest.writeValue(this.vCommissionShow);
        dest.writeValue(this.dCommissionShow);
        // A null list is written as length -1 and comes back as null from createTypedArrayList, so
        // null survives the round trip.
        dest.writeTypedList(this.goodsCommentsList);
    }

    /**
     * Builds an empty instance that is then filled through the setters.
     */
    public ProductDetailResponse() {
    }

    /**
     * Protected, so outside subclasses only CREATOR builds instances from a Parcel; it reads back
     * in exactly the order written.
     */
    protected ProductDetailResponse(Parcel in) {
        // The ProductDetail class loader lets readParcelable find that type's CREATOR.
        this.detail = in.readParcelable(ProductDetail.class.getClassLoader());
        this.isCollected = in.readByte() != 0;
        this.isMallCollected = in.readByte() != 0;
        this.isInShelve = in.readByte() != 0;
        this.vCommissionShow = (Double) in.readValue(Double.class.getClassLoader());
        this.dCommissionShow = (Double) in.readValue(Double.class.getClassLoader());
        // Rebuilds each comment through GoodsComment.CREATOR into a new ArrayList.
        this.goodsCommentsList = in.createTypedArrayList(GoodsComment.CREATOR);
    }

    public static final Parcelable.Creator<ProductDetailResponse> CREATOR = new Parcelable.Creator<ProductDetailResponse>() {
        @Override
        public ProductDetailResponse createFromParcel(Parcel source) {
            return new ProductDetailResponse(source);
        }

        @Override
        public ProductDetailResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size, for use when Parcel reads arrays of
            // this type.
            return new ProductDetailResponse[size];
        }
    };
}
