/*
 * Forwards WeChat pay results to the shared WeChatHandle and finishes right away, without setting
 * a layout.
 */
package com.wellavik.yiqilai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.source.remote.api.thirdparty.impl.handle.WeChatHandle;

public class WXPayEntryActivity extends Activity {
    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(APP.getInstance(), SysConstant.getWechatAppId(), true);
        wxApi.handleIntent(getIntent(), WeChatHandle.getInstance());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Must come before the next line, which reads the intent back through getIntent; without
        // it, the old intent would be handled again.
        setIntent(intent);
        wxApi.handleIntent(getIntent(), WeChatHandle.getInstance());
        finish();
    }
}
