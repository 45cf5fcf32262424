/*
 * Holds one product's detail record, with three nested lists of properties, variants and images,
 * and moves it across an Android Parcel. Getters and setters only read and assign fields, with no
 * checks and no copying of lists. writeToParcel flattens the scalar fields in a fixed order and
 * then the three lists, and each list element is written by its own bean's writeToParcel. The
 * protected Parcel constructor, reached through CREATOR, reads the same sequence back, so the two
 * sides must change together. The nested beans follow the same write-then-read-in-order pattern
 * for their own fields.
 */
package com.wellavik.yiqilai.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProductDetail implements Parcelable {
    private long originalGoodsId;
    private String categoryName;
    private String addtime;
    private double highPraise;
    private String goodsPic;
    private int saleType;
    private String description;
    private int goodsStatus;
    private double profitPercent;
    private int stationType;
    private String mallName;
    private double marketPrice;
    private int defaultFreight;
    private int mallType;
    /**
     * Boxed and nullable on a freshly built object, but writeToParcel unboxes it with writeLong,
     * so it must be non-null before the object is parcelled; goodsId and mallId below have the
     * same precondition.
     */
    private Long categoryId;
    private String packList;
    private Long goodsId;
    private long stationId;
    private long centerId;
    private Long mallId;
    private String propertyJson;
    private String goodsNo;
    private int isFreeMail;
    private String mallGoodsName;
    private int salesCount;
    private int isBoutique;
    private int inventory;
    private String specJson;
    private String afterSale;
    private String mallLogo;
    private double salePrice;
    private String commentCount;
    /**
     * The three lists are stored by reference: setters keep the caller's list and getters return
     * that same instance, so changes made through either side are shared; a null list is allowed
     * and comes back as null after a Parcel round trip.
     */
    private List<PropertiesBean> properties;
    private List<ItemsBean> items;
    private List<ImagesBean> images;

    /**
     * Boxes the primitive field, so the result is 0 rather than null when never set; the setter
     * unboxes its Long argument, so passing null throws NullPointerException.
     */
    public Long getOriginalGoodsId() {
        return originalGoodsId;
    }

    public void setOriginalGoodsId(Long originalGoodsId) {
        this.originalGoodsId = originalGoodsId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public double getHighPraise() {
        return highPraise;
    }

    public void setHighPraise(double highPraise) {
        this.highPraise = highPraise;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public double getProfitPercent() {
        return profitPercent;
    }

    public void setProfitPercent(double profitPercent) {
        this.profitPercent = profitPercent;
    }

    public int getStationType() {
        return stationType;
    }

    public void setStationType(int stationType) {
        this.stationType = stationType;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getDefaultFreight() {
        return defaultFreight;
    }

    public void setDefaultFreight(int defaultFreight) {
        this.defaultFreight = defaultFreight;
    }

    public int getMallType() {
        return mallType;
    }

    public void setMallType(int mallType) {
        this.mallType = mallType;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getPackList() {
        return packList;
    }

    public void setPackList(String packList) {
        this.packList = packList;
    }

    public Long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(Long goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Like originalGoodsId, stationId and centerId are primitive longs exposed through boxed
     * accessors: getters never return null, and setters need a non-null argument.
     */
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

    public Long getMallId() {
        return mallId;
    }

    public void setMallId(Long mallId) {
        this.mallId = mallId;
    }

    public String getPropertyJson() {
        return propertyJson;
    }

    public void setPropertyJson(String propertyJson) {
        this.propertyJson = propertyJson;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public int getIsFreeMail() {
        return isFreeMail;
    }

    public void setIsFreeMail(int isFreeMail) {
        this.isFreeMail = isFreeMail;
    }

    public String getMallGoodsName() {
        return mallGoodsName;
    }

    public void setMallGoodsName(String mallGoodsName) {
        this.mallGoodsName = mallGoodsName;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public int getIsBoutique() {
        return isBoutique;
    }

    public void setIsBoutique(int isBoutique) {
        this.isBoutique = isBoutique;
    }

    public int getInventory() {
        return inventory;
    }

    public void setInventory(int inventory) {
        this.inventory = inventory;
    }

    public String getSpecJson() {
        return specJson;
    }

    public void setSpecJson(String specJson) {
        this.specJson = specJson;
    }

    public String getAfterSale() {
        return afterSale;
    }

    public void setAfterSale(String afterSale) {
        this.afterSale = afterSale;
    }

    public String getMallLogo() {
        return mallLogo;
    }

    public void setMallLogo(String mallLogo) {
        this.mallLogo = mallLogo;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public List<PropertiesBean> getProperties() {
        return properties;
    }

    public void setProperties(List<PropertiesBean> properties) {
        this.properties = properties;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object that the Parcel
     * must track.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. The Parcel stores no field names, so the
        // constructor below must read the same types in the same sequence. Swapping the first two
        // writeLong lines would silently swap goodsId and stationId on the reading side, and
        // inserting one extra writeInt would shift every later read.
        dest.writeLong(this.goodsId);
        dest.writeLong(this.stationId);
        dest.writeLong(this.centerId);
        dest.writeLong(this.originalGoodsId);
        dest.writeString(this.categoryName);
        dest.writeString(this.addtime);
        // Doubles are written as full 64-bit values, so prices and percentages round-trip with no
        // rounding.
        dest.writeDouble(this.highPraise);
        dest.writeString(this.goodsPic);
        dest.writeInt(this.saleType);
        dest.writeString(this.description);
        dest.writeInt(this.goodsStatus);
        dest.writeDouble(this.profitPercent);
        dest.writeInt(this.stationType);
        dest.writeString(this.mallName);
        dest.writeDouble(this.marketPrice);
        dest.writeInt(this.defaultFreight);
        dest.writeInt(this.mallType);
        dest.writeLong(this.categoryId);
        dest.writeString(this.packList);
        dest.writeLong(this.mallId);
        dest.writeString(this.propertyJson);
        dest.writeString(this.goodsNo);
        dest.writeInt(this.isFreeMail);
        dest.writeString(this.mallGoodsName);
        dest.writeInt(this.salesCount);
        dest.writeInt(this.isBoutique);
        dest.writeInt(this.inventory);
        dest.writeString(this.specJson);
        dest.writeString(this.afterSale);
        dest.writeString(this.mallLogo);
        dest.writeDouble(this.salePrice);
        dest.writeString(this.commentCount);
        // Each typed list is written as its size followed by every element's own writeToParcel
        // output, with a null list written as -1; this is why each bean type needs a matching
        // CREATOR.
        dest.writeTypedList(this.properties);
        dest.writeTypedList(this.items);
        dest.writeTypedList(this.images);
    }

    /**
     * Leaves every field at its default (0 for primitives, null for objects) until setters fill
     * it.
     */
    public ProductDetail() {
    }

    /**
     * Called only through CREATOR; each read mirrors one write in writeToParcel, starting with the
     * four ids.
     */
    protected ProductDetail(Parcel in) {
        this.goodsId = in.readLong();
        this.stationId = in.readLong();
        this.centerId = in.readLong();
        this.originalGoodsId = in.readLong();
        this.categoryName = in.readString();
        this.addtime = in.readString();
        this.highPraise = in.readDouble();
        this.goodsPic = in.readString();
        this.saleType = in.readInt();
        this.description = in.readString();
        this.goodsStatus = in.readInt();
        this.profitPercent = in.readDouble();
        this.stationType = in.readInt();
        this.mallName = in.readString();
        this.marketPrice = in.readDouble();
        this.defaultFreight = in.readInt();
        this.mallType = in.readInt();
        // Read as a primitive and boxed on assignment, so categoryId, and mallId below, are never
        // null after unparcelling even when they were null on the built object.
        this.categoryId = in.readLong();
        this.packList = in.readString();
        this.mallId = in.readLong();
        this.propertyJson = in.readString();
        this.goodsNo = in.readString();
        this.isFreeMail = in.readInt();
        this.mallGoodsName = in.readString();
        this.salesCount = in.readInt();
        this.isBoutique = in.readInt();
        this.inventory = in.readInt();
        this.specJson = in.readString();
        this.afterSale = in.readString();
        this.mallLogo = in.readString();
        this.salePrice = in.readDouble();
        this.commentCount = in.readString();
        // createTypedArrayList reads the size, then calls the given CREATOR once per element, or
        // returns null when a null list was written; these three calls must stay in the
        // properties, items, images order used when writing.
        this.properties = in.createTypedArrayList(PropertiesBean.CREATOR);
        this.items = in.createTypedArrayList(ItemsBean.CREATOR);
        this.images = in.createTypedArrayList(ImagesBean.CREATOR);
    }

    /**
     * The Parcelable machinery finds this static field by its name CREATOR to rebuild
     * ProductDetail objects; newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<ProductDetail> CREATOR = new Creator<ProductDetail>() {
        @Override
        public ProductDetail createFromParcel(Parcel source) {
            return new ProductDetail(source);
        }

        @Override
        public ProductDetail[] newArray(int size) {
            return new ProductDetail[size];
        }
    };

    /**
     * One name/value property of a product, parcelled as three Longs and then two Strings;
     * writeLong unboxes each id, so all three must be non-null when writeToParcel runs, while the
     * strings may be null.
     */
    public static class PropertiesBean implements Parcelable {
        private Long goodsPropertyId;
        private Long goodsId;
        private Long propertyId;
        private String propertyName;
        private String propertyValue;

        public Long getGoodsPropertyId() {
            return goodsPropertyId;
        }

        public void setGoodsPropertyId(Long goodsPropertyId) {
            this.goodsPropertyId = goodsPropertyId;
        }

        public Long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Long goodsId) {
            this.goodsId = goodsId;
        }

        public Long getPropertyId() {
            return propertyId;
        }

        public void setPropertyId(Long propertyId) {
            this.propertyId = propertyId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getPropertyValue() {
            return propertyValue;
        }

        public void setPropertyValue(String propertyValue) {
            this.propertyValue = propertyValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.goodsPropertyId);
            dest.writeLong(this.goodsId);
            dest.writeLong(this.propertyId);
            dest.writeString(this.propertyName);
            dest.writeString(this.propertyValue);
        }

        public PropertiesBean() {
        }

        /**
         * Reads in the order writeToParcel writes; the ids come back as non-null boxed primitives,
         * and the strings may come back null.
         */
        protected PropertiesBean(Parcel in) {
            this.goodsPropertyId = in.readLong();
            this.goodsId = in.readLong();
            this.propertyId = in.readLong();
            this.propertyName = in.readString();
            this.propertyValue = in.readString();
        }

        /**
         * ProductDetail's Parcel constructor passes this to createTypedArrayList to rebuild each
         * element of the properties list.
         */
        public static final Creator<PropertiesBean> CREATOR = new Creator<PropertiesBean>() {
            @Override
            public PropertiesBean createFromParcel(Parcel source) {
                return new PropertiesBean(source);
            }

            @Override
            public PropertiesBean[] newArray(int size) {
                return new PropertiesBean[size];
            }
        };
    }

    /**
     * One product image with its source string and alt text; writeLong unboxes both ids, so they
     * must be set before parcelling, while src and alt may be null.
     */
    public static class ImagesBean implements Parcelable {
        private Long imgId;
        private Long goodsId;
        private String src;
        private String alt;

        public Long getImgId() {
            return imgId;
        }

        public void setImgId(Long imgId) {
            this.imgId = imgId;
        }

        public Long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Long goodsId) {
            this.goodsId = goodsId;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getAlt() {
            return alt;
        }

        public void setAlt(String alt) {
            this.alt = alt;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.imgId);
            dest.writeLong(this.goodsId);
            dest.writeString(this.src);
            dest.writeString(this.alt);
        }

        public ImagesBean() {
        }

        protected ImagesBean(Parcel in) {
            this.imgId = in.readLong();
            this.goodsId = in.readLong();
            this.src = in.readString();
            this.alt = in.readString();
        }

        /**
         * Used by ProductDetail's Parcel constructor to rebuild the images list element by
         * element.
         */
        public static final Creator<ImagesBean> CREATOR = new Creator<ImagesBean>() {
            @Override
            public ImagesBean createFromParcel(Parcel source) {
                return new ImagesBean(source);
            }

            @Override
            public ImagesBean[] newArray(int size) {
                return new ImagesBean[size];
            }
        };
    }

    /**
     * One purchasable variant with its own price, stock and status; it declares only the protected
     * Parcel constructor, so code outside this package and its subclasses can obtain instances
     * only through CREATOR.
     */
    public static class ItemsBean implements Parcelable {
        private int status;
        private Double price;
        private Double marketPrice;
        private int inventory;
        private String spec;
        private String itemNo;
        private Long goodsId;
        private Long goodsItemsId;

        /**
         * Reads goodsId, goodsItemsId, itemNo, spec, inventory, marketPrice, price and status, in
         * the exact order of writeToParcel below; the Long and Double fields come back non-null
         * because they are read as primitives.
         */
        protected ItemsBean(Parcel in) {
            this.goodsId = in.readLong();
            this.goodsItemsId=in.readLong();
            this.itemNo = in.readString();
            this.spec=in.readString();
            this.inventory=in.readInt();
            this.marketPrice=in.readDouble();
            this.price=in.readDouble();
            this.status=in.readInt();
        }

        /**
         * Used by ProductDetail's Parcel constructor to rebuild the items list.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        /**
         * price and marketPrice are Double, and goodsId and goodsItemsId are Long; writeDouble and
         * writeLong unbox them, so all four must be non-null when this runs.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {

            dest.writeLong(this.goodsId);
            dest.writeLong(this.goodsItemsId);

            dest.writeString(this.itemNo);
            dest.writeString(this.spec);
            dest.writeInt(this.inventory);
            dest.writeDouble(this.marketPrice);
            dest.writeDouble(this.price);
            dest.writeInt(this.status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public int getStatus() {

            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * May be null on an object whose fields were never set, but never null after unparcelling,
         * since it is read with readDouble.
         */
        public Double getPrice() {
            return price;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public Double getMarketPrice() {
            return marketPrice;
        }

        public void setMarketPrice(Double marketPrice) {
            this.marketPrice = marketPrice;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public String getItemNo() {
            return itemNo;
        }

        public void setItemNo(String itemNo) {
            this.itemNo = itemNo;
        }

        public Long getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(Long goodsId) {
            this.goodsId = goodsId;
        }

        public Long getGoodsItemsId() {
            return goodsItemsId;
        }

        public void setGoodsItemsId(Long goodsItemsId) {
            this.goodsItemsId = goodsItemsId;
        }

    }
}
