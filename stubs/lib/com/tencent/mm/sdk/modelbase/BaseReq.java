package com.tencent.mm.sdk.modelbase;

// Stands in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves here: a plain
// stand-in that talks to no WeChat app. Only the members the project calls.

/** A request sent to WeChat; transaction is handed back in the response. */
public abstract class BaseReq {
    public String transaction;
}
