package com.tencent.mm.sdk.modelmsg;

// Stands in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves here: a plain
// stand-in that talks to no WeChat app. Only the members the project calls.

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/** Sign-in with WeChat: the request names the scope, a granted answer carries the code. */
public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
    }

    public static class Resp extends BaseResp {
        public String code;

        public String state;

        public String country;

        public String lang;
    }
}
