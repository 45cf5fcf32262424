package com.tencent.mm.sdk.modelbase;

// Stands in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves here: a plain
// stand-in that talks to no WeChat app. Only the members the project calls.

/** WeChat's answer to a request: errCode 0 is success, -2 cancelled by the user, -4 refused. */
public abstract class BaseResp {
    public int errCode;

    public String errStr;

    public String transaction;
}
