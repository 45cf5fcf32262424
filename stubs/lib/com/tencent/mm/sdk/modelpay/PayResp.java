package com.tencent.mm.sdk.modelpay;

// Stands in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves here: a plain
// stand-in that talks to no WeChat app. Only the members the project calls.

import com.tencent.mm.sdk.modelbase.BaseResp;

/** WeChat's answer to a payment request. */
public class PayResp extends BaseResp {
}
