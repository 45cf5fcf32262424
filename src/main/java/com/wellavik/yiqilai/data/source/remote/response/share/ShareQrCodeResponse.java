/*
 * Share QR image as a Base64 string, which a caller decodes to bytes before building an image.
 */
package com.wellavik.yiqilai.data.source.remote.response.share;

import com.wellavik.yiqilai.data.source.remote.response.Status;

/**
 * 分享二维码：qrcode 为 Base64 编码的图片。
 */
public class ShareQrCodeResponse extends Status {

    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
