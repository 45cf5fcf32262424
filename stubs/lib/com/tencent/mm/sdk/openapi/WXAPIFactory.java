package com.tencent.mm.sdk.openapi;

// Stands in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves here: a plain
// stand-in that talks to no WeChat app. Only the members the project calls.

import android.content.Context;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        // appId and checkSignature are ignored here; in the SDK, checkSignature true makes it
        // verify the installed WeChat app's signing certificate first.
        return new StandInWXAPI(context);
    }
}
