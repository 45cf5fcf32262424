/*
 * Holds a product, its list of item variants, the variant chosen and a quantity, and flattens them
 * into a Parcel so the bundle can travel in an Intent extra or saved instance state. writeToParcel
 * and the Parcel constructor must visit the fields in the same order (product, items, selected
 * item, quantity), because a Parcel is read back by position. CREATOR is what Android calls to
 * rebuild instances.
 */
package com.wellavik.yiqilai.product.adapter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.wellavik.yiqilai.data.model.ProductDetail;

import java.util.ArrayList;

public class DataTransfer implements Parcelable {

    private ProductDetail product;

    private ArrayList<ProductDetail.ItemsBean> items;
    private ProductDetail.ItemsBean selectedItem;
    /**
     * Number of units to order; the buy dialog copies its counter value here just before sending
     * the object on.
     */
    private int quantity;

    public ProductDetail getProduct() {
        return product;
    }

    public void setProduct(ProductDetail product) {
        this.product = product;
    }

    public ArrayList<ProductDetail.ItemsBean> getItems() {
        return items;
    }

    public void setItems(ArrayList<ProductDetail.ItemsBean> items) {
        this.items = items;
    }

    public ProductDetail.ItemsBean getSelectedItem() {
        return selectedItem;
    }

    public void setSelectedItem(ProductDetail.ItemsBean selectedItem) {
        this.selectedItem = selectedItem;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.product, flags);
        // writeTypedList writes no class names, so the reader must name the element type's
        // CREATOR, as the constructor does; a null list is written as a marker and comes back as
        // null.
        dest.writeTypedList(this.items);
        dest.writeParcelable(this.selectedItem, flags);
        dest.writeInt(this.quantity);
    }

    public DataTransfer() {
    }

    protected DataTransfer(Parcel in) {
        this.product = in.readParcelable(ProductDetail.class.getClassLoader());
        this.items = in.createTypedArrayList(ProductDetail.ItemsBean.CREATOR);
        this.selectedItem = in.readParcelable(ProductDetail.ItemsBean.class.getClassLoader());
        this.quantity = in.readInt();
    }

    public static final Parcelable.Creator<DataTransfer> CREATOR = new Parcelable.Creator<DataTransfer>() {
        @Override
        public DataTransfer createFromParcel(Parcel source) {
            return new DataTransfer(source);
        }

        @Override
        public DataTransfer[] newArray(int size) {
            return new DataTransfer[size];
        }
    };
}
