/*
 * Carries one qrcode string next to the inherited status fields; the field is package-private.
 */
package com.wellavik.yiqilai.data.source.remote.response.login;

import com.wellavik.yiqilai.data.source.remote.response.Status;

public class LoginQrcodeResponse extends Status {

    String qrcode;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
