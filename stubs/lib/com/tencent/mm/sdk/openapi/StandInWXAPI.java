package com.tencent.mm.sdk.openapi;

// Stands in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves here: a plain
// stand-in that talks to no WeChat app. Only the members the project calls.

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Plays the part of an installed WeChat app whose user turns every request down: a sign-in is
 * refused (errCode -4) and a share is cancelled (errCode -2). The answer reaches the app the way
 * WeChat's does: its own wxapi.WXEntryActivity is started by explicit intent, and its
 * handleIntent call delivers the response to the handler.
 */
class StandInWXAPI implements IWXAPI {

    private static final String EXTRA_KIND = "com.tencent.mm.sdk.standin.kind";

    private static final String EXTRA_ERR_CODE = "com.tencent.mm.sdk.standin.errCode";

    private static final String EXTRA_TRANSACTION = "com.tencent.mm.sdk.standin.transaction";

    private static final String KIND_AUTH = "auth";

    private static final String KIND_SHARE = "share";

    private static final int ERR_USER_CANCEL = -2;

    private static final int ERR_AUTH_DENIED = -4;

    private final Context context;

    StandInWXAPI(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        // Always true here, even with no WeChat on the device, unlike the SDK, which asks the
        // package manager for WeChat's package.
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        Intent intent = new Intent();
        if (req instanceof SendAuth.Req) {
            intent.putExtra(EXTRA_KIND, KIND_AUTH);
            intent.putExtra(EXTRA_ERR_CODE, ERR_AUTH_DENIED);
        } else if (req instanceof SendMessageToWX.Req) {
            intent.putExtra(EXTRA_KIND, KIND_SHARE);
            intent.putExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
        } else {
            // Any other request, such as a payment, gives false here without starting anything;
            // the SDK passes it on to WeChat.
            return false;
        }
        intent.putExtra(EXTRA_TRANSACTION, req.transaction);
        String packageName = context.getPackageName();
        intent.setClassName(packageName, packageName + ".wxapi.WXEntryActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
        return true;
    }

    /** Delivers the answer that sendReq put in the intent; false for an intent not from sendReq. */
    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        String kind = intent == null ? null : intent.getStringExtra(EXTRA_KIND);
        BaseResp resp;
        if (KIND_AUTH.equals(kind)) {
            resp = new SendAuth.Resp();
        } else if (KIND_SHARE.equals(kind)) {
            resp = new SendMessageToWX.Resp();
        } else {
            return false;
        }
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
