package com.tencent.mm.sdk.modelmsg;

// Stands in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves here: a plain
// stand-in that talks to no WeChat app. Only the members the project calls.

/** A shared message: title, description and thumbnail around one media object. */
public class WXMediaMessage {

    public interface IMediaObject {
    }

    public IMediaObject mediaObject;

    public String title;

    public String description;

    /**
     * No size check is made on thumbData in this stub; the SDK's sendReq refuses a message whose
     * thumbnail is over 32 KB and returns false.
     */
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
