/*
 * Holds one collected mall template record. It mirrors several Mall fields and adds
 * mallCollectionId, username, goodsPic and centerId. It has plain getters and setters and a
 * toString that prints every field.
 */
package com.wellavik.yiqilai.data.model;

/***
 * 模板收藏
 */

public class MallCollectionInfo {

    /**
     * Mostly the same fields as Mall, but the types do not all match: userId is a Long field,
     * read as a Long and set as a primitive long.
     */
    private Long mallCollectionId;
    /**
     * username is a String here, while Mall keeps only userId, and no code in this class links the
     * two.
     */
    private String username;
    private String goodsPic;
    /**
     * mallType is the only primitive field, so it reads 0 when unset while every other field reads
     * null.
     */
    private int mallType;
    private String mallImage;
    private Long userId;
    private String mallIntro;
    private String mallNo;
    private String mallLogo;
    /**
     * mallId and centerId are boxed Long, so they stay null until set.
     */
    private Long mallId;
    private Long centerId;
    /**
     * Kept as a raw String and not parsed.
     */
    private String creTime;
    private String mallLink;
    /**
     * mallName and industryName are plain Strings stored as given. industryName is not derived
     * from any id, since this class holds no industryId.
     */
    private String mallName;
    private String industryName;


    public Long getMallCollectionId() {
        return mallCollectionId;
    }

    public void setMallCollectionId(Long mallCollectionId) {
        this.mallCollectionId = mallCollectionId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public int getMallType() {
        return mallType;
    }

    public void setMallType(int mallType) {
        this.mallType = mallType;
    }

    public String getMallImage() {
        return mallImage;
    }

    public void setMallImage(String mallImage) {
        this.mallImage = mallImage;
    }

    /**
     * Null until setUserId is called or a reply carries it.
     */
    public Long getUserId() {
        return userId;
    }

    /**
     * Takes a primitive long, so passing a null Long throws NullPointerException while unboxing,
     * before the assignment. A call such as setUserId(5L) stores a boxed 5.
     */
    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getMallIntro() {
        return mallIntro;
    }

    public void setMallIntro(String mallIntro) {
        this.mallIntro = mallIntro;
    }

    public String getMallNo() {
        return mallNo;
    }

    public void setMallNo(String mallNo) {
        this.mallNo = mallNo;
    }

    public String getMallLogo() {
        return mallLogo;
    }

    public void setMallLogo(String mallLogo) {
        this.mallLogo = mallLogo;
    }

    /**
     * mallId is the template id, a different field from mallCollectionId, and the two are set
     * independently.
     */
    public Long getMallId() {
        return mallId;
    }

    public void setMallId(Long mallId) {
        this.mallId = mallId;
    }

    public Long getCenterId() {
        return centerId;
    }

    public void setCenterId(Long centerId) {
        this.centerId = centerId;
    }

    public String getCreTime() {
        return creTime;
    }

    public void setCreTime(String creTime) {
        this.creTime = creTime;
    }

    public String getMallLink() {
        return mallLink;
    }

    public void setMallLink(String mallLink) {
        this.mallLink = mallLink;
    }

    public String getMallName() {
        return mallName;
    }

    public void setMallName(String mallName) {
        this.mallName = mallName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    /**
     * Reads the fields directly, so it prints null for an unset userId.
     */
    @Override
    public String toString() {
        // Numbers print bare and Strings are wrapped in single quotes. An unset mallName shows as
        // mallName='null', an unset mallId as mallId=null, and an unset mallType as mallType=0.
        return "MallCollectionInfo{" +
                "mallCollectionId=" + mallCollectionId +
                ", username='" + username + '\'' +
                ", goodsPic='" + goodsPic + '\'' +
                ", mallType=" + mallType +
                ", mallImage='" + mallImage + '\'' +
                ", userId=" + userId +
                ", mallIntro='" + mallIntro + '\'' +
                ", mallNo='" + mallNo + '\'' +
                ", mallLogo='" + mallLogo + '\'' +
                ", mallId=" + mallId +
                ", centerId=" + centerId +
                ", creTime='" + creTime + '\'' +
                ", mallLink='" + mallLink + '\'' +
                ", mallName='" + mallName + '\'' +
                ", industryName='" + industryName + '\'' +
                '}';
    }
}
