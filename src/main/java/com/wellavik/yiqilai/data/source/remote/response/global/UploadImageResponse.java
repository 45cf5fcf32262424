/*
 * Reply to an image upload. The returned imageUrl is the kind of address the review image fields
 * carry.
 */
package com.wellavik.yiqilai.data.source.remote.response.global;

import com.wellavik.yiqilai.data.source.remote.response.Status;

/**
 * 图片上传结果：imageUrl 为图片地址。
 */
public class UploadImageResponse extends Status {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
