/*
 * Message list entry: text, a data string, an image address and a shop name. This class neither
 * parses data nor fixes its format, and every field may be null.
 */
package com.wellavik.yiqilai.data.model;

/**
 * 消息。
 */
public class Message {

    private String content;
    private String data;
    private String imageUrl;
    private String shopName;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
