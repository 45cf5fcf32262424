/*
 * Holds one news item as a mutable bean: eleven private fields, each paired with a setter that
 * stores its argument unchanged and a getter that returns it, plus a toString that prints every
 * field. No method checks or converts its input. Because no field is a primitive, any field never
 * set reads back as null.
 */
package com.wellavik.yiqilai.data.model;

public class News {
    private String imgUrl;
    private String content;
    private String title;
    /**
     * A boxed Integer, so an unset scope is null, and unboxing it into an int throws
     * NullPointerException. Nothing here gives meaning to particular values.
     */
    private Integer scope;
    private Long newsId;
    /**
     * Kept as raw text; nothing here parses the value or checks its format.
     */
    private String publishTime;
    private Long newsCategoryId;
    private String newsCategoryName;
    private Long centerId;
    private String userTypeStr;
    private String publisher;
    public void setImgUrl(String imgUrl){
        this.imgUrl = imgUrl;
    }
    public String getImgUrl(){
        return this.imgUrl;
    }
    public void setContent(String content){
        this.content = content;
    }
    public String getContent(){
        return this.content;
    }
    public void setTitle(String title){
        this.title = title;
    }
    public String getTitle(){
        return this.title;
    }
    public void setScope(Integer scope){
        this.scope = scope;
    }
    public Integer getScope(){
        return this.scope;
    }
    public void setNewsId(Long newsId){
        this.newsId = newsId;
    }
    public Long getNewsId(){
        return this.newsId;
    }
    public void setPublishTime(String publishTime){
        this.publishTime = publishTime;
    }
    public String getPublishTime(){
        return this.publishTime;
    }
    public void setNewsCategoryId(Long newsCategoryId){
        this.newsCategoryId = newsCategoryId;
    }
    public Long getNewsCategoryId(){
        return this.newsCategoryId;
    }
    public void setNewsCategoryName(String newsCategoryName){
        this.newsCategoryName =
                newsCategoryName;
    }
    public String getNewsCategoryName(){
        return this.newsCategoryName;
    }
    public void setCenterId(Long centerId){
        this.centerId = centerId;
    }
    public Long getCenterId(){
        return this.centerId;
    }
    public void setUserTypeStr(String userTypeStr){
        this.userTypeStr = userTypeStr;
    }
    public String getUserTypeStr(){
        return this.userTypeStr;
    }
    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }
    public String getPublisher() {
        return publisher;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field prints as the word null. String
        // fields are wrapped in single quotes and numbers are not; for example, title "A" and
        // scope 2 give title='A', scope=2.
        return "News{" +
                "imgUrl='" + imgUrl + '\'' +
                ", content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", scope=" + scope +
                ", newsId=" + newsId +
                ", publishTime='" + publishTime + '\'' +
                ", newsCategoryId=" + newsCategoryId +
                ", newsCategoryName='" + newsCategoryName + '\'' +
                ", centerId=" + centerId +
                ", userTypeStr='" + userTypeStr + '\'' +
                ", publisher='" + publisher + '\'' +
                '}';
    }
}
