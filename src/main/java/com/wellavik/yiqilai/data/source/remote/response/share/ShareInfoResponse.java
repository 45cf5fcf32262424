/*
 * Carries the four strings a share action needs alongside the Status fields: a link URL, a picture
 * address, a title and an intro. It is a plain bean with setters, getters and a toString.
 */
package com.wellavik.yiqilai.data.source.remote.response.share;

import com.wellavik.yiqilai.data.source.remote.response.Status;

public class ShareInfoResponse extends Status {

    /**
     * Each field stays null until set; the setters store values exactly as given, with no checks.
     */
    private String linkUrl;
    private String linkPicture;
    private String linkTitle;
    private String linkIntro;

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkPicture() {
        return linkPicture;
    }

    public void setLinkPicture(String linkPicture) {
        this.linkPicture = linkPicture;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public void setLinkTitle(String linkTitle) {
        this.linkTitle = linkTitle;
    }

    public String getLinkIntro() {
        return linkIntro;
    }

    public void setLinkIntro(String linkIntro) {
        this.linkIntro = linkIntro;
    }

    @Override
    public String toString() {
        // Wraps each value in single quotes, so a null field prints as 'null'.
        return "ShareInfoResponse{" +
                "linkUrl='" + linkUrl + '\'' +
                ", linkPicture='" + linkPicture + '\'' +
                ", linkTitle='" + linkTitle + '\'' +
                ", linkIntro='" + linkIntro + '\'' +
                '}';
    }
}
